package com.velrator.smc.devassist.store.parser;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the generated package.
 * <p>
 * 
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * JAXB registry for this package; each factory method returns a new instance with all fields
	 * null.
	 */
	public ObjectFactory() {
	}

	/**
	 * Create a new ComponentApi instance.
	 * 
	 * @return the component api
	 */
	public ComponentApi createComponentApi() {
		// Root element componentApi.
		return new ComponentApi();
	}

	/**
	 * Create a new ComponentApi.Function instance.
	 * 
	 * @return the function
	 */
	public ComponentApi.Function createComponentApiFunction() {
		return new ComponentApi.Function();
	}

	/**
	 * Create a new ComponentApi.Function.TemplateContent instance.
	 * 
	 * @return the template
	 */
	public ComponentApi.Function.TemplateContent createComponentApiFunctionTemplate() {
		// One entry of the template list inside a function.
		return new ComponentApi.Function.TemplateContent();
	}
}
