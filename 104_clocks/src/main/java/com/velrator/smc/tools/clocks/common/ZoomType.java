package com.velrator.smc.tools.clocks.common;

/**The Enum ZoomType.*/

public enum ZoomType {
	/** The original. */
	ORIGINAL(0),

	/** The toheight. */
	TOHEIGHT(1),

	/** The twidth. */
	TOWIDTH(2),

	/** The zoomin. */
	ZOOMIN(3),

	/** The zoomout. */
	ZOOMOUT(4);

	/** The value. */
	private int value;

	private ZoomType(int value) {
		this.value = value;
	}

	/**
	 * Returns the boxed code, which equals the ordinal for every constant.
	 */
	public Integer getValue() {
		return value;
	}

}
