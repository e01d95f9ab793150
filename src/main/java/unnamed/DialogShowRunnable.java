/*
 * Builds a new dialog from the stored builder and shows it each time it runs.
 */
package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class DialogShowRunnable implements Runnable {
    private AlertDialog.Builder builder;

    public DialogShowRunnable(ContentShowView view, AlertDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void run() {
        // create() runs on every call, so running this twice shows two dialogs.
        builder.create().show();
    }
}
