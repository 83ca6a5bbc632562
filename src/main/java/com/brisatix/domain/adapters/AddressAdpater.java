/*
 * Feeds a list widget one row per MyAddressLoadBean, each row showing that bean's district as
 * text. The constructor keeps the caller's list reference, so edits to that list appear after
 * notifyDataSetChanged.
 */
package com.brisatix.domain.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.MyAddressLoadBean;

import java.util.List;

public class AddressAdpater extends BaseAdapter {

    List<MyAddressLoadBean> myAddressLoadBeans;
    Context context;

    public AddressAdpater(List<MyAddressLoadBean> myAddressLoadBeans, Context context) {
        this.myAddressLoadBeans = myAddressLoadBeans;
        this.context = context;
    }



    @Override
    public int getCount() {
        // A null list counts as zero rows, so the widget asks getView and getItem for no
        // positions.
        if (myAddressLoadBeans==null){
            return 0;
        }
        return myAddressLoadBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return myAddressLoadBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on each call instead of reusing convertView. objectToStr turns the
        // district value into the displayed string.
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_tv, null);
        TextView textView = view.findViewById(R.id.myTvName);
        textView.setText(StringUtil.objectToStr(myAddressLoadBeans.get(position).getDistrict()));
        return view;
    }
}
