/*
 * Click handler for one file-list row. Row 0 moves up to the parent directory, and a directory row
 * opens that directory. A file row asks for confirmation, and ConfirmOpenListener then returns the
 * file's path to the caller.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.pelvazo.app.client1471151.FileListActivity;
import com.pelvazo.app.client1471151.R;

import java.io.File;

final class ItemClickListener2 implements View.OnClickListener {

	private int position;
	final FileListAdapter adapter;

	ItemClickListener2(FileListAdapter adapter, int pos) {
		this.adapter = adapter;
		this.position = pos;

	}

	@Override
	public final void onClick(View v) {
		final int fpos = position;
		// Rows beyond the current file list are ignored, so a row bound before a shorter listing
		// does nothing.
		if (FileListActivity.getFileList(adapter.activity).size() > position) {
			if (position == 0) {
				File curFile = new File((String) FileListActivity.getFileList(adapter.activity).get(fpos));
				// At the root there is no parent, so the click on the "previous" row does nothing.
				if (curFile.getParent() != null) {
					FileListActivity.showFiles(adapter.activity, curFile.getParent(), curFile.getParentFile()
							.listFiles());
				}
			} else {
				File curFile = new File((String) FileListActivity.getFileList(adapter.activity).get(fpos));
				if (curFile.isDirectory()) {
					FileListActivity.showFiles(adapter.activity, curFile.getAbsolutePath(), curFile
							.listFiles());
				} else {
					// The same path is read again as a final local so the dialog's confirm
					// listener gets it.
					final String file = (String) FileListActivity.getFileList(adapter.activity).get(fpos);
					new AlertDialog.Builder(v.getContext())
							.setIcon(R.drawable.icon32x32)
							.setTitle(R.string.prompt)
							.setMessage(R.string.warnstring4)
							.setPositiveButton(R.string.ensure, new ConfirmOpenListener(this, file))
							.setNegativeButton(R.string.cancel, new DialogCancelListener(this))
							.show();
				}
			}
		}
	}

}
