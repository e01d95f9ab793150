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
    private ActionItemHolder first;
    private ActionItemHolder second;

    public CatalogSpinnerListener(ActionView actionView, ActionItemHolder v1, ActionItemHolder v2)
    {
        view = actionView;
        first = v1;
        second = v2;
    }

    public final void onItemSelected(AdapterView adapterview, View view1, final int i, long l)
    {
        // loads the sub choices in turn off the UI thread; the spinner is filled on it
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            public final void run()
            {
                try
                {
                    BaseActivity baseactivity = ActionView.getActivity(view);
                    int j = ActionView.getActionItem(view).zid;
                    int k = ActionView.getActionItem(view).actionId;
                    String s = first.item.catalogId;
                    String s1 = ((OptionEntry)second.items.get(i)).value;
                    String s2 = ActionView.getActionItem(view).sourceId;
                    String s3 = ActionView.getActionItem(view).actionParam;
                    ActionInfo actioninfo = ActionView.getActionItem(view);
                    String s4 = (new StringBuilder()).append(ApiHelper.getApiUrl(baseactivity, actioninfo.apiUrl)).append("/action/Catalog.").append(ApiHelper.format).append("?ActionID=").append(k).append("&ZID=").append(j).append("&CataLogID=").append(s).append(ApiHelper.buildRequestQuery(baseactivity)).toString();
                    if(s2 != null)
                        s4 = (new StringBuilder()).append(s4).append("&SourceID=").append(s2).toString();
                    if(s1 != null)
                        s4 = (new StringBuilder()).append(s4).append("&CataValue=").append(s1).toString();
                    if(s3 != null)
                        s4 = (new StringBuilder()).append(s4).append(s3).toString();
                    final OptionListResponse optionlistresponse = new OptionListResponse(HttpHelper.loadJson(baseactivity, s4, actioninfo.cacheTime, actioninfo.cacheTime >= 0, false));
                    if(!optionlistresponse.status.success)
                    {
                        String s5 = optionlistresponse.status.returnCode;
                        view.handler.post(new ToastMessageRunnable(CatalogSpinnerListener.this, s5));
                        return;
                    }
                    if(first.view instanceof Spinner)
                    {
                        view.handler.post(new Runnable() {
                            public final void run()
                            {
                                Spinner spinner = (Spinner)first.view;
                                int i1 = optionlistresponse.items.size();
                                first.items.clear();
                                ArrayList arraylist = new ArrayList();
                                for(int k1 = 0; k1 < i1; k1++)
                                {
                                    first.items.add(optionlistresponse.items.get(k1));
                                    arraylist.add(((OptionEntry)optionlistresponse.items.get(k1)).text);
                                }

                                ArrayAdapter arrayadapter = new ArrayAdapter(ActionView.getActivity(view), R.layout.simplespinner_item, (String[])arraylist.toArray(new String[0]));
                                arrayadapter.setDropDownViewResource(R.layout.simplespinner_item);
                                spinner.setAdapter(arrayadapter);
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

    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
