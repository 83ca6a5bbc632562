/*
 * Shows groups through an ArrayAdapter, one row per group with its name and its member total.
 */
package com.brisatix.domain.adapters.myAppAdpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brisatix.domain.R;
import com.brisatix.domain.myBean.MyGroupBean;

import java.util.List;

public class GroupBaseAdpater extends ArrayAdapter<MyGroupBean.DatasBean> {
    List<MyGroupBean.DatasBean> datasBeans;
    Context context;
    /**
     * The list is kept in datasBeans and not handed to the superclass, so count, items and rows
     * all come from this field; resource goes only to the superclass constructor.
     */
    public GroupBaseAdpater(List<MyGroupBean.DatasBean> datasBeans, Context context, int resource) {
        super(context, resource);
        this.datasBeans=datasBeans;
        this.context=context;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return datasBeans == null ? 0 : datasBeans.size();
    }

    @Override
    public MyGroupBean.DatasBean getItem(int position) {
        // Reads datasBeans directly, not the superclass's own item storage, which stays empty.
        return datasBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // a fresh row view is inflated every time, recycled views are not reused
        if(true){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_group_me,null);
            viewHolder.groupName= convertView.findViewById(R.id.groupName);
            viewHolder.groupNameNum= convertView.findViewById(R.id.groupNameNum);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        viewHolder.groupName.setText(datasBeans.get(position).getName());
        // The total gets the suffix "人" appended, e.g. a total of 12 becomes "12人".
        viewHolder.groupNameNum.setText(datasBeans.get(position).getTotal() +"人");
        return convertView;
    }

    class ViewHolder {
        TextView groupName,groupNameNum;
    }
}
