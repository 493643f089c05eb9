/*
 * Draws each (device, status) pair of the pairing list as a row with the device photo, its product
 * name and a status icon. The list reference is kept as given, so status changes made in it appear
 * whenever the list view redraws; a null list becomes an empty one. Rows are recycled through a
 * ViewHolder stored in each view's tag.
 */
package com.cyrazo.dlan2.view.mesh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.Products.DeviceMT;
import com.cyrazo.dlan2.model.unsorted.AppResources;

import java.util.ArrayList;
import java.util.List;

public class MeshPairingAdapter extends BaseAdapter {

    /**
     * Static and reassigned by every constructor, so it comes from the context of the most
     * recently created adapter.
     */
    private static LayoutInflater inflater = null;
    private List<Pair<DeviceMT, Boolean>> m_DeviceProductNameAndStatus;
    Context m_context;

    public MeshPairingAdapter(Context context, List<Pair<DeviceMT, Boolean>> listProductNameAndStatus) {
        m_context = context;
        inflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_DeviceProductNameAndStatus = listProductNameAndStatus == null ? new ArrayList<Pair<DeviceMT, Boolean>>() : listProductNameAndStatus;
    }

    @Override
    public int getCount() {
        return m_DeviceProductNameAndStatus.size();
    }

    @Override
    public Object getItem(int position) {
        return m_DeviceProductNameAndStatus.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Holds a row's views so that recycled rows skip findViewById.
     */
    private static class ViewHolder {
        ImageView device, status;
        TextView text;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.mesh_pairing_row, parent, false);

            holder.device = convertView.findViewById(R.id.device_img);
            holder.text = convertView.findViewById(R.id.text);
            holder.status = convertView.findViewById(R.id.status_img);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Pair<DeviceMT, Boolean> pair = m_DeviceProductNameAndStatus.get(position);
        holder.text.setText(pair.first.ProductName);

        String prodImage = pair.first.Photo;
        // Photo names a drawable, which AppResources turns into a resource id.
        int resDeviceImgID = AppResources.getDrawableResourceID(prodImage);
        holder.device.setImageResource(resDeviceImgID);
        //
        Boolean status = pair.second;
        String sStatus, sDescription;
        // A null status means pending: the row gets the neutral icon, hidden with INVISIBLE so the
        // layout keeps its space, and no content description. True or false picks the success or
        // error icon and a description such as "ProductName_Success".
        if (status == null) {
            sStatus = "status_normal";
            sDescription = "";
        } else {
            sStatus = status ? "status_success" : "status_error";
            String sResult = status ? "Success" : "Failure";
            sDescription = pair.first.ProductName + "_" + sResult;
        }
        /////////////////////////////////////////////////////////////////////
        int nStatusResID = m_context.getResources().getIdentifier(
                sStatus, "drawable",
                App.getApp().getPackageName()
        );
        /////////////////////////////////////////////////////////////////////
        holder.status.setImageResource(nStatusResID);
        holder.status.setVisibility(status == null ? View.INVISIBLE : View.VISIBLE);
        holder.status.setContentDescription(sDescription);
        return convertView;
    }

}
