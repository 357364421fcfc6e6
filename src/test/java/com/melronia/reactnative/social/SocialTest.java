/*
 * Tests the QQ, Weibo and WeChat modules and Utils under Robolectric. Each share test fetches
 * modules by name from the application's nativeModules. It shares a real PNG written to a
 * temporary folder and also a path that does not exist, then checks what each promise received.
 */
package com.melronia.reactnative.social;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.react.bridge.Promise;
import com.melronia.reactnative.social.qq.QQModule;
import com.melronia.reactnative.social.weibo.WeiboModule;
import com.melronia.reactnative.social.weixin.WeixinModule;
import com.valvovia.MainActivity;
import com.valvovia.MainApplication;
import com.valvovia.wxapi.BCWXEntryActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    private String png;

    private String missing;

    /**
     * Keeps one value: a rejection stores only its message and drops the code, so successes and
     * failures compare as plain values.
     */
    static class Result implements Promise {
        Object value;

        public void resolve(Object value) {
            this.value = value;
        }

        public void reject(String code, String message) {
            value = message;
        }
    }

    @Before
    public void setUp() throws Exception {
        // MainActivity is set up first so that getCurrentActivity is not null during the shares;
        // the true and path results depend on this.
        Robolectric.setupActivity(MainActivity.class);
        File file = folder.newFile("image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 120x90 image; a later test reads back the width 120.
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        png = file.getPath();
        // A sibling path that is never created, so reading it fails.
        missing = png + ".missing";
    }

    @Test
    public void weixinSharesImageAndReplyReachesJavaScript() {
        WeixinModule weixin = (WeixinModule) app.nativeModules.get("Weixin");
        Result[] results = {new Result(), new Result(), new Result()};
        // This share runs before registerApp, so it must reject with "not registered".
        weixin.shareImage(png, 0, results[0]);
        weixin.registerApp("wx0123456789");
        // After registration, scene 1 resolves with true from sendReq.
        weixin.shareImage(png, 1, results[1]);
        // Registered but unreadable: the rejection message names the missing path.
        weixin.shareImage(missing, 0, results[2]);
        assertEquals("not registered", results[0].value);
        assertEquals(true, results[1].value);
        assertEquals("image not readable: " + missing, results[2].value);

        // The reply intent carries errCode -2 and errStr extras; BCWXEntryActivity must pass it on
        // and finish during setup.
        Intent reply = new Intent(app, BCWXEntryActivity.class).putExtra("errCode", -2).putExtra("errStr", "cancelled");
        assertTrue(Robolectric.buildActivity(BCWXEntryActivity.class, reply).setup().get().isFinishing());
        // The first recorded JavaScript call is the emit, and its arguments are the event name and
        // the map.
        Object[] event = app.reactContext.jsCalls.get(0);
        assertEquals("WeChat_Resp", event[0]);
        assertEquals(-2, ((Map<?, ?>) event[1]).get("errCode"));
        assertEquals("cancelled", ((Map<?, ?>) event[1]).get("errStr"));
    }

    @Test
    public void weiboAndQQShareImage() {
        WeiboModule weibo = (WeiboModule) app.nativeModules.get("Weibo");
        QQModule qq = (QQModule) app.nativeModules.get("QQ");
        weibo.registerApp("123456");
        qq.registerApp("100200");
        Result[] results = {new Result(), new Result(), new Result(), new Result()};
        // Weibo resolves with true once it is registered, has a current activity and has a decoded
        // bitmap.
        weibo.shareImage(png, results[0]);
        weibo.shareImage(missing, results[1]);
        qq.shareImage(png, results[2]);
        // For QQ the unreadable image fails inside the SDK listener, not in the module, yet the
        // message matches Weibo's.
        qq.shareImage(missing, results[3]);
        assertEquals(true, results[0].value);
        assertEquals("image not readable: " + missing, results[1].value);
        // A completed QQ share resolves with the path it was given.
        assertEquals(png, results[2].value);
        assertEquals("image not readable: " + missing, results[3].value);
    }

    @Test
    public void utilsReadImagesAndMakeThumbnails() throws Exception {
        byte[] bytes = Files.readAllBytes(new File(png).toPath());
        assertArrayEquals(bytes, Utils.toByteArray(png));
        // A file: URI reads the same bytes as the plain path.
        assertArrayEquals(bytes, Utils.toByteArray(new File(png).toURI().toString()));
        assertNull(Utils.bitmap(missing));
        assertEquals(120, Utils.bitmap(png).getWidth());

        Bitmap big = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        // 1000x800 is 800000 pixels, over the 100000 limit. It comes back as 333x266, which keeps
        // the 5:4 ratio at 88578 pixels.
        Bitmap thumb = Utils.thumb(big, 100000);
        assertEquals(333, thumb.getWidth());
        assertEquals(266, thumb.getHeight());
        // At 800000, exactly the image's pixel count, no scaling happens and the same object comes
        // back.
        assertSame(big, Utils.thumb(big, 800000));
        byte[] jpeg = Utils.toByteArray(thumb, true);
        // A JPEG starts with the bytes FF D8, so the thumbnail was encoded as JPEG.
        assertEquals((byte) 0xD8, jpeg[1]);
        // Passing true recycles the bitmap after it is encoded.
        assertTrue(thumb.isRecycled());
    }
}
