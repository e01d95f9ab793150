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

  public ItemClickListener5(CListView paramCListView, StatusInfo paramStatusInfo, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.listView = paramCListView;
    this.result = paramStatusInfo;
    this.context = paramContext;
    this.items = paramArrayOfCharSequence;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    if (paramInt < this.result.suggestActionItems.size())
      ActionLauncher.executeAction((Activity) this.context, (ActionInfo)this.result.suggestActionItems.get(paramInt), null);
    else if ((paramInt != this.result.suggestActionItems.size()) || (this.result.noRetry)) {
      CharSequence[] arrayOfCharSequence2 = this.items;
    }
    else
    {
      new Thread(CListView.getLoadTask(this.listView)).start();
    }
  }
}
