// Stand-in for the Tencent IM SDK 3.x (not served by any registry): account description; the in-process login needs none of it, so it keeps nothing.
package com.tencent.imsdk;

public class TIMUser {

    public void setAccountType(String accountType) {
    }

    public void setAppIdAt3rd(String appIdAt3rd) {
    }

    public void setIdentifier(String identifier) {
    }
}
