// Stand-in for the Tencent IM SDK 3.x (not served by any registry): an offline push for a message; doNotify posts it.
package com.tencent.imsdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class TIMOfflinePushNotification {
    private static final String CHANNEL = "tim_offline_push";
    private final TIMMessage message;

    TIMOfflinePushNotification(TIMMessage message) {
        this.message = message;
    }

    /**
     * Always gives ReceiveAndNotify in this stub, because TIMMessage.getRecvFlag returns that
     * fixed value, whereas the Tencent IM SDK reports the receive option actually set for the
     * message's group.
     */
    public TIMGroupReceiveMessageOpt getGroupReceiveMsgOpt() {
        return message.getRecvFlag();
    }

    private String getTitle() {
        return message.getSender();
    }

    /** 文本取文字，自定义取描述，位置取地址描述 */
    private String getContent() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMTextElem) {
                sb.append(((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem) {
                sb.append(((TIMCustomElem) elem).getDesc());
            } else if (elem instanceof TIMLocationElem) {
                sb.append(((TIMLocationElem) elem).getDesc());
            }
        }
        return sb.toString();
    }

    public void doNotify(Context context, int iconId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(iconId).setContentTitle(getTitle()).setContentText(getContent())
                .setWhen(message.timestamp() * 1000).setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        nm.notify(getTitle().hashCode(), builder.build());
    }
}
