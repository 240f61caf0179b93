/*
 * Records a block of lines that starts after a "#if/#elif defined(NAME)" line. MacroParser fixes
 * the stop index after all groups are found, so the constructor's value is provisional.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.ftl;

/**
 * 
 *	The class responsible for handling Macro group. Provides macro group name and macro group index.
 */

public class MacroGroup {
	
	private String groupName;
	private int startIndexOfGroup;
	private int stopIndexOfGroup;

	public MacroGroup (String groupNm, int indexStartOfGroup, int indexStopOfGroup) {
		this.groupName = groupNm;
		this.startIndexOfGroup = indexStartOfGroup;
		this.stopIndexOfGroup = indexStopOfGroup;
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
