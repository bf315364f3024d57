/*
 * Seek bar that ignores touch input until setTouch(true) is called, so by default it only shows
 * progress set from code. While touchEnabled is false, onTouchEvent returns false without passing
 * the event to the seek bar, so dragging does not move the thumb.
 */
package flc.ast.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MyProgressBar extends AppCompatSeekBar {

    public boolean touchEnabled = false;

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
       if (touchEnabled) {
           return super.onTouchEvent(event);
       }
        return false;
    }

    public void setTouch(boolean flag) {
        // Can be switched back and forth at any time; the next touch event reads the current
        // value.
        touchEnabled = flag;
    }
}
