/*
 * Registry of no-argument factory methods that JAXB uses to build the root InterruptInformation
 * object and its nested Dependence, Interrupt and Function objects while unmarshalling this
 * package's XML.
 */
package com.velrator.smc.device.rx.internal.rx600.interrupt.parser;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
	
    public ObjectFactory() {
    }

    public RawInterruptInformationParser createInterruptInformation() {
        return new RawInterruptInformationParser();
    }

    public RawInterruptInformationParser.RawInterruptInformation createInterruptInformationInterrupt() {
        return new RawInterruptInformationParser.RawInterruptInformation();
    }

    public RawInterruptInformationParser.Dependence createInterruptInformationDependence() {
        return new RawInterruptInformationParser.Dependence();
    }

	/**
	 * Builds the function type used both for the root's top-level Function list and for each
	 * Interrupt's Function list.
	 */
	public RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction createInterruptInformationInterruptFunction() {
		return new RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction();
	}

}
