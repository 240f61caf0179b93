/*
 * Runtime model of one parsed Option. It turns each child Item of type "DItem" into a DynamicItem
 * and each of type "SItem" into a StaticItem, indexes them by id and by non-empty funId, and
 * tracks the selected item id, that item's tag value and an enabled flag. Lookups by id or funId
 * hide masked items; getAnyItem does not. Selection and enable changes notify listener sets under
 * guard flags. Every input change of a dynamic item marks the project's option service dirty,
 * while a selection change does so only when selection listeners exist.
 */
package com.velrator.smc.tools.clocks.common.model.paser;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.service.OptionEntryService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemInputListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionEnableListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.ItemInputEvent;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionEnableEvent;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Status;

public class OptionItem {
	/**
	 * Items keyed by id in XML order; a repeated id replaces the earlier item but keeps its
	 * position. Types other than DItem and SItem are dropped.
	 */
	private Map<String, Options.Option.Item> itemMap;
	/**
	 * Items keyed by funId; a later item with the same funId replaces the earlier one.
	 */
	private Map<String, Options.Option.Item> itemFunIdMap;
	private String selection;
	private String defaultSelection;
	private boolean enabled;
	private boolean masked;
	private boolean inNotifyEnableChanged;
	private boolean inNotifySelectionChanged;

	private String id;
	private String funId;
	private String tagKey;
	/**
	 * Tag value of the selected item, refreshed whenever setSelection succeeds in looking it up.
	 */
	private String tagValue;

	private Set<IOptionEnableListener> enableListeners;
	private Set<IOptionSelectionListener> selectionListeners;

	/**
	 * Used to find the option service that is told the configuration is dirty.
	 */
	private ISMCProject project;

	/**
	 * Constructor.
	 */
	public OptionItem(Options.Option option, ISMCProject project) {
		// Both maps must exist before initializItem fills them.
		this.itemMap = new LinkedHashMap<String, Options.Option.Item>();
		this.itemFunIdMap = new HashMap<String, Options.Option.Item>();
		this.project = project;
		initializItem(option.getItem());

		this.id = option.getId();
		this.funId = option.getFunId();
		this.selection = option.getDefaultSelection();
		this.defaultSelection = option.getDefaultSelection();
		this.enabled = Boolean.parseBoolean(option.getEnabled());
		this.tagKey = option.getTag();
		// The default selection must name a DItem or SItem child. Otherwise getItem returns null
		// and this line throws.
		this.tagValue = getItem(this.selection).getTagValue();

		this.inNotifyEnableChanged = false;
		this.inNotifySelectionChanged = false;
	}

	public String getId() {
		return this.id;
	}

	public String getFunId() {
		return this.funId;
	}

	/**
	 * return true if it's been selected.
	 * 
	 * @param id
	 * @return
	 */
	public boolean isActive(String id) {
		// True when the given id is the current selection; masking is not checked.
		return this.selection.equals(id);
	}

	/**
	 * Initialize item.
	 * 
	 * @param items
	 */
	private void initializItem(List<Options.Option.Item> items) {
		for (Options.Option.Item item : items) {
			// Type strings are matched exactly and case-sensitively.
			if (item.getType().equals("DItem")) {
				DynamicItem dItem = new DynamicItem(item);
				// Every input change of this dynamic item marks the project's option service
				// dirty, whether or not the item is selected.
				dItem.addInputListener(new IItemInputListener() {

					@Override
					public void inputChanged(ItemInputEvent event) {
						OptionEntryService.getOptionService(project).notifyIsDirty();
					}
				});
				this.itemMap.put(item.getId(), dItem);

				String funId = dItem.getFunId();
				// Items without a funId can be reached only by id.
				if (funId != null && !funId.isEmpty()) {
					this.itemFunIdMap.put(funId, dItem);
				}
			}
			if (item.getType().equals("SItem")) {
				StaticItem sItem = new StaticItem(item);
				this.itemMap.put(item.getId(), sItem);

				String funId = sItem.getFunId();
				if (funId != null && !funId.isEmpty()) {
					this.itemFunIdMap.put(funId, sItem);
				}
			}
		}
	}

	/**
	 * Returns a live view of the map values in XML order, masked items included.
	 */
	public Collection<Options.Option.Item> getItems() {
		return itemMap.values();
	}

	public void setSelection(String id) {
		// Prevent a endless loop. Callback listener may call this method.
		if (inNotifySelectionChanged) {
			return;
		}

		// Fail safe.
		if (id == null) {
			return;
		}

		if (id.equals(this.selection)) {
			return;
		}

		// The selection is stored before the tag lookup. If the new id has no visible item,
		// getItem returns null and the exception is logged. The selection still changes, the old
		// tag value stays and listeners are still notified.
		this.selection = id;

		try {
			this.tagValue = getItem(this.selection).getTagValue();
		} catch (Exception e) {
			ClockPlugin.log(new Status(Status.ERROR, "com.velrator.smc.tools.clocks.rh850",
					e.getMessage(), e));
		}

		notifySelectionChanged();
	}

