package com.velrator.smc.tools.swcomponent.rtosconfigurator.object;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * RtosTab represent a tab item in TabFolder of RTOS property form
 */
public class RtosTab {

	// each tab in freeRTOS composite will have an id
	private String tabId;

	// each tab will have a name title
	private String tabTitle = ""; //$NON-NLS-1$

	// content of tab
	private Collection<RtosColumn> columnList = new ArrayList<RtosColumn>();

	/**
	 * The "" default is always replaced, even by a null title.
	 */
	public RtosTab(String tabId, String tabTitle) {
		this.tabId = tabId;
		this.tabTitle = tabTitle;
	}

	/**
	 * add new column
	 * 
	 * @param column new column
	 */
	public void addNewColumn(RtosColumn column) {
		this.columnList.add(column);
	}

	/**
	 * add new columns
	 * 
	 * @param columns new columns
	 */
	public void addNewColumn(RtosColumn... columns) {
		// Columns keep insertion order, and repeats are kept.
		this.columnList.addAll(Arrays.asList(columns));
	}

	/**
	 * get all columns of the tab
	 * 
	 * @return list of column objects
	 */
	public Collection<RtosColumn> getColumnList() {
		// Returns the live list; changes affect this tab.
		return this.columnList;
	}

	public String getTabId() {
		return this.tabId;
	}

	public String getTabTitle() {
		return this.tabTitle;
	}
}
