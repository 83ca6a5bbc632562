/*
 * Shows a user's card built only from intent extras: an id line, a round avatar loaded with Glide,
 * a name, a second text line, and a QR code drawn from the qrCode extra. The share icon opens a
 * one-key share sheet whose link comes from the shareUrl extra, and the back area closes the
 * screen. The activity sends no network request of its own.
 */
package com.brisatix.domain.ui.myActivity.Login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.GildeUtils.GlideCircleTransform;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;
import com.brisatix.domain.qrcode.Zxing.CreateQRImage;

import org.json.JSONException;

public class MyUserInfoActivity extends BaseActivity {
    @BindView(R.id.imageview_share)
    ImageView imageview_share;
    @BindView(R.id.share_back_chat)
    LinearLayout shareBackChat;
    @BindView(R.id.share_imageview_touxiang)
    ImageView shareImageviewTouxiang;
    @BindView(R.id.share_textview_name)
    TextView shareTextviewName;
    @BindView(R.id.share_siyinum)
    TextView shareSiyinum;
    @BindView(R.id.share_hosandkeshi)
    TextView shareHosandkeshi;
    @BindView(R.id.share_imageview_erweima)
    ImageView shareImageviewErweima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user_info);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        Intent intent=getIntent();
        // If unique_id is missing, the prefix still shows, followed by whatever objectToStr
        // returns for null.
        shareSiyinum.setText("我的中企林号："+ StringUtil.objectToStr(intent.getStringExtra("unique_id")));
        RequestOptions options=new RequestOptions();
        options.transform(new GlideCircleTransform(this));
        // The extra is handed to Glide as given; Glide loads it in the background and applies the
        // circle transform set in options.
        Glide.with(this).load(intent.getStringExtra("userImage"))
                .apply(options)
                .into(shareImageviewTouxiang);
        shareTextviewName.setText(StringUtil.objectToStr(intent.getStringExtra("userName")));
        shareHosandkeshi.setText(StringUtil.objectToStr(intent.getStringExtra("gsAndzw")));
        CreateQRImage createQRImage=new CreateQRImage();
        String qrCodeStr=StringUtil.objectToStr(intent.getStringExtra("qrCode"));
        // The QR code encodes qrCodeStr exactly as given; an empty extra still goes through
        // createQRImage.
        Bitmap  bitmap =createQRImage.createQRImage(qrCodeStr);
        shareImageviewErweima.setImageBitmap(bitmap);
    }
    /**
     * The API annotation here and on showShare only marks the code for lint as Lollipop level; it
     * adds no runtime check.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.imageview_share, R.id.share_back_chat})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_share:
                showShare();
                //分享
                break;
            case R.id.share_back_chat:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {

    }

    @Override
    public void fail(int requestCode, Exception e) {

    }
    /**
     * Builds a one-key share with a fixed title, text, comment and image, links it to the shareUrl
     * extra, and shows the share sheet over this activity.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showShare() {

        // 在自动授权时可以禁用SSO方式
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("中企林");


        // 标题的链接
        oks.setTitleUrl(getIntent().getStringExtra("shareUrl"));

        // text是分享文本
        oks.setText("中企林app是一个企业用户和企业用户社交的APP工具，用户可以在线沟通聊天。");



        oks.setImageUrl("http://api.service.example/share_logo.png");


        // shareUrl is read from the intent once more and used both as the title link and as the
        // shared link; if it is absent, getStringExtra gives null for both.
        oks.setUrl(getIntent().getStringExtra("shareUrl"));

        // comment是对这条分享的评论
        oks.setComment("中企林");



        // 启动分享GUI
        oks.show(this);
    }
}
