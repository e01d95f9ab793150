/*
 * Applies a text size picked in the dialog opened by TextSizeMenuListener. It stores a
 * TextAppearance style id under txtSize, re-renders the page from ContentShowView.buildPageHtml
 * and dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.pelvazo.app.client1471151.view.ContentShowView;

final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
    private TextSizeMenuListener menuListener;

    TextSizeChoiceListener(TextSizeMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int fontSize = android.R.style.TextAppearance_Small;
        // Positions 0 and 1 match the small and middle labels; any index above 1 falls through to
        // Large.
        switch (which) {
            case 0:
                fontSize = android.R.style.TextAppearance_Small;
                break;
            case 1:
                fontSize = android.R.style.TextAppearance_Medium;
                break;
            default:
                fontSize = android.R.style.TextAppearance_Large;
                break;
        }
        SharedPreferences.Editor editor = ContentShowView.getActivity(menuListener.contentView).getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit();
        // The style resource id itself is stored, and TextSizeMenuListener compares against it to
        // map back to a position.
        editor.putInt("txtSize", fontSize);
        editor.commit();
        // Network images are blocked while the page is re-rendered from locally built HTML.
        ContentShowView.getWebView(menuListener.contentView).getSettings().setBlockNetworkImage(true);
        // The HTML is loaded as data with empty base and history URLs.
        ContentShowView.getWebView(menuListener.contentView).loadDataWithBaseURL("", ContentShowView.buildPageHtml(menuListener.contentView), "text/html", "utf-8", "");
        menuListener.contentView.dismissDialog();
    }
}
