package com.velrator.smc.tools.swcomponent.fit.interrupt;

import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This class injects the properties and options with a "InterruptBinding" definition.
 *
 */
public class FitInterruptBindingModifier {
	/**
	 * Only static helpers; no instances are created.
	 */
	private FitInterruptBindingModifier() {
	}
	
	/**
	 * Marks each property of the configuration with an interrupt binding type. A null
	 * configuration or null config info leaves everything unchanged.
	 */
	public static void injectInterruptHandlerBinding(FitConfiguration configuration) {
		if (null == configuration || null == configuration.getConfigInfo()) {
			return;
		}
		Collection<Property> propertyList = configuration.getConfigInfo().getPropertyList();
		for (Property property : propertyList) {
			// Holds the property's own id once for each option that carries interrupts, so the
			// same id can repeat. An empty list means no option has interrupts.
			Collection<String> effectivePropertyIdList = new ArrayList<>();
			for(Option option : property.getOptionList()) {
				if (option.getInterruptList().isEmpty() == false) {
					effectivePropertyIdList.add(property.getId());
				}
			}
			// Properties with interrupts of their own and none on their options take the normal
			// path. All others, including ones with no interrupts at all, take the conditional
			// path.
			if(property.getInterruptList().isEmpty() == false && effectivePropertyIdList.isEmpty() == true){
				addNormalHandlerInterrupt(propertyList, property.getId());
			} else {
				addConditionalHandlerInterrupt(propertyList, property.getId(), effectivePropertyIdList);
			}
		}
	}
	
	/**
	 * Handle a interrupt binding property with a normal handler; only the property lookup is done.
	 * @param propertyList
	 * 		Collects properties that match the configuration component and configuration function.
	 * @param propertyId
	 * 		The single property under processing.
	 */
	private static void addNormalHandlerInterrupt(Collection<Property> propertyList, String propertyId) {
		Property property = getProperty(propertyList, propertyId);
		if(null == property) {
			return;
		}
	}
	
	/**
	 * Add conditional multiple handlers for interrupt binding property.
	 * @param propertyList
	 * 		Collects properties that match the configuration component and configuration function.
	 * @param propertyId
	 * 		The interrupt binding property id.
	 * @param effectPropertyIdList
	 * 		The property list which are effected by property(propertyId).
	 */
	private static void addConditionalHandlerInterrupt(Collection<Property> propertyList, String propertyId, Collection<String> effectPropertyIdList) {
		Property property = getProperty(propertyList, propertyId);
		Collection<Property> effectPropertyList = new ArrayList<>();
		for (String id : effectPropertyIdList) {
			Property prop = getProperty(propertyList, id);
			if (null != prop) {
				effectPropertyList.add(prop);
			}
		}
		// Nothing is marked unless the property and at least one listed id are found, so an empty
		// id list changes nothing.
		if (null == property || effectPropertyList.isEmpty()) {
			return;
		}
		/*
		 * add condition for interrupt handler to property.
		 */
		property.setInterruptBindType(Property.InterruptBindingType.PRIORITY_ONLY);
		for (Property prop : effectPropertyList) {
			prop.setInterruptBindType(Property.InterruptBindingType.INTERRUPT_ONLY);
		}
	}
	
	/**
	 * Get a property accoroding to the given property id.
	 * @param propertyList
	 * 		Collects properties that match the configuration component and configuration function.
	 * @param propertyId
	 * 		The interrupt binding property id.
	 * @return property
	 * 		The property instance.
	 */
	private static Property getProperty(Collection<Property> propertyList, String propertyId) {
		// Linear scan where the first property with a matching id wins. A null propertyId throws.
		for (Property property : propertyList) {
			if (propertyId.equals(property.getId())) {
				return property;
			}
		}
		return null;
	}
}
