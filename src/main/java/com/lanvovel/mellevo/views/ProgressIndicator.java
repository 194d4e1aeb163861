/*
 * Row of evenly spaced dots showing a percentage: dots up to the reached share are drawn
 * shamrock_green, the rest t_gray. Callers set the percentage through invalidate(int), which also
 * makes the view visible and redraws it.
 */
package com.lanvovel.mellevo.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lanvovel.mellevo.R;

public class ProgressIndicator extends View{
    private int progress = 0;
    private Paint paint;
    /**
     * Dot spacing of 16 dp, converted to pixels once in initPain; a second conversion would scale
     * it again.
     */
    private int STEP = 16;

    public ProgressIndicator(Context context) {
        super(context);
        initPain();
    }

    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPain();
    }

    public ProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPain();
    }

    @TargetApi(21)
    public ProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPain();
    }

    private void initPain(){
        STEP = dpToPx(STEP);
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.t_gray));
    }

    /**
     * Uses the system display density, not this view's own context resources.
     */
    private static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public void invalidate(int procent){
        setVisibility(VISIBLE);
        progress = procent;
        super.invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        int w = getWidth();

        int step = this.STEP;

        // As many whole steps as fit across the width become dots; leftover pixels are split to
        // centre the row. Example: width 330 and step 32 give 10 dots, offset 10, first dot at x
        // 21.
        int count = w / step;

        int half_step = step / 2;

        int offset = w - (count * step);
        int offset_inner = offset / 2;

        int oval_y  = getHeight() / 2 - 2;

        // Progress 0 lights no dot; otherwise each dot covers 100/count percent. Example: 10 dots
        // and progress 35 give 35/10 = 3, so dots 0 to 3 are lit.
        int count_active = (progress == 0) ? -1 : progress / (100 / count);


        for(int i = 0; i < count; i++){

            if(i <= count_active) {
                paint.setColor(getResources().getColor(R.color.shamrock_green)); // Open segment color
            } else {
                paint.setColor( getResources().getColor(R.color.t_gray)); // Close segment color
            }

            int x_position = step * i + half_step + offset_inner;
            // Radius is a sixth of the height, with centres 2 px above mid-height.
            canvas.drawCircle(x_position, oval_y, getHeight() / 6, paint );

        }
    }
}
