/*
 * Gives JAXB one factory method per bound parser class: the root record, dependence, interrupt and
 * function records. Each method returns a new empty object for the unmarshaller to fill from the
 * XML.
 */
package com.velrator.smc.device.riscvtokyo5.internal.interrupt.parser;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
	public RawInterruptInformationParser createInterruptInformation() {
		return new RawInterruptInformationParser();
	}

	public RawInterruptInformationParser.RawInterruptInformation createInterruptInformationInterrupt() {
		return new RawInterruptInformationParser.RawInterruptInformation();
	}

	public RawInterruptInformationParser.Dependence createInterruptInformationDependence() {
		return new RawInterruptInformationParser.Dependence();
	}
	
	public RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction createInterruptInformationInterruptFunction() {
		return new RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction();
	}
}
