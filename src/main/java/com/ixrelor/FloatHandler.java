/*
 * Applies state changes to the side float window, keyed by message code. The visibility codes show
 * or hide the whole root view. Codes 100 and 101 expand or collapse the text panel on whichever
 * screen edge the window is docked to, and 103 re-runs the screen-size recalculation. Cases 100
 * and 101 only edit the shared static layout params and child visibility, so a later window layout
 * update is needed before the new width reaches the window, such as the one that 103 triggers.
 */
package com.ixrelor;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class FloatHandler extends Handler
	{
	
		/**
		 * The view that created this handler, used for root-view visibility and for case 103.
		 */
		final SideFloatView owner;
		final Context context;
		
		FloatHandler(SideFloatView view, Context context) {
			this.owner = view;
			this.context= context;
		}
		
		public final void handleMessage(Message msg) {
			switch (msg.what) {
				// The standard View.VISIBLE and View.GONE constants double as message codes, so
				// the message value is passed straight to setVisibility.
				case View.VISIBLE:
	      case View.GONE:
	        // show or hide the root view
	        if(owner.rootView!= null){
	        	owner.rootView.setVisibility(msg.what);
	        }
	        break;
            case 100: // show the text layout on the current side
            	// A window at x equal to the display width is docked right, so the right panel is
            	// shown; it sits left of the button in the row. At density 2 the width becomes 102
            	// + 400 = 502 px.
            	if(SideFloatView.layoutParams.x == SideFloatView.windowManager.getDefaultDisplay().getWidth()){	
            		if(SideFloatView.rightLayout == null || SideFloatView.rightLayout.getVisibility() != View.GONE) return;
    				SideFloatView.layoutParams.width = (int) (51 * this.context.getResources().getDisplayMetrics().density + 0.5f) +
    									 (int) (200 * this.context.getResources().getDisplayMetrics().density + 0.5f);
                    SideFloatView.rightLayout.setVisibility(View.VISIBLE);
                    SideFloatView.leftLayout.setVisibility(View.GONE);
            	}else{
            		// A window neither at 0 nor at the display width is left unchanged.
            		if(SideFloatView.layoutParams.x == 0){
            			if(SideFloatView.leftLayout == null|| SideFloatView.leftLayout.getVisibility() != View.GONE) return;
                        SideFloatView.layoutParams.width = (int) (51 * this.context.getResources().getDisplayMetrics().density + 0.5f) +
                        (int) (200 * this.context.getResources().getDisplayMetrics().density + 0.5f);
                        SideFloatView.leftLayout.setVisibility(View.VISIBLE);
                        SideFloatView.rightLayout.setVisibility(View.GONE);
            		}
            	}
              break;
            case 101: // hide the text layout
            	if(SideFloatView.layoutParams.x == SideFloatView.windowManager.getDefaultDisplay().getWidth()){		
					if(SideFloatView.rightLayout == null || SideFloatView.rightLayout.getVisibility() != View.VISIBLE) return;
					// Collapsing shrinks the window back to about the button width, e.g. 100 px at
					// density 2, and hides both panels.
					SideFloatView.layoutParams.width = (int) (50 * SideFloatView.context.getResources().getDisplayMetrics().density + 0.5f);		
                    SideFloatView.rightLayout.setVisibility(View.GONE);
                    SideFloatView.leftLayout.setVisibility(View.GONE);
            	}else{
            		if(SideFloatView.layoutParams.x == 0){
            			if(SideFloatView.leftLayout == null|| SideFloatView.leftLayout.getVisibility() != View.VISIBLE) return;
                        SideFloatView.layoutParams.width = (int) (50 * SideFloatView.context.getResources().getDisplayMetrics().density + 0.5f);
                        SideFloatView.leftLayout.setVisibility(View.GONE);
                        SideFloatView.rightLayout.setVisibility(View.GONE);
            		}
            	}
            	break;
          case 103:
          	owner.onScreenSizeChanged();
          	break;
	        default:
	            break;
			}
		}
	}
