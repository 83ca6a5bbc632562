/*
 * Fills rows of a city user list from MyHomeBean entries. Each row shows a rounded avatar loaded
 * by Glide, a nickname, a verified mark, a job line and up to three work tags. getView reads the
 * entry at the given position and writes into a freshly built ViewHolder, and the shared colors
 * array supplies each tag's background by tag index. Context.getDrawable needs API 21, which the
 * RequiresApi annotation on getView records.
 */
package com.brisatix.domain.adapters.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.MyHomeBean;
import com.brisatix.domain.utils.GlideRoundTransform;

import java.util.List;

public class HomeCityListAdpater extends BaseAdapter {
    private Context context;
    private List<MyHomeBean.CityuserListBean> cityuserListBeans;
    /**
     * Indexed by tag slot in getView; only the first three entries are read because at most three
     * tags are drawn, and all four name the same drawable.
     */
    int colors[] = {R.drawable.background, R.drawable.background, R.drawable.background, R.drawable.background};

    public HomeCityListAdpater(Context context, List<MyHomeBean.CityuserListBean> cityuserListBeans) {
        this.context = context;
        this.cityuserListBeans = cityuserListBeans;
    }

    @Override
    public int getCount() {
        return cityuserListBeans == null ? 0 : cityuserListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return cityuserListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // a fresh row view is inflated on every call
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.home_friend_item, null, false);
            viewHolder.myFriendHead = convertView.findViewById(R.id.myFriendHead);
            viewHolder.myFriendName = convertView.findViewById(R.id.myFriendName);
            viewHolder.myFriendIncuect = convertView.findViewById(R.id.myFriendIncuect);
            viewHolder.rzImag = convertView.findViewById(R.id.rzImag);
            viewHolder.tag_1 = convertView.findViewById(R.id.tag_1);
            viewHolder.tag_2 = convertView.findViewById(R.id.tag_2);
            viewHolder.tag_3 = convertView.findViewById(R.id.tag_3);
            viewHolder.tag_4 = convertView.findViewById(R.id.tag_4);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RequestOptions options = new RequestOptions();
        // Rounded-corner transform with radius 9, plus a flat color placeholder shown until the
        // head image arrives.
        options.transform(new GlideRoundTransform(context, 9));
        options.placeholder(MyApplication.getContext().getDrawable(R.color.zf8f8f8));
        Glide.with(context).load(cityuserListBeans.get(position).getHead_image())
                .apply(options).into(viewHolder.myFriendHead);
        viewHolder.myFriendName.setText(cityuserListBeans.get(position).getNick_name());
        // Only a v_flag of 1 shows the rzImag mark; any other value hides it.
        if (cityuserListBeans.get(position).getV_flag() == 1) {
            viewHolder.rzImag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rzImag.setVisibility(View.GONE);
        }
        // Job grade and job home are joined by three spaces, so "Manager" and "Shanghai" give
        // "Manager   Shanghai".
        viewHolder.myFriendIncuect.setText(cityuserListBeans.get(position).getJob_grade() + "   " + cityuserListBeans.get(position).getJob_home());
        TextView tag[] = {viewHolder.tag_1, viewHolder.tag_2, viewHolder.tag_3, viewHolder.tag_4};
        // The loop runs over every work tag but fills only indexes 0 to 2, so tag_4 is never set
        // here. With five tags, tags one to three appear and the rest are skipped. With fewer than
        // three, the unused tag views keep the layout's defaults.
        for (int i = 0; i < cityuserListBeans.get(position).getWork_tag().size(); i++) {
            if (i < 3) {
                tag[i].setVisibility(View.VISIBLE);
                tag[i].setTextColor(Color.parseColor("#3e3c3d"));
                tag[i].setText(cityuserListBeans.get(position).getWork_tag().get(i).getName());
                tag[i].setBackgroundDrawable(context.getResources().getDrawable(colors[i]));
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView myFriendHead;
        TextView myFriendName;
        TextView myFriendIncuect;
        ImageView rzImag;
        TextView tag_1;
        TextView tag_2;
        TextView tag_3;
        TextView tag_4;
    }
}
