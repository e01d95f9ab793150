/*
 * Maps a choice in the options dialog for a failed load result to a response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListView;

public final class ItemClickListener5 implements DialogInterface.OnClickListener {
  private CListView listView;
  private StatusInfo result;
  private Context context;
  private CharSequence[] items;

  public ItemClickListener5(CListView listView, StatusInfo result, Context context, CharSequence[] items)
  {
    this.listView = listView;
    this.result = result;
    this.context = context;
    this.items = items;
  }

  public final void onClick(DialogInterface dialog, int which) {
    // Indexes below the suggested action count run that action; an index equal to the count
    // restarts the list's load task on a new thread unless the result sets noRetry. Example: with
    // 2 suggestions, choice 2 retries.
    if (which < this.result.suggestActionItems.size())
      ActionLauncher.executeAction((Activity) this.context, this.result.suggestActionItems.get(which), null);
    else if ((which != this.result.suggestActionItems.size()) || (this.result.noRetry)) {
      CharSequence[] arrayOfCharSequence2 = this.items;
    }
    else
    {
      new Thread(CListView.getLoadTask(this.listView)).start();
    }
  }
}
