/*
 * Read-only wrapper over one Categories.Category that passes its id and display text straight
 * through from the bean.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.categories;

import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.categories.Categories;

public class CategoryService
{
	private Categories.Category category;
	public CategoryService(Categories.Category category)
	{
		this.category = category;
	}
	public String getId()
	{
		return category.getId();
	}
	public String getDisplay()
	{
		return category.getDisplay();
	}
}
