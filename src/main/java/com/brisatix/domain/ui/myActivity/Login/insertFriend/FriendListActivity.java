/*
 * Shows a searchable contact list fetched from the server, grouped by letter. Tapping a row opens
 * a one-to-one chat, or, when a non-blank "xz" extra came with an "id" of "0", builds a
 * SendMingPian card in a dialog and passes it on. onCreate reads the stored login id and picks one
 * of five list requests from the "id" and "type" extras. Each reply reaches success under request
 * code 1, where filledData rebuilds sourceDateList before it is sorted. The search box and the
 * SideBar both work through the shared SortAdapter, and an EventBus "frinedRef" event repeats the
 * same request to reload the list.
 */
package com.brisatix.domain.ui.myActivity.Login.insertFriend;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lljjcoder.style.citylist.sortlistview.CharacterParser;
import com.tencent.imsdk.TIMConversationType;
import com.zalrifen.network.ActivityCollector;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Dao.UserFriendInfo;
import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.myAppAdpater.SortAdapter;
import com.brisatix.domain.myBean.MyFriendListBean;
import com.brisatix.domain.myBean.SendMingPian;
import com.brisatix.domain.ui.ChatActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.utils.ProJectUtils;
import com.brisatix.domain.weight.ClearEditText;
import com.brisatix.domain.weight.PinyinComparator;
import com.brisatix.domain.weight.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * gson is inherited from BaseActivity; success and fail are the callbacks workMoudle reports to
 * once this activity is set as its listener.
 */
public class FriendListActivity extends BaseActivity {
    @BindView(R.id.dialog)
    TextView dialog;
    SortAdapter adapter;

