/*
 * Fills a peripheral service entry from a resource's contributed data, and undoes that work
 * through release.
 */
package com.velrator.smc.service.device.peripheralinformation.parser;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;

public interface IPeripheralInformationParser {
	void parser(IPeripheralInformationServiceEntry serviceEntry, PeripheralResource peripheralResource);

	void release(IPeripheralInformationServiceEntry serviceEntry);
}
