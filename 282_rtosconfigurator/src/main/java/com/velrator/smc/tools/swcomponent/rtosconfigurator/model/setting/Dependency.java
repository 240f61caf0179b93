/*
 * Models a dependency element as an ordered list of components, one per "component" child, with
 * duplicates kept. Every other child element is passed by tag name to the inherited parseFilter,
 * and no attributes of the element itself are read.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AbstractBaseNodeModel;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Dependency extends AbstractBaseNodeModel
{
	/**
	 * Filled only by the constructor; getComponents returns this live list, not a copy.
	 */
	private Collection<Component> components = new LinkedList<Component>();	
	
	public Dependency(Element dependenciesNode)
	{
		NodeList nodeList = dependenciesNode.getChildNodes();		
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
						addComponent(new Component(element));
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
	
	public Collection<Component> getComponents()
	{
		return components;
	}
	
	private void addComponent(Component component)
	{
		components.add(component);
	}	
}
