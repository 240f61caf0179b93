/*
 * Picks the pin set analyzer and the pin set value provider that declare support for a given
 * project, returning the first match found in the extension registry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.parser.pinset;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetProvider;

import java.util.Map;

public class PinSetService {

	/**
	 * Throws so that no instance can be made, even through reflection.
	 */
	private PinSetService() {
		throw new IllegalAccessError("PinSetService class");//$NON-NLS-1$
	}

	public static AbstractPinsetAnalyzer getPinsetAnalyzer(ISMCProject project) {
		// The registry is parsed again on every call, so analyzers cached by earlier calls are not
		// reused. The first supporting entry in HashMap order wins, and null means that none
		// matched.
		Map<String, PinSetAnalyzerparser> analyzers = PinSetAnalyzerparser
				.parseExtensionPoint();

		for (PinSetAnalyzerparser analyzerParser : analyzers.values()) {
			if (analyzerParser.isSupport(project)) {
				return analyzerParser.getAnalyzer();
			}
		}

		return null;
	}

	public static IPinSetProvider getPinsetValueProvider(ISMCProject project) {
		Map<String, PinSetProviderParser> providers = PinSetProviderParser
				.parseExtensionPoint();

		for (PinSetProviderParser source : providers.values()) {
			if (source.isSupport(project)) {
				return source.getProvider();
			}
		}

		return null;
	}
}
