/*
 * Lists FriendNotifyBaen.DatasBean entries. Each row shows an avatar, a nickname and a digest
 * message, then either the isAdd label or the selectFriend control, depending on whether the entry
 * is verified. Clicks on selectFriend are forwarded with the row index to the onItemChlideClick
 * set through setOnItemChlideClick; the adapter itself changes nothing on click.
 */
package com.brisatix.domain.adapters.myAppAdpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.FriendNotifyBaen;
import com.brisatix.domain.utils.ProJectUtils;

import java.util.List;

public class NewFriendAdpater extends BaseAdapter {
    Context context;
    List<FriendNotifyBaen.DatasBean> datasBeans;

    public NewFriendAdpater(Context context, List<FriendNotifyBaen.DatasBean> datasBeans) {
        this.context=context;
        this.datasBeans=datasBeans;
    }

    @Override
    public int getCount() {
        return datasBeans == null ? 0 : datasBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return datasBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * position is the row index from getView and view is the clicked selectFriend view.
     */
    public interface onItemChlideClick{
        void onItemClickListent(int position,View view);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // a fresh row view is inflated every time, recycled views are not reused
        if(true){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.friend_new_me,null);
            viewHolder.userHeadView= convertView.findViewById(R.id.userHeadView);
            viewHolder.userName= convertView.findViewById(R.id.userName);
            viewHolder.userMessage= convertView.findViewById(R.id.userMessage);
            viewHolder.isAdd= convertView.findViewById(R.id.isAdd);
            viewHolder.selectFriend= convertView.findViewById(R.id.selectFriend);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder= (ViewHolder) convertView.getTag();
        }

        // Loads the avatar from the URL that ProJectUtils.getImagePathURL builds from the face
        // field, with no transform applied.
        Glide.with(context)
                .load(ProJectUtils.getImagePathURL(datasBeans.get(position).getFace()))
                .into(viewHolder.userHeadView);
        viewHolder.userName.setText(datasBeans.get(position).getNick());
        viewHolder.userMessage.setText(datasBeans.get(position).getDigest());

        // Verified entries show isAdd and hide selectFriend, unverified ones the reverse, so only
        // unverified rows can raise the click callback.
        if(datasBeans.get(position).isVerify()){
            viewHolder.isAdd.setVisibility(View.VISIBLE);
            viewHolder.selectFriend.setVisibility(View.GONE);
        }else {
            viewHolder.isAdd.setVisibility(View.GONE);
            viewHolder.selectFriend.setVisibility(View.VISIBLE);
        }
        viewHolder.selectFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field without a null check, so setOnItemChlideClick must be called
                // before a row can be clicked; the captured position is correct since each view is
                // built fresh.
                onItemChlideClick.onItemClickListent(position,v);
            }
        });

        return convertView;
    }
    /**
     * Set after construction, unlike HMDListAdpater, which takes its listener in the constructor.
     */
    onItemChlideClick onItemChlideClick;

    public NewFriendAdpater.onItemChlideClick getOnItemChlideClick() {
        return onItemChlideClick;
    }

    public void setOnItemChlideClick(NewFriendAdpater.onItemChlideClick onItemChlideClick) {
        this.onItemChlideClick = onItemChlideClick;
    }

    class ViewHolder {
        ImageView userHeadView;
        TextView userName,userMessage,isAdd,selectFriend;
    }
}
