/*
 * RecyclerView adapter for news articles from ZiXunBean.ArticleListBean, inflating item_zz_me_home
 * rows. Binding sets the title, a label chosen by status, and the publish time with its source.
 * Pinned articles also show a strip of up to three pictures. The owner supplies data through
 * clear, addAll and add and reads it with getList, and a row tap is handed to the
 * setOnItemChildClickSim callback with its position.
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
import com.brisatix.domain.myBean.ZiXunBean;
import com.brisatix.domain.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SimpleHomeZXAdapter extends RecyclerView.Adapter<SimpleHomeZXAdapter.ViewHolder> {

    private List<ZiXunBean.ArticleListBean> list = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;
    public setOnItemChildClickSim callBack;

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<ZiXunBean.ArticleListBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 2, which needs at least two existing entries, and notifies only that slot.
     */
    public void add(ZiXunBean.ArticleListBean data) {
        list.add(2, data);
        notifyItemInserted(2);
    }

    public ZiXunBean.ArticleListBean getList(int position) {
        return list.get(position);
    }

    public SimpleHomeZXAdapter() {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zz_me_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int pos = position;
        GlideImageLoader glideImageLoader = new GlideImageLoader();
        // The three picture slots are indexed so that image i of the article lands in
        // imageViews[i].
        ImageView[] imageViews = new ImageView[]{holder.img_tag1, holder.img_tag2, holder.img_tag3};

        holder.titleTv.setText(list.get(position).getArticle_title());
        // Status selects the layout: "1" shows the pinned label and pictures, "2" shows the hot
        // label without pictures, and any other value shows neither; getStatus must not return
        // null.
        if (list.get(position).getStatus().equalsIgnoreCase("1")) {//置顶
            if (list.get(position).getImage_list().size() != 0) {
                holder.imageList.setVisibility(View.VISIBLE);
            } else {
                holder.imageList.setVisibility(View.GONE);
            }
            holder.messageType.setVisibility(View.VISIBLE);
            holder.messageType.setText("置顶");
            // Only the first three images are drawn, and the i < 3 guard keeps a longer list from
            // indexing past imageViews. Example: five images fill all three slots, while two
            // images fill slots 0 and 1.
            for (int i = 0; i < list.get(position).getImage_list().size(); i++) {
                if (i < 3) {
                    glideImageLoader.displayImage(MyApplication.getContext(), list.get(position).getImage_list().get(i).getImage_url(), imageViews[i]);
                }
            }
            // A reused row may still hold pictures of an earlier item: image views with no image
            // here are cleared.
            for (int i = list.get(position).getImage_list().size(); i < 3; i++) {
                // With two images this clears slot 2 only; with three or more images the loop does
                // not run.
                Glide.with(MyApplication.getContext()).clear(imageViews[i]);
            }
        } else {
            // Non-pinned rows hide the strip, so pictures left in a recycled row are not visible.
            holder.imageList.setVisibility(View.GONE);

            if (list.get(position).getStatus().equalsIgnoreCase("2")) {//热门
                holder.messageType.setVisibility(View.VISIBLE);
                holder.messageType.setText("热门");
            } else {
                holder.messageType.setVisibility(View.GONE);
            }
        }
        // Publish time and source share one line, separated by two spaces.
        holder.messageTime.setText(list.get(position).getPublish_time() + "  " + list.get(position).getSource());

        //条目点击事件

        holder.myItemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callBack is used without a null check, so setCallBack must be called before rows
                // can be tapped.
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv, messageType, messageTime;
        LinearLayout myItemLL, imageList;
        ImageView img_tag1, img_tag2, img_tag3;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.titleTv);
            imageList = itemView.findViewById(R.id.imageList);
            img_tag1 = itemView.findViewById(R.id.img_tag1);
            img_tag2 = itemView.findViewById(R.id.img_tag2);
            img_tag3 = itemView.findViewById(R.id.img_tag3);
            messageType = itemView.findViewById(R.id.messageType);
            messageTime = itemView.findViewById(R.id.messageTime);
            myItemLL = itemView.findViewById(R.id.myItemLL);
        }
    }
}
