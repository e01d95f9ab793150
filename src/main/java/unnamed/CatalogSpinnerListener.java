/*
 * Links two form fields: when the source spinner's selection changes, it fetches the option list
 * for the dependent field and refills the dependent spinner. The fetch runs on
 * AsyncTask.SERIAL_EXECUTOR, so requests from several selections run one after another in order.
 * Every UI change is posted back through view.handler. A failed status or an exception shows a
 * toast instead.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ActionView;

import java.util.ArrayList;

public final class CatalogSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener
{
    final ActionView view;
    /**
     * Holder whose items list and view are replaced with the fetched options.
     */
    private ActionItemHolder dependentField;
    /**
     * Holder whose items list is indexed by the selected position.
     */
    private ActionItemHolder sourceField;

    public CatalogSpinnerListener(ActionView actionView, ActionItemHolder dependentField, ActionItemHolder sourceField)
    {
        view = actionView;
        this.dependentField = dependentField;
        this.sourceField = sourceField;
    }

    public final void onItemSelected(AdapterView parent, View selectedView, final int position, long id)
    {
        // loads the sub choices in turn off the UI thread; the spinner is filled on it
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            public final void run()
            {
                try
                {
                    BaseActivity activity = ActionView.getActivity(view);
                    int zid = ActionView.getActionItem(view).zid;
                    int actionId = ActionView.getActionItem(view).actionId;
                    String catalogId = dependentField.item.catalogId;
                    // position indexes sourceField.items, so that list must be in the same order
                    // as the source spinner's entries.
                    String cataValue = ((OptionEntry)sourceField.items.get(position)).value;
                    String sourceId = ActionView.getActionItem(view).sourceId;
                    String actionParam = ActionView.getActionItem(view).actionParam;
                    ActionInfo actionItem = ActionView.getActionItem(view);
                    // Base API URL plus /action/Catalog.<format>, then ActionID, ZID, CataLogID
                    // and the request query; e.g. actionId 7, zid 3 and catalogId c1 give
                    // ?ActionID=7&ZID=3&CataLogID=c1 ahead of the query part.
                    String url = (new StringBuilder()).append(ApiHelper.getApiUrl(activity, actionItem.apiUrl)).append("/action/Catalog.").append(ApiHelper.format).append("?ActionID=").append(actionId).append("&ZID=").append(zid).append("&CataLogID=").append(catalogId).append(ApiHelper.buildRequestQuery(activity)).toString();
                    if(sourceId != null)
                        url = (new StringBuilder()).append(url).append("&SourceID=").append(sourceId).toString();
                    if(cataValue != null)
                        url = (new StringBuilder()).append(url).append("&CataValue=").append(cataValue).toString();
                    // Null parts are left out, and actionParam is appended as it is, so it must
                    // bring its own leading separator.
                    if(actionParam != null)
                        url = (new StringBuilder()).append(url).append(actionParam).toString();
                    // The action's cacheTime is passed on, and a cacheTime of 0 or more also sets
                    // the flag that follows it.
                    final OptionListResponse response = new OptionListResponse(HttpHelper.loadJson(activity, url, actionItem.cacheTime, actionItem.cacheTime >= 0, false));
                    if(!response.status.success)
                    {
                        String message = response.status.returnCode;
                        // The status returnCode becomes the toast text.
                        view.handler.post(new ToastMessageRunnable(CatalogSpinnerListener.this, message));
                        return;
                    }
                    // If the dependent field is not a Spinner, the fetched options are not
                    // applied.
                    if(dependentField.view instanceof Spinner)
                    {
                        view.handler.post(new Runnable() {
                            public final void run()
                            {
                                Spinner spinner = (Spinner)dependentField.view;
                                int count = response.items.size();
                                // Clearing and refilling dependentField.items keeps it in the same
                                // order as the new adapter's labels, which later selections of
                                // that spinner index into.
                                dependentField.items.clear();
                                ArrayList labels = new ArrayList();
                                for(int index = 0; index < count; index++)
                                {
                                    dependentField.items.add(response.items.get(index));
                                    labels.add(((OptionEntry)response.items.get(index)).text);
                                }

                                // Labels are each entry's text, in response order, and share one
                                // layout for the closed and drop-down views.
                                ArrayAdapter adapter = new ArrayAdapter(ActionView.getActivity(view), R.layout.simplespinner_item, (String[])labels.toArray(new String[0]));
                                adapter.setDropDownViewResource(R.layout.simplespinner_item);
                                spinner.setAdapter(adapter);
                            }
                        });
                    }
                    return;
                }
                catch(Exception exception)
                {
                    view.handler.post(new ToastErrorRunnable(CatalogSpinnerListener.this, exception));
                }
            }
        });
    }

    public final void onNothingSelected(AdapterView parent)
    {
    }
}
