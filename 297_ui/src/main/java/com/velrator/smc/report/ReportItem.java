package com.velrator.smc.report;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the report selection tree: a page, or one of its report options, that the user can
 * select for the report. Items start unselected.
 */
public class ReportItem
{
	private String name;

	private Object data;

	private boolean selected = false;

	private ReportItem parent;

	private List<ReportItem> children = new ArrayList<ReportItem>();

	public ReportItem(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public Object getData()
	{
		return data;
	}

	public void setData(Object data)
	{
		this.data = data;
	}

	public boolean getSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public ReportItem getParent()
	{
		return parent;
	}

	public List<ReportItem> getChildren()
	{
		return children;
	}

	public void addChild(ReportItem child)
	{
		children.add(child);
		child.parent = this;
	}

	/**
	 * Returns the first child of the given name, or null.
	 */
	public ReportItem getChild(String name)
	{
		for (ReportItem child : children)
		{
			if (child.getName().equals(name))
				return child;
		}
		return null;
	}
}
