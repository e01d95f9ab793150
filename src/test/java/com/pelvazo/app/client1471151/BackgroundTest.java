package com.pelvazo.app.client1471151;

import static com.pelvazo.app.client1471151.TestScreens.row;
import static com.pelvazo.app.client1471151.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.ListView;

import cn.zhui.push.TuisongService;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.ApiHelper;
import unnamed.NewContentCheckThread;

/** PushType http: the alarm's check asks /content/NewCheck and notifies; PushType socket: pushed notices are posted; the local settings decide whether and when. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
	private Application app;
	private SharedPreferences prefs;
	private NotificationManager notifications;

	@BeforeClass
	public static void server() {
		TestServer.ensureStarted();
	}

	@Before
	public void wifi() {
		app = RuntimeEnvironment.getApplication();
		// The app's default shared preferences, where the local settings are stored.
		prefs = app.getSharedPreferences("com.pelvazo.app.client1471151_preferences", 0);
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Every test starts on a connected Wi-Fi network with background data allowed.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf(cm).setBackgroundDataSetting(true);
	}

	@Test
	public void checkNotifiesNewerContentAndOpensTheAppAtIt() throws Exception {
		// Hours 0 to 23 cover the whole day, so no hour is quiet.
		prefs.edit().putString("starttime", "0").putString("endtime", "23").commit();
		// A PendingIntent with older content already exists. The new notice must still open with
		// its own text.
		PendingIntent.getActivity(app, 0, new Intent(app, AlarmAlert.class).putExtra("NewContent", "Opening hours have changed"), 0); // an earlier notice's
		alarm();
		waitUntil(() -> shadowOf(notifications).size() == 1);
		// lastID keeps the newest id notified, 2, so the same content is not notified again.
		assertEquals("2", prefs.getString("lastID", ""));
		Notification notice = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("The demo tea set is on offer", shadowOf(notice).getContentText().toString());

		Intent open = shadowOf(notice.contentIntent).getSavedIntent();
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("The demo tea set is on offer", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = shadowOf(alert).getNextStartedActivity();
		assertEquals(main.class.getName(), opened.getComponent().getClassName());
		// The notice's ZhuiID is carried into the intent for the main screen.
		assertEquals(1, opened.getIntExtra("ZhuiID", 0));

		notifications.cancelAll(); // nothing newer than id 2 now
		CheckAlarmReceiver receiver = new CheckAlarmReceiver();
		receiver.notificationManager = notifications;
		// A direct run of the check without the alarm. With lastID at 2, nothing newer exists, so
		// nothing is posted.
		new NewContentCheckThread(receiver, app).run();
		assertEquals(0, shadowOf(notifications).size());
	}

	@Test
	public void moreListOpensSettingsThatSwitchTheCheckOffKeepItsHoursSetTheIntervalAndBootRestartsIt() throws Exception {
		OptionListActivity more = Robolectric.buildActivity(OptionListActivity.class,
				new Intent(app, OptionListActivity.class).putExtra("isExtends", true)).setup().get();
		ListView rows = (ListView) more.findViewById(R.id.optionlist);
		row(rows, 1).performClick();
		Intent opened = shadowOf(more).getNextStartedActivity();
		assertEquals(LocalSettingsActivity.class.getName(), opened.getComponent().getClassName());
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class, opened).setup().get();
		String hour = new SimpleDateFormat("HH").format(new Date());
		// The next hour wraps after 23 to 0. Making it both start and end puts the current hour
		// outside the window.
		String other = String.valueOf((Integer.parseInt(hour) + 1) % 24);
		change(settings, "starttime", other); // quiet now
		change(settings, "endtime", other);
		// This alarm falls in quiet hours and must post nothing.
		alarm();
		change(settings, "starttime", "0");
		change(settings, "endtime", "23");
		change(settings, "bgnotification", false);
		// Switching bgnotification off stops CheckNewService.
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		alarm();
		// The sleep and idle give any stray check time to post before counting.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, shadowOf(notifications).size());
		// lastID still at its default shows that no check reached the server.
		assertEquals("0", prefs.getString("lastID", "0"));

		change(settings, "bgnotification", true);
		// The interval is in milliseconds: 3600000 is one hour.
		change(settings, "interval", "3600000");
		assertEquals("1 hour", settings.findPreference("interval").getSummary().toString());
		// Creating the service schedules the repeating alarm with the stored interval.
		Robolectric.buildService(CheckNewService.class).create();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		assertEquals(3600000, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
		alarm();
		waitUntil(() -> shadowOf(notifications).size() == 1);

		shadowOf(app).clearStartedServices();
		// With a login string stored, boot must start the check service again.
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "key").commit();
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED)); // boot starts the check again
		// Clears the static login string so it does not carry into later tests.
		ApiHelper.loginStr = "";
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void pushedNoticeIsPostedAndOpensTheAlert() throws Exception {
		prefs.edit().putString("starttime", "0").putString("endtime", "23").commit();
		byte[] notice = "{\"SCID\":1,\"SoftID\":1471151,\"NewLastID\":3,\"NewContent\":\"Pushed news\",\"ZhuiType\":2,\"ZhuiID\":1}"
				.getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream packet = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(packet);
		// Packet layout: head byte, version, message type, id, a 32-byte md5 field and time, then
		// the body length as a short and the UTF-8 JSON body.
		out.writeByte(2); // head
		out.writeShort(1); // version
		out.writeShort(3); // MSG_MSG_RECEIVE
		out.writeShort(7); // random id
		out.write(new byte[32]); // md5
		out.writeInt(0); // time
		out.writeShort(notice.length);
		out.write(notice);
		// The packet reaches the service as its data extra.
		Robolectric.buildService(TuisongService.class, new Intent(app, TuisongService.class).putExtra("data", packet.toByteArray()))
				.create().startCommand(0, 1);
		// Idles the main looper so the notice is posted before the count is read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, shadowOf(notifications).size());
		Notification posted = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("Pushed news", shadowOf(posted).getContentText().toString());
		Robolectric.buildActivity(AlarmAlert.class, shadowOf(posted.contentIntent).getSavedIntent()).setup();
		assertEquals("Pushed news", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/** A change made on the settings screen: its listener runs and, accepted, the preference keeps the value. */
	private static void change(LocalSettingsActivity settings, String key, Object value) {
		Preference preference = settings.findPreference(key);
		// The listener must accept the value. Calling it directly stores nothing, so the value is
		// set on the preference afterwards.
		assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
		if (preference instanceof CheckBoxPreference)
			((CheckBoxPreference) preference).setChecked((Boolean) value);
		else
			((ListPreference) preference).setValue((String) value);
	}

	private void alarm() {
		// Each alarm is a direct receiver call that passes the app package as AppID.
		new CheckAlarmReceiver().onReceive(app, new Intent(app, CheckAlarmReceiver.class).putExtra("AppID", "com.pelvazo.app.client1471151"));
	}

}
