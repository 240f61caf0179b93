package com.velrator.smc.tools.swcomponent.elcl.component.data.beans.categories;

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
	 * schema derived classes for this package.
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Categories }
	 * 
	 */
	public Categories createCategories() {
		// Each call returns a new, empty instance. JAXB reads this registry when a context is
		// built from the package name, which is how it finds the classes these methods return.
		return new Categories();
	}

	/**
	 * Create an instance of {@link Categories.Category }
	 * 
	 */
	public Categories.Category createCategoriesCategory() {
		// Category is a static nested class, so it is created without any enclosing Categories
		// instance.
		return new Categories.Category();
	}

}
