/*
 * Wraps the Tencent IM SDK's shared TIMManager to log the current user in and out through one
 * lazily created instance. Login results go to the Android log and then to whichever listener was
 * registered last, while logout results are only logged.
 */
package com.brisatix.domain.ui.view;

import android.util.Log;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUser;

public class IMLogin {
    public static final String TAG = IMLogin.class.getSimpleName();

    private static IMLogin mInstace = null;

    /**
     * Holds one listener at a time, and each call to setIMLoginListener replaces it.
     */
    IMLoginListener imLoginListener;

    public static IMLogin getInstace(){
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both passed the first check from each building one.
        if(mInstace==null){
            synchronized (IMLogin.class){
                if(mInstace==null){
                    mInstace = new IMLogin();
                }
            }
        }
        return mInstace;

    }

    public void setIMLoginListener(IMLoginListener imLoginListener){
        this.imLoginListener = imLoginListener;
    }


    /**
     * 退出当前用户
     */
    public void imLoginOut(){
        // The outcome of logout is only logged and never reaches imLoginListener.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "IMLogout failure ："+code+" msg "+desc);
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "IMLogout success");
            }
        });
    }
    //登录当前用户
    public  void imLogin(String id, String sig){

        TIMUser user = new TIMUser();
        user.setAccountType("YOUR_ACCOUNT_TYPE");
        user.setAppIdAt3rd("YOUR_SDK_APP_ID");
        user.setIdentifier(id);
        // The SDK reports the result later through this callback, so imLogin returns before either
        // method runs.
        TIMManager.getInstance().login(id, sig, new TIMCallBack() {

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "imLogin onError i："+code+",info:"+desc);
                // With no listener registered, a failed login is only logged.
                if(imLoginListener!=null){
                    imLoginListener.onFailure(code,desc);
                }

            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "imLogin onSuccess");
                if(imLoginListener!=null){
                    imLoginListener.onSuccesss();
                }
            }
        });


    }


    public interface IMLoginListener{
        void onSuccesss();
        void onFailure(int code, String msg);
    }

}
