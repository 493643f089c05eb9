/*
 * Feeds a list view with one row per device from a list of (DeviceMT, Boolean) pairs, showing the
 * product name, a photo and a status icon. The Boolean has three states. Null hides the icon and
 * clears its description. True and false pick a success or error drawable and set a description of
 * the form name_Success or name_Failure. Rows are recycled through a ViewHolder stored in each
 * view's tag.
 */
package com.cyrazo.dlan2.viewmodel;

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

public class PairingAdapter extends BaseAdapter
{
    /**
     * Static, so every instance shares it, and each constructor overwrites it with the inflater of
     * its own context.
     */
    private static LayoutInflater inflater = null;
    Context m_context;
    private List< Pair<DeviceMT,Boolean> > m_DeviceProductNameAndStatus;

    public PairingAdapter( Context context, List< Pair<DeviceMT,Boolean> > deviceProductNameAndStatus )
    {
        m_context = context;
        inflater = (LayoutInflater) m_context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        m_DeviceProductNameAndStatus = deviceProductNameAndStatus != null ? deviceProductNameAndStatus : new ArrayList<>();
    }

    @Override
    public int getCount()
    {
        return m_DeviceProductNameAndStatus.size();
    }

    @Override
    public Object getItem(int position)
    {
        return m_DeviceProductNameAndStatus.get( position );
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View vi = convertView;
        ViewHolder holder;

        // View lookups by id run only when a row is first inflated; recycled rows reuse the holder
        // from their tag.
        if ( convertView == null )
        {
            holder = new ViewHolder();
            vi = inflater.inflate(R.layout.pairing_row, parent, false);

            holder.device = vi.findViewById(R.id.device_img);
            holder.text = vi.findViewById(R.id.text);
            holder.status = vi.findViewById(R.id.status_img);
            vi.setTag(holder);
        }
        else
            holder = (ViewHolder) vi.getTag();

        Pair<DeviceMT,Boolean> p = m_DeviceProductNameAndStatus.get( position );
        holder.text.setText( p.first.ProductName );

        int resourceID = AppResources.getDrawableResourceID( p.first.Photo );
        holder.device.setImageResource( resourceID );

        // Default drawable name, used only while success is null, when the icon is made invisible
        // anyway.
        String id = "status_normal";
        Boolean success = p.second;
        String desc = "";
        if ( success != null )
        {
            id = success ? "status_success" : "status_error";
            desc = success? "Success" : "Failure";
            // For example, a failed device whose product name is X gets the description X_Failure.
            desc = p.first.ProductName + "_" + desc;
        }

        // The drawable is found by name at runtime; getIdentifier returns 0 when no drawable has
        // that name.
        int resourceIDStatus = m_context.getResources().getIdentifier( id, "drawable", App.getApp().getPackageName() );
        holder.status.setImageResource( resourceIDStatus );
        holder.status.setVisibility( success != null ? View.VISIBLE : View.INVISIBLE );
        holder.status.setContentDescription( desc );
        return vi;
    }

    private static class ViewHolder
    {
        ImageView device;
        ImageView status;
        TextView text;
    }
}
