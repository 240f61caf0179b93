package com.velrator.smc.tools.swcomponent.codegenerator.rx140.pinsetinformation;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in this package.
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
	 * schema derived classes for this package.
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link PinSettingInformation }
	 * 
	 */
	public PinSettingInformation createPinSettingInformation() {
		// The new instance has no Dependence and a null MPCItem list. The list is created on the
		// first getMPCItem call.
		return new PinSettingInformation();
	}

	/**
	 * Create an instance of {@link PinSettingInformation.Dependence }
	 * 
	 */
	public PinSettingInformation.Dependence createPinSettingInformationDependence() {
		return new PinSettingInformation.Dependence();
	}

	/**
	 * Create an instance of {@link PinSettingInformation.MPCItem }
	 * 
	 */
	public PinSettingInformation.MPCItem createPinSettingInformationMPCItem() {
		// Every attribute of a new item starts null, the same as an attribute absent from the XML.
		return new PinSettingInformation.MPCItem();
	}

}
