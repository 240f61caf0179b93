/*
 * A table data source for diagram data that adds lookup by data name, clearing of all assign
 * groups, and modification listeners.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

/**
 * 
 * @description 数据源
 * @scope public
 */
public interface IDiagramDataSource extends ITableDataSource {
	
	String getDisplay();
	
	String getDescription();
	
	ITableData getDiagramData(String dataName);
	
	void clearAllAssignItems();
	
	void addSourceModifyListener(IDiagramDataSourceModifyListener listener);
	
	void removeSourceModifyListener(IDiagramDataSourceModifyListener listener);
}
