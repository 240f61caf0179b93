package com.velrator.smc.report;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the report tree: a text and the child elements in the order they were added.
 */
public abstract class AbstractElement
{
	private String data;

	private List<AbstractElement> children = new ArrayList<AbstractElement>();

	public String getData()
	{
		return data;
	}

	/**
	 * The text is written as it is, so it may hold HTML markup such as "&lt;br&gt;".
	 */
	public void setData(String data)
	{
		this.data = data;
	}

	public List<AbstractElement> getChildren()
	{
		return children;
	}

	public void addChild(AbstractElement child)
	{
		children.add(child);
	}

	public void addChildren(List<AbstractElement> elements)
	{
		children.addAll(elements);
	}
}
