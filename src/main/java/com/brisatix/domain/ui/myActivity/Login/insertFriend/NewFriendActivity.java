/*
 * Shows the logged-in user's friend notifications and offers ways to add friends. onCreate posts a
 * request tagged type 1 for the notification list. The network module then calls success, which
 * filters the entries into shownDatas and hands them to NewFriendAdpater. Both the row click and
 * the adapter's child callback index shownDatas to open ProfileActivity. The header button opens a
 * popup that leads to KuoZhanActivity or, once storage permission is held, to the QR scanner,
 * whose result returns through onActivityResult as a profile identifier.
 */
package com.brisatix.domain.ui.myActivity.Login.insertFriend;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.myAppAdpater.NewFriendAdpater;
import com.brisatix.domain.myBean.FriendNotifyBaen;
import com.brisatix.domain.qrcode.Zxing.CaptureActivity;
import com.brisatix.domain.ui.ProfileActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.weight.MyPopWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class NewFriendActivity extends BaseActivity implements NewFriendAdpater.onItemChlideClick {

    @BindView(R.id.insert_friend_img)
    ImageView insertFriendImg;
    @BindView(R.id.insert_friend)
    LinearLayout insertFriend;
    @BindView(R.id.wztLL)
    LinearLayout wztLL;
    @BindView(R.id.myList)
    ListView myList;
    /**
     * Replaced by each showPOP call; the popup's click handlers dismiss whichever instance this
     * holds at that moment.
     */
    MyPopWindow popWindow;
    @BindView(R.id.myBack)
    LinearLayout myBack;
    /**
     * Login id read from preferences under "loginId", with an empty string as the default, and
     * sent as the token query parameter of the list request.
     */
    private String userId;
    private FriendNotifyBaen friendNotifyBaen;
    // Entries actually shown in the list, in adapter order
    private List<FriendNotifyBaen.DatasBean> shownDatas;
    BaseNetWorkMoudle workMoudle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        workMoudle = new BaseNetWorkMoudle(this);
        // The listener has to be set before getDataBody so that success and fail are delivered to
        // this activity.
        workMoudle.setListener(this);
        userId = StringUtil.objectToStr(SPUtils.get(MyApplication.getContext(), "loginId", ""));
        MainActivity.MessageEventUtil messageEventUtil = new MainActivity.MessageEventUtil();
        messageEventUtil.res = "jr";
        EventBus.getDefault().post(messageEventUtil);
        LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
        // The body is the JSON of a TIMBean naming the notification type; the trailing 1 passed to
        // getDataBody is the request type that success switches on.
        timBean.type = StringUtil.objectToStr("NOTIFY_FRIEND_SAVE");
        String json_list = gson.toJson(timBean);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(JSON, json_list);
        workMoudle.getDataBody("https://im.app.example/api2/tim/notify/list.htm?token=" + StringUtil.objectToStr(userId), body, 1);
        // The position maps straight into shownDatas because the adapter was built from that same
        // filtered list.
        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FriendNotifyBaen.DatasBean datasBean = shownDatas.get(position);
                Intent intent = new Intent(NewFriendActivity.this, ProfileActivity.class);
                intent.putExtra("identify", datasBean.getIdentifier());
                intent.putExtra("isZR", gson.toJson(datasBean));
                startActivity(intent);
                // Finishing here removes this screen, so backing out of the profile skips it.
                finish();
            }
        });
    }

    @OnClick({R.id.myBack, R.id.insert_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.insert_friend:
                showPOP();
                break;
            case R.id.myBack:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int type, String message, Object response) throws JSONException {
        switch (type) {
            case 1:
                friendNotifyBaen = gson.fromJson(StringUtil.objectToStr(response), FriendNotifyBaen.class);
                // When the state isn't "ok", neither the list nor the empty view is changed.
                if (friendNotifyBaen.getState().equalsIgnoreCase("ok")) {
                    // An empty list hides the ListView and shows wztLL instead.
                    if (friendNotifyBaen.getDatas().size() != 0) {
                        myList.setVisibility(View.VISIBLE);
                        wztLL.setVisibility(View.GONE);
                        List<FriendNotifyBaen.DatasBean> datas = new ArrayList<>();
                        for (int i = 0; i < friendNotifyBaen.getDatas().size(); i++) {
                            // Entries whose trimmed identifier equals this fixed value are
                            // dropped, so the rows can be fewer than getDatas; for example, three
                            // entries with one match give two rows.
                            if (!StringUtil.objectToStr(friendNotifyBaen.getDatas().get(i).getIdentifier()).trim().equalsIgnoreCase("0000000001")) {
                                datas.add(friendNotifyBaen.getDatas().get(i));
                            }
                        }
                        shownDatas = datas;
                        NewFriendAdpater newFriendAdpater = new NewFriendAdpater(this, datas);
                        newFriendAdpater.setOnItemChlideClick(this);
                        myList.setAdapter(newFriendAdpater);
                    } else {
                        myList.setVisibility(View.GONE);
                        wztLL.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void fail(int type, Exception e) {

    }

    public void showPOP() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_insert_friend, null);
        // A new content view and popup are built on every call rather than reused.
        popWindow = new MyPopWindow(this, 550, 140, contentView);
        LinearLayout popAddfriend = contentView.findViewById(R.id.pop_addfriend);
        LinearLayout popSys = contentView.findViewById(R.id.pop_sys);
        popAddfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewFriendActivity.this, KuoZhanActivity.class);
                startActivity(intent);
                popWindow.dismiss();
            }
        });
        popSys.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // Without the permission the scanner isn't opened and the popup stays open, so the
                // user must tap again after granting.
                if (ContextCompat.checkSelfPermission(NewFriendActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//获取SD卡读写权限
                    ActivityCompat.requestPermissions(NewFriendActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                } else {
                    Intent intent = new Intent(NewFriendActivity.this, CaptureActivity.class);
                    // onActivityResult ignores this request code 100 and reacts only to the result
                    // code.
                    startActivityForResult(intent, 100);
                    popWindow.dismiss();                }
            }
        });
        // Restores full window opacity whenever the popup closes.
        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAsDropDown(insertFriendImg);
    }

    /**
     * Request code passed with the storage permission request.
     */
    public static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;

    @Override
    public void onItemClickListent(int pos, View view) {
        switch (view.getId()) {
            case R.id.selectFriend:
                FriendNotifyBaen.DatasBean datasBean = shownDatas.get(pos);
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("identify", datasBean.getIdentifier());
                intent.putExtra("isZR", gson.toJson(datasBean));
                startActivity(intent);
                finish();
                break;
        }
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {

            backgroundAlpha(1f);
        }

    }

    /**
     * Applies the alpha to the whole window; 1f is fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only when data is present and the result code is 300. The scanned text's last
        // path segment, cut at its first dot, becomes the identifier; for example,
        // "x/y/abc123.png" gives "abc123.png" and then "abc123".
        if (data != null) {
            if (resultCode == 300) {
                if (StringUtil.objectToStr(data.getStringExtra("result")).trim().length() != 0) {
                    String[] textList= String.valueOf(data.getStringExtra("result")).split("/");
                    String[] text =textList[textList.length-1].split("\\.");
                    if (StringUtil.objectToStr(text[0]).trim().length() != 0) {
                        Intent intent = new Intent(this, ProfileActivity.class);
                        intent.putExtra("identify", text[0]);
                        this.startActivity(intent);
                    } else {
                        StringUtil.myToast(this, "二维码，无法识别");
                    }
                }
            }
        }
    }
}
