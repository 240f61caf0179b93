/*
 * Supplies attribute factories and builds a list of new attributes.
 */
package com.velrator.smc.tools.mmu.attributes;

import java.util.List;

public interface ISmcMmuPageAttributesProvider {
	List<ISmcMmuPageAttributeFactory> getFactories();

	List<ISmcMmuPageAttribute> createAttributes();
}
