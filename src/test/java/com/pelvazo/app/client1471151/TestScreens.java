package com.pelvazo.app.client1471151;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActionInfo;
import unnamed.ActionLauncher;
import unnamed.ContentHolder;

/** What the tests share: running the main looper until a condition holds, opening an action's screen, the screen an activity starts, a list's row, a view's texts. */
public final class TestScreens {
	/** Runs the main looper task by task (a gallery fling reposts itself while the test clock stands still) until done holds, then runs what is due; at most 60 s. */
	public static void waitUntil(BooleanSupplier done) throws InterruptedException {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		boolean ok = false;
		// This loop uses real time: each step sleeps 25 ms so the app's own threads, such as
		// network loads, can move on.
		for (long end = System.currentTimeMillis() + 60000; !ok && System.currentTimeMillis() < end; Thread.sleep(25)) {
			ok = done.getAsBoolean(); // once a step: a condition may take what it finds
			// At most 100 tasks a step, since a gallery fling that reposts itself never lets the
			// looper go idle.
			for (int n = 0; n < 100 && !looper.isIdle(); n++)
				looper.runOneTask();
		}
		// Fails once 60 s have passed without the condition holding.
		assertTrue(ok);
	}

	public static ActionInfo action(int actionType, int actionId, int uiControl) {
		ActionInfo action = new ActionInfo();
		action.actionType = actionType;
		action.actionId = actionId;
		action.uiControl = uiControl;
		return action;
	}

	/** Runs an action as a tap on the home does and opens the BaseActivity that its load task starts. */
	public static BaseActivity open(int actionType, int actionId, int uiControl) throws Exception {
		return open(action(actionType, actionId, uiControl), null);
	}

	public static BaseActivity open(ActionInfo action, ContentHolder tabs) throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.executeAction(home, action, tabs);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, started(home)).setup().get();
		// Runs what the new screen posted during setup.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	/** The next screen that the app starts from this one, waited for. */
	public static Intent started(Activity from) throws InterruptedException {
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		// Takes the intent off the queue: a second call waits for a further screen.
		waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
		return started[0].intent;
	}

	/** A list's row as its adapter makes it. */
	public static View row(AdapterView<?> list, int position) {
		// A null convertView makes a fresh row each call, not the one shown in the list.
		return list.getAdapter().getView(position, null, list);
	}

	/** The non-empty texts that a view and its visible children show, in order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		// A view that is invisible or gone adds nothing, and neither do its children.
		if (view.getVisibility() != View.VISIBLE)
			return out;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.add(((TextView) view).getText().toString());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			out.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return out;
	}
}
