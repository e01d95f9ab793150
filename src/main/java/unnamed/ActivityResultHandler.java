/*
 * Callback contract that receives the request code, result code and returned intent of an
 * activity.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultHandler {
		
	public void handleActivityResult(final int requestCode, 
			final int resultCode, final Intent data);

}
