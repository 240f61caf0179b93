/*
 * Reference-counts the entries that share one raw parser. Each parser call increments the count
 * and reuses the raw parser, or creates it lazily, then hands it to
 * RegisterInformation.readRegister. Each release decrements the count, and at zero the raw parser
 * is dropped so the next parse builds a fresh one.
 */
package com.velrator.smc.internal.service.device.registerinformation.parser;

import com.velrator.smc.service.device.registerinformation.IRegisterInformationServiceEntry;
import com.velrator.smc.service.device.registerinformation.parser.IRegisterInformationParser;
import com.velrator.smc.service.device.registerinformation.parser.RegisterResource;

public class DefaultRegisterInformationParser implements IRegisterInformationParser {

	private int reference = 0;
	private RawRegisterInformationParser rawParser;

	@Override
	public void parser(IRegisterInformationServiceEntry entry, RegisterResource resource) {
		reference++;
		RawRegisterInformationParser parser = createRawParser(resource);

		if (parser == null)
			return;

		RegisterInformation.readRegister(entry, parser);
	}

	@Override
	public void release(IRegisterInformationServiceEntry entry) {
		reference--;
		// For example, two entries parse (count 2), one releases (count 1, parser kept), then the
		// other releases (count 0, parser cleared).
		if (reference == 0) {
			rawParser = null;
		}
	}

	private RawRegisterInformationParser createRawParser(RegisterResource reg) {
		if (rawParser != null)
			return rawParser;

		rawParser = new RawRegisterInformationParser();
		return rawParser;
	}
}
