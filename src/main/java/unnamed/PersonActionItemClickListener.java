/*
 * Handles a pick in the choice dialog shown for an unsuccessful load status. The leading entries
 * map one-to-one onto the status's suggested action items.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.PersonDetailPageView;

public final class PersonActionItemClickListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailPageView view;
  private StatusInfo status;
  private Context context;
  private CharSequence[] sequences;

  public PersonActionItemClickListener(PersonDetailPageView view, StatusInfo status, Context context, CharSequence[] sequences)
  {
    this.view = view;
    this.status = status;
    this.context = context;
    this.sequences = sequences;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // With two suggested items, index 0 or 1 launches that item, index 2 starts a reload thread,
    // and any higher index does nothing. The stored context is cast to Activity for the launcher.
    if (which < this.status.suggestActionItems.size())
      ActionLauncher.executeAction((Activity) this.context, this.status.suggestActionItems.get(which), null);
    // the entry right after the suggested actions reloads the page, unless retrying is disabled
    else if ((which == this.status.suggestActionItems.size()) && (this.status.noRetry != true))
      new Thread(PersonDetailPageView.getLoadTask(this.view)).start();
  }
}
