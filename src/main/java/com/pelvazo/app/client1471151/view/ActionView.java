/*
 * Renders a form described by a FormPage inside the activity and turns the user's input into a
 * request. init stores the activity, action and form, then posts a layout runnable that builds
 * controls through addSection or addField. Each control whose value is sent is recorded as an
 * ActionItemHolder in fieldViews. handleResult receives chosen files, camera shots and gallery
 * images and stores them as fileUri or cameraUri; it also reacts to a follow-up screen's result
 * codes. submitForm walks fieldViews in order, validates text, builds an ampersand-joined query
 * string plus at most one attachment, then either launches the action or starts a share task.
 */
package com.pelvazo.app.client1471151.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActionLauncher;
import unnamed.AppUtils;
import unnamed.ActionArg;
import unnamed.DensityUtil;
import unnamed.FormItem;
import unnamed.FormPage;
import unnamed.ActionInfo;
import unnamed.OptionEntry;
import unnamed.WeChatShareTask;
import unnamed.StatusInfo;
import unnamed.ActionCallbackImpl;
import unnamed.ActionViewEditorListener1;
import unnamed.ContactPickerClickListener;
import unnamed.ActionViewEditorListener2;
import unnamed.ActionViewEditorListener3;
import unnamed.ResetAttachmentListener;
import unnamed.FileChooserClickListener;
import unnamed.RemoveImageClickListener;
import unnamed.CameraClickListener;
import unnamed.FileViewSelectListener;
import unnamed.SelectionChangeListener;
import unnamed.ActionStateSaver;
import unnamed.AttachImageClickListener;
import unnamed.CatalogSpinnerListener;
import unnamed.ActionResultHandler;
import unnamed.ActionViewLayoutRunnable;
import unnamed.ActionSubmitRunnable;
import unnamed.ActionItemClickListener3;
import unnamed.ActionImageClickListener;
import unnamed.ActionTextWatcher;
import unnamed.ActionSendClickListener;
import unnamed.ActionLabelPair;
import unnamed.ActionCheckBoxView;
import unnamed.ActionItemHolder;
import unnamed.ActionModelView;
import unnamed.ActionUploadView;

/**
 * One instance holds the state of one form: the controls built, the chosen attachment and the
 * request and busy flags; nothing is usable until init has run.
 */
public class ActionView extends LinearLayout {
	private BaseActivity activity;
	private ActionInfo actionInfo;
	private FormPage config;
	/**
	 * Holds one ActionItemHolder per control that submitForm reads, in build order. Each holder's
	 * position indexes the item list later passed to submitForm, and FILE fields add a holder with
	 * a null view.
	 */
	private ArrayList fieldViews = new ArrayList();
	private ProgressDialog progressDialog;
	private LinearLayout actionLayout;
	private int actionType;
	/**
	 * Points to the private JPEG copy that handleResult writes for a camera or gallery image;
	 * submitForm re-encodes it as the image attachment.
	 */
	private Uri cameraUri = null;
	/**
	 * Set by addSection from an IMG item and passed to the share task when actionType is 1 or 2;
	 * with several IMG items, the last one wins.
	 */
	private String imageUrl;
	private ActionUploadView fileView = null;
	private Button selectFileButton =  null;
	private Button unselectFileButton = null;
	/**
	 * Set when handleResult receives a chosen file; submitForm sends it as an octet-stream
	 * attachment, and it replaces any camera image because it is read second.
	 */
	private Uri fileUri = null;
	private Button contactsButton = null;
	private Boolean busy = false;
	/**
	 * Holds ActionLabelPair entries; submitForm matches their label against CHECKBOX item ids to
	 * find the value to send.
	 */
	private ArrayList checkedItems = new ArrayList();
	/**
	 * Created together with the view, so it already exists before init and is handed out by
	 * getLoadTask.
	 */
	private Runnable loadTask  = new ActionSubmitRunnable(this);
	
	/**
	 * Bound to the looper of the thread that constructs the view; scheduleLoad posts the layout
	 * work here.
	 */
	public Handler handler = new Handler();
	
	/**
	 * These four fields and validated are read and written only through the static accessors
	 * below.
	 */
	private int requestCode = 0;
	private int resultCode = 0;
	private Intent pendingIntent = null;
	private Boolean validated = false;
	
