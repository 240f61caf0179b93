/*
 * Defines lookup of sample project items by id, plus access to all items at once.
 */
package com.velrator.smc.ui.pgsupport.sample.model;

import java.util.Collection;

public interface ISampleProjectModel
{
	public ISampleProjectItem getProjectItem(String id);
	public Collection<ISampleProjectItem> getProjectItems();
	public boolean containsProjectItem(String id);
}
