/*
 * Plays a video whose address arrives in the "path" extra, in a VideoView whose platform
 * MediaController lets the user pause and seek. Playback starts at once in onCreate, is paused in
 * onPause and is stopped in onDestroy.
 */
package com.brisatix.domain.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;

import org.json.JSONException;

/**
 * 播放聊天里视频消息的视频，地址在 extra "path"
 */
public class VideoActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        videoView = findViewById(R.id.videoView);
        String path = StringUtil.objectToStr(getIntent().getStringExtra("path"));
        //带暂停、进度条的控制栏
        videoView.setMediaController(new MediaController(this));
        // Uri.parse accepts any scheme string here, and VideoView decides how to open it.
        videoView.setVideoURI(Uri.parse(path));
        // Calling start() right after setting the URI is allowed: VideoView records the request
        // and begins once the media is prepared.
        videoView.start();

        findViewById(R.id.back_LL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {

    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and releases the media player when the screen is destroyed.
        videoView.stopPlayback();
    }
}
