/*
 * Tree node for the setting-change view: name, action, value and a remark, plus child nodes and an
 * error flag derived from the remark.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.application.info;

import java.util.Collection;
import java.util.LinkedList;

public class ApplicationSettingItem {

	private String name;
	private String action;
	private String value;
	private String remark;
	private boolean isError = false;
	private Collection<ApplicationSettingItem> children = new LinkedList<ApplicationSettingItem>();
	
	public ApplicationSettingItem(String name, String action, String value, String remark) {
		this.name = name;
		this.action = action;
		this.value = value;
		// A "[!]" marker in the remark flags an error and is stripped wherever it occurs, e.g.
		// "[!]Not found" gives remark "Not found" and isError true; remark must be non-null.
		if (remark.contains("[!]")) {
			this.isError = true;
			this.remark = remark.replace("[!]", "");
		} else {
			this.remark = remark;
		}
	}
	
	public void addChild(ApplicationSettingItem child) {
		this.children.add(child);
	}
	
	public Collection<ApplicationSettingItem> getChildren() {
		return this.children;
	}
	
	public String getName () {
		return this.name;
	}
	
	public String getAction() {
		return this.action;
	}
	
	public String getValue() {
		return this.value;
	}
	
	public String getExpectedResult() {
		return this.remark;
	}
	
	public boolean isError() {
		return this.isError;
	}
	
	@Override
	public String toString() {
		return this.name;
	}
}
