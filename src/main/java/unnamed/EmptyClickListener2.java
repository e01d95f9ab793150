/*
 * Dialog button listener that does nothing, so pressing its button only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class EmptyClickListener2
        implements android.content.DialogInterface.OnClickListener
{

    EmptyClickListener2(UpdateNoticeTask owner)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
