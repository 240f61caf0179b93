/*
 * Describes a category in a tree. Each category has an optional parent, child categories and
 * platforms, and some overloads take an includeSub flag.
 */
package com.velrator.smc.service.platform;

import java.util.Collection;

public interface ICategory {
	
	public String getId();
	
	public String getName();
	
	public String getDisplay();
	
	public String getDescription();	
	
	public boolean contaionsPlatform(String platformId);

	public boolean contaionsPlatform(String platformId, boolean includeSub);

	public Collection<? extends IPlatform> getPlatforms();

	public Collection<? extends IPlatform> getPlatforms(boolean includeSub);

	public boolean contaionsCategory(String categoryId);
	
	public Collection<? extends ICategory> getCategorys();
	
	public boolean hasParent();
	
	public ICategory getParent();
}
