package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The "paths" block of an application: the project paths that are no longer excluded from the
 * build when the application is set up.
 */
public class BuildPaths
{
	private Collection<String> paths = new LinkedList<String>();
	
	public BuildPaths(Element node)
	{
		NodeList nodeList = node.getChildNodes();
		for(int i = 0 ; i < nodeList.getLength() ; i ++)
		{
			Node child = nodeList.item(i);
			if(child.getNodeType() == Node.ELEMENT_NODE && "path".equals(((Element)child).getTagName())) //$NON-NLS-1$
			{
				paths.add(child.getTextContent());
			}
		}
	}
	
	public Collection<String> getPaths()
	{
		return paths;
	}
}
