/*
 * Dialog button handler that retries the load by running the view's load runnable on a fresh
 * background thread, then showing the view's loading dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

final class StartThreadOnClickListener implements DialogInterface.OnClickListener {
   private WeiboLoadErrorDialogRunnable owner;

   StartThreadOnClickListener(WeiboLoadErrorDialogRunnable owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      (new Thread(WeiboDetailPageView.getLoadRunnable(this.owner.detailLoader.view))).start();
      // Shown only after start(), so the load may already be running when the dialog appears.
      WeiboDetailPageView.getLoadingDialog(this.owner.detailLoader.view).show();
   }
}
