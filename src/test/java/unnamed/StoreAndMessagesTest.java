/*
 * Tests of the important-messages screen and the store screen, run against the scores server and
 * the billing binder that the test base sets up. The message test edits the server's data between
 * launches, because the server reads its file on every request. It checks that new messages open
 * the messages screen, and that after they are read another launch opens nothing. The store tests
 * bind a fresh BillingStandIn, with billing available or not, and check what the store lists.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torririo.finalscore.FullscreenActivity;
import com.torririo.finalscore.R;
import com.torririo.finalscore.StoreActivity;
import com.torririo.finalscore.SystemMessageActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.BillingStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreAndMessagesTest extends ServerTestBase {

	@Test
	public void newMessagesOpenTheMessagesScreenOnce() throws Exception {
		FullscreenActivity activity = launch();
		// With the data as it starts, the first launch opens no screen.
		assertNull(shadowOf(activity).getNextStartedActivity());
		restart();
		// Adds messages 3 and 4. The server sends only those with an id above the
		// LastImportantMsgId the client passes, so only these should be new.
		editData(json -> {
			try {
				json.getJSONArray("messages").put(new JSONObject("{id:3,message:'<b>Third</b>'}")).put(new JSONObject("{id:4,message:'Fourth'}"));
			} catch (Exception e) { throw new RuntimeException(e); }
		});
		activity = launch();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SystemMessageActivity.class.getName(), intent.getComponent().getClassName());

		SystemMessageActivity messages = Robolectric.buildActivity(SystemMessageActivity.class, intent).setup().get();
		View close = messages.findViewById(R.id.messagesRead);
		ViewPager pager = (ViewPager) messages.findViewById(R.id.pager);
		// Two pages, one for each new message; none of the older ones appears.
		assertEquals(2, pager.getAdapter().getCount());
		WebView first = MainScreenTest.find(pager.getChildAt(0), WebView.class);
		// The first page loads message 3's HTML unchanged.
		assertEquals("<b>Third</b>", shadowOf(first).getLastLoadData().data);
		// Closing stays disabled until the last page has been shown.
		assertFalse(close.isEnabled());
		screenshot(messages, "messages.png");
		// Jumps to the last page without animation, and idles so the page-change callback runs
		// before the check.
		pager.setCurrentItem(1, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(close.isEnabled());
		close.performClick();
		assertTrue(messages.isFinishing());
		settle();

		restart();
		activity = launch();
		// Once the messages are marked read, a fresh launch opens nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	StoreActivity openStore(boolean available) throws Exception {
		// A new binder per call, so its recorded calls and availability start fresh for each test.
		billing = new BillingStandIn(RuntimeEnvironment.getApplication());
		billing.available = available;
		// Binding to this component name reaches the binder, which is how the store's billing
		// connection finds it.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new android.content.ComponentName("com.android.vending", "InAppBillingService"), billing);
		StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
		ScrollView products = (ScrollView) store.findViewById(R.id.storeLayout);
		// Waits up to 500 rounds of 10 ms for the product list to fill. There is no assertion
		// here, so on timeout the store is returned as it is and the test's checks report the
		// failure.
		for (int i = 0; i < 500 && products.getChildCount() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return store;
	}

	@Test
	public void theStoreListsTheProductAndBuyAsksForIt() throws Exception {
		StoreActivity store = openStore(true);
		assertEquals("No adverts", ((TextView) store.findViewById(R.id.title)).getText().toString());
		Button buy = (Button) store.findViewById(R.id.buyButton);
		// Title and price come from the details BillingStandIn gives for advertising.none.
		assertEquals("£0.99", buy.getText().toString());
		screenshot(store, "store.png");
		buy.performClick();
		// The buy click asked the billing binder for a buy intent for that product.
		assertTrue(billing.calls.contains("fetchBundleWithExtra advertising.none"));
	}

	@Test
	public void withNoDetailsTheStoreSaysSo() throws Exception {
		StoreActivity store = openStore(false);
		// With billing unavailable, every answer carries response code 3, so no product is shown
		// and the list's only child is a message.
		assertNull(store.findViewById(R.id.buyButton));
		TextView noItems = (TextView) ((ScrollView) store.findViewById(R.id.storeLayout)).getChildAt(0);
		assertEquals("No items are available to buy.", noItems.getText().toString());
	}
}
