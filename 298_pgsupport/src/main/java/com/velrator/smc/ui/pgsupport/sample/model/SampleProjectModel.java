/*
 * Keeps sample project items keyed by id in the order they were added; lookups and the returned
 * collection all read this one map.
 */
package com.velrator.smc.ui.pgsupport.sample.model;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class SampleProjectModel implements ISampleProjectModel
{
	private Map<String, ISampleProjectItem> projectItemsMap = new LinkedHashMap<String, ISampleProjectItem>();
	
	public void addProjectItem(ISampleProjectItem projectItem)
	{
		if(projectItem==null) return;
		String id = projectItem.getId();
		// The first item added for an id is kept: adding A then B, both with id "x", leaves A.
		if(!projectItemsMap.containsKey(id))
			projectItemsMap.put(id, projectItem);
	}
	
	public void clearProjectItems()
	{
		projectItemsMap.clear();
	}
	
	@Override
	public ISampleProjectItem getProjectItem(String id)
	{
		if(id==null) return null;
		return projectItemsMap.get(id);
	}
	
	@Override
	public Collection<ISampleProjectItem> getProjectItems()
	{
		// This live view reflects later add and clear calls and iterates in insertion order.
		return Collections.unmodifiableCollection(projectItemsMap.values());
	}
	
	@Override
	public boolean containsProjectItem(String id)
	{
		if(id!=null && projectItemsMap.containsKey(id))
			return true;
		else
			return false;
	}
}
