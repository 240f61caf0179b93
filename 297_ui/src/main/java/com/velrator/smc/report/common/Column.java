package com.velrator.smc.report.common;

/**
 * A table column, named by its header text.
 */
public class Column
{
	private String name;

	public Column(String name)
	{
		this.name = name;
	}

	/**
	 * The share of the table width (e.g. 0.15, or -1 for none) is not needed: the written table
	 * sizes its columns to their texts.
	 */
	public Column(String name, double width)
	{
		this(name);
	}

	public String getName()
	{
		return name;
	}
}
