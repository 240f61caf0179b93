/*
 * A mutable holder for one port pin: its Id, its functions keyed by function Id, and a list of
 * current strings. The current list is copied on both set and get, while the function map is
 * stored and returned as the same reference.
 */
package com.velrator.smc.tools.pins.model.info.rz;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PortPinItem {

	private String id;
	private Map<String, PortFunItem> portFunItems;
	private List<String> currents;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Map<String, PortFunItem> getPortFunItems() {
		return portFunItems;
	}

	public void setPortFunItems(Map<String, PortFunItem> portFunItems) {
		this.portFunItems = portFunItems;
	}

	/**
	 * Throws NullPointerException if setCurrents was never called, because the copy constructor
	 * rejects null.
	 */
	public List<String> getCurrents() {
		return new ArrayList<String>(currents);
	}

	public void setCurrents(List<String> currents) {
		this.currents = new ArrayList<String>(currents);
	}

}
