/*
 * Feeds a list view with one row per DeviceMT, showing its product name and a drawable found by
 * the name stored in its Photo field. Rows are recycled through a ViewHolder kept in each view's
 * tag, so findViewById runs only when a row is first inflated.
 */
package com.cyrazo.dlan2.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.Products.DeviceMT;

import java.util.List;

public class ProductDetailsAdapter extends BaseAdapter
{
    /**
     * Static and shared across instances; each constructor replaces it with the inflater of its
     * own context.
     */
    private static LayoutInflater inflater = null;
    private Context m_context;
    private List<DeviceMT> devices;

    public ProductDetailsAdapter( Context context, List<DeviceMT> devices )
    {
        m_context = context;
        // The list is not null-checked and must be non-null, since getCount calls size on it
        // directly.
        this.devices = devices;

        inflater = (LayoutInflater) m_context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return devices.size();
    }

    @Override
    public Object getItem(int position)
    {
        return devices.get( position );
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

        if ( convertView == null )
        {
            holder = new ViewHolder();
            vi = inflater.inflate( R.layout.device_row, parent, false );

            holder.label = vi.findViewById(R.id.row1);
            holder.image = vi.findViewById(R.id.image);
            vi.setTag(holder);
        }
        else
            holder = (ViewHolder) vi.getTag();

        holder.label.setText(devices.get( position ).ProductName);

        // The resource id is resolved by name on every bind; a name that matches no drawable
        // yields 0 from getIdentifier.
        int resourceID = m_context.getResources().getIdentifier( devices.get( position ).Photo, "drawable", App.getApp().getPackageName() );
        holder.image.setImageResource( resourceID );

        return vi;
    }

    private static class ViewHolder
    {
        ImageView image;
        TextView label;
    }
}
