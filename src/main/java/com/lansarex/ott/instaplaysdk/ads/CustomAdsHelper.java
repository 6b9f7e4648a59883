/*
 * Drives ad requests for an InstaPlayView from its player events. Construction registers the
 * helper as a listener. OnPlay then requests the pre-roll and starts a runnable that polls once a
 * second, asking for the post-roll near the end and otherwise checking the mid-roll intervals,
 * while seeks check the latest interval already passed. Pause, error, completion and resetData
 * stop the polling. Pre- and post-roll strings are nulled after their request and mid-rolls are
 * flagged in the Adds played map, so repeated calls do not request them again.
 */
package com.lansarex.ott.instaplaysdk.ads;

import android.os.Handler;
import android.util.Log;

import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadService;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CustomAdsHelper implements InstaPlayView.PlayerEventListener {
    private InstaPlayView mMediaPlayView;
    private Adds mAdds;
    private Handler mHandler;

    public CustomAdsHelper(InstaPlayView mediaPlayView, Adds adds) {
        this.mMediaPlayView = mediaPlayView;
        this.mAdds = adds;
        // The no-argument Handler binds to the calling thread's Looper, so the helper must be
        // built on a thread that has one, such as the main thread.
        mHandler = new Handler();
        mMediaPlayView.addPlayerEventListener(this);

    }

    /**
     * Both OnReady and OnPlay call this. Nulling the pre-roll string after the first request keeps
     * the second call from requesting it again.
     */
    public void callPreAddUrl() {
        if (this.mAdds != null && this.mAdds.getPreRoleAdd()!= null) {
            mMediaPlayView.requestAds(this.mAdds.getPreRoleAdd());
            this.mAdds.setPreRoleAdd(null);
        }
    }

    public void callPostAddUrl() {
        if (this.mAdds != null && this.mAdds.getPostRoleAdd() != null) {
            mMediaPlayView.requestAds(this.mAdds.getPostRoleAdd());
            this.mAdds.setPostRoleAdd(null);
        }

    }

    public void callMidRoleUrl(long position) {
        // Matching is exact on whole seconds. At 65,400 ms, seconds is 65, so only an interval of
        // 65 fires, and only if its flag is still false.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(position);
        if (this.mAdds != null && this.mAdds.getMidRoleAdd() != null && this.mAdds.getMidRoleAddIntervals() !=null && this.mAdds.getMidRoleAddIntervals().size()>0) {
            for (int i = 0; i < this.mAdds.getMidRoleAddIntervals().size(); i++) {
                if (seconds == this.mAdds.getMidRoleAddIntervals().get(i) && !this.mAdds.mMidAddDataWeatherPlayed.get(this.mAdds.getMidRoleAddIntervals().get(i))) {
                    mMediaPlayView.requestAds(this.mAdds.getMidRoleAdd());
                    this.mAdds.mMidAddDataWeatherPlayed.put(this.mAdds.getMidRoleAddIntervals().get(i), true);
                    Log.e(DownloadService.TAG, "callMidRoleUrl: " + this.mAdds.mMidAddDataWeatherPlayed.toString());
                    // Returning after the first match requests at most one ad per poll.
                    return;
                }

            }
        }
    }


    /**
     * Handles seeks. With intervals 30, 60 and 90 and a seek to 75,000 ms, closest returns 60, and
     * the mid-roll is requested if 60 has not played. A seek before 30 makes closest return the
     * position itself, which has no map entry, so nothing is requested.
     */
    public void callMidRoleUrlifSkipped(long position) {
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(position);

        if (this.mAdds != null && this.mAdds.getMidRoleAdd() != null && this.mAdds.getMidRoleAddIntervals() !=null && this.mAdds.getMidRoleAddIntervals().size()>0) {
            int closest = closest(seconds, this.mAdds.getMidRoleAddIntervals());
            if (this.mAdds.mMidAddDataWeatherPlayed.get(closest) != null && !this.mAdds.mMidAddDataWeatherPlayed.get(closest)) {
                mMediaPlayView.requestAds(this.mAdds.getMidRoleAdd());
                this.mAdds.mMidAddDataWeatherPlayed.put(closest, true);
                Log.e("Values_mid_role", this.mAdds.mMidAddDataWeatherPlayed.toString());
            }
        }
    }

    // Nearest value in the list that is not after "of"; returns "of" itself if there is none.
    public int closest(int of, List<Integer> in) {
        int min = Integer.MAX_VALUE;
        int closest = of;

        for (int v : in) {
            if (v > of) continue;

            // Since v is never above of, a smaller diff means a later interval.
            final int diff = Math.abs(v - of);

            if (diff < min) {
                min = diff;
                closest = v;
            }
        }
        return closest;
    }
    public void resetData() {

        if (mAdds != null) {
            mAdds.reset();
        }
        removeProgresshandler();

    }
    private void removeProgresshandler() {
        if (mHandler != null) {
            mHandler.removeCallbacks(updateProgressRunable);
        }
    }
    /**
     * Reposts itself every second until removeCallbacks cancels it. With a duration of 120,000 ms
     * and a position of 119,400 ms, delta is 600, so the post-roll is requested; otherwise the
     * mid-roll check runs.
     */
    private final Runnable updateProgressRunable = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayView != null) {
                long currentPosition = mMediaPlayView.getCurrentPosition();
                long duration = mMediaPlayView.getDuration();
                long delta = duration - currentPosition;
                if(delta<1000)
                    callPostAddUrl();
                else {
                        callMidRoleUrl(mMediaPlayView.getCurrentPosition());
                }
            }
            mHandler.postDelayed(this, 1000);

        }

    };
    @Override
    public void OnTimeInfo(long currentPostion) {
    }

    @Override
    public void OnBuffering() {

    }

    @Override
    public void OnReady() {
        // With auto-play on, the pre-roll is requested as soon as the player is ready, before
        // OnPlay.
        if (mMediaPlayView.mAutoPlayEnabled) {
            callPreAddUrl();
        }
    }

    @Override
    public void OnError(int code, String description) {
        removeProgresshandler();
    }

    @Override
    public void OnCompleted() {
        removeProgresshandler();
    }

    @Override
    public void OnPositionChanged(long oldPosition, long newPosition) {
        // Skipped mid-rolls are checked only when more than 2,000 ms remain. A seek to 119,000 ms
        // of 120,000 is ignored, which leaves the end to the post-roll poll.
        if(mMediaPlayView.getDuration()-newPosition>2000){
            callMidRoleUrlifSkipped(newPosition);
        }

    }

    @Override
    public void OnPlay() {
        callPreAddUrl();
        mHandler.postDelayed(updateProgressRunable, 1000);
    }

    @Override
    public void OnPaused() {
        removeProgresshandler();
    }

    @Override
    public void OnStateChanged(int i) {

    }

    @Override
    public void OnMuteStateChanged(boolean b) {

    }

    @Override
    public void OnCastConnected() {

    }

    @Override
    public void OnCastDisconnected() {

    }
}
