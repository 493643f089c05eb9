/*
 * Gives a globe point, per-index device positions and bottom-alignment flags.
 */
package com.cyrazo.dlan2.viewmodel;

import android.graphics.PointF;

public interface IHelperNO
{
    PointF GetGlobePosition();
    PointF GetPosition( int index );
    boolean IsBottomAligned( int index );
    boolean MoreThan8Devices();
}
