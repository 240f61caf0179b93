/*
 * Wraps each category of a Categories bean in a CategoryService, built once in the constructor in
 * the bean's list order. getCategoryServices returns that same live list.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.categories;

import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.categories.Categories;

import java.util.ArrayList;
import java.util.List;

public class CategoriesService
{
	private List<CategoryService> categoryServices;
	public CategoriesService(Categories categories)
	{
		categoryServices = new ArrayList<CategoryService>();
		for(Categories.Category category:categories.getCategory())
		{
			categoryServices.add(new CategoryService(category));
		}
	}
	public List<CategoryService> getCategoryServices()
	{
		return categoryServices;
	}
}
