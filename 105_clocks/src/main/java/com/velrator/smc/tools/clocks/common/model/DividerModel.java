package com.velrator.smc.tools.clocks.common.model;

/**
 * A divider entry of a divider combo box. The entries are declared in the device's FXML, so the
 * loader fills them through the setters. The id is the option item id written back on selection,
 * and the divider count is the whole number the input frequency is divided by.
 */
public class DividerModel {

	private String id;

	private String dividerCount;

	private String display;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDividerCount() {
		return dividerCount;
	}

	public void setDividerCount(String dividerCount) {
		this.dividerCount = dividerCount;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}
}
