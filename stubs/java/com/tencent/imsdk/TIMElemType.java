// Stand-in for the Tencent IM SDK 3.x (not served by any registry): kinds of message elements.
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Custom, Location
}
