package com.velrator.smc.report.common;

/**
 * The text of one table cell.
 */
public class CellData
{
	private String data;

	/**
	 * An empty cell.
	 */
	public CellData()
	{
		this(""); //$NON-NLS-1$
	}

	public CellData(String data)
	{
		this.data = data;
	}

	public String getData()
	{
		return data;
	}
}
