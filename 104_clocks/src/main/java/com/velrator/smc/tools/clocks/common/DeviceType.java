package com.velrator.smc.tools.clocks.common;

/**The Enum DeviceType.*/
public enum DeviceType {

	/** The rza2m. */
	RZA2M("RZA2M"),//$NON-NLS-1$

	;
	/** The value. */
	private String value;

	/**
	 * get value.
	 * 
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/** 
	 * @param value 
	 */
	private DeviceType(String value) {
		this.value = value;
	}

	/** 
	 * @param groupname
	 * @return DeviceType
	 */
	public static DeviceType findMatchType(String groupname) {
		DeviceType matchtype = null;
		for (DeviceType d : values()) {
			// Substring match on the constant name, where the first match in declaration order
			// wins. Returns null when nothing matches, and a null groupname throws.
			if (groupname.contains(d.toString())) {
				matchtype = d;
				break;
			}
		}
		return matchtype;
	}
}
