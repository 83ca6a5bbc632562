package com.brisatix.domain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.ChatAdapter;
import com.brisatix.domain.model.CustomMessage;
import com.brisatix.domain.model.FriendProfile;
import com.brisatix.domain.model.MapLoactionMessage;
import com.brisatix.domain.model.Message;
import com.brisatix.domain.model.MessageFactory;
import com.brisatix.domain.model.TextMessage;
import com.brisatix.domain.myBean.CustomEMessage;
import com.brisatix.domain.myBean.CustomMsgBean;
import com.brisatix.domain.myBean.MyMapBean;
import com.brisatix.domain.myBean.SendMingPian;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.FriendListActivity;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.SwyqActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.MeProJectActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;

/**
 * 聊天页面（单聊）：消息列表、发文字，以及发名片、项目、商务邀请、位置
 */
public class ChatActivity extends BaseActivity implements Observer, View.OnClickListener, ChatAdapter.UserHeadViewOnclick {

    /**
     * 各选择页面的请求码
     */
    private static final int REQUEST_LOCATION = 600;
    private static final int REQUEST_MINGPIAN = 700;
    private static final int REQUEST_PROJECT = 800;
    private static final int REQUEST_INVITE = 900;
    /**
     * 最多显示的消息条数
     */
    private static final int MESSAGE_COUNT = 200;

    private ListView chatList;
    private EditText chatInput;
    private ChatAdapter adapter;
    private final List<Message> messageList = new ArrayList<>();
    private TIMConversation conversation;
    private String identify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        identify = getIntent().getStringExtra("identify");
        TIMConversationType type = (TIMConversationType) getIntent().getSerializableExtra("type");
        conversation = TIMManager.getInstance().getConversation(type, identify);

        FriendProfile friendProfile = new FriendProfile(new TIMUserProfile(identify, ""));
        ((TextView) findViewById(R.id.chatTitle)).setText(friendProfile.getName());
        chatList = findViewById(R.id.chatList);
        chatInput = findViewById(R.id.chatInput);
        adapter = new ChatAdapter(this, R.layout.item_message, messageList);
        //自己的头像（登录时保存）和对方的头像（好友缓存）
        adapter.setUserAndMeHead(StringUtil.objectToStr(SPUtils.get(this, "headPath", "")), friendProfile.getAvatarUrl());
        adapter.setUserHeadViewOnclick(this);
        chatList.setAdapter(adapter);
        for (int id : new int[]{R.id.chatBack, R.id.chatProfile, R.id.chatSend, R.id.chatCard, R.id.chatPro, R.id.chatInvite, R.id.chatLocation}) {
            findViewById(id).setOnClickListener(this);
        }
        MessageEvent.getInstance().addObserver(this);
        refreshMessages();

