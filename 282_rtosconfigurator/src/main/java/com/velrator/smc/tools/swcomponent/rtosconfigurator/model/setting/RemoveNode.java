package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The "remove" block of a setting file: the paths, relative to the RTOS root, that are removed
 * from the downloaded RTOS.
 */
public class RemoveNode
{
	private Collection<String> paths = new LinkedList<String>();
	
	public RemoveNode(Element node)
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
