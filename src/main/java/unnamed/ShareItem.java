/*
 * One share target: a name, an icon resource and a type code; the click handler needs an installed
 * companion app for codes 1 and 2.
 */
package unnamed;

import com.pelvazo.app.client1471151.ShareActivity;

public final class ShareItem {

	String name;
	Integer iconRes ;
	int type;
	public ShareItem(ShareActivity parent, Integer iconRes, String name, int type)
	{ 
		this.iconRes = iconRes;
		this.name=name;
		this.type = type;
	}
}
