// Stand-in for the LabelsView library (not served by any registry): labels as TextViews flowing over lines; select
// types NONE and MULTI (with a maximum, 0 = no limit); tells a click listener and a select-change listener.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {

    public enum SelectType {
        NONE, MULTI
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private static final int SPACE = 16;
    private final List<Object> labelDatas = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    private int maxSelect;
    private OnLabelClickListener labelClickListener;
    private OnLabelSelectChangeListener labelSelectChangeListener;

    /**
     * The attrs go only to ViewGroup. The library reads label text size, colours, background,
     * margins, select type and max select from XML attributes; this stub ignores them and gives
     * every label fixed padding, fixed colours and a 16-pixel gap.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        labelDatas.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final TextView label = new TextView(getContext());
            label.setPadding(24, 10, 24, 10);
            labelDatas.add(labels.get(i));
            addView(label);
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            showSelect(label, false);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = indexOfChild(label);
                    if (selectType == SelectType.MULTI) {
                        if (label.isSelected()) {
                            changeSelect(position, false);
                        } else if (maxSelect <= 0 || getSelectLabels().size() < maxSelect) {
                            changeSelect(position, true);
                        }
                    }
                    if (labelClickListener != null) {
                        labelClickListener.onLabelClick(label, labelDatas.get(position), position);
                    }
                }
            });
        }
    }

    /** 切换选择方式时清空已选 */
    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        clearAllSelect();
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    /** 选中这些位置（仅 MULTI，且不超过最大数） */
    public void setSelects(List<Integer> positions) {
        if (selectType != SelectType.MULTI) {
            return;
        }
        for (Integer position : positions) {
            if (position < getChildCount() && !getChildAt(position).isSelected()
                    && (maxSelect <= 0 || getSelectLabels().size() < maxSelect)) {
                changeSelect(position, true);
            }
        }
    }

    private List<Integer> getSelectLabels() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                list.add(i);
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (Integer position : getSelectLabels()) {
            list.add((T) labelDatas.get(position));
        }
        return list;
    }

    private void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                changeSelect(i, false);
            }
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        labelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        labelSelectChangeListener = listener;
    }

    private void changeSelect(int position, boolean select) {
        TextView label = (TextView) getChildAt(position);
        showSelect(label, select);
        if (labelSelectChangeListener != null) {
            labelSelectChangeListener.onLabelSelectChange(label, labelDatas.get(position), select, position);
        }
    }

    private static void showSelect(TextView label, boolean select) {
        label.setSelected(select);
        label.setBackgroundColor(select ? 0xFF3F8CFF : 0xFFEEEEEE);
        label.setTextColor(select ? Color.WHITE : 0xFF333333);
    }

    /** 自左向右排列，一行放不下换行 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (bounded && x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + SPACE;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + SPACE;
            usedWidth = Math.max(usedWidth, x - SPACE);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + SPACE;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + SPACE;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
