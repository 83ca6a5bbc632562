package com.brisatix.domain.qrcode.Zxing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.utils.PicZip;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 扫一扫：用系统相机拍一张二维码，或从相册选一张二维码图片，识别出的文字以结果码 300、
 * extra "result" 交回调用方
 */
public class CaptureActivity extends BaseActivity {
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;
    private static final int PICK_IMAGE_REQUEST_CODE = 2;
    private ImageView qrImage;

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        qrImage = findViewById(R.id.qrImage);
        findViewById(R.id.back_LL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.takePhotoTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(CaptureActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CaptureActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    //不指定保存位置，相机把缩略图放在返回数据的 "data" 里
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO_REQUEST_CODE);
                }
            }
        });
        findViewById(R.id.pickImageTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == TAKE_PHOTO_REQUEST_CODE && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == PICK_IMAGE_REQUEST_CODE && data.getData() != null) {
            bitmap = decodeUri(data.getData());
        }
        if (bitmap == null) {
            StringUtil.myToast(this, "图片读取失败");
            return;
        }
        qrImage.setImageBitmap(bitmap);
        String text = decodeQR(bitmap);
        if (text == null) {
            StringUtil.myToast(this, "未识别到二维码，请重新选择");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result", text);
        setResult(300, intent);
        finish();
    }

    /**
     * 读取相册图片，长边缩到 1024 左右，避免大图占满内存
     */
    private Bitmap decodeUri(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            PicZip.decodeFile(getContentResolver().openInputStream(uri), options);
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
            options.inJustDecodeBounds = false;
            return PicZip.decodeFile(getContentResolver().openInputStream(uri), options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 用 zxing 识别图片中的二维码，识别不出返回 null
     */
    private String decodeQR(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new QRCodeReader().decode(binaryBitmap, hints);
            return result.getText();
        } catch (Exception e) {
            // 相册里保存的二维码原图（如名片二维码）有时找不到定位点，按纯二维码再读一次
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            try {
                return new QRCodeReader().decode(binaryBitmap, hints).getText();
            } catch (Exception e1) {
                return null;
            }
        }
    }
}
