/*
 * Adapter that shows the screen's payment methods as rows with an icon and a label, and attaches a
 * click handler to each row. It holds the activity's payItems list by reference, so later changes
 * to that list are what getCount and getView read.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.PaylistActivity;
import com.pelvazo.app.client1471151.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter {

	final PaylistActivity activity;
	ArrayList items;
	Context context;
	private LayoutInflater inflater;

	public PayListAdapter(PaylistActivity parent, Context context) {
		activity=parent;
		items=parent.payItems;
		this.context=context;
		this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so each row gets a
		// fresh click handler bound to its position.
		View rowView = inflater.inflate(R.layout.paylistitem, null);		
		ImageView listIcon = (ImageView)rowView.findViewById(R.id.listicon);
		TextView label = (TextView)rowView.findViewById(R.id.name);
		// The icon is looked up by name: for example, iconId 2 resolves the drawable paylogo_2. A
		// name with no matching resource makes getIdentifier return 0.
		int resId=activity.getResources().getIdentifier("paylogo_"+((PayMethod)items.get(position)).iconId,"drawable",activity.getPackageName());
		listIcon.setImageResource(resId);
		label.setText(((PayMethod)items.get(position)).label);
		rowView.setOnClickListener(new PayItemClickListener(this,position));
		return rowView;
	}
}
