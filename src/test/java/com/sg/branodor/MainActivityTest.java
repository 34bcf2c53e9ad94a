/*
 * Tests MainActivity under Robolectric. Each test starts the activity through the launcher intent
 * read from the manifest and then drives it through the game's own static state. Game-thread work
 * is simulated by draining the activity's posted runnables by hand. Purchase tests poll the main
 * looper and that queue until GMessage.isCanSend turns true again. The tests cover setup wiring,
 * purchases that fail against a missing or a local order server, TV remote keys, failure reporting
 * on lifecycle events, the media-scan broadcast and the phone-number dialog.
 */
package com.sg.branodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;
import com.sg.synefen.gameLogic.scene.MyTvSwitch;
import com.sun.net.httpserver.HttpServer;
import com.z9.channel.ChannelSDK;
import com.z9.channel.Constants;
import com.z9.channel.utils.PullPropParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.manifest.ActivityData;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.manifest.IntentFilterData;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * MainActivity under Robolectric, started from its launcher intent with the manifest: onCreate,
 * the purchase path to ChannelSDK and back, TV keys, the lifecycle, the media scan and the phone dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-mdpi", shadows = ShadowAndroidGraphics.class,
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		// The purchase state is static and carries over between tests, so each test starts with
		// nothing pending and index 0.
		GMessage.isCanSend = true;
		GMessage.payIndex = 0;
		// setup runs create, start, resume and visible, so every test sees a resumed activity.
		controller = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();
		activity = controller.get();
	}

	/**
	 * The launcher intent the manifest declares (Robolectric reads the manifest's SDK levels, but
	 * registers its activities only from a packaged APK, which this build does not make).
	 */
	private static Intent launcherIntent() {
		// basedir is the module root when the build tool sets it; without it the path resolves
		// from the working directory.
		AndroidManifest manifest = new AndroidManifest(Paths.get(System.getProperty("basedir", "."), "src/main/AndroidManifest.xml"), null,
				null);
		// Checks the parsed manifest first, so a wrong path fails here and not later in a test.
		assertEquals("com.sg.branodor", manifest.getPackageName());
		assertTrue(manifest.getUsedPermissions().contains("android.permission.INTERNET"));
		for (ActivityData a : manifest.getActivityDatas().values()) {
			for (IntentFilterData f : a.getIntentFilters()) {
				// The first activity with both MAIN and LAUNCHER becomes the target, and it must
				// be MainActivity.
				if (f.getActions().contains(Intent.ACTION_MAIN) && f.getCategories().contains(Intent.CATEGORY_LAUNCHER)) {
					assertEquals(MainActivity.class.getName(), a.getName());
					return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
							.setClassName(RuntimeEnvironment.getApplication(), a.getName());
				}
			}
		}
		throw new AssertionError("no launcher activity in the manifest");
	}

	@After
	public void end() {
		// Removes the order-server override and runs setUrl(false) again, so the next test does
		// not inherit the local server address.
		System.clearProperty("z9.server");
		Constants.setUrl(false);
	}

	/** The game thread's queue: runs what was posted with Gdx.app.postRunnable (no GL surface here). */
	private void runGameThread() {
		Array<Runnable> queued = new Array<Runnable>();
		// Copied out under the queue's lock and run after it is emptied, so runnables that post
		// more work add to the empty queue and not to the list being run.
		synchronized (activity.getRunnables()) {
			queued.addAll(activity.getRunnables());
			activity.getRunnables().clear();
		}
		for (Runnable r : queued) {
			r.run();
		}
	}

	/** Runs the UI looper and the game thread until the pending purchase is answered (10 s at most). */
	private void awaitPurchaseAnswer() throws InterruptedException {
		// Each pass lets the UI looper deliver callbacks and then runs what they posted to the
		// game thread. The loop returns once isCanSend is true, or quietly after 10 s, leaving the
		// caller's assert to fail.
		for (long end = System.currentTimeMillis() + 10000; !GMessage.isCanSend && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			runGameThread();
		}
	}

	@Test
	public void onCreateWiresGameAndSdk() throws Exception {
		assertFalse(activity.isFinishing());
		// 34 comes from the manifest, which shows the manifest was applied.
		assertEquals("Robolectric runs with the manifest", 34, activity.getApplicationInfo().targetSdkVersion);
		// The libGDX Android application is the activity itself.
		assertTrue(Gdx.app == activity);
		assertTrue(GMain.payInter instanceof AndroidPay);
		assertTrue(MainActivity.sdkInterface instanceof SDKMessage);
		assertNotNull(MyMainMenu.dialog);
		assertTrue(MyTvSwitch.isTV);
		assertTrue(ChannelSDK.getInstance().isInited());
		// The channel's pay codes (read from the APK's assets on a device; there is no APK here).
		assertEquals(6, new PullPropParser().parse(getClass().getResourceAsStream("/props_config.xml")).size());
	}

	@Test
	public void unpaidPurchaseEndsInSendFail() throws Exception {
		// With no order server to reach, the request fails, and isCanSend stays false until that
		// failure is handled.
		GMessage.send(GMessage.PP_GIFTSone);
		// One idle lets the send start on the UI thread, so the pending state can be checked
		// before the answer arrives.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse("purchase pending", GMessage.isCanSend);
		awaitPurchaseAnswer();
		assertTrue("sendFail ran", GMessage.isCanSend);
		// After the failure, payIndex still holds the product that was asked for.
		assertEquals(GMessage.PP_GIFTSone, GMessage.payIndex);
		// ChannelSDK's order request found no server and answered 11 through Z9SDK.
		assertTrue(ShadowLog.getLogsForTag("Z9SDK").stream().anyMatch(l -> l.msg.equals("onResult 11 请求订单接口失败")));
	}

	/**
	 * With an order server that the test serves: the signed order is accepted, the pay app (made
	 * present) is asked to pay it, and its "not paid" answer ends in sendFail.
	 */
	@Test
	public void servedOrderGoesToThePayAppAndItsRefusalFails() throws Exception {
		List<String> requests = new CopyOnWriteArrayList<String>();
		// Port 0 lets the system pick a free port, which is read back below to build the server
		// URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Each request is logged as its path, a space, then the URL-decoded body wrapped in
			// '&', so every field can be matched as &name=value&, the first and last included.
			requests.add(exchange.getRequestURI().getPath() + " &"
					+ URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"), "UTF-8") + "&");
			// Any path gets a success code and a fixed order id, which the test later expects as
			// the pay intent's tradeNum.
			byte[] reply = "{\"code\":20000,\"orderId\":\"Z9-1\"}".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		// Installing a package under the pay app's name makes it present, so the channel SDK
		// starts the pay activity instead of failing.
		PackageInfo payApp = new PackageInfo();
		payApp.packageName = "com.hisense.hitv.payment";
		payApp.applicationInfo = new ApplicationInfo();
		payApp.applicationInfo.packageName = payApp.packageName;
		shadowOf(activity.getPackageManager()).installPackage(payApp);
		Intent pay = null;
		try {
			// Points the channel SDK at the local server; setUrl(false) makes it take the new
			// address.
			System.setProperty("z9.server", "http://127.0.0.1:" + server.getAddress().getPort());
			Constants.setUrl(false);
			GMessage.send(GMessage.PP_GIFTSone);
			// Polls for up to 10 s, idling the looper on each pass, until the SDK starts an
			// activity.
			for (long end = System.currentTimeMillis() + 10000; pay == null && System.currentTimeMillis() < end;) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
				pay = shadowOf(activity).getNextStartedActivity();
			}
		} finally {
			// Stopped in finally, so a failed wait does not leave the port bound.
			server.stop(0);
		}
		String request = requests.get(0);
		assertTrue(request, request.startsWith("/order/create &"));
		// The order request must carry the product and price fields for PP_GIFTSone.
		assertTrue(request, request.contains("&productId=7&") && request.contains("&total_fee=10&"));
		// Only the signature's shape is checked: a run of at least 100 base64 characters.
		assertTrue(request, request.matches(".*&sign=[A-Za-z0-9+/=]{100,}&.*"));
		assertEquals("com.hisense.hitv.payment.QC", pay.getAction());
		assertEquals("Z9-1", pay.getStringExtra("tradeNum"));
		assertEquals("超值礼包", pay.getStringExtra("goodsName"));
		// The purchase is still pending because the pay app has not answered yet.
		assertFalse(GMessage.isCanSend);
		// Request code 1 is the pay request, and a TRADE_CLOSED payResult counts as not paid, so
		// sendFail runs.
		activity.onActivityResult(1, Activity.RESULT_OK,
				new Intent().putExtra("platformId", "1").putExtra("payResult", "TRADE_CLOSED"));
		awaitPurchaseAnswer();
		assertTrue(GMessage.isCanSend);
	}

	/** In the activity panel's key mode, LEFT moves the focus and ENTER taps there, scaled to the screen. */
	@Test
	public void tvRemoteLeftThenEnterTapsTheScaledPoint() {
		// Clearing these statics sends the key to the activity-panel branch instead of a menu or
		// rank screen.
		MyMainMenu.me = null;
		MyRank.me = null;
		MyMainMenu.isOpenActivityKey = true;
		try {
			assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
			// LEFT from the default focus lands on (320, 410) in the 848x480 design space.
			assertEquals(320f, MyTvSwitch.tvOkX, 0f);
			assertEquals(410f, MyTvSwitch.tvOkY, 0f);
			activity.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
			assertTrue(Gdx.input.isTouched());
			// ENTER touches that point scaled to the 960x540 screen, with integer division:
			// 320*960/848 = 362 and 410*540/480 = 461.
			assertEquals(320 * 960 / 848, Gdx.input.getX());
			assertEquals(410 * 540 / 480, Gdx.input.getY());
			activity.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
			assertFalse(Gdx.input.isTouched());
		} finally {
			// Reset in finally because the flag is static and would change key handling in the
			// other tests.
			MyMainMenu.isOpenActivityKey = false;
		}
	}

	/**
	 * A pending purchase fails when the pay app answers "cancelled" and when the activity stops; another
	 * request's result leaves it pending.
	 */
	@Test
	public void lifecycleReportsPendingPurchaseFailed() throws Exception {
		// Sets up a pending purchase without going through the SDK.
		GMessage.payIndex = GMessage.PP_GIFTSone;
		GMessage.isCanSend = false;
		// Request code 2 is not the pay request, so its result is ignored.
		activity.onActivityResult(2, Activity.RESULT_OK, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse("another request's result -> still pending", GMessage.isCanSend);
		// A cancelled result for request 1 fails the purchase even with null data.
		activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
		awaitPurchaseAnswer();
		assertTrue("cancelled pay result -> sendFail", GMessage.isCanSend);

		GMessage.isCanSend = false;
		// Stopping while a purchase is pending reports the failure at once; no game-thread drain
		// is needed before the assert.
		controller.pause().stop();
		assertTrue("onStop -> sendFail", GMessage.isCanSend);
	}

	/** refreshPNG broadcasts the media scan of that file. */
	@Test
	public void refreshPngBroadcastsMediaScan() {
		// The path becomes a file: URI in the intent's data.
		GMain.payInter.refreshPNG("/sdcard/shot.png");
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Only the last broadcast is checked, because setup may have sent others.
		Intent last = sent.get(sent.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, last.getAction());
		assertEquals("file:///sdcard/shot.png", last.getDataString());
	}

	/** Claiming the left spend prize asks for a phone in InputBuilder's dialog and keeps it as the claim. */
	@Test
	public void prizeClaimAsksForPhoneInInputBuilderDialog() {
		// A save whose write does nothing, so the claim does not touch the stored record.
		MyData.gameData = new MyGameData() {
			@Override
			public void write(DataOutputStream dos) {
			}
		};
		// Starts from 0, so the 2 asserted below can only come from the claim.
		MyMainMenu.fresh = 0;
		GMain.payInter.updataPlayer("1");
		// The dialog is shown on the UI thread, so the looper must idle before it can be found.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		View content = dialog.getWindow().getDecorView();
		// The padding spaces check that the stored number is trimmed.
		find(content, EditText.class).setText(" 13800000000 ");
		// The first Button found depth first is confirm.
		find(content, Button.class).performClick();
		assertFalse(dialog.isShowing());
		// The claim is applied by a runnable posted to the game thread, so the queue is drained
		// before the check.
		runGameThread();
		assertEquals("13800000000", MyData.gameData.getLeftNum());
		assertEquals(2, MyMainMenu.fresh);
	}

	/** The first view of that type, depth first (InputBuilder puts confirm before cancel). */
	private static <T extends View> T find(View v, Class<T> type) {
		// Returns null when no view of that type is found.
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = find(((ViewGroup) v).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
