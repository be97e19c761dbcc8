package com.norvomex.ads.creative.source;

import java.io.File;

/**
 * Where a downloaded creative (image, video) is kept on the device.
 */
public class CreativeSource {

	private final File creative;

	public CreativeSource(File creative) {
		this.creative = creative;
	}

	/** The creative's local file. */
	public File getCreative() {
		return creative;
	}
}
