package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g24;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in this package.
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
	 * schema derived classes for this package
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link PinSettingInformation }
	 * 
	 */
	public PinSettingInformation createPinSettingInformation() {
		// The new object has no Dependence and no item list; getPinSettingItem creates the list on
		// first call.
		return new PinSettingInformation();
	}

	/**
	 * create an instance of {@link PinSettingInformation.Dependence }
	 */
	public PinSettingInformation.Dependence createDependence() {
		// Every attribute of the new Dependence starts null, including the required one.
		return new PinSettingInformation.Dependence();
	}

	/**
	 * create an instance of {@link PinSettingInformation.PinSettingItem }
	 */
	public PinSettingInformation.PinSettingItem createPinSettingItem() {
		// Every attribute of the new item starts null, including the required Id and portPin,
		// until it is set or unmarshalled.
		return new PinSettingInformation.PinSettingItem();
	}

}
