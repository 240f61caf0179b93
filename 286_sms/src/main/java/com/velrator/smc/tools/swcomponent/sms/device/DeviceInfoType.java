/*
 * Maps type name strings to constants and groups the constants into port page and port channel
 * kinds.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

public enum DeviceInfoType {
	PORT_PAGE_IO("portPageIO"), PORT_PAGE_I("portPageI"), PORT_PAGE_O("portPageO"), PORT_CHANNEL_IO(
			"portChannelIO"), PORT_CHANNEL_I("portChannelI"), PORT_CHANNEL_O("portChannelO"), PERIHPERAL_FUNCTION("");

	private String typeName;

	private DeviceInfoType(String typeName) {
		this.typeName = typeName;
	}

	private String getTypeName() {
		return typeName;
	}

	/**
	 * Null or empty gives null; otherwise an exact, case-sensitive match is sought and any unknown
	 * name falls back to PERIHPERAL_FUNCTION, e.g. "portChannelI" gives PORT_CHANNEL_I and "xyz"
	 * gives PERIHPERAL_FUNCTION.
	 */
	public static DeviceInfoType getType(String typeName) {
		if (typeName == null || typeName.isEmpty()) {
			return null;
		}
		for (DeviceInfoType type : DeviceInfoType.values()) {
			if (type.getTypeName().equals(typeName)) {
				return type;
			}
		}
		return PERIHPERAL_FUNCTION;
	}

	/**
	 * A null argument throws NullPointerException, since equals is called on it.
	 */
	public static boolean isPortPageType(DeviceInfoType deviceInfoType) {
		if (deviceInfoType.equals(PORT_PAGE_IO) || deviceInfoType.equals(PORT_PAGE_I)
				|| deviceInfoType.equals(PORT_PAGE_O)) {
			return true;
		}
		return false;
	}

	public static boolean isPortChannelType(DeviceInfoType deviceInfoType) {
		if (deviceInfoType.equals(PORT_CHANNEL_IO) || deviceInfoType.equals(PORT_CHANNEL_I)
				|| deviceInfoType.equals(PORT_CHANNEL_O)) {
			return true;
		}
		return false;
	}
}
