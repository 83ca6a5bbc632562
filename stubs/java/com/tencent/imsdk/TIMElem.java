// Stand-in for the Tencent IM SDK 3.x (not served by any registry): base of the message elements.
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
