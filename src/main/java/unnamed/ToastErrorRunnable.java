/*
 * Runs on the ActionView's handler to show a long toast with the exception's message after a
 * catalog fetch in CatalogSpinnerListener fails.
 */
package unnamed;

import android.widget.Toast;

import com.pelvazo.app.client1471151.view.ActionView;

final class ToastErrorRunnable implements Runnable
{
    private CatalogSpinnerListener listener;
    private Exception exception;

    ToastErrorRunnable(CatalogSpinnerListener catalogSpinnerListener, Exception exception)
    {
        listener = catalogSpinnerListener;
        this.exception = exception;
    }

    public final void run()
    {
        Toast.makeText(ActionView.getActivity(listener.view), exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
