package com.velrator.smc.tools.pins.codes.rcar;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.velrator.smc.tools.pins.codes.rcar
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory
{

	/**
	 * JAXB registry. Each method returns a new default instance of PFCInformation or one of its
	 * nested types for binding PFC XML.
	 */
	public PFCInformation createPFCInformation()
	{
		return new PFCInformation();
	}

	/**
	 * Create a new Dependence object.
	 *
	 * @return the new created Dependence object
	 */
	public PFCInformation.Dependence createPFCInformationDependence()
	{
		return new PFCInformation.Dependence();
	}

	public PFCInformation.PFCItem createPFCItem()
	{
		return new PFCInformation.PFCItem();
	}

	public PFCInformation.PFCInitial createPFCInitial()
	{
		return new PFCInformation.PFCInitial();
	}

}
