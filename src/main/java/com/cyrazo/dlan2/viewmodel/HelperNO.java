/*
 * Computes fixed screen positions for up to eight devices plus a globe marker, as fractions of a
 * given width dx and height dy. The constructor clamps the count, sizes two parallel arrays and
 * fills them once through __CalculatePositions; after that the getters only read them. Index 0
 * sits at the top centre directly below the globe. For three or more devices the remaining indices
 * run down the right side, across the bottom and up the left side. Each index also gets a
 * bottom-aligned flag that callers read alongside its point.
 */
package com.cyrazo.dlan2.viewmodel;

import android.graphics.PointF;

public class HelperNO implements IHelperNO
{
    /**
     * Upper bound on the count; larger counts are cut to this value, so any device past the eighth
     * gets the (0, 0) fallback from GetPosition.
     */
    private static final int MAX_DEVICES = 8;
    /**
     * Horizontal fractions of dx for the centre, left and right columns; with dx = 1000 they give
     * x = 500, 150 and 850.
     */
    private static final float CENTER_X = 0.50f;
    private static final float LEFT_X   = 0.15f;
    private static final float RIGHT_X  = 0.85f;

    private final float m_DX;
    private final float m_DY;
    private final int m_devicesCount;
    /**
     * Parallel to m_BottomAligned: both have exactly m_devicesCount slots and are written only in
     * __CalculatePositions.
     */
    private final PointF []m_Positions;
    private final boolean []m_BottomAligned;
    private final PointF m_GlobePosition;

    public HelperNO(float dx, float dy, int devicesCount)
    {
        m_DX = dx;
        m_DY = dy;
        // Counts above eight become eight. Zero yields empty arrays, and a negative count is kept,
        // which makes the array allocations below throw NegativeArraySizeException.
        m_devicesCount = devicesCount > MAX_DEVICES ? MAX_DEVICES : devicesCount;
        m_Positions = new PointF[m_devicesCount];
        m_BottomAligned = new boolean[m_devicesCount];
        // The globe sits at half width and one tenth of height, e.g. (500, 60) for dx = 1000, dy =
        // 600.
        m_GlobePosition = new PointF( m_DX * 0.50f, m_DY * 0.10f );
        // Must run after both arrays exist, since it writes into them.
        __CalculatePositions();
    }

    @Override
    public boolean MoreThan8Devices()
    {
        // Fixed false, as this layout never holds more than eight devices.
        return false;
    }

    @Override
    public PointF GetGlobePosition()
    {
        return m_GlobePosition;
    }

    @Override
    public PointF GetPosition( int index )
    {
        // Returns the stored PointF itself, so a caller that changes it alters later results;
        // indices outside 0..count-1 get a new (0, 0) point instead of an exception.
        return index >= 0 && index < m_devicesCount ? m_Positions[ index ] : new PointF( 0, 0 );
    }

    @Override
    public boolean IsBottomAligned( int index )
    {
        // Out-of-range indices report false rather than throwing.
        return index >= 0 && index < m_devicesCount ? m_BottomAligned[ index ] : false;
    }

