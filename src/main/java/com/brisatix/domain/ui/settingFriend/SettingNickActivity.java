/*
 * Lets the user set a friend's alias and pick which of their own friend groups the friend belongs
 * to, then saves both to the IM server. Every request goes through one BaseNetWorkMoudle, and its
 * replies come back to success() keyed by request code. onCreate sends 4 to fetch the friend. A
 * good reply sends 1 to fetch the group list, and only then are the labels built, with the
 * friend's current groups preselected. The first label is an add-group entry that opens a dialog
 * sending request 2. The next button sends request 3, and on success the local friend record is
 * updated and the profile screen reopens.
 */
package com.brisatix.domain.ui.settingFriend;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Dao.UserFriendInfo;
import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.GetFriends;
import com.brisatix.domain.myBean.GroupAddBean;
import com.brisatix.domain.myBean.MyGroupBean;
import com.brisatix.domain.ui.ProfileActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class SettingNickActivity extends BaseActivity implements LabelsView.OnLabelSelectChangeListener, LabelsView.OnLabelClickListener {

    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.edRamek)
    EditText edRamek;
    @BindView(R.id.addGroup)
    LinearLayout addGroup;
    @BindView(R.id.onNext)
    TextView onNext;
    @BindView(R.id.labels)
    LabelsView labels;
    /**
     * Friend being edited, from the "friend_user_id" extra; used as the identifier for the fetch,
     * the update and the local database row.
     */
    private String friendUserId;
    BaseNetWorkMoudle workMoudle;
    /**
     * Login id read from shared preferences; it is sent as the token query parameter on every
     * request here.
     */
    private String userId;
    /**
     * Set by reply 4 and read by the label text providers to find the friend's groups; request 1
     * is only sent after it is set.
     */
    private GetFriends getFriends;
    private MyGroupBean myGroupBean;
    /**
     * Backing list of the labels; its indexes match label positions, which onLabelClick relies on
     * when it rebuilds a label's text.
     */
    List<MyGroupBean.DatasBean> datasBeans = new ArrayList<>();
    /**
     * Name typed in the add-group dialog, kept until reply 2 arrives so the new label can be
     * named.
     */
    String groupName="";
    UserInfoDao userInfoDao =new UserInfoDao(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_nick);
        ButterKnife.bind(this);
        workMoudle= new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        friendUserId = getIntent().getStringExtra("friend_user_id");
        userId = StringUtil.objectToStr(SPUtils.get(MyApplication.getContext(),"loginId",""));
        labels.setOnLabelSelectChangeListener(this);
        labels.setOnLabelClickListener(this);

        // Prefills the alias field with the existing alias passed in "alibs"; a blank value leaves
        // the field empty.
        String alibs = StringUtil.objectToStr(getIntent().getStringExtra("alibs"));
        if(alibs.trim().length()!=0){
            edRamek.setText(alibs);
        }

        // Starts the request chain: reply 4 carries the friend's groups, which the group labels
        // need before they can be built.
        LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
        timBean.identifier = friendUserId;
        String s = gson.toJson(timBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        workMoudle.getDataBody("https://im.app-server.example/api2/tim/friend/get.htm?token="+StringUtil.objectToStr(userId), body, 4);

    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @OnClick({R.id.back_LL, R.id.onNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                Intent intent = new Intent(SettingNickActivity.this, ProfileActivity.class);
                intent.putExtra("identify",friendUserId);
                startActivity(intent);
                finish();
                break;
            case R.id.onNext:
                LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
                timBean.identifier = friendUserId;
                // The alias is only set when the field is not blank; otherwise it keeps the bean's
                // default.
                if(StringUtil.objectToStr(edRamek.getText()).trim().length()!=0){
                    timBean.alias = StringUtil.objectToStr(edRamek.getText());//备注名
                }
                // Collects the ids of the selected labels, so the update carries the full group
                // membership chosen on screen.
                List<MyGroupBean.DatasBean> labelsList = labels.getSelectLabelDatas();
                List<Integer> strings = new ArrayList<>();
                for (int i = 0; i < labelsList.size(); i++) {
                    strings.add(labelsList.get(i).getId());
                }
                timBean.ids = strings;

                String s = gson.toJson(timBean);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
                workMoudle.getDataBody("https://im.app-server.example/api2/tim/friend/update.htm?token="+StringUtil.objectToStr(userId), body, 3);
                break;
        }
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        switch (requestCode) {
            case 1:
                myGroupBean = gson.fromJson(StringUtil.objectToStr(o), MyGroupBean.class);
                // Nothing is built unless the state is "ok", so a failed group fetch leaves the
                // labels empty.
                if (myGroupBean.getState().equalsIgnoreCase("ok")) {
                    MyGroupBean.DatasBean datasBean = new MyGroupBean.DatasBean();
                    // Placeholder entry with id 9999 at index 0 becomes the first label; the
                    // filter below drops entries whose id is 0 but keeps it.
                    datasBean.setName("添加分组");
                    datasBean.setId(9999);
                    myGroupBean.getDatas().add(0, datasBean);
                    for (int i = 0; i < myGroupBean.getDatas().size(); i++) {
                        if (myGroupBean.getDatas().get(i).getId() != 0) {
                            datasBeans.add(myGroupBean.getDatas().get(i));
                        }
                    }
                    // Filled from inside the text provider, so setSelects below relies on
                    // setLabels having asked for each label's text first.
                    final List<Integer> positions=new ArrayList<>();
                    labels.setLabels(datasBeans, new LabelsView.LabelTextProvider<MyGroupBean.DatasBean>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, MyGroupBean.DatasBean data) {
                            if(position==0){
                                return data.getName();
                            }else {
                                // A group label is marked for preselection when its id matches any
                                // group in the friend's data; its text is "name  total" with two
                                // spaces, the form onLabelClick parses back.
                                for (int i = 0; i < getFriends.getPart().size(); i++) {
                                    if(data.getId()== getFriends.getPart().get(i).getId()){
                                        positions.add(position);
                                    }
                                }
                                return data.getName()+"  "+data.getTotal();
                            }

                        }
                    });
                    labels.setSelectType(LabelsView.SelectType.MULTI);
                    // Leaves one slot out for the add-group entry, e.g. 5 labels allow at most 4
                    // selected groups.
                    labels.setMaxSelect(datasBeans.size()-1);
                    labels.setSelects(positions);//选中好友所在分组
                }
                break;
            case 2:
                GroupAddBean groupAddBean = gson.fromJson(StringUtil.objectToStr(o), GroupAddBean.class);

                // The new group is appended with total 0 and the server's id, and the labels are
                // rebuilt from the whole list with the friend's groups from reply 4 preselected
                // again.
                if (groupAddBean.getState().equalsIgnoreCase("ok")) {
                    MyGroupBean.DatasBean datasBean = new MyGroupBean.DatasBean();
                    datasBean.setName(groupName);
                    datasBean.setTotal(0);
                    datasBean.setId(groupAddBean.getId());

                    datasBeans.add(datasBean);
                   final List<Integer> positions=new ArrayList<>();
                    labels.setLabels(datasBeans, new LabelsView.LabelTextProvider<MyGroupBean.DatasBean>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, MyGroupBean.DatasBean data) {
                            if(position==0){
                                return data.getName();
                            }else {
                                for (int i = 0; i < getFriends.getPart().size(); i++) {
                                    if(data.getId()== getFriends.getPart().get(i).getId()){
                                        positions.add(position);
                                    }
                                }
                                return data.getName()+"  "+data.getTotal();
                            }

                        }
                    });
                    labels.setSelectType(LabelsView.SelectType.MULTI);
                    labels.setMaxSelect(datasBeans.size()-1);
                    labels.setSelects(positions);//选中好友所在分组
                }

                break;
            case 3:
                LoginActivity.TIMBean timBean = gson.fromJson(StringUtil.objectToStr(o), LoginActivity.TIMBean.class);
                // On success, other screens are notified with an "AddorDel" event before the local
                // row is touched.
                if(timBean.state.equalsIgnoreCase("ok")){
                    MainActivity.MessageEventUtil messageEventUtil=new MainActivity.MessageEventUtil();
                    messageEventUtil.res="AddorDel";
                    EventBus.getDefault().post(messageEventUtil);
                    // The local row is rewritten only when an alias was entered; face, nick and
                    // phone are copied from the stored row so only the alias changes. This needs
                    // the friend to already have a row, since query's result is used directly.
                    if(StringUtil.objectToStr(edRamek.getText()).trim().length()!=0){
                        UserFriendInfo query = userInfoDao.query(friendUserId);
                        UserFriendInfo userFriendInfo=new UserFriendInfo();
                        userFriendInfo.setIdentifier(friendUserId);
                        userFriendInfo.setFace(query.getFace());
                        userFriendInfo.setNick(query.getNick());
                        userFriendInfo.setAlias(StringUtil.objectToStr(edRamek.getText()));
                        userFriendInfo.setPhone(StringUtil.objectToStr(query.getPhone()));
                        userFriendInfo.setFriend(true);
                        userInfoDao.update(userFriendInfo);
                    }

                    StringUtil.myToast(SettingNickActivity.this,"更新成功");
                    // A second event, "frinedRef", follows the toast, and then the profile screen
                    // is reopened for the same friend.
                    MainActivity.MessageEventUtil messageEventUtil1=new MainActivity.MessageEventUtil();
                    messageEventUtil1.res="frinedRef";
                    EventBus.getDefault().post(messageEventUtil1);
                    Intent intent = new Intent(SettingNickActivity.this, ProfileActivity.class);
                    intent.putExtra("identify",friendUserId);
                    startActivity(intent);
                    finish();
                }
                break;
            case 4:
                // Stores the friend's data for the label providers, then requests the group list
                // as code 1 with the user's own id as identifier.
                getFriends = gson.fromJson(StringUtil.objectToStr(o), GetFriends.class);
                if (getFriends.getState().equalsIgnoreCase("ok")) {
                    LoginActivity.TIMBean timBean2 = new LoginActivity.TIMBean();
                    timBean2.identifier = userId;
                    String s2 = gson.toJson(timBean2);
                    RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s2);
                    workMoudle.getDataBody("https://im.app-server.example/api2/tim/friend/pulse.htm?token="+StringUtil.objectToStr(userId), body2, 1);
                }

                break;
        }
    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    @Override
    public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        // Position 0 is the add-group entry, so it opens the dialog instead of counting a member.
        if (position == 0) {
            diaLogView();
        } else {
            List<MyGroupBean.DatasBean> selectLabels = labels.getSelectLabelDatas();
            MyGroupBean.DatasBean datasBean = (MyGroupBean.DatasBean) data;
            boolean contains = selectLabels.contains(datasBean);
            if (contains) {
                // Reads the count back from the label text, e.g. name "Work" and text "Work  3":
                // substring from 4 gives "  3", trimmed to 3. A selected group shows 4; a
                // deselected one shows 2.
                int count = Integer.parseInt(StringUtil.objectToStr(label.getText()).substring(datasBean.getName().length(), StringUtil.objectToStr(label.getText()).length()).trim());
                int newCount = count + 1;
                label.setText(datasBeans.get(position).getName() + "  " + newCount);
            } else {
                int count = Integer.parseInt(StringUtil.objectToStr(label.getText()).substring(datasBean.getName().length(), StringUtil.objectToStr(label.getText()).length()).trim());
                int newCount = count - 1;
                label.setText(datasBeans.get(position).getName() + "  " + newCount);
            }
        }

    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void diaLogView() {
        View view = LayoutInflater.from(this).inflate(R.layout.add_group_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView myBackDim = view.findViewById(R.id.myBackDim);
        TextView myQuck = view.findViewById(R.id.myQuck);
        final EditText editText = view.findViewById(R.id.messageFriend);
        myBackDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        myQuck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank name shows a prompt and keeps the dialog open; a non-blank one closes
                // it, records groupName and sends the save.
                if(StringUtil.objectToStr(editText.getText()).trim().length()!=0){
                    dialog.dismiss();
                    LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
                    timBean.name = StringUtil.objectToStr(editText.getText());
                    groupName=StringUtil.objectToStr(editText.getText()) ;
                    String s = gson.toJson(timBean);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
                    workMoudle.getDataBody("https://im.app-server.example/api2/tim/part/save.htm?token="+userId, body, 2);
                     }else{
                    StringUtil.myToast(SettingNickActivity.this,"请输入分组名");
                }
            }
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(SettingNickActivity.this, ProfileActivity.class);
            intent.putExtra("identify",friendUserId);
            startActivity(intent);
            finish();
        }
        return false;
    }
}
