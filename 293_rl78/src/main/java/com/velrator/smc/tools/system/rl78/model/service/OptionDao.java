/*
 * Runtime wrapper of one parsed option: it holds the option's items by id, the selected item id,
 * the enabled state and an optional condition. SectionDao sets the parent and then calls
 * setSystemModel, which builds the condition and the item wrappers. After that, initialize wires
 * the listeners and takes the first enabled state, and deInitialize drops them. Selection and
 * enable listeners hear only real changes. While they run, a flag makes further calls that change
 * the same property on this option do nothing.
 */
package com.velrator.smc.tools.system.rl78.model.service;

import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.parser.SectionsPaser;
import com.velrator.smc.tools.system.rl78.model.service.listener.ConditionEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.ConditionIsValidListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionSelectionListener;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class OptionDao extends Parent<Object> {
	private SectionsPaser.Section.Option option;
	private String selection;
	private String defaultSelection;
	/**
	 * Keyed by item id, in file order. Masked items stay in this map, but getItem and getItems
	 * hide them.
	 */
	private Map<String, ItemDao> itemMaps = new LinkedHashMap<String, ItemDao>();
	private ConditionDao condition;

	private boolean disabledProperty;
	/**
	 * Null until setEditable is called; getEditable reads null as false.
	 */
	private Boolean editable;
	private boolean masked = false;
	/**
	 * Re-entry guards: while listeners are being notified, setEnabled or setSelection on this
	 * option is ignored.
	 */
	private boolean inNotifyEnableChanged;
	private boolean inNotifySelectionChanged;

	private Set<OptionEnableListener> enableListeners;
	private Set<OptionSelectionListener> selectionListeners;

	public OptionDao(SectionsPaser.Section.Option option) {
		this.option = option;
		// Boolean.parseBoolean gives false for null or any text but "true", so an option with no
		// default-enabled value starts disabled. initialize later replaces this state.
		this.disabledProperty = !Boolean.parseBoolean(option.getDefaultEnabled());
		this.defaultSelection = option.getDefaultSelection();
		// No listeners exist yet, so this only stores the default id. A null default leaves the
		// selection null.
		setSelection(defaultSelection);
	}

	public boolean getMasked() {
		return masked;
	}
	public void setMasked(boolean masked) {
		this.masked = masked;
	}

	@Override
	public void setSystemModel(SystemModel systemModel) {
		super.setSystemModel(systemModel);

		// The condition walks up the parent chain to the section, so this option's parent must
		// already be set.
		if (option.getCondition() != null) {
			condition = new ConditionDao(option.getCondition());
			condition.setParent(this);
			condition.setSystemModel(systemModel);
		}

		if (option.getItem() == null) {
			return;
		}
		for(SectionsPaser.Section.Option.Item item : option.getItem()){
			ItemDao dao = new ItemDao(item);
			// The item is keyed before it gets its parent. A later item whose id is already
			// present is not stored, but it still gets its value, parent and model.
			addItemToOption(dao);
			dao.setValue(item.getDefaultValue());
			dao.setParent(this);
			dao.setSystemModel(systemModel);
		}
	}
	public void setEditable(boolean editable){
		this.editable = editable;
	}

	public boolean getEditable() {
		if (editable == null)
			return false;
		return editable;
	}
	public void initialize() {
		inNotifyEnableChanged = false;
		inNotifySelectionChanged = false;

		// After initialize, every real selection change marks the system model dirty.
		this.addSelectionListener(new OptionSelectionListener() {
			@Override
			public void selectionChanged(OptionEvent event) {

				if (event != null) {
					OptionDao.this.notifyIsDirty();
				}
			}
		});

		for(Map.Entry<String, ItemDao> item : itemMaps.entrySet()){
			item.getValue().initialize();
		}

		if (condition != null) {
			// The condition is evaluated before the listener below is added, so its first validity
			// reaches no listener of this option. That state is copied directly after the listener
			// is added.
			condition.initialize();
			condition .addIsValidListener(new ConditionIsValidListener() {

				@Override
				public void isValidChanged(ConditionEvent event) {
					boolean visible = true;//默认显示

					if (event != null)
						visible = event.getCondition().getIsValid();
					// Only a "disable" action ties the enabled state to validity; any other action
					// leaves it unchanged.
					if (condition.getAction().equals("disable"))
					{
						OptionDao.this.setEnabled(visible);
					}

				}
			});
			disabledProperty = !condition.getIsValid();
		}
		else {
			// An option without a condition is always enabled, whatever its default-enabled value.
			disabledProperty = false;//强制使能
		}
	}

	public void deInitialize() {
		// Once the listeners are gone, later selection changes no longer mark the model dirty
		// until initialize runs again.
		this.enableListeners = null;
		this.selectionListeners = null;
		for(Map.Entry<String, ItemDao> item : itemMaps.entrySet()){
			item.getValue().deInitialize();
		}
		if (condition != null) {
			condition.deInitialize();
		}
	}

	public void addItemToOption(ItemDao item) {
		if (itemMaps.containsKey(item.getId()) == false) {
			itemMaps.put(item.getId(), item);
		}
	}

	public String getId() {
		return option.getId();
	}

	public String getName() {
		return SystemUtility.convertString(option.getName(), systemModel);
	}

	public ItemDao getItem(String itemId) {
		ItemDao temp = itemMaps.get(itemId);
		if (temp == null)
			return null; // 没有
		// A masked item is treated as if it were absent.
		return temp.getMasked() ? null : temp;
	}

	public Collection<ItemDao> getItems() {
		Collection<ItemDao> result = new LinkedList<ItemDao>();
		for (ItemDao dao : itemMaps.values()) {
			if (!dao.getMasked()) {
				result.add(dao);
			}
		}
		return result;
	}

	/**
	 * Null when the selected id matches no item or its item is masked.
	 */
	public ItemDao getSelection() {
		return getItem(selection);
	}

	public void setSelection(String itemId) {
		// Ignored while selection listeners run, so a listener cannot change this option's
		// selection during notification.
		if (inNotifySelectionChanged)
			return;

		if (itemId == null) {
			return;
		}
		// 只有当前设置值与之前不同才会设置
		if (itemId.equals(selection))
			return;
		selection = itemId;
		notifySelectionChanged();
	}

	public ItemDao getDefaultSelection() {
		return getItem(defaultSelection);
	}

	public void setDefaultSelection(String defaultSelection) {
		this.defaultSelection = defaultSelection;
	}

	public ConditionDao getCondition() {
		return condition;
	}
	public String getTooltip() {
		if (option.getTooltip() != null)
			return SystemUtility.convertString(option.getTooltip(), systemModel);
		else
			return null;
	}

	private void notifySelectionChanged() {
		if (selectionListeners != null) {
			try {
				inNotifySelectionChanged = true;
				OptionEvent event = new OptionEvent(OptionDao.this);
				for (OptionSelectionListener listener : selectionListeners) {
					// A failing listener is logged and skipped, so the remaining listeners still
					// get the event. The finally block clears the guard in every case.
					try {
						listener.selectionChanged(event);
					} catch (Exception e) {
						SystemUtility.logExceptionWithMessage(e, "");
					}
				}
			} finally {
				inNotifySelectionChanged = false;
			}
		}
	}

	/**
	 * Compares with the stored id directly, so a masked selected item still counts as active.
	 */
	public boolean isActive(String itemId) {
		return selection.equals(itemId);
	}

	public boolean getEnabled() {
		return !disabledProperty;
	}

	public void setEnabled(boolean enabled) {
		if (inNotifyEnableChanged)
			return;

		// True when the stored state is the opposite of the request. For example, disabledProperty
		// true with enabled true is a change, and leaves disabledProperty false.
		boolean isChanged = (disabledProperty == enabled);
		if (!isChanged)
			return;// 重复设置值不生效
		else
			disabledProperty = !enabled;

		notifyEnableChanged();

	}

	private void notifyEnableChanged() {
		if (enableListeners != null) {
			try {
				inNotifyEnableChanged = true;
				OptionEvent event = new OptionEvent(OptionDao.this);
				for (OptionEnableListener listener : enableListeners) {
					try {
						listener.enableChanged(event);
					} catch (Exception e) {
						SystemUtility.logExceptionWithMessage(e, "");
					}
				}
			} finally {
				inNotifyEnableChanged = false;
			}
		}
	}

	/**
	 * Listeners are kept in hash sets, so each listener is held once and the notification order is
	 * not fixed.
	 */
	public void addEnableListener(OptionEnableListener listener) {
		if (enableListeners == null)
			enableListeners = new HashSet<OptionEnableListener>();
		enableListeners.add(listener);
	}

	public void removeEnableListener(OptionEnableListener listener) {
		if (enableListeners == null)
			return;
		enableListeners.remove(listener);
	}

	public void addSelectionListener(OptionSelectionListener listener) {
		if (selectionListeners == null)
			selectionListeners = new HashSet<OptionSelectionListener>();
		selectionListeners.add(listener);
	}

	public void removeSelectionListener(OptionSelectionListener listener) {
		if (selectionListeners == null)
			return;
		selectionListeners.remove(listener);
	}

	/**
	 * Counts masked items too. So a single masked dynamic item still returns true, and two items
	 * return false even if one is masked.
	 */
	public boolean onlyContainOneDynamicItem() {
		if (itemMaps.size() != 1)
			return false;

		for(Map.Entry<String, ItemDao> entry : itemMaps.entrySet()){
			if (entry.getValue().getType().equals("dynamic"))
				return true;
		}
		return false;
	}
}
