/*
 * Prepares each test: it clears any manager singleton left behind, copies the server data file
 * into a temporary folder, starts ScoresServer on that copy and points the app at it, then
 * registers the calendar content provider. Tests then change the data with editData, wait for the
 * manager's background work with settle(), and simulate a new process with restart(), which must
 * run before the next FinalScoreDataManager.init. settle() and restart() both read the manager's
 * private executor by reflection. launch() and screenshot() serve the UI tests.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.torririo.finalscore.FullscreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.BillingStandIn;
import stubs.CalendarProvider;
import stubs.ScoresServer;

/** Runs each test against the server stand-in, on a copy of its data, and the calendar stand-in, from a fresh process state. */
public abstract class ServerTestBase {

	/**
	 * Set by launch() and kept for subclasses that drive purchases.
	 */
	BillingStandIn billing;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected ScoresServer server;
	protected File data;

	@Before
	public void startServer() throws Exception {
		// Clearing the singleton first stops a manager left by an earlier test from reaching this
		// one.
		restart();
		data = folder.newFile("server-data.json");
		// Each test edits its own copy, so the file under stubs never changes.
		Files.copy(new File("stubs/server-data.json").toPath(), data.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		server = new ScoresServer(data);
		server.start();
		server.pointAppHere();
		Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
	}

	@After
	public void stopServer() throws Exception {
		// The manager's workers are shut down before the server, so no queued request runs against
		// a stopped server.
		restart();
		server.stop();
	}

	/** Changes the server's data file; the next request sees the change. */
	protected void editData(Consumer<JSONObject> edit) throws Exception {
		JSONObject json = new JSONObject(new String(Files.readAllBytes(data.toPath()), "UTF-8"));
		edit.accept(json);
		Files.write(data.toPath(), json.toString().getBytes("UTF-8"));
		// The modification time is set one second ahead, so it differs from that of the earlier
		// write even when both writes fall within one timestamp tick.
		data.setLastModified(System.currentTimeMillis() + 1000);
	}

	/**
	 * The executor is private. It is cast to ThreadPoolExecutor so its task and active counts can
	 * be read.
	 */
	static ThreadPoolExecutor executor(FinalScoreDataManager manager) throws Exception {
		Field executor = FinalScoreDataManager.class.getDeclaredField("executor");
		executor.setAccessible(true);
		return (ThreadPoolExecutor) executor.get(manager);
	}

	/** Waits until the manager's workers are idle and the main looper has run what they posted. */
	static void settle() throws Exception {
		ThreadPoolExecutor pool = executor(FinalScoreDataManager.getInstance());
		long end = System.currentTimeMillis() + 30000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		} while ((pool.getTaskCount() != pool.getCompletedTaskCount() || pool.getActiveCount() > 0) && System.currentTimeMillis() < end);
		// One last idle runs whatever the final worker posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Ends the manager's work and forgets it, as a new start of the process would. */
	static void restart() throws Exception {
		FinalScoreDataManager manager = FinalScoreDataManager.getInstance();
		if (manager != null) {
			// Timers are stopped first so they cannot add tasks while the pool shuts down; the
			// assertion fails the test if work does not end within 30 seconds.
			manager.stopTimers();
			ThreadPoolExecutor pool = executor(manager);
			pool.shutdown();
			assertTrue(pool.awaitTermination(30, TimeUnit.SECONDS));
		}
		Field instance = FinalScoreDataManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Setting the static field to null makes getInstance() return null, so the next init
		// creates a new manager.
		instance.set(null, null);
	}

	/** Starts the app from its launcher intent with the billing stand-in bound, and lets its first refresh finish. */
	FullscreenActivity launch() throws Exception {
		billing = new BillingStandIn(RuntimeEnvironment.getApplication());
		// Binding to the billing intent now connects to the billing object instead of a real
		// service.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "InAppBillingService"), billing);
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.torririo.finalscore");
		ActivityController<FullscreenActivity> controller = Robolectric.buildActivity(FullscreenActivity.class, launcher).setup();
		settle();
		return controller.get();
	}

	static void screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The decor view must already be laid out, because a width or height of zero makes
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The image is written under target; PNG ignores the quality value of 100.
		try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
