/*
 * Parses a container element into an ordered list of applications plus filter categories, and
 * picks one application by id, optional value and target filters. getApp returns the first
 * application in document order whose id and value match and whose filters ModelUtility.isSupport
 * accepts against the requested toolchains, series, groups, boards and part numbers.
 * collectSupportedBoards merges every application's boards into one list without repeats.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ApplicationNode
{
	private String applicationSetting = ""; //$NON-NLS-1$
	private Collection<Application> apps = new LinkedList<Application>();
	private Collection<FilterCategory> categories = new LinkedList<FilterCategory>();	
	/**
	 * Appended to only by collectSupportedBoards, so it accumulates across calls.
	 */
	private Collection<String> supportedBoards = new LinkedList<String>();
	
	public ApplicationNode(Element applicationNode)
	{
		setApplicationSetting(applicationNode.getAttribute("appSetting")); //$NON-NLS-1$
		
		NodeList nodeList = applicationNode.getChildNodes();			
		for(int i = 0 ; i < nodeList.getLength() ; i ++)
		{
			Node child = nodeList.item(i);
			if(child.getNodeType() == Node.ELEMENT_NODE)
			{
				Element element = (Element)child;
				String nodeName = element.getTagName();
				// Only "filtercategory" and "app" children are kept; there is no default branch,
				// so other element children are ignored.
				switch(nodeName)
				{
					case "filtercategory": //$NON-NLS-1$
					{
						addCategory(new FilterCategory(element));
						break;
					}
					case "app": //$NON-NLS-1$
					{
						addApp(new Application(element));
						break;
					}
				}
			}
		}
	}
	
	private void setApplicationSetting(String appSetting)
	{
		applicationSetting = appSetting;
	}
	
	public String getApplicationSetting()
	{
		return applicationSetting;
	}
	
	public Collection<FilterCategory> getCategoryList()
	{
		return categories;
	}
	
	private void addCategory(FilterCategory category)
	{
		categories.add(category);
	}
	
	public Collection<Application> getAppList()
	{
		return apps;
	}
	
	private void addApp(Application app)
	{
		apps.add(app);
	}
	
	/**
	 * Value must not be null, since isEmpty is called on it; an empty value matches any
	 * application value. Example: with apps (id "a", value "1") then (id "a", value "2"),
	 * getApp("a", "", …) returns the first one isSupport accepts, while getApp("a", "2", …) can
	 * only return the second. Returns null when nothing matches.
	 */
	public Application getApp(String id,
								String value,
								String toolchains,  
								String boards, 
								String series, 
								String groups, 
								String partNumbers)
	{
		for(Application app : apps)
		{
			boolean isMatch = false; 
			if(app.getId().equals(id))
			{
				if(value.isEmpty() || app.getValue().equals(value))
				{
					// The parameters are reordered here: boards moves from second to fourth place
					// so the requested values line up with the application's toolchains, series,
					// groups, boards and part numbers.
					isMatch = ModelUtility.isSupport(app.getToolchains(), 
													app.getSeries(), 
													app.getGroups(), 
													app.getBoards(), 
													app.getFilterPartNumbers(), 
													toolchains, 
													series, 
													groups, 
													boards,
													partNumbers);
				}				
			}
			
			if(isMatch)
			{
				return app;
			}					
		}
			
		return null;
	}	
	
	/**
	 * Calling collectSupportedBoards on each application also fills that application's own list.
	 * Results are merged in application order with a linear duplicate check, so a repeated call
	 * adds nothing new.
	 */
	public Collection<String> collectSupportedBoards()
	{
		for(Application app : apps)
		{
			Collection<String> appBoards = app.collectSupportedBoards();
			for(String appBoard : appBoards)
			{
				if(!supportedBoards.contains(appBoard))
				{
					supportedBoards.add(appBoard);
				}
			}			
		}
		
		return supportedBoards;
	}	
}
