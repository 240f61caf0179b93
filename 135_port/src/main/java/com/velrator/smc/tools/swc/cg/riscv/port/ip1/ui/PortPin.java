/*
 * Holds one pin's settings as plain strings: name, use direction, pull-up, N-channel open drain,
 * output current, event output and edge detection. Each getter returns exactly what its setter
 * last stored, with no validation, conversion or defaults, so nulls and any strings are kept as
 * given. Fields are protected, so subclasses in the package can read them directly.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui;

public class PortPin {
	protected String pinName;
	protected String pinInputOutput;
	protected String pullup;
	protected String nchOpenDrain;
	protected String outputCurrent;
	protected String elcOutput;
	protected String elcEdgeDetect;
	
	public String getPinName() {
		return pinName;
	}
	public void setPinName(String pinName) {
		this.pinName = pinName;
	}
	public String getPinInputOutput() {
		return pinInputOutput;
	}
	public void setPinInputOutput(String pinIO) {
		this.pinInputOutput = pinIO;
	}
	public String getPullup() {
		return pullup;
	}
	public void setPullup(String pullup) {
		this.pullup = pullup;
	}
	public String getNchOpenDrain() {
		return nchOpenDrain;
	}
	public void setNchOpenDrain(String nchan) {
		this.nchOpenDrain = nchan;
	}
	public String getOutputCurrent() {
		return outputCurrent;
	}
	public void setOutputCurrent(String outputCurrent) {
		this.outputCurrent = outputCurrent;
	}
	public String getElcOutput() {
		return elcOutput;
	}
	public void setElcOutput(String elcOutput) {
		this.elcOutput = elcOutput;
	}
	public String getElcEdgeDetect() {
		return elcEdgeDetect;
	}
	public void setElcEdgeDetect(String elcEdgeDetect) {
		this.elcEdgeDetect = elcEdgeDetect;
	}
}
