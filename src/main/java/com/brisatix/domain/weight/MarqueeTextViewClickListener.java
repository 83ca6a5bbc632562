/*
 * Callback interface that receives the clicked view together with an integer position.
 */
package com.brisatix.domain.weight;

import android.view.View;

public interface MarqueeTextViewClickListener {
    public void onClick(View v, int position);
}
