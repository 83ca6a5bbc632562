// Stand-in for the Tencent IM SDK 3.x (not served by any registry): log levels (ordinal is what the app saves).
package com.tencent.imsdk;

public enum TIMLogLevel {
    OFF, ERROR, WARN, INFO, DEBUG
}
