/*
 * Turns incoming chat messages into a single system notification while the app is in the
 * background. Creating the eager singleton registers it with MessageEvent, so loading the class is
 * enough to start receiving messages. update() filters for TIMMessage payloads and hands them to
 * PushNotify. PushNotify drops unwanted messages, resolves a display name for the sender and posts
 * the notification. The static pushNum badge count is shared across calls until resetPushNum()
 * clears it, and reset() removes the posted notification.
 */
package com.brisatix.domain.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Dao.UserFriendInfo;
import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.model.CustomMessage;
import com.brisatix.domain.model.Message;
import com.brisatix.domain.model.MessageFactory;
import com.brisatix.domain.myBean.CustomEMessage;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class PushUtil implements Observer {

    private static final String TAG = PushUtil.class.getSimpleName();
    /**
     * Created with the application context. PushNotify re-creates it if it is ever null.
     */
    UserInfoDao userInfoDao =new UserInfoDao(MyApplication.getContext());
    /**
     * Static, so the count keeps growing across messages. Each posted notification pre-increments
     * it: after three background messages the badge shows 3.
     */
    private static int pushNum = 0;
    /**
     * Fixed id, so each new notification replaces the previous one instead of stacking, and
     * reset() can cancel it by the same id.
     */
    private final int pushId = 1;
    /**
     * Built during class initialisation. Its constructor subscribes to MessageEvent, so there is
     * exactly one observer.
     */
    private static PushUtil instance = new PushUtil();


    private PushUtil(){
        MessageEvent.getInstance().addObserver(this);
    }

    public static PushUtil getInstance(){
        return instance;
    }

    /**
     * 发送push通知
     */
    private void PushNotify(TIMMessage msg){
        if(msg != null) {
            // Nothing is posted while the app is in the foreground. Only Group and C2C
            // conversations get past the next check.
            if(!Foreground.get().isForeground()){
                if (msg.getConversation().getType() == TIMConversationType.Group
                        || msg.getConversation().getType() == TIMConversationType.C2C) {
                    // Messages sent by this user and groups set to receive without notifying are
                    // skipped.
                    if (msg.isSelf()) return;
                    if(msg.getRecvFlag() == TIMGroupReceiveMessageOpt.ReceiveNotNotify) return;
                    //自定义消息不提示
                    if (MessageFactory.getMessage(msg) instanceof CustomMessage) return;
                    String contentStr;
                    Message message = MessageFactory.getMessage(msg);
                    if(message == null) return;
                    // Only messages that are not CustomEMessage reach the notification code. For
                    // the rest, nothing is posted.
                    if(!(message instanceof CustomEMessage)) {
                        //发送人
                        String senderStr = message.getSender();
                        // Only sender ids longer than 15 characters after trimming are looked up.
                        // A 10-character id is used as the title unchanged. A 20-character id is
                        // replaced by the stored alias, or by the nick when the alias is blank.
                        if (StringUtil.objectToStr(message.getSender()).trim().length() > 15) {
                            String netsenderStr = senderStr;
                            if (userInfoDao != null) {

                                UserFriendInfo userFriendInfo = userInfoDao.query(netsenderStr);
                                if (userFriendInfo != null) {
                                    if (StringUtil.objectToStr(userFriendInfo.getAlias()).trim().length() == 0) {

                                        senderStr = userFriendInfo.getNick();

                                    } else {
                                        senderStr = userFriendInfo.getAlias();
                                    }
                                }else{
                                    // When the lookup finds no stored friend, a generic "new
                                    // message" title is used instead of the raw id.
                                    senderStr = "新的消息";
                                }

                            } else {
                                // Same lookup with a freshly created DAO. Here a failed lookup
                                // leaves the raw sender id as the title.
                                userInfoDao = new UserInfoDao(MyApplication.getContext());
                                UserFriendInfo userFriendInfo = userInfoDao.query(netsenderStr);
                                if (userFriendInfo != null) {
                                    if (StringUtil.objectToStr(userFriendInfo.getAlias()).trim().length() == 0) {

                                        senderStr = userFriendInfo.getNick();

                                    } else {
                                        senderStr = userFriendInfo.getAlias();
                                    }
                                }

                            }
                        }

                        //消息内容
                        contentStr = message.getSummary();
                        Log.d(TAG, "recv msg " + contentStr);
                        NotificationManager mNotificationManager = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MyApplication.getContext());
                        Intent notificationIntent = new Intent(MyApplication.getContext(), MainActivity.class);
                        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward
                        // instead of opening another copy on the stack.
                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // Request code 0 and no flags, so each notification points at the same
                        // PendingIntent.
                        PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getContext(), 0, notificationIntent, 0);
                        mBuilder.setContentTitle(senderStr)//设置通知栏标题
                                .setContentText(contentStr)
                                .setContentIntent(pendingIntent)
                                .setNumber(++pushNum) //设置通知集合的数量
                                .setTicker(senderStr+":"+contentStr) //通知首次出现在通知栏，带上升动画效果的
                                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                                .setDefaults(Notification.DEFAULT_ALL) //使用默认的声音、灯光与振动
                                .setSmallIcon(R.mipmap.ic_launcher);//设置通知小ICON
                        Notification notify = mBuilder.build();
                        // The auto-cancel flag is OR-ed in after build(), so the notification is
                        // removed when tapped.
                        notify.flags |= Notification.FLAG_AUTO_CANCEL; //点击通知后通知消失
                        mNotificationManager.notify(pushId, notify);
                    }


                }
            }

        }
    }

    /**
     * 重置消息角标个数
     */
    public static void resetPushNum(){
        // Static, so it can be called without the instance. Only the badge counter changes; the
        // posted notification stays.
        pushNum = 0;
    }

    /**
     * 清除通知
     */
    public void reset(){
        ((NotificationManager)MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(pushId);
    }

    @Override
    public void update(Observable observable, Object data) {
        //有新消息到来，发送通知
        if(observable instanceof MessageEvent){
            // Only TIMMessage payloads from MessageEvent trigger a notification. Other observables
            // or payload types are ignored.
            if(data instanceof  TIMMessage){
                TIMMessage msg = (TIMMessage) data;
                if(msg != null) {
                    PushNotify(msg);
                }
            }
        }
    }


    /**
     * Every element is cast to TIMCustomElem, so the list must hold only custom elements or a
     * ClassCastException is thrown. For each element, the ext bytes are appended, then "ZQL@"
     * followed by the data bytes. For two elements this gives ext1, ZQL@data1, ext2, ZQL@data2 in
     * that order. An empty list yields an empty builder.
     */
    public static SpannableStringBuilder getExtString(List<TIMElem> elems){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for(int i=0;i<elems.size();++i){
            TIMCustomElem elem = (TIMCustomElem) elems.get(i);
            // new String(byte[]) decodes with the platform default charset.
            String strExt =  new String(elem.getExt());
            spannableStringBuilder.append(strExt);


            byte[] bt = elem.getData();
            String strData =  new String(bt);
            spannableStringBuilder.append("ZQL@"+strData);
        }
        return  spannableStringBuilder;
    }

}
