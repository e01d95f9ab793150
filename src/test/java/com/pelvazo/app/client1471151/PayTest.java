package com.pelvazo.app.client1471151;

import static com.pelvazo.app.client1471151.TestScreens.row;
import static com.pelvazo.app.client1471151.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionInfo;
import unnamed.ActionLauncher;

/** Payment (action type 15): PaylistActivity gets the order from /pay/PayGet and pays through Alipay or UnionPay. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
	@BeforeClass
	public static void server() {
		TestServer.ensureStarted();
	}

	@Test
	public void alipayPaymentOfTheServersOrderEndsUnpaid() throws Exception {
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.alipay.android.app"; // the secure-pay app, installed by this test only
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
		PaylistActivity pay = openPayList();
		ListView list = (ListView) pay.findViewById(R.id.paylist);
		// The order from /pay/PayGet offers two ways to pay, in this order.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Alipay", name(list, 0));
		assertEquals("UnionPay", name(list, 1));

		row(list, 0).performClick();
		// The answer comes after the pay call returns, so the test waits for the dialog.
		waitUntil(() -> dialogMessage().equals("Payment cancelled.")); // the stand-in's resultStatus 6001
		assertFalse(pay.isFinishing()); // only {9000} (paid) closes the list with a result
	}

	@Test
	public void withoutTheSecurePayAppAlipayOffersToInstallIt() throws Exception {
		PaylistActivity pay = openPayList();
		ListView list = (ListView) pay.findViewById(R.id.paylist);
		row(list, 0).performClick();
		waitUntil(() -> dialogMessage().startsWith("The Alipay security plugin is needed"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The install intent is posted; idling the main looper lets it start.
		shadowOf(Looper.getMainLooper()).idle();
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The plugin is written to temp.apk and offered to the system as a package archive.
		assertTrue(install.getData().getPath().endsWith("/temp.apk"));
	}

	@Test
	public void unionPayWithoutTheUnionPayAppAsksToInstallIt() throws Exception {
		PaylistActivity pay = openPayList();
		ListView list = (ListView) pay.findViewById(R.id.paylist);
		row(list, 1).performClick();
		waitUntil(() -> dialogMessage().equals("The UnionPay plugin is not installed. Install it now?"));
		// Only a question: no screen may start before the user answers it.
		assertEquals(null, shadowOf(pay).getNextStartedActivity());
	}

	@Test
	public void anOrderTheServerRefusesClosesThePayingDialogAndSaysSo() throws Exception {
		PaylistActivity pay = openPayList();
		// The item is changed on the open list before the tap, and the tap must send this id to
		// the server.
		pay.actionItem.actionId = 699; // no such item on the server
		ListView list = (ListView) pay.findViewById(R.id.paylist);
		row(list, 1).performClick();
		waitUntil(() -> "Payment service call failed.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		// Beyond the toast, the paying dialog must be closed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Opens the pay list the way the home's "Buy" action does. */
	private static PaylistActivity openPayList() {
		ActionInfo buy = new ActionInfo();
		buy.zid = 15;
		buy.actionId = 601;
		buy.actionType = 15;
		buy.sourceId = "p1";
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.executeAction(home, buy, null);
		// The action starts PaylistActivity straight away; its intent is opened as the pay list.
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(PaylistActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(PaylistActivity.class, intent).setup().get();
	}

	private static String name(ListView list, int row) {
		return ((TextView) row(list, row).findViewById(R.id.name)).getText().toString();
	}

	private static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// "" while no dialog shows, so the equals and startsWith checks keep waiting instead of
		// failing on null.
		return dialog == null || !dialog.isShowing() ? "" : String.valueOf(shadowOf(dialog).getMessage());
	}

}
