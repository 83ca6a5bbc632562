/*
 * Shows demand entries in a RecyclerView using project_home_me_item rows, filled through clear,
 * addAll or add, each of which notifies the RecyclerView. Binding takes the mode label, icon,
 * detail text and hzmsLL visibility from the entry's mode and type codes, and joins the industry
 * and location names with "/". Row taps go to the setOnItemChildClickSim callback registered with
 * setCallBack, which receives the tapped view and the row position.
 */
package com.brisatix.domain.adapters.myAppAdpater;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.HomeIndustyBean;

import java.util.ArrayList;
import java.util.List;

public class SimpleHomeProAdapterProject extends RecyclerView.Adapter<SimpleHomeProAdapterProject.ViewHolder> {

    private List<HomeIndustyBean.DemandListBean> list = new ArrayList<>();
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<HomeIndustyBean.DemandListBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 2, so at least two items must already be present or List.add throws. The
     * rows after it are rebound so their taps report their new positions.
     */
    public void add(HomeIndustyBean.DemandListBean data) {
        list.add(2, data);
        notifyItemInserted(2);
        notifyItemRangeChanged(3, list.size() - 3);
    }

    public HomeIndustyBean.DemandListBean getList(int i) {
        return list.get(i);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.project_home_me_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The name is set exactly as returned, without the StringUtil conversion used for the
        // other fields.
        holder.myProJectName.setText(list.get(position).getName());
        // Mode "1" shows the "招商" label with the qiandai icon and makes hzmsLL visible. Any other
        // mode shows "投资" with the touzi2 icon and hides hzmsLL. When the mode is "1", getType
        // must be non-null.
        if(StringUtil.objectToStr(list.get(position).getMode()).equalsIgnoreCase("1")){
            holder.projectImg.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.icon_qiandai));
            holder.projectModeName.setText("招商");
            holder.hzmsLL.setVisibility(View.VISIBLE);
            // Type "1" shows "PPP" and any other type shows "商业项目". projectCorDesc is written only
            // on this branch, so outside mode "1" it keeps the text from whichever entry last used
            // the holder.
            if(list.get(position).getType().equalsIgnoreCase("1")){
                holder.projectCorDesc.setText("PPP");
            }else
                holder.projectCorDesc.setText("商业项目");
        }else {
            holder.hzmsLL.setVisibility(View.GONE);
            holder.projectImg.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.icon_touzi2));
            holder.projectModeName.setText("投资");
        }
        List<HomeIndustyBean.DemandListBean.IndustryNamesBean> industry_names = list.get(position).getIndustry_names();
        StringBuffer stringBuffer = new StringBuffer();
        // Puts "/" between names with none at the end: A, B gives "A/B", an empty list gives an
        // empty string, and a null list fails.
        for (int i = 0; i < industry_names.size(); i++) {
            if (i == industry_names.size() - 1) {
                stringBuffer.append(industry_names.get(i).getName());
            } else {
                stringBuffer.append(industry_names.get(i).getName() + "/");
            }
        }

        holder.myIndustryName.setText(StringUtil.objectToStr(stringBuffer));
        // Unlike the industry text, the address has no trailing slash: province P, city C and area
        // A show as "P/C/A".
        holder.projectAddress.setText(StringUtil.objectToStr(list.get(position).getProvince_name()) + "/"
                + StringUtil.objectToStr(list.get(position).getCity_name() )+ "/"
                + StringUtil.objectToStr(list.get(position).getArea_name() ));


        // setCallBack must be called before any tap. The position passed is the one captured at
        // the last bind, which add() keeps current.
        holder.myItemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.callBack( view,position);
            }
        });
    }

    public SimpleHomeProAdapterProject.setOnItemChildClickSim getCallBack() {
        return callBack;
    }

    public void setCallBack(SimpleHomeProAdapterProject.setOnItemChildClickSim callBack) {
        this.callBack = callBack;
    }

    //你需要的按钮的回调接口
    public SimpleHomeProAdapterProject.setOnItemChildClickSim callBack;

    /**
     * Receives the tapped row layout and the position captured when the row was bound.
     */
    public interface setOnItemChildClickSim {
        void callBack(View v, int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the row's views once, when the row is inflated, and looks up only the ones that
     * binding sets.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView myProJectName, projectModeName,
                myIndustryName, projectAddress, projectCorDesc;
        LinearLayout myItemLL,hzmsLL;
        ImageView projectImg;

        public ViewHolder(View itemView) {
            super(itemView);

            myProJectName = itemView.findViewById(R.id.myProJectName);
            projectImg = itemView.findViewById(R.id.projectImg);
            projectModeName = itemView.findViewById(R.id.projectModeName);
            myIndustryName = itemView.findViewById(R.id.myIndustryName);
            projectAddress = itemView.findViewById(R.id.projectAddress);
            projectCorDesc = itemView.findViewById(R.id.projectCorDesc);
            myItemLL = itemView.findViewById(R.id.myItemLL);
            hzmsLL= itemView.findViewById(R.id.hzmsLL);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position,String type);
    }

    String ves;

    public void setCheckVis(String ves) {
        this.ves = ves;
    }
}
