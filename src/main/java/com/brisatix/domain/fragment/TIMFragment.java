/*
 * Shows the IM conversation list from TIMManager in a ListView. It reloads the list when created,
 * on resume, on every MessageEvent notification and on three EventBus event codes. refresh refills
 * the shared conversations list in place and toggles the empty hint, and both the inner adapter
 * and the item-click handler read that same list by position. Registration with MessageEvent and
 * EventBus happens in onCreateView and is undone in onDestroyView, so the two must stay paired or
 * a destroyed view would keep receiving refresh calls.
 */
package com.brisatix.domain.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.model.FriendProfile;
import com.brisatix.domain.model.Message;
import com.brisatix.domain.model.MessageFactory;
import com.brisatix.domain.ui.ChatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天：会话列表，最新的在上
 */
public class TIMFragment extends Fragment implements Observer {

    /**
     * 消息助手的id
     */
    private static final String XXZS_ID = "0000000001";

    private View inflate;
    private TextView timEmpty;
    /**
     * Final and only cleared and refilled, so the adapter and the click handler always see the
     * same object.
     */
    private final List<TIMConversation> conversations = new ArrayList<>();
    /**
     * Created before any registration, so an early event or notification never reaches refresh
     * with a null adapter.
     */
    private ConversationAdpater adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_tim, container, false);
        timEmpty = inflate.findViewById(R.id.timEmpty);
        ListView timList = inflate.findViewById(R.id.timList);
        adapter = new ConversationAdpater();
        timList.setAdapter(adapter);
        timList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // The clicked row index picks the conversation, which lines up with the adapter
                // because both read the same list.
                intent.putExtra("identify", conversations.get(position).getPeer());
                // The peer id is sent to ChatActivity with the C2C conversation type.
                intent.putExtra("type", TIMConversationType.C2C);
                startActivity(intent);
            }
        });
        // MessageEvent calls update on this fragment for each new message.
        MessageEvent.getInstance().addObserver(this);
        // EventBus throws if the same subscriber is registered twice, so this relies on
        // onDestroyView unregistering before the view is created again.
        EventBus.getDefault().register(this);
        // First load, so the list is filled before the view is returned.
        refresh();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up changes made while the fragment was hidden. On first display this follows the
        // load in onCreateView, so the list is loaded twice.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MessageEvent.getInstance().deleteObserver(this);
        // The counterpart of the registrations in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 有新消息到来
     */
    @Override
    public void update(Observable observable, Object data) {
        // The notification payload is ignored; any message triggers a full reload.
        refresh();
    }

    /**
     * Add：加了好友（名字头像可能变了）；delTim：删了好友 id，去掉和他的会话；jr：看过新朋友，消息助手标为已读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainActivity.MessageEventUtil event) {
        // Codes are compared ignoring case.
        String res = StringUtil.objectToStr(event.res);
        // Example: "delTim" with id 42 deletes the C2C conversation with peer 42, then reloads.
        // "jr" marks the assistant's conversation read, then reloads. "Add" only reloads, and any
        // other code returns with no reload.
        if (res.equalsIgnoreCase("delTim")) {
            TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, event.id);
        } else if (res.equalsIgnoreCase("jr")) {
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, XXZS_ID).setReadMessage();
        } else if (!res.equalsIgnoreCase("Add")) {
            return;
        }
        refresh();
    }

    private void refresh() {
        // Clearing and refilling keeps the same list object that the adapter reads.
        conversations.clear();
        //有消息的会话，最新的在前
        conversations.addAll(TIMManager.getInstance().getConversationList());
        // The empty hint shows exactly when there are no conversations.
        timEmpty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    class ConversationAdpater extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
            }
            TIMConversation conversation = conversations.get(position);
            // Assumes every listed conversation has at least one message; an empty result would
            // throw at get(0).
            TIMMessage last = conversation.getLastMsgs(1).get(0);
            //名字和头像取本地好友缓存
            FriendProfile friendProfile = new FriendProfile(new TIMUserProfile(conversation.getPeer(), ""));
            ImageView convHead = convertView.findViewById(R.id.convHead);
            // A null avatar URL falls back to the default head image. Setting it explicitly also
            // replaces the image a recycled row showed before.
            if (friendProfile.getAvatarUrl() != null) {
                Glide.with(TIMFragment.this).load(friendProfile.getAvatarUrl()).into(convHead);
            } else {
                convHead.setImageResource(R.drawable.head_other);
            }
            ((TextView) convertView.findViewById(R.id.convName)).setText(friendProfile.getName());
            Message message = MessageFactory.getMessage(last);
            ((TextView) convertView.findViewById(R.id.convLastMsg)).setText(message == null ? "" : message.getSummary());
            ((TextView) convertView.findViewById(R.id.convTime)).setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(last.timestamp() * 1000)));
            TextView convUnread = convertView.findViewById(R.id.convUnread);
            long unread = conversation.getUnreadMessageNum();
            // Unread counts: 0 hides the badge, 5 shows "5", and 150 shows "99+".
            convUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            convUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            return convertView;
        }
    }
}
