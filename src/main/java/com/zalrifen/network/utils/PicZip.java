/*
 * Decodes a bitmap from a stream with the given options and then closes the stream; a decoding
 * exception is logged and the method returns null.
 */
package com.zalrifen.network.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩
 */

public class PicZip extends BitmapFactory {

	public static Bitmap decodeFile(InputStream stream, Options opt) {
		Bitmap bm = null;
		try {

			bm = decodeStream(stream, null, opt);
		} catch (Exception e) {
			Log.e("BitmapFactory", "Unable to decode stream: " + e);
		} finally {
			// The stream is closed whether or not decoding succeeded, and an error while closing
			// is ignored.
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
		}

		return bm;
	}
}
