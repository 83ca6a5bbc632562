/*
 * Lists project entries in a RecyclerView with item_zs_adpater rows, each showing a title,
 * industry name, publish time and logo image. The list is filled through clear, addAll or add.
 * Binding loads the logo with Glide, and each row tap goes to the setOnItemChildClickSim callback
 * with the view and position.
 */
package com.brisatix.domain.adapters.myAppAdpater;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.ZsProjectBean;

import java.util.ArrayList;
import java.util.List;

public class ZsProjectAdapter extends RecyclerView.Adapter<ZsProjectAdapter.ViewHolder> {

    private List<ZsProjectBean.ProjectListBean> list = new ArrayList<>();
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<ZsProjectBean.ProjectListBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 2, so the list needs at least two items or List.add throws
     * IndexOutOfBoundsException. Only the inserted row is reported to the RecyclerView.
     */
    public void add(ZsProjectBean.ProjectListBean data) {
        list.add(2, data);
        notifyItemInserted(2);
    }

    /**
     * Returns the entry at position i, such as the position the callback receives. An out-of-range
     * i throws.
     */
    public ZsProjectBean.ProjectListBean getList(int i) {
        return list.get(i);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_zs_adpater, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.zsTitle.setText(StringUtil.objectToStr(list.get(position).getProject_name()));
        holder.zsType.setText(StringUtil.objectToStr(list.get(position).getIndustry_name()));
        holder.zsTime.setText(StringUtil.objectToStr(list.get(position).getPublish_time()));

        // The ALL disk cache strategy keeps both the downloaded logo and its transformed version,
        // so rebinding a row reads from the cache instead of downloading again.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loading into the holder's ImageView replaces any earlier request for that view, so a
        // recycled row does not end up showing the previous entry's logo. Using the application
        // context ties the request to the app's lifetime rather than to a single screen's.
        Glide.with(MyApplication.getContext()).load(StringUtil.objectToStr(list.get(position).getProject_logo())).apply(options).into(holder.zsImg);

        // callBack must be set with setCallBack before any tap. The position passed is the one
        // captured at this bind.
        holder.myItemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.callBack( view,position);
            }
        });
    }

    public ZsProjectAdapter.setOnItemChildClickSim getCallBack() {
        return callBack;
    }

    public void setCallBack(ZsProjectAdapter.setOnItemChildClickSim callBack) {
        this.callBack = callBack;
    }

    //你需要的按钮的回调接口
    public ZsProjectAdapter.setOnItemChildClickSim callBack;

    public interface setOnItemChildClickSim {
        void callBack(View v, int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views at inflation so binding only has to set values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView zsTitle,zsType,zsTime;
        LinearLayout myItemLL;
        ImageView zsImg;

        public ViewHolder(View itemView) {
            super(itemView);

            zsTitle= itemView.findViewById(R.id.zsTitle);
            zsType= itemView.findViewById(R.id.zsType);
            zsTime= itemView.findViewById(R.id.zsTime);
            zsImg= itemView.findViewById(R.id.zsImg);

            myItemLL = itemView.findViewById(R.id.myItemLL);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position,String type);
    }
    String ves;
    public void setCheckVis(String ves){
        this.ves=ves;
    }
}
