/*
 * Wraps a parsed Item, reading its type, id, funId and tag value from the wrapped item while
 * holding its own enabled and mask flags. Changing the enabled flag notifies registered enable
 * listeners in registration order. There is no guard flag, and listener exceptions reach the
 * caller.
 */
package com.velrator.smc.tools.clocks.common.model.paser;

import com.velrator.smc.tools.clocks.common.model.service.listener.IItemEnableListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.ItemEnableEvent;

import java.util.LinkedHashSet;
import java.util.Set;

public class StaticItem extends Options.Option.Item {

	private Options.Option.Item item;
	private boolean sEnabled;
	/**
	 * When true, OptionItem's getItem and getItemByFunId return null for this item.
	 */
	private boolean masked;

	private Set<IItemEnableListener> enableListeners;

	public StaticItem(Options.Option.Item item) {
		super();
		this.item = item;
		// parseBoolean gives true only for "true" in any letter case; a missing attribute gives
		// false.
		this.sEnabled = Boolean.parseBoolean(this.item.getEnabled());
	}

	@Override
	public String getType() {
		return this.item.getType();
	}

	@Override
	public String getId() {
		return this.item.getId();
	}

	@Override
	public String getFunId() {
		return this.item.getFunId();
	}

	public boolean getEnable() {
		return this.sEnabled;
	}

	@Override
	public String getTagValue() {
		return this.item.getTagValue();
	}

	public void setMasked(boolean masked) {
		this.masked = masked;
	}

	public boolean getMasked() {
		return this.masked;
	}
	
	/**
	 * An unchanged flag returns early, so listeners are notified only on real changes.
	 */
	public void setEnabled(boolean enabled) {
		if (this.sEnabled == enabled) {
			return;
		}

		this.sEnabled = enabled;
		notifyEnableChanged();
	}

	private void notifyEnableChanged() {
		if (enableListeners != null) {
			ItemEnableEvent event = new ItemEnableEvent(this);
			for (IItemEnableListener listener : enableListeners) {
				listener.enableChanged(event);
			}
		}
	}

	/**
	 * The set is created on the first add; a LinkedHashSet keeps registration order and ignores a
	 * duplicate listener.
	 */
	public void addEnableListener(IItemEnableListener l) {
		if (enableListeners == null) {
			enableListeners = new LinkedHashSet<IItemEnableListener>();
		}

		enableListeners.add(l);
	}

	/**
	 * Removing before any add is a no-op.
	 */
	public void removeEnableListener(IItemEnableListener l) {
		if (enableListeners == null) {
			return;
		}

		enableListeners.remove(l);
	}
}
