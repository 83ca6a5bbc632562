/*
 * A plain ViewPager that adds only the two-argument constructor used when inflating from layout
 * XML.
 */
package com.brisatix.domain.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 拓展人脉页面的ViewPager（配合TabLayout使用）
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
