/*
 * Holds the text settings of a single port pin: its name, registers and electrical features, each
 * kept in a string field with a plain getter and setter. Nothing is validated or derived; a setter
 * stores its argument as given and the matching getter returns it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui;

public class PortPin {
	/**
	 * Every field starts as an empty string, so a getter on a pin whose setter was never called
	 * returns an empty string rather than null.
	 */
	protected String pinname = "";
	protected String pinregister = "";
	protected String pinInputOutput = "";
	protected String pullupRegister = "";
	protected String pulldownRegister = "";
	protected String openDrain = "";
	protected String bidirectionRegister = "";
	protected String driveStrength = "";
	protected String inputBuffer = "";
	/**
	 * Kept apart from inputBuffer, with its own getter and setter, so the two can hold different
	 * values.
	 */
	protected String inputBufferttl ="";
	protected String outputInverted = "";
	protected String safeEnable = "";
	protected String safeSelection = "";
	protected String safeExpansion = "";
	protected String universalCharacteristic = "";
	protected String openDrainExpansion = "";
	protected String errorInOpenDrainRegister = "";
	protected String dnfSettingRegister = "";

	/**
	 * The name accessors are spelled getpinname and setpinname in lower case, unlike the
	 * camel-case accessors below, and callers must use these exact spellings.
	 */
	public String getpinname() {
		return pinname;
	}

	public void setpinname(String name) {
		pinname = name;
	}

	public String getPinInputOutput() {
		return pinInputOutput;
	}

	public void setPinInputOutput(String pinIO) {
		pinInputOutput = pinIO;
	}

	public String getPullupRegister() {
		return pullupRegister;
	}

	public void setPullupRegister(String pullup) {
		pullupRegister = pullup;
	}
	
	public String getPulldownRegister() {
		return pulldownRegister;
	}

	public void setPulldownRegister(String pulldown) {
		pulldownRegister = pulldown;
	}

	public String getOpenDrain() {
		return openDrain;
	}

	/**
	 * Whatever its parameter is called, setOpenDrain writes only openDrain, and
	 * setBidirectionRegister below writes only bidirectionRegister.
	 */
	public void setOpenDrain(String pchan) {
		openDrain = pchan;
	}

	public String getBidirectionRegister() {
		return bidirectionRegister;
	}

	public void setBidirectionRegister(String highdrive) {
		bidirectionRegister = highdrive;
	}

	/**
	 * The drive-strength and input-buffer accessors spell the names with a lower-case s and b,
	 * while their fields are driveStrength and inputBuffer.
	 */
	public String getDrivestrength() {
		return driveStrength;
	}
	
	public void setDrivestrength(String type) {
		driveStrength = type;
	}

	public String getInputbuffer() {
		return inputBuffer;
	}

	public void setInputbuffer(String type) {
		inputBuffer = type;
	}

	public String getInputBufferttl() {
		return inputBufferttl;
	}

	public void setInputBufferttl(String inputBufferttl) {
		this.inputBufferttl = inputBufferttl;
	}
	public String getPinregister() {
		return pinregister;
	}

	public void setPinregister(String pinregister) {
		this.pinregister = pinregister;
	}

	public String getOutputInverted() {
		return outputInverted;
	}

	public void setOutputInverted(String outputInverted) {
		this.outputInverted = outputInverted;
	}

	public String getSafeEnable() {
		return safeEnable;
	}

	public void setSafeEnable(String safeEnable) {
		this.safeEnable = safeEnable;
	}
	
	public String getSafeSelection() {
		return safeSelection;
	}

	/**
	 * Stores into safeSelection; the parameter name differs from the field.
	 */
	public void setSafeSelection(String safeSelect) {
		safeSelection = safeSelect;
	}

	public String getSafeExpansion() {
		return safeExpansion;
	}

	public void setSafeExpansion(String safeExpansion) {
		this.safeExpansion = safeExpansion;
	}

	public String getUniversalCharacteristic() {
		return universalCharacteristic;
	}

	public void setUniversalCharacteristic(String universalCharacteristic) {
		this.universalCharacteristic = universalCharacteristic;
	}

	public String getOpenDrainExpansion() {
		return openDrainExpansion;
	}

	public void setOpenDrainExpansion(String openDrainExpansion) {
		this.openDrainExpansion = openDrainExpansion;
	}

	public String getErrorInOpenDrainRegister() {
		return errorInOpenDrainRegister;
	}

	public void setErrorInOpenDrainRegister(String errorInOpenDrainRegister) {
		this.errorInOpenDrainRegister = errorInOpenDrainRegister;
	}

	public String getDnfSettingRegister() {
		return dnfSettingRegister;
	}

	/**
	 * Like every setter here, it overwrites the previous value, and a null argument is stored as
	 * null.
	 */
	public void setDnfSettingRegister(String dnfSettingRegister) {
		this.dnfSettingRegister = dnfSettingRegister;
	}
}
