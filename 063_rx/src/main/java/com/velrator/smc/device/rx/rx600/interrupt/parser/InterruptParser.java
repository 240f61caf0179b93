/*
 * Loads an interrupt XML resource into a RawInterruptInformationParser tree and fills a service
 * entry from it through InterruptInformation.readInterrupts. It then parses the resource named by
 * the tree's Dependence attribute into the same entry. The tree is cached after the first
 * successful load. A count raised by each parser call and lowered by each release decides when
 * that cache is dropped.
 */
package com.velrator.smc.device.rx.rx600.interrupt.parser;

import com.velrator.smc.device.rx.internal.rx600.interrupt.InterruptInformation;
import com.velrator.smc.device.rx.internal.rx600.interrupt.parser.RawInterruptInformationParser;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.interruptinformation.parser.IInterruptInformationParser;
import com.velrator.smc.service.device.interruptinformation.parser.InterruptResource;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class InterruptParser implements IInterruptInformationParser {

	/**
	 * Parser calls not yet matched by release, counting calls whose load failed.
	 */
	private int reference = 0;
	private RawInterruptInformationParser rawParser;

	public void parser(final IInterruptInformationServiceEntry serviceEntry,
			final InterruptResource resource) {
		reference++;

		final RawInterruptInformationParser parser = getRawParser(resource);
		if (parser == null) {
			return;
		}
		InterruptInformation.readInterrupts(serviceEntry, parser);
		// Runs after this resource's own interrupts are read, so the dependence resource is read
		// into the entry second.
		parserDependence(serviceEntry, parser);
	}

	private void parserDependence(
			final IInterruptInformationServiceEntry serviceEntry,
			final RawInterruptInformationParser parser) {
		final com.velrator.smc.device.rx.internal.rx600.interrupt.parser.RawInterruptInformationParser.Dependence dependence = parser
				.getDependence();
		if (dependence == null) {
			return;
		}
		final String dependenceKey = dependence.getDependence();
		if (dependenceKey == null || dependenceKey.isEmpty()) {
			return;
		}
		final InterruptResource denpendenceResource = InterruptResource
				.getResource(dependenceKey);
		if (denpendenceResource == null) {
			return;
		}
		denpendenceResource.parser(serviceEntry);
	}

	public void release(IInterruptInformationServiceEntry serviceEntry) {
		reference--;
		// With no cached tree there is no Dependence attribute to read, so the dependence resource
		// is not released.
		if (rawParser == null) {
			return;
		}
		releaseDependence(serviceEntry, rawParser);
		// Only the release that brings the count to zero clears the cache, so the next parser call
		// reloads the resource.
		if (reference == 0) {
			rawParser = null;
		}
	}

	private void releaseDependence(
			final IInterruptInformationServiceEntry serviceEntry,
			final RawInterruptInformationParser parser) {
		final com.velrator.smc.device.rx.internal.rx600.interrupt.parser.RawInterruptInformationParser.Dependence dependence = parser
				.getDependence();
		if (dependence == null) {
			return;
		}
		final String dependenceKey = dependence.getDependence();
		if (dependenceKey == null || dependenceKey.isEmpty()) {
			return;
		}
		final InterruptResource denpendenceResource = InterruptResource
				.getResource(dependenceKey);
		if (denpendenceResource == null) {
			return;
		}
		denpendenceResource.release(serviceEntry);
	}

	/**
	 * The resource argument is used only while nothing is cached; later calls return the first
	 * tree whatever resource they pass.
	 */
	private RawInterruptInformationParser getRawParser(
			final InterruptResource resource) {
		// check cache first
		if (rawParser != null) {
			return rawParser;
		}

		// The context is built from the package name with this class's loader, so JAXB finds
		// ObjectFactory there and binds the classes it creates.
		try {
			// update cache
			final JAXBContext jaxbContext = ContextFactory
					.createContext(
							"com.velrator.smc.device.rx.internal.rx600.interrupt.parser",
							this.getClass().getClassLoader(), null);

			final Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			try (final InputStream input = resource.getInputStream()) {
				rawParser = (RawInterruptInformationParser) unmarshaller
						.unmarshal(input);
			}
			return rawParser;
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
