/*
 * Binds a list of chat Message objects to rows of one layout. It sets the own-side bubble
 * background for each known message type and lets the message fill the row through showMessage.
 * Rows are reused through a ViewHolder kept in the view tag. Head paths from setUserAndMeHead are
 * copied into the holder on every bind. A click on the other party's avatar goes to the registered
 * UserHeadViewOnclick.
 */
package com.brisatix.domain.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.ui.CircleImageView;
import com.brisatix.domain.R;
import com.brisatix.domain.model.ImageMessage;
import com.brisatix.domain.model.MapLoactionMessage;
import com.brisatix.domain.model.Message;
import com.brisatix.domain.model.TextMessage;
import com.brisatix.domain.model.UGCMessage;
import com.brisatix.domain.model.VoiceMessage;
import com.brisatix.domain.myBean.CustomEMessage;

import java.util.List;

public class ChatAdapter extends ArrayAdapter<Message> {


    /**
     * Layout inflated for each new row; it must contain every id looked up in getView.
     */
    private int resourceId;

    private final String TAG = "ChatAdapter";

    /**
     * The row and holder from the latest getView call are kept as fields, so they change with
     * every bind.
     */
    private View view;
    private ViewHolder viewHolder;

    private UserHeadViewOnclick userHeadViewOnclick;
    private String leftHeadPath, rightHeadPath;

    public UserHeadViewOnclick getUserHeadViewOnclick() {
        return userHeadViewOnclick;
    }

    public void setUserHeadViewOnclick(UserHeadViewOnclick userHeadViewOnclick) {
        this.userHeadViewOnclick = userHeadViewOnclick;
    }

    public ChatAdapter(Context context, int resource, List<Message> msg) {
        super(context, resource, msg);
        resourceId = resource;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {

        // Returns the id of the most recently bound row view once any row exists; before that, it
        // returns the position.
        return  view != null ? view.getId(): position;
    }


    /**
     * Caches a row's child views so a recycled row skips findViewById. It is public because
     * showMessage on each Message receives it.
     */
    public class ViewHolder {
        public CircleImageView leftAvatar;
        public CircleImageView rightAvatar;
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;
        public ProgressBar sending;
        public ImageView error;
        public TextView sender;
        public TextView rightDesc;
        public TextView systemMessage;

        public String leftHeadPath;
        public String rightHeadPath;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView != null) {
            view = convertView;
            // A recycled row carries the holder attached with setTag when it was first inflated.
            viewHolder = (ViewHolder) view.getTag();
        }else{
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();

            viewHolder.leftMessage = view.findViewById(R.id.leftMessage);
            viewHolder.rightMessage = view.findViewById(R.id.rightMessage);
            viewHolder.leftPanel = view.findViewById(R.id.leftPanel);
            viewHolder.rightPanel = view.findViewById(R.id.rightPanel);
            viewHolder.sending = view.findViewById(R.id.sending);
            viewHolder.error = view.findViewById(R.id.sendError);
            viewHolder.sender = view.findViewById(R.id.sender);
            viewHolder.rightDesc = view.findViewById(R.id.rightDesc);
            viewHolder.systemMessage = view.findViewById(R.id.systemMessage);
            viewHolder.rightAvatar = view.findViewById(R.id.rightAvatar);
            viewHolder.leftAvatar = view.findViewById(R.id.leftAvatar);
            view.setTag(viewHolder);

        }

        // Copied on every bind, so a later setUserAndMeHead reaches recycled rows on their next
        // getView.
        viewHolder.leftHeadPath = leftHeadPath;
        viewHolder.rightHeadPath = rightHeadPath;

        if(position < getCount()) {
            Message data = getItem(position);

            // Reset to VISIBLE first because a recycled row may still be GONE from an earlier
            // UGCMessage.
            viewHolder.rightMessage.setVisibility(View.VISIBLE);

            if(data instanceof TextMessage){
                viewHolder.rightMessage.setBackgroundResource(R.drawable.custommsg_my_qipao);
                data.showMessage(viewHolder,getContext());
            } else if (data instanceof VoiceMessage) {
                viewHolder.rightMessage.setBackgroundResource(R.drawable.custommsg_my_qipao);
                data.showMessage(viewHolder, getContext());
            } else if (data instanceof ImageMessage) {
                viewHolder.rightMessage.setBackgroundResource(R.drawable.custommsg_my_qipao);
                data.showMessage(viewHolder, getContext());
            } else if (data instanceof UGCMessage) {
                // For UGCMessage the own-side bubble is hidden and showMessage is not called.
                viewHolder.rightMessage.setVisibility(View.GONE);
            } else if (data instanceof MapLoactionMessage) {
                viewHolder.rightMessage.setBackgroundResource(R.drawable.custommsg_my_qipao);
                data.showMessage(viewHolder, getContext());
            } else if (data instanceof CustomEMessage) {
                viewHolder.rightMessage.setBackgroundResource(R.drawable.custommsg_my_qipao);
                data.showMessage(viewHolder, getContext());
            }
        }

        //设置对方头像的点击监听
        viewHolder.leftAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userHeadViewOnclick.onUserHeadItem(v, "");
            }
        });

        return view;
    }

    /**
     * @param rightHeadPath 自己的头像
     * @param leftHeadPath  对方头像
     */
    public void setUserAndMeHead(String rightHeadPath, String leftHeadPath) {
        this.leftHeadPath = leftHeadPath;
        this.rightHeadPath = rightHeadPath;
    }


    /**
    *
    *头像的 点击事件
    *
    * */
    public interface UserHeadViewOnclick {
        /**
         * The identifier passed by this adapter is always an empty string.
         */
        void onUserHeadItem(View v,String identifier);
    }

}
