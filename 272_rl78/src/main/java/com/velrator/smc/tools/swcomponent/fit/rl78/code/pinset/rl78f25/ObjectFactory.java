package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f25;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f25 package.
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
	 * schema derived classes for package:
	 * com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f25
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link PinSettingInformation }
	 * 
	 */
	public PinSettingInformation createPinSettingInformation() {
		// JAXB finds this factory through the XmlRegistry annotation. The returned object has all
		// fields null, and its item list is created only on the first getPinSettingItem call.
		return new PinSettingInformation();
	}

	/**
	 * Create an instance of {@link PinSettingInformation.Dependence }
	 * 
	 */
	public PinSettingInformation.Dependence createDependence() {
		// The returned Dependence has its required attribute unset until setDependence is called.
		return new PinSettingInformation.Dependence();
	}

	/**
	 * Create an instance of {@link PinSettingInformation.PinSettingItem }
	 * 
	 */
	public PinSettingInformation.PinSettingItem createPinSettingItem() {
		return new PinSettingInformation.PinSettingItem();
	}

}
