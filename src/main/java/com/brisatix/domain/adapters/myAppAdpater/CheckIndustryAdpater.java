/*
 * Shows industries in rows, each with its name, its sub-item names joined by " | ", and a marker
 * image that works in one of two modes. When type is empty, the marker shows only on the row whose
 * index was given to selectImage. Otherwise each row toggles its own marker on click and records
 * the choice in checkedMap. checkedMap is static, so every instance and every caller of
 * getCheckedMap share one map keyed by row index. Each new adapter resets indexes 0 to size-1 to
 * false. selectType and selectImage only store values, so the list must be redrawn for them to
 * take effect.
 */
package com.brisatix.domain.adapters.myAppAdpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.IndustryBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckIndustryAdpater extends BaseAdapter {
    List<IndustryBean.IndustryListBean> nameListBeans;
    Context context;
    /**
     * Maps row index to a checked flag; being static, its contents outlive this adapter and are
     * overwritten by the next one constructed.
     */
    public static Map<Integer, Boolean> checkedMap = new HashMap<>();

    public static Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * Replaces the map for all instances; the replacement needs an entry for each row index,
     * because in toggle mode getView unboxes the value for every row it draws.
     */
    public static void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        CheckIndustryAdpater.checkedMap = checkedMap;
    }


    public CheckIndustryAdpater(List<IndustryBean.IndustryListBean> nameListBeans, Context context) {
        this.nameListBeans = nameListBeans;
        this.context = context;

        for (int i = 0; i <nameListBeans.size() ; i++) {
            checkedMap.put(i,false);
        }
    }

    @Override
    public int getCount() {
        return nameListBeans == null ? 0 : nameListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return nameListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int pos, View convertView, final ViewGroup parent) {
        ViewHoder viewHoder = null;
        // a fresh row view is inflated every time, recycled views are not reused
        if (true) {
            viewHoder = new ViewHoder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_checkindusty, null);
            viewHoder.start_center= convertView.findViewById(R.id.start_center);
            viewHoder.start_tv = convertView.findViewById(R.id.start_tv);
            viewHoder.start_end = convertView.findViewById(R.id.start_end);
            viewHoder.myCheckBox = convertView.findViewById(R.id.myCheckBox);
            viewHoder.myLL= convertView.findViewById(R.id.myLL);
            convertView.setTag(viewHoder);
        } else {
            viewHoder = (ViewHoder) convertView.getTag();
        }
        viewHoder.start_tv.setText(nameListBeans.get(pos).getName());

        StringBuffer stringBuffer=new StringBuffer();
        // Turns items A, B, C into "A | B | C", since the separator follows every name but the
        // last; with no items, start_center keeps the text the layout was inflated with.
        if(nameListBeans.get(pos).getItems().size()!=0){
            for(int i=0;i<nameListBeans.get(pos).getItems().size();i++){
                if(i==nameListBeans.get(pos).getItems().size()-1){
                    stringBuffer.append(nameListBeans.get(pos).getItems().get(i).getName());
                }else {
                    stringBuffer.append(nameListBeans.get(pos).getItems().get(i).getName()+" | ");
                }
            }
            viewHoder.start_center.setText(stringBuffer);
        }

        final ViewHoder finalViewHoder = viewHoder;
        // In single-select mode no click handler is attached here, so the highlighted row changes
        // only through selectImage plus a redraw.
        if(StringUtil.objectToStr(type).trim().length()==0){
            if(pos==select){
                viewHoder.start_end.setVisibility(View.VISIBLE);
            }else {
                viewHoder.start_end.setVisibility(View.GONE);
            }
        }else {
            viewHoder.myLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag on start_end mirrors the checked flag as "0" or "1", so a click
                    // flips the tag, the map entry and the visibility together.
                    if(StringUtil.objectToStr(finalViewHoder.start_end.getTag()).equalsIgnoreCase("0")){
                        finalViewHoder.start_end.setTag("1");
                        getCheckedMap().put(pos, true);
                        finalViewHoder.start_end.setVisibility(View.VISIBLE);
                    }else {
                        finalViewHoder.start_end.setTag("0");
                        getCheckedMap().put(pos, false);
                        finalViewHoder.start_end.setVisibility(View.GONE);
                    }

                }
            });

            // Restores the marker and its tag from the map so a redrawn row matches the stored
            // choice; the tag must be set here before the click handler reads it.
            if (getCheckedMap().get(pos)) {
                viewHoder.start_end.setVisibility(View.VISIBLE);
                viewHoder.start_end.setTag("1");
            } else {
                viewHoder.start_end.setVisibility(View.GONE);
                viewHoder.start_end.setTag("0");
            }
        }

        return convertView;
    }

    public class ViewHoder {
        TextView start_tv;
        TextView start_center;
        ImageView start_end;
        CheckBox myCheckBox;
        LinearLayout myLL;
    }

    int select=-1;
    String type="";
    public void selectType(String type){
        this.type=type;
    }

    public void selectImage(int i){
        select=i;
    }
}
