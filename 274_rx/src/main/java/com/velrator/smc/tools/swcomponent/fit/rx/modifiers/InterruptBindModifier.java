/*
 * Adds interrupt bindings to a configuration's properties and options, using an XML interrupt
 * model bundled with the plugin. injectModifications loads that model into the static
 * FitInterruptModel. It stops if the model has no module for the configuration's name. Otherwise,
 * for each property, it applies the nested-interrupt items and binding items keyed by the
 * configuration name and property id. A binding with both effective property ids and option ids
 * goes through addConditionalInterrupt, and any other binding goes through addNormalInterrupt.
 * Both look properties up with getProperty and merge interrupt names into comma-joined strings
 * without duplicates.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.modifiers;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IConfigurationModifier;
import com.velrator.smc.tools.swcomponent.fit.interrupt.FitInterruptBindingItem;
import com.velrator.smc.tools.swcomponent.fit.interrupt.FitInterruptModel;
import com.velrator.smc.tools.swcomponent.fit.interrupt.FitInterruptNestedIntItem;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property.InterruptBindingType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class InterruptBindModifier implements IConfigurationModifier {

	private static final String INTERRUPT_XML_FILE = "resources/xml/interruptdata.xml";


	@Override
	public void injectModifications(FitConfiguration configuration) {

		if (null == configuration || null == configuration.getConfigInfo())
		{
			return;
		}

		File file = new File(PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.fit.rx", INTERRUPT_XML_FILE));
		// The model is reloaded from this file on every call, before any lookup below, so the
		// module and item queries see its contents.
		FitInterruptModel.loadInterruptModel(file);

		// When the model has no module for this configuration name, there is nothing to bind and
		// every property is left unchanged.
		if (FitInterruptModel.getInterruptModule(configuration.getName()) == null)
		{
			return;
		}

		Collection<Property> propertyList = configuration.getConfigInfo().getPropertyList();

		for (Property property : propertyList)
		{

			Collection<FitInterruptNestedIntItem> nestedIntItemList = FitInterruptModel
					.getNestedIntItemList(configuration.getName(), property.getId());
			Collection<FitInterruptBindingItem> bindingItems = FitInterruptModel
					.getInterruptBindingList(configuration.getName(), property.getId());

			// A nested item may name a different property than the current one; nested items are
			// applied before this property's own bindings.
			if (!nestedIntItemList.isEmpty())
			{
				for (FitInterruptNestedIntItem nestIntItem : nestedIntItemList)
				{
					updateMultipleInterrupt(propertyList, nestIntItem);
				}
			}

			if (bindingItems.isEmpty()) {
				continue;
			}

			for (FitInterruptBindingItem binding : bindingItems)
			{
				Collection<String> effectivePropertyIdList = binding.getEffectiveproperty();

				 Collection<String> effectiveOptionIdList = binding.getEffectiveoption();

					// A binding is conditional only when both lists are non-empty; if either list
					// is empty, or both are, it becomes a plain binding on this property alone.
					if (!effectivePropertyIdList.isEmpty()
							&& !effectiveOptionIdList.isEmpty()) {

						addConditionalInterrupt(
									propertyList,
									property.getId(),
									binding.getInterruptBindingItemList(),
									binding.getEffectiveproperty(),
									binding.getEffectiveoption());

					} else {

						addNormalInterrupt(
									propertyList,
									property.getId(),
									binding.getInterruptBindingItemList());
					}
			}
		}
	}


	/**
	 * Sets the multiple-interrupt value on the property named by the nested item; a nested
	 * property id that matches no property is ignored.
	 */
	private void updateMultipleInterrupt(Collection<Property> propertyList,
			FitInterruptNestedIntItem nestIntItem)
	{

		String nestedPropertyId = nestIntItem.getNestedProperty();
		String nestedInterrupt = nestIntItem.getNestedInterruptItem();

		Property property = getProperty(propertyList, nestedPropertyId);

		if (property == null)
		{
			return;
		}

		property.setMultipleInterrupt(nestedInterrupt);
	}


	/**
	 * Linear search that returns the first property whose id equals propertyId, or null when none
	 * matches.
	 */
	private Property getProperty(Collection<Property> propertyList,
	String propertyId) {
		for (Property property : propertyList) {
			if (propertyId.equals(property.getId())) {
				return property;
			}
		}
		return null;
	}


	private void addNormalInterrupt(Collection<Property> propertyList,
			 String propertyId , Collection<String> interruptList)
	{

		Property property = getProperty(propertyList, propertyId);
		if (property == null)
		{
			return;
		}

		// The HashSet drops duplicates but keeps no order: existing A,B plus new B,C gives the
		// three names A, B and C in set order, joined into one comma-separated string.
		Collection<String> finalList = new HashSet<String>();
		finalList.addAll(property.getInterruptList());
		finalList.addAll(interruptList);

		property.setInterruptList(String.join(",", finalList));
	}

	private void addConditionalInterrupt(Collection<Property> propertyList,
			String propertyId, Collection<String> interruptList,
			Collection<String> effectPropertyIdList,
			Collection<String> effectOptionIdList)
	{

		Property property = getProperty(propertyList, propertyId);

		Collection<Property> effectPropertyList = new ArrayList<Property>();
		for (String id : effectPropertyIdList)
		{
			Property prop = getProperty(propertyList, id);
			if (prop == null)
				continue;

			effectPropertyList.add(prop);
		}

		// Effective ids that match no property were skipped above, so nothing changes if the
		// target property is missing or if none of the effective ids resolved.
		if (property == null || effectPropertyList.isEmpty())
		{
			return;
		}

		Collection<String> finalList = new HashSet<String>();
		finalList.addAll(property.getInterruptList());
		finalList.addAll(interruptList);

		property.setInterruptList(String.join(",", finalList));
		// The target property only carries the priority, while the matching options of the
		// effective properties below carry the interrupt itself.
		property.setInterruptBindType(InterruptBindingType.PRIORITY_ONLY);

		for (Property prop : effectPropertyList)
		{
			for (Option option : prop.getOptionList())
			{
				// Only options whose ids appear in the binding's effective option ids get the
				// interrupt names merged in.
				if (!effectOptionIdList.contains(option.getId())) {
					continue;
				}

				Collection<String> finalOptionList = new HashSet<String>();
				finalOptionList.addAll(option.getInterruptList());
				finalOptionList.addAll(interruptList);

				option.setInterruptList(String.join(",", finalOptionList));
			}
			 // This is set on every resolved effective property, even one where no option matched.
			 prop.setInterruptBindType(InterruptBindingType.INTERRUPT_ONLY);
		}

	}
}
