/*
 * Draws one straight line between two points given through Set, using an anti-aliased paint of the
 * given color and a fixed 3.5 stroke width. Until Set has supplied both points, onDraw draws
 * nothing beyond the base View.
 */
package com.cyrazo.dlan2.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

//region DiagonalLine

public class DiagonalLine extends View
{
    private PointF m_ptCenter;
    private PointF m_ptEnd;
    private Paint m_paint = new Paint();

    public DiagonalLine(Context context)
    {
        super(context);
    }

    public DiagonalLine(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DiagonalLine(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public DiagonalLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Keeps the PointF objects themselves rather than copies, and does not invalidate the view, so
     * a new line appears only on the next draw pass.
     */
    public void Set(PointF ptCenter, PointF ptEnd, int color)
    {
        m_paint.setStrokeWidth(3.5f);
        m_paint.setColor(color);
        m_paint.setAntiAlias(true);
        m_paint.setFilterBitmap(true);

        m_ptCenter = ptCenter;
        m_ptEnd = ptEnd;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (m_ptCenter != null && m_ptEnd != null)
            canvas.drawLine(m_ptCenter.x, m_ptCenter.y, m_ptEnd.x, m_ptEnd.y, m_paint);
    }

}

//endregion
