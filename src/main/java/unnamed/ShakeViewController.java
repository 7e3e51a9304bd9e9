/*
 * Reacts to a device shake on a CShakeView, reading and driving the view's state only through
 * CShakeView's static accessors and the start methods.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import norrinix.client1729098.view.CShakeView;

public class ShakeViewController {
    public final CShakeView shakeView;

    public ShakeViewController(CShakeView view) {
        shakeView = view;
    }

    /**
     * Does nothing while the view reports busy. Otherwise the current page's icon shakes and the
     * shake starts (through startShakeWithIcon while the result view is gone), the hint is hidden
     * and sound 1 plays.
     */
    public void onShake() {
        if (!CShakeView.isBusy(shakeView)) {
            // startShakeWithIcon runs when the result view is GONE. When it is visible or
            // invisible, the page's icon animates first and then startShake runs.
            if (CShakeView.getResultView(shakeView).getVisibility() == View.GONE)
                shakeView.startShakeWithIcon();
            else {
                // Page types 11, 12, 18 and 19 pick the goods, post, person or picture icon. Any
                // other type animates no icon but still starts the shake.
                switch (CShakeView.getPageType(shakeView)) {
                case 11:
                    CShakeView.getGoodsIcon(shakeView).startAnimation(CShakeView.getShakeAnimation(shakeView));
                    break;
                case 12:
                    CShakeView.getPostIcon(shakeView).startAnimation(CShakeView.getShakeAnimation(shakeView));
                    break;
                case 18:
                    CShakeView.getPersonIcon(shakeView).startAnimation(CShakeView.getShakeAnimation(shakeView));
                    break;
                case 19:
                    CShakeView.getPictureIcon(shakeView).startAnimation(CShakeView.getShakeAnimation(shakeView));
                    break;
                default:
                    break;
                }
                shakeView.startShake();
            }
            CShakeView.getHintView(shakeView).setVisibility(View.INVISIBLE);
            ShakeSoundPlayer player = CShakeView.getSoundPlayer(shakeView);
            AudioManager audioManager = player.audioManager;
            float streamVolumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float streamVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The sound follows the music stream's level. For example, a current volume of 6 with
            // a max of 15 plays at 0.4 on both channels.
            float volume = streamVolumeCurrent / streamVolumeMax;
            // Priority 1, loop 0 so it plays once, and rate 1.0 for normal speed.
            player.soundPool.play(player.soundIds.get(1), volume, volume, 1, 0, 1.0f);
        }
    }
}
