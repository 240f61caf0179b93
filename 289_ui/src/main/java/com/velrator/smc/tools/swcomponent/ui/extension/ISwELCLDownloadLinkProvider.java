package com.velrator.smc.tools.swcomponent.ui.extension;

/**
 * Providers are loaded from the elcldownload extension point, separately from the other download
 * providers.
 */
public interface ISwELCLDownloadLinkProvider 
{
	/**
	 * 
	 * @param componentName component name
	 * @param version version
	 * @return should create
	 */
	public boolean downloadModule(String componentName,String version);		
}
