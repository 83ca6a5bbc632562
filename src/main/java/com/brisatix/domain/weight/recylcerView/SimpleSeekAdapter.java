/*
 * Shows friend entries from AddFriendBean.DatasBean in a RecyclerView, each row with an avatar
 * image and a nickname. The adapter owns the backing ArrayList and changes it only through clear,
 * addAll and add, which notify the RecyclerView. onBindViewHolder builds the avatar URL with
 * ProJectUtils, loads it with Glide, and sends row taps to the OnItemClickListener.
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
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.AddFriendBean;
import com.brisatix.domain.utils.ProJectUtils;

import java.util.ArrayList;
import java.util.List;

public class SimpleSeekAdapter extends RecyclerView.Adapter<SimpleSeekAdapter.ViewHolder> {

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<AddFriendBean.DatasBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 2, so the list needs at least two items. For example, with 5 items the list
     * grows to 6, row 2 is inserted, and rows 3 to 5 (a count of 6 - 3 = 3) are rebound so their
     * click handlers report the shifted positions.
     */
    public void add(AddFriendBean.DatasBean data) {
        list.add(2, data);
        notifyItemInserted(2);
        notifyItemRangeChanged(3, list.size() - 3);
    }

    public AddFriendBean.DatasBean getList(int i) {
        return list.get(i);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String financeName);
    }

    private OnItemClickListener listener;
    /**
     * The adapter owns this list, and getItemCount returns its size.
     */
    private List<AddFriendBean.DatasBean> list = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_item_myhy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The face value is turned into a full URL by getImagePathURL. Glide is given the
        // application context, so the load is not tied to any Activity's lifecycle.
        String imagePathURL = ProJectUtils.getImagePathURL(list.get(position).getFace());
        Glide.with(MyApplication.getContext()).load(imagePathURL).into(holder.myFriendHead);
        holder.myFriendName.setText(list.get(position).getNick());
        holder.myLLBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must be called before any row is tapped. The second
                // argument is always an empty string here, so receivers can rely only on the
                // position.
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

    public setOnItemChildClickSim callBack;

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Caches the avatar, name and clickable container views of one inflated friend_item_myhy row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView myFriendHead;
        TextView myFriendName;
        LinearLayout myLLBack;

        public ViewHolder(View itemView) {
            super(itemView);
            myFriendHead = itemView.findViewById(R.id.myFriendHead);
            myFriendName = itemView.findViewById(R.id.myFriendName);
            myLLBack = itemView.findViewById(R.id.myLLBack);
        }
    }


    //对外点击
    public interface setOnItemChildClickSim {
        void callBack(View view, int position);
    }

}
