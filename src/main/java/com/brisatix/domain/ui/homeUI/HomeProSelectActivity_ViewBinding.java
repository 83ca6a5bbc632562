/*
 * Binds each view field of the project detail activity to the view with its id under a root view.
 * Taps on myBackLL and addFriend go through debouncing listeners to the activity's onClick. The
 * constructor needs the content view to be set first, as in the activity's onCreate, which calls
 * ButterKnife.bind after setContentView. unbind then nulls every field and removes both listeners,
 * and it may run only once.
 */
package com.brisatix.domain.ui.homeUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class HomeProSelectActivity_ViewBinding implements Unbinder {
    private HomeProSelectActivity target;

    /**
     * The two clickable views are also held here so that unbind can detach their listeners after
     * it has nulled the target's fields.
     */
    private View myBackLLView;
    private View addFriendView;

    @UiThread
    public HomeProSelectActivity_ViewBinding(HomeProSelectActivity target) {
        // The decor view is the search root, so ids anywhere in the activity's window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeProSelectActivity_ViewBinding(final HomeProSelectActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws an exception whose message names both the field and the onClick
        // method that need it.
        view = Utils.findRequiredView(source, R.id.myBackLL, "field 'myBackLL' and method 'onClick'");
        target.myBackLL = Utils.castView(view, R.id.myBackLL, "field 'myBackLL'", LinearLayout.class);
        myBackLLView = view;
        // The debouncing listener drops a click that arrives right after another, so a rapid
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType also checks the class, and a view of another type raises an
        // exception naming the field.
        target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.titleNameTv, "field 'titleNameTv'", TextView.class);
        target.myTvDelete = Utils.findRequiredViewAsType(source, R.id.myTvDelete, "field 'myTvDelete'", TextView.class);
        target.fbSj = Utils.findRequiredViewAsType(source, R.id.fbSj, "field 'fbSj'", TextView.class);
        target.xmlx = Utils.findRequiredViewAsType(source, R.id.xmlx, "field 'xmlx'", TextView.class);
        target.xmmc = Utils.findRequiredViewAsType(source, R.id.xmmc, "field 'xmmc'", TextView.class);
        target.hangyeLL = Utils.findRequiredViewAsType(source, R.id.hangyeLL, "field 'hangyeLL'", LinearLayout.class);
        target.hylb = Utils.findRequiredViewAsType(source, R.id.hylb, "field 'hylb'", TextView.class);
        target.xmdq = Utils.findRequiredViewAsType(source, R.id.xmdq, "field 'xmdq'", TextView.class);
        target.myTvLine = Utils.findRequiredViewAsType(source, R.id.myTvLine, "field 'myTvLine'", TextView.class);
        target.moshi1 = Utils.findRequiredViewAsType(source, R.id.moshi_1, "field 'moshi1'", CheckBox.class);
        target.moshi2 = Utils.findRequiredViewAsType(source, R.id.moshi_2, "field 'moshi2'", CheckBox.class);
        target.myLLHZ = Utils.findRequiredViewAsType(source, R.id.myLLHZ, "field 'myLLHZ'", LinearLayout.class);
        target.beizhiET = Utils.findRequiredViewAsType(source, R.id.beizhiET, "field 'beizhiET'", TextView.class);
        target.myFriendHead = Utils.findRequiredViewAsType(source, R.id.myFriendHead, "field 'myFriendHead'", ImageView.class);
        target.myFriendName = Utils.findRequiredViewAsType(source, R.id.myFriendName, "field 'myFriendName'", TextView.class);
        target.myFriendIncuect = Utils.findRequiredViewAsType(source, R.id.myFriendIncuect, "field 'myFriendIncuect'", TextView.class);
        // addFriend shares the same onClick as myBackLL, and onClick tells the two apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.addFriend, "field 'addFriend' and method 'onClick'");
        target.addFriend = Utils.castView(view, R.id.addFriend, "field 'addFriend'", TextView.class);
        addFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.myLine = Utils.findRequiredViewAsType(source, R.id.myLine, "field 'myLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeProSelectActivity target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myBackLL = null;
        target.titleNameTv = null;
        target.myTvDelete = null;
        target.fbSj = null;
        target.xmlx = null;
        target.xmmc = null;
        target.hangyeLL = null;
        target.hylb = null;
        target.xmdq = null;
        target.myTvLine = null;
        target.moshi1 = null;
        target.moshi2 = null;
        target.myLLHZ = null;
        target.beizhiET = null;
        target.myFriendHead = null;
        target.myFriendName = null;
        target.myFriendIncuect = null;
        target.addFriend = null;
        target.myLine = null;

        // The listeners are removed through the views kept in this binding, because the target's
        // fields are already null at this point.
        myBackLLView.setOnClickListener(null);
        myBackLLView = null;
        addFriendView.setOnClickListener(null);
        addFriendView = null;
    }
}
