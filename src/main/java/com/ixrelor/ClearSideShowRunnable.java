/*
 * Run on the main thread after a close tap, it writes "0" to the IsShowSideBtn property in
 * PushTaskDb and fixed date, package and ad-type values to SideframeDb.
 */
package com.ixrelor;

final class ClearSideShowRunnable implements Runnable {
	final CloseClickListener2 owner;
	
    ClearSideShowRunnable(CloseClickListener2 owner) {
        this.owner = owner;
    }

	@Override
	public void run() {
		// Any exception from either store is printed and swallowed, so the posted task never
		// throws on the main looper.
		try {
			PushTaskDb.getInstance(SidePanelLayout.appContext).setProperty("IsShowSideBtn", "0");
			SideframeDb db = SideframeDb.getInstance(SidePanelLayout.appContext);
			db.setProperty("SideShowDate", "19000101");
			db.setProperty("SideShowPackage", "com.packagename");
			db.setProperty("SideShowAdType", "none");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
