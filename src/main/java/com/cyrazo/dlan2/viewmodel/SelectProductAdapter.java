/*
 * Feeds a list view with one row per ProductFF, showing a shortened product name and an image
 * drawable found by the name stored in ProductImage. Rows are recycled through a ViewHolder in
 * each view's tag, so findViewById runs only on first inflation.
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
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;

import java.util.List;

public class SelectProductAdapter extends BaseAdapter
{
    /**
     * Static and shared across instances, so the inflater from the most recent constructor is the
     * one every adapter uses.
     */
    private static LayoutInflater inflater = null;
    private Context m_context;
    private List<ProductFF> data;

    public SelectProductAdapter( Context context, List<ProductFF> data )
    {
        m_context = context;
        // Kept as given without a null check, so a null list fails on the first getCount.
        this.data = data;

        inflater = (LayoutInflater) m_context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return data.size();
    }

    @Override
    public Object getItem(int position)
    {
        return data.get( position );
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
            vi = inflater.inflate( R.layout.select_product_row, parent, false );

            holder.label = vi.findViewById(R.id.row1);
            holder.image = vi.findViewById(R.id.image);
            vi.setTag(holder);
        }
        else
            holder = (ViewHolder) vi.getTag();

        // String.replace removes every occurrence of the quoted word and its trailing space, not
        // only a leading one. The same shortened text also serves as the label's accessibility
        // description.
        String name = data.get( position ).Name.replace( "cyrazo ", "" ) ;
        holder.label.setText( name );
        holder.label.setContentDescription( name );

        // Resolved by drawable name on every bind; getIdentifier gives 0 when the name matches
        // nothing.
        int resourceID = m_context.getResources().getIdentifier( data.get( position ).ProductImage, "drawable", App.getApp().getPackageName() );
        holder.image.setImageResource( resourceID );

        return vi;
    }

    private static class ViewHolder
    {
        ImageView image;
        TextView label;
    }
}
