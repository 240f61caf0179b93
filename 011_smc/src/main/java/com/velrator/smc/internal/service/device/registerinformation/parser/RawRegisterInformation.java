/*
 * Holds the raw attributes of one register: ID, name, address, access flag, bit length, reset
 * value, description and four channel lists. All of them are read through getters only.
 */
package com.velrator.smc.internal.service.device.registerinformation.parser;

public class RawRegisterInformation {
	/* reg info */
	private String id;
	private String name;
	private long address;
	private boolean readonly;
	private int length;
	private long resetvalue;
	private String description;

	private String[] mchannel;
	private String[] nchannel;
	private String[] pchannel;
	private String[] qchannel;

	/**
	 * Getter of ID
	 *
	 * @return the iD
	 */
	public String getID() {
		return id;
	}

	public String getName() {
		return name;
	}

	public long getAddress() {
		return address;
	}

	/**
	 * True means the register is read-only; the getter name does not say this.
	 */
	public boolean getAccess() {
		return readonly;
	}

	public int getLength() {
		return length;
	}

	public long getResetValue() {
		return resetvalue;
	}

	public boolean getIsMultiMode() {
		return false;
	}

	/**
	 * Channel getters never return null. An unset list comes back as a new empty array, while a
	 * set array is returned itself rather than copied, so changes a caller makes to it reach this
	 * object.
	 */
	public String[] getMchannel() {
		if (mchannel == null) {
			return new String[0];
		}
		return mchannel;
	}

	public String[] getNchannel() {
		if (nchannel == null) {
			return new String[0];
		}
		return nchannel;
	}

	public String[] getPchannel() {
		if (pchannel == null) {
			return new String[0];
		}
		return pchannel;
	}

	public String[] getQchannel() {
		if (qchannel == null) {
			return new String[0];
		}
		return qchannel;
	}

	/**
	 * May be null, because no default is substituted here, unlike the channel getters.
	 */
	public String getDescription() {
		return description;
	}
}
