/*
 * Wraps one option extension element whose items, default selections and supported-property
 * conditions are each parsed from child elements on first use and then cached. clone binds the
 * option to a property map: it keeps only the items whose conditions match, and the first matching
 * default becomes both the default and the current selection of the resulting OptionClone.
 * Selection state lives only on clones, which also write and read the option memento; the
 * definition reports no selection.
 */
package com.velrator.smc.internal.service.toolchain;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IItem;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.Property;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

public class Option implements IOption {
	private static final String attId = "id";
	private static final String attDisplay = "display";
	private static final String attDescription = "description";
	private static final String attSerializable = "serializable";
	private static final String eleSupportProperty = "supportedProperty";
	private static final String eleItem = "item";
	private static final String eleDefaultSelection = "defaultSelection";

	private IConfigurationElement element;
	private Collection<SupportProperty> supportProperties;
	/**
	 * Maps item key to item. A later item with the same key replaces an earlier one, and iteration
	 * order is not fixed.
	 */
	private Map<String, Item> items;
	private Map<String, DefaultSelection> defaultSelections;

	public Option(IConfigurationElement element) {
		this.element = element;
	}

	@Override
	public String getId() {
		return element.getAttribute(attId);
	}

	@Override
	public String getDisplay() {
		return element.getAttribute(attDisplay);
	}

	@Override
	public String getDescription() {
		return element.getAttribute(attDescription);
	}

	@Override
	public boolean getSerializable() {
		String serailizable = element.getAttribute(attSerializable);
		if(serailizable == null)
			return true;
		return Boolean.parseBoolean(serailizable);
	}
	
	/**
	 * The definition holds no selection state; selections exist only on OptionClone.
	 */
	@Override
	public String getDefaultSelection() {
		return null;
	}

	@Override
	public boolean containsItem(String valueKey) {
		parseItems();
		return items.containsKey(valueKey);
	}
	
	@Override 
	public String getSelection() {
		return null;	
	}
	
	@Override 
	public void setSelection(String itemKey) {
	}
	
	@Override
	public IItem getItem(String itemKey) {
		parseItems();
		return items.get(itemKey);
	}

	@Override
	public Collection<IItem> getItems() {
		parseItems();
		// Returns a read-only view over the cached map's values.
		return Collections.unmodifiableCollection(items.values());
	}

	@Override
	public boolean supportProperties(Map<String, Property> properties) {
		parseSupportProperties();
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
	public IOption clone(Map<String, Property> properties) {
		OptionClone optionClone = new OptionClone(this);
		// Items whose conditions fail are left out. Example: an item requiring os=linux is kept
		// for a map with a matching os property and dropped for a map without os.
		for (IItem value : getItems()) {
			if(value.supportProperties(properties)) {
				optionClone.addOptionValue(value.clone(properties));
			}
		}
		parseDefaultSelections();
		// The first matching default wins. Iteration follows declaration order.
		for (DefaultSelection defaultValue : defaultSelections.values()) {
			// If no default matches, the clone's default and selection both stay null.
			if (defaultValue.supportProperties(properties)) {
				optionClone.setDefaultSelection(defaultValue.getValueKey());
				// The chosen key is not checked against the filtered items, so the selection can
				// name an item the clone does not hold.
				optionClone.setSelection(defaultValue.getValueKey());
				break;
			}
		}
		return optionClone;
	}
	
	private void parseItems() {
		if (items != null) {
			return;
		}
		items = new HashMap<String, Item>();
		for (IConfigurationElement optionValueElement : element
				.getChildren(eleItem)) {
			Item value = new Item(optionValueElement);
			items.put(value.getKey(), value);
		}
	}

	private void parseDefaultSelections() {
		if (defaultSelections != null)
			return;
		defaultSelections = new LinkedHashMap<String, DefaultSelection>();
		for (IConfigurationElement defaultValueElement : element
				.getChildren(eleDefaultSelection)) {
			// With three defaults the keys are 0, 1 and 2, since the map's size grows by one with
			// each put.
			DefaultSelection value = new DefaultSelection(defaultValueElement);
			// Defaults are keyed by declaration position, so every default is kept in order.
			defaultSelections.put(String.valueOf(defaultSelections.size()), value);
		}
	}
	private void parseSupportProperties() {
		if (supportProperties != null)
			return;
		supportProperties = new LinkedList<SupportProperty>();
		for (IConfigurationElement subElement : element
				.getChildren(eleSupportProperty)) {
			SupportProperty property = new SupportProperty(subElement);
			supportProperties.add(property);
		}
	}
	@Override
	public Memento serialize() {
		return null;
	}

	@Override
	public void deserialize(Memento optionMemento) {
	}

	/**
	 * A per-property-map copy of an option. It holds the filtered items and the current and
	 * default selections, and forwards descriptive and matching calls to the definition.
	 */
	class OptionClone implements IOption {
		private IOption internalOption;
		private Map<String, IItem> items = new HashMap<String, IItem>();
		private String selection = null;
		private String defaultSelection = null;

		OptionClone(IOption option) {
			this.internalOption = option;
		}

		@Override
		public String getId() {
			return internalOption.getId();
		}

		@Override
		public String getDisplay() {
			return internalOption.getDisplay();
		}

		@Override
		public String getDescription() {
			return internalOption.getDescription();
		}
		@Override
		public boolean getSerializable() {
			return internalOption.getSerializable();
		}		
		@Override
		public boolean containsItem(String itemKey) {
			return items.containsKey(itemKey);
		}
		@Override 
		public IItem getItem(String itemKey) {
			return items.get(itemKey);
		}
		@Override
		public String getSelection() {
			return selection;
		}
		
		@Override
		public String getDefaultSelection() {
			return defaultSelection;
		}
		
		@Override
		public Collection<IItem> getItems() {
			return Collections.unmodifiableCollection(items.values());
		}
		@Override
		public void setSelection(String selection) {
			this.selection = selection;
		}
		
		@Override
		public boolean supportProperties(Map<String, Property> properties) {
			return internalOption.supportProperties(properties);
		}
		@Override
		public IOption clone(Map<String, Property> properties) {
			// Re-clones from the definition, so the result has fresh items and the default
			// selection rather than this clone's selection.
			return internalOption.clone(properties);
		}
		
		void setDefaultSelection(String defaultSelection) {
			this.defaultSelection = defaultSelection;
		}

		void addOptionValue(IItem item) {
			// Items are keyed by item key; an item with the same key replaces the earlier one.
			items.put(item.getKey(), item);
		}
		
		@Override
		public Memento serialize() {	
			Memento optionMemento = new Memento("option", getId());
			// The key string is the current selection, which may be null when no default matched.
			optionMemento.putString("key", getSelection());
			IItem item = this.getItem(getSelection());
			// The item child is written only when the selected key names an item this clone holds
			// and that item is serializable.
			if(item != null && item.getSerializable())
				optionMemento.putChild(item.serialize());
			return optionMemento;
		}
		@Override
		public void deserialize(Memento optionMemento) {
			// The selection is restored first because the item lookup below depends on it.
			selection = optionMemento.getString("key");
			IItem item = this.getItem(getSelection());
			if(item != null && item.getSerializable()) {
				// Looks up the child item memento whose key equals the selection, matching what
				// the item's serialize writes.
				Memento itemMemento = optionMemento.getChild("item", getSelection());
				// Without that child, the item keeps the value it already had.
				if(itemMemento != null)
					item.deserialize(itemMemento);
			}
		}
	}
}
