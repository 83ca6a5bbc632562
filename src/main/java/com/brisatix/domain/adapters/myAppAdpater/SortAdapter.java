/*
 * Feeds a ListView of MyFriendListBean.DatasBean rows, building each row in code: a letter header,
 * a head image, a name and a position text. A row shows its header only when it is the first entry
 * whose sortLetters starts with that letter, found by the linear scan in getPositionForSection.
 * The list therefore has to be ordered by sortLetters for each letter's rows to sit under one
 * header. updateListView swaps in a new list and redraws, and mode "c" hides every head image.
 */
package com.brisatix.domain.adapters.myAppAdpater;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrifen.network.utils.GildeUtils.GlideCircleTransform;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.MyFriendListBean;
import com.brisatix.domain.utils.ProJectUtils;

import java.util.List;

/**
 * 按首字母分组的好友列表（配合 SideBar）；每组第一条显示字母标题。
 * mode 为 "c" 时是分类列表（政府/地区/同行），不显示头像。
 */
public class SortAdapter extends BaseAdapter {
    private List<MyFriendListBean.DatasBean> list;
    private Context mContext;
    /**
     * Defaults to an empty string, which means head images are shown. Only the three-argument
     * constructor changes it.
     */
    private String mode = "";

    public SortAdapter(Context mContext, List<MyFriendListBean.DatasBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public SortAdapter(Context mContext, List<MyFriendListBean.DatasBean> list, String mode) {
        this(mContext, list);
        this.mode = mode;
    }

    /**
     * 数据变化时（如搜索过滤）更新列表
     */
    public void updateListView(List<MyFriendListBean.DatasBean> list) {
        // Replaces the reference and triggers a full redraw. The list must not change afterwards
        // without another notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, and getPositionForSection then returns -1 without indexing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an entry when the list is filtered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // The row layout is built once per recycled view, and the holder is stored as its tag. The
        // padding and the 90×90 image size are raw pixels, not dp.
        if (view == null) {
            viewHolder = new ViewHolder();
            LinearLayout item = new LinearLayout(mContext);
            item.setOrientation(LinearLayout.VERTICAL);
            viewHolder.tvLetter = new TextView(mContext);
            viewHolder.tvLetter.setPadding(30, 6, 30, 6);
            viewHolder.tvLetter.setBackgroundColor(Color.parseColor("#EEEEEE"));
            item.addView(viewHolder.tvLetter);
            LinearLayout row = new LinearLayout(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(30, 20, 30, 20);
            viewHolder.ivHead = new ImageView(mContext);
            row.addView(viewHolder.ivHead, new LinearLayout.LayoutParams(90, 90));
            viewHolder.tvTitle = new TextView(mContext);
            viewHolder.tvTitle.setTextSize(16);
            viewHolder.tvTitle.setTextColor(Color.parseColor("#333333"));
            viewHolder.tvTitle.setPadding(24, 0, 24, 0);
            row.addView(viewHolder.tvTitle);
            viewHolder.tvPosition = new TextView(mContext);
            viewHolder.tvPosition.setTextColor(Color.parseColor("#999999"));
            row.addView(viewHolder.tvPosition);
            item.addView(row);
            view = item;
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MyFriendListBean.DatasBean bean = list.get(position);
        //根据position获取分类的首字母的Char ascii值，如果是该分类的第一个就显示字母
        String letters = StringUtil.objectToStr(bean.getSortLetters());
        // For sortLetters "A", "A", "B": row 1 looks up 'A', finds 0 and hides its header, while
        // row 2 finds 2 and shows "B". An empty value passes a space, which matches only an entry
        // that itself starts with a space. The scan uppercases the stored letters but not this
        // char, so a lowercase first letter finds no match and shows no header.
        if (position == getPositionForSection(letters.length() == 0 ? ' ' : letters.charAt(0))) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(letters);
        } else {
            // Hiding the header explicitly matters because a recycled view may still be showing
            // another row's header.
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(StringUtil.objectToStr(bean.getName()));
        viewHolder.tvPosition.setText(StringUtil.objectToStr(bean.getPosition()));
        // The mode comparison ignores case, so "C" also hides the image.
        if (mode.equalsIgnoreCase("c")) {
            viewHolder.ivHead.setVisibility(View.GONE);
        } else {
            viewHolder.ivHead.setVisibility(View.VISIBLE);
            String face = StringUtil.objectToStr(bean.getFace());
            // A blank face falls back to the default head drawable. Setting it explicitly also
            // replaces the image a recycled row showed before.
            if (face.trim().length() != 0) {
                RequestOptions options = new RequestOptions();
                // The circle transform crops the loaded avatar to a round shape.
                options.transform(new GlideCircleTransform(mContext));
                Glide.with(mContext).load(ProJectUtils.getImagePathURL(face)).apply(options).into(viewHolder.ivHead);
            } else {
                viewHolder.ivHead.setImageResource(R.drawable.head_other);
            }
        }
        return view;
    }

    /**
     * 某个首字母第一次出现的位置，没有则返回 -1
     */
    public int getPositionForSection(char section) {
        // getView calls this for every row, so drawing one row costs time in proportion to the
        // list size. Entries with an empty sortLetters are skipped.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = StringUtil.objectToStr(list.get(i).getSortLetters());
            if (sortStr.length() != 0 && sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        // -1 never equals a row position, so a letter with no match shows no header.
        return -1;
    }

    /**
     * Caches the four child views so getView avoids walking the layout on each reuse.
     */
    final static class ViewHolder {
        TextView tvLetter;
        ImageView ivHead;
        TextView tvTitle;
        TextView tvPosition;
    }
}
