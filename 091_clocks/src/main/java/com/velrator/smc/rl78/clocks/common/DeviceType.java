package com.velrator.smc.rl78.clocks.common;

import com.velrator.smc.service.platform.IPlatform;

/**
 * RL78 device types and its corresponding FXMLs for display UI
 */
public enum DeviceType {

	/**
	 * Each constant's name is also its folder name. findMatchType matches the platform group
	 * against these names, so declaration order decides ties.
	 */
	RL78G23("RL78G23"),
	RL78G24("RL78G24"),
	RL78F23("RL78F23"), 
	RL78F24("RL78F24"),
	RL78G22("RL78G22"),
	RL78G16("RL78G16"),
	RL78G15("RL78G15"),
	RL78F25("RL78F25"),
	RL78F22("RL78F22"), 
	RL78L23("RL78L23");

	private String folder = null;
	private String fxml = null;
	private String data = null;
	private String fxmlDetail = null;

	DeviceType(String path) {
		this.folder = path;
	}

	/**
	 * Get folder name
	 * 
	 * @return folder path
	 */
	public String getFolder() {
		// The FXML and data getters below return null until findMatchType has matched this
		// constant.
		return this.folder;
	}

	/**
	 * Get detail FXML file name
	 * 
	 * @return detail FXML file name
	 */
	public String getDetailFxml() {
		return this.fxmlDetail;
	}
	
	/**
	 * Get FXML file name
	 * 
	 * @return FXML file name
	 */
	public String getFxml() {
		return this.fxml;
	}
	
	/**
	 * Set detail FXML file name
	 * 
	 * @param fxml detail FXML file name
	 */
	public void setDetailFxml(String fxml) {
		this.fxmlDetail = fxml;
	}
	
	/**
	 * Set FXML file name
	 * 
	 * @param fxml FXML file name
	 */
	private void setFxml(String fxml) {
		this.fxml = fxml;
	}

	/**
	 * Get data file name
	 * 
	 * @return XML file name
	 */
	public String getData() {
		return this.data;
	}
	
	/**
	 * Set data file name
	 * 
	 * @param data data file name
	 */
	private void setData(String data) {
		this.data = data;
	}
	

	/**
	 * Find the device type matching the platform group
	 * 
	 * @param platform
	 * @return matching device type, or null if none matches
	 */
	public static DeviceType findMatchType(IPlatform platform) {
		DeviceType device = null;
		for (DeviceType value : values()) {
			// Substring match: the first constant whose name contains the group wins. A null group
			// throws from String.contains.
			if (value.name().contains(platform.getGroup())) {
				device = value;
				break;
			}
		}
		// Enum constants are single shared instances, so these names are overwritten on every
		// match and reflect the last platform looked up. For example, group "RL78G23" with 64 pins
		// gives "View_RL78G23.fxml", "View_RL78G23_64Pin.fxml" and "Data_RL78G23.xml".
		if(device != null) {
			String deviceName = platform.getGroup();
			device.setFxml("View_" + deviceName + ".fxml");
			device.setDetailFxml("View_" + deviceName+"_"+platform.getPinCount()+"Pin.fxml");
			device.setData("Data_" + deviceName + ".xml");
		}

		return device;
	}

}
