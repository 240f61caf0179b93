package com.velrator.smc.internal.service.device.peripheralinformation.parser;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB reads this registry when the context is created from this package name; the return types of
 * its methods are what map the XML classes.
 */
@XmlRegistry
public class ObjectFactory {
	
	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes of this package
	 * 
	 */
	public ObjectFactory() {
	}
	
	
	/**
	 * Create an instance of {@link RawPeripheralInformationParser }
	 * 
	 */
	public  RawPeripheralInformationParser createInterruptInformation() {
		return new  RawPeripheralInformationParser();
	}
	
	
	/**
	 * Create an instance of {@link RawPeripheralInformation}
	 * 
	 */
	public RawPeripheralInformation createPeripheralInformationChildren() {
		return new RawPeripheralInformation();
	}
	
	/**
	 * Create an instance of {@link RawPinReference}
	 * 
	 */
	public RawPinReference createPinReferenceChildren() {
		return new RawPinReference();
	}
	
	/**
	 * Create an instance of {@link RawIntReference}
	 * 
	 */
	
	public RawIntReference createIntReferenceChildren() {
		return new  RawIntReference();
	}
	
	/**
	 * Create an instance of {@link RawPeripheralInformationParser.Dependence}
	 * 
	 */
	public  RawPeripheralInformationParser.Dependence createInterruptInformationDependence() {
		return new  RawPeripheralInformationParser.Dependence ();
	}
	
	

}
