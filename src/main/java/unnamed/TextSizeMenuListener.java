/*
 * Menu handler that opens a single-choice dialog of small, middle and big text sizes with the
 * stored size preselected, and hands the pick to TextSizeChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Package-visible so that TextSizeChoiceListener can reach the content view.
     */
    final ContentShowView contentView;

    public TextSizeMenuListener(ContentShowView view) {
        contentView = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences prefs = ContentShowView.getActivity(contentView).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        int defaultFontSize = android.R.style.TextAppearance_Small;
        int size = prefs.getInt("txtSize", defaultFontSize);
        // Maps the stored style id back to a position: Small or a missing key gives 0, Medium
        // gives 1, and anything else gives 2.
        int selected = size == defaultFontSize ? 0 : (size == android.R.style.TextAppearance_Medium ? 1 : 2);
        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(ContentShowView.getActivity(contentView));
        dlgBuilder.setIcon(R.drawable.icon32x32);
        dlgBuilder.setTitle(R.string.seltextsize);
        CharSequence[] items = new CharSequence[]{
            ContentShowView.getActivity(contentView).getString(R.string.small),
            ContentShowView.getActivity(contentView).getString(R.string.middle),
            ContentShowView.getActivity(contentView).getString(R.string.big)
        };
        dlgBuilder.setSingleChoiceItems(items, selected, new TextSizeChoiceListener(this));
        // show() builds and displays the dialog. It is saved on the content view, and the choice
        // listener later calls dismissDialog on that same view.
        AlertDialog dialog = dlgBuilder.show();
        ContentShowView.setDialog(contentView, dialog);
        return false;
    }
}
