package com.velrator.smc.service.device.pininformation.parser;

import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;

/**
 * Implementations fill an entry from a PinResource and later release that entry's data;
 * PinResource chooses which implementation runs.
 */
public interface IPinInformationParser {

  /**
   * parser pin resource to pin service 
   * @param entry
   * @param resource
   */
	public void parser(IPinInformationServiceEntry entry, PinResource resource);
	
	/**
	 *  release data for given entry
	 * @param entry
	 */
	public void release(IPinInformationServiceEntry entry);
}
