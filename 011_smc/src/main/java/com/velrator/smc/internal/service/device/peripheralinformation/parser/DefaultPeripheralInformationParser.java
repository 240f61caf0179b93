/*
 * Reads a peripheral XML resource with JAXB into a RawPeripheralInformationParser, caches the
 * result, and copies its peripherals into each entry passed to parser. A reference count tracks
 * how many entries were parsed against the cached tree, and release drops the cache when the count
 * returns to zero. If the XML names a dependence, that resource is also parsed into the same
 * entry, so its peripherals join these.
 */
package com.velrator.smc.internal.service.device.peripheralinformation.parser;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.device.peripheralinformation.parser.IPeripheralInformationParser;
import com.velrator.smc.service.device.peripheralinformation.parser.PeripheralResource;
import com.sun.xml.bind.v2.ContextFactory;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class DefaultPeripheralInformationParser implements IPeripheralInformationParser {
	private int reference = 0;
	private RawPeripheralInformationParser rawParser;


	@Override
	public void parser(IPeripheralInformationServiceEntry entry, PeripheralResource resource) {
		// The count is raised before the null check, so a failed load still needs a matching
		// release to bring the count back to zero.
		reference ++;
		RawPeripheralInformationParser parser = getRawParser(resource);
		if(parser == null)
			return;

		PeripheralInformation.readPeripherals(entry, parser);
		parserDependence(entry, parser);
	}

	private void parserDependence(IPeripheralInformationServiceEntry entry, RawPeripheralInformationParser parser) {
		RawPeripheralInformationParser.Dependence dependence = parser.getDependence();
		if(dependence == null)
			return;
		String dependenceKey = dependence.getDependence();
		if(dependenceKey == null || dependenceKey.isEmpty())
			return;

		PeripheralResource denpendenceResource = PeripheralResource.getResource(dependenceKey);
		if(denpendenceResource == null)
			return;

		// Parses the named resource into the same entry, so a chain of dependences is followed one
		// resource at a time.
		denpendenceResource.parser(entry);
	}

	@Override
	public void release(IPeripheralInformationServiceEntry entry) {
		reference --;
		if(reference == 0){
			rawParser = null;
		}
	}

	private RawPeripheralInformationParser getRawParser(PeripheralResource resource) {
		if(rawParser != null) {
			return rawParser;
		}
		try {
			String className = "com.velrator.smc.internal.service.device.peripheralinformation.parser";
			// The context is built for this package with the plugin's class loader. On any
			// exception the error is logged, rawParser stays null and the next call tries again.
			JAXBContext jaxbContext = ContextFactory.createContext(className, SMCPlugin.class.getClassLoader(), null);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			rawParser = (RawPeripheralInformationParser) unmarshaller.unmarshal(resource.getInputStream());
			
		} catch (Exception e) {
			SMCPlugin.logException(e);
		}
		return rawParser;
	}

}
