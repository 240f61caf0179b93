package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting;

import org.w3c.dom.Element;

/**
 * One "config" entry of a "configs" block: a macro or property id and the value it is set to.
 * Missing attributes read as empty strings.
 */
public class Config
{
	private String id = ""; //$NON-NLS-1$
	private String value = ""; //$NON-NLS-1$
	
	public Config(Element config)
	{
		id = config.getAttribute("id"); //$NON-NLS-1$
		value = config.getAttribute("value"); //$NON-NLS-1$
	}
	
	public String getId()
	{
		return id;
	}
	
	public String getValue()
	{
		return value;
	}
}
