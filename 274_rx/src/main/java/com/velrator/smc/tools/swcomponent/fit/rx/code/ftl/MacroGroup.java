/*
 * Names one region of a configuration file's lines, from startIndexOfGroup inclusive up to
 * stopIndexOfGroup exclusive, as MacroParser walks them; the parser first sets stop equal to start
 * and widens it once the next group's start is known.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code.ftl;

public class MacroGroup {
	
	private String groupName;
	private int startIndexOfGroup;
	private int stopIndexOfGroup;
	
	
	public MacroGroup(String groupName, int startIndexOfGroup, int stopIndexOfGroup) {
		super();
		this.groupName = groupName;
		this.startIndexOfGroup = startIndexOfGroup;
		this.stopIndexOfGroup = stopIndexOfGroup;
	}
	
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public int getStartIndexOfGroup() {
		return startIndexOfGroup;
	}
	public void setStartIndexOfGroup(int startIndexOfGroup) {
		this.startIndexOfGroup = startIndexOfGroup;
	}
	public int getStopIndexOfGroup() {
		return stopIndexOfGroup;
	}
	public void setStopIndexOfGroup(int stopIndexOfGroup) {
		this.stopIndexOfGroup = stopIndexOfGroup;
	}
	
	

}
