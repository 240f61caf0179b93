/*
 * A plain mutable holder for one pin function's Id, function mode and interrupt strings, which
 * RzModelInfo fills from PinInfo.xml and stores by Id inside a PortPinItem.
 */
package com.velrator.smc.tools.pins.model.info.rz;

public class PortFunItem {
	private String id;
	private String functionMode;
	private String interrupt;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFunctionMode() {
		return functionMode;
	}

	public void setFunctionMode(String functionMode) {
		this.functionMode = functionMode;
	}

	public String getInterrupt() {
		return interrupt;
	}

	public void setInterrupt(String interrupt) {
		this.interrupt = interrupt;
	}

}
