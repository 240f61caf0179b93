package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.setting.AsynConfigurationSettingChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.setting.SynConfigurationSettingChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IOptionIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IOptionRelocateTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IOptionRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IItemDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IItemFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IItemFullSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IItemSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOptionDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOptionFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOptionFullSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOptionSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.OptionItemMatchTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.OptionItemMismatchTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.utility.IOrderedMap;
import com.velrator.smc.tools.swcomponent.codegenerator.utility.OrderedMap;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Implements option.
 * 
 */
public class Option implements IOption {
	/**
	 * Identifier of option.
	 */
	private String id;
	/**
	 * Identifier of function who owns this option.
	 */
	private String functionId;
	/**
	 * Name of option.
	 */
	private String name;
	/**
	 * Selected item's identifier.
	 */
	private String selection;
	/**
	 * Default selected item's identifier.
	 */
	private String defaultSelection;	
	/**
	 * Enabled status of this option. Default is false. "Enabled" means selected item
	 * take effective.
	 */
	private boolean enabled;
	/**
	 * Masked of this option. Default is false.
	 */
	private boolean masked = false;
	/**
	 * Configuration option source this option is attached to.
	 */
	private IConfigurationOptionSource source;
	/**
	 * If this option link to an allocatable, then peers is the allocatable's peers.
	 */
	private AllocatableOptionSource peers;
	/**
	 * If this option link to an allocatable, then allocatable is the allocatable's reference.
	 */
	private Allocatable allocatable;
	/**
	 * If true, means now in notifyEnableChanged code.
	 */
	private boolean inNotifyEnableChanged;
	/**
	 * If true, means now in notifySelectionChanged code.
	 */
	private boolean inNotifySelectionChanged;
	/**
	 * Condition determine whether this option is effective.
	 */
	private ICondition condition;
	/**
	 * Issue checker is recommended value or constraint of this option.
	 */
	private IOptionIssueChecker issueChecker;
	/**
	 * Keys are item identifiers, values are item.
	 */
	private IOrderedMap<String, Item> values = new OrderedMap<String, Item>();
	/**
	 * Listeners of enable.
	 */
	private Set<IOptionEnableListener> enableListeners;
	/**
	 * Listeners of selection.
	 */
	private Set<IOptionSelectionListener> selectionListeners;
	/**
	 * Registered adapters.
	 */
	private Map<Class, Object> adapters;
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#getId().
	 */	
	@Override
	public String getId() {
		// Returns the identifier as set, or null if none was set.
		return id;
	}

	/**
	 * Sets identifier.
	 * @param id identifier.
	 */
	public void setId(String id) {
		this.id = id;
	}	
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#getFunctionId()
	 */
	@Override
	public String getFunctionId() {
		return functionId;
	}
	
