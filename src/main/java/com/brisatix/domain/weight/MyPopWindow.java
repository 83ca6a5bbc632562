/*
 * Popup window that shows a caller-supplied content view at a given width with wrap-content
 * height, and is focusable and dismissable by outside touches. The five-argument constructor also
 * looks up five option rows in that view. It routes their clicks through onClick to the matching
 * MyPopWindowInf method, so the listener learns only which option was tapped. The four-argument
 * constructor sets up the window alone and registers no click handling.
 */
package com.brisatix.domain.weight;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brisatix.domain.R;

public class MyPopWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View view;


    TextView settingRemark,shareZQL,saveAddressBook,shield,deleteFriend;

    MyPopWindowInf myPopWindowInf;
    public MyPopWindow(Context context, int w, int h,View view) {
        super(context);

        this.context = context;
        this.view = view;
        setWidth(w);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // The popup gets a background drawable so that, with outside touch enabled, taps outside
        // the window can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(view);

    }


    public MyPopWindow(Context context, int w, int h, View view, MyPopWindowInf myPopWindowInf) {
        super(context);

        this.context = context;
        this.view = view;
        setWidth(w);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(view);

        this.myPopWindowInf = myPopWindowInf;
        // The content view must contain all five ids; a missing one leaves a null field, and the
        // setOnClickListener calls below then throw.
        settingRemark = view.findViewById(R.id.settingRemark);
        shareZQL = view.findViewById(R.id.shareZQL);
        saveAddressBook = view.findViewById(R.id.saveAddressBook);
        shield = view.findViewById(R.id.shield);
        deleteFriend = view.findViewById(R.id.deleteFriend);
        settingRemark.setOnClickListener(this);
        shareZQL.setOnClickListener(this);
        saveAddressBook.setOnClickListener(this);
        shield.setOnClickListener(this);
        deleteFriend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped row; views with other ids fall through without a
        // call.
        switch (v.getId()) {
            case R.id.settingRemark:
                myPopWindowInf.settingRemark();
                break;
            case R.id.shareZQL:
                myPopWindowInf.shareZQL();
                break;
            case R.id.saveAddressBook:
                myPopWindowInf.saveAddressBook();
                break;
            case R.id.shield:
                myPopWindowInf.shield();
                break;
            case R.id.deleteFriend:
                myPopWindowInf.deleteFriend();
                break;
        }
    }

    public interface MyPopWindowInf{
        void settingRemark();
        void shareZQL();
        void saveAddressBook();
        void shield();
        void deleteFriend();
    }
}
