package com.ixrelor;

import android.view.View;
import android.view.View.OnClickListener;

final class EmptyClickListener implements OnClickListener {

	final View promoView;

	EmptyClickListener(View promoView) {
		this.promoView = promoView;		
	}

	public void onClick(View v) {
	}	
}
