/*
 * Prompt dialog that takes its content at construction, while the setters only store the title and
 * button labels. onCreate applies them to the inflated layout. onCreate runs when the dialog is
 * first shown, so setters called after show() change the fields but not the views.
 */
package com.zalrifen.network.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brisatix.domain.R;
import com.zalrifen.network.utils.StringUtil;

/**
 * 通用提示框：内容、可选标题、确定(submit)/取消(cancel)按钮，按钮点击由调用方在 show() 后设置
 */
public class CommomDialog extends Dialog {
    private String content;
    private String title;
    private String positiveName;
    private String negativeName;

    public CommomDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.content)).setText(content);
        TextView titleTxt = findViewById(R.id.title);
        // The title view is touched only for a non-empty title; otherwise it keeps its layout
        // state.
        if (StringUtil.objectToStr(title).length() != 0) {
            titleTxt.setText(title);
            titleTxt.setVisibility(View.VISIBLE);
        }
        // An empty name keeps the label defined in the layout.
        if (StringUtil.objectToStr(positiveName).length() != 0) {
            ((TextView) findViewById(R.id.submit)).setText(positiveName);
        }
        if (StringUtil.objectToStr(negativeName).length() != 0) {
            ((TextView) findViewById(R.id.cancel)).setText(negativeName);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Does not call the superclass, so the window title stays unset and the text goes only to
        // the layout's title view.
        this.title = StringUtil.objectToStr(title);
    }

    public void setPositiveButton(String name) {
        this.positiveName = name;
    }

    public void setNegativeButton(String name) {
        this.negativeName = name;
    }
}
