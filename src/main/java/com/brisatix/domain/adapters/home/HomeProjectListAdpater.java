/*
 * Supplies project list rows from MyHomeBean.ProjectList entries, each with a title, an industry
 * name, a publish time and a logo. getCount guards against a null list. getView reads the entry at
 * the requested position, inflates a new row, fills three text views and hands the logo to Glide.
 */
package com.brisatix.domain.adapters.home;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.MyHomeBean;

import java.util.List;

public class HomeProjectListAdpater extends BaseAdapter {
    private Context context;
    private List<MyHomeBean.ProjectList> projectLists;

    public HomeProjectListAdpater(Context context, List<MyHomeBean.ProjectList> projectLists) {
        this.context = context;
        this.projectLists = projectLists;
    }

    @Override
    public int getCount() {
        // A null list means no rows. Otherwise the list is read live by position, so the caller's
        // later changes show once the adapter is refreshed.
        return projectLists == null ? 0 : projectLists.size();
    }

    @Override
    public Object getItem(int position) {
        return projectLists.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zs_adpater, null, false);
            viewHolder.zsTitle = convertView.findViewById(R.id.zsTitle);
            viewHolder.zsType = convertView.findViewById(R.id.zsType);
            viewHolder.zsTime = convertView.findViewById(R.id.zsTime);
            viewHolder.zsImg = convertView.findViewById(R.id.zsImg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.zsTitle.setText(StringUtil.objectToStr(projectLists.get(position).getProject_name()));
        viewHolder.zsType.setText(StringUtil.objectToStr(projectLists.get(position).getIndustry_name()));
        // The publish time is shown as the string form of the field; no date formatting happens
        // here.
        viewHolder.zsTime.setText(StringUtil.objectToStr(projectLists.get(position).getPublish_time()));
        // The logo is converted by objectToStr before loading, with no placeholder or transform,
        // unlike the city and class adapters. Glide.with(context) ties the request to that
        // context's lifecycle.
        Glide.with(context).load(StringUtil.objectToStr(projectLists.get(position).getProject_logo()))
                .into(viewHolder.zsImg);
        return convertView;
    }

    class ViewHolder {
        TextView zsTitle;
        TextView zsTime;
        TextView zsType;
        ImageView zsImg;
    }
}
