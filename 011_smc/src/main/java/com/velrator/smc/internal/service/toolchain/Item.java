/*
 * Wraps one item extension element, reading key, value, display and description from its
 * attributes and parsing supported-property conditions once, on demand. The definition itself
 * neither stores a value nor serializes. clone creates an OptionValueClone that copies the
 * definition's value and can then change it and save or restore it through a memento.
 */
package com.velrator.smc.internal.service.toolchain;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IItem;
import com.velrator.smc.service.toolchain.Property;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

public class Item implements IItem {
	private static final String ATT_KEY = "key";
	private static final String ATT_VALUE = "value";
	private static final String ATT_DISPLAY = "display";
	private static final String ATT_DESCRIPTION = "description";
	private static final String ATT_SERIALIZABLE = "serializable";
	private static final String ELE_SUPPORT_PROPERTY = "supportedProperty";

	private IConfigurationElement element;
	private Collection<SupportProperty> supportProperties;

	public Item(IConfigurationElement element) {
		this.element = element;
	}

	@Override
	public String getKey() {
		return element.getAttribute(ATT_KEY);
	}

	@Override
	public String getValue() {
		return element.getAttribute(ATT_VALUE);
	}

	@Override
	public void setValue(String value) {
	}

	@Override
	public String getDisplay() {
		return element.getAttribute(ATT_DISPLAY);
	}

	@Override
	public String getDescription() {
		return element.getAttribute(ATT_DESCRIPTION);
	}

	@Override
	public boolean getSerializable() {
		String serailizable = element.getAttribute(ATT_SERIALIZABLE);
		// A missing attribute means serializable. Otherwise only true, in any letter case, counts,
		// so serializable="yes" yields false.
		if(serailizable == null)
			return true;
		return Boolean.parseBoolean(serailizable);
	}
	
	@Override
	public boolean supportProperties(Map<String, Property> properties) {
		parseSupportProperties();
		// Every condition must name a property that is present in the map with a matching value;
		// with no conditions the result is true.
		for(SupportProperty supportProperty : supportProperties) {
			if(!properties.containsKey(supportProperty.getProperty()))
				return false;
			Property property = properties.get(supportProperty.getProperty());
			if(!property.match(supportProperty.getValue()))
				return false;
		}
		return true;
	}
	@Override
	public IItem clone(Map<String, Property> properties) {
		// The property map is not used; the clone starts with the definition's value attribute.
		OptionValueClone optionValueClone = new OptionValueClone(this);
		optionValueClone.setValue(getValue());
		return optionValueClone;
	}
	
	private void parseSupportProperties() {
		if (supportProperties != null)
			return;
		supportProperties = new LinkedList<SupportProperty>();
		for (IConfigurationElement subElement : element
				.getChildren(ELE_SUPPORT_PROPERTY)) {
			SupportProperty property = new SupportProperty(subElement);
			supportProperties.add(property);
		}
	}

	
	@Override
	public Memento serialize() {
		return null;
	}

	@Override
	public void deserialize(Memento memento) {
	}
	
	/**
	 * Holds per-clone item state. The value is kept here, while key, display, description,
	 * serializability and conditions are read from the wrapped definition.
	 */
	class OptionValueClone implements IItem {
		private IItem internalValue;
		private String value;
		OptionValueClone(IItem value) {
			internalValue = value;
		}
		@Override
		public String getKey() {
			return internalValue.getKey();
		}
		@Override
		public String getValue() {
			return value;
		}
		@Override
		public void setValue(String value) {
			this.value = value;
		}
		@Override
		public String getDisplay() {
			return internalValue.getDisplay();
		}
		@Override
		public String getDescription() {
			return internalValue.getDescription();
		}		
		@Override
		public boolean getSerializable() {
			return internalValue.getSerializable();
		}
		@Override
		public boolean supportProperties(Map<String, Property> properties) {
			return internalValue.supportProperties(properties);
		}
		@Override
		public IItem clone(Map<String, Property> properties) {
			// Clones the wrapped definition again, so the new clone starts from the definition's
			// value rather than this clone's value.
			return internalValue.clone(properties);
		}
		@Override
		public Memento serialize() {	
			// Saves an item memento keyed by the item key, with the current value stored under
			// value. OptionClone.deserialize looks the memento up by this same type and key.
			Memento optionMemento = new Memento("item", getKey());
			optionMemento.putString("value", getValue());
			return optionMemento;
		}
		@Override
		public void deserialize(Memento optionMemento) {
			// Replaces the held value with the one stored under value.
			this.value = optionMemento.getString("value");
		}
		
	}
	
}
