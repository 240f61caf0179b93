/*
 * Option holds one choice from the clock data file: its items keyed by id, the id of the selected
 * item, and an enabled state stored inverted in a JavaFX property. initialize() registers a
 * selection listener that marks the clock model dirty, initializes each item, and links a
 * "disable" condition to the enabled state; deInitialize() drops the listeners and releases the
 * items and the condition. setSelection and setEnabled skip unchanged values and ignore calls made
 * while their own listeners are being notified, so a listener that writes back does not recurse.
 * Masked items stay in the map but getItem and containsItem treat them as absent.
 */
package com.velrator.smc.rl78.clocks.model;

import com.velrator.smc.rl78.clocks.model.listener.ConditionEvent;
import com.velrator.smc.rl78.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEvent;
import com.velrator.smc.rl78.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.rl78.clocks.utils.Utils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "option")
public class Option extends Parent<Object>{
	@XmlAttribute
	private String	id;

	@XmlAttribute
	private String	name;

	@XmlAttribute
	private String	defaultSelection;

	@XmlAttribute
	private boolean	defaultEnabled;

	/**
	 * Holds the inverse of the enabled state so a view can bind to it; getEnabled and setEnabled
	 * negate it.
	 */
	private BooleanProperty	disabledProperty	= new SimpleBooleanProperty();

	/**
	 * Boxed so that a missing attribute stays null, which getEditable reads as false.
	 */
	@XmlAttribute
	private Boolean	editable;

	@XmlElement
	private Condition	condition;

	@XmlAttribute
	private String	tooltip;

	@XmlAttribute
	private String	errorTooltip;

	@XmlElement(name = "item")
	private List<Item>	items;

	private String	selection;

	private boolean	masked	= false;

	private boolean	inNotifyEnableChanged;

	private boolean	inNotifySelectionChanged;

	private Set<OptionEnableListener>	enableListeners;

	private Set<OptionSelectionListener>	selectionListeners;

	/**
	 * Items by id in insertion order; addItemToOption keeps the first item added for a repeated
	 * id.
	 */
	private Map<String, Item>	itemMaps	= new LinkedHashMap<String, Item>();

	public boolean getMasked() {
		return masked;
	}

	public void setMasked(boolean masked) {
		this.masked = masked;
	}

	public boolean getEditable() {
		if (editable == null) {
			return false;
		}
		return editable;
	}

	public void initialize() {
		inNotifyEnableChanged = false;
		inNotifySelectionChanged = false;

		// The listener reaches the clock model through notifyIsDirty, so the clock allocator must
		// be set before any selection change; a null event is ignored.
		addSelectionListener(new OptionSelectionListener() {
			@Override
			public void selectionChanged(OptionEvent event) {
				if (event != null) {
					notifyIsDirty();
				}
			}
		});

		for (Map.Entry<String, Item> item : itemMaps.entrySet()) {
			item.getValue().initialize();
		}

		if (condition != null) {
			condition.initialize();
			condition.addIsValidListener(new ConditionIsValidListener() {
				@Override
				public void isValidChanged(ConditionEvent event) {
					// A null event counts as valid and enables the option; only the "disable"
					// action changes the enabled state, and any other action leaves it as it is.
					boolean isValid = true;
					if (event != null) {
						isValid = event.getCondition().getIsValid();
					}

					if (condition.getAction().equals("disable")) {
						setEnabled(isValid);
					}
				}
			});

			// Sets the starting state directly instead of through setEnabled, so no enable
			// listener is told. For example, action "disable" with a condition that is not valid
			// starts the option disabled.
			disabledProperty.set(condition.getAction().equals("disable") && !condition.getIsValid());
		} else {
			disabledProperty.set(false);
		}
	}

	public void deInitialize() {
		enableListeners = null;
		selectionListeners = null;

		for (Map.Entry<String, Item> item : itemMaps.entrySet()) {
			item.getValue().deInitialize();
		}

		if (condition != null) {
			condition.deInitialize();
		}
	}

	public void addItemToOption(Item item) {
		if (!itemMaps.containsKey(item.getId())) {
			itemMaps.put(item.getId(), item);
		}
	}

