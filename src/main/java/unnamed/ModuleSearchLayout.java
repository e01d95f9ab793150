/*
 * Inflates module_search and exposes the EditText and the TextView that serves as the search
 * button. No listeners are attached here, so the caller wires up the search action.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.ModulePageLayout;

public final class ModuleSearchLayout extends LinearLayout {

	public EditText searchText;
	public TextView searchButton;

	public ModuleSearchLayout(ModulePageLayout parent, final Context context) {
		super(context);
		
		View.inflate(context, R.layout.module_search, this);
    	searchText = (EditText)findViewById(R.id.modulesearch_text);
    	searchButton = (TextView)findViewById(R.id.modulesearch_btn);
    }
}
