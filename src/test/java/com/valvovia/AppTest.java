/*
 * Tests start-up, the AppConst constants, the build environment, AppVersionPReader, XState and
 * Utils under Robolectric. Some tests reset static singletons through setStatic so that state from
 * earlier tests does not leak in. Native modules are read from the application's nativeModules map
 * and JavaScript calls from reactContext.jsCalls.
 */
package com.valvovia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.valvovia.commonApi.AppConstManager;
import com.valvovia.protocol.AppVersionPReader;
import com.valvovia.protocol.ParamReader;
import com.valvovia.utils.Utils;
import com.valvovia.utils.XState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

  @Test
  public void startShowsSplashAndLoadsModules() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    // The splash is the first child of the content view and shows the app name.
    TextView splash = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(app.getString(R.string.app_name), splash.getText().toString());
    // containsAll is used, so other modules may be present too.
    assertTrue(app.nativeModules.keySet().containsAll(Arrays.asList("AppConst", "Weixin", "Weibo", "QQ")));
  }

  @Test
  public void appConstFollowsSavedBundleVersion() {
    AppConstManager appConst = (AppConstManager) app.nativeModules.get("AppConst");
    Map<String, Object> constants = appConst.getConstants();
    // Defaults before any bundle version is saved: version 1.0.0, a full version with .1 added,
    // env dev, and an empty device id and empty social keys.
    assertEquals(Arrays.asList("1.0.0", "1.0.0.1", "dev", "", "", "", ""), Arrays.asList(constants.get("appVersion"),
        constants.get("appFullVersion"), constants.get("env"), constants.get("deviceId"),
        constants.get("wxAppId"), constants.get("qqAppId"), constants.get("wbAppKey")));

    appConst.setBundleVersion("2.0.1");
    constants = appConst.getConstants();
    assertEquals("2.0.1", constants.get("appVersion"));
    assertEquals("2.0.1.1", constants.get("appFullVersion"));
    assertEquals("2.0.1.1", AppVersionPReader.getInstance().getValue());
    assertEquals("2.0.1.1", XState.getValue("appVersion"));

    // null clears the saved version, so both the constants and the reader fall back to 1.0.0.
    appConst.setBundleVersion(null);
    assertEquals("1.0.0", appConst.getConstants().get("appVersion"));
    assertEquals("1.0.0.1", AppVersionPReader.getInstance().getValue());
  }

  // Another variant: mvn test -DbuildType=release -Dflavor=adhocConfig -DexpectedEnv=ADHOC -Dtest='AppTest#env*'
  @Test
  public void envFollowsBuildVariant() {
    // Without -DexpectedEnv, the default build must give DEBUG.
    assertEquals(AppEnvEnum.valueOf(System.getProperty("expectedEnv", "DEBUG")), AppEnvHelper.currentEnv());
  }

  @Test
  public void appVersionReaderFallsBackToXStateAndIgnoresNull() throws Exception {
    // Clearing the singleton makes getInstance build a fresh reader, which sees the XState value
    // set next.
    setStatic(AppVersionPReader.class, "instance", null);
    XState.setValue("appVersion", "3.0.0.7");
    ParamReader reader = AppVersionPReader.getInstance();
    assertEquals("x-appv", reader.getKey());
    reader.setValue(null);
    // The null value is ignored, so the reader still reports XState's appVersion.
    assertEquals("3.0.0.7", reader.getValue());
  }

  @Test
  public void xStateCollectsPhoneInfoAndKeepsValues() throws Exception {
    TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    // Known IMEI and IMSI values on the telephony service, so the test can check that XState picks
    // them up.
    shadowOf(telephony).setDeviceId("imei-1");
    shadowOf(telephony).setSubscriberId("imsi-1");
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
    // Reset so that onCreate runs XState.init again instead of skipping it.
    setStatic(XState.class, "isInit", false);
    app.onCreate();
    assertSame(app, XState.getContext());
    assertEquals(Arrays.asList("imei-1", "imsi-1", "android-1"),
        Arrays.asList(XState.getValue("imei"), XState.getValue("imsi"), XState.getValue("deviceId")));
    for (String key : Arrays.asList("ua", "screen_width", "screen_height")) {
      // The key serves as the failure message. These values vary by environment, so the test only
      // checks that they are not empty.
      assertFalse(key, XState.getValue(key).isEmpty());
    }

    XState.setValue("k", "v");
    // A null value does not overwrite "v", and the null key in the next call is ignored.
    XState.setValue("k", null);
    XState.setValue(null, "w");
    assertNull(XState.getValue(null));
    assertNull(XState.removeKey(null));
    // removeKey returns the removed value, and afterwards the key is gone.
    assertEquals("v", XState.removeKey("k"));
    assertNull(XState.getValue("k"));
  }

  @Test
  public void utilsSendEventAndForeground() {
    WritableMap params = Arguments.createMap();
    Utils.sendEvent(app.reactContext, "changed", params);
    // sendEvent makes one JavaScript call whose arguments are the event name and the params map.
    assertArrayEquals(new Object[] {"changed", params}, app.reactContext.jsCalls.get(0));

    ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    // A foreground process with another name, here the :remote one, does not count; only the
    // process named exactly as the package does.
    shadowOf(activityManager).setProcesses(Arrays.asList(
        process("com.valvovia:remote", RunningAppProcessInfo.IMPORTANCE_FOREGROUND),
        process("com.valvovia", RunningAppProcessInfo.IMPORTANCE_CACHED)));
    assertFalse(Utils.isAppOnForeground(app));
    shadowOf(activityManager).setProcesses(Arrays.asList(
        process("com.valvovia", RunningAppProcessInfo.IMPORTANCE_FOREGROUND)));
    assertTrue(Utils.isAppOnForeground(app));
  }

  private static RunningAppProcessInfo process(String name, int importance) {
    RunningAppProcessInfo info = new RunningAppProcessInfo();
    info.processName = name;
    info.importance = importance;
    return info;
  }

  /**
   * Writes a private static field by reflection; if owner does not declare the field,
   * getDeclaredField throws.
   */
  private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
    Field field = owner.getDeclaredField(name);
    field.setAccessible(true);
    field.set(null, value);
  }
}
