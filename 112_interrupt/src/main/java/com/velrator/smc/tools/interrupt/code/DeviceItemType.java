package com.velrator.smc.tools.interrupt.code;

/**
 * @NAME: DeviceItemType.java
 * 
 */
public enum DeviceItemType {

	RH850C1MA2("384"),

	RH850F1KHD8("382"),

	RH850F1KMS1("358"),

	RH850F1KMS2("377"),

	/**
	 * Several devices share one value, so the value cannot be mapped back to a single device.
	 */
	RH850F1KMS4("377"),

	RH850U2A16("768"),

	RH850U2A8("768"),

	RH850U2A6("768"),

	RH850U2B10("1024"),
	
	RH850U2B6("1024"),

	RH850U2C8("630"),

	RH850U2C4("545"),

	RH850U2C2("528");

	/**
	 * value
	 */
	private String value;

	/**
	 * @DESCRIPTION: Constructor
	 * @parameter:
	 * @return:
	 */
	private DeviceItemType(String value) {
		this.value = value;
	}

	/**
	 * @DESCRIPTION: Get the type
	 * @parameter:
	 * @return:
	 */
	public static String getType(String name) {
		// Matches the exact, case-sensitive constant name. Null or unknown names give null.
		if (name == null)
			return null;
		for (DeviceItemType type : DeviceItemType.values()) {
			if (type.toString().equals(name))
				return type.value;
		}
		return null;
	}

	/**
	 * @DESCRIPTION: Override toString method
	 * @parameter:
	 * @return:
	 */
	@Override
	public String toString() {
		return this.name();
	}

}
