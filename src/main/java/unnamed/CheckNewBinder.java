/*
 * A Binder whose constructor takes a CheckNewService but keeps no reference to it.
 */
package unnamed;

import android.os.Binder;

import com.pelvazo.app.client1471151.CheckNewService;

public final class CheckNewBinder extends Binder {

	public CheckNewBinder(CheckNewService service) {

	}
}
