/*
 * Shows a list of company entries in a RecyclerView, one row per CompanyBean.CompanyListBean held
 * in the adapter's own ArrayList. Callers fill that list through clear, addAll or add, and each of
 * these notifies the adapter so the rows follow the data. onCreateViewHolder inflates
 * item_compeny, ViewHolder caches its views, and onBindViewHolder writes the name's first
 * character, the full name and a labelled fa_ren value into them. A tap on a row goes to the
 * setOnItemChildClickSim callback with that row's position.
 */
package com.brisatix.domain.weight.recylcerView;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.CompanyBean;

import java.util.ArrayList;
import java.util.List;

public class SimpleSSQYAdapter extends RecyclerView.Adapter<SimpleSSQYAdapter.ViewHolder> {

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged makes the RecyclerView drop and rebind every row, so the view is empty
     * right after this call.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the current items, so call clear first to replace them. datas must not
     * be null, because ArrayList.addAll throws NullPointerException on null.
     */
    public void addAll(List<CompanyBean.CompanyListBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void add(CompanyBean.CompanyListBean data) {
        // Inserts at index 2, so the list must already hold at least two items; otherwise
        // ArrayList throws IndexOutOfBoundsException. The rows after it are rebound so their
        // clicks report their new positions.
        list.add(2, data);
        notifyItemInserted(2);
        notifyItemRangeChanged(3, list.size() - 3);
    }

    /**
     * Index i must lie in 0 to getItemCount() - 1, or ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    public CompanyBean.CompanyListBean getList(int i) {
        return list.get(i);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String financeName);
    }

    private OnItemClickListener listener;
    /**
     * getItemCount reads this list's size, so it must only change through the methods above that
     * send a notify call.
     */
    private List<CompanyBean.CompanyListBean> list = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compeny, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String company_name = StringUtil.objectToStr(list.get(position).getCompany_name());
        // The name must not be empty, because substring(0, 1) throws
        // StringIndexOutOfBoundsException on an empty string. For the name "Acme Ltd" the head
        // shows "A".
        holder.myCompanyHead.setText(StringUtil.objectToStr(company_name.substring(0, 1)));
        holder.myCompanyName.setText(company_name);
        // A fixed label is put in front of the fa_ren value in the third text view.
        holder.myCompanyUserName.setText("法人：" + StringUtil.objectToStr(list.get(position).getFa_ren()));
        holder.myItemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCallBack must have been called before a row is tapped; the position passed is
                // the one captured when this row was last bound, which add() keeps current.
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

    /**
     * This field is public, so it can be set directly or through setCallBack. It stays null until
     * one of the two is used.
     */
    public setOnItemChildClickSim callBack;

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The views are looked up once when a row is inflated, so each later bind only sets text and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView myCompanyHead;
        TextView myCompanyName;
        TextView myCompanyUserName;
        LinearLayout myItemLL;

        public ViewHolder(View itemView) {
            super(itemView);
            myCompanyHead = itemView.findViewById(R.id.myCompanyHead);
            myCompanyName = itemView.findViewById(R.id.myCompanyName);
            myCompanyUserName = itemView.findViewById(R.id.myCompanyUserName);
            myItemLL = itemView.findViewById(R.id.myLLitem);
        }
    }


    //对外点击
    public interface setOnItemChildClickSim {
        void callBack(View view, int position);
    }

}
