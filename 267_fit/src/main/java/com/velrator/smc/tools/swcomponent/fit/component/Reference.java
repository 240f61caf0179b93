/*
 * Holds one FIT component reference: a component id built from the first package's name and
 * version, a category id that the OrganizationExtend classes may overwrite, and an optional parent
 * category.
 */
package com.velrator.smc.tools.swcomponent.fit.component;

import com.velrator.smc.tools.swcomponent.component.ICategory;
import com.velrator.smc.tools.swcomponent.component.IReference;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;

public class Reference implements IReference {
	
	private ICategory parentCategory;
	private String categoryId;
	private String componentId;
	private RefInfo componentInfo;
	
	public Reference(RefInfo packInfo, String categoryId){
		componentInfo = packInfo;
		this.categoryId = categoryId;
		// Name and version are joined with no separator, e.g. name "mod" and version "1.00" give
		// "mod1.00"; an empty package list makes get(0) throw.
		this.componentId = componentInfo.packages.get(0).name + componentInfo.packages.get(0).version;
	}

	@Override
	public String getComponentId() {
		return componentId;
	}

	@Override
	public String getCategoryId() {
		return categoryId;
	}

	public ICategory getCategory() {
		return parentCategory;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategory(ICategory parentCategory) {
		this.parentCategory = parentCategory;
	}
}
