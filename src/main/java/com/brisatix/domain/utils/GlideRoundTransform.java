/*
 * Glide transformation that center-crops to the target size and then rounds the corners with a
 * pixel radius computed once from dp. equals, hashCode and the disk cache key all depend on that
 * radius.
 */
package com.brisatix.domain.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角图片：先居中裁剪，再切 dp 大小的圆角
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.brisatix.domain.utils.GlideRoundTransform";
    private int radius;

    public GlideRoundTransform(Context context, int dp) {
        // Converts dp to px with rounding: density 3 and 5dp give 15.5, truncated to 15; density
        // 2.625 and 4dp give 11.
        this.radius = (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are cut on the final output size, so the radius is not
        // scaled afterwards.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must stay consistent with equals: two instances with the same radius share cached
        // results.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
