/*
 * Mutable record of one device's migration state that Android can pass between components as a
 * Parcel. writeToParcel and the Parcel constructor must handle the eight fields in the same order
 * and types, with each boolean stored as a byte of 1 or 0. CREATOR rebuilds instances through that
 * constructor.
 */
package com.cyrazo.dlan2.model.migrate.linux2delos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * information about a cyrazo dLAN for the firmware migration
 */
public class dLAN_MigrateInfo implements Parcelable
{
    public String SN = "";
    public String MAC = "";
    public String ProductName = "";
    public boolean Security = false;
    public String DVL = "";
    public String OldFW = "";
    public String IP = "";
    public boolean Updated = false;

    public dLAN_MigrateInfo(Parcel in)
    {
        SN = in.readString();
        MAC = in.readString();
        ProductName = in.readString();
        // Any byte other than 1 reads back as false.
        Security = in.readByte() == 1;
        DVL = in.readString();
        OldFW = in.readString();
        IP = in.readString();
        Updated = in.readByte() == 1;
    }

    public dLAN_MigrateInfo(String SN,
                            String MAC,
                            String ProductName,
                            boolean Security,
                            String DVL,
                            String OldFW,
                            String IP,
                            boolean Updated
    )
    {
        // Null strings are replaced by empty strings here, whereas values read from a Parcel are
        // taken as written.
        this.SN = SN == null ? "" : SN;
        this.MAC = MAC == null ? "" : MAC;
        this.ProductName = ProductName == null ? "" : ProductName;
        this.Security = Security;
        this.DVL = DVL == null ? "" : DVL;
        this.OldFW = OldFW == null ? "" : OldFW;
        this.IP = IP == null ? "" : IP;
        this.Updated = Updated;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(SN);
        dest.writeString(MAC);
        dest.writeString(ProductName);
        dest.writeByte((byte) (Security ? 1 : 0));
        dest.writeString(DVL);
        dest.writeString(OldFW);
        dest.writeString(IP);
        dest.writeByte((byte) (Updated ? 1 : 0));
    }

    @Override
    public int describeContents()
    {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<dLAN_MigrateInfo> CREATOR = new Creator<dLAN_MigrateInfo>()
    {
        @Override
        public dLAN_MigrateInfo createFromParcel(Parcel in)
        {
            return new dLAN_MigrateInfo(in);
        }

        @Override
        public dLAN_MigrateInfo[] newArray(int size)
        {
            return new dLAN_MigrateInfo[size];
        }
    };
}
