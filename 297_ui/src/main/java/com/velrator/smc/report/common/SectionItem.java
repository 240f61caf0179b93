package com.velrator.smc.report.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled section of the editor's project report. Texts, tables, images and sub sections are kept
 * in the one order they were added in, which is the order they are written in.
 */
public class SectionItem
{
	private String title;

	private List<Object> items = new ArrayList<Object>();

	private List<SectionItem> subSections = new ArrayList<SectionItem>();

	public SectionItem(String title)
	{
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}

	/**
	 * The items in the order they were added: StringText (or null), TableX, ImageItem and
	 * SectionItem.
	 */
	public List<Object> getItems()
	{
		return items;
	}

	public List<SectionItem> getSubSections()
	{
		return subSections;
	}

	public void addStringTextItem(StringText text)
	{
		items.add(text);
	}

	public void addTableItem(TableX table)
	{
		items.add(table);
	}

	public void addImageItem(ImageItem image)
	{
		items.add(image);
	}

	public void addSubSectionItem(SectionItem section)
	{
		items.add(section);
		subSections.add(section);
	}
}
