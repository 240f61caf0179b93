/*
 * Fills an interrupt service entry from a resource's contributed data, and undoes that work
 * through release.
 */
package com.velrator.smc.service.device.interruptinformation.parser;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;

public interface IInterruptInformationParser {
	void parser(IInterruptInformationServiceEntry serviceEntry, InterruptResource resource);

	void release(IInterruptInformationServiceEntry serviceEntry);
}
