/*
 * Defines a read-only view of one sample project: its descriptive strings and two separate
 * string-keyed tag maps.
 */
package com.velrator.smc.ui.pgsupport.sample.model;

import java.util.Map;

public interface ISampleProjectItem
{
	public String getId();
	public String getType();
	public String getName();
	public String getDescription();
	public Map<String, String> getMainTemplateTags();
	public Map<String, String> getSCFGTemplateTags();
	
}
