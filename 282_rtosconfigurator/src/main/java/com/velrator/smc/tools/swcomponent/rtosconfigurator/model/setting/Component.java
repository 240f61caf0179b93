package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting;

import org.w3c.dom.Element;

/**
 * A component named by a "dependency" or "configs" block. ignore is "add" or "remove" when the
 * component is not to be added or removed with the application. Missing attributes read as empty
 * strings.
 */
public class Component
{
	private String id = ""; //$NON-NLS-1$
	private String name = ""; //$NON-NLS-1$
	private String version = ""; //$NON-NLS-1$
	private String ignore = ""; //$NON-NLS-1$
	
	public Component(Element component)
	{
		id = component.getAttribute("id"); //$NON-NLS-1$
		name = component.getAttribute("name"); //$NON-NLS-1$
		version = component.getAttribute("version"); //$NON-NLS-1$
		ignore = component.getAttribute("ignore"); //$NON-NLS-1$
	}
	
	public String getId()
	{
		return id;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getVersion()
	{
		return version;
	}
	
	public String getIgnore()
	{
		return ignore;
	}
}
