// Stand-in for the Tencent TLS login library (not served by any registry): reads the last user's id and userSig
// that a TLS login kept on the device (SharedPreferences "tls_service"), and answers needLogin. This app logs in
// through its own server, never through TLS, so nothing here saves a login.
package com.tencent.qcloud.tlslibrary.service;

import android.content.Context;
import android.content.SharedPreferences;

public class TLSService {
    private static final TLSService instance = new TLSService();
    private SharedPreferences prefs;

    public static TLSService getInstance() {
        return instance;
    }

    void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("tls_service", Context.MODE_PRIVATE);
    }

    /** 最近登录的用户，没有为 null */
    public String getLastUserIdentifier() {
        return prefs == null ? null : prefs.getString("identifier", null);
    }

    /** 该用户保存的票据，没有为 null */
    public String getUserSig(String identifier) {
        if (identifier == null || !identifier.equals(getLastUserIdentifier())) {
            return null;
        }
        return prefs.getString("userSig", null);
    }

    public boolean needLogin(String identifier) {
        String sig = getUserSig(identifier);
        return sig == null || sig.isEmpty();
    }

    /** 清除该用户的票据，保留“最近登录的用户” */
    public void clearUserSig(String identifier) {
        if (prefs != null && identifier != null && identifier.equals(getLastUserIdentifier())) {
            prefs.edit().remove("userSig").apply();
        }
    }
}
