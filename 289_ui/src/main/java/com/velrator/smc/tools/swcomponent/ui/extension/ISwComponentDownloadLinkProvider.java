package com.velrator.smc.tools.swcomponent.ui.extension;

/**
 * Providers are created from the class attribute of each download extension contribution.
 */
public interface ISwComponentDownloadLinkProvider 
{
	/**
	 * 
	 * @param componentName component name
	 * @param version version
	 * @return should create
	 */
	public boolean downloadModule(String componentName,String version);
		
}
