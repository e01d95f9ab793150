/*
 * Registration form view. It inflates the userreg layout into itself, wires the submit button to a
 * listener that holds the four input fields, and sets the screen's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.RegActivity;

public final class RegView extends RelativeLayout {

	final RegActivity activity;

	public RegView(RegActivity parent, Context context) {
		super(context);
		activity=parent;
		// Inflation must come before the findViewById calls, which search this view's children.
		inflate(context,R.layout.userreg,this);
		EditText regname=(EditText)findViewById(R.id.regname);
		EditText regpassword=(EditText)findViewById(R.id.regpassword);
		EditText regphone=(EditText)findViewById(R.id.regphone);
		EditText regmail=(EditText)findViewById(R.id.regmail);
		TextView reg=(TextView)findViewById(R.id.reg);
		reg.setOnClickListener(new RegSubmitListener(this,parent,regname,regpassword,regphone,regmail));
		activity.updateHeader(this.getResources().getString(R.string.regnewuser) , null);
	}
}
