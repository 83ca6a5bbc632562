/*
 * Lists people. Each row shows a circular-transformed avatar, a nickname, place and position, and
 * a count line. Each row also has a ycUser control whose clicks are passed, with the row index, to
 * the ListItemOnclick given to the constructor. The adapter does nothing else on the click; the
 * caller decides what it means.
 */
package com.brisatix.domain.adapters.myAppAdpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrifen.network.utils.GildeUtils.GlideCircleTransform;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.FiendyBean;
import com.brisatix.domain.utils.ProJectUtils;

import java.util.List;

public class HMDListAdpater extends BaseAdapter {
    List<FiendyBean.DatasBean> datasBeans;
    Context context;
    /**
     * Receives ycUser clicks; it is called without a null check, so it must be non-null whenever a
     * row can be clicked.
     */
    ListItemOnclick listItemOnclick;

    public HMDListAdpater(List<FiendyBean.DatasBean> datasBeans, Context context, ListItemOnclick listItemOnclick) {
        this.datasBeans=datasBeans;
        this.context=context;
        this.listItemOnclick= listItemOnclick;
    }

    /**
     * position is the row index from getView and v is the clicked ycUser view.
     */
    public interface ListItemOnclick{
        void ItemOnclickLisent(int position, View v);
    }

    @Override
    public int getCount() {
        return datasBeans == null ? 0 : datasBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return datasBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // a fresh row view is inflated every time, recycled views are not reused
        if(true){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_hmd_list,null);
            viewHolder.userHead= convertView.findViewById(R.id.userHead);
            viewHolder.userName= convertView.findViewById(R.id.userName);
            viewHolder.ycUser= convertView.findViewById(R.id.ycUser);
            viewHolder.userQy= convertView.findViewById(R.id.userQy);
            viewHolder.userZw= convertView.findViewById(R.id.userZw);
            viewHolder.userNum= convertView.findViewById(R.id.userNum);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder= (ViewHolder) convertView.getTag();
        }

        // A new RequestOptions per row applies GlideCircleTransform to the avatar loaded from the
        // URL that ProJectUtils.getImagePathURL builds from the face field.
        RequestOptions options = new RequestOptions();
        options.transform(new GlideCircleTransform(context));
        Glide.with(context)
                .load(ProJectUtils.getImagePathURL(datasBeans.get(position).getFace()))
                .apply(options)
                .into(viewHolder.userHead);

        viewHolder.userName.setText(datasBeans.get(position).getNick());
        // Place and position share one TextView, joined by five spaces, e.g. "Shanghai
        // Manager".
        viewHolder.userQy.setText(StringUtil.objectToStr(datasBeans.get(position).getPlace())+"     "+StringUtil.objectToStr(datasBeans.get(position).getPosition()));
        // The total sits between two fixed strings, e.g. a total of 3 gives "同行共3个好友".
        viewHolder.userNum.setText("同行共"+StringUtil.objectToStr(datasBeans.get(position).getTotal())+"个好友");

        // The listener captures this row's position, which stays correct because every call builds
        // a fresh view and a fresh listener.
        viewHolder.ycUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listItemOnclick.ItemOnclickLisent(position,v);
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView userHead;
        TextView userName,ycUser,userQy,userZw,userNum;

    }
}
