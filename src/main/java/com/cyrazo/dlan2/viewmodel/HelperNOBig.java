/*
 * Lays out 9 to 16 devices on a fixed 4 by 4 grid whose points are fractions of dx and dy, with
 * the globe above the first column. The constructor computes all sixteen points at once. The
 * clamped count only limits which indices GetPosition hands out.
 */
package com.cyrazo.dlan2.viewmodel;

import android.graphics.PointF;

public class HelperNOBig implements IHelperNO
{
    /**
     * Counts outside 9..16 are forced into that range, so even 0 yields nine valid indices.
     */
    private final static int MIN_DEVICES = 9;
    private final static int MAX_DEVICES = 16;

    private static final float COLUMN_0 = 0.125f;
    private static final float COLUMN_1 = 0.375f;
    private static final float COLUMN_2 = 0.625f;
    private static final float COLUMN_3 = 0.875f;

    private static final float ROW_0 = 0.25f;
    private static final float ROW_1 = 0.45f;
    private static final float ROW_2 = 0.65f;
    private static final float ROW_3 = 0.85f;

    private final PointF []m_Positions;
    private final PointF m_GlobePosition;
    private final int mDevicesCount;

    public HelperNOBig(float dx, float dy, int devicesCount)
    {
        if (devicesCount > MAX_DEVICES)
            devicesCount = MAX_DEVICES;

        if (devicesCount < MIN_DEVICES)
            devicesCount = MIN_DEVICES;

        mDevicesCount = devicesCount;

        // Always sixteen slots regardless of the count, so every grid point exists.
        m_Positions = new PointF[16];
        // The globe shares the first column's x, e.g. (125, 60) for dx = 1000, dy = 600.
        m_GlobePosition = new PointF( dx * COLUMN_0, dy * 0.10f );

        float x0 = COLUMN_0 * dx;
        float x1 = COLUMN_1 * dx;
        float x2 = COLUMN_2 * dx;
        float x3 = COLUMN_3 * dx;

        float y0 = ROW_0 * dy;
        float y1 = ROW_1 * dy;
        float y2 = ROW_2 * dy;
        float y3 = ROW_3 * dy;

        // Filled column by column, so index = column * 4 + row; e.g. index 6 is column 1, row 2,
        // at (0.375 dx, 0.65 dy).
        m_Positions[ 0 ] = new PointF( x0, y0 );
        m_Positions[ 1 ] = new PointF( x0, y1 );
        m_Positions[ 2 ] = new PointF( x0, y2 );
        m_Positions[ 3 ] = new PointF( x0, y3 );

        m_Positions[ 4 ] = new PointF( x1, y0 );
        m_Positions[ 5 ] = new PointF( x1, y1 );
        m_Positions[ 6 ] = new PointF( x1, y2 );
        m_Positions[ 7 ] = new PointF( x1, y3 );

        m_Positions[ 8 ] = new PointF( x2, y0 );
        m_Positions[ 9 ] = new PointF( x2, y1 );
        m_Positions[ 10 ] = new PointF( x2, y2 );
        m_Positions[ 11 ] = new PointF( x2, y3 );

        m_Positions[ 12 ] = new PointF( x3, y0 );
        m_Positions[ 13 ] = new PointF( x3, y1 );
        m_Positions[ 14 ] = new PointF( x3, y2 );
        m_Positions[ 15 ] = new PointF( x3, y3 );
    }



    @Override
    public boolean MoreThan8Devices()
    {
        return true;
    }

    @Override
    public PointF GetPosition( int index )
    {
        // With nine devices, indices 9 to 15 return (0, 0) even though their points were computed.
        return index >= 0 && index < mDevicesCount ? m_Positions[ index ] : new PointF( 0, 0 );
    }

    @Override
    public PointF GetGlobePosition()
    {
        return m_GlobePosition;
    }

    @Override
    public boolean IsBottomAligned( int index )
    {
        return false; // more than 8 devices: none is bottom aligned
    }
}
