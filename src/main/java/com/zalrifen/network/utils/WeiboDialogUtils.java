/*
 * Builds a loading panel in code, with a spinner and an optional white message on a translucent
 * dark background. It shows the panel right away and returns it for closeDialog.
 */
package com.zalrifen.network.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brisatix.domain.R;

/**
 * 加载框
 */
public class WeiboDialogUtils {

    /**
     * 创建并显示加载框，msg 为空时只显示转圈
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 20 dp to pixels, e.g. density 2.0 gives 40 px of padding on each side.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xcc000000);
        layout.addView(new ProgressBar(context));
        if (StringUtil.objectToStr(msg).length() != 0) {
            TextView textView = new TextView(context);
            textView.setText(msg);
            textView.setTextColor(0xffffffff);
            layout.addView(textView);
        }
        Dialog loadingDialog = new Dialog(context, R.style.dialog);
        loadingDialog.setContentView(layout);
        // Outside taps do not dismiss it, so the caller has to close it through closeDialog.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * 关闭加载框
     */
    public static void closeDialog(Dialog dialog) {
        // A null or already dismissed dialog is skipped, so repeated calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
