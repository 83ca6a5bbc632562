/*
 * Connects eighteen SettingPreActivity fields to their views by id and clears them again in
 * unbind. No listeners are attached here, so unbind only has to null the fields on the target.
 */
package com.brisatix.domain.ui.myActivity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class SettingPreActivity_ViewBinding implements Unbinder {
  private SettingPreActivity target;

  @UiThread
  public SettingPreActivity_ViewBinding(SettingPreActivity target) {
    // Binds against the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPreActivity_ViewBinding(SettingPreActivity target, View source) {
    this.target = target;

    // Each lookup casts to the class it is given, which need not match the field name; usernameTv,
    // for example, is bound as an EditText. The bind stops at the first view that is missing or
    // has another type.
    target.backLL = Utils.findRequiredViewAsType(source, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    target.camearImg = Utils.findRequiredViewAsType(source, R.id.camearImg, "field 'camearImg'", ImageView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", EditText.class);
    target.userGanderTv = Utils.findRequiredViewAsType(source, R.id.userGander_tv, "field 'userGanderTv'", TextView.class);
    target.userAddressTv = Utils.findRequiredViewAsType(source, R.id.userAddress_tv, "field 'userAddressTv'", TextView.class);
    target.userIndustryTv = Utils.findRequiredViewAsType(source, R.id.userIndustry_tv, "field 'userIndustryTv'", TextView.class);
    target.IndustryLL = Utils.findRequiredViewAsType(source, R.id.IndustryLL, "field 'IndustryLL'", LinearLayout.class);
    target.usercompanyEt = Utils.findRequiredViewAsType(source, R.id.usercompany_et, "field 'usercompanyEt'", EditText.class);
    target.userpositionEt = Utils.findRequiredViewAsType(source, R.id.userposition_et, "field 'userpositionEt'", EditText.class);
    target.positionTagTv = Utils.findRequiredViewAsType(source, R.id.positionTag_tv, "field 'positionTagTv'", TextView.class);
    // myScro is bound as a ScrollView, so the layout must use that class or a subclass of it at
    // this id.
    target.myScro = Utils.findRequiredViewAsType(source, R.id.myScro, "field 'myScro'", ScrollView.class);
    target.onStart = Utils.findRequiredViewAsType(source, R.id.onStart, "field 'onStart'", TextView.class);
    target.IndustryLine = Utils.findRequiredViewAsType(source, R.id.Industry_line, "field 'IndustryLine'", TextView.class);
    target.usercompanyTv = Utils.findRequiredViewAsType(source, R.id.usercompany_tv, "field 'usercompanyTv'", TextView.class);
    target.sendHeadImage = Utils.findRequiredViewAsType(source, R.id.sendHeadImage, "field 'sendHeadImage'", LinearLayout.class);
    target.sendHeadTV = Utils.findRequiredViewAsType(source, R.id.sendHeadTV, "field 'sendHeadTV'", TextView.class);
    target.imaPath = Utils.findRequiredViewAsType(source, R.id.imaPath, "field 'imaPath'", ImageView.class);
    target.titleMessage = Utils.findRequiredViewAsType(source, R.id.titleMessage, "field 'titleMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPreActivity target = this.target;
    // unbind works once. After the first call target is null, and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments all eighteen fields are null. Any activity code that runs after
    // unbind and touches one of them gets a NullPointerException.
    target.backLL = null;
    target.camearImg = null;
    target.usernameTv = null;
    target.userGanderTv = null;
    target.userAddressTv = null;
    target.userIndustryTv = null;
    target.IndustryLL = null;
    target.usercompanyEt = null;
    target.userpositionEt = null;
    target.positionTagTv = null;
    target.myScro = null;
    target.onStart = null;
    target.IndustryLine = null;
    target.usercompanyTv = null;
    target.sendHeadImage = null;
    target.sendHeadTV = null;
    target.imaPath = null;
    target.titleMessage = null;
  }
}
