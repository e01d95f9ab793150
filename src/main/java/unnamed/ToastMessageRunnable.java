/*
 * Runs on the ActionView's handler to show a long toast with the failed status returnCode that
 * CatalogSpinnerListener received.
 */
package unnamed;

import android.widget.Toast;

import com.pelvazo.app.client1471151.view.ActionView;

final class ToastMessageRunnable implements Runnable
{
    private CatalogSpinnerListener listener;
    private String message;

    ToastMessageRunnable(CatalogSpinnerListener catalogSpinnerListener, String message)
    {
        listener = catalogSpinnerListener;
        this.message = message;
    }

    public final void run()
    {
        Toast.makeText(ActionView.getActivity(listener.view), message, Toast.LENGTH_LONG).show();
    }
}
