package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

final class WeiboLoadErrorDialogRunnable
  implements Runnable
{
  final WeiboDetailLoader2 detailLoader;
  private Exception _e;

  WeiboLoadErrorDialogRunnable(WeiboDetailLoader2 paramWeiboDetailLoader, Exception paramException)
  {
    this.detailLoader = paramWeiboDetailLoader;
    this._e = paramException;
  }

  @Override
  public final void run()
  {
    try {
      new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.detailLoader.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this._e.getMessage()).setPositiveButton(R.string.retry, new StartThreadOnClickListener(this)).setNegativeButton(R.string.close, new FinishOnClickListener(this)).show();
      return;
    }
    catch (Exception _e1) {
      _e1.printStackTrace();
    }
  }
}
