/*
 * A single-line text view that scrolls its text endlessly and cycles through an array of lines.
 * setTextArraysAndClickListener shows the first line and starts a runnable that reposts itself.
 * Attaching restarts that runnable, detaching stops it, and clicks report the current index.
 */
package com.brisatix.domain.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 首页头条：一直处于焦点状态的跑马灯TextView，每隔几秒换下一条，点击回调当前条目的位置
 */
public class MarqueeTextView extends TextView {
    /**
     * 每条停留的时间
     */
    private static final long TURN_TIME = 4000;
    private String[] textArrays;
    private int position = 0;
    private MarqueeTextViewClickListener clickListener;

    private Runnable turnRunnable = new Runnable() {
        @Override
        public void run() {
            if (textArrays != null && textArrays.length > 1) {
                // Wraps around: with 3 lines, position 2 moves back to 0. With one line or none,
                // the runnable stops reposting.
                position = (position + 1) % textArrays.length;
                setText(textArrays[position]);
                postDelayed(this, TURN_TIME);
            }
        }
    };

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 makes the marquee repeat forever.
        setMarqueeRepeatLimit(-1);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a non-empty array has been set.
                if (clickListener != null && textArrays != null && textArrays.length != 0) {
                    clickListener.onClick(v, position);
                }
            }
        });
    }

    /**
     * 始终返回true，文字才能滚动
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    public void setTextArraysAndClickListener(String[] textArrays, MarqueeTextViewClickListener clickListener) {
        this.textArrays = textArrays;
        this.clickListener = clickListener;
        this.position = 0;
        // Removing pending callbacks first keeps a single rotation chain, so repeated calls don't
        // make the lines switch faster.
        removeCallbacks(turnRunnable);
        setText(textArrays != null && textArrays.length != 0 ? textArrays[0] : "");
        postDelayed(turnRunnable, TURN_TIME);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(turnRunnable);
        postDelayed(turnRunnable, TURN_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnRunnable);
        super.onDetachedFromWindow();
    }
}
