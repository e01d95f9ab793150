/*
 * View that builds the file browser's catalog screen and shows the file-system root in it.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pelvazo.app.client1471151.FileListActivity;
import com.pelvazo.app.client1471151.R;

import java.io.File;

/**
 * Inflates the catalog layout and lists the root directory.
 */
public final class CatalogLayout extends RelativeLayout {

	public CatalogLayout(FileListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.catalog, this);
		// Inflation must come first, because findViewById finds the list only after the catalog
		// layout is attached to this view.
		activity.listView = (ListView) findViewById(R.id.catalist);
		activity.updateHeader(null, null);
		// The activity's list view is set above before the root listing is handed to showFiles.
		FileListActivity.showFiles(activity, "/", new File("/").listFiles());
	}

}
