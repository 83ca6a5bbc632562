// Stand-in for the Tencent IM SDK 3.x (not served by any registry): log levels (ordinal is what the app saves); the app only uses DEBUG.
package com.tencent.imsdk;

public enum TIMLogLevel {
    DEBUG
}
