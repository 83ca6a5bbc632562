/*
 * Feeds industry icon entries from MyHomeBean into an AdapterView, one cell per entry with an
 * image and a name. The list arrives through the constructor and is read by position in getView.
 * getView inflates a cell, starts a Glide load for the image URL and sets the name text.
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
import com.bumptech.glide.request.RequestOptions;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.MyHomeBean;

import java.util.List;

public class HomeClassAdpater extends BaseAdapter {
    private Context context;
    private List<MyHomeBean.IconindustryListBean> iconindustryListBeans;

    public HomeClassAdpater(Context context, List<MyHomeBean.IconindustryListBean> iconindustryListBeans) {
        this.context = context;
        this.iconindustryListBeans = iconindustryListBeans;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells; getItem and getView assume a list and only run for
        // positions under this count.
        return iconindustryListBeans == null ? 0 : iconindustryListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return iconindustryListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Context.getDrawable, used for the placeholder below, needs API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // a fresh row view is inflated on every call
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.home_item_me, null, false);
            viewHolder.imgPath = convertView.findViewById(R.id.imgPath);
            viewHolder.textName = convertView.findViewById(R.id.textName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RequestOptions options = new RequestOptions();
        // The flat color placeholder fills the image view while Glide fetches the URL, so the cell
        // shows a color rather than empty space until the image loads.
        options.placeholder(MyApplication.getContext().getDrawable(R.color.zf8f8f8));
        Glide.with(context).load(iconindustryListBeans.get(position).getImage_url())
                .apply(options).into(viewHolder.imgPath);
        // The name goes through StringUtil.objectToStr before display, while the image URL above
        // is handed to Glide as is.
        viewHolder.textName.setText(StringUtil.objectToStr(iconindustryListBeans.get(position).getName()));
        return convertView;
    }

    class ViewHolder {
        ImageView imgPath;
        TextView textName;
    }
}
