/*
 * Defines a fixed set of attribute factories and builds a linked attribute set for one page. A
 * 14-entry enum factory supplies the selector that the other attributes derive from. The access,
 * memory, security and execute factories each create an attribute that reads that selector. The
 * factories are built once in a static block and shared by all instances.
 */
package com.velrator.smc.tools.mmu.attributes.rza.core;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttribute;
import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttributeFactory;
import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttributesProvider;

import java.util.ArrayList;
import java.util.List;

public class SmcMmuPageAttributesProviderRza implements
		ISmcMmuPageAttributesProvider {

	/**
	 * The list callers see. FACTORY_MEMORY is built but not added, so its attribute appears in
	 * createAttributes yet not here.
	 */
	private static final List<ISmcMmuPageAttributeFactory> FACTORIES;
	private static final ISmcMmuPageAttributeFactory FACTORY_ATTRIBUTES;
	private static final ISmcMmuPageAttributeFactory FACTORY_AP;
	private static final ISmcMmuPageAttributeFactory FACTORY_MEMORY;
	private static final ISmcMmuPageAttributeFactory FACTORY_NS;
	private static final ISmcMmuPageAttributeFactory FACTORY_XN;

	static {
		FACTORIES = new ArrayList<ISmcMmuPageAttributeFactory>();
		// Derived attributes index into this array by position, for example position 9 is
		// mmuReserved, so reordering or inserting entries changes every derived mapping. false
		// marks it as chosen, not calculated.
		FACTORY_ATTRIBUTES = new SmcMmuPageAttributeRzaEnumFactory(
				Messages.mmuAttributes, new String[] { Messages.mmuStronglyOrdered1,
						Messages.mmuStronglyOrdered2,
						Messages.mmuStronglyOrdered3,
						Messages.mmuDevice1,
						Messages.mmuDevice2,
						Messages.mmuNormal1,
						Messages.mmuNormal2,
						Messages.mmuNormal3,
						Messages.mmuNormal4, Messages.mmuReserved,
						Messages.mmuNormal5,
						Messages.mmuNormal6,
						Messages.mmuNormal7,
						Messages.mmuNormal8}, false);
		FACTORY_AP = new SmcMmuPageAttributeFactoryRzaAp(Messages.mmuAP, new String[] {
				Messages.mmuAccessInhibit, Messages.mmuReadWrite });

		FACTORY_MEMORY = new SmcMmuPageAttributeFactoryRzaMemory(Messages.mmuMemory);
		FACTORY_NS = new SmcMmuPageAttributeFactoryRzaNs(Messages.mmuNS);
		FACTORY_XN = new SmcMmuPageAttributeFactoryRzaXn(Messages.mmuXN);

		FACTORIES.add(FACTORY_ATTRIBUTES);
		FACTORIES.add(FACTORY_NS);
		FACTORIES.add(FACTORY_AP);
		FACTORIES.add(FACTORY_XN);

	}

	/**
	 * Returns the shared list itself, so a caller's changes affect every provider.
	 */
	public List<ISmcMmuPageAttributeFactory> getFactories() {
		return FACTORIES;
	}

	public List<ISmcMmuPageAttribute> createAttributes() {
		List<ISmcMmuPageAttribute> attributes = new ArrayList<ISmcMmuPageAttribute>();
		// The selector reads no other attribute, hence null. It starts at the first value,
		// mmuStronglyOrdered1.
		ISmcMmuPageAttribute selector = FACTORY_ATTRIBUTES.createAttribute(null);
		attributes.add(selector);
		
		// Each derived attribute holds this same selector, so changing its selected value changes
		// what they all return.
		attributes.add(FACTORY_NS.createAttribute(selector));
		attributes.add(FACTORY_AP.createAttribute(selector));
		attributes.add(FACTORY_XN.createAttribute(selector));
		attributes.add(FACTORY_MEMORY.createAttribute(selector));
		return attributes;
	}
}
