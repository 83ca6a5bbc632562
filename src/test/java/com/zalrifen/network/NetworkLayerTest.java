/*
 * Checks that a POST through BaseNetWorkMoudle, made with the baike.server property pointing at
 * port 1 of the loopback address, reaches the listener's fail callback with request code 5. Each
 * callback appends a "code:result" line to a shared StringBuilder, which the test polls and then
 * compares whole.
 */
package com.zalrifen.network;

import android.app.Activity;

import com.brisatix.domain.AppTestSupport;
import com.zalrifen.network.netWork.callback.OnResponse;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** BaseNetWorkMoudle hands a failed call back to the caller with the caller's code. */
public class NetworkLayerTest extends AppTestSupport {

    @Test
    public void anUnreachableServerIsAFailureWithTheCallersCode() {
        final StringBuilder answers = new StringBuilder();
        BaseNetWorkMoudle moudle = new BaseNetWorkMoudle(Robolectric.buildActivity(Activity.class).setup().get());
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
        System.setProperty("baike.server", "http://127.0.0.1:1");
        moudle.getCommPost("api/zql/verifycode.do", Collections.singletonMap("mobile", "13800000077"), 5);
        // The answer may come later than getCommPost's return, so the test waits until the record
        // is non-empty rather than asserting at once.
        waitFor("failure", () -> answers.length() > 0);
        // Comparing the whole string also proves that success never fired and that fail fired just
        // once, since either would add another line.
        assertEquals("5:fail\n", answers.toString());
    }
}