    private void __CalculatePositions() // cares also for m_BottomAligned
    {
        // With zero devices nothing is placed, leaving every getter on its fallback.
        if ( m_devicesCount < 1 || m_devicesCount > MAX_DEVICES )
            return;

        // Index 0 is placed the same way for every count, at half width and a third of height.
        m_Positions[ 0 ] = new PointF( m_DX * CENTER_X, m_DY * 0.33f ); // center top
        m_BottomAligned[ 0 ] = false;

        if ( m_devicesCount == 1 )
            return;

        if ( m_devicesCount == 2 )
        {
            m_Positions[ 1 ] = new PointF( m_DX * CENTER_X, m_DY * 0.67f ); // center bottom
            m_BottomAligned[ 1 ] = false;
            return;
        }

        // device count >= 3
        if ( m_devicesCount == 3 )
        {
            // With dx = 1000 and dy = 600, index 1 lands at (850, 402) and index 2 at (150, 402).
            m_Positions[ 1 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.67f ); // right bottom
            m_Positions[ 2 ] = new PointF( m_DX * LEFT_X,  m_DY * 0.67f );   // left bottom
            m_BottomAligned[ 1 ] = true;
            m_BottomAligned[ 2 ] = true;
            return;
        }

        // device count >=4
        if (m_devicesCount == 4)
        {
            m_Positions[ 1 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.50f ); // right bottom
            m_Positions[ 2 ] = new PointF( m_DX * CENTER_X, m_DY * 0.75f );  // center bottom
            m_Positions[ 3 ] = new PointF( m_DX * LEFT_X,  m_DY * 0.50f );   // left bottom
            m_BottomAligned[ 1 ] = true;
            m_BottomAligned[ 2 ] = true;
            m_BottomAligned[ 3 ] = true;
            return;
        }

        if (m_devicesCount == 5)
        {
            m_Positions[ 1 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.45f ); // right top
            m_Positions[ 2 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.75f ); // right bottom
            m_Positions[ 3 ] = new PointF( m_DX * LEFT_X, m_DY * 0.75f );  // left bottom
            m_Positions[ 4 ] = new PointF( m_DX * LEFT_X,  m_DY * 0.45f );   // left top
            m_BottomAligned[ 1 ] = true;
            m_BottomAligned[ 2 ] = true;
            m_BottomAligned[ 3 ] = true;
            m_BottomAligned[ 4 ] = true;
            return;
        }

        if (m_devicesCount == 6 )
        {
            m_Positions[ 1 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.25f ); // right top
            m_Positions[ 2 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.55f ); // right bottom
            m_Positions[ 3 ] = new PointF( m_DX * CENTER_X, m_DY * 0.75f ); // center bottom
            m_Positions[ 4 ] = new PointF( m_DX * LEFT_X,  m_DY * 0.55f ); // left bottom
            m_Positions[ 5 ] = new PointF( m_DX * LEFT_X,  m_DY * 0.25f ); // left top
            // In the six-device layout the two top side points get false and the lower three get
            // true.
            m_BottomAligned[ 1 ] = false;
            m_BottomAligned[ 2 ] = true;
            m_BottomAligned[ 3 ] = true;
            m_BottomAligned[ 4 ] = true;
            m_BottomAligned[ 5 ] = false;
            return;
        }

        if ( m_devicesCount == 7 )
        {
            m_Positions[ 1 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.15f ); // top right
            m_Positions[ 2 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.40f ); // right
            m_Positions[ 3 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.75f ); // bottom right
            m_Positions[ 4 ] = new PointF( m_DX * LEFT_X, m_DY * 0.75f );  // bottom left
            m_Positions[ 5 ] = new PointF( m_DX * LEFT_X,  m_DY * 0.40f );   // left
            m_Positions[ 6 ] = new PointF( m_DX * LEFT_X, m_DY * 0.15f );  // top left
            m_BottomAligned[ 1 ] = false;
            m_BottomAligned[ 2 ] = false;
            m_BottomAligned[ 3 ] = true;
            m_BottomAligned[ 4 ] = true;
            m_BottomAligned[ 5 ] = false;
            m_BottomAligned[ 6 ] = false;
            // Returning here keeps seven devices out of the eight-device assignments below, which
            // would write index 7 past the end of the seven-slot arrays.
            return;
        }

        // devicesCount == 8
        m_Positions[ 1 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.15f ); // top right
        // This branch runs only with exactly eight devices, since every smaller count returned
        // above and the constructor caps the count at eight.
        m_Positions[ 2 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.40f ); // right
        m_Positions[ 3 ] = new PointF( m_DX * RIGHT_X, m_DY * 0.70f ); // bottom right
        m_Positions[ 4 ] = new PointF( m_DX * CENTER_X, m_DY * 0.80f );  // bottom center
        m_Positions[ 5 ] = new PointF( m_DX * LEFT_X, m_DY * 0.70f );  // bottom left
        m_Positions[ 6 ] = new PointF( m_DX * LEFT_X, m_DY * 0.40f );  // left
        m_Positions[ 7 ] = new PointF( m_DX * LEFT_X, m_DY * 0.15f );  // top left
        // The three lowest points, indices 3 to 5, are flagged true; the upper side points stay
        // false.
        m_BottomAligned[ 1 ] = false;
        m_BottomAligned[ 2 ] = false;
        m_BottomAligned[ 3 ] = true;
        m_BottomAligned[ 4 ] = true;
        m_BottomAligned[ 5 ] = true;
        m_BottomAligned[ 6 ] = false;
        m_BottomAligned[ 7 ] = false;
    }
}
