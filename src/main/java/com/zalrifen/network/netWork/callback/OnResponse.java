/*
 * Callback that receives a request's integer code with either its result data or the exception;
 * success may throw JSONException.
 */
package com.zalrifen.network.netWork.callback;

import org.json.JSONException;

public interface OnResponse<T> {
    public void success(int code, String msg, T data) throws JSONException;

    public void fail(int code, Exception msg);
}
