package com.velrator.smc.report.common;

/**
 * A line of text in a report section.
 */
public class StringText
{
	private String text;

	public StringText(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}
}
