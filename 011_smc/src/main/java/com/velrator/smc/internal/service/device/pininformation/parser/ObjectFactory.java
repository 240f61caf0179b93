/*
 * Factory that JAXB uses to create the raw pin XML classes when a context is built from this
 * package, as DefaultPinInformationParser does.
 */
package com.velrator.smc.internal.service.device.pininformation.parser;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * XmlRegistry Object Factory
 */

@XmlRegistry
public class ObjectFactory {

	/**
	 * Create RawPinInformationParser.
	 */
	public RawPinInformationParser createPinInformation() {
		// Root object for the PinInformation document element.
		return new RawPinInformationParser();
	}

	/**
	 * Create PinInformationPin.
	 */
	public RawPinInformationParser.RawPinInformation createPinInformationPin() {
		return new RawPinInformationParser.RawPinInformation();
	}

	/**
	 * Create PinInformationDependence.
	 */
	public RawPinInformationParser.Dependence createPinInformationDependence() {
		return new RawPinInformationParser.Dependence();
	}

	/**
	 * Create PinInformationPinFunction.
	 */
	public RawPinInformationParser.RawPinInformation.RawPinFunction createPinInformationPinFunction() {
		// Function entries nested inside each pin.
		return new RawPinInformationParser.RawPinInformation.RawPinFunction();
	}

}
