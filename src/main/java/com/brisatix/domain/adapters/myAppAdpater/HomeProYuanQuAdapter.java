/*
 * Drives a RecyclerView of GardenHomeBean.GardenListBean entries. They are held in a private list
 * that starts empty and changes only through clear, addAll and add, each of which notifies the
 * view. Each bound row shows an image, a name and an industry name. Only position 0 also shows a
 * header block. Row clicks go to the callBack set through setCallBack, with the view and the
 * position captured at bind time.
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
import com.brisatix.domain.myBean.GardenHomeBean;

import java.util.ArrayList;
import java.util.List;

public class HomeProYuanQuAdapter extends RecyclerView.Adapter<HomeProYuanQuAdapter.ViewHolder>{


    @Override
    public HomeProYuanQuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yuanqu,parent,false);
        return new HomeProYuanQuAdapter.ViewHolder(view);
    }

    String ves;
    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        // Both branches set visibility because holders are recycled; a holder first bound at
        // position 0 would otherwise keep its header when reused further down.
        if(pos==0){
            holder.bdyqLL.setVisibility(View.VISIBLE);
            holder.bdyqTV.setVisibility(View.VISIBLE);
        }else {
            holder.bdyqLL.setVisibility(View.GONE);
            holder.bdyqTV.setVisibility(View.GONE);
        }

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Uses the application context, so the load is not tied to an activity lifecycle;
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
        Glide.with(MyApplication.getContext())
                .load(StringUtil.objectToStr(list.get(pos).getImage()))
                .apply(requestOptions)
                .into(holder.yqImage);
        holder.yqAddress.setText(StringUtil.objectToStr(list.get(pos).getName()));
        holder.zdcyTV.setText(StringUtil.objectToStr(list.get(pos).getIndustry_name()));

        holder.myItemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setCallBack must run before any row can be
                // clicked.
                callBack.callBack(v,pos);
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
    public interface setOnItemChildClickSim{
        void callBack( View view,int position);
    }


    @Override
    public int getItemCount() {
        // list is initialised at declaration and only cleared or appended to, so it is never null
        // here.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bdyqLL;
        TextView bdyqTV,zdcyTV;
        LinearLayout myItemLL;
        ImageView yqImage;
        TextView yqAddress;
        public ViewHolder(View itemView) {
            super(itemView);
            bdyqLL= itemView.findViewById(R.id.bdyqLL);
            myItemLL= itemView.findViewById(R.id.myItemLL);
            bdyqTV= itemView.findViewById(R.id.bdyqTV);
            yqImage= itemView.findViewById(R.id.yqImage);
            yqAddress= itemView.findViewById(R.id.yqAddress);
            zdcyTV= itemView.findViewById(R.id.zdcyTV);
        }
    }


    private List<GardenHomeBean.GardenListBean> list = new ArrayList<>();

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends datas and redraws every row; datas itself must be non-null.
     */
    public void addAll(List<GardenHomeBean.GardenListBean> datas){
        list.addAll(datas);
        notifyDataSetChanged();
    }
    public void add(GardenHomeBean.GardenListBean data){
        // Always inserts at index 2, so the list must already hold at least two items, otherwise
        // add throws IndexOutOfBoundsException. The rows after it are rebound so their click
        // listeners report their new positions.
        list.add(2,data);
        notifyItemInserted(2);
        // Example: inserting into a list of 5 gives size 6, so rows 3 to 5 (count 3) are rebound.
        notifyItemRangeChanged(3, list.size() - 3);
    }
    /**
     * Returns the item at index i, throwing for any index outside 0 to size-1.
     */
    public GardenHomeBean.GardenListBean getList(int i) {
        return list.get(i);
    }

    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }   public interface OnItemClickListener{
        void onItemClick(int pos, String date);
    }
    public void setCheckVis(String ves){
        this.ves=ves;
    }
}
