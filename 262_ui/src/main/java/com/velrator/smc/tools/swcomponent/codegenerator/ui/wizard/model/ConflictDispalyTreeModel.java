/*
 * Builds a named node of the conflict tree that collects leaf rows and nested child nodes. Both
 * lists only grow, and getChildren merges them into one array for display.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.model;

import java.util.ArrayList;
import java.util.List;

public class ConflictDispalyTreeModel {
	private List<ConflicDisplayModel> conflicDisplayModels = new ArrayList<ConflicDisplayModel>();
	private List<ConflictDispalyTreeModel> conflictDispalyTreeModels = new ArrayList<ConflictDispalyTreeModel>();
	private String name;
	public void addSubNodes(ConflictDispalyTreeModel conflictDispalyTreeModel) {
		conflictDispalyTreeModels.add(conflictDispalyTreeModel);
	}
	
	public ConflictDispalyTreeModel(String name)
	{
		this.name =name;
	}
	public String getName()
	{
		return name;
	}
	public void addConfictDisplayModels(List<ConflicDisplayModel> conflicDisplayModels)
	{
		this.conflicDisplayModels.addAll(conflicDisplayModels);
	}
	
	/**
	 * Returns leaf rows first, then child nodes. For example, 2 rows and 1 subnode give a
	 * 3-element array with the rows at 0 and 1 and the subnode at index 2.
	 */
	public Object[] getChildren() {
	    Object[] c = new Object[conflictDispalyTreeModels.toArray().length
	                                + conflicDisplayModels.toArray().length];
	    // With no rows and no subnodes, the empty array is returned before any copying.
	    if (c.length == 0) {
	      return c;
	    }
	    System.arraycopy(conflicDisplayModels.toArray(), 0, c, 0, conflicDisplayModels
	        .toArray().length);
	    System
	        .arraycopy(conflictDispalyTreeModels.toArray(), 0, c, conflicDisplayModels.toArray().length,
	            conflictDispalyTreeModels.toArray().length);
	    return c;
	  }
	
}
