package com.zalrifen.network;

import android.app.Activity;

import com.brisatix.domain.AppTestSupport;
import com.zalrifen.network.netWork.callback.OnResponse;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** BaseNetWorkMoudle's calls reach the server the setting names and hand the answer or the failure back. */
public class NetworkLayerTest extends AppTestSupport {

    private final StringBuilder answers = new StringBuilder();

    private BaseNetWorkMoudle moudle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseNetWorkMoudle moudle = new BaseNetWorkMoudle(activity);
        moudle.setListener(new OnResponse() {
            @Override
            public void success(int requestCode, String url, Object o) throws JSONException {
                answers.append(requestCode).append(':').append(o).append('\n');
            }

            @Override
            public void fail(int requestCode, Exception e) {
                answers.append(requestCode).append(":fail\n");
            }
        });
        return moudle;
    }

    @Test
    public void formAndJsonPostsReachTheSettingsServerWithTheCallersCode() {
        BaseNetWorkMoudle moudle = moudle();
        moudle.getCommPost("api/zql/verifycode.do", Collections.singletonMap("mobile", "13800000077"), 7);
        waitFor("form answer", () -> answers.length() > 0);
        assertTrue(answers.toString(), answers.toString().startsWith("7:{\"res\":\"ok\""));
        assertTrue(server.store().smsCode("13800000077") != null);

        answers.setLength(0);
        String id = server.store().createUser("13800000078").id;
        moudle.getDataBody("http://im.service.example/api2/tim/account/sign.htm?token=" + id,
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"token\":\"" + id + "\"}"), 2);
        waitFor("json answer", () -> answers.length() > 0);
        assertTrue(answers.toString(), answers.toString().startsWith("2:") && answers.toString().contains("\"state\":\"ok\""));
    }

    @Test
    public void anUnreachableServerIsAFailureWithTheCallersCode() {
        BaseNetWorkMoudle moudle = moudle();
        System.setProperty("baike.server", "http://127.0.0.1:1");
        moudle.getCommPost("api/zql/verifycode.do", Collections.singletonMap("mobile", "13800000077"), 5);
        waitFor("failure", () -> answers.length() > 0);
        assertEquals("5:fail\n", answers.toString());
    }
}