    /**
     * Master list of converted rows. The adapter is built on this list object, and success refills
     * it in place rather than replacing it.
     */
    List<MyFriendListBean.DatasBean> sourceDateList = new ArrayList<>();
    @BindView(R.id.country_lvcountry)
    ListView sortListView;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.filter_edit)
    ClearEditText mClearEditText;
    private CharacterParser characterParser;
    PinyinComparator pinyinComparator;
    @BindView(R.id.wztLL)
    LinearLayout wztLL;
    @BindView(R.id.fram_LL)
    FrameLayout framLL;
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    /**
     * Taken from the "loginId" preference and appended as the token query value of every list
     * request.
     */
    String userId = "";
    String accessToken = "";
    /**
     * Sends the list requests. Each one passes request code 1, which is the only code success
     * handles.
     */
    BaseNetWorkMoudle workMoudle;
    /**
     * Last parsed reply. filledData reads its datas, so it must be set before filledData runs.
     */
    private MyFriendListBean myFriendListBean;
    @Override
    protected int getLayoutColor() {
        return 0;
    }
    /**
     * Card identifier from the "xz" extra, only set when the id extra is "0". While it is
     * non-blank, a tap opens a card dialog instead of a chat, and filledData leaves out the row
     * with this identifier.
     */
    private String sendMingPian;
    /**
     * Local user records; the dialogs read face, nick, phone and identifier from it to fill the
     * card.
     */
    UserInfoDao userInfoDao = new UserInfoDao(MyApplication.getContext());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(this, "accessToken", ""));
        // Registered here and unregistered in onDestroy, so onEvent only runs while this instance
        // is alive.
        EventBus.getDefault().register(this);
        // The adapter is attached while the list is still empty; rows appear once success fills
        // sourceDateList.
        adapter = new SortAdapter(this, sourceDateList);
        sortListView.setAdapter(adapter);
        initView();
        Intent i = getIntent();
        // An id of "0" loads the whole friend list with the token in the body. Any other id goes
        // into the body, and the type extra picks one of four endpoints. A type other than hy, zf,
        // dq or qy sends no request at all.
        if (i.getStringExtra("id").equalsIgnoreCase("0")) {
            if (StringUtil.objectToStr(i.getStringExtra("xz")).trim().length() != 0) {
                sendMingPian = StringUtil.objectToStr(i.getStringExtra("xz"));
            }
            LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();

            timBean.token = StringUtil.objectToStr(userId);

            String s = gson.toJson(timBean);
            // The body is the TIMBean serialised by gson as UTF-8 JSON.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
            workMoudle.getDataBody("https://chat.example/api2/tim/friend/list.htm?token=" + StringUtil.objectToStr(userId), body, 1);
        } else {
            LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();

            timBean.id = StringUtil.objectToStr(i.getStringExtra("id"));

            String s = gson.toJson(timBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
            if (i.getStringExtra("type").equalsIgnoreCase("hy")) {
                workMoudle.getDataBody("https://chat.example/api2/tim/part/get.htm?token=" + StringUtil.objectToStr(userId), body, 1);
            } else if (i.getStringExtra("type").equalsIgnoreCase("zf")) {
                workMoudle.getDataBody("https://chat.example/api2/tim/friend/branch/list.htm?token=" + StringUtil.objectToStr(userId), body, 1);
            } else if (i.getStringExtra("type").equalsIgnoreCase("dq")) {
                workMoudle.getDataBody("https://chat.example/api2/tim/friend/district/list.htm?token=" + StringUtil.objectToStr(userId), body, 1);
            } else if (i.getStringExtra("type").equalsIgnoreCase("qy")) {
                workMoudle.getDataBody("https://chat.example/api2/tim/friend/enterprise/list.htm?token=" + StringUtil.objectToStr(userId), body, 1);
            }

        }


        // Three outcomes. With a card id and a non-blank "share" extra, diaLogViewEC offers
        // sendMingPian's card to the tapped contact. With a card id only, diaLogView offers the
        // tapped contact's card. Otherwise a C2C chat with the tapped identifier opens.
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (StringUtil.objectToStr(sendMingPian).trim().length() != 0) {
                    if (StringUtil.objectToStr(getIntent().getStringExtra("share")).trim().length() != 0) {
                        // The card label takes its nick from the local record for sendMingPian.
                        UserFriendInfo query = userInfoDao.query(sendMingPian);
                        diaLogViewEC(sendMingPian, query.getNick(), ((MyFriendListBean.DatasBean) adapter.getItem(position)).getIdentifier());
                    } else {
                        // The position is passed on so the dialog can read position and place from
                        // the same adapter row.
                        diaLogView(sendMingPian, ((MyFriendListBean.DatasBean) adapter.getItem(position)).getName(), ((MyFriendListBean.DatasBean) adapter.getItem(position)).getIdentifier(), position);
                    }

                } else {
                    Intent i = new Intent(FriendListActivity.this, ChatActivity.class);
                    i.putExtra("identify", StringUtil.objectToStr(((MyFriendListBean.DatasBean) adapter.getItem(position)).getIdentifier()));
                    i.putExtra("type", TIMConversationType.C2C);
                    startActivity(i);
                }

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the list with the same branch logic as onCreate. Because success clears
     * sourceDateList before adding, a reload replaces the rows rather than appending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onEvent(MainActivity.MessageEventUtil event) {
        // Only the "frinedRef" message is handled, and only while ActivityCollector reports a
        // FriendListActivity.
        if (StringUtil.objectToStr(event.res).equalsIgnoreCase("frinedRef") && ActivityCollector.isActivityExist(FriendListActivity.class)) {
            Intent i = getIntent();

            if (i.getStringExtra("id").equalsIgnoreCase("0")) {

                if (StringUtil.objectToStr(i.getStringExtra("xz")).trim().length() != 0) {
                    sendMingPian = StringUtil.objectToStr(i.getStringExtra("xz"));
                }
                LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();

                timBean.token = StringUtil.objectToStr(userId);

                String s = gson.toJson(timBean);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
                workMoudle.getDataBody("https://chat.example/api2/tim/friend/list.htm?token=" + StringUtil.objectToStr(userId), body, 1);
            } else {
                LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();

                timBean.id = StringUtil.objectToStr(i.getStringExtra("id"));

                String s = gson.toJson(timBean);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
                if (i.getStringExtra("type").equalsIgnoreCase("hy")) {
                    workMoudle.getDataBody("https://chat.example/api2/tim/part/get.htm?token=" + StringUtil.objectToStr(userId), body, 1);
                } else if (i.getStringExtra("type").equalsIgnoreCase("zf")) {
                    workMoudle.getDataBody("https://chat.example/api2/tim/friend/branch/list.htm?token=" + StringUtil.objectToStr(userId), body, 1);
                } else if (i.getStringExtra("type").equalsIgnoreCase("dq")) {
                    workMoudle.getDataBody("https://chat.example/api2/tim/friend/district/list.htm?token=" + StringUtil.objectToStr(userId), body, 1);
                } else if (i.getStringExtra("type").equalsIgnoreCase("qy")) {
                    workMoudle.getDataBody("https://chat.example/api2/tim/friend/enterprise/list.htm?token=" + StringUtil.objectToStr(userId), body, 1);
                }

            }


        }
    }

    /**
     * Sets up the two ways to move through the list: the SideBar jumps to a letter, and the search
     * box filters rows on each keystroke.
     */
    private void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // The SideBar is given the dialog TextView for it to use while a letter is touched.
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no row has that letter, so the list is left where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });


        //根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Only request code 1 is handled, and only a state of "ok" changes the screen. An empty datas
     * list hides the list frame and shows wztLL instead.
     */
    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        switch (requestCode) {
            case 1:
                myFriendListBean = gson.fromJson(StringUtil.objectToStr(o), MyFriendListBean.class);
                if (myFriendListBean.getState().equalsIgnoreCase("ok")) {
                    if (myFriendListBean.getDatas().size() == 0) {
                        framLL.setVisibility(View.GONE);
                        wztLL.setVisibility(View.VISIBLE);
                    } else {
                        framLL.setVisibility(View.VISIBLE);
                        wztLL.setVisibility(View.GONE);
                        // 刷新时替换旧数据，避免重复
                        sourceDateList.clear();
                        sourceDateList.addAll(filledData());
                        // Uses the same comparator as filterData, so search results keep the order
                        // of the full list.
                        Collections.sort(sourceDateList, pinyinComparator);
                        adapter.notifyDataSetChanged();
                    }

                }
                break;
        }
    }

    /**
     * Failures are not reported; the screen keeps whatever it last showed.
     */
    @Override
    public void fail(int requestCode, Exception exception) {

    }


    @OnClick({R.id.back_LL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;
        }
    }

    /**
     * Converts each reply entry into a new DatasBean. The name is the alias when it is non-blank,
     * otherwise the nick. Identifier, face, position and place are copied over, and the section
     * letter is the first pinyin character, upper-cased. Example: if getSelling returns "liming",
     * the letter is "L"; if it returns "3d", the letter is "#".
     */
    private List<MyFriendListBean.DatasBean> filledData() {
        List<MyFriendListBean.DatasBean> mSortList = new ArrayList<>();

        for (int i = 0; i < myFriendListBean.getDatas().size(); i++) {
            // equalsIgnoreCase drops the row matching sendMingPian in any case. When sendMingPian
            // is null the comparison is false, so nothing is dropped.
            if (!myFriendListBean.getDatas().get(i).getIdentifier().equalsIgnoreCase(sendMingPian)) {
                MyFriendListBean.DatasBean sortModel = new MyFriendListBean.DatasBean();
                if (StringUtil.objectToStr(myFriendListBean.getDatas().get(i).getAlias()).trim().length() != 0) {
                    sortModel.setName(myFriendListBean.getDatas().get(i).getAlias());
                } else {
                    sortModel.setName(myFriendListBean.getDatas().get(i).getNick());
                }


                sortModel.setIdentifier(myFriendListBean.getDatas().get(i).getIdentifier());//存储id
                sortModel.setFace(myFriendListBean.getDatas().get(i).getFace());//存储头像
                // The pinyin of the chosen display name decides the section, so a contact with an
                // alias is filed under the alias.
                String pinyin = characterParser.getSelling(sortModel.getName());
                sortModel.setPosition(myFriendListBean.getDatas().get(i).getPosition());
                sortModel.setPlace(myFriendListBean.getDatas().get(i).getPlace());
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                    sortModel.setCamel(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                    sortModel.setCamel("#");
                }

                mSortList.add(sortModel);
            }

        }

        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // A row matches when its name contains the query or its pinyin starts with it. Example:
        // query "w" keeps a name whose getSelling result is "wangwu" and any name containing "w".
        // The query is used as typed, with no case folding.
        List<MyFriendListBean.DatasBean> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // For empty input the master list itself goes to the adapter; sorting it again leaves
            // its order unchanged.
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (MyFriendListBean.DatasBean sortModel : sourceDateList) {
                String name = sortModel.getName();
                // Non-empty input builds a new list, so sourceDateList keeps every row for the
                // next keystroke.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    /**
     * Shows a card dialog headed by the local record for id (face and nick). It describes bid: the
     * label shows userName, phone, identifier, face and nick come from bid's record, and position
     * and place come from the adapter row at position. Confirm stores the typed note and hides the
     * keyboard. It then opens a C2C chat with bid carrying the card as JSON in "mingpian" when
     * share is set, or else returns it with result code 700 and finishes. The click listener calls
     * this only when share is blank.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    /*
    个人名片的方法
     */
    public void diaLogView(final String id, final String userName, final String bid, final int position) {
        UserFriendInfo query = userInfoDao.query(id);
        final UserFriendInfo query1 = userInfoDao.query(bid);
        View view = LayoutInflater.from(this).inflate(R.layout.send_friend_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        // The dialog is created before the listeners so both buttons can close it through this
        // final local.
        final AlertDialog dialog = builder.create();
        TextView myBackDim = view.findViewById(R.id.myBackDim);
        TextView myQuck = view.findViewById(R.id.myQuck);
        ImageView sendHeadImage = view.findViewById(R.id.sendHeadImage);
        Glide.with(this).load(StringUtil.objectToStr(ProJectUtils.getImagePathURL(query.getFace()))).into(sendHeadImage);
        TextView sendUserName = view.findViewById(R.id.sendUserName);
        sendUserName.setText(StringUtil.objectToStr(query.getNick()));
        TextView friend_user = view.findViewById(R.id.friend_user);
        friend_user.setText("[个人名片]" + userName);
        final EditText messageFriend = view.findViewById(R.id.messageFriend);
        final SendMingPian sendMingPian = new SendMingPian();
        sendMingPian.setSendHeadImage(StringUtil.objectToStr(ProJectUtils.getImagePathURL(query.getFace())));
        sendMingPian.setSendUserName(StringUtil.objectToStr(query.getNick()));
        sendMingPian.setFriendUser(StringUtil.objectToStr(userName));
        sendMingPian.setBSendPhone(StringUtil.objectToStr(query1.getPhone()));
        sendMingPian.setBId(query1.getIdentifier());
        sendMingPian.setBUserHead(query1.getFace());
        sendMingPian.setBUserName(query1.getNick());
        // position indexes the adapter's current rows, which may be a filtered list. These are the
        // same rows the caller used for userName and bid.
        sendMingPian.setPostion(((MyFriendListBean.DatasBean) adapter.getItem(position)).getPosition());//职位
        sendMingPian.setDwname(((MyFriendListBean.DatasBean) adapter.getItem(position)).getPlace());

        myBackDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        myQuck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note is read only on confirm, so cancelling discards it along with the card.
                sendMingPian.setMessageFriend(StringUtil.objectToStr(messageFriend.getText()));
                dialog.dismiss();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state rather than always hiding it.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                if (StringUtil.objectToStr(getIntent().getStringExtra("share")).trim().length() != 0) {
                    Intent i = new Intent(FriendListActivity.this, ChatActivity.class);
                    i.putExtra("identify", StringUtil.objectToStr(bid));
                    i.putExtra("type", TIMConversationType.C2C);
                    i.putExtra("mingpian", gson.toJson(sendMingPian));
                    startActivity(i);
                    finish();

                } else {
                    Intent i = new Intent();
                    i.putExtra("mingpian", gson.toJson(sendMingPian));
                    // The caller receives the card JSON under "mingpian" with this result code.
                    setResult(700, i);
                    finish();
                }

            }
        });
        dialog.show();

    }

    private void hintKeyboard() {
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            // 拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                // 表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Variant used when share is set. The header shows the face and nick of id, the tapped
     * contact, and the label shows userName, the nick of bid. The card's phone, identifier, face
     * and nick come from bid's record, while position and place are left unset. Confirm stores the
     * note and opens a C2C chat with id carrying the card, or returns it with result code 700 when
     * share is blank. Unlike diaLogView, the keyboard is not toggled here.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void diaLogViewEC(final String bid, final String userName, final String id) {
        UserFriendInfo query = userInfoDao.query(id);
        final UserFriendInfo query1 = userInfoDao.query(bid);
        View view = LayoutInflater.from(this).inflate(R.layout.send_friend_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView myBackDim = view.findViewById(R.id.myBackDim);
        TextView myQuck = view.findViewById(R.id.myQuck);
        ImageView sendHeadImage = view.findViewById(R.id.sendHeadImage);
        Glide.with(this).load(StringUtil.objectToStr(ProJectUtils.getImagePathURL(query.getFace()))).into(sendHeadImage);
        TextView sendUserName = view.findViewById(R.id.sendUserName);
        sendUserName.setText(StringUtil.objectToStr(query.getNick()));
        TextView friend_user = view.findViewById(R.id.friend_user);
        friend_user.setText("[个人名片]" + userName);
        final EditText messageFriend = view.findViewById(R.id.messageFriend);
        final SendMingPian sendMingPian = new SendMingPian();
        sendMingPian.setSendHeadImage(StringUtil.objectToStr(ProJectUtils.getImagePathURL(query.getFace())));
        sendMingPian.setSendUserName(StringUtil.objectToStr(query.getNick()));
        sendMingPian.setFriendUser(StringUtil.objectToStr(userName));
        sendMingPian.setBSendPhone(StringUtil.objectToStr(query1.getPhone()));
        sendMingPian.setBId(query1.getIdentifier());
        sendMingPian.setBUserHead(query1.getFace());
        sendMingPian.setBUserName(query1.getNick());

        myBackDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        myQuck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMingPian.setMessageFriend(StringUtil.objectToStr(messageFriend.getText()));
                dialog.dismiss();

                if (StringUtil.objectToStr(getIntent().getStringExtra("share")).trim().length() != 0) {
                    Intent i = new Intent(FriendListActivity.this, ChatActivity.class);
                    // The chat goes to id, the tapped contact, while the card describes bid.
                    i.putExtra("identify", StringUtil.objectToStr(id));
                    i.putExtra("type", TIMConversationType.C2C);
                    i.putExtra("mingpian", gson.toJson(sendMingPian));
                    startActivity(i);
                    finish();

                } else {
                    Intent i = new Intent();
                    i.putExtra("mingpian", gson.toJson(sendMingPian));
                    setResult(700, i);
                    finish();
                }

            }
        });
        // Shown without any check on the lookups, so both ids are expected to be in UserInfoDao.
        dialog.show();

    }
}
