package com.ixrelor;

import android.view.View;
import android.view.View.OnClickListener;

final class EmptyClickListener implements OnClickListener {

	final AppPromoView2 promoView;

	EmptyClickListener(AppPromoView2 promoView) {
		this.promoView = promoView;		
	}

	public void onClick(View v) {
	}	
}
