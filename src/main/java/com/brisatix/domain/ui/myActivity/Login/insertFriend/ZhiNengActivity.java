/*
 * Shows a searchable friend list, indexed by letter, for one of three categories picked by the
 * "type" intent extra ("1", "2" or "3"). onCreate reads the stored login id and access token and
 * attaches an adapter to sourceDateList. It then runs initView to set up the letter bar and search
 * box, and initData to post a JSON request whose endpoint depends on type. The response reaches
 * success under request code 1, where filledData builds sortable entries that are appended to
 * sourceDateList and sorted by pinyin. Typing in the search box calls filterData, which hands a
 * filtered, sorted list to the adapter, and tapping a row opens FriendListActivity with that row's
 * id and a category code.
 */
package com.brisatix.domain.ui.myActivity.Login.insertFriend;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.style.citylist.sortlistview.CharacterParser;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.myAppAdpater.SortAdapter;
import com.brisatix.domain.myBean.MyFriendListBean;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.weight.ClearEditText;
import com.brisatix.domain.weight.PinyinComparator;
import com.brisatix.domain.weight.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class ZhiNengActivity extends BaseActivity {


    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.filter_edit)
    ClearEditText mClearEditText;
    @BindView(R.id.country_lvcountry)
    ListView sortListView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.fram_LL)
    FrameLayout framLL;
    @BindView(R.id.wztLL)
    LinearLayout wztLL;
    private String type;
    /**
     * Backing list shared by the adapter, filterData and success; it starts empty and is only
     * filled after a successful response.
     */
    List<MyFriendListBean.DatasBean> sourceDateList = new ArrayList<>();

    SortAdapter adapter;

    private CharacterParser characterParser;
    PinyinComparator pinyinComparator;
    String userId;
    BaseNetWorkMoudle workMoudle;
    String accessToken;

    @Override
    protected int getLayoutColor() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_neng);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        // Read before initData runs, because initData and the item click listener both switch on
        // this value.
        type = StringUtil.objectToStr(getIntent().getStringExtra("type"));
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(this, "accessToken", ""));

        // The adapter gets sourceDateList before any data exists; success later fills this same
        // list and calls notifyDataSetChanged.
        adapter = new SortAdapter(this, sourceDateList, "c");
        sortListView.setAdapter(adapter);
        // initView runs first because it creates characterParser and pinyinComparator, which
        // success and filterData rely on.
        initView();
        initData();
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ZhiNengActivity.this, FriendListActivity.class);
                // Maps the category to a code for FriendListActivity: "1" to "zf", "2" to "dq",
                // "3" to "qy"; any other type starts it with no extras.
                switch (type) {
                    case "1":
                        // The id is concatenated onto an empty string so it is sent as a String
                        // extra.
                        intent.putExtra("id", "" + ((MyFriendListBean.DatasBean) adapter.getItem(position)).getId());
                        intent.putExtra("type", "zf");
                        break;
                    case "2":
                        intent.putExtra("id", "" + ((MyFriendListBean.DatasBean) adapter.getItem(position)).getId());
                        intent.putExtra("type", "dq");
                        break;
                    case "3":
                        intent.putExtra("id", "" + ((MyFriendListBean.DatasBean) adapter.getItem(position)).getId());
                        intent.putExtra("type", "qy");
                        break;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Creates the pinyin helpers used by filledData and filterData, then links the letter bar to
     * the list and the search box to filterData.
     */
    private void initView() {
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        //实例化拼音比较器对象
        pinyinComparator = new PinyinComparator();
        //初始化右部字母导航栏
        //绑定字母显示文本控件
        sideBar.setTextView(dialog);
        //添加字母更新事件
        sideBar.setOnTouchingLetterChangedListener(s -> {
            //将滑动控件点击位置的字母传入适配器获得所在位置的索引，然后获取首字母在联系人列表中的位置
            int position = adapter.getPositionForSection(s.charAt(0));
            // A result of -1 leaves the list scrolled where it is.
            if (position != -1) {
                //将列表滚动到该位置
                sortListView.setSelection(position);
            }
        });
        // Every text change filters again from the full sourceDateList, so deleting characters
        // widens the results again.
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //把联系人列表根据输入框中的关键字作筛选，然后排序，传递给适配器更新界面
                filterData(s.toString());
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /***
     * 根据输入框的信息为联系人列表排序筛选成新的列表，更新适配器中数据
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<MyFriendListBean.DatasBean> filterDateList = new ArrayList<>();
        // For an empty query, the full sourceDateList itself is sorted and passed to the adapter,
        // not a new list.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            // A name is kept if it contains the query anywhere or its pinyin starts with it; e.g.
            // the query "zh" keeps a name whose pinyin begins "zh" even though its characters do
            // not contain "zh". Both checks are case-sensitive.
            for (MyFriendListBean.DatasBean sortModel : sourceDateList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 ||
                        characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        //根据拼音排序
        Collections.sort(filterDateList, pinyinComparator);
        //更新适配器
        adapter.updateListView(filterDateList);
    }


    private MyFriendListBean myFriendListBean;

    /**
     * Sets the title and posts the request; the three branches send the same JSON body, with the
     * user id in its token field and in the query string, and differ only in path and title.
     * Request code 1 ties the response to success, and any other type requests nothing.
     */
    public void initData() {
        String s = "";
        RequestBody body;
        switch (type) {
            case "1":
                titleName.setText("政府好友");
                LoginActivity.TIMBean data = new LoginActivity.TIMBean();
                data.token = StringUtil.objectToStr(userId);
                s = gson.toJson(data);
                body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
                workMoudle.getDataBody("https://im.api.example/api2/tim/friend/branch/index.htm?token=" + StringUtil.objectToStr(userId), body, 1);
                break;
            case "2":
                titleName.setText("地区好友");
                LoginActivity.TIMBean data2 = new LoginActivity.TIMBean();
                data2.token = StringUtil.objectToStr(userId);
                s = gson.toJson(data2);
                body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
                workMoudle.getDataBody("https://im.api.example/api2/tim/friend/district/index.htm?token=" + StringUtil.objectToStr(userId), body, 1);

                break;
            case "3":
                titleName.setText("同行好友");
                LoginActivity.TIMBean data3 = new LoginActivity.TIMBean();
                data3.token = StringUtil.objectToStr(userId);
                s = gson.toJson(data3);
                body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
                workMoudle.getDataBody("https://im.api.example/api2/tim/friend/enterprise/index.htm?token=" + StringUtil.objectToStr(userId), body, 1);

                break;
        }

    }

    @OnClick(R.id.back_LL)
    public void onClick(View v) {
        // back_LL is the only view bound to this handler, and clicking it closes the screen.
        switch (v.getId()) {
            case R.id.back_LL:
                finish();
                break;
        }
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        // Only request code 1 with a state of "ok" (ignoring case) changes the screen; an empty
        // datas list hides the list frame and shows wztLL instead.
        if (requestCode == 1) {
            myFriendListBean = gson.fromJson(StringUtil.objectToStr(o), MyFriendListBean.class);
            if (myFriendListBean.getState().equalsIgnoreCase("ok")) {
                if (myFriendListBean.getDatas().size() == 0) {
                    framLL.setVisibility(View.GONE);
                    wztLL.setVisibility(View.VISIBLE);
                } else {
                    framLL.setVisibility(View.VISIBLE);
                    wztLL.setVisibility(View.GONE);
                    // New entries are appended, then the whole list is sorted by pinyin and the
                    // adapter redrawn.
                    sourceDateList.addAll(filledData());
                    //根据拼音排序
                    Collections.sort(sourceDateList, pinyinComparator);
                    //更新界面
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * Failures leave the list and both containers as they were.
     */
    @Override
    public void fail(int requestCode, Exception e) {

    }

    /**
     * 填充数据
     *
     * @return
     */
    private List<MyFriendListBean.DatasBean> filledData() {
        // Copies name, id and position from each response entry into a new DatasBean and derives
        // its section letter from the first pinyin character, upper-cased; e.g. pinyin "li" gives
        // "L", while anything outside A–Z, such as a digit, gives "#". sortLetters and camel
        // always get the same value.
        List<MyFriendListBean.DatasBean> mSortList = new ArrayList<>();
        for (int i = 0; i < myFriendListBean.getDatas().size(); i++) {
            MyFriendListBean.DatasBean sortModel = new MyFriendListBean.DatasBean();
            sortModel.setName(myFriendListBean.getDatas().get(i).getName());
            sortModel.setId(myFriendListBean.getDatas().get(i).getId());
            String pinyin = characterParser.getSelling(myFriendListBean.getDatas().get(i).getName());
            //汉字转拼音后的取第一个字符，并转换成大写字母
            String sortString = pinyin.substring(0, 1).toUpperCase();
            //设置位置信息
            sortModel.setPosition(myFriendListBean.getDatas().get(i).getPosition());
            //正则表达式，判断首字母是否为英文字母
            if (sortString.matches("[A-Z]")) {
                //设置对象的拼音信息
                sortModel.setSortLetters(sortString.toUpperCase());
                sortModel.setCamel(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
                sortModel.setCamel("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

}