        //从好友名片分享过来的，直接发出名片
        String mingpian = getIntent().getStringExtra("mingpian");
        if (StringUtil.objectToStr(mingpian).trim().length() != 0) {
            sendMingPian(mingpian);
        }
    }

    @Override
    protected void onDestroy() {
        MessageEvent.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.chatBack:
                finish();
                break;
            case R.id.chatProfile:
                onUserHeadItem(v, identify);
                break;
            case R.id.chatSend:
                String text = StringUtil.objectToStr(chatInput.getText()).trim();
                if (text.length() != 0) {
                    sendMessage(new TextMessage(text));
                    chatInput.setText("");
                }
                break;
            //选择好友，发其名片
            case R.id.chatCard:
                intent = new Intent(this, FriendListActivity.class);
                intent.putExtra("id", "0");
                intent.putExtra("xz", identify);
                startActivityForResult(intent, REQUEST_MINGPIAN);
                break;
            //选择我的项目（已审核的）
            case R.id.chatPro:
                intent = new Intent(this, MeProJectActivity.class);
                intent.putExtra("ves", "yes");
                startActivityForResult(intent, REQUEST_PROJECT);
                break;
            //给对方发商务邀请
            case R.id.chatInvite:
                intent = new Intent(this, SwyqActivity.class);
                intent.putExtra("friendId", identify);
                startActivityForResult(intent, REQUEST_INVITE);
                break;
            case R.id.chatLocation:
                startActivityForResult(new Intent(this, MapUIActivity.class), REQUEST_LOCATION);
                break;
        }
    }

    /**
     * 点对方头像看资料；资料页返回时会重新打开聊天，所以这里关掉
     */
    @Override
    public void onUserHeadItem(View v, String identifier) {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("charMessage", "yes");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_MINGPIAN:
                sendMingPian(data.getStringExtra("mingpian"));
                break;
            case REQUEST_PROJECT:
                sendCustom("SEND_PRO_ME", data.getStringExtra("projectJson"), "[需求]");
                break;
            case REQUEST_INVITE:
                sendCustom("SEND_INVITE", data.getStringExtra("inviteData"), "[商务邀请]");
                break;
            case REQUEST_LOCATION:
                MyMapBean myMapBean = new MyMapBean();
                myMapBean.setName(data.getStringExtra("name"));
                myMapBean.setAddress(data.getStringExtra("address"));
                myMapBean.setImagePath(data.getStringExtra("picpath"));
                TIMLocationElem elem = new TIMLocationElem();
                elem.setLatitude(data.getDoubleExtra("latitude", 0.0));
                elem.setLongitude(data.getDoubleExtra("longitude", 0.0));
                elem.setDesc(gson.toJson(myMapBean));
                TIMMessage message = new TIMMessage();
                message.addElement(elem);
                sendMessage(new MapLoactionMessage(message));
                break;
        }
    }

    /**
     * 发名片，附言另发一条文字
     */
    private void sendMingPian(String mingpian) {
        sendCustom("SEND_CARD_MESSAGE", mingpian, "[名片消息]");
        SendMingPian sendMingPian = gson.fromJson(mingpian, SendMingPian.class);
        if (StringUtil.objectToStr(sendMingPian.getMessageFriend()).trim().length() != 0) {
            sendMessage(new TextMessage(sendMingPian.getMessageFriend()));
        }
    }

    private void sendCustom(String ext, String data, String desc) {
        CustomMsgBean customMsgBean = new CustomMsgBean();
        customMsgBean.setExt(ext);
        customMsgBean.setData(data);
        customMsgBean.setDesc(desc);
        sendMessage(new CustomEMessage(customMsgBean));
    }

    /**
     * 先显示在列表里（发送中），发完刷新；失败的留在列表里显示失败
     */
    private void sendMessage(Message message) {
        messageList.add(message);
        adapter.notifyDataSetChanged();
        conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                StringUtil.myToast(ChatActivity.this, "发送失败：" + desc);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                refreshMessages();
            }
        });
    }

    /**
     * 从会话里重新取消息，旧的在上，并标为已读
     */
    private void refreshMessages() {
        List<TIMMessage> timMessages = conversation.getLastMsgs(MESSAGE_COUNT);
        messageList.clear();
        TIMMessage last = null;
        for (int i = timMessages.size() - 1; i >= 0; i--) {
            Message message = MessageFactory.getMessage(timMessages.get(i));
            //输入状态之类的消息不显示
            if (message == null || message instanceof CustomMessage) {
                continue;
            }
            message.setHasTime(last);
            last = timMessages.get(i);
            messageList.add(message);
        }
        adapter.notifyDataSetChanged();
        chatList.setSelection(messageList.size() - 1);
        conversation.setReadMessage();
    }

    /**
     * 有新消息到来：是这个会话的就刷新
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof TIMMessage && identify.equals(((TIMMessage) data).getConversation().getPeer())) {
            refreshMessages();
        }
    }

    @Override
    public void success(int code, String msg, Object data) throws JSONException {

    }

    @Override
    public void fail(int code, Exception msg) {

    }
}
