package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.PersonDetailPageView;

public final class PersonActionItemClickListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailPageView view;
  private StatusInfo data;
  private Context context;
  private CharSequence[] sequences;

  public PersonActionItemClickListener(PersonDetailPageView paramPersonDetailPageView, StatusInfo paramUserTimeline, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.view = paramPersonDetailPageView;
    this.data = paramUserTimeline;
    this.context = paramContext;
    this.sequences = paramArrayOfCharSequence;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt < this.data.suggestActionItems.size())
      ActionLauncher.executeAction((Activity) this.context, (ActionInfo)this.data.suggestActionItems.get(paramInt), null);
    // the entry right after the suggested actions reloads the page, unless retrying is disabled
    else if ((paramInt == this.data.suggestActionItems.size()) && (this.data.noRetry != true))
      new Thread(PersonDetailPageView.getLoadTask(this.view)).start();
  }
}
