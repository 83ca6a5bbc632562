// Stand-in for the Tencent Cloud image SDK (not served with this API by any registry): there is no OCR service to
// call, so namecardDetect answers, in the service's JSON form, that nothing was recognised on any image.
package com.qcloud.image;

import com.qcloud.image.request.NamecardDetectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageClient {
    public ImageClient(String appId, String secretId, String secretKey) {
    }

    /** 每张图一条结果：code 非 0、data 为空，即未识别 */
    public String namecardDetect(NamecardDetectRequest request) {
        JSONArray results = new JSONArray();
        try {
            for (String name : request.getNames()) {
                results.put(new JSONObject().put("code", -1300).put("message", "未识别到名片信息")
                        .put("filename", name).put("data", new JSONArray()));
            }
            return new JSONObject().put("result_list", results).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
