package com.velrator.smc.tools.swcomponent.faa.service;

/**
 * Implementations fetch the module at remotedir into FAAPathDirectory and report the outcome as a
 * boolean.
 */
public interface IDownLoadFAAModule {
	/**
	 * download an FAA module
	 * @param remotedir FAA module path for download
	 * @param FAAPathDirectory directory for download
	 */
	public boolean downloadModule(String remotedir,String FAAPathDirectory);
}
