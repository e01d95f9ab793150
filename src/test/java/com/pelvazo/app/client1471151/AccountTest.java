package com.pelvazo.app.client1471151;

import static com.pelvazo.app.client1471151.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiHelper;

/** Account screens against the stub server's /passport endpoints; the login string is kept in the "login" preferences. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	@BeforeClass
	public static void server() {
		TestServer.ensureStarted();
	}

	@After
	public void noRecording() {
		// Removes the recording handler so requests from later tests are not collected.
		CookieHandler.setDefault(null);
	}

	@Test
	public void registerChangePasswordAndNameAndLogInWithThemSendingNoPasswordInAnAddress() throws Exception {
		// Recording starts before registration, so every request address can be checked for the
		// passwords.
		List<String> addresses = recordAddresses();
		// nanoTime gives a fresh user name on each run against the shared stub server.
		String name = "acct" + System.nanoTime();
		Activity reg = open(RegActivity.class);
		type(reg, R.id.regname, name);
		type(reg, R.id.regpassword, "first1");
		reg.findViewById(R.id.reg).performClick();
		waitUntil(reg::isFinishing);
		assertEquals(name, prefs().getString("username", ""));

		Activity change = open(ChangePasswordActivity.class);
		type(change, R.id.oldpwd, "first1");
		type(change, R.id.newpwd, "second2");
		change.findViewById(R.id.mpwdconfirm).performClick();
		waitUntil(change::isFinishing);
		assertEquals("Password changed", ShadowToast.getTextOfLatestToast());

		Activity rename = open(ChangeUsernameActivity.class);
		type(rename, R.id.cpwd, "second2");
		type(rename, R.id.newname, name + "b");
		rename.findViewById(R.id.mnameconfirm).performClick();
		waitUntil(rename::isFinishing);
		assertEquals(name + "b", prefs().getString("username", ""));

		// Clears the stored login so the login screen must obtain a new one.
		prefs().edit().putString("loginstr", "").commit();
		Activity login = open(LoginActivity.class);
		type(login, R.id.username, name + "b");
		type(login, R.id.password, "second2");
		login.findViewById(R.id.login).performClick();
		waitUntil(login::isFinishing);
		String loginStr = prefs().getString("loginstr", "");
		assertFalse(loginStr.isEmpty());
		// The stored login string is what later requests carry as EncryptUserInfo.
		assertTrue(ApiHelper.buildRequestQuery(login).contains("EncryptUserInfo=" + loginStr));
		// Registration, password change, rename and login make at least four requests.
		assertTrue(addresses.toString(), addresses.size() >= 4);
		for (String address : addresses)
			assertFalse(address, address.contains("first1") || address.contains("second2"));
	}

	@Test
	public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
		Activity login = open(LoginActivity.class);
		type(login, R.id.username, "demo");
		type(login, R.id.password, "wrong");
		login.findViewById(R.id.login).performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		// A refused login stores no login string.
		assertEquals("", prefs().getString("loginstr", ""));
	}

	private static Activity open(Class<? extends Activity> screen) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("isExtends", true);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** The address of every request the app sends from now on. */
	private static List<String> recordAddresses() {
		List<String> addresses = new ArrayList<String>();
		// HttpURLConnection asks the default CookieHandler before each request, so get() sees
		// every address. It returns no cookies.
		CookieHandler.setDefault(new CookieHandler() {
			public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) {
				addresses.add(uri.toString());
				return Collections.emptyMap();
			}

			public void put(URI uri, Map<String, List<String>> headers) {
			}
		});
		return addresses;
	}

	private static android.content.SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
	}

}
