package com.velrator.smc.swc.cg.rx.afe.ip1;

/**
 * One Pin element of the PinInfo.xml of a device, as read by PinInfoParser.
 */
public class PinInfo {

	/**
	 * Type of the pins that supply a reference voltage.
	 */
	private static final String TYPE_REFERENCE = "VREF"; //$NON-NLS-1$

	private String id;

	private String type = ""; //$NON-NLS-1$

	/**
	 * The modules the pin leads to, separated by ";".
	 */
	private String desModule = ""; //$NON-NLS-1$

	/**
	 * The pin names multiplexed on this pin, separated by ";".
	 */
	private String multiplexPin = ""; //$NON-NLS-1$

	private boolean readOnly;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDesModule() {
		return desModule;
	}

	public void setDesModule(String desModule) {
		this.desModule = desModule;
	}

	public String getMultiplexPin() {
		return multiplexPin;
	}

	public void setMultiplexPin(String multiplexPin) {
		this.multiplexPin = multiplexPin;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * A pin is a reference pin when its type is VREF, compared ignoring case like the attribute
	 * names of the file.
	 */
	public boolean isReferencePin() {
		return TYPE_REFERENCE.equalsIgnoreCase(type);
	}

}