	/**
	 * Unknown ids are ignored; masking flags the item and does not remove it from the map.
	 */
	public void maskItem(String itemId) {
		if (itemMaps.containsKey(itemId)) {
			itemMaps.get(itemId).setMask(true);
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean containsItem(String itemId) {
		if (itemMaps.containsKey(itemId) && !itemMaps.get(itemId).isMask()) {
			return true;
		}

		return false;
	}

	/**
	 * Returns null both for an unknown id and for a masked item.
	 */
	public Item getItem(String itemId) {
		if (itemMaps.containsKey(itemId) && itemMaps.get(itemId).isMask()) {
			return null;
		}

		return itemMaps.get(itemId);
	}

	/**
	 * A read-only view of the map's values in the order they were added, masked items included.
	 */
	public Collection<Item> getItems() {
		return Collections.unmodifiableCollection(itemMaps.values());
	}

	/**
	 * Goes through getItem, so a masked selection or one that was never set gives null.
	 */
	public Item getSelection() {
		return getItem(selection);
	}

	/**
	 * A call from inside a selection listener returns without change; null ids and the current
	 * selection are also ignored.
	 */
	public void setSelection(String itemId) {
		if (inNotifySelectionChanged) {
			return;
		}

		if (itemId == null) {
			return;
		}

		if (itemId.equals(this.selection)) {
			return;
		}

		this.selection = itemId;

		notifySelectionChanged();
	}

	public Item getDefaultSelection() {
		return getItem(defaultSelection);
	}

	public void setDefaultSelection(String defaultSelection) {
		this.defaultSelection = defaultSelection;
	}

	public Condition getCondition() {
		return condition;
	}

	public void setCondition(Condition condition) {
		this.condition = condition;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	/**
	 * The tooltip shown with an error mark; "%(formula)" is evaluated when shown.
	 */
	public String getErrorTooltip() {
		return errorTooltip;
	}

	public void setErrorTooltip(String errorTooltip) {
		this.errorTooltip = errorTooltip;
	}

	private void notifySelectionChanged() {
		if (this.selectionListeners == null) {
			return;
		}

		// The flag is set before the loop and cleared in finally, so setSelection works again
		// after notification; each listener's exception is logged and the remaining listeners are
		// still called.
		try {
			inNotifySelectionChanged = true;

			OptionEvent event = new OptionEvent(this);
			for (OptionSelectionListener listener : this.selectionListeners) {
				try {
					listener.selectionChanged(event);
				} catch (Exception e) {
					Utils.logException(e);
				}
			}
		} finally {
			inNotifySelectionChanged = false;
		}
	}

	public boolean isActive(String itemId) {
		// Needs setSelection to have run first, since selection starts unset.
		return selection.equals(itemId);
	}

	public boolean getEnabled() {
		return !disabledProperty.get();
	}

	public BooleanProperty getDisabledProperty() {
		return disabledProperty;
	}

	public void setEnabled(boolean enabled) {
		if (inNotifyEnableChanged) {
			return;
		}

		// For example, setEnabled(true) while the property is already false returns here and
		// notifies no one.
		if (this.disabledProperty.get() == !enabled) {
			return;
		}

		this.disabledProperty.set(!enabled);

		notifyEnableChanged();
	}

	private void notifyEnableChanged() {
		if (this.enableListeners == null) {
			return;
		}

		try {
			inNotifyEnableChanged = true;

			OptionEvent event = new OptionEvent(this);
			for (OptionEnableListener listener : this.enableListeners) {
				try {
					listener.enableChanged(event);
				} catch (Exception e) {
					Utils.logException(e);
				}
			}
		} finally {
			inNotifyEnableChanged = false;
		}
	}

	public void addEnableListener(OptionEnableListener listener) {
		if (this.enableListeners == null) {
			this.enableListeners = new HashSet<OptionEnableListener>();
		}
		this.enableListeners.add(listener);
	}

	public void removeEnableListener(OptionEnableListener listener) {
		if (this.enableListeners == null) {
			return;
		}
		this.enableListeners.remove(listener);
	}

	public void addSelectionListener(OptionSelectionListener listener) {
		if (this.selectionListeners == null) {
			this.selectionListeners = new HashSet<OptionSelectionListener>();
		}
		this.selectionListeners.add(listener);
	}

	public void removeSelectionListener(OptionSelectionListener listener) {
		if (this.selectionListeners == null) {
			return;
		}
		this.selectionListeners.remove(listener);
	}

	public void clearSelectionListener() {
		if (this.selectionListeners == null) {
			return;
		}
		// Empties the set, which also removes the dirty-marking listener that initialize
		// registered.
		this.selectionListeners.clear();
	}

	public boolean onlyContainOneDynamicItem() {
		// True only when the map holds exactly one item and its type is "dynamic"; a masked item
		// still counts.
		if (itemMaps.size() == 1) {
			for (Map.Entry<String, Item> entry : itemMaps.entrySet()) {
				if (entry.getValue().getType().equals("dynamic")) {
					return true;
				}
			}
		}
		return false;
	}
}
