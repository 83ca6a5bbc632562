/*
 * Serves two modes on one screen, chosen by the "btnLoginTv" intent extra: "wj" resets a password
 * and "zc" registers an account. onCreate relabels the views for the mode, and onClick checks the
 * inputs and posts them through BaseNetWorkMoudle. Each post carries a request code, and success
 * dispatches on it: code 1 handles the reset or register reply and closes the screen, while code 3
 * starts a 60-second countdown on the get-code button. The intent kept in onCreate is read again
 * on every submit, and the countdown's subscription is kept in disposable.
 */
package com.brisatix.domain.ui.myActivity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.MD5Util;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.CommandBean;
import com.brisatix.domain.myBean.LoginBean;
import com.brisatix.domain.webActivity.CommandWebActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class ZhuCeActivity extends BaseActivity {
    @BindView(R.id.backImag)
    ImageView backImag;
    @BindView(R.id.myTitleTv)
    TextView myTitleTv;
    @BindView(R.id.myTitle)
    LinearLayout myTitle;
    @BindView(R.id.imageIcon)
    ImageView imageIcon;
    @BindView(R.id.myPhone)
    EditText myPhone;
    @BindView(R.id.myPhoneCode)
    EditText myPhoneCode;
    @BindView(R.id.button_login_getyzm)
    Button buttonLoginGetyzm;
    @BindView(R.id.myPassWord)
    EditText myPassWord;
    @BindView(R.id.myLogin)
    Button myLogin;
    @BindView(R.id.myLLLogin)
    LinearLayout myLLLogin;
    @BindView(R.id.myCheck)
    CheckBox myCheck;
    @BindView(R.id.pwdText)
    TextView pwdText;
    @BindView(R.id.myPwdLL)
    LinearLayout myPwdLL;
    @BindView(R.id.imageOnclick)
    LinearLayout imageOnclick;
    @BindView(R.id.isVisImage)
    ImageView isVisImage;
    @BindView(R.id.selectXy)
    TextView selectXy;
    private Intent intentEC;
    /**
     * Created in onCreate with this activity as its listener, so replies come back through success
     * and fail, keyed by the request code given to getCommPost.
     */
    BaseNetWorkMoudle workMoudle;
    private LoginBean loginBean;

    @Override
    protected int getLayoutColor() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhu_ce);
        ButterKnife.bind(this);
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        // Kept so onClick can re-read the mode extra. With any value other than wj or zc, the
        // layout's default texts stay and a tap on myLogin posts nothing.
        intentEC = getIntent();
        // The extra is compared ignoring case, so "WJ" also selects reset mode.
        if (StringUtil.objectToStr(intentEC.getStringExtra("btnLoginTv")).equalsIgnoreCase("wj")) {
            myTitleTv.setText("忘记密码");
            myLogin.setText("重置密码");
            // INVISIBLE hides the agreement row but keeps its space, so the rest of the form does
            // not shift.
            myPwdLL.setVisibility(View.INVISIBLE);
        } else if (StringUtil.objectToStr(intentEC.getStringExtra("btnLoginTv")).equalsIgnoreCase("zc")) {
            myTitleTv.setText("用户注册");
            myLogin.setText("同意协议并注册");
            pwdText.setText(R.string.login_yy);
        }
    }
    /**
     * Set in the countdown's onSubscribe, and only after a verification-code request has returned
     * "ok".
     */
    private Disposable disposable;
    @OnClick({R.id.backImag, R.id.button_login_getyzm, R.id.myLogin, R.id.pwdText,R.id.imageOnclick,R.id.selectXy})

    public void onClick(View view) {
        Map<String, String> map;
        switch (view.getId()) {
            case R.id.backImag:
                finish();
                break;
            case R.id.button_login_getyzm:
                 String myPhoneText = StringUtil.objectToStr(myPhone.getText());
                // The length is checked untrimmed and must be exactly 11; a 10-digit entry such as
                // "1380013800" sends nothing and shows no message.
                if (myPhoneText.length() == 11) {
                    map = new HashMap<>();
                    map.put("mobile", StringUtil.objectToStr(myPhoneText));
                    // Request code 3 sends the reply to the countdown branch of success.
                    workMoudle.getCommPost("api/zql/verifycode.do",map,3);
                }
                break;
            case R.id.myLogin:
                map = new HashMap<>();
                if (StringUtil.objectToStr(intentEC.getStringExtra("btnLoginTv")).equalsIgnoreCase("wj")) {
                    // All three checks use trimmed text: phone length 11, a non-empty code, and a
                    // password of at least 6 characters. The values put in the map below are the
                    // untrimmed text, so " abc " fails here because it trims to 3 characters.
                    if (StringUtil.objectToStr(myPhone.getText()).trim().length() == 11 && StringUtil.objectToStr(myPhoneCode.getText()).trim().length() != 0 && StringUtil.objectToStr(myPassWord.getText()).trim().length() >= 6) {
                        map.put("username", StringUtil.objectToStr(myPhone.getText()));
                        map.put("textcode", StringUtil.objectToStr(myPhoneCode.getText()));
                        // The server gets the MD5Util.MD5 digest of the password text, not the
                        // text itself.
                        map.put("pwd", MD5Util.MD5(StringUtil.objectToStr(myPassWord.getText())));
                        // Reset and register both use request code 1, so success handles both
                        // replies the same way.
                        workMoudle.getCommPost("api/zql/getpwd.do", map, 1);
                    } else {
                        StringUtil.myToast(this, "请输入正确信息");
                    }
                } else if (StringUtil.objectToStr(intentEC.getStringExtra("btnLoginTv")).equalsIgnoreCase("zc")) {
                    // The agreement checkbox is tested before the fields, so an unchecked box
                    // shows only the agreement message.
                    if (myCheck.isChecked()){
                        if (StringUtil.objectToStr(myPhone.getText()).trim().length() == 11 && StringUtil.objectToStr(myPhoneCode.getText()).trim().length() != 0 && StringUtil.objectToStr(myPassWord.getText()).trim().length() >= 6) {
                            map.put("username", StringUtil.objectToStr(myPhone.getText()));
                            map.put("textcode", StringUtil.objectToStr(myPhoneCode.getText()));
                            map.put("pwd", MD5Util.MD5(StringUtil.objectToStr(myPassWord.getText())));
                            workMoudle.getCommPost("api/zql/register.do", map, 1);
                        } else {
                            StringUtil.myToast(this, "请输入正确信息");
                        }
                    }else {
                        StringUtil.myToast(this, "请同意用户注册协议");
                    }

                }
                break;
            case R.id.pwdText:
                finish();
                break;
            case R.id.imageOnclick:
                // The field's tag records the masking state, where "1" means masked. Any other tag
                // goes to the else branch, which masks the text and sets the tag to "1", so taps
                // switch between the two states.
                if (StringUtil.objectToStr(myPassWord.getTag()).equalsIgnoreCase("1")){
                    myPassWord.setTag("0");
                    isVisImage.setBackground(getResources().getDrawable(R.drawable.icon_eye));
                    myPassWord.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                }else {
                    myPassWord.setTag("1");
                    isVisImage.setBackground(getResources().getDrawable(R.drawable.eye_b));
                    // The password variation is combined with TYPE_CLASS_TEXT so the field shows
                    // dots again.
                    myPassWord.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |  InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.selectXy:
                Intent intent = new Intent(this, CommandWebActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void success(int requestCode, String url, Object data) throws JSONException {
 switch (requestCode){
              case 1:
                  // The same parse serves reset and register replies. Config.getLoginIsState
                  // decides success from res and msg, and only on true does the screen toast and
                  // finish.
                  loginBean  = gson.fromJson(StringUtil.objectToStr(data), LoginBean.class);
                  boolean loginIsState = Config.getLoginIsState(loginBean.getRes(), this, loginBean.getMsg());
                  if (loginIsState){
                      StringUtil.myToast(this,"操作成功,请重新登录");
                      finish();
                  }
                  break;
              case 3:
                  CommandBean commandBean = gson.fromJson(StringUtil.objectToStr(data), CommandBean.class);
                  // res is compared to "ok" ignoring case; any other value shows the server's msg
                  // and leaves the button enabled.
                  if (commandBean.getRes().equalsIgnoreCase("ok")){
                      // 60-second countdown before the code can be requested again
                      Observable.interval(0, 1, TimeUnit.SECONDS).take(60)
                              .map(new Function<Long, Long>() {
                                  @Override
                                  public Long apply(@NonNull Long aLong) throws Exception {
                                      // take(60) limits the ticks to 0..59, so 59 - n counts 59
                                      // down to 0. The first tick comes at once and shows "59 S ",
                                      // the last shows "0 S " about 59 seconds later, and
                                      // onComplete follows.
                                      return 59 - aLong;
                                  }
                              }).subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new Observer<Long>() {
                                  @Override
                                  public void onSubscribe(@NonNull Disposable d) {
                                      disposable = d;
                                      // The button is disabled as soon as the subscription starts,
                                      // so no second code request can be made while the countdown
                                      // runs.
                                      buttonLoginGetyzm.setClickable(false);
                                  }

                                  @Override
                                  public void onNext(@NonNull Long aLong) {
                                      // observeOn main thread means these text updates run on the
                                      // UI thread even though the timer runs on the io scheduler.
                                      buttonLoginGetyzm.setText(aLong + " S ");
                                  }

                                  @Override
                                  public void onError(@NonNull Throwable e) {
                                      // After an error the button works again but keeps the last
                                      // countdown text.
                                      buttonLoginGetyzm.setClickable(true);
                                  }

                                  @Override
                                  public void onComplete() {
                                      buttonLoginGetyzm.setClickable(true);
                                      // Completion re-enables the button and puts back a label for
                                      // requesting a new code.
                                      buttonLoginGetyzm.setText("重新获取");
                                  }
                              });
                  }else {
                      StringUtil.myToast(this,commandBean.getMsg());
                  }
                  break;
          }

    }


    @Override
    public void fail(int requestCode, Exception e) {

    }



}
