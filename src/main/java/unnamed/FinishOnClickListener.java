/*
 * Dialog button handler that ends the detail page by finishing the activity reached through the
 * owner's loader view.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
   private WeiboLoadErrorDialogRunnable owner;

   FinishOnClickListener(WeiboLoadErrorDialogRunnable owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The dialog and button index are ignored, so any button wired to this listener finishes the
      // activity.
      WeiboDetailPageView.getActivity(this.owner.detailLoader.view).finish();
   }
}
