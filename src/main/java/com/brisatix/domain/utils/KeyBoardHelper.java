/*
 * Detects the soft keyboard by watching global layouts of the content view and comparing the
 * visible window bottom with a screen height fixed at construction. Call onCreate once the
 * activity's content exists to start listening. The listener can be set at any time; changes seen
 * before that only update the stored height.
 */
package com.brisatix.domain.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出和收起
 */
public class KeyBoardHelper {
    private Activity activity;
    private OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener;
    private int screenHeight;
    //当前键盘高度
    private int blankHeight = 0;

    public KeyBoardHelper(Activity activity) {
        this.activity = activity;
        // Captured once; the comparison below keeps using this value even if the display changes
        // later.
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
    }

    public void onCreate() {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void setOnKeyBoardStatusChangeListener(OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener) {
        this.onKeyBoardStatusChangeListener = onKeyBoardStatusChangeListener;
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            //还没有可见区域时不处理
            if (rect.bottom <= 0) {
                return;
            }
            // For example, a screen height of 1920 and a frame bottom of 1200 give 720; negative
            // differences clamp to 0.
            int newBlankHeight = Math.max(screenHeight - rect.bottom, 0);
            if (newBlankHeight != blankHeight && onKeyBoardStatusChangeListener != null) {
                // Growing from 0 to 720 reports OnKeyBoardPop(720), and dropping back to 0 reports
                // OnKeyBoardClose(720) with the old height. A change between two nonzero heights
                // also reports pop or close by its direction.
                if (newBlankHeight > blankHeight) {
                    onKeyBoardStatusChangeListener.OnKeyBoardPop(newBlankHeight);
                } else {
                    onKeyBoardStatusChangeListener.OnKeyBoardClose(blankHeight);
                }
            }
            // Updated even with no listener, so the next comparison starts from the current
            // height.
            blankHeight = newBlankHeight;
        }
    };

    public interface OnKeyBoardStatusChangeListener {
        void OnKeyBoardPop(int keyBoardheight);

        void OnKeyBoardClose(int oldKeyBoardheight);
    }
}
