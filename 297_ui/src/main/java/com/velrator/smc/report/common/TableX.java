package com.velrator.smc.report.common;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * A table of a report section: its columns, its rows keyed by row number, and its name.
 */
public class TableX
{
	private List<Column> columns;

	private Map<Integer, List<CellData>> rows;

	private String name;

	public TableX(List<Column> columns, Map<Integer, List<CellData>> rows, String name)
	{
		this.columns = columns;
		this.rows = rows;
		this.name = name;
	}

	/**
	 * The English and Japanese message files that the texts were taken from are not needed to
	 * write the table: the texts are written as given.
	 */
	public TableX(List<Column> columns, Map<Integer, List<CellData>> rows, String name, URL messages, URL messagesJa)
	{
		this(columns, rows, name);
	}

	public List<Column> getColumns()
	{
		return columns;
	}

	public Map<Integer, List<CellData>> getRows()
	{
		return rows;
	}

	public String getName()
	{
		return name;
	}
}