	public ActionView(Context context) {
		super(context);
		
		// Inflates R.layout.action into this layout; init later looks up actionll inside it.
		inflate(context, R.layout.action, this);
	}
	
	/**
	 * Must run before any other use, since every field it sets starts out null. The actionType
	 * given here later decides in submitForm whether the form is shared (1 or 2) or sent as an
	 * action.
	 */
	public final void init(BaseActivity act, ActionInfo info, FormPage config, int actionType){
		activity = act;
		this.actionType = actionType;
		actionInfo = info;
		this.config = config;
		
		actionLayout = (LinearLayout)findViewById(R.id.actionll);

		// A spinner dialog that the user can dismiss with back or by touching outside it; other
		// code shows and hides it through getProgressDialog.
		progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(activity.getString(R.string.loadingstring1));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        
        // Layout is posted rather than run inline, so the controls are built after init returns
        // and after the three callbacks below are registered.
        scheduleLoad();
        
        activity.registerCallback(new ActionCallbackImpl(this,config));
        
        activity.registerCallback(new ActionStateSaver(this));
        
        activity.registerCallback(new ActionResultHandler(this));
	}
	
	private void scheduleLoad(){
		// Each call queues a fresh ActionViewLayoutRunnable; postLoad uses this to rebuild later.
		handler.post(new ActionViewLayoutRunnable(this));
	}
	
