/*
 * Service that gives out the per-project IPlatformServiceEntry and looks up platforms and
 * categories by id. It also inspects a Memento to say whether it is supported and which platform
 * id it names. Categories come in two sets, ordinary and headless, and each set has its own
 * contains, get and list methods.
 */
package com.velrator.smc.service.platform;

import com.velrator.smc.service.ISMCService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;

import java.util.Collection;

public interface IPlatformService extends ISMCService {

	public IPlatformServiceEntry getServiceEntry(ISMCProject project);

	public boolean containsPlatform(String platformId);

	public IPlatform getPlatform(String platformId);

	public boolean containsCategory(String categoryId);

	public ICategory getCategory(String categoryId);
	
	public boolean containsHeadlessCategory(String categoryId);
	
	public ICategory getHeadlessCategory(String categoryId);
	
	public Collection<ICategory> getHealessCategorys();

	public Collection<ICategory> getCategorys();

	public Collection<IPlatform> getPlatforms();

	public boolean isSupport(Memento memento);

	public String getPlatformId(Memento memento);
	

}
