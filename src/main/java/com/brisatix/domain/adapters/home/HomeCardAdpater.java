/*
 * Binds a list of demand entries from HomeFriendInfoBean into card rows for an AdapterView. The
 * caller passes the list in once through the constructor, getCount sizes the view from it, and
 * getView reads each entry by position to fill a ViewHolder's text and image views. The mode and
 * type fields are compared against the string "1" to choose between two icon and label pairs.
 * Industry names and place names are joined with slashes.
 */
package com.brisatix.domain.adapters.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.HomeFriendInfoBean;

import java.util.List;

public class HomeCardAdpater extends BaseAdapter {
    private Context context;
    /**
     * Only the reference is stored, so later changes to the caller's list show up once the adapter
     * is told its data changed.
     */
    private List<HomeFriendInfoBean.DemandList> demandLists;

    public HomeCardAdpater(Context context, List<HomeFriendInfoBean.DemandList> demandLists) {
        this.context = context;
        this.demandLists = demandLists;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn; getItem and getView index the list
        // directly and are only reached for positions below this count.
        return demandLists == null ? 0 : demandLists.size();
    }

    @Override
    public Object getItem(int position) {
        return demandLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // a fresh row view is inflated on every call
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.card_pro_item, null);
            viewHolder.myProJectName = convertView.findViewById(R.id.myProJectName);
            viewHolder.myIndustryName = convertView.findViewById(R.id.myIndustryName);
            viewHolder.projectAddress = convertView.findViewById(R.id.projectAddress);
            viewHolder.projectCorDesc = convertView.findViewById(R.id.projectCorDesc);
            viewHolder.projectImg = convertView.findViewById(R.id.projectImg);
            viewHolder.projectModeName = convertView.findViewById(R.id.projectModeName);
            viewHolder.hzmsLL = convertView.findViewById(R.id.hzmsLL);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.myProJectName.setText(StringUtil.objectToStr(demandLists.get(pos).getName()));
        // Mode "1" gets the icon_qiandai image, shows the hzmsLL row and sets the first mode
        // label; any other mode value takes the else branch, which swaps the icon, hides that row
        // and sets the second label.
        if (StringUtil.objectToStr(demandLists.get(pos).getMode()).equalsIgnoreCase("1")) {
            viewHolder.projectImg.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.icon_qiandai));
            viewHolder.hzmsLL.setVisibility(View.VISIBLE);
            viewHolder.projectModeName.setText(StringUtil.objectToStr("招商"));
        } else {
            viewHolder.projectImg.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.icon_touzi2));
            viewHolder.hzmsLL.setVisibility(View.GONE);
            viewHolder.projectModeName.setText(StringUtil.objectToStr("投资"));
        }
        // Names are joined with "/" between them and none after the last one: A, B, C gives
        // "A/B/C", a single name gives "A", and an empty list leaves the buffer empty.
        List<HomeFriendInfoBean.DemandList.IndustryNamesBean> industry_names = demandLists.get(pos).getIndustry_names();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < industry_names.size(); i++) {
            if (i == industry_names.size() - 1) {
                stringBuffer.append(industry_names.get(i).getName());
            } else {
                stringBuffer.append(industry_names.get(i).getName() + "/");
            }
        }
        viewHolder.myIndustryName.setText(StringUtil.objectToStr(stringBuffer));
        // The slash is appended to each part before conversion, so every part ends with one:
        // province P, city C and area A give "P/C/A/".
        viewHolder.projectAddress.setText(StringUtil.objectToStr(demandLists.get(pos).getProvince_name() + "/") +
                StringUtil.objectToStr(demandLists.get(pos).getCity_name() + "/") +
                StringUtil.objectToStr(demandLists.get(pos).getArea_name() + "/")
        );
        // Type "1" labels the project PPP; every other type value gets the second label.
        if (StringUtil.objectToStr(demandLists.get(pos).getType()).equalsIgnoreCase("1")) {
            viewHolder.projectCorDesc.setText(StringUtil.objectToStr("PPP"));
        } else {
            viewHolder.projectCorDesc.setText(StringUtil.objectToStr("商业项目"));
        }
        return convertView;
    }

    class ViewHolder {
        ImageView projectImg;
        TextView myProJectName;
        TextView myIndustryName;
        TextView projectCorDesc;
        TextView projectAddress;
        TextView projectModeName;
        LinearLayout hzmsLL;
    }
}
