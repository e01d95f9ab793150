package com.pelvazo.app.client1471151;

import static com.pelvazo.app.client1471151.TestScreens.action;
import static com.pelvazo.app.client1471151.TestScreens.open;
import static com.pelvazo.app.client1471151.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelvazo.app.client1471151.view.ActionView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionInfo;
import unnamed.ActionItemHolder;
import unnamed.OptionEntry;

/** Forms: an action of type 3 loads /action/Show into ActionView; its button sends /action/Result. */
@RunWith(RobolectricTestRunner.class)
public class FormTest {
	@BeforeClass
	public static void server() throws Exception {
		TestServer.ensureStarted();
	}

	@Test
	public void demoFormIsFilledSentAndAnswered() throws Exception {
		ActionView form = openFeedbackForm();
		text(form, "Name").setText("Ann");
		text(form, "Message").setText("Nice app");
		find(form, CheckBox.class, "Service").setChecked(true);
		find(form, Button.class, "Send").performClick();

		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		String answer = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(answer, answer.startsWith("Thank you, Ann. Your message is number "));
	}

	@Test
	public void requiredEmptyItemIsRefusedBeforeSending() throws Exception {
		ActionView form = openFeedbackForm();
		text(form, "Message").setText("Nice app");
		Dialog before = ShadowDialog.getLatestDialog();
		find(form, Button.class, "Send").performClick();

		assertEquals("Name cannot be empty", ShadowToast.getTextOfLatestToast());
		assertSame(before, ShadowDialog.getLatestDialog()); // no progress dialog: nothing sent
	}

	@Test
	public void catalogChoiceLoadsItsSubChoices() throws Exception {
		ActionView form = openFeedbackForm();
		Spinner province = (Spinner) holder(form, "Province").view;
		province.getOnItemSelectedListener().onItemSelected(province, null, 1, 1); // Zhejiang
		shadowOf(Looper.getMainLooper()).idle();

		ActionItemHolder city = holder(form, "City");
		assertEquals("hz", ((OptionEntry) city.items.get(0)).value);
		assertEquals("Ningbo", ((Spinner) city.view).getAdapter().getItem(1));
	}

	/** Runs the home's "Feedback" action as a tap does and opens the form screen it asks for. */
	private static ActionView openFeedbackForm() throws Exception {
		ActionInfo action = action(3, 301, 0);
		action.zid = 12;
		BaseActivity screen = open(action, null);
		ActionView form = (ActionView) screen.mainView.getChildAt(0);
		assertEquals("Feedback", screen.titleView.getText().toString());
		return form;
	}

	private static ActionItemHolder holder(ActionView form, String id) {
		for (Object o : ActionView.getFieldViews(form))
			if (((ActionItemHolder) o).item.id.equals(id))
				return (ActionItemHolder) o;
		throw new AssertionError("no item " + id);
	}

	private static EditText text(ActionView form, String id) {
		return (EditText) holder(form, id).view;
	}

	private static <T extends android.widget.TextView> T find(View v, Class<T> type, String text) {
		if (type.isInstance(v) && ((android.widget.TextView) v).getText().toString().equals(text))
			return type.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T found = find(((ViewGroup) v).getChildAt(i), type, text);
			if (found != null)
				return found;
		}
		return null;
	}

}
