package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.torririo.finalscore.FullscreenActivity;

/**
 * Starts the app under Robolectric from its launcher intent, with the server stand-in (on a copy
 * of stubs/server-data.json) and the billing stand-in, lets the first refresh finish and writes
 * the screen to target/screen.png. Not one of the tests: run it by name (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTestBase {
	@Test
	public void start() throws Exception {
		FullscreenActivity activity = launch();
		screenshot(activity, "screen.png");
		System.out.println("Screen written to target/screen.png");
	}
}
