package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AbstractBaseNodeModel;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A "filtercategory" element: a category name and the filter options that applications can name
 * in their "filteroption" attribute. Other tags go to the base class filter parser.
 */
public class FilterCategory extends AbstractBaseNodeModel
{
	private String name = ""; //$NON-NLS-1$
	private Collection<FilterOption> filterOptions = new LinkedList<FilterOption>();
	
	public FilterCategory(Element category)
	{
		name = category.getAttribute("name"); //$NON-NLS-1$
		NodeList nodeList = category.getChildNodes();
		for(int i = 0 ; i < nodeList.getLength() ; i ++)
		{
			Node child = nodeList.item(i);
			if(child.getNodeType() == Node.ELEMENT_NODE)
			{
				Element element = (Element)child;
				String nodeName = element.getTagName();
				switch(nodeName)
				{
					case "option": //$NON-NLS-1$
					{
						filterOptions.add(new FilterOption(element));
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
	
	public String getName()
	{
		return name;
	}
	
	public Collection<FilterOption> getFilterOption()
	{
		return filterOptions;
	}
}
