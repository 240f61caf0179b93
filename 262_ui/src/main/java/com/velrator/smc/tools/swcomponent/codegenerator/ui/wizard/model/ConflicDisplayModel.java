/*
 * Holds one leaf row of the conflict tree: a setting name, its value and a status string, all set
 * once by the constructor and only read afterwards.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.model;

public class ConflicDisplayModel {
	private String item;
	private String value;
	private String overStatus;
	public ConflicDisplayModel(String item, String value, String overStatus) {
		super();
		this.item = item;
		this.value = value;
		this.overStatus = overStatus;
	}
	public String getItem() {
		return item;
	}
	public String getValue() {
		return value;
	}
	public String getOverStatus() {
		return overStatus;
	}
	
}
