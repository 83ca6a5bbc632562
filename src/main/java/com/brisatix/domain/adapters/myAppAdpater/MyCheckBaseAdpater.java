/*
 * Lists company types by name, inflating a fresh row on each getView call, and can highlight one
 * row chosen with setBagT.
 */
package com.brisatix.domain.adapters.myAppAdpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.UserTypeBean;

import java.util.List;

public class MyCheckBaseAdpater extends BaseAdapter{
    List<UserTypeBean.CompanyListBean> userTypeBean;
    Context context;

    public MyCheckBaseAdpater(Context context,List<UserTypeBean.CompanyListBean> userTypeBean) {
        this.context=context;
        this.userTypeBean=userTypeBean;
    }
    @Override
    public int getCount() {
        return userTypeBean == null ? 0 : userTypeBean.size();
    }

    @Override
    public Object getItem(int position) {
        return userTypeBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v= LayoutInflater.from(context).inflate(R.layout.item_check_demand,null);
        TextView textView=v.findViewById(R.id.textName);
        textView.setText(StringUtil.objectToStr(userTypeBean.get(position).getName()));

        // At the default -1 no colors are set, so every row keeps the layout's styling. Once an
        // index is set, the chosen row gets white text on check_demand_pro and every other row
        // gets z658de2 text on check_demand_obj.
        if(selectColor!=-1){
            if(position==selectColor){
                textView.setTextColor(context.getResources().getColor(R.color.white));
                textView.setBackground(context.getResources().getDrawable(R.drawable.check_demand_pro));
            }else {
                textView.setTextColor(context.getResources().getColor(R.color.z658de2));
                textView.setBackground(context.getResources().getDrawable(R.drawable.check_demand_obj));
            }
        }
        return v;
    }



    /**
     * Only stores the index; the list must be redrawn, e.g. through notifyDataSetChanged, for the
     * highlight to move. An index past the last row leaves every row in the unselected style.
     */
    public void setBagT(int selectColor){
        this.selectColor=selectColor;
    }
    int selectColor=-1;
}
