/*
 * A table data entry for diagram settings that adds a data name, an init mode and value, assign
 * groups and a used flag, and is adaptable.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignGroup;

import org.eclipse.core.runtime.IAdaptable;

/**
 * 
 * @description 图形化设置的数据
 * @scope public
 */
public interface IDiagramData extends ITableData,IAdaptable{

	String getDataName();
	
	DiagramDataInitMode getInitMode();
	
	String getInitValue();
	
	void addAssignGroup(IAssignGroup assignGroup);
	
	void clearAssignGroups();
	
	boolean getUsed();
}
