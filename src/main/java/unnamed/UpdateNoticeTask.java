package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;

final class UpdateNoticeTask
        implements Runnable
{

    UpdateNoticeTask(StartUpLoader startUp, String s, String s1, String noteid, String st)
    {
        this.startUp = startUp;
        updateFlag = s;
        message = s1;
        notifyId = noteid;
        notifyDate =st; 
    }

    @Override
    public final void run()
    {
    	String postiveStr = startUp.activity.getString(R.string.update);
    	String negativeStr = startUp.activity.getString(R.string.later);
    	if (updateFlag.equals(""))
    	{
    		postiveStr = startUp.activity.getString(R.string.notremind);
    		negativeStr = startUp.activity.getString(R.string.laterremind);
    	}
        (new AlertDialog.Builder(startUp.activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.notice).setMessage(message).setPositiveButton(postiveStr, new NotifyClickListener(this)).setNegativeButton(negativeStr, new EmptyClickListener2(this)).show();
    }

    final StartUpLoader startUp;
    final String notifyId;
    final String updateFlag;
    private String message;
    final String notifyDate;
}
