// Stand-in for the TimeSelector library (not served by any registry): a dialog with day, hour and minute wheels
// that picks a time between start and end (both read as "yyyy-MM-dd HH:mm"; a longer text such as one with seconds
// is read up to the minutes) and hands it to ResultHandler.handle as "yyyy-MM-dd HH:mm". A pick outside the range is
// moved to its nearer end.
package org.feezu.liuli.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final Date start;
    private final Date end;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        this.start = parse(startDate);
        Date e = parse(endDate);
        this.end = e.before(start) ? start : e;
    }

    public void show() {
        final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final List<String> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTime(start);
        String lastDay = dayFormat.format(end);
        while (true) {
            String d = dayFormat.format(day.getTime());
            days.add(d);
            if (d.equals(lastDay)) {
                break;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        Calendar first = Calendar.getInstance();
        first.setTime(start);
        // One wheel lists every calendar day from start to end, where the TimeSelector library
        // shows separate year, month and day wheels.
        final NumberPicker dayPicker = picker(0, days.size() - 1, 0, days.toArray(new String[0]));
        final NumberPicker hourPicker = picker(0, 23, first.get(Calendar.HOUR_OF_DAY), null);
        final NumberPicker minutePicker = picker(0, 59, first.get(Calendar.MINUTE), null);
        LinearLayout layout = new LinearLayout(context);
        layout.addView(dayPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        layout.addView(hourPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(minutePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        new AlertDialog.Builder(context)
                .setTitle("选择时间")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date picked = parse(String.format(Locale.CHINA, "%s %02d:%02d",
                                days.get(dayPicker.getValue()), hourPicker.getValue(), minutePicker.getValue()));
                        if (picked.before(start)) {
                            picked = start;
                        } else if (picked.after(end)) {
                            picked = end;
                        }
                        handler.handle(format.format(picked));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private NumberPicker picker(int min, int max, int value, String[] names) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(names);
        picker.setValue(value);
        return picker;
    }

    private Date parse(String time) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a time of form yyyy-MM-dd HH:mm: " + time);
        }
    }
}
