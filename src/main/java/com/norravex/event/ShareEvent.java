/*
 * Pairs a Bitmap with a boolean flag. Both fields stay mutable after construction, and the flag is
 * read through isB and written through setB.
 */
package com.norravex.event;

import android.graphics.Bitmap;

public class ShareEvent {
	
	private Bitmap bitmap;
	
	private boolean flag;

	public ShareEvent(Bitmap bitmap, boolean flag) {
		super();
		this.bitmap = bitmap;
		this.flag = flag;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public boolean isB() {
		return flag;
	}

	public void setB(boolean flag) {
		this.flag = flag;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	
}
