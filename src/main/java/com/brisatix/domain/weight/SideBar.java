/*
 * A vertical index bar that draws 27 labels (A to Z, then "#") in equal slots and maps a touch's y
 * position to a slot. While a finger is down, it highlights the slot, reports each newly touched
 * label once, and shows it in the optional overlay text view. Lifting or cancelling clears the
 * highlight and hides the overlay. The choose field links touch handling to drawing.
 */
package com.brisatix.domain.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧A-Z字母导航栏：手指按下或滑动到某个字母时回调该字母，并在中间的TextView里放大显示
 */
public class SideBar extends View {
    // 26个字母
    private static final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    // 触摸事件
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    // 选中的字母
    private int choose = -1;
    private Paint paint = new Paint();
    private TextView mTextDialog;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    /**
     * 重写这个方法，画出每个字母
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // 每一个字母的高度
        int singleHeight = height / letters.length;
        // Slot height uses integer division, so a 550 px bar gives 20 px slots and leaves 10 px
        // unused at the bottom.
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#5c94ee") : Color.parseColor("#666666"));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // Text takes two thirds of a slot (13 for a 20 px slot) and never drops below 1, even
            // when the bar is shorter than 27 px.
            paint.setTextSize(Math.max(singleHeight * 2 / 3, 1));
            // x坐标等于中间-字符串宽度的一半
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // The baseline sits at the bottom of slot i, so label 0 is drawn at y 20 with 20 px
            // slots.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // reset also clears the color, bold face and anti-aliasing, which is why they are set
            // again on every pass.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // For example, height 540 and y 110 give 110 / 540 * 27 = 5.5, truncated to 5, which is
        // "F". A y slightly above the top also truncates to 0.
        final int oldChoose = choose;
        // 点击y坐标所占总高度的比例*letters数组的长度就等于点击letters中的个数
        final int letterIndex = (int) (event.getY() / getHeight() * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                setBackgroundColor(Color.parseColor("#22000000"));
                // Fires only when the slot changes and is in range, so sliding within one letter
                // calls the listener once.
                if (oldChoose != letterIndex && letterIndex >= 0 && letterIndex < letters.length) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letters[letterIndex]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(letters[letterIndex]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = letterIndex;
                    invalidate();
                }
                break;
        }
        // Consuming every event keeps the bar receiving the rest of the gesture after the down
        // event.
        return true;
    }

    /**
     * 向外公开的方法
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * 接口
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
