/*
 * Holds the clock page's state for the controller: the current device type and the FXML load
 * directory it reads, the dependence, pin and problem service entries, and a map of lines keyed by
 * string.
 */
package com.velrator.smc.tools.clocks.page;

import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.clocks.components.common.DeviceType;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.shape.Line;

public class ClockFxmlModel {
	/**
	 * The getter returns this map itself, so entries are added and removed through it.
	 */
	private Map<String, Line> lineCompoentMap = new HashMap<String, Line>();
	/**
	 * Null means no device is selected; the controller then hides the clock page instead of
	 * loading FXML.
	 */
	private DeviceType currentDeviceType;
	private DeviceType previousDeviceType;
	/**
	 * Combined with the device type's value to form the folder the FXML files are read from.
	 */
	private String fxmlLoadDir;
	private IDependenceServiceEntry iDependenceServiceEntry;
	private IPinServiceEntry iPinServiceEntry;
	private IProblemServiceEntry iproblemServiceEntry;

	public IPinServiceEntry getiPinServiceEntry() {
		return iPinServiceEntry;
	}

	public void setiPinServiceEntry(IPinServiceEntry iPinServiceEntry) {
		this.iPinServiceEntry = iPinServiceEntry;
	}

	public IProblemServiceEntry getIproblemServiceEntry() {
		return iproblemServiceEntry;
	}

	public void setIproblemServiceEntry(
			IProblemServiceEntry iproblemServiceEntry) {
		this.iproblemServiceEntry = iproblemServiceEntry;
	}

	public IDependenceServiceEntry getiDependenceServiceEntry() {
		return iDependenceServiceEntry;
	}

	public void setiDependenceServiceEntry(
			IDependenceServiceEntry iDependenceServiceEntry) {
		this.iDependenceServiceEntry = iDependenceServiceEntry;
	}

	public String getFxmlLoadDir() {
		return fxmlLoadDir;
	}

	public void setFxmlLoadDir(String fxmlLoadDir) {
		this.fxmlLoadDir = fxmlLoadDir;
	}

	public DeviceType getCurrentDeviceType() {
		return currentDeviceType;
	}

	public void setCurrentDeviceType(DeviceType currentDeviceType) {
		this.currentDeviceType = currentDeviceType;
	}

	public Map<String, Line> getLineCompoentMap() {
		return lineCompoentMap;
	}

	public DeviceType getPreviousDeviceType() {
		return previousDeviceType;
	}

}
