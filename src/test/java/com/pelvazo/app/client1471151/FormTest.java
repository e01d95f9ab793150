package com.pelvazo.app.client1471151;

import static com.pelvazo.app.client1471151.TestScreens.action;
import static com.pelvazo.app.client1471151.TestScreens.open;
import static com.pelvazo.app.client1471151.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelvazo.app.client1471151.view.ActionView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionInfo;
import unnamed.ActionItemHolder;
import unnamed.ActionLabelPair;
import unnamed.OptionEntry;

/** Forms: an action of type 3 loads /action/Show into ActionView; its button sends /action/Result. */
@RunWith(RobolectricTestRunner.class)
public class FormTest {
	/**
	 * Each test gets a fresh folder that JUnit deletes afterwards; only the gallery test writes to
	 * it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void server() throws Exception {
		// Every form and its catalogs are loaded over HTTP, so the stub server must run before any
		// test opens a screen.
		TestServer.ensureStarted();
	}

	@Test
	public void demoFormIsFilledSentAndAnswered() throws Exception {
		ActionView form = openFeedbackForm();
		text(form, "Name").setText("Ann");
		text(form, "Message").setText("Nice app");
		find(form, CheckBox.class, "Service").setChecked(true);
		find(form, Button.class, "Send").performClick();

		// ProgressDialog is itself an AlertDialog, so the sending progress would pass a bare null
		// check and be read as the answer.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		String answer = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(answer, answer.startsWith("Thank you, Ann. Your message is number "));
	}

	@Test
	public void requiredEmptyItemIsRefusedBeforeSending() throws Exception {
		ActionView form = openFeedbackForm();
		text(form, "Message").setText("Nice app");
		// The dialog shown before the click is kept so that any new dialog, such as a progress
		// dialog for a send, would be a different instance.
		Dialog before = ShadowDialog.getLatestDialog();
		find(form, Button.class, "Send").performClick();

		assertEquals("Name cannot be empty", ShadowToast.getTextOfLatestToast());
		assertSame(before, ShadowDialog.getLatestDialog()); // no progress dialog: nothing sent
	}

	@Test
	public void catalogChoiceLoadsItsSubChoices() throws Exception {
		ActionView form = openFeedbackForm();
		Spinner province = (Spinner) holder(form, "Province").view;
		// The selection listener is called directly at position 1; no row view is passed.
		province.getOnItemSelectedListener().onItemSelected(province, null, 1, 1); // Zhejiang

		ActionItemHolder city = holder(form, "City");
		assertEquals("gz", ((OptionEntry) city.items.get(0)).value); // loaded off the UI thread, which goes on
		// Polls until the background load replaces the old first entry.
		waitUntil(() -> "hz".equals(((OptionEntry) city.items.get(0)).value));
		assertEquals("Ningbo", ((Spinner) city.view).getAdapter().getItem(1));
	}

	@Test
	public void checkedOptionsOfEachFieldAreKept() throws Exception {
		ActionView form = openFeedbackForm();
		find(form, CheckBox.class, "App").setChecked(true);
		find(form, CheckBox.class, "E-mail").setChecked(true);
		find(form, CheckBox.class, "Mail").setChecked(true);
		// Unchecking after checking shows that only options still checked are reported.
		find(form, CheckBox.class, "E-mail").setChecked(false);

		String checked = "";
		for (Object o : ActionView.getCheckedItems(form))
			checked += ((ActionLabelPair) o).label + "=" + ((ActionLabelPair) o).value + " ";
		// Each field gives one pair whose value lists its checked options, each followed by a
		// comma. Reply had E-mail and Mail checked, then lost E-mail, so it reports "mail,".
		assertEquals("Topic=app, Reply=mail, ", checked);
	}

	@Test
	public void largePictureFromTheGalleryIsPreviewed() throws Exception {
		BufferedImage image = new BufferedImage(1280, 1024, BufferedImage.TYPE_INT_RGB);
		// The fixed seed keeps the file the same on every run. Random pixels keep PNG from
		// compressing it small.
		Random random = new Random(1);
		for (int x = 0; x < 1280; x++)
			for (int y = 0; y < 1024; y++)
				image.setRGB(x, y, random.nextInt());
		File picture = folder.newFile("photo.png");
		ImageIO.write(image, "png", picture); // about 4 MB, as phone photos are
		ActionView form = openFeedbackForm();
		BaseActivity screen = ActionView.getActivity(form);
		ActionView.getFileView(form).selectLayout.performClick();
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

		// 640 is half the 1280 source width, so the picture is previewed scaled down rather than
		// at full size.
		assertEquals(640, ((BitmapDrawable) ActionView.getFileView(form).preview.getDrawable()).getBitmap().getWidth());
	}

	/** Runs the home's "Feedback" action as a tap does and opens the form screen it asks for. */
	private static ActionView openFeedbackForm() throws Exception {
		// Type 3 makes this a form action, as the class comment says.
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
		// A missing id fails with its name instead of a NullPointerException later on.
		throw new AssertionError("no item " + id);
	}

	private static EditText text(ActionView form, String id) {
		return (EditText) holder(form, id).view;
	}

	/**
	 * Depth-first search for the first view of the type whose text equals the given text exactly.
	 * It returns null when none matches, so a missing view fails at the caller.
	 */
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
