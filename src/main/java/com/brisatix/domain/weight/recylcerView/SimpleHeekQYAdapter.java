/*
 * RecyclerView adapter for park entries from Gardenbean.GardenListBean, shown in item_yuanqu rows
 * with an image, a name and an industry name. The owner manages data through clear, addAll and
 * add, each of which notifies the view, and reads entries with getList. A tap on a row's container
 * calls the setOnItemChildClickSim callback with the position the row was bound at.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.Gardenbean;

import java.util.ArrayList;
import java.util.List;

public class SimpleHeekQYAdapter extends RecyclerView.Adapter<SimpleHeekQYAdapter.ViewHolder> {

    private List<Gardenbean.GardenListBean> list = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;
    public setOnItemChildClickSim callBack;

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<Gardenbean.GardenListBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 2 and notifies only that slot; with fewer than two entries the insert
     * throws IndexOutOfBoundsException.
     */
    public void add(Gardenbean.GardenListBean data) {
        list.add(2, data);
        notifyItemInserted(2);
    }

    public Gardenbean.GardenListBean getList(int position) {
        return list.get(position);
    }

    public SimpleHeekQYAdapter() {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yuanqu, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RequestOptions requestOptions = new RequestOptions();
        // DiskCacheStrategy.ALL keeps both the original download and the decoded result on disk,
        // so scrolling back to a row avoids another network fetch.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.yqAddress.setText(StringUtil.objectToStr(list.get(position).getName()));
        holder.zdcyTV.setText(StringUtil.objectToStr(list.get(position).getIndustry_name()));
        Glide.with(MyApplication.getContext()).load(list.get(position).getImage()).apply(requestOptions).into(holder.yqImage);

        holder.myItemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bound position and requires setCallBack to have been called, since
                // callBack is not checked for null.
                callBack.callBack(v, position);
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
     * Holds the views of one item_yuanqu row, found once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView yqImage;
        TextView yqAddress, zdcyTV;
        LinearLayout myItemLL;

        public ViewHolder(View itemView) {
            super(itemView);
            yqImage = itemView.findViewById(R.id.yqImage);
            yqAddress = itemView.findViewById(R.id.yqAddress);
            zdcyTV = itemView.findViewById(R.id.zdcyTV);
            myItemLL = itemView.findViewById(R.id.myItemLL);
        }
    }
}
