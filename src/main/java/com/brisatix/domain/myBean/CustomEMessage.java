/*
 * Wraps a Tencent IM message made of custom elements. It either builds an outgoing one, a typing
 * status or the data, desc and ext of a CustomMsgBean, or renders a received one into a chat
 * bubble. showMessage and getSummary share one dispatch: getExtString joins the ext bytes of all
 * elements into a tag, which is compared case-insensitively against a fixed set of names. For a
 * matching tag, showMessage joins the data bytes with getDataString, parses that JSON with Gson
 * into a bean, inflates a layout, adds it to the bubble view and wires taps to an activity. Every
 * element must be a TIMCustomElem, because both helpers cast each one without checking.
 */
package com.brisatix.domain.myBean;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.ChatAdapter;
import com.brisatix.domain.model.Message;
import com.brisatix.domain.ui.ProfileActivity;
import com.brisatix.domain.ui.VideoActivity;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.SwyqActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.FaBuZhaoShangActivity;
import com.brisatix.domain.utils.ProJectUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收消息的自定义消息设置
 */
public class CustomEMessage extends Message {

    private ByBurgCustomBean bean;
    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own simple
     * name.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Value written as userAction into the typing-status JSON by the Type constructor, and the
     * value parse compares against.
     */
    private final int TYPE_TYPING = 0x000e;
    /**
     * 输入类型status
     */
    private Type type;
    /**
     * 输入类型
     */
    private String data;
    /**
     * 文本 描述
     */
    private String desc;

    /**
     * type of custom chat message
     */
    public enum Type {
        /**
         * 正在输入
         */
        TYPING,
        /**
         * invalid message ,filter it
         */
        INVALID
    }

    /**
     * 初始化消息类型
     */
    private int typeMessage = 0;

