/*
 * Loads configuration through XMLParser from the plugin's resources/config folder and caches it.
 * The general config is parsed on its first request, and per-project configs are keyed by the
 * project's group name.
 */
package com.velrator.smc.tools.swcomponent.sms.file;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.component.SMSComponent;
import com.velrator.smc.tools.swcomponent.sms.config.IConfigInfo;
import com.velrator.smc.tools.swcomponent.sms.utility.XMLParser;

import java.util.HashMap;
import java.util.Map;

public class ConfigFileManager implements IConfigFileManager
{	
	private String configPath;
	private IConfigInfo generalConfigInfo;
	private Map<String, IConfigInfo> configInfos;
	private SMSComponent component;
	 
	public ConfigFileManager(SMSComponent component)
	{
		this.component = component;
		configPath = SMSPlugin.getResourceAbsolutePath("resources/config");
	}
	
	@Override
	public IConfigInfo getGeneralConfigInfo()
	{
		// A null parse result is not remembered, so parsing is retried on every call until it
		// succeeds.
		if (generalConfigInfo == null)
		{
			generalConfigInfo = createGeneralConfigInfo();
		}
		return generalConfigInfo;
	}

	private IConfigInfo createGeneralConfigInfo()
	{
		return XMLParser.getGeneralConfigInfo(configPath);
	}

	@Override
	public IConfigInfo getConfigInfo(ISMCProject project)
	{	
		String grpName = SMSUtility.getGroupName(project);
		// A project without a group name yields null and nothing is cached.
		if (grpName == null)
		{
			return null;
		}
		if (configInfos == null)
		{
			configInfos = new HashMap<String, IConfigInfo>();
		}
		IConfigInfo configInfo = configInfos.get(grpName);
		if (configInfo == null)
		{
			configInfo = createConfigInfo(grpName);
			// Only found configs are cached, so a group with no config is parsed again on each
			// request.
			if (configInfo != null)
			{
				configInfos.put(grpName, configInfo);
			}
		}
		return configInfo;
	}

	private IConfigInfo createConfigInfo(String grpName) 
	{
		return XMLParser.getConfigInfo(grpName, configPath);
	}

	@Override
	public SMSComponent getComponent() 
	{
		return component;
	}
}