	/**
	 * Sets function identifier.
	 * @param functionId function identifier.
	 */
	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}	

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#getName().
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#setName(String).
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#containsItem(String).
	 */
	@Override
	public boolean containsItem(String itemId) {
		// Masked items count as absent here and in getItem and getItems; use containsAnyItem to
		// see them.
		Item item = values.get(itemId);
		if (item == null)
			return false;		
		return !item.getMasked();
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#getItem(String).
	 */	
	@Override
	public Item getItem(String itemId) {
		Item item = values.get(itemId);
		if (item == null)
			return null;
		if (item.getMasked())
			return null;
		return item;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#getItems().
	 */
	@Override
	public Collection<IItem> getItems() {
		// Builds a new list on each call, in map order, so callers may change it without touching
		// this option.
		Collection<IItem> result = new LinkedList<IItem>();
		for (Item v : values.values()) {
			if (v.getMasked())
				continue;
			result.add(v);
		}
		return result;
	}
	
	/**
	 * Returns whether contains any item.
	 * Any item means both masked and unmasked items.
	 * @param itemId item's identifier
	 * @return whether contains any item
	 */
	public boolean containsAnyItem(String itemId) {
		return values.containsKey(itemId);
	}	
	
	/**
	 * Returns any item.
	 * Any item means both masked and unmasked items.
	 * @param itemId item's identifier
	 * @return any items.
	 */	
	public Item getAnyItem(String itemId) {
		return values.get(itemId);
	}
	
	/**
	 * Returns all items, including masked items and unmasked items.
	 * @return all items.
	 */
	public Collection<Item> getAnyItems() {
		// Read-only view that includes masked items, unlike getItems.
		return Collections.unmodifiableCollection(values.values());
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#getSelection().
	 */	
	@Override
	public IItem getSelection() {
		// Null when the stored selection is null, unknown, or names a masked item.
		return getItem(selection);
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#setSelection(String).
	 */
	@Override
	public void setSelection(String itemId) {
		// Ignores calls made from inside a selection listener, so a listener cannot start a nested
		// round of notifications.
		if (inNotifySelectionChanged)
			return;
		// Null never clears the selection; it is ignored.
		if (itemId == null)
			return;
		// Setting the same identifier again sends no notification and does not mark the
		// configuration dirty.
		if (itemId.equals(selection))
			return;		
		// Stored before listeners run, so they read the new selection.
		selection = itemId;
		notifySelectionChanged();
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#getDefaultSelection().
	 */		
	@Override
	public IItem getDefaultSelection() {
		return getItem(defaultSelection);
	}
	
	/**
	 * Sets default selection.
	 * @param defaultSelection default selected item's identifier.
	 */
	public void setDefaultSelection(String defaultSelection) {
		this.defaultSelection = defaultSelection;
	}
	
	/**
	 * Notifies selection of this option changed.
	 */
	private void notifySelectionChanged() {
		if (selectionListeners != null) {
			try {
				// The flag is cleared in finally, so a failure while iterating cannot leave
				// setSelection blocked for good.
				inNotifySelectionChanged = true;
				OptionSelectionEvent event = new OptionSelectionEvent(this);
				// The set is iterated directly, so listeners must not add or remove selection
				// listeners while being notified.
				for (IOptionSelectionListener listener : selectionListeners) {
					try {
						listener.selectionChanged(event);
					} catch (Exception e) {
						// A failing listener is logged and the remaining listeners still run.
						CGPlugin.logException(e);
					}
				}
			} finally {
				inNotifySelectionChanged = false;
			}
		}
		// Only set by attachTo; before that, selection changes reach listeners but do not dirty
		// the configuration or send configuration events.
		if (source != null) {
			IConfiguration configuration = source.getConfiguration();
			configuration.setDirty(true);
			SynConfigurationSettingChangedEvent.sendEvent(configuration.getProject(), 
					configuration);
			AsynConfigurationSettingChangedEvent.postEvent(configuration.getProject(), 
					configuration);
		}
	}	
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#isActive(String).
	 */
	@Override
	public boolean isActive(String itemId) {
		// Returns false when no selection is set. Compares identifiers only, so a masked selected
		// item still counts as active.
		return selection != null && selection.equals(itemId);
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#getEnabled().
	 */
	@Override
	public boolean getEnabled() {
		return enabled;
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#setEnabled(boolean).
	 */
	@Override
	public void setEnabled(boolean enabled) {
		// Same re-entrancy guard as setSelection. Enable changes never dirty the configuration.
		if (inNotifyEnableChanged)
			return;
		if (this.enabled == enabled)
			return;
		this.enabled = enabled;
		notifyEnableChanged();
	}	
	
	/**
	 * Notifies enabled of this option changed.
	 */
	private void notifyEnableChanged() {
		if (enableListeners != null) {
			try {
				inNotifyEnableChanged = true;
				OptionEnableEvent event = new OptionEnableEvent(this);
				for (IOptionEnableListener listener : enableListeners) {
					try {
						listener.enableChanged(event);
					} catch (Exception e) {
						CGPlugin.logException(e);
					}
				}
			} finally {
				inNotifyEnableChanged = false;
			}
		}
	}
	
	/**
	 * Returns whether this option is masked.
	 * @return whether this option is masked
	 */
	public boolean getMasked() {
		return masked;
	}
	
	/**
	 * Sets masked status of this option.
	 * @param maksed masked status of this option
	 */
	public void setMasked(boolean maksed) {
		this.masked = maksed;
	}	
	
	/**
	 * Sets condition.
	 * @param condition condition.
	 */
	public void setCondition(ICondition condition) {
		this.condition = condition;		
	}	
	
	/**
	 * Sets recommended value or constraint of option.
	 * @param issueChecker recommended value or constraint of option.
	 */
	public void setIssueChecke(IOptionIssueChecker issueChecker) {
		this.issueChecker = issueChecker;
	}	
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#attachTo(IConfiguration).
	 */
	@Override
	public void attachTo(IConfiguration configuration) {		
		// The condition is attached to the allocatable set by addTo, so addTo must run before
		// this.
		source = configuration.getAdapter(IConfigurationOptionSource.class);

		if (issueChecker != null) {
			issueChecker.attachTo(this);
		}
		
		if (condition != null) {
			condition.attachTo(this.allocatable);
			// A masked condition leaves enabled unchanged and registers no listener.
			if (!condition.getMasked()) {
				setEnabled(condition.getEffective());
				condition.addEffectiveListener(conditionListener);
			}
		}
		// Only unmasked items are attached.
		for (IItem item : getItems()) {
			item.attachTo(configuration);
		}		
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#dettachFrom(IConfiguration).
	 */
	@Override
	public void dettachFrom(IConfiguration configuration) {
		if (condition != null) {
			condition.removeEffectiveListener(conditionListener);
		}
		for (IItem item : getItems()) {
			item.dettachFrom(configuration);
		}
	}	

	private IConditionEffectiveListener conditionListener = new IConditionEffectiveListener() {
		@Override
		public void effectiveChanged(ConditionEffectiveEvent event) {
			setEnabled(Option.this.condition.getEffective());
		}				
	};
	
	/**
	 * Add an item to tail.
	 * @param item item.
	 */
	public void addValue(Item item) {
		// Also links the item back to this option.
		values.put(item.getId(), item);
		item.addTo(this);
	}

	/**
	 * If the item is already contained, adds it to this option again.
	 * @param item item.
	 */
	public void addValueAgain(Item item) {
		// Only re-links the item to this option; the map entry is left unchanged, and unknown
		// identifiers are ignored.
		if (values.containsKey(item.getId())) {
			item.addTo(this);
		} 		
	}
	
	/**
	 * Add an item to tail.
	 * @param item item.
	 */
	public void addValueTail(Item item) {
		values.putTail(item.getId(), item);
		item.addTo(this);
	}	
	
	/**
	 * Add an item to head.
	 * @param item item.
	 */
	public void addValueHead(Item item) {
		values.putHead(item.getId(), item);
		item.addTo(this);
	}	
	
	/**
	 * Add an item after the specified location.
	 * @param relativeKey specified key.
	 * @param item item.
	 */
	public void addValueAfter(String relativeKey, Item item) {
		values.putAfter(relativeKey, item.getId(), item);
		item.addTo(this);
	}	
	
	/**
	 * Add an item before the specified location.
	 * @param relativeKey specified key.
	 * @param item item.
	 */
	public void addValueBefore(String relativeKey, Item item) {
		values.putBefore(relativeKey, item.getId(), item);
		item.addTo(this);
	}	
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#addEnableListener(IOptionEnableListener).
	 */
	@Override
	public void addEnableListener(IOptionEnableListener listener) {
		if (enableListeners == null)
			enableListeners = new HashSet<IOptionEnableListener>();
		enableListeners.add(listener);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#removeEnableListener(IOptionEnableListener).
	 */
	@Override
	public void removeEnableListener(IOptionEnableListener listener) {
		if (enableListeners == null)
			return;
		enableListeners.remove(listener);
	}
		
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#addSelectionListener(IOptionSelectionListener).
	 */
	@Override
	public void addSelectionListener(IOptionSelectionListener listener) {
		if (selectionListeners == null)
			selectionListeners = new HashSet<IOptionSelectionListener>();
		selectionListeners.add(listener);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#removeSelectionListener(IOptionSelectionListener).
	 */
	@Override
	public void removeSelectionListener(IOptionSelectionListener listener) {
		if (selectionListeners == null)
			return;
		selectionListeners.remove(listener);
	}
	
	/**
	 * Clears selection listener.
	 */
	public void clearSelectionListener() {
		if (selectionListeners == null)
			return;
		selectionListeners.clear();
	}
	
	/**
	 * Return configuration option source of this option.
	 * @return configuration option source of this option.
	 */
	@Override
	public IConfigurationOptionSource getSource() {
		return source;
	}	

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#getPeers().
	 */	
	@Override
	public AllocatableOptionSource getPeers() {
		return peers;
	}
	
	/**
	 * Sets allocatable that this option peer to.
	 * @param peers allocatable that this option peer to.
	 */
	public void addTo(AllocatableOptionSource peers) {
		// Must be called before attachTo, which passes this allocatable to the condition.
		this.peers = peers;
		this.allocatable = peers.getAllocatable();
	}	
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption#getAdapter(Class).
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Built-in adapter types are checked first, so registerAdapter cannot replace them.
		// Serializers are new on each call.
		if (IOptionIssueChecker.class == adapter)
			return (T)issueChecker;		
		if (ICondition.class == adapter)
			return (T)condition;
		if (Allocatable.class == adapter)
			return (T)allocatable;
		if (IOptionSerializer.class == adapter) 
			return (T)new Serializer();
		if (IOptionDeserializer.class == adapter)
			return (T)new Deserializer();
		if (IOptionRelocater.class == adapter)
			return (T)new Relocater();
		if (IOptionFullSerializer.class == adapter) 
			return (T)new FullSerializer();
		if (IOptionFullDeserializer.class == adapter) 
			return (T)new FullDeserializer();		
		if (adapters != null)
			return (T)adapters.get(adapter);
		return null;
	}
	
	/**
	 * A later registration for the same type replaces the earlier one.
	 */
	public void registerAdapter(Class type, Object object) {
		if (adapters == null)
			adapters = new HashMap<Class, Object>();
		adapters.put(type, object);
	}
	
	/**
	 * Implements serializer for this option.
	 *
	 */
	private class Serializer implements IOptionSerializer {
		
		/**
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.serialize.ISerializer#serialize()
		 */
		@Override
		public Memento serialize() {
			Memento memento = new Memento("option", Option.this.getId());
			// Writes only selection, enabled and unmasked items; items without a serializer are
			// skipped.
			memento.putString("selection", selection);
			memento.putBoolean("enabled", enabled);			
			for (IItem item : Option.this.getItems()) {
				IItemSerializer serializer = item.getAdapter(IItemSerializer.class);
				if (serializer == null)
					continue;
				memento.putChild(serializer.serialize());
			}
			return memento;
		}
	}
	
	/**
	 * Implements full serializer for this option.
	 *
	 */
	private class FullSerializer implements IOptionFullSerializer {
		
		/**
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.serialize.ISerializer#serialize()
		 */
		@Override
		public Memento serialize() {
			Memento memento = new Memento("option", Option.this.getId());
			memento.putString("functionId", functionId);
			memento.putString("selection", selection);
			memento.putBoolean("enabled", enabled);
			memento.putString("name", name);
			// relocateHiden is written only when an OptionRelocateProperty adapter is registered.
			OptionRelocateProperty relocateProperty = Option.this.getAdapter(OptionRelocateProperty.class);
			if (relocateProperty != null) {
				memento.putBoolean("relocateHiden", relocateProperty.getHiden());
			}		
			for (IItem item : Option.this.getItems()) {
				IItemFullSerializer serializer = item.getAdapter(IItemFullSerializer.class);
				if (serializer == null)
					continue;
				memento.putChild(serializer.serialize());
			}
			return memento;
		}
	}	
	
	
	/**
	 * Implements deserializer for this option.
	 *
	 */
	private class Deserializer implements IOptionDeserializer {
		
		/**
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.serialize.IDeserializer#deserialize(IDeserializeTracker<Memento>)
		 */
		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			// Nothing is applied unless the tracker allows transfer.
			if (!optionTracker.getTransfer())
				return;
			Memento memento = optionTracker.getMemento();
			// Assigned to the field directly, bypassing setSelection, so no listeners run and the
			// configuration is not marked dirty. An unknown identifier makes getSelection return
			// null.
			selection = memento.getString("selection");
			optionTracker.setSuccess(true);
			for (Memento itemMemento : memento.getChildren("item")) {
				// Items are matched by identifier; unknown or masked items are skipped.
				IItem item = Option.this.getItem(itemMemento.getId());
				if (item == null)
					continue;
				IItemDeserializer deserializer = item.getAdapter(IItemDeserializer.class);
				if (deserializer == null)
					continue;
				deserializer.deserialize(itemMemento);
			}
		}
		
		/**
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.serialize.IDeserializer#testDeserialize(Object)
		 */
		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			String mementoedSelection = memento.getString("selection");
			// A match only when the saved selection names an unmasked item of this option.
			if (Option.this.containsItem(mementoedSelection)) {
				return new OptionItemMatchTracker(Option.this, Option.this.getItem(mementoedSelection), memento);
			} else {
				return new OptionItemMismatchTracker(Option.this, memento);
			}
		}
	}	
	
	/**
	 * Implements full deserializer for this option.
	 *
	 */
	private class FullDeserializer implements IOptionFullDeserializer {
		/**
		 * Map use to speed deserialize for items.
		 */
		private Map<String, IItem> items = getItemMap();
		
		/**
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.serialize.IDeserializer#deserialize(IDeserializeTracker<Memento>)
		 */
		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			if (!optionTracker.getTransfer())
				return;
			Memento memento = optionTracker.getMemento();
			// This is an item identifier from the memento. It is mapped to a local item through
			// the functionId of that item's memento.
			String selectedItemId = memento.getString("selection");
			optionTracker.setSuccess(true);
			for (Memento itemMemento : memento.getChildren("item")) {
				// Example: selection "a", and the child "a" has functionId "f". The local item
				// whose functionId is "f" becomes selected. If none matches, the selection stays
				// as it was.
				if (selectedItemId != null && selectedItemId.equals(itemMemento.getId())) {
					IItem selectedItem = items.get(itemMemento.getString("functionId"));
					if (selectedItem != null)
						Option.this.selection = selectedItem.getId();
				}
				// Items are matched by functionId, not by identifier.
				IItem item = items.get(itemMemento.getString("functionId"));
				if (item == null)
					continue;
				IItemFullDeserializer deserializer = item.getAdapter(IItemFullDeserializer.class);
				if (deserializer == null)
					continue;
				deserializer.deserialize(itemMemento);
			}
		}
		
		/**
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.serialize.IDeserializer#testDeserialize(Object)
		 */
		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			String selectedItemId = memento.getString("selection");
			String selectedItemFunctionId = null;
			for (Memento itemMemento : memento.getChildren("item")) {
				// If several children carry the selected identifier, the last one wins.
				if (selectedItemId != null && selectedItemId.equals(itemMemento.getId())) {
					selectedItemFunctionId = itemMemento.getString("functionId");
				}
			}
			if (items.containsKey(selectedItemFunctionId)) {
				return new OptionItemMatchTracker(Option.this, items.get(selectedItemFunctionId), memento);
			} else {
				return new OptionItemMismatchTracker(Option.this, memento);
			}
		}
		
		/**
		 * Returns item map for fast get item.
		 * @return item map for fast get item.
		 */
		private Map<String, IItem> getItemMap() {
			// Keyed by functionId over unmasked items. With duplicate functionIds, the last item
			// wins. Built once, when the deserializer is created.
			Map<String, IItem> items = new HashMap<String, IItem>();
			for (IItem item : getItems()) {
				items.put(item.getFunctionId(), item);
			}
			return items;
		}
	}	
	
	/**
	 * Option relocater. Relocate means with same order and same selection.
	 *
	 */
	private class Relocater implements IOptionRelocater {
		
		/**
		 * @see IOptionRelocater#testRelocate(IOption).
		 */
		public IOptionRelocateTracker testRelocate(IOption sourceOption) {
			return new OptionRelocateTracker(sourceOption, Option.this);
		}
		
		/**
		 * @see IOptionRelocater#relocate(IOptionRelocateTracker).
		 */
		public void relocate(IOptionRelocateTracker optionTracker) {
			// Nothing is copied unless the tracker allows relocation.
			if (!optionTracker.getRelocate())
				return;		
			IOption sourceOption = optionTracker.getSourceOption();
			IItem sourceItem = sourceOption.getSelection();
			// Goes through setSelection, so listeners and configuration events fire. The source
			// must have a selection.
			Option.this.setSelection(sourceItem.getId());
			if (sourceItem instanceof IDynamicItem) {
				IDynamicItem sourceDynamicItem = (IDynamicItem)sourceItem;
				// Requires that the item this option selects by that identifier is also an
				// IDynamicItem.
				IDynamicItem targeDynamicItem = (IDynamicItem)Option.this.getSelection();
				targeDynamicItem.setInput(sourceDynamicItem.getInput());
				targeDynamicItem.setValue(sourceDynamicItem.getValue());
			}
			optionTracker.setSuccess(true);
		}
	}	
}
