/*
 * Computes screen positions for up to seven repeaters plus a globe marker, as fractions of width
 * dx and height dy. It follows the same scheme as HelperNO, except that no index is reserved for a
 * top-centre device. The constructor clamps the count, allocates the point and flag arrays and
 * fills them once; the getters only read them. Each count has its own hand-set pattern starting at
 * index 0. For three or more repeaters the indices run down the right side, across the bottom and
 * up the left side.
 */
package com.cyrazo.dlan2.viewmodel;

import android.graphics.PointF;

public class HelperNO_Repeaters implements IHelperNO
{
    /**
     * Seven is the cap; a larger count is cut to seven, so extra repeaters get the (0, 0) fallback
     * from GetPosition.
     */
    private static final int MAX_DEVICES = 7;
    private static final float CENTER_X = 0.50f;
    private static final float LEFT_X   = 0.15f;
    private static final float RIGHT_X  = 0.85f;

    private final float m_DX;
    private final float m_DY;
    private final int m_devicesCount;
    private final PointF[] m_Positions;
    private final boolean []m_BottomAligned;
    private final PointF m_GlobePosition;

    @Override
    public boolean MoreThan8Devices()
    {
        // Fixed false, as at most seven points exist here.
        return false;
    }


    public HelperNO_Repeaters(float dx, float dy, int devicesCount )
    {
        m_DX = dx;
        m_DY = dy;
        // Zero gives empty arrays and fallback results from every getter; a negative count makes
        // the array allocations throw NegativeArraySizeException.
        m_devicesCount = devicesCount > MAX_DEVICES ? MAX_DEVICES : devicesCount;
        m_Positions = new PointF[m_devicesCount];
        m_BottomAligned = new boolean[m_devicesCount];
        // The globe sits at half width and a tenth of height, e.g. (500, 60) for dx = 1000, dy =
        // 600.
        m_GlobePosition = new PointF( m_DX * 0.50f, m_DY * 0.10f );
        __CalculatePositions();
    }

    @Override
    public PointF GetGlobePosition()
    {
        return m_GlobePosition;
    }

    @Override
    public PointF GetPosition( int index )
    {
        // Hands out the stored point object, not a copy; out-of-range indices get a new (0, 0).
        return index >= 0 && index < m_devicesCount ? m_Positions[ index ] : new PointF( 0, 0 );
    }

    @Override
    public boolean IsBottomAligned( int index )
    {
        // Indices outside the array report false.
        return index >= 0 && index < m_devicesCount ? m_BottomAligned[ index ] : false;
    }

