/*
 * RecyclerView adapter that lists friend suggestions from AddFriendBean data in friend_item rows.
 * The owner fills it through clear, addAll and add, each of which notifies the view of the change,
 * and reads entries back with getList. Each row shows a circle-cropped avatar, the nickname and
 * the common-friend count. Taps on the add button go to the setOnItemChildClickSim callback, and
 * taps on the row go to the OnItemClickListener.
 */
package com.brisatix.domain.weight.recylcerView;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrifen.network.utils.GildeUtils.GlideCircleTransform;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.AddFriendBean;
import com.brisatix.domain.utils.ProJectUtils;

import java.util.ArrayList;
import java.util.List;

public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.ViewHolder> {

    /**
     * Backing list owned by the adapter; addAll appends the caller's elements here and does not
     * keep the caller's list object.
     */
    private List<AddFriendBean.DatasBean> list = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;
    public setOnItemChildClickSim callBack;

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<AddFriendBean.DatasBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 2 rather than appending, so the list needs at least two entries; with
     * fewer, add throws IndexOutOfBoundsException. Example: with five entries, the new one becomes
     * the third row and the old third moves to index 3.
     */
    public void add(AddFriendBean.DatasBean data) {
        list.add(2, data);
        notifyItemInserted(2);
    }

    public AddFriendBean.DatasBean getList(int position) {
        return list.get(position);
    }

    public SimpleAdapter() {

    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final copy of the position so the anonymous click listener below can capture it.
        final int pos = position;
        String imagePathURL = ProJectUtils.getImagePathURL(list.get(position).getFace());//拿到头像
        RequestOptions options = new RequestOptions();
        options.transform(new GlideCircleTransform(MyApplication.getContext()));
        Glide.with(MyApplication.getContext()).load(imagePathURL).apply(options).into(holder.myFriendHead);
        holder.myFriendName.setText(list.get(position).getNick());

        // The row's count is shown followed by the common-friends suffix, for example 3 gives
        // "3位共同好友".
        holder.myFriendGthy.setText(list.get(position).getTotal() + "位共同好友");

        holder.addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback must have been set with setCallBack before a tap, since it is
                // called without a null check.
                callBack.callBack(v, pos);
            }
        });


        //条目
        holder.myLLitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bound position with an empty id; the listener must be set through
                // setOnItemClickListener first.
                listener.onItemClick(position, "");
            }
        });
    }

    public setOnItemChildClickSim getCallBack() {
        return callBack;
    }

    public void setCallBack(setOnItemChildClickSim callBack) {
        this.callBack = callBack;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String id);
    }

    public interface setOnItemChildClickSim {
        void callBack(View view, int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView myFriendHead;
        TextView myFriendName, myFriendIncuect, myFriendGthy, addFriend;
        LinearLayout myLLitem;

        public ViewHolder(View itemView) {
            super(itemView);
            myFriendHead = itemView.findViewById(R.id.myFriendHead);
            myFriendName = itemView.findViewById(R.id.myFriendName);
            myFriendIncuect = itemView.findViewById(R.id.myFriendIncuect);
            myFriendGthy = itemView.findViewById(R.id.myFriendGthy);
            addFriend = itemView.findViewById(R.id.addFriend);
            myLLitem = itemView.findViewById(R.id.myLLitem);
        }
    }
}
