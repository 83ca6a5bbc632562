// Stand-in for the Tencent IM SDK 3.x (not served by any registry): a user's profile as the IM knows it.
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String identifier;
    private final String remark;

    public TIMUserProfile(String identifier, String remark) {
        this.identifier = identifier;
        this.remark = remark;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getRemark() {
        return remark;
    }
}
