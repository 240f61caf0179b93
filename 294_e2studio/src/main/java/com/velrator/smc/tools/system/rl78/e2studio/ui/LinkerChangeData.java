/*
 * Immutable row of the change table holding an option name with its old and new value, any of
 * which may be null.
 */
package com.velrator.smc.tools.system.rl78.e2studio.ui;

public class LinkerChangeData {
	private String optionName;
	private String oldValue;
	private String newValue;
	
	public LinkerChangeData(String optionName,String oldValue,String newValue) {
		this.newValue = newValue;
		this.oldValue = oldValue;
		this.optionName = optionName;
	}
	public String getOptionName() {
		return optionName;
	}
	public String getOldValue() {
		return oldValue;
	}
	public String getNewValue() {
		return newValue;
	}
}
