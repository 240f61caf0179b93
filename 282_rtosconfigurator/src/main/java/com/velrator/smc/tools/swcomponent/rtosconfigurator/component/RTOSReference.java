/*
 * Links a component id to a category id. The parent category object is set separately through
 * setCategory, and getCategory returns null until then.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.component;

import com.velrator.smc.tools.swcomponent.component.ICategory;
import com.velrator.smc.tools.swcomponent.component.IReference;

public class RTOSReference implements IReference
{
	private String categoryId;
	private String componentId;
	private ICategory parentCategory;
	
	/**
	 * Takes the component id first, then the category id.
	 */
	public RTOSReference(String componentId, String categoryId)
	{
		this.categoryId = categoryId;
		this.componentId = componentId;
	}
	
	public String getComponentId()
	{
		return componentId;
	}
	
	public String getCategoryId()
	{
		return categoryId;
	}
	
	public ICategory getCategory()	
	{
		return parentCategory;
	}

	public void setCategoryId(String categoryId)
	{
		this.categoryId = categoryId;		
	}

	public void setCategory(ICategory parentCategory)
	{
		this.parentCategory = parentCategory;		
	}
}
