/*
 * Single selectable value of an option, holding an id, name, enabled and masked flags, and a
 * back-reference to its owning SettingOption. SettingOption.addValue sets that reference through
 * addTo, and enable listeners are notified only when setEnabled changes the flag.
 */
package com.velrator.smc.tools.swcomponent.fit.setting;

import java.util.HashSet;
import java.util.Set;

public class Item implements IItem {
	
	private String id;
	private String name;
	
	private boolean enabled;
	private boolean masked;
	private SettingOption option;
	private Set<IItemEnableListener> enableListeners;
	
	public Item() {}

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
	public IOption getOption() {
		return option;
	}
	
	/**
	 * Only the back-reference is stored here; the option's own map is filled by
	 * SettingOption.addValue, which calls this.
	 */
	public void addTo(SettingOption option) {
		this.option = option;
	}

	@Override
	public boolean getEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Setting the same value returns early, so listeners only hear real transitions.
		if(this.enabled == enabled) {
			return;
		}
		this.enabled = enabled;
		notifyEnableChanged();
	}

	private void notifyEnableChanged() {
		if(enableListeners != null) {
			ItemEnableEvent event = new ItemEnableEvent(this);
			for(IItemEnableListener listener : enableListeners) {
				listener.enableChanged(event);
			}
		}
	}

	@Override
	public boolean getMasked() {
		return masked;
	}

	@Override
	public void setMasked(boolean masked) {
		// Unlike setEnabled, changing the mask raises no event.
		this.masked = masked;
	}

	@Override
	public void addEnableListener(IItemEnableListener listener) {
		if(enableListeners == null) {
			// Created lazily on first registration; a HashSet ignores duplicate listeners and
			// gives no call order.
			enableListeners = new HashSet<IItemEnableListener>();
		}
		enableListeners.add(listener);
	}

	@Override
	public void removeEnableListener(IItemEnableListener listener) {
		if(enableListeners == null) {
			return;
		}
		enableListeners.remove(listener);
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
