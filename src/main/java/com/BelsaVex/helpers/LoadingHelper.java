/*
 * Shows a loading overlay whose progress bar fills over 3000 ms and then hides the overlay. The
 * constructor starts a CountDownTimer only when both views are non-null. Each tick advances the
 * bar, and hideLoading, run by the timer's finish or earlier by a caller, stops the timer, fills
 * the bar and removes the overlay.
 */
package com.BelsaVex.helpers;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class LoadingHelper {

    public ProgressBar progressBar;
    RelativeLayout loadingContainerR;
    CountDownTimer loadingTimer;

    /**
     * Elapsed milliseconds counted in 20 ms steps; it is never reset.
     */
    int pStatus = 0;
    int loadingDuration = 3000;
    int loadingTick = 20;

    public LoadingHelper( RelativeLayout loadingContainerR, ProgressBar progressBar) {
        this.loadingContainerR = loadingContainerR;
        this.progressBar = progressBar;

        if(this.progressBar != null && loadingContainerR != null) {
            // With the max equal to the duration, progress values are milliseconds, so 1500 shows
            // the bar half full.
            this.progressBar.setMax(loadingDuration);

            // Swallow clicks so nothing behind the loading overlay reacts
            loadingContainerR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    return;
                }
            });

            //-----[Loading timer]---------------------------------------
            loadingTimer = new CountDownTimer(loadingDuration, loadingTick) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // This grows by 20 per callback instead of reading millisUntilFinished.
                    pStatus += loadingTick;
                    // The check keeps progress at or below the max of 3000.
                    if (pStatus <= loadingDuration && LoadingHelper.this.progressBar != null) {
                        LoadingHelper.this.progressBar.setProgress(pStatus);
                    }

                }

                @Override
                public void onFinish() {
                    // This runs once, about 3000 ms after construction unless hideLoading() ran first, and removes the overlay.
                    hideLoading();
                }
            }.start();
        }
    }

    public void hideLoading(){
        if(loadingTimer != null) {
            // Cancelling stops any pending tick or finish callback from the timer.
            loadingTimer.cancel();
        }
        if(this.progressBar!= null){
            this.progressBar.setProgress(loadingDuration);
        }

        if(loadingContainerR!= null) {
            loadingContainerR.setOnClickListener(null);
            loadingContainerR.setVisibility(View.GONE);




        }
    }
}
