/*
 * Bundles a package's device group and name, row and column names, its pins and the
 * BgaPackageViewModel that holds each pin's package model. The constructor keeps the given
 * collections as references, so changes made through the getters reach the same collections. Both
 * getPin lookups scan the pins in order and return the first match or null.
 */
package com.velrator.smc.tools.pins.ui.view.hugetop;

import com.velrator.smc.tools.pins.ui.viewmodel.BgaPackageViewModel;

import java.util.Collection;

/**
 * Pin grid model
 */
public class PinGridModel {
	private String deviceGroup;
	private String deviceName;
	private Collection<String> rowNames;
	private Collection<String> columnNames;
	private Collection<Pin> pins;
	private BgaPackageViewModel bgaModel;
	
	public PinGridModel(
			String deviceGroup, 
			String deviceName, 
			Collection<String> rowNames, 
			Collection<String> columnNames, 
			Collection<Pin> pins, 
			BgaPackageViewModel bgaModel) {
		this.deviceGroup = deviceGroup;
		this.deviceName = deviceName;
		this.rowNames = rowNames;
		this.columnNames = columnNames;
		this.pins = pins;
		this.bgaModel = bgaModel;
	}
	
	/*
	 * ===========
	 * 	GETTERS
	 * ===========
	 */
	
	public String getDeviceGroup() {
		return deviceGroup;
	}

	public String getDeviceName() {
		return deviceName;
	}
	
	public Collection<String> getRowNames() {
		return rowNames;
	}
	
	public Collection<String> getColumnNames() {
		return columnNames;
	}

	public Collection<Pin> getPins() {
		return pins;
	}

	public BgaPackageViewModel getBgaModel() {
		return bgaModel;
	}

	/*
	 * ===========
	 * 	METHODS
	 * ===========
	 */
	
	public Pin getPin(int row, int column) {
		// Linear scan over all pins; when two pins share a position the first in iteration order
		// is returned.
		for (Pin pin : pins) {
			if (pin.getRow() == row && pin.getColumn() == column) {
				return pin;
			}
		}
		return null;
	}
	
	public Pin getPin(String name) {
		// Matches the exact name with equals; a name no pin has, including null, gives null.
		for (Pin pin : this.pins) {
			if (pin.getName().equals(name)) {
				return pin;
			}
		}
		return null;
	}
	
}