	  /**
	   * Builds the item list from the suggested actions, then an optional retry entry and a final
	   * close entry. With two suggestions and noRetry false, the list is suggestion 1, suggestion
	   * 2, retry, close; with noRetry true, retry is dropped and close stays last.
	   */
	  public final void showChoiceDialog(final StatusInfo result)
	  {
	    int length = result.suggestActionItems.size() + 1;
	    // The array needs one extra slot for close, plus one more when retry is allowed.
	    if (!result.noRetry) {
	      length++;
	    }
	    final CharSequence[] choices = new CharSequence[length];

	    for (int i = 0; i < result.suggestActionItems.size(); i++) {
	      choices[i] = result.suggestActionItems.get(i).actionName;
	    }

	    if (!result.noRetry) {
	    	// Retry always takes the second-to-last slot, right after the suggestions.
	    	choices[(choices.length - 2)] = activity.getString(R.string.retry);
	    }
	    
	    choices[(choices.length - 1)] = activity.getString(R.string.close);
	    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    // The title is the prompt string followed by the numeric return code.
	    builder.setTitle(activity.getString(R.string.prompt) + result.returnCode);
	    builder.setIcon(R.drawable.icon32x32);
	    // The listener gets the same choices array and the status, so it can read the picked entry
	    // by position.
	    builder.setItems(choices, new ActionItemClickListener3(this,result,choices));
	    // Any exception while showing is swallowed, so the dialog just doesn't appear.
	    try
	    {
	      builder.create().show();
	    }
	    catch (Exception e) {
	    }
	  }
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		int orientation;
		super.onConfigurationChanged(newConfig);
		orientation = this.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
		}
	}
	
	/**
	 * Dispatches on requestCode: 3 is a chosen file, 1 a camera shot, 2 a gallery image, and 60234
	 * a follow-up screen. Other codes do nothing.
	 */
	public final void handleResult(int requestCode, int resultCode, Intent data) {

		Uri destinationUri = null;
		// Built from the current time, so each call writes a new private file for the camera and
		// gallery branches.
		String imageName = "APP_T_IMAGE_"+String.valueOf(System.currentTimeMillis())+".png";

		switch (requestCode) {
		case 3:
			// The chosen path arrives as the intent's action string, not as its data; a null
			// intent or missing buttons only log a stack trace.
			try {
				String selectedPath = data.getAction();
				File f = new File(selectedPath);
				fileUri = Uri.fromFile(f);
				
				// Swaps the select button for the unselect one, whose label shows the file name so
				// the user can tap it to cancel.
				selectFileButton.setVisibility(View.GONE);
				unselectFileButton.setVisibility(View.VISIBLE);
				unselectFileButton.setText(activity.getString(R.string.selected)+":"+f.getName()+","+activity.getString(R.string.clickcancel));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// Takephoto
		case 1:
			try {
				// Only rebuilds the path where the camera is expected to have written camera.jpg
				// under the app's external files folder; no file is touched yet.
				String sdpath = Environment.getExternalStorageDirectory()
						.getAbsolutePath();
				
				destinationUri = Uri.fromFile(new File(sdpath
					+ File.separatorChar + "Android/data/"
					+ this.activity.getPackageName() + "/files/"
					+ "camera.jpg"));
			} catch (Exception e) {
				Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}

			if (destinationUri != null)
				try {
					// Requires the upload view from addField input type 1; without it, this throws
					// and the catch shows a toast.
					fileView.deleteButton.setVisibility(ImageView.VISIBLE);

					byte[] cameraData = null;

					// 3,500,000 is only readAll's starting buffer size; larger images still load
					// because the buffer grows.
					int maxpicsize = 3500000;
					InputStream is = activity.getContentResolver()
							.openInputStream(Uri.parse(destinationUri.toString()));
					cameraData = readAll(is, maxpicsize);
					is.close();

					BitmapFactory.Options opts = new BitmapFactory.Options();

					// Byte counts above 8388608 decode with sample size 3 and those below it with
					// 2. For example, a 5,000,000-byte photo decodes at half its width and height.
					if (cameraData.length > 8388608)
						opts.inSampleSize = 3;
					else if (cameraData.length < 8388608) {
							opts.inSampleSize = 2;
					    }else if(cameraData.length < 4194304)
							opts.inSampleSize = 1;

					Bitmap bmp = BitmapFactory.decodeByteArray(cameraData, 0,cameraData.length, opts);

					fileView.preview.setImageBitmap(bmp);

					// The decoded bitmap is saved at JPEG quality 90 into app-private storage, so
					// submitForm later reads this smaller copy instead of the original.
					FileOutputStream out = activity.openFileOutput(imageName,Context.MODE_PRIVATE);

					bmp.compress(CompressFormat.JPEG, 90, out);

					out.close();

					// Setting cameraUri last means it is only set when the copy was fully written.
					cameraUri = Uri.fromFile(activity.getFileStreamPath(imageName));
				} catch (Exception e) {
					Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
				}
			break;
			
		// Picked image
		case 2:
			ContentResolver contentResolver = activity.getContentResolver();

			try {
				fileView.deleteButton.setVisibility(ImageView.VISIBLE);
				
				byte[] cameraData = null;
				
				int maxpicsize = 3500000;
				// Gallery picks arrive as a content URI in the intent data; a null intent throws
				// into the outer catch and shows a toast.
				InputStream is = contentResolver
						.openInputStream(Uri.parse(data.getData().toString()));
			
				cameraData = readAll(is, maxpicsize);
				is.close();
				
				BitmapFactory.Options opts = new BitmapFactory.Options();

				if (cameraData.length > 8388608)
					opts.inSampleSize = 3;
				else if (cameraData.length < 8388608) {
						opts.inSampleSize = 2;
				    }else if(cameraData.length < 4194304)
						opts.inSampleSize = 1;

				Bitmap bmp = BitmapFactory.decodeByteArray(cameraData, 0,cameraData.length, opts);

				// The inner try keeps a failure to show or save the copy separate from a failure
				// to read the picked image; both end in a toast.
				try{
					fileView.preview.setImageBitmap(bmp);

					FileOutputStream out = activity.openFileOutput(imageName,Context.MODE_PRIVATE);

					bmp.compress(CompressFormat.JPEG, 90, out);

					out.close();

					cameraUri = Uri.fromFile(activity.getFileStreamPath(imageName));
				}catch(Exception e){
					Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
				Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
			}
			break;
				
		// Result codes other than 7, 8, 6 and 1 are ignored.
		case 60234:

			switch (resultCode) {
			// Returns to main, clearing activities above it; single top reuses an existing main
			// instead of creating another.
			case 7:
				Intent homeIntent = new Intent(activity, main.class);
				homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivity(homeIntent);
				break;
			case 8:
				// Same navigation as code 7, but with RELOAD set to true in the intent.
				Intent intent = new Intent(activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("RELOAD", true);
				
				activity.startActivity(intent);
				break;
			case 6:
				// Passes result 2 back to this activity's caller and then closes it.
				activity.setResult(2);
				activity.finish();
				break;
			case 1:
				activity.finish();
				break;
			}

		}
	}
	
	/**
	 * Stops at the first text field that fails, with a toast, so nothing is sent until every field
	 * passes. items must be the list the holders' positions were taken from, or the lookups by
	 * position hit the wrong item.
	 */
	public static void submitForm(ActionView view,
			Context context, ActionInfo action, ArrayList items) {
		// Every pair is prefixed with an ampersand, so the string starts with one. For example, a
		// TEXTBOX with id name holding "a b" gives &name=a+b.
		String formParam = "";
		// This is the form field name for the attachment; the id of a FILE item, whose holder has
		// a null view, replaces it.
		String imageFieldName = "FileParam";
		// Concatenates all submitted text values with no separator; it is used only as the share
		// task's text.
		String sharedMemo = "";
		for (ActionItemHolder holder : (ArrayList<ActionItemHolder>) view.fieldViews) {
			if ((holder.view instanceof EditText)) {
				if (!((FormItem) items.get(holder.position)).textAllowEmpty) {
					if (((EditText) holder.view).getText().toString().equals("")) {
						Toast.makeText(
								context,
								((FormItem) items.get(holder.position)).description
										+ view.activity.getString(R.string.cannotempty),
								Toast.LENGTH_LONG).show();
						return;
					}

				}

				// A limit of zero or below means no limit; with a limit of 10, an entry of 11
				// characters is rejected.
				if (((FormItem) items.get(holder.position)).textMaxLength > 0
						&& ((EditText) holder.view).getText().length() > ((FormItem) items
								.get(holder.position)).textMaxLength) {
					Toast.makeText(
							context,
							((FormItem) items.get(holder.position)).description
									+ view.activity.getString(R.string.exceed)
									+ ((FormItem) items
											.get(holder.position)).textMaxLength
									+ view.activity.getString(R.string.limitnum),
							Toast.LENGTH_LONG).show();

					return;
				}

				// An empty pattern skips the check; otherwise matches() requires the whole text to
				// match, not just part of it, and textRegHint is shown on failure.
				if (!((FormItem) items.get(holder.position)).textReg
						.equals("")) {
					Pattern pattern = Pattern
							.compile(((FormItem) items
									.get(holder.position)).textReg);
					Matcher matcher = pattern
							.matcher(((EditText) holder.view)
									.getText());

					if (!matcher.matches()) {
						Toast.makeText(
								context,
								((FormItem) items
										.get(holder.position)).textRegHint,
								Toast.LENGTH_LONG).show();
						return;
					}
				}

				if (((FormItem) items.get(holder.position)).textAllowEmpty
						|| !((EditText) holder.view).getText().toString()
								.equals("")) {
					try {
						formParam = formParam
								+ "&"
								+ ((FormItem) items.get(holder.position)).id + "=";
						// Text values are URL-encoded as UTF-8, so spaces become plus signs; the
						// spinner values and image hints below are appended as they are.
						formParam = formParam
								+ URLEncoder.encode(((EditText) holder.view)
										.getText().toString(),
										"UTF-8");

						sharedMemo += ((EditText) holder.view).getText()
								.toString();

					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

				} else {
					Toast.makeText(
							context,
							((FormItem) items.get(holder.position)).description
									+ view.activity
											.getString(R.string.cannotempty),
							Toast.LENGTH_LONG).show();
					return;
				}

			} else if ((holder.view instanceof Spinner)) {
				formParam = formParam + "&"
						+ ((FormItem) items.get(holder.position)).id + "=";

				// The spinner's position indexes holder.items, which addField filled in the same
				// order as the adapter's labels.
				formParam = formParam
						+ ((OptionEntry) holder.items.get(
								((Spinner) holder.view)
										.getSelectedItemPosition())).value;
			} else if ((holder.view instanceof ImageView)) {
				// Header images from addSection send their hint as the value.
				formParam = formParam + "&"
						+ ((FormItem) items.get(holder.position)).id + "=";
				formParam += ((FormItem) items.get(holder.position)).hint;
			} else if ((holder.view instanceof CheckBox)) {
				// nothing at the stage to do
			} else if (holder.view == null) {
				imageFieldName = ((FormItem) items.get(holder.position)).id;
			}
		}

		// Checkboxes have no holder, so their values come from checkedItems. For each CHECKBOX
		// item, only the first pair whose label equals the item id is added, and break stops the
		// search there.
		for (int j = 0; j < items.size(); j++) {
			if (((FormItem) items.get(j)).type.equals("CHECKBOX")) {
				for (int k = 0; k < view.checkedItems.size(); k++) {
					if (((FormItem) items.get(j)).id
							.equals(((ActionLabelPair) view.checkedItems
									.get(k)).label)) {
						formParam = formParam
								+ "&"
								+ ((FormItem) items.get(j)).id
								+ "="
								+ ((ActionLabelPair) view.checkedItems
										.get(k)).value;
						break;
					}
				}
			}
		}

		ActionArg attachment = null;

		// Decodes the stored copy and re-encodes it at quality 70 to shrink the upload; a failure
		// only logs a trace and leaves no image attachment.
		if (view.cameraUri != null) {
			try {
				Bitmap bmp = BitmapFactory.decodeFile(view.cameraUri.getPath());
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				bmp.compress(CompressFormat.JPEG, 70, out);

				byte[] byteArray = out.toByteArray();
				
				out.close();

				attachment = new ActionArg(
						"appclientimage.jpg", byteArray, imageFieldName,
						"image/jpeg");

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Reads the file whole in 1024-byte chunks. When both a file and an image exist, this
		// assignment replaces the image attachment, because only one is sent.
		if (view.fileUri != null) {
			try {
				File f = new File(view.fileUri.getPath());
				FileInputStream in = new FileInputStream(f);
				
				ByteArrayOutputStream out = new ByteArrayOutputStream();

				
				int len = 0;
				byte[] buff = new byte[1024];
				
				while ((len = in.read(buff)) > 0) {
					out.write(buff, 0, len);
				}

				byte[] byteArray = out.toByteArray();
				
				in.close();
				
				attachment = new ActionArg(f.getName(), byteArray,
						imageFieldName, "application/octet-stream");
			} catch (Exception e) {
				Toast.makeText(view.activity, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}

		// Types 1 and 2 share instead of submitting. The boolean tells whether the type is 2, and
		// the activity closes right after the task starts, without waiting for it. Every other
		// type hands the query string, plus a one-element attachment array or null, to
		// ActionLauncher.
		if (view.actionType == 2
				|| view.actionType == 1) {
			WeChatShareTask task = new WeChatShareTask(view.imageUrl,
					view.config.url, view.config.description, sharedMemo,
					view.actionType == 2);
			task.execute();
			view.activity.finish();
		} else
			ActionLauncher.executeActionWithArgs(view.activity, action,
					formParam, (attachment == null) ? null
							: new ActionArg[] { attachment }, null);
	}
	
	/**
	 * Builds one composite view for form types 1 and 2 and adds it to subroot; any other form type
	 * adds nothing.
	 */
	public static void addSection(ActionView view, LinearLayout subroot,
			FormPage info) {
		switch (info.formType) {
		case 1:
		case 2:
			ActionModelView modalView = new ActionModelView(view, view.activity);
			
			boolean hasImage = false;

			// The loop index i becomes the holder position, so info.items must be the list later
			// given to submitForm.
			for (int i = 0; i < info.items.size(); i++) {
				FormItem item = (FormItem) info.items.get(i);

				if (item.type.equals("IMG")) {
					// 40 dp converted to pixels sets both the size in the resized URL and the
					// loader's target size.
					int size = DensityUtil.dipToPx(view.activity, 40.0f);

					view.imageUrl = AppUtils.buildResizedImageUrl(view.activity,
							item.hint, size, size);

					view.activity.imageLoader.loadImage(view.activity,
							view.imageUrl, modalView.image,
							view.activity.defaultImage, size, size, null, 0);

					// Every IMG item binds to the same image view, so a later item's listener
					// replaces an earlier one.
					modalView.image
							.setOnClickListener(new ActionImageClickListener(view,
									item));

					view.fieldViews.add(new ActionItemHolder(item,
							modalView.image, i));
					hasImage = true;
				}

				if (item.type.equals("TEXTAREA")) {
					modalView.textInput.setHint(item.hint);
					modalView.textInput.setText(item.defaultValue);
					
					// The counter starts from the default text's length followed by the sendnum
					// string; the watcher keeps it current as the user types.
					modalView.countView.setText(item.defaultValue.length()+view.getResources().getString(R.string.sendnum));
					
					modalView.textInput.addTextChangedListener(new ActionTextWatcher(view,modalView));
					
					view.fieldViews.add(new ActionItemHolder(item,
							modalView.textInput, i));
				}
			}
			
			// The image stays hidden unless at least one IMG item was found.
			if(hasImage){
				modalView.image.setVisibility(ImageView.VISIBLE);
			}
			else{
				modalView.image.setVisibility(ImageView.GONE);
			}
			
			// Sending is triggered only by this button, which receives the whole page.
			modalView.sendButton.setOnClickListener(new ActionSendClickListener(view,info));
				
			subroot.addView(modalView);
			return;
		}
	}
	
	/**
	 * Wraps one item in a vertical block with its label on top and appends it to subroot. An
	 * unknown type gets only the label.
	 */
	public static void addField(ActionView view, LinearLayout subroot,
			FormItem item, int position) {
		LinearLayout layout = new LinearLayout(view.activity);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(5, 5, 5, 5);

		TextView label = new TextView(view.activity);
		label.setText(item.description);
		label.setPadding(0, 0, 0, 10);
		label.setTextAppearance(view.activity, R.style.actiontextstyle);
		layout.addView(label, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		if (item.type.equals("TEXTBOX")) {
			EditText edit = new EditText(view.activity);
			edit.setBackgroundResource(R.drawable.action_textbg);
			label.setTextAppearance(view.activity, R.style.actiontextstyle);

			view.fieldViews.add(new ActionItemHolder(item, edit, position));

			edit.setHint(item.hint);
			
			
			edit.setOnEditorActionListener(new ActionViewEditorListener1(view));
			
			// Phone number input
			if(item.inputType == 1){
				// Input type 1 keeps a contact-picker button in contactsButton.
				view.contactsButton = new Button(view.activity);
				view.contactsButton.setText(R.string.selectcontacts);
				view.contactsButton.setOnClickListener(new ContactPickerClickListener(view));
			}else if(item.inputType == 2){
			}
			
			// An empty default leaves the field blank, so the hint shows.
			if (!item.defaultValue.equals("")) {
				edit.setText(item.defaultValue);
			}

			layout.addView(edit, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		} else if (item.type.equals("PASSWORD")) {
			EditText edit = new EditText(view.activity);

			view.fieldViews.add(new ActionItemHolder(item, edit, position));

			edit.setBackgroundResource(R.drawable.action_textbg);
			label.setTextAppearance(view.activity, R.style.actiontextstyle);

			edit.setHint(item.hint);

			// Kept to one line with masked characters; submitForm still sends the typed text
			// URL-encoded like any other text field.
			edit.setMaxLines(1);
			edit.setOnEditorActionListener(new ActionViewEditorListener2(view));

			edit.setTransformationMethod(PasswordTransformationMethod
					.getInstance());

			if (!item.defaultValue.equals(""))
				edit.setText(item.defaultValue);
			layout.addView(edit, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

		} else if (item.type.equals("TEXTAREA")) {
			EditText edit = new EditText(view.activity);

			edit.setBackgroundResource(R.drawable.action_textbg);
			label.setTextAppearance(view.activity, R.style.actiontextstyle);

			edit.setHint(item.hint);

			// Text starts at the top, and the weight of 1 lets the area take spare height in the
			// vertical block.
			edit.setGravity(Gravity.TOP);
			edit.setOnEditorActionListener(new ActionViewEditorListener3(view));
			view.fieldViews.add(new ActionItemHolder(item, edit, position));
			layout.addView(edit, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
			if (!item.defaultValue.equals(""))
				edit.setText(item.defaultValue);
		} else if (item.type.equals("FILE")) {
			// A null view marks the FILE field; submitForm takes its id as the attachment field
			// name.
			view.fieldViews.add(new ActionItemHolder(item, null, position));

			LinearLayout fileLayout = new LinearLayout(view.activity);
			
			// Input type 0 shows a select button and a hidden unselect button; handleResult
			// request 3 swaps them after a file is chosen.
			if (item.inputType == 0){
				view.selectFileButton = new Button(view.activity);
				view.unselectFileButton = new Button(view.activity);
				view.selectFileButton.setText(R.string.selectfile);
				view.unselectFileButton.setText(R.string.unselectfile);
				view.unselectFileButton.setVisibility(View.GONE);
				
				view.unselectFileButton.setOnClickListener(new ResetAttachmentListener(view));
				
				view.selectFileButton.setOnClickListener(new FileChooserClickListener(view));
				
				fileLayout.addView(view.selectFileButton, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

				fileLayout.addView(view.unselectFileButton, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
				
			}else if(item.inputType == 1) {
				// Input type 1 uses the upload view, whose preview and delete button handleResult
				// fills in for camera and gallery images.
				view.fileView = new ActionUploadView(view,view.activity);
				
				view.fileView.deleteButton.setOnClickListener(new RemoveImageClickListener(view));

				view.fileView.uploadLayout.setOnClickListener(new CameraClickListener(view));

				view.fileView.selectLayout.setOnClickListener(new FileViewSelectListener(view));
				
				fileLayout.addView(view.fileView, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));	
			}
			layout.addView(fileLayout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		} else if (item.type.equals("SELECT") || item.type.equals("RADIO")) {
			Spinner spinner = new Spinner(view.activity);
			spinner.setBackgroundResource(R.drawable.simplespinner);

			ActionItemHolder holder = new ActionItemHolder(item, spinner,
					position);
			// Filled in adapter order, so a spinner position maps straight back to its
			// OptionEntry.
			holder.items = new ArrayList();
			view.fieldViews.add(holder);
			layout.addView(spinner, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			int itemCount = item.items.size();

			String selectedValue = item.defaultValue;

			int selectionIndex = 0;
			ArrayList optionTexts = new ArrayList();

			// Picks the last entry whose value equals the default, or 0 when none does. For
			// example, values a, b, a with default a select index 2.
			for (int j = 0; j < itemCount; j++) {
				OptionEntry entry = (OptionEntry) item.items.get(j);

				if (entry.value.equals(selectedValue)) {
					selectionIndex = j;
				}

				holder.items.add(entry);
				optionTexts.add(entry.text);
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					view.activity, R.layout.simplespinner_item,
					(String[]) optionTexts.toArray(new String[0]));
			spinner.setAdapter(adapter);

			spinner.setSelection(selectionIndex);
		} else if (item.type.equals("CHECKBOX")) {

			// Adds one box per option, each tagged with its OptionEntry. Nothing goes into
			// fieldViews here, so submitForm reads the checked values from checkedItems.
			for (int j = 0; j < item.items.size(); j++) {
				ActionCheckBoxView checkboxView = new ActionCheckBoxView(view,view.activity);
				
				checkboxView.checkBox.setText(((OptionEntry)item.items.get(j)).text);
				checkboxView.checkBox.setTextColor(view.getResources().getColor(R.color.listsummarycolor));
				
				checkboxView.checkBox.setTag(item.items.get(j));
				checkboxView.checkBox.setOnCheckedChangeListener(new SelectionChangeListener(view,item));
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT); 
				params.setMargins(5, 5, 5, 10);
				
				checkboxView.checkBox.setLayoutParams(params);
				layout.addView(checkboxView);
			}

		} else if (item.type.equals("IMG")) {
			ImageView imageView = new ImageView(view.activity);

			// A 0 by 0 size is passed to both the URL builder and the loader. This image gets no
			// holder, so submitForm never sends it.
			view.activity.imageLoader.loadImage(view.activity,AppUtils.buildResizedImageUrl(view.activity,item.hint,0,0), imageView, view.activity.defaultImage, 0, 0, null, 0);
			
			layout.addView(imageView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			imageView.setOnClickListener(new AttachImageClickListener(view,item));
		}

		// The vertical margin of 5 separates consecutive field blocks.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT); 
		params.setMargins(0, 5, 0, 5);
		
		subroot.addView(layout, params);
	}
	
	/**
	 * Links each field whose attachCataId is set to the field with that id. It searches
	 * fieldViews, so it only sees holders already built when it runs.
	 */
	public static void bindSpinnerListeners(ActionView view){
		for (ActionItemHolder holder : (ArrayList<ActionItemHolder>) view.fieldViews) {
			if (!holder.item.attachCataId.equals("")) {
				ActionItemHolder selected = null;

				String bindId = holder.item.attachCataId;

				// The first match wins; if no field has that id, selected stays null and is passed
				// on as null.
				for (ActionItemHolder h : (ArrayList<ActionItemHolder>) view.fieldViews) {
					if (h.item.id.equals(bindId)) {
						selected = h;
						break;
					}

				}

				// Only spinners get the listener; other fields with attachCataId are skipped.
				if ((holder.view instanceof Spinner)) {
					((Spinner) holder.view).setOnItemSelectedListener(new CatalogSpinnerListener(view,selected,holder));
				}

			}

		}
	}
	
	/**
	 * Each setter stores the passed value and returns it, so a call can be used inside an
	 * expression.
	 */
	public static int setRequestCode(ActionView view, int requestCode) {
		view.requestCode = requestCode;
		return requestCode;
	}
	
	public static Intent setPendingIntent(ActionView view, Intent pendingIntent) {
		view.pendingIntent = pendingIntent;
		return pendingIntent;
	}
	
	/**
	 * The uri argument is ignored; this clears fileUri and returns null.
	 */
	public static Uri clearFileUri(ActionView view, Uri uri) {
		view.fileUri = null;
		return null;
	}
	
	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}
	
	public static FormPage setConfig(ActionView view, FormPage config) {
		view.config = config;
		return config;
	}
	
	public static Boolean setValidated(ActionView view, Boolean validated) {
		view.validated = validated;
		return validated;
	}
	
	public static int setResultCode(ActionView view, int resultCode) {
		view.resultCode = resultCode;
		return resultCode;
	}
	
	/**
	 * The uri argument is ignored; this clears cameraUri and returns null, so submitForm sends no
	 * image.
	 */
	public static Uri clearCameraUri(ActionView view, Uri uri) {
		view.cameraUri = null;
		return null;
	}
	
	public static Boolean setBusy(ActionView view, Boolean busy) {
		view.busy = busy;
		return busy;
	}
	
	/**
	 * Returns the live list, so any change a caller makes also affects what submitForm sends.
	 */
	public static ArrayList getFieldViews(ActionView view) {
		return view.fieldViews;
	}
	
	public static Boolean isBusy(ActionView view) {
		return view.busy;
	}
	
	public static FormPage getConfig(ActionView view) {
		return view.config;
	}
	
	public static LinearLayout getActionLayout(ActionView view) {
		return view.actionLayout;
	}
	
	public static Boolean isValidated(ActionView view) {
		return view.validated;
	}
	
	public static int getRequestCode(ActionView view) {
		return view.requestCode;
	}
	
	public static int getResultCode(ActionView view) {
		return view.resultCode;
	}
	
	public static Intent getPendingIntent(ActionView view) {
		return view.pendingIntent;
	}
	
	public static ActionInfo getActionItem(ActionView view) {
		return view.actionInfo;
	}
	
	public static ProgressDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}
	
	/**
	 * Posts the layout runnable again on handler, the same way init does.
	 */
	public static void postLoad(ActionView view) {
		view.scheduleLoad();
	}
	
	public static Runnable getLoadTask(ActionView view) {
		return view.loadTask;
	}
	
	public static Button getSelectFileButton(ActionView view) {
		return view.selectFileButton;
	}
	
	public static Button getUnselectFileButton(ActionView view) {
		return view.unselectFileButton;
	}
	
	public static ActionUploadView getFileView(ActionView view) {
		return view.fileView;
	}
	
	public static ArrayList getCheckedItems(ActionView view) {
		return view.checkedItems;
	}
	
	 /**
	  * Reads the stream to its end; max is only the first buffer size, not a limit. When a read
	  * doesn't fit, the buffer grows to twice its capacity plus the chunk size: with max
	  * 3,500,000, a 4096-byte read into a full buffer gives 7,004,096. An empty stream returns a
	  * zero-length array, and the stream is left open for the caller to close.
	  */
	 private static byte[] readAll(InputStream is, int max) throws IOException {
	        byte[] buf = new byte[4096];
	        ByteBuffer bb = ByteBuffer.allocate(max);
	        int nread;
	        int total = 0;
	        while ((nread = is.read(buf)) != -1) {
	        	
	        	if (bb.remaining() < nread) {
	        		ByteBuffer larger = ByteBuffer.allocate(bb.capacity() * 2 + nread);
	        		// flip switches the old buffer to reading, so put copies its bytes into the
	        		// larger one and leaves the new buffer positioned after them.
	        		bb.flip();
	        		bb = larger.put(bb);
	        	}
	            bb.put(buf, 0, nread);
	            total += nread;
	            

	        }
	        
	        byte[] data= new byte[total];
	        
	        // flip makes the written range readable from the start, so get copies exactly total
	        // bytes.
	        bb.flip();
	        bb.get(data, 0, total);
	        return data;
	    }
	
}
