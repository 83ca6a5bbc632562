/*
 * Shows a list of project entries in a RecyclerView, one inflated project_me_item row per entry.
 * Callers fill the adapter's own list with clear and addAll, or insert one entry with add, and
 * each change notifies the RecyclerView so rows are rebound. onBindViewHolder reads one entry and
 * sets its name, mode, industries, state icon, address, description and note, choosing icons and
 * visibility from the mode name and state. A row tap goes to the OnItemClickListener given to
 * setOnItemClickListener, and a non-blank string passed to setCheckVis makes each row bound
 * afterwards show its checkbox.
 */
package com.brisatix.domain.adapters.myAppAdpater;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.ProjectBean;

import java.util.ArrayList;
import java.util.List;

public class SimpleAdapterProject extends RecyclerView.Adapter<SimpleAdapterProject.ViewHolder> {

    /**
     * Every position the RecyclerView asks for indexes into this list, so changing it without one
     * of the notify calls below would leave the rows out of step with the data.
     */
    private List<ProjectBean.InvestListBean> list = new ArrayList<>();
    /**
     * Must be set before the first row tap, because onClick calls it without a null check.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Call this before addAll to replace the contents instead of appending to them.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries and then rebinds every row.
     */
    public void addAll(List<ProjectBean.InvestListBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 2, so the list must already hold at least two items. With fewer, List.add
     * throws IndexOutOfBoundsException. The shifted rows are rebound so their clicks report their
     * new positions.
     */
    public void add(ProjectBean.InvestListBean data) {
        list.add(2, data);
        notifyItemInserted(2);
        notifyItemRangeChanged(3, list.size() - 3);
    }

    /**
     * Returns the entry at adapter position i, such as the position passed to onItemClick. An i
     * outside 0..size-1 throws.
     */
    public ProjectBean.InvestListBean getList(int i) {
        return list.get(i);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is still
        // passed so the layout's params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.project_me_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.myProJectName.setText(StringUtil.objectToStr(list.get(position).getName()));
        holder.projectModeName.setText(StringUtil.objectToStr(list.get(position).getMode_name()));
        // Both branches set the icon and the hzmsLL visibility, because a recycled holder would
        // otherwise keep the previous entry's state.
        if (StringUtil.objectToStr(list.get(position).getMode_name()).equalsIgnoreCase("招商")) {
            holder.projectImg.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.icon_qiandai));
            holder.hzmsLL.setVisibility(View.VISIBLE);
        } else {
            holder.projectImg.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.icon_touzi2));
            holder.hzmsLL.setVisibility(View.GONE);
        }
        List<ProjectBean.InvestListBean.IndustryNamesBean> industry_names = list.get(position).getIndustry_names();
        StringBuffer stringBuffer = new StringBuffer();
        // Puts "/" between names but not after the last one. A, B, C gives "A/B/C", a single name
        // gives just that name, and an empty list leaves the buffer empty. getIndustry_names must
        // not return null.
        for (int i = 0; i < industry_names.size(); i++) {
            if (i == industry_names.size() - 1) {
                stringBuffer.append(industry_names.get(i).getName());
            } else {
                stringBuffer.append(industry_names.get(i).getName() + "/");
            }
        }

        // State "0" and state "2" each get their own icon. Any other value replaces the background
        // with plain white, so a recycled row shows no old icon.
        if (StringUtil.objectToStr(list.get(position).getState()).equalsIgnoreCase("0")) {
            holder.myProjectType.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.icon_sqz));
        } else if (StringUtil.objectToStr(list.get(position).getState()).equalsIgnoreCase("2")) {
            holder.myProjectType.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.icon_yjj));
        } else {
            holder.myProjectType.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));
        }


        holder.myIndustryName.setText(StringUtil.objectToStr(stringBuffer));
        // Each part carries its own separator, and a missing name shows as empty. A, B, C shows as
        // "A/B/C/".
        holder.projectAddress.setText(StringUtil.objectToStr(list.get(position).getProvince_name()) + "/"
                + StringUtil.objectToStr(list.get(position).getCity_name()) + "/"
                + StringUtil.objectToStr(list.get(position).getArea_name()) + "/");
        holder.projectCorDesc.setText(StringUtil.objectToStr(list.get(position).getCor_desc()));
        holder.projectNote.setText(StringUtil.objectToStr(list.get(position).getNote()));

        // A new listener is set at each bind so the captured position matches the entry shown. In
        // this adapter the type argument is always the empty string.
        holder.myItemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position,"");
            }
        });
        // Only the non-blank case changes the checkbox: it is shown and made non-clickable, so a
        // tap does not toggle it. When ves is blank, the checkbox keeps whatever visibility it
        // already had.
        if (StringUtil.objectToStr(ves).trim().length() != 0) {
            holder.myCheck.setVisibility(View.VISIBLE);
            holder.myCheck.setClickable(false);
        }
    }

    public SimpleAdapterProject.setOnItemChildClickSim getCallBack() {
        return callBack;
    }

    public void setCallBack(SimpleAdapterProject.setOnItemChildClickSim callBack) {
        this.callBack = callBack;
    }

    //你需要的按钮的回调接口
    public SimpleAdapterProject.setOnItemChildClickSim callBack;

    /**
     * Receives the tapped view and its adapter position.
     */
    public interface setOnItemChildClickSim {
        void callBack(View v, int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding only has to set values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView myProJectName, projectModeName,
                myIndustryName, projectAddress, projectCorDesc, projectNote;
        LinearLayout myItemLL,hzmsLL;
        CheckBox myCheck;
        ImageView myProjectType, projectImg;

        public ViewHolder(View itemView) {
            super(itemView);

            myProJectName = itemView.findViewById(R.id.myProJectName);
            projectImg = itemView.findViewById(R.id.projectImg);
            projectModeName = itemView.findViewById(R.id.projectModeName);
            myIndustryName = itemView.findViewById(R.id.myIndustryName);
            projectAddress = itemView.findViewById(R.id.projectAddress);
            projectCorDesc = itemView.findViewById(R.id.projectCorDesc);
            projectNote = itemView.findViewById(R.id.projectNote);
            myItemLL = itemView.findViewById(R.id.myItemLL);
            myCheck = itemView.findViewById(R.id.myCheck);
            hzmsLL= itemView.findViewById(R.id.hzmsLL);
            myProjectType = itemView.findViewById(R.id.myProjectType);
        }
    }

    /**
     * position is the adapter position captured at the last bind, and type is the string the
     * adapter chooses to pass.
     */
    public interface OnItemClickListener {
        void onItemClick(int position,String type);
    }

    /**
     * Read at each bind. setCheckVis does not notify the RecyclerView, so rows already on screen
     * change only when they are rebound.
     */
    String ves;

    public void setCheckVis(String ves) {
        this.ves = ves;
    }
}
