package com.velrator.smc.tools.swcomponent.ui.extension;

/**
 * Providers are loaded from the genericdownload extension point by
 * ReadComponentDownloadRegistryService.
 */
public interface ISwGenericDownloadLinkProvider{

	/**
	 * 
	 * @param moduleName module name
	 * @param version version
	 * @return should create
	 */
	public boolean downloadModule(String moduleName,String version);
}
