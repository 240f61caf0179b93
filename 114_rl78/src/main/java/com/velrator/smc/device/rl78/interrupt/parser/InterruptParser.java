package com.velrator.smc.device.rl78.interrupt.parser;

import com.velrator.smc.device.rl78.internal.interrupt.InterruptInformation;
import com.velrator.smc.device.rl78.internal.interrupt.parser.RawInterruptInformationParser;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.interruptinformation.parser.IInterruptInformationParser;
import com.velrator.smc.service.device.interruptinformation.parser.InterruptResource;
import com.velrator.smc.tools.interrupt.rl78.InterruptUtility;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;

/**
 * The parser of the RL78 devices' interrupt information: it registers each vector of the
 * device's file with the functions that request it.
 */
public class InterruptParser implements IInterruptInformationParser {

	/**
	 * Counts parser() calls not yet matched by release(); the file read is dropped when it returns
	 * to zero.
	 */
	private int reference = 0;
	private RawInterruptInformationParser rawParser;

	@Override
	public void parser(IInterruptInformationServiceEntry informationService, InterruptResource info) {
		reference++;
		RawInterruptInformationParser parser = getRawParser(info);
		if (parser != null) {
			InterruptInformation.readInterrupts(informationService, parser);
		}
	}

	@Override
	public void release(IInterruptInformationServiceEntry informationService) {
		reference--;
		if (reference == 0) {
			rawParser = null;
		}
	}

	/**
	 * The file is read once and kept while a reference lasts. On failure the error is logged and
	 * null returned, so the next call tries again.
	 */
	private RawInterruptInformationParser getRawParser(InterruptResource info) {
		if (rawParser != null) {
			return rawParser;
		}
		try (InputStream stream = info.getInputStream()) {
			JAXBContext jaxbContext = ContextFactory.createContext(new Class[] { RawInterruptInformationParser.class }, null);
			rawParser = (RawInterruptInformationParser) jaxbContext.createUnmarshaller().unmarshal(stream);
			return rawParser;
		} catch (Exception e) {
			InterruptUtility.logException(e);
		}
		return null;
	}
}
