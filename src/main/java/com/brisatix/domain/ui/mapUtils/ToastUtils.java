/*
 * Shows a short toast for a string resource id.
 */
package com.brisatix.domain.ui.mapUtils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
