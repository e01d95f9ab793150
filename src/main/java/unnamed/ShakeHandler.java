/*
 * Reacts to a shake only when the view is not already shaking. It either shows the result layout,
 * or animates the info layout for the current shake type and starts the shake loop. In both cases
 * it then hides the light image and plays a sound.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import com.pelvazo.app.client1471151.view.CShakeView;

public class ShakeHandler {

	public final CShakeView view;

	public ShakeHandler(CShakeView view) {
		this.view = view;
	}

	public void onShake() {
		if (!CShakeView.isShaking(view)) {
			if (CShakeView.getShakeLayout2(view).getVisibility() == View.GONE) {
				view.showResultLayout();

			} else {
				// Only types 11, 12, 18 and 19 animate a layout; any other type skips the
				// animation but still starts the loop.
				switch (CShakeView.getShakeType(view)) {
					case 11:
						CShakeView.getGoodsInfoLayout(view)
							.startAnimation(CShakeView.getShakeMoveAnim(view));
						break;
	
					case 12:
						CShakeView.getWeiboInfoLayout(view)
							.startAnimation(CShakeView.getShakeMoveAnim(view));
						break;
	
					case 18:
						CShakeView.getPersonInfoLayout(view)
							.startAnimation(CShakeView.getShakeMoveAnim(view));
						break;
	
					case 19:
						CShakeView.getAlbumInfoLayout(view)
							.startAnimation(CShakeView.getShakeMoveAnim(view));
						break;
				}

				view.startShakeLoop();
			}

			//Hide the light image
			CShakeView.getLightImage(view).setVisibility(View.INVISIBLE);

			//Play the shake sound at the current music volume.
			SoundResources soundPlayer = CShakeView.getSoundPlayer(view);
			// The volume is the music stream's current level over its maximum; for example, 6 of
			// 15 gives 0.4, which is used for both channels.
			float mediaPlayerVolume = (float) 
				soundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ soundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			soundPlayer.soundPool.play((Integer)soundPlayer.soundMap.get(1),
					mediaPlayerVolume, mediaPlayerVolume,
					1, 0, 1.0f);
		}
	}
}
