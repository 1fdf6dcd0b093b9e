/*
 * Click handler for the side panel's close button: it hides RecommendOverlay, then posts a
 * ClearSideShowRunnable to the main looper, which overwrites the stored side-show settings.
 */
package com.ixrelor;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

final class CloseClickListener2 implements View.OnClickListener {
    final SidePanelLayout panel;

    CloseClickListener2(SidePanelLayout panel) {
        this.panel = panel;
    }

	@Override
	public void onClick(View view) {
		FeedbackService.sideEnabled = true;
		RecommendOverlay.hide();
        if (FeedbackService.sideEnabled) {
        	new Handler(Looper.getMainLooper()).post(new ClearSideShowRunnable(this));
        }
	}
}
