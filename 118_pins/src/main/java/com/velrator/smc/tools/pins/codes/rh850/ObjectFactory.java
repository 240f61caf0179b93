package com.velrator.smc.tools.pins.codes.rh850;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.velrator.smc.tools.pins.codes.rh850 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.velrator.smc.tools.pins.codes.rh850
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link RH850PinSettingInformation }
	 * 
	 */
	public RH850PinSettingInformation createPinSettingInformation() {
		// JAXB scans this @XmlRegistry class for factory methods. Every object returned here
		// starts empty, and its item list is created only on first get.
		return new RH850PinSettingInformation();
	}

	/**
	 * Create an instance of {@link RH850PinSettingInformation.Dependence }
	 * 
	 */
	public RH850PinSettingInformation.Dependence createRH850F1KMPinSettingInformationDependence() {
		// Despite the F1KM in the method names, these return the same nested types used by the
		// rest of the package.
		return new RH850PinSettingInformation.Dependence();
	}

	/**
	 * Create an instance of {@link RH850PinSettingInformation.PinSettingItem }
	 * 
	 */
	public RH850PinSettingInformation.PinSettingItem createRH850F1KMPinSettingInformationPinSettingItem() {
		return new RH850PinSettingInformation.PinSettingItem();
	}
}
