/*
 * Shows a web page in a WebView, chosen by the "type" and "webUrl" intent extras. A loading dialog
 * is shown while each page loads. A share action passes the same URL to OnekeyShare. onCreate
 * configures the view and decides which page and title to show. webViewLoad maps each type code to
 * a title. isClick records whether the share button may open the share sheet.
 */
package com.brisatix.domain.webActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.StringUtil;
import com.zalrifen.network.utils.WeiboDialogUtils;
import com.brisatix.domain.R;

import org.json.JSONException;

public class CommandWebActivity extends BaseActivity {


    @BindView(R.id.myBack)
    LinearLayout myBack;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.imageview_share)
    ImageView imageviewShare;
    @BindView(R.id.myWebView)
    WebView webView;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * Gates sharing. webViewLoad resets it to true and clears it only for type "5".
     */
    boolean isClick = true;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_command_web);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(CommandWebActivity.this);

        webView.setWebViewClient(new WebViewClient(){
            // One dialog per client, replaced on every page start. It is null until the first
            // onPageStarted.
            private Dialog dialog;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //重定向时会连着开始两次，先关掉上一个加载框
                WeiboDialogUtils.closeDialog(dialog);
                dialog = WeiboDialogUtils.createLoadingDialog(CommandWebActivity.this, "加载中");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The null check covers a finish callback that arrives before any dialog has been
                // created.
                if(dialog!=null)
                dialog.dismiss();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持弹窗
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        //适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // GBK is used only for pages that do not declare their own encoding.
        settings.setDefaultTextEncodingName("gbk");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Exposes this activity to page scripts under the name "richeng". It is registered
            // only on API 17 and above, so older devices get no interface.
            webView.addJavascriptInterface(this,"richeng");
        }

        // A non-blank "type" shows the share icon and goes through webViewLoad. Otherwise the icon
        // is hidden, and the screen loads "webUrl" with a news-detail title, or the registration
        // agreement when no URL is given.
        if (StringUtil.objectToStr(getIntent().getStringExtra("type")).trim().length()!=0){
            imageviewShare.setVisibility(View.VISIBLE);
            webViewLoad(StringUtil.objectToStr(getIntent().getStringExtra("type")).trim());
        }else {
            imageviewShare.setVisibility(View.GONE);
            if (StringUtil.objectToStr(getIntent().getStringExtra("webUrl")).trim().length() != 0) {
                webView.loadUrl(StringUtil.objectToStr(getIntent().getStringExtra("webUrl")));
                titleName.setText("资讯详情");
            } else {
                webView.loadUrl("http://api.app-host.example/mh5/reg_doc.do");
                titleName.setText("用户注册协议");

            }
        }
    }

    /**
     * Every case loads the same "webUrl" extra and differs only in title, with one exception. Type
     * "5" also disables and hides sharing. The input is trimmed, so " 3 " selects the contact
     * title. An unknown code loads nothing and leaves the title unchanged.
     */
    public void webViewLoad(String type){
        isClick=true;
        switch (type.trim()){
            case "1":
                webView.loadUrl(StringUtil.objectToStr(getIntent().getStringExtra("webUrl")));
                titleName.setText("本地概况");
                break;
            case "2":
                webView.loadUrl(StringUtil.objectToStr(getIntent().getStringExtra("webUrl")));
                titleName.setText("投资环境");
                break;
            case "3":
                webView.loadUrl(StringUtil.objectToStr(getIntent().getStringExtra("webUrl")));
                titleName.setText("联系方式");
                break;
            case "4":
                webView.loadUrl(StringUtil.objectToStr(getIntent().getStringExtra("webUrl")));
                titleName.setText("项目详情");
                break;
            case "5":
                isClick = false;
                webView.loadUrl(StringUtil.objectToStr(getIntent().getStringExtra("webUrl")));
                titleName.setText("关于我们");
                imageviewShare.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Hooks required by BaseActivity, left empty here.
     */
    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object object) throws JSONException {

    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    /**
     * Back closes the screen. Share opens the sheet only while isClick is true.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.myBack, R.id.ll_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myBack:
                finish();
                break;
            case R.id.ll_share:
                if (isClick == true){
                    showShare();
                }

                break;
        }
    }

    /**
     * The title link and share link both come from the "webUrl" extra. Title, text, image and
     * comment are fixed. Single sign-on is turned off during authorization.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        //标题
        oks.setTitle("云商汇");
        //标题的网络链接
        oks.setTitleUrl(getIntent().getStringExtra("webUrl"));
        //分享的文本
        oks.setText("云商汇app是一个企业用户和企业用户社交的APP工具，用户可以在线沟通聊天。");
        //网络地址
        oks.setImageUrl("http://api.app-host.example/share_logo.png");
        // 分享的链接
        oks.setUrl(getIntent().getStringExtra("webUrl"));
        // 评论
        oks.setComment("云商汇");
        // 启动分享GUI
        oks.show(CommandWebActivity.this);
    }

}
