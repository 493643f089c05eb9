/*
 * List adapter for the firmware update screen. Each row shows one DeviceUpdateInfo from
 * App.FW_UpdateData: its name, current and new firmware, a status icon and a progress bar. Rows
 * read the shared update state, the in-progress flag and the remaining time, each time they are
 * bound. Redrawing the list therefore shows the current progress.
 */
package com.cyrazo.dlan2.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceRow extends BaseAdapter
{
    private FirmwareUpdate m_activity;
    private List<DeviceUpdateInfo> m_devicesUpdateInfo;
    /**
     * Static, so every adapter instance shares it, and each constructor replaces it.
     */
    private static LayoutInflater inflater = null;
    private final int m_nStatusSuccessID;
    private final int m_nStatusErrorID;
    public DeviceRow(FirmwareUpdate mainActivity)
    {
        this.m_activity = mainActivity;
        inflater = (LayoutInflater) m_activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Uses the global list as is rather than building its own. A null list becomes an empty
        // one, so getCount returns 0.
        this.m_devicesUpdateInfo = App.FW_UpdateData.m_FW_DeviceUpdateInfos;
        if ( this.m_devicesUpdateInfo == null ) this.m_devicesUpdateInfo = new ArrayList<>();

        // getIdentifier returns 0 when the drawable is not found, which leaves the status image
        // empty.
        m_nStatusSuccessID = m_activity.getResources().getIdentifier("status_success", "drawable", App.getApp().getPackageName());
        m_nStatusErrorID = m_activity.getResources().getIdentifier("status_error", "drawable", App.getApp().getPackageName());
    }

    @Override
    public int getCount()
    {
        return this.m_devicesUpdateInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return this.m_devicesUpdateInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        ViewHolder holder;
        // A new view is inflated only when there is no recycled one. The ViewHolder kept in the
        // tag avoids repeated findViewById calls.
        if(convertView==null)
        {
            holder = new ViewHolder();
            vi = inflater.inflate(R.layout.update_device_row, parent, false);
            holder.image = vi.findViewById( R.id.image);
            holder.text1 = vi.findViewById( R.id.text1);
            holder.text2o = vi.findViewById( R.id.text2o);
            holder.text2n = vi.findViewById( R.id.text2n);
            holder.status = vi.findViewById(R.id.status);
            holder.progress = vi.findViewById(R.id.progress);

            vi.setTag( holder );
        }
        else
            holder=(ViewHolder)vi.getTag();

        DeviceUpdateInfo uinfo = this.m_devicesUpdateInfo.get( position );
        String name = uinfo.getProductName();
        // Every occurrence of "cyrazo " is removed to shorten the name.
        name = name.replace("cyrazo ","");
        holder.text1.setText(name);
        holder.text1.setContentDescription(uinfo.IP);

        holder.text2o.setText( uinfo.getFW_Current() );
        holder.text2o.setContentDescription(uinfo.IP+"_old");

        boolean actual = uinfo.getStatus() == DeviceUpdateInfo.VersionStatus.Actual;

        // Devices that are already up to date show "-" instead of the new version.
        holder.text2n.setText( actual ? "-" : DeviceUpdateInfo.GetVersionWithoutDate( uinfo.getFW_New() ) );
        holder.text2n.setContentDescription(uinfo.IP+"_new");

        // The bar has 5*60*2 = 600 steps, and its progress is 600 minus the remaining time. For
        // example, 450 remaining shows 150.
        int max = 5 * 60 * 2;
        holder.progress.setMax( max );
        holder.progress.setProgress( max - App.FW_UpdateData.m_nFW_RemainingTime );
        // The bar is shown only while an update is running and the device is not yet up to date.
        holder.progress.setVisibility( App.FW_UpdateData.m_bFW_UpdateInProgress && !actual ? View.VISIBLE : View.INVISIBLE  );

        int status_id = 0;
        // Only Actual and Error set an icon. Any other status keeps 0, so no image is shown.
        switch ( uinfo.getStatus() )
        {
            case Actual:
                status_id = m_nStatusSuccessID;
                break;
            case Error:
                status_id = m_nStatusErrorID;
                break;
        }

        holder.status.setImageResource(status_id);
        holder.status.setContentDescription(uinfo.IP + "_" + (actual ? "Success" : "Failure"));
        // The status icon is hidden only for devices still pending while an update is running.
        holder.status.setVisibility( ( actual || !App.FW_UpdateData.m_bFW_UpdateInProgress ) ? View.VISIBLE : View.INVISIBLE );


        int imageResource = m_activity.getResources().getIdentifier( uinfo.getPhoto(), "drawable", App.getApp().getPackageName()  );
        holder.image.setImageResource( imageResource );

        return vi;
    }

    private static class ViewHolder {
        ImageView image;
        TextView text1;
        TextView text2o;
        TextView text2n;
        ImageView status;
        ProgressBar progress;
    }
}
