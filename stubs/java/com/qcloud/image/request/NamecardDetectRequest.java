// Stand-in for the Tencent Cloud image SDK (not served with this API by any registry): a business-card OCR request.
package com.qcloud.image.request;

import java.io.File;

public class NamecardDetectRequest {
    private final String[] names;

    public NamecardDetectRequest(String bucketName, String[] names, File[] images, int retImage) {
        this.names = names;
    }

    public String[] getNames() {
        return names;
    }
}
