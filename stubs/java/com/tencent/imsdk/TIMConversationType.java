// Stand-in for the Tencent IM SDK 3.x (not served by any registry): conversation kinds; this in-process IM only carries C2C.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
