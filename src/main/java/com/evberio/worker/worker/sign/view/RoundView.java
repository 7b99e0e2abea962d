/*
 * Draws a TextView over a filled pill-shaped background, a rectangle with semicircular ends. The
 * fill color comes from the first RoundView style attribute, else the sign_bg color, and can later
 * be replaced through setBackgroundColor. The outline path is rebuilt on every size change and
 * filled before the text is drawn.
 */
package com.evberio.worker.worker.sign.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evberio.worker.R;

public class RoundView extends TextView {
    private Paint paint;
    private Path path;
    public RoundView(Context context) {
        super(context);
        init(null);
    }
    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    /**
     * 画笔初始化
     * @param attrs 属性
     */
    private void init(AttributeSet attrs) {
    	// Without an attribute set the default color is used.
    	int defaultColor = getContext().getResources().getColor(R.color.sign_bg);
        int color = -1;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundView);
            // Index 0 is the first attribute declared in the RoundView styleable; the sign_bg
            // color is used when the layout omits it.
            color = a.getColor(0, defaultColor);
            a.recycle();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        if (attrs != null) {
        	paint.setColor(color);
        } else {
        	paint.setColor(defaultColor);
        }
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The left end is the arc of the h-by-h square at x 0..h, sweeping 180 degrees from the
        // bottom through the left to the top; the right end uses the square at x w-h..w, from the
        // top through the right to the bottom. For example, w=200 and h=60 give squares 0..60 and
        // 140..200, and close joins them into the pill.
        RectF rect = new RectF(0, 0, h, h);
        path.reset();
        path.arcTo(rect, 90, 180);
        rect.left = w - h;
        rect.right = w;
        path.arcTo(rect, 270, 180);
        path.close();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // The shape is filled first so that super.onDraw paints the text on top of it.
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
    @Override
    public void setBackgroundColor(int color) {
        // paint stays null until init runs after the super constructor, so calls made before then
        // are skipped; afterwards the color fills the pill instead of the view's own background.
        if (paint != null) {
            paint.setColor(color);
            invalidate();
        }
    }
}
