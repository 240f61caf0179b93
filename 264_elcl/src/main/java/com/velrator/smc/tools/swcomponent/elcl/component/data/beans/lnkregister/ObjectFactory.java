package com.velrator.smc.tools.swcomponent.elcl.component.data.beans.lnkregister;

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
	 * Create an instance of {@link OptionRegisterValue }
	 * 
	 */
	public OptionRegisterValue createOptionRegisterValue() {
		// OptionRegisterValue is the only class here with a root element, so it is the type that
		// unmarshalling such a document yields.
		return new OptionRegisterValue();
	}

	/**
	 * Create an instance of {@link OptionRegisterValue.IndexLNKRegister }
	 * 
	 */
	public OptionRegisterValue.IndexLNKRegister createOptionRegisterValueIndexLNKRegister() {
		return new OptionRegisterValue.IndexLNKRegister();
	}

	/**
	 * Create an instance of {@link OptionRegisterValue.IndexLNKRegister.IndexCell }
	 * 
	 */
	public OptionRegisterValue.IndexLNKRegister.IndexCell createOptionRegisterValueIndexLNKRegisterIndexCell() {
		return new OptionRegisterValue.IndexLNKRegister.IndexCell();
	}

	/**
	 * Create an instance of
	 * {@link OptionRegisterValue.IndexLNKRegister.IndexCell.Relate }
	 * 
	 */
	public OptionRegisterValue.IndexLNKRegister.IndexCell.Relate createOptionRegisterValueIndexLNKRegisterIndexCellRelate() {
		// Each create method returns a new, empty instance. Any lists inside are created on first
		// access, not here.
		return new OptionRegisterValue.IndexLNKRegister.IndexCell.Relate();
	}

}
