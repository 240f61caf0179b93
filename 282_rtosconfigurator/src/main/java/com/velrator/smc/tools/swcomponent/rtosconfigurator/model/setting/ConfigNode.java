/*
 * Models one "configs" element as an optional component, a file name taken from a child's text and
 * a list of config entries. Every other child tag is handed to the inherited parseFilter. It reads
 * no attributes from its own element.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AbstractBaseNodeModel;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConfigNode extends AbstractBaseNodeModel
{
	/**
	 * Null when no "component" child is present; a later component child replaces an earlier one.
	 */
	private Component component;
	private String file = "";	 //$NON-NLS-1$
	private Collection<Config> configs = new LinkedList<Config>();	
	
	public ConfigNode(Element configNode)
	{
		NodeList nodeList = configNode.getChildNodes();		
		for(int i = 0 ; i < nodeList.getLength() ; i ++)
		{
			Node child = nodeList.item(i);
			if(child.getNodeType() == Node.ELEMENT_NODE)
			{				
				Element element = (Element)child;
				String nodeName = element.getTagName();				
				switch(nodeName)
				{
					case "component": //$NON-NLS-1$
					{
						setComponent(new Component(element));
						break;
					}
					case "file": //$NON-NLS-1$
					{
						// getTextContent returns the text of the element and all its descendants,
						// untrimmed, so whitespace around the name in the XML stays in the value;
						// with several file children the last wins.
						setFile(element.getTextContent());
						break;
					}
					case "config": //$NON-NLS-1$
					{
						addConfigs(new Config(element));
						break;
					}
					default:
					{
						parseFilter(nodeName, element);	
						break;
					}						
				}					
			}		
		}
	}
	
	public Component getComponent()
	{
		return component;
	}
	
	private void setComponent(Component component)
	{
		this.component = component;
	}
	
	public String getFile()
	{
		return file;
	}
	
	private void setFile(String file)
	{
		this.file = file;
	}
	
	public Collection<Config> getConfigs()
	{
		return configs;
	}
	
	private void addConfigs(Config config)
	{
		configs.add(config);
	}
}
