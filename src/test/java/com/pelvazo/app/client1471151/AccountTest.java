package com.pelvazo.app.client1471151;

import static com.pelvazo.app.client1471151.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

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

	@Test
	public void registerChangePasswordAndLogInWithIt() throws Exception {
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

		prefs().edit().putString("loginstr", "").commit();
		Activity login = open(LoginActivity.class);
		type(login, R.id.username, name);
		type(login, R.id.password, "second2");
		login.findViewById(R.id.login).performClick();
		waitUntil(login::isFinishing);
		String loginStr = prefs().getString("loginstr", "");
		assertFalse(loginStr.isEmpty());
		assertTrue(ApiHelper.buildRequestQuery(login).contains("EncryptUserInfo=" + loginStr));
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
		assertEquals("", prefs().getString("loginstr", ""));
	}

	private static Activity open(Class<? extends Activity> screen) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("isExtends", true);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static android.content.SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
	}

}