	/**
	 * The dirty notification runs after all listeners and only when a listener set exists. A
	 * listener exception skips both the remaining listeners and the dirty notification.
	 */
	private void notifySelectionChanged() {
		if (selectionListeners != null) {
			try {
				inNotifySelectionChanged = true;

				OptionSelectionEvent e = new OptionSelectionEvent(this);
				for (IOptionSelectionListener selectionListener : selectionListeners) {
					selectionListener.selectionChanged(e);
				}

				OptionEntryService.getOptionService(project).notifyIsDirty();
			} catch (Exception e) {
				ClockPlugin.log(new Status(Status.ERROR, "com.velrator.smc.tools.clocks.rh850",
						e.getMessage(), e));
			} finally {
				inNotifySelectionChanged = false;
			}
		}
	}

	/**
	 * Notifies enable listeners, unlike setEnable, which only stores the flag.
	 */
	public void setEnabled(boolean enabled) {
		// Prevent a endless loop. Callback listener may call this method.
		if (inNotifyEnableChanged) {
			return;
		}

		if (this.enabled == enabled) {
			return;
		}

		this.enabled = enabled;
		notifyEnableChanged();
	}

	/**
	 * Listener sets are created on the first add and notified in registration order; a duplicate
	 * listener is ignored.
	 */
	public void addEnableListener(IOptionEnableListener l) {
		if (enableListeners == null) {
			enableListeners = new LinkedHashSet<IOptionEnableListener>();
		}

		enableListeners.add(l);
	}

	public void removeEnabledListener(IOptionEnableListener l) {
		if (enableListeners == null) {
			return;
		}

		enableListeners.remove(l);
	}

	public void addSelectionListener(IOptionSelectionListener l) {
		if (selectionListeners == null) {
			selectionListeners = new LinkedHashSet<IOptionSelectionListener>();
		}

		selectionListeners.add(l);
	}

	public void removeSelectionListener(IOptionSelectionListener l) {
		if (selectionListeners == null) {
			return;
		}

		selectionListeners.remove(l);
	}

	private void notifyEnableChanged() {
		if (enableListeners != null) {
			try {
				inNotifyEnableChanged = true;

				OptionEnableEvent e = new OptionEnableEvent(this);
				for (IOptionEnableListener listener : enableListeners) {
					listener.enableChanged(e);
				}
			} catch (Exception e) {
				ClockPlugin.log(new Status(Status.ERROR, "com.velrator.smc.tools.clocks.rh850",
						e.getMessage(), e));
			} finally {
				inNotifyEnableChanged = false;
			}
		}
	}

	public void setMasked(boolean masked) {
		this.masked = masked;
	}

	public boolean getMasked() {
		return this.masked;
	}

	/**
	 * Restores the default selection first, then resets the input of that item if it is a visible
	 * DynamicItem. A masked default item is left as it is, because getItem hides it.
	 */
	public void resetToDefault() {
		setSelection(this.defaultSelection);

		Options.Option.Item selectedItem = getItem(this.defaultSelection);
		if (selectedItem instanceof DynamicItem) {
			((DynamicItem) selectedItem).resetToDefault();
		}
	}

	public String defaultSelection() {
		return this.defaultSelection;
	}

	/**
	 * Returns null for a null funId, an unknown funId or a masked item. For example, a StaticItem
	 * registered under some funId is returned until setMasked(true) is called on it, and null
	 * after that.
	 */
	public Options.Option.Item getItemByFunId(String funId) {
		if (funId == null)
			return null;

		Options.Option.Item item = itemFunIdMap.get(funId);
		if (item != null && item instanceof StaticItem) {
			return ((StaticItem) item).getMasked() ? null : item;
		}
		
		if (item != null && item instanceof DynamicItem) {
			return ((DynamicItem) item).getMasked() ? null : item;
		}
		return null;

	}

	/**
	 * Items in the map are always StaticItem or DynamicItem, so the final null covers only an
	 * unknown id.
	 */
	public Options.Option.Item getItem(String id) {
		Options.Option.Item item = this.itemMap.get(id);
		if (item != null && item instanceof StaticItem) {
			return ((StaticItem) item).getMasked() ? null : item;
		}
		
		if (item != null && item instanceof DynamicItem) {
			return ((DynamicItem) item).getMasked() ? null : item;
		}
		return null;
	}

	// don't care about if the item is masked.
	public Options.Option.Item getAnyItem(String id) {
		return this.itemMap.get(id);
	}

	public String getTagKey() {
		return this.tagKey;
	}

	public String getTagValue() {
		return this.tagValue;
	}

	public boolean getEnable() {
		return this.enabled;
	}

	public String getSelection() {
		return this.selection;
	}

	/**
	 * Changes the flag silently; no enable event is fired.
	 */
	public void setEnable(boolean enable) {
		if (this.enabled == enable) {
			return;
		}
		this.enabled = enable;
	}

	/**
	 * Changes what resetToDefault restores and selects it at once. Through setSelection, a null id
	 * or the current selection fires no event.
	 */
	public void setDefaultSelection(String defaultId) {
		this.defaultSelection = defaultId;
		setSelection(defaultId);
	}
}