    /**
     * Wraps a message received from the SDK without reading it, so type, data and desc stay null
     * until they are set.
     */
    public CustomEMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Builds an outgoing status message with one custom element. For TYPING the element carries
     * JSON holding userAction and the "EIMAMSG_InputStatus_Ing" actionParam. For INVALID the
     * switch matches nothing, data stays the empty string and the element carries zero bytes. A
     * JSONException is only logged, and the element is still added with empty data.
     */
    public CustomEMessage(Type type) {
        message = new TIMMessage();
        String data = "";
        JSONObject dataJson = new JSONObject();
        try {
            switch (type) {
                case TYPING:
                    dataJson.put("userAction", TYPE_TYPING);
                    dataJson.put("actionParam", "EIMAMSG_InputStatus_Ing");
                    data = dataJson.toString();
                    break;
            }
        } catch (JSONException e) {
            Log.e(TAG, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        // getBytes with no charset uses the platform default encoding, which on Android is UTF-8.
        elem.setData(data.getBytes());

        //将elem添加到消息
        message.addElement(elem);
    }

    //继承自 Message 类,表示扩展自定义消息
    public CustomEMessage(CustomMsgBean customMsgBean) {
        // Copies data, desc and ext from the bean into one custom element. The ext text becomes
        // the tag that showMessage and getSummary dispatch on, so an ext of "SEND_INVITE" renders
        // as an invite card. getData and getExt must be non-null because getBytes is called on
        // them.
        typeMessage = 0;
        //创建消息对象
        message = new TIMMessage();
        /**
         * 创建自定义消息的元素CustomElem
         */
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(customMsgBean.getData().getBytes());
        elem.setDesc(customMsgBean.getDesc());
        elem.setExt(customMsgBean.getExt().getBytes());
        //将elem添加到消息
        int result = message.addElement(elem);
        // A nonzero result from addElement is treated as a failure and only logged, which leaves
        // the message without its content element.
        if (result != 0) {
            Log.d("ChatActivity -->", "addElement failed");
            return;
        }
    }

    /**
     * type is set only through setType or parse; no constructor assigns it, so a freshly built
     * instance returns null here.
     */
    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    private void parse(byte[] data) {
        type = Type.INVALID;
        try {
            String str = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(str);
            int userAction = jsonObj.getInt("userAction");
            if (userAction == TYPE_TYPING) {
                type = Type.TYPING;
                this.data = jsonObj.getString("actionParam");
                if (this.data.equals("EIMAMSG_InputStatus_End")) {
                    type = Type.INVALID;
                }
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "parse json error");
        }
    }

    /**
     * Resets the holder and picks the bubble background by sender, then stops early for revoked
     * messages. Otherwise it renders the content for the message's ext tag and finally calls
     * showStatus. Tags match ignoring case, so an ext of "send_invite" takes the SEND_INVITE
     * branch.
     */
    @Override
    public void showMessage(final ChatAdapter.ViewHolder viewHolder, final Context context) {
        Gson gson = new Gson();
        clearView(viewHolder);
        if (message.isSelf()) {
            viewHolder.rightMessage.setBackgroundResource(R.drawable.custommsg_my_qipao);
        } else {
            viewHolder.leftMessage.setBackgroundResource(R.drawable.bg_bubble_other_while_gray);
        }
        // When checkRevoke returns true the method returns here, so no custom content is added and
        // showStatus is not called.
        if (checkRevoke(viewHolder)) {
            return;
        }
        StringUtil.objectToStr(SPUtils.get(context, "loginId", ""));
        StringUtil.objectToStr(SPUtils.get(context, "accessToken", ""));
        List<TIMElem> elemsext = new ArrayList<>();
        // The tag is the concatenation of the ext text of all elements. One element tagged
        // "SEND_CARD_MESSAGE" yields that tag. Two elements tagged that way yield
        // "SEND_CARD_MESSAGESEND_CARD_MESSAGE", which matches no branch and only gets the status.
        for (int i = 0; i < message.getElementCount(); i++) {
            elemsext.add(message.getElement(i));
        }
        SpannableStringBuilder sb = getExtString(elemsext);
        if (sb.toString().equalsIgnoreCase("DOCTOR_VIDEO")) {
            List<TIMElem> data = new ArrayList<>();
            for (int i = 0; i < message.getElementCount(); i++) {
                data.add(message.getElement(i));
            }
            SpannableStringBuilder dataSb = getDataString(data);
            try {
                // Video payload: Glide loads the cover URL into the thumbnail, and tapping the
                // thumbnail opens VideoActivity with the video URL under the "path" extra.
                final VideoCustomBean videoCustomBean = gson.fromJson(dataSb.toString(), VideoCustomBean.class);
                System.out.println("----->" + dataSb.toString());
                if (dataSb.toString() != null && !dataSb.toString().equals("")) {
                    View view = View.inflate(context, R.layout.video_custom_msg, null);
                    ImageView videocover_img = view.findViewById(R.id.videocover_img);
                    Glide.with(context).load(videoCustomBean.getVideo_logo_url()).into(videocover_img);
                    // The listener captures videoCustomBean, so the URL used at tap time is the
                    // one parsed when this bubble was drawn.
                    videocover_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, VideoActivity.class);
                            String video_url = videoCustomBean.getVideo_url();
                            System.out.println(video_url);
                            intent.putExtra("path", videoCustomBean.getVideo_url());
                            context.startActivity(intent);
                        }
                    });
                    getBubbleView(viewHolder).addView(view);
                }
            } catch (JsonSyntaxException e) {

            }
        } else if (sb.toString().equalsIgnoreCase("NOTIFY_SIMPLE_TEXT")) {
            List<TIMElem> data = new ArrayList<>();
            for (int i = 0; i < message.getElementCount(); i++) {
                data.add(message.getElement(i));
            }
            SpannableStringBuilder descSb = getDataString(data);
            try {
                // Plain-text notice: only text_desc of the parsed XXZSBean is shown, in a TextView
                // created from the application context at 18sp.
                XXZSBean bean = gson.fromJson(descSb.toString(), XXZSBean.class);
                TextView tv = new TextView(MyApplication.getContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // Uses white text on the sender's own bubbles and black on others', to go with the
                // two backgrounds chosen at the top.
                tv.setTextColor(MyApplication.getContext().getResources().getColor(isSelf() ? R.color.white : R.color.black));
                tv.setText(bean.getText_desc());
                getBubbleView(viewHolder).addView(tv);
            } catch (JsonSyntaxException e) {

            }
        } else if (sb.toString().equalsIgnoreCase("SEND_CARD_MESSAGE")) {
            List<TIMElem> data = new ArrayList<>();
            for (int i = 0; i < message.getElementCount(); i++) {
                data.add(message.getElement(i));
            }
            SpannableStringBuilder descSb = getDataString(data);
            try {
                // Business-card payload: the avatar path goes through ProJectUtils.getImagePathURL
                // before Glide loads it, and every displayed text passes through
                // StringUtil.objectToStr first.
                final SendMingPian sendMingPian = gson.fromJson(descSb.toString(), SendMingPian.class);
                //自定义的布局
                View view = View.inflate(context, R.layout.item_custom_mp, null);
                ImageView userImageHead = view.findViewById(R.id.userImageHead);
                TextView userName = view.findViewById(R.id.userName);
                TextView myUserTitle = view.findViewById(R.id.myUserTitle);
                LinearLayout mpLL = view.findViewById(R.id.mpLL);
                TextView userPostion = view.findViewById(R.id.userPostion);
                String imagePathURL = ProJectUtils.getImagePathURL(StringUtil.objectToStr(sendMingPian.getBUserHead()));
                Glide.with(context).load(StringUtil.objectToStr(imagePathURL)).into(userImageHead);
                userName.setText(StringUtil.objectToStr(sendMingPian.getDwname()));
                userPostion.setText(StringUtil.objectToStr(sendMingPian.getPostion()));
                // The title is the card owner's BUserName followed by "的名片", so a name X gives
                // "X的名片".
                myUserTitle.setText(StringUtil.objectToStr(sendMingPian.getBUserName()) + "的名片");
                // Tapping opens ProfileActivity with the card's BId under "identify" and the fixed
                // value "yes" under "myMessgae".
                mpLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProfileActivity.class);
                        intent.putExtra("identify", sendMingPian.getBId());
                        intent.putExtra("myMessgae", "yes");
                        context.startActivity(intent);
                    }
                });
                getBubbleView(viewHolder).addView(view);
            } catch (JsonSyntaxException e) {

            }
        } else if (sb.toString().equalsIgnoreCase("SEND_PRO_ME")) {
            List<TIMElem> data = new ArrayList<>();
            for (int i = 0; i < message.getElementCount(); i++) {
                data.add(message.getElement(i));
            }
            SpannableStringBuilder descSb = getDataString(data);
            try {
                // Project payload: the joined data text goes through objectToStr before Gson
                // parses it into ProjectBean.InvestListBean.
                final ProjectBean.InvestListBean investListBean = gson.fromJson(StringUtil.objectToStr(descSb.toString()), ProjectBean.InvestListBean.class);
                //自定义的布局
                View view = View.inflate(context, R.layout.item_custom_mypro, null);
                TextView myTitle = view.findViewById(R.id.myTitle);
                ImageView tzImg = view.findViewById(R.id.tzImg);
                TextView titlesmit = view.findViewById(R.id.titlesmit);
                ImageView userImageHead = view.findViewById(R.id.userImageHead);
                TextView myMessagePro = view.findViewById(R.id.myMessagePro);
                LinearLayout myProject = view.findViewById(R.id.myProject);
                // A mode name of "招商" selects the 招商需求 titles and its two icons; any other value
                // gets the 投资需求 titles and icons.
                if (StringUtil.objectToStr(investListBean.getMode_name()).equalsIgnoreCase("招商")) {
                    myTitle.setText("招商需求");
                    titlesmit.setText("招商需求");
                    tzImg.setBackground(context.getResources().getDrawable(R.drawable.icon_qiandai));
                    userImageHead.setBackground(context.getResources().getDrawable(R.drawable.icon_zhaoshang_ec));
                } else {
                    myTitle.setText("投资需求");
                    titlesmit.setText("投资需求");
                    tzImg.setBackground(context.getResources().getDrawable(R.drawable.icon_touzi2));
                    userImageHead.setBackground(context.getResources().getDrawable(R.drawable.icon_touzi_ec));
                }
                // Reads as province-city-area followed by the first industry name, which is left
                // out when getIndustry_names() is missing or empty.
                myMessagePro.setText("这里是" + investListBean.getProvince_name() + "-" + investListBean.getCity_name() + "-" + investListBean.getArea_name() +
                        (investListBean.getIndustry_names() == null || investListBean.getIndustry_names().isEmpty() ? "" : investListBean.getIndustry_names().get(0).getName()) + "行业的" + investListBean.getName() + "项目正在寻求合作");
                myProject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FaBuZhaoShangActivity.class);
                        // Here the mode name is trimmed before comparing. It is sent as titleName
                        // "1" for 招商 and "2" otherwise, with the project id under "myBundle" and
                        // "yes" under "mySelect".
                        String modeName = StringUtil.objectToStr(investListBean.getMode_name()).trim();
                        if (modeName.equalsIgnoreCase("招商")) {
                            intent.putExtra("titleName", "1");
                        } else {
                            intent.putExtra("titleName", "2");
                        }
                        intent.putExtra("myBundle", investListBean.getId());
                        intent.putExtra("mySelect", "yes");
                        context.startActivity(intent);
                    }
                });
                getBubbleView(viewHolder).addView(view);
            } catch (JsonSyntaxException e) {

            }
        } else if (sb.toString().equalsIgnoreCase("SEND_INVITE")) {
            List<TIMElem> data = new ArrayList<>();
            for (int i = 0; i < message.getElementCount(); i++) {
                data.add(message.getElement(i));
            }
            SpannableStringBuilder descSb = getDataString(data);
            // The invite layout is inflated before the try, but it is added to the bubble only
            // after the payload parses.
            final View view = View.inflate(context, R.layout.item_swyq, null);
            try {
                final FriendSWYQ friendSWYQ = gson.fromJson(StringUtil.objectToStr(descSb.toString()), FriendSWYQ.class);
                TextView textUserName = view.findViewById(R.id.textUserName);
                TextView userTime = view.findViewById(R.id.userTime);
                TextView userAddress = view.findViewById(R.id.userAddress);
                LinearLayout myLLSWYQ = view.findViewById(R.id.myLLSWYQ);
                // Shows the sender name followed by "给您发的商务邀请", then the invite time and address.
                // Tapping opens SwyqActivity with the invite id under "messageInfo".
                textUserName.setText(friendSWYQ.getUserName() + "给您发的商务邀请");
                userTime.setText(friendSWYQ.getInviteTime());
                userAddress.setText(friendSWYQ.getAddressName());
                myLLSWYQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SwyqActivity.class);
                        intent.putExtra("messageInfo", friendSWYQ.getId());
                        context.startActivity(intent);
                    }
                });
                getBubbleView(viewHolder).addView(view);
            } catch (JsonSyntaxException e) {

            }
        }
        // Status is shown for every tag except NOTIFY_FRIEND_SAVE, including tags that no branch
        // above handles.
        if (!sb.toString().equalsIgnoreCase("NOTIFY_FRIEND_SAVE")) {
            showStatus(viewHolder);
        }
    }


    /**
     * Casts each element to TIMCustomElem and appends its ext bytes decoded with the default
     * charset. An empty list yields an empty builder, which matches no tag.
     */
    public static SpannableStringBuilder getExtString(List<TIMElem> elems) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < elems.size(); i++) {
            TIMCustomElem textElem = (TIMCustomElem) elems.get(i);
            String str = new String(textElem.getExt());
            stringBuilder.append(str);
        }
        return stringBuilder;
    }

    /**
     * Works like getExtString but reads each element's data bytes, so a payload spread over
     * several elements is joined into one JSON string in element order.
     */
    public static SpannableStringBuilder getDataString(List<TIMElem> elems) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < elems.size(); i++) {
            TIMCustomElem textElem = (TIMCustomElem) elems.get(i);
            String str = new String(textElem.getData());
            stringBuilder.append(str);
        }
        return stringBuilder;
    }

    /**
     * Short conversation-list label for the same tags showMessage handles; for example
     * "SEND_PRO_ME" gives "[需求]". Any other tag, including NOTIFY_FRIEND_SAVE, gives the empty
     * string.
     */
    @Override
    public String getSummary() {
        List<TIMElem> elemsext = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); i++) {
            elemsext.add(message.getElement(i));
        }
        SpannableStringBuilder sb = getExtString(elemsext);
        if (sb.toString().equalsIgnoreCase("DOCTOR_VIDEO")) {
            return "[小视频]";
        } else if (sb.toString().equalsIgnoreCase("NOTIFY_SIMPLE_TEXT")) {
            return "[您有了新的消息]";
        } else if (sb.toString().equalsIgnoreCase("SEND_CARD_MESSAGE")) {
            return "[名片消息}";
        } else if (sb.toString().equalsIgnoreCase("SEND_PRO_ME")) {
            return "[需求]";
        } else if (sb.toString().equalsIgnoreCase("SEND_INVITE")) {
            return "[商务邀请]";
        }
        return "";
    }

    /**
     * Payload of a NOTIFY_SIMPLE_TEXT message. showMessage fills it with a default Gson, which
     * matches JSON keys to these exact field names, and displays only text_desc.
     */
    class XXZSBean {
        private String user_id;
        private String system_id;
        private String text_desc;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getSystem_id() {
            return system_id;
        }

        public void setSystem_id(String system_id) {
            this.system_id = system_id;
        }

        public String getText_desc() {
            return text_desc;
        }

        public void setText_desc(String text_desc) {
            this.text_desc = text_desc;
        }
    }

    /**
     * Left empty, so saving a custom message does nothing.
     */
    @Override
    public void save() {

    }

    /**
     * Joins the desc string of each element rather than its bytes; like the other helpers, it
     * casts every element to TIMCustomElem.
     */
    public static SpannableStringBuilder getDescString(List<TIMElem> elems) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < elems.size(); i++) {
            TIMCustomElem textElem = (TIMCustomElem) elems.get(i);
            stringBuilder.append(textElem.getDesc());
        }
        return stringBuilder;
    }

}
