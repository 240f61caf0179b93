/*
 * Holds the configuration strings of one port pin as a mutable bean: each property is a String set
 * through its setter and read back unchanged through its getter, with no checks or conversion
 * between them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui;

/**
 * @internal
 * @generic CG_MCU : port
 * @ingroup CG_MCU
 * 
 *          This class is used to store data for a specific pin, when getting
 *          port pin information.
 */
public class PortPin
{
	/**
	 * All ten fields start as the empty string, so any getter returns "" rather than null for a
	 * property whose setter was never called; a setter given null does store null.
	 */
	private String pinname = "";
	private String pinregister = "";
	private String pinInputOutput = "";
	private String pullupRegister = "";
	private String pulldownRegister = "";
	private String openDrain = "";
	private String bidirectionRegister = "";
	private String driveStrength = "";		//drivestrength
	private String inputBuffer = "";
	private String inputBufferttl = "";

	
	/**
	 * Creates a pin with every property empty; callers fill it in afterwards through the setters,
	 * in any order.
	 */
	public PortPin() {
	}

	
	public String getpinname() {
		return pinname;
	}

	public void setpinname(String name) {
		this.pinname = name;
	}

	public String getPinInputOutput() {
		return pinInputOutput;
	}

	public void setPinInputOutput(String pinIO) {
		this.pinInputOutput = pinIO;
	}

	public String getPullupRegister() {
		return pullupRegister;
	}

	public void setPullupRegister(String pullup) {
		this.pullupRegister = pullup;
	}

	public String getPulldownRegister() {
		return pulldownRegister;
	}

	public void setPulldownRegister(String pulldown) {
		this.pulldownRegister = pulldown;
	}

	public String getOpenDrain() {
		return openDrain;
	}

	public void setOpenDrain(String pchan) {
		this.openDrain = pchan;
	}



	public String getBidirectionRegister() {
		return bidirectionRegister;
	}

	public void setBidirectionRegister(String highdrive) {
		this.bidirectionRegister = highdrive;
	}

	/**
	 * Returns driveStrength; the accessor names use the spelling Drivestrength, which callers must
	 * match exactly.
	 */
	public String getDrivestrength() {		//drivestrength
		return driveStrength;
	}

	public void setDrivestrength(String type) {		//drivestrength
		this.driveStrength = type;
	}

	public String getInputbuffer() {
		return inputBuffer;
	}

	public void setInputbuffer(String type) {
		this.inputBuffer = type;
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

}
