/*
 * Option holding items keyed by id, a current and a default selection id, and enabled and masked
 * flags, owned by one AllocatableOptionSource. setSelection and setEnabled change state only on a
 * real change and then notify listeners; reentrant calls made while listeners run are ignored
 * through two guard flags cleared in finally blocks. isActive combines selection and enabled, and
 * Condition relies on it plus these events. AllocatableOptionSource.addOption calls addTo, which
 * records the source and its allocatable for getAdapter.
 */
package com.velrator.smc.tools.swcomponent.fit.setting;

import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 配置选项。
 * 
 * @see AllocatableOptionSource
 */
public class SettingOption implements IOption {

	private String id;
	private String name;
	/**
	 * Item id, not an item; starts null, so getSelection returns null until setSelection is
	 * called.
	 */
	private String selection;
	/**
	 * getDefaultSelection returns null if no item with this id was added.
	 */
	private String defaultSelection = "0";
	/**
	 * Starts false, so isActive is false until setEnabled(true).
	 */
	private boolean enabled;
	/**
	 * Option屏蔽标志，true为屏蔽，默认值为false。
	 */
	private boolean masked = false;
	private AllocatableOptionSource source;
	private GridCompositeWrapper allocatable;
	/**
	 *  防止在发送使能事件时重入
	 * 
	 * see {@link #setEnabled(boolean)}
	 */
	private boolean inNotifyEnableChanged;
	/**
	 * 防止在发送选中事件时代码内部其他地方重入
	 * 
	 * see {@link #setSelection(String)}
	 */
	private boolean inNotifySelectionChanged;
	/**
	 * Keyed by item id; HashMap gives getItems no defined order.
	 */
	private Map<String, IItem> values = new HashMap<String, IItem>();
	private Set<IOptionEnableListener> enableListeners;
	private Set<IOptionSelectionListener> selectionListeners;

	public SettingOption() {}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public boolean containsItem(String itemId) {
		return values.containsKey(itemId);
	}

	@Override
	public IItem getItem(String itemId) {
		return values.get(itemId);
	}

	@Override
	public Collection<IItem> getItems() {
		return Collections.unmodifiableCollection(values.values());
	}

	@Override
	public IItem getSelection() {
		return getItem(selection);
	}
		
	@Override
	public void setSelection(String itemId) {
		// A listener calling setSelection from inside selectionChanged is ignored, so the
		// selection cannot change mid-notification.
		if(inNotifySelectionChanged) {
			return;
		}
		if(itemId == null){
			return;
		}
		// Example: with selection "1", setSelection("1") returns here with no event, while
		// setSelection("2") stores and notifies.
		if(itemId.equals(selection)) {
			return;
		}
		this.selection = itemId;
		notifySelectionChanged();
	}

	@Override
	public IItem getDefaultSelection() {
		return getItem(defaultSelection);
	}

	public void setDefaultSelection(String defaultValue) {
		this.defaultSelection = defaultValue;
	}

	private void notifySelectionChanged() {
		if(selectionListeners != null) {
			// An exception from any listener is logged rather than rethrown, and the remaining
			// calls for this change are skipped.
			try {
				inNotifySelectionChanged = true;
				OptionSelectionEvent e = new OptionSelectionEvent(this);
				// First pass calls selectionChanged on every listener; the second calls
				// postSelectionChanged only on IOptionSelectionListener2, so those see all
				// first-pass effects.
				for(IOptionSelectionListener listener : selectionListeners) {
					listener.selectionChanged(e);
				}
				for(IOptionSelectionListener listener : selectionListeners) {
					if(listener instanceof IOptionSelectionListener2) {
						((IOptionSelectionListener2)listener).postSelectionChanged(e);
					}
				}
			} catch (Exception excp) { 
				/* Log listener exceptions instead of propagating them */
				Activator.logException(excp);
			} finally {
				// Cleared even after an exception, so later setSelection calls are accepted.
				inNotifySelectionChanged = false;
			}
		}
	}

	@Override
	public boolean isActive(){
		boolean active = false;
		
		// Only the literal "0" is excluded, so a null selection with enabled true counts as
		// active. Example: selection "2" and enabled true gives true; selection "0" gives false
		// whatever enabled is. Masking is not considered.
		if(!"0".equals(selection) && enabled) {
			active = true;
		}
		
		return active;
	}

	@Override
	public boolean getEnabled() {
		return this.enabled;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Ignores calls made by enable listeners during notification.
		if(inNotifyEnableChanged ) {
			return;
		}
		if(this.enabled == enabled) {
			return;
		}
		this.enabled = enabled;
		notifyEnableChanged();
	}

	private void notifyEnableChanged() {
		if(enableListeners != null) {
			try {
				inNotifyEnableChanged = true;
				OptionEnableEvent e = new OptionEnableEvent(this);
				for(IOptionEnableListener listener : enableListeners) {
					listener.enableChanged(e);
				}
			} catch (Exception e) { 
				/* Log listener exceptions instead of propagating them */
				Activator.logException(e);
			} finally {
				inNotifyEnableChanged = false;
			}
		}
	}

	@Override
	public boolean getMasked() {
		return this.masked;
	}

	@Override
	public void setMasked(boolean masked) {
		this.masked = masked;
	}

	public void addValue(Item value) {
		// An item with an existing id replaces the old entry; addTo then points the item back at
		// this option.
		values.put(value.getId(), value);
		value.addTo(this);
	}

	@Override
	public void addEnableListener(IOptionEnableListener listener) {
		if(enableListeners == null) {
			enableListeners = new HashSet<IOptionEnableListener>();
		}
		enableListeners.add(listener);
	}

	@Override
	public void removeEnabledListener(IOptionEnableListener listener) {
		if(enableListeners == null) {
			return;
		}
		enableListeners.remove(listener);
	}

	@Override
	public void addSelectionListener(IOptionSelectionListener listener) {
		if(selectionListeners == null) {
			selectionListeners = new HashSet<IOptionSelectionListener>();
		}
		selectionListeners.add(listener);
	}

	@Override
	public void removeSelectionListener(IOptionSelectionListener listener) {
		if(selectionListeners == null) {
			return;
		}
		selectionListeners.remove(listener);
	}

	@Override
	public AllocatableOptionSource getSource() {
		return source;
	}

	/**
	 * Called from AllocatableOptionSource.addOption; source must be non-null, since its
	 * allocatable is read at once.
	 */
	public void addTo(AllocatableOptionSource source) {
		this.source = source;
		this.allocatable = source.getAllocatable();
	}
	
	
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		// Only GridCompositeWrapper is answered; any other class, or a call before addTo, yields
		// null.
		if(GridCompositeWrapper.class == adapter) {
			return (T) allocatable;
		}
		return null;
	}

}
