/*
 * Builds the home screen: it posts one home request with the stored login id and access token, and
 * when the reply comes back it fills the banner, the scrolling headline strip, two news images, an
 * industry grid, a user list and a project list. The fragment is its own OnResponse listener, so
 * each reply from mainMoudle arrives in success, switched on the request code given to
 * getCommPost: 1 for the full home data, 2 for a new set of headlines. Taps on items read the
 * stored myHomeBean and the lists behind the adapters, and open other screens with extras taken
 * from them. The image and tab clicks return early while myHomeBean is still null. selectType is
 * switched by two tabs and decides which screen the keyboard's search key opens.
 */
package com.brisatix.domain.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.zalrifen.network.netWork.MainMoudle;
import com.zalrifen.network.netWork.callback.OnResponse;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.zalrifen.network.utils.WeiboDialogUtils;
import com.zalrifen.network.weight.MyGridView;
import com.zalrifen.network.weight.MyListView;
import com.brisatix.domain.Config;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.home.HomeCityListAdpater;
import com.brisatix.domain.adapters.home.HomeClassAdpater;
import com.brisatix.domain.adapters.home.HomeProjectListAdpater;
import com.brisatix.domain.myBean.MyHomeBean;
import com.brisatix.domain.myBean.ZiXunBean;
import com.brisatix.domain.ui.homeUI.CheckIndustryTZorZHActivity;
import com.brisatix.domain.ui.homeUI.HomeCardInfoActivity;
import com.brisatix.domain.ui.homeUI.HomeIndustyActivity;
import com.brisatix.domain.ui.homeUI.HomeQYSousuoActivity;
import com.brisatix.domain.ui.homeUI.HomeQySeekActivity;
import com.brisatix.domain.ui.homeUI.HomeSeekMainActivity;
import com.brisatix.domain.ui.homeUI.ZiXunListActivity;
import com.brisatix.domain.utils.GlideImageLoader;
import com.brisatix.domain.webActivity.CommandWebActivity;
import com.brisatix.domain.weight.MarqueeTextView;
import com.brisatix.domain.weight.MarqueeTextViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class HomeFragment extends Fragment implements OnResponse {
    Unbinder unbinder;
    @BindView(R.id.myBanner)
    Banner myBanner;
    @BindView(R.id.marqueeTv)
    MarqueeTextView marqueeTv;
    @BindView(R.id.image_1)
    ImageView image1;
    @BindView(R.id.image_2)
    ImageView image2;
    @BindView(R.id.myGridView)
    MyGridView myGridView;
    @BindView(R.id.tv_th)
    TextView tvTh;
    @BindView(R.id.tv_tc)
    TextView tvTc;
    @BindView(R.id.myList)
    MyListView myList;
    @BindView(R.id.myListPro)
    MyListView myListPro;
    @BindView(R.id.zqyTv)
    TextView zqyTv;
    @BindView(R.id.zsPro)
    LinearLayout zsPro;
    @BindView(R.id.zhzLL)
    LinearLayout zhzLL;
    @BindView(R.id.qyNameOrProName)
    EditText qyNameOrProName;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.selectQY)
    ImageView selectQY;
    @BindView(R.id.myLL_1)
    RelativeLayout myLL_1;
    @BindView(R.id.myLL_2)
    RelativeLayout myLL_2;
    @BindView(R.id.selectMore)
    TextView selectMore;
    @BindView(R.id.exChageLL)
    LinearLayout exChageLL;
    @BindView(R.id.selectQy)
    TextView selectQy;
    /**
     * Root view of the layout; onCreateView returns it, and its ViewTreeObserver closes the
     * loading dialog.
     */
    private View inflate;
    /**
     * Shared by both success branches to parse the reply text into MyHomeBean.
     */
    Gson gson = new Gson();
    private String userId;
    private String accessToken;
    /**
     * Null until a code 1 reply is parsed. It is assigned before the login check, so it holds the
     * parsed reply even when getLoginIsState rejects it.
     */
    private MyHomeBean myHomeBean;
    /**
     * Backs the marquee: position i of the shown titles is hotnewsList.get(i). Both code 1 and
     * code 2 replies replace it.
     */
    private List<ZiXunBean.ArticleListBean> hotnewsList;
    private HomeCityListAdpater homeCityListAdpater;
    /**
     * The list behind the current myList adapter. Row taps index it, so it is always replaced
     * together with the adapter.
     */
    private List<MyHomeBean.CityuserListBean> cityuserListBeans;
    private HomeProjectListAdpater homeProjectListAdpater;
    MainMoudle mainMoudle;
    /**
     * 0 makes the search key open HomeQySeekActivity; any other value, including this default of
     * 1, opens HomeIndustyActivity. selectTv sets 0 and zqyTv sets 1.
     */
    private int selectType = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window pan instead of resize when the keyboard opens over the search field; it
        // applies to the whole host activity window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        inflate = inflater.inflate(R.layout.fragment_home, container, false);
        mainMoudle = new MainMoudle(getActivity());
        // The listener must be set before getCommPost, so that the reply reaches success below.
        mainMoudle.setListener(this);

        // Both values fall back to the default given to SPUtils.get when nothing is stored, and
        // objectToStr turns them into strings for the request map.
        userId = StringUtil.objectToStr(SPUtils.get(MyApplication.getContext(), "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(MyApplication.getContext(), "accessToken", ""));
        // Declared final so that the anonymous layout listener below can dismiss it.
        final Dialog loadingDialog = WeiboDialogUtils.createLoadingDialog(getActivity(), "\u52a0\u8f7d\u4e2d");

        //获取信息
        Map<String, String> map = new HashMap<>();
        map.put("user_id",userId);
        map.put("access_token",accessToken);
        // Request code 1 routes the reply to the first branch of success, which fills every list
        // on the screen.
        mainMoudle.getCommPost("api/zql/user/index.do",map,1);

        final ViewTreeObserver vto =inflate.getViewTreeObserver();
        // The listener is never removed, so each later layout pass calls dismiss again on the same
        // dialog. The dialog closes at the first layout, not when the request answers.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            //布局完成时关闭加载框
            @Override
            public void onGlobalLayout() {

                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }

            }
        });


        // Binding must come before the listeners below, because they dereference the bound views.
        unbinder = ButterKnife.bind(this, inflate);

        //九宫格操作
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HomeIndustyActivity.class);
                // position indexes getIconindustry_list, the same list that success hands to
                // HomeClassAdpater.
                intent.putExtra("industryId", StringUtil.objectToStr(myHomeBean.getIconindustry_list().get(position).getId()));
                startActivity(intent);
            }
        });

        //城市的
        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getActivity(), HomeCardInfoActivity.class);
                // position indexes cityuserListBeans, which the tab clicks replace together with
                // the adapter, so a tap maps to the row that is shown.
                intent.putExtra("friendId", cityuserListBeans.get(position).getFriend_id());
                startActivity(intent);

            }
        });

        //项目的
        myListPro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CommandWebActivity.class);
                intent.putExtra("type", "4");
                // position indexes getProject_list, the list given to HomeProjectListAdpater.
                intent.putExtra("webUrl", StringUtil.objectToStr(myHomeBean.getProject_list().get(position).getH5_web_url()));
                startActivity(intent);
            }
        });

        //软键盘的搜索键
        qyNameOrProName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search key is handled here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager imm = (InputMethodManager) qyNameOrProName
                            .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    // Hides the keyboard before any screen is opened or the toast is shown.
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // Whitespace-only input counts as empty and shows the toast instead. The
                    // untrimmed text is what goes out as edName.
                    if (StringUtil.objectToStr(qyNameOrProName.getText()).trim().length() != 0) {

                        if (selectType == 0) {
                            //找园区
                            Intent intent = new Intent(getActivity(), HomeQySeekActivity.class);
                            intent.putExtra("edName", StringUtil.objectToStr(qyNameOrProName.getText()));
                            startActivity(intent);
                        } else {
                            //找项目
                            Intent intent = new Intent(getActivity(), HomeIndustyActivity.class);
                            intent.putExtra("edName", StringUtil.objectToStr(qyNameOrProName.getText()));
                            startActivity(intent);

                        }
                    }else{
                        StringUtil.myToast(getActivity(),"\u8bf7\u8f93\u5165\u8981\u641c\u7d22\u7684\u4fe1\u606f");
                    }

                    // Returning true consumes the search action. Other actions reach the false
                    // below and keep their default handling.
                    return true;

                }
                return false;
            }


        });
        return inflate;
    }

    /**
     * Encodes the decimal digits of uid. For example, uid 12345 becomes the bytes "12345", which
     * encode to "MTIzNDU=" followed by the line break that Base64.DEFAULT appends.
     */
    public static String makeUidToBase64(long uid) {
        String strUid = String.valueOf(uid);
        return new String(Base64.encode(strUid.getBytes(), Base64.DEFAULT));
    }


    /**
     * The annotation tells lint that this method needs API level 26. It calls Context.getDrawable
     * and getColor on the tab views.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @OnClick({R.id.image_1, R.id.image_2, R.id.selectMore, R.id.exChageLL, R.id.selectQy, R.id.selectTv, R.id.tv_tc, R.id.tv_th, R.id.zsPro, R.id.zhzLL, R.id.zqyTv, R.id.selectQY})
    public void onClick(View view) {
        // One handler serves all twelve ids in @OnClick. selectQy and selectQY differ only in case
        // and are separate views with separate actions.
        switch (view.getId()) {
            case R.id.selectMore:
                //搜索里面的，查看更多
                Intent intent6 = new Intent(getActivity(), ZiXunListActivity.class);
                startActivity(intent6);
                break;
            case R.id.selectQy:
                //产业招商
                startActivity(new Intent(getActivity(), CheckIndustryTZorZHActivity.class));
                break;
            case R.id.selectQY:
                //选择的园区（项目）
                Intent intent5 = new Intent(getActivity(), HomeQYSousuoActivity.class);
                startActivity(intent5);

                break;

            case R.id.exChageLL:

                //更新咨询
                Map<String, String> map = new HashMap<>();
                map.put("user_id", userId);
                map.put("access_token", accessToken);
                // Code 2 replies only replace the headlines, through the second branch of success.
                mainMoudle.getCommPost("api/zql/user/changenews.do", map, 2);
                break;
            case R.id.zhzLL:

                Intent intent = new Intent(getActivity(), HomeSeekMainActivity.class);
                // zhzLL and zsPro open the same screen and differ only in userType, "2" here and
                // "1" below.
                intent.putExtra("userType", "2");
                startActivity(intent);
                break;
            case R.id.zsPro:
                //找项目
                Intent intent1 = new Intent(getActivity(), HomeSeekMainActivity.class);
                intent1.putExtra("userType", "1");
                startActivity(intent1);
                break;
            case R.id.selectTv:

                // selectTv and zqyTv are mirror images: each sets selectType, clears the field,
                // changes its hint, and shows one of myLL_1 and myLL_2 while hiding the other.
                selectType = 0;

                qyNameOrProName.setText("");
                qyNameOrProName.setHint("\u8bf7\u8f93\u5165\u56ed\u533a\u540d");
                myLL_1.setVisibility(View.GONE);
                myLL_2.setVisibility(View.VISIBLE);

                break;
            case R.id.zqyTv:

                selectType = 1;

                myLL_1.setVisibility(View.VISIBLE);
                myLL_2.setVisibility(View.GONE);

                qyNameOrProName.setText("");
                qyNameOrProName.setHint("\u8bf7\u8f93\u5165\u9879\u76ee\u540d");

                break;
            case R.id.image_1:

                // Before the first load answers, or after it failed, there is nothing to open.
                if (myHomeBean == null) return;
                // image_1 opens entry 0 and image_2 opens entry 1, the same entries that success
                // loads into these views. A list with a single entry makes image_2 do nothing.
                if (myHomeBean.getNewsread_list().size() > 0) {
                    Intent intent3 = new Intent(getActivity(), CommandWebActivity.class);
                    String h5_web_url = StringUtil.objectToStr(myHomeBean.getNewsread_list().get(0).getH5_web_url());
                    intent3.putExtra("webUrl", h5_web_url);
                    startActivity(intent3);
                }

                break;
            case R.id.image_2:

                if (myHomeBean == null) return;
                if (myHomeBean.getNewsread_list().size() > 1) {
                    Intent intent2 = new Intent(getActivity(), CommandWebActivity.class);
                    String h5_web_url = StringUtil.objectToStr(myHomeBean.getNewsread_list().get(1).getH5_web_url());
                    intent2.putExtra("webUrl", h5_web_url);
                    startActivity(intent2);
                }

                break;
            case R.id.tv_th:

                if (myHomeBean == null) return;
                // The chosen tab takes the highlighted background and white text, and the other
                // tab is greyed. tv_tc does the reverse.
                tvTh.setBackground(getActivity().getDrawable(R.drawable.background_z4eb3ee));
                tvTh.setTextColor(getActivity().getColor(R.color.white));

                tvTc.setBackground(getActivity().getDrawable(R.drawable.background_home_g));
                tvTc.setTextColor(getActivity().getColor(R.color.z989898));


                // HomeCityListAdpater takes CityuserListBean rows, so each industry user is copied
                // into one field by field, work tags included. A fresh list is built for every
                // tap.
                cityuserListBeans = new ArrayList<>();
                List<MyHomeBean.IndustryuserListBean> industryuser_list = myHomeBean.getIndustryuser_list();

                for (int i = 0; i < industryuser_list.size(); i++) {
                    MyHomeBean.CityuserListBean cityuserListBean = new MyHomeBean.CityuserListBean();
                    cityuserListBean.setFriend_id(industryuser_list.get(i).getFriend_id());
                    cityuserListBean.setHead_image(industryuser_list.get(i).getHead_image());
                    cityuserListBean.setNick_name(industryuser_list.get(i).getNick_name());
                    cityuserListBean.setJob_grade(industryuser_list.get(i).getJob_grade());
                    cityuserListBean.setJob_home(industryuser_list.get(i).getJob_home());
                    cityuserListBean.setV_flag(industryuser_list.get(i).getV_flag());

                    List<MyHomeBean.CityuserListBean.WorkTagBean> workTagBeans = new ArrayList<>();

                    // Tags are copied one by one into the nested WorkTagBean type that the city
                    // rows use.
                    for (int j = 0; j < industryuser_list.get(i).getWork_tag().size(); j++) {
                        MyHomeBean.CityuserListBean.WorkTagBean workTagBean = new MyHomeBean.CityuserListBean.WorkTagBean();
                        workTagBean.setId(industryuser_list.get(i).getWork_tag().get(j).getId());
                        workTagBean.setName(industryuser_list.get(i).getWork_tag().get(j).getName());
                        workTagBeans.add(workTagBean);
                    }

                    cityuserListBean.setWork_tag(workTagBeans);
                    cityuserListBeans.add(cityuserListBean);

                }

                // A new adapter on the new list keeps myList taps and the shown rows in step.
                homeCityListAdpater = new HomeCityListAdpater(getActivity(), cityuserListBeans);
                myList.setAdapter(homeCityListAdpater);

                break;
            case R.id.tv_tc:

                if (myHomeBean == null) return;
                tvTc.setBackground(getActivity().getDrawable(R.drawable.background_z4eb3ee));
                tvTc.setTextColor(getActivity().getColor(R.color.white));

                tvTh.setBackground(getActivity().getDrawable(R.drawable.background_home_g));
                tvTh.setTextColor(getActivity().getColor(R.color.z989898));

                cityuserListBeans = new ArrayList<>();
                // Copies the city users into a new list, so that switching back from tv_th shows
                // them again from myHomeBean.
                cityuserListBeans.addAll(myHomeBean.getCityuser_list());
                homeCityListAdpater = new HomeCityListAdpater(getActivity(), cityuserListBeans);
                myList.setAdapter(homeCityListAdpater);
                break;
        }
    }

    /**
     * The annotation tells lint that this method needs API level 21, for Context.getDrawable on
     * the placeholder.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        switch (requestCode) {
            case 1:
                myHomeBean = gson.fromJson(StringUtil.objectToStr(o), MyHomeBean.class);
                // When getLoginIsState returns false, nothing on the screen is filled.
                if (Config.getLoginIsState(myHomeBean.getRes(), getActivity(), StringUtil.objectToStr(myHomeBean.getMsg()))) {
                    List<MyHomeBean.SlideListBean> slide_list = myHomeBean.getSlide_list();
                    List<String> strings = new ArrayList<>();
                    // Only the image URL of each slide goes to the banner.
                    for (int i = 0; i < slide_list.size(); i++) {
                        strings.add(slide_list.get(i).getImage_url());
                    }
                    bannerSetting(strings);

                    //滚动条
                    hotnewsList = myHomeBean.getHotnews_list();
                    // The titles keep the length and order of hotnewsList, so a marquee tap at
                    // position i opens hotnewsList.get(i).
                    String[] messageString = new String[myHomeBean.getHotnews_list().size()];
                    for (int i = 0; i < messageString.length; i++) {
                        messageString[i] = myHomeBean.getHotnews_list().get(i).getArticle_title();
                    }
                    messageGB(messageString);

                    ImageView[] imageViews = {image1, image2};

                    // Only the first two entries are drawn, because there are two image views.
                    // With three entries the third is skipped, and i < 2 keeps imageViews[i] in
                    // range.
                    for (int i = 0; i < myHomeBean.getNewsread_list().size(); i++) {
                        if (i < 2) {
                            RequestOptions options = new RequestOptions();
                            // The placeholder colour fills the view until Glide finishes loading.
                            options.placeholder(MyApplication.getContext().getDrawable(R.color.zf8f8f8));
                            Glide.with(getActivity()).load(myHomeBean.getNewsread_list().get(i).getImage_url()).apply(options).into(imageViews[i]);
                        }
                    }

                    //九宫格加载
                    HomeClassAdpater homeClassAdpater = new HomeClassAdpater(getActivity(), myHomeBean.getIconindustry_list());
                    // The grid and its click listener both read getIconindustry_list from the same
                    // myHomeBean.
                    myGridView.setAdapter(homeClassAdpater);

                    //同城用户列表
                    cityuserListBeans = new ArrayList<>();
                    cityuserListBeans.addAll(myHomeBean.getCityuser_list());
                    homeCityListAdpater = new HomeCityListAdpater(getActivity(), cityuserListBeans);
                    myList.setAdapter(homeCityListAdpater);

                    //项目的
                    homeProjectListAdpater = new HomeProjectListAdpater(getActivity(), myHomeBean.getProject_list());
                    myListPro.setAdapter(homeProjectListAdpater);
                }
                break;

            case 2:
                // This bean is used only for its hot news, which replace hotnewsList so that a tap
                // on the marquee opens the title it shows, also when the first load failed.
                MyHomeBean myHomeBeanec = gson.fromJson(StringUtil.objectToStr(o), MyHomeBean.class);
                if (Config.getLoginIsState(myHomeBeanec.getRes(), getActivity(), StringUtil.objectToStr(myHomeBeanec.getMsg()))) {
                    // Replaced before messageGB, so the new click listener reads the new titles.
                    hotnewsList = myHomeBeanec.getHotnews_list();
                    //滚动条
                    String[] messageString = new String[myHomeBeanec.getHotnews_list().size()];
                    for (int i = 0; i < messageString.length; i++) {
                        messageString[i] = myHomeBeanec.getHotnews_list().get(i).getArticle_title();
                    }
                    messageGB(messageString);
                }
                break;
            case 55:

                // The raw reply text is printed to standard output without being parsed.
                String s = StringUtil.objectToStr(o);

                System.out.println("ssssssss" + s);

                break;
        }
    }

    /**
     * Failures are not handled: myHomeBean and the views keep what they had, and the loading
     * dialog is still closed by the layout listener.
     */
    @Override
    public void fail(int requestCode, Exception e) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views that onCreateView bound. The fields must not be used after this
        // call.
        unbinder.unbind();
    }

    /**
     * Takes image URLs only. The banner changes slides every 5000 ms, that is every 5 seconds, and
     * start is called last, after every setting.
     */
    public void bannerSetting(List<String> strings) {
        myBanner
                .setImages(strings)
                //设置指示器位置（当banner模式中有指示器时）
                .setIndicatorGravity(7)
                .setImageLoader(new GlideImageLoader())   //设置图片加载器
                .setDelayTime(5000)
                //banner设置方法全部调用完毕时最后调用
                .start();
    }


    public void messageGB(String[] strings) {
        // A tapped position indexes hotnewsList, which holds the titles shown last.
        marqueeTv.setTextArraysAndClickListener(strings, new MarqueeTextViewClickListener() {
            @Override
            public void onClick(View view, int pos) {
                Intent intent = new Intent(getActivity(), CommandWebActivity.class);
                // pos comes from the marquee and indexes the current hotnewsList, which was
                // replaced together with the titles.
                String h5_web_url = StringUtil.objectToStr(hotnewsList.get(pos).getH5_web_url());
                intent.putExtra("webUrl", h5_web_url);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
