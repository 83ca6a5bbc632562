// Stand-in for the Tencent Cloud image SDK (not served with this API by any registry): a business-card OCR request.
package com.qcloud.image.request;

import java.io.File;

public class NamecardDetectRequest {
    private final String bucketName;
    private final String[] names;
    private final File[] images;
    private final int retImage;

    public NamecardDetectRequest(String bucketName, String[] names, File[] images, int retImage) {
        this.bucketName = bucketName;
        this.names = names;
        this.images = images;
        this.retImage = retImage;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String[] getNames() {
        return names;
    }

    public File[] getImages() {
        return images;
    }

    public int getRetImage() {
        return retImage;
    }
}
