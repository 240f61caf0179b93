/*
 * Lists the read/write access kinds an SMSG entry can have, each tied to the short code used in
 * the configuration text.
 */
package com.velrator.smc.tools.swcomponent.sms.config;

public enum SMSGRWType {

	/**
	 * Read type.
	 */
	READ("R"),

	/**
	 * Write type.
	 */
	WRITE("W"),

	/**
	 * Read & Write type.
	 */
	READ_WRITE("RW");

	// type name
	private String typeName;

	private SMSGRWType(String typeName) {
		this.typeName = typeName;
	}

	public static SMSGRWType getSMSGWRType(String typeName) {
		if (null == typeName || typeName.isEmpty()) {
			return null;
		}
		for (SMSGRWType type : SMSGRWType.values()) {
			// Matching uses the code returned by toString and is case-sensitive, so "rw" gives
			// null.
			if (type.toString().equals(typeName)) {
				return type;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return this.typeName;
	}
}
