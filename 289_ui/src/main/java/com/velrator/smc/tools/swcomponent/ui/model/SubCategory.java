/*
 * Wraps an ICategory, passing its display and description through, using the display text as its
 * id and reporting the fixed parent id "all".
 */
package com.velrator.smc.tools.swcomponent.ui.model;

import com.velrator.smc.tools.swcomponent.component.ICategory;

public class SubCategory implements ICategory
{
	private ICategory iCategory;

	public SubCategory(ICategory category)
	{
		iCategory = category;
	}

	@Override
	public String getId()
	{
		return iCategory.getDisplay();
	}

	@Override
	public String getDisplay()
	{
		return iCategory.getDisplay();
	}

	@Override
	public String getDescription()
	{
		return iCategory.getDescription();
	}

	@Override
	public String getParentId()
	{
		return "all";
	}
}
