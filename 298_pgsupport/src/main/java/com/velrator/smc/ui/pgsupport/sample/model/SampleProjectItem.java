/*
 * Holds one sample project. Its four strings are taken once from a SampleProjectsInfo at
 * construction, and its two tag maps are filled afterwards through the add methods, which merge
 * rather than replace. The getters return unmodifiable views, so only the add methods can change
 * the tags.
 */
package com.velrator.smc.ui.pgsupport.sample.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SampleProjectItem implements ISampleProjectItem
{
	private String id, type, name, description;
	private Map<String, String> mainTemplateTags = new HashMap<String, String>();
	private Map<String, String> scfgTemplateTags = new HashMap<String, String>();
	
	public SampleProjectItem(SampleProjectsInfo sampleProjectsInfo)
	{
		id = sampleProjectsInfo.getId();
		type = sampleProjectsInfo.getType();
		name = sampleProjectsInfo.getName();
		description = sampleProjectsInfo.getDescription();
	}
	
	public void addMainTemplateTags(Map<String, String> mainTemplateTags)
	{
		if(mainTemplateTags == null) return;
		// A key already present is overwritten, so for duplicate keys the later call wins; a null
		// map is ignored.
		this.mainTemplateTags.putAll(mainTemplateTags);
	}
	
	public void addScfgTemplateTags(Map<String, String> scfgTemplateTags)
	{
		if(scfgTemplateTags == null) return;
		this.scfgTemplateTags.putAll(scfgTemplateTags);
	}
	
	@Override
	public String getId() { return id; }

	@Override
	public String getType() { return type; }
	
	@Override
	public String getName() { return name; }
	
	@Override
	public String getDescription() { return description; }

	@Override
	public Map<String, String> getMainTemplateTags() { return Collections.unmodifiableMap(mainTemplateTags); }

	@Override
	public Map<String, String> getSCFGTemplateTags() { return Collections.unmodifiableMap(scfgTemplateTags); }
}
