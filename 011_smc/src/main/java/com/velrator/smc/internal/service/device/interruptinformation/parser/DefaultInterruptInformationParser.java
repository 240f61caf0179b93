package com.velrator.smc.internal.service.device.interruptinformation.parser;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.interruptinformation.parser.IInterruptInformationParser;
import com.velrator.smc.service.device.interruptinformation.parser.InterruptResource;

/**
 * Used when an interruptInformation element names no parser. Like DefaultRegisterInformationParser
 * it has no raw format of its own, so it registers nothing; the device plug-ins bring their own
 * parsers for their interrupt files.
 */
public class DefaultInterruptInformationParser implements IInterruptInformationParser {

	@Override
	public void parser(IInterruptInformationServiceEntry serviceEntry, InterruptResource resource) {
		// nothing to read
	}

	@Override
	public void release(IInterruptInformationServiceEntry serviceEntry) {
		// nothing to release
	}
}