    private void __CalculatePositions() // cares also for m_BottomAligned
    {
        if ( m_devicesCount < 1 || m_devicesCount > MAX_DEVICES )
            return;

        if ( m_devicesCount == 1 )
        {
            // A single repeater goes to the exact centre, e.g. (500, 300) for dx = 1000, dy = 600.
            m_Positions[ 0 ] = new PointF( m_DX * CENTER_X, m_DY * 0.50f ); // center (repeater)
            m_BottomAligned[ 0 ] = false;
            return;
        }

        // device count >= 2
        if ( m_devicesCount == 2 )
        {
            // Two repeaters share one row at 55 % of height: (850, 330) and (150, 330) for dx =
            // 1000, dy = 600.
            m_Positions[ 0 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.55f ); // right bottom ( repeater1 )
            m_Positions[ 1 ] = new PointF( m_DX * LEFT_X,  m_DY * 0.55f );   // left bottom ( repeater2 )
            m_BottomAligned[ 0 ] = true;
            m_BottomAligned[ 1 ] = true;
            return;
        }

        // device count >= 3
        if ( m_devicesCount == 3 )
        {
            // Some patterns equal HelperNO's indices 1 and up for one more device, flags included.
            // Three repeaters here match its four-device case, and six and seven match its seven-
            // and eight-device cases.
            m_Positions[ 0 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.50f ); // right bottom ( repeater1 )
            m_Positions[ 1 ] = new PointF( m_DX * CENTER_X, m_DY * 0.75f );  // center bottom ( repeater2 )
            m_Positions[ 2 ] = new PointF( m_DX * LEFT_X,  m_DY * 0.50f );   // left bottom ( repeater3 )
            m_BottomAligned[ 0 ] = true;
            m_BottomAligned[ 1 ] = true;
            m_BottomAligned[ 2 ] = true;
            return;
        }

        if (m_devicesCount == 4 )
        {
            m_Positions[ 0 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.35f ); // right top ( repeater1 )
            m_Positions[ 1 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.75f ); // right bottom ( repeater2 )
            m_Positions[ 2 ] = new PointF( m_DX * LEFT_X, m_DY * 0.75f ); // left bottom ( repeater3 )
            m_Positions[ 3 ] = new PointF( m_DX * LEFT_X,  m_DY * 0.35f );   // left top ( repeater4 )
            m_BottomAligned[ 0 ] = true;
            m_BottomAligned[ 1 ] = true;
            m_BottomAligned[ 2 ] = true;
            m_BottomAligned[ 3 ] = true;
            return;
        }

        if (m_devicesCount == 5)
        {
            m_Positions[ 0 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.30f ); // right top (repeater1)
            m_Positions[ 1 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.60f ); // right bottom (repeater2)
            m_Positions[ 2 ] = new PointF( m_DX * CENTER_X, m_DY * 0.80f ); // center bottom (repeater3)
            m_Positions[ 3 ] = new PointF( m_DX * LEFT_X,  m_DY * 0.60f ); // left bottom (repeater4)
            m_Positions[ 4 ] = new PointF( m_DX * LEFT_X,  m_DY * 0.30f ); // left top (repeater5)
            // Only the two upper side points are false; the three lower ones are true.
            m_BottomAligned[ 0 ] = false;
            m_BottomAligned[ 1 ] = true;
            m_BottomAligned[ 2 ] = true;
            m_BottomAligned[ 3 ] = true;
            m_BottomAligned[ 4 ] = false;

            return;
        }

        if ( m_devicesCount == 6 )
        {
            m_Positions[ 0 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.15f ); // top right (repeater1)
            m_Positions[ 1 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.40f ); // right (repeater2)
            m_Positions[ 2 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.75f ); // bottom right(repeater3)
            m_Positions[ 3 ] = new PointF( m_DX * LEFT_X, m_DY * 0.75f );  // bottom left (repeater4)
            m_Positions[ 4 ] = new PointF( m_DX * LEFT_X,  m_DY * 0.40f );   // left ( repeater5 )
            m_Positions[ 5 ] = new PointF( m_DX * LEFT_X, m_DY * 0.15f );  // top left( repeater6)
            m_BottomAligned[ 0 ] = false;
            m_BottomAligned[ 1 ] = false;
            m_BottomAligned[ 2 ] = true;
            m_BottomAligned[ 3 ] = true;
            m_BottomAligned[ 4 ] = false;
            m_BottomAligned[ 5 ] = false;
            // Returning here keeps six repeaters out of the seven-device assignments, which would
            // index past the end of the six-slot arrays.
            return;
        }

        // devicesCount == 7
        m_Positions[ 0 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.15f ); // top right (repeater1)
        m_Positions[ 1 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.40f ); // right (repeater2)
        m_Positions[ 2 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.70f ); // bottom right (repeater3)
        m_Positions[ 3 ] = new PointF( m_DX * CENTER_X, m_DY * 0.80f );  // bottom center (repeater4)
        m_Positions[ 4 ] = new PointF( m_DX * LEFT_X, m_DY * 0.70f );  // bottom left (repeater5)
        m_Positions[ 5 ] = new PointF( m_DX * LEFT_X, m_DY * 0.40f );  // left (repeater6)
        m_Positions[ 6 ] = new PointF( m_DX * LEFT_X, m_DY * 0.15f );  // top left (repeater7)
        // Indices 2 to 4, the lowest three points, are true.
        m_BottomAligned[ 0 ] = false;
        m_BottomAligned[ 1 ] = false;
        m_BottomAligned[ 2 ] = true;
        m_BottomAligned[ 3 ] = true;
        m_BottomAligned[ 4 ] = true;
        m_BottomAligned[ 5 ] = false;
        m_BottomAligned[ 6 ] = false;
    }
}
