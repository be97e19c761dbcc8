package com.norvomex.ads.promote.delicious;

/**
 * Restores the full size of the pressed download button.
 */
class ButtonReleaseTask implements Runnable {

	final DownloadButtonClickListener parent;

	ButtonReleaseTask(DownloadButtonClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.button.setScaleX(1f);
		parent.button.setScaleY(1f);
	}

}
