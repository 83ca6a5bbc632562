/*
 * RecyclerView adapter for the home friend list, binding HomeFriends.FriendListBean entries to
 * friend_home_item rows. Data arrives through clear, addAll and add, each followed by a change
 * notification, and getList returns an entry by index. Binding loads a rounded avatar, the
 * nickname and job details, and toggles a badge image. A tap on the row is passed with its
 * position to the setOnItemChildClickSim callback.
 */
package com.brisatix.domain.weight.recylcerView;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.HomeFriends;
import com.brisatix.domain.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class SimpleHeekAdapter extends RecyclerView.Adapter<SimpleHeekAdapter.ViewHolder> {

    private List<HomeFriends.FriendListBean> list = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;
    public setOnItemChildClickSim callBack;

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<HomeFriends.FriendListBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 2, so at least two entries must already be present or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void add(HomeFriends.FriendListBean data) {
        list.add(2, data);
        notifyItemInserted(2);
    }

    public HomeFriends.FriendListBean getList(int position) {
        return list.get(position);
    }

    public SimpleHeekAdapter() {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_home_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Context.getDrawable(int) exists from API 21, which this annotation records for the
     * placeholder below.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int pos = position;
        RequestOptions options = new RequestOptions();
        // 设置圆角
        options.transform(new GlideRoundTransform(MyApplication.getContext(), 9));
        // The placeholder fills the avatar while Glide loads, so a recycled row does not keep
        // showing the previous friend's face.
        options.placeholder(MyApplication.getContext().getDrawable(R.color.zf8f8f8));
        Glide.with(MyApplication.getContext()).load(list.get(position).getHead_image()).apply(options).into(holder.myFriendHead);
        holder.myFriendName.setText(StringUtil.objectToStr(list.get(position).getNick_name()));
        // Job grade and job home are joined with two spaces into one line of text.
        holder.myFriendIncuect.setText(StringUtil.objectToStr(list.get(position).getJob_grade()) + "  " + StringUtil.objectToStr(list.get(position).getJob_home()));

        // Both branches set visibility because holders are reused; setting only VISIBLE would
        // leave the badge on later rows whose flag is 0.
        if (list.get(pos).getV_flag() == 1) {//v_flag: 0否-1是
            holder.tzImg.setVisibility(View.VISIBLE);
        } else {
            holder.tzImg.setVisibility(View.GONE);
        }

        //条目点击事件
        holder.myLLitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is called without a null check, so setCallBack must run before the
                // first tap.
                callBack.callBack(v, pos);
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

    /**
     * Holds the row's views, looked up once when the row is inflated, so binding does not search
     * the hierarchy each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView myFriendHead, tzImg;
        TextView myFriendName, myFriendIncuect;
        LinearLayout myLLitem;

        public ViewHolder(View itemView) {
            super(itemView);
            myFriendHead = itemView.findViewById(R.id.myFriendHead);
            myFriendName = itemView.findViewById(R.id.myFriendName);
            myFriendIncuect = itemView.findViewById(R.id.myFriendIncuect);
            tzImg = itemView.findViewById(R.id.tzImg);
            myLLitem = itemView.findViewById(R.id.myLLitem);
        }
    }
}
