package com.velrator.smc.tools.swc.cg.riscv.elc.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.elc.ip1.AbstractELSELR;
import com.velrator.smc.tools.swc.cg.riscv.elc.ip1.ElcSrcInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;

/**
 * A base class for bindings setting combo items to option items.
 * 
 *
 */
public class ELCEventComboItemsBindingToOptionItems {
	/** Option */
	protected Combo combo;
	protected Combo cmbResource;
	protected IOption option;
	protected IOption srcOption;
	/** Items */
	protected List<String> indexToItemMap = new ArrayList<>();
	protected Map<String, Integer> itemToIndexMap = new HashMap<>();
	private AbstractELSELR allocatable;

	/**
	 * Constructor.
	 * 
	 * @param cmbResource
	 * @param cmbEventSourc
	 * @param options
	 * @param allocatable
	 */
	public ELCEventComboItemsBindingToOptionItems(Combo cmbResource, Combo cmbEventSourc,
			IAllocatableOptionSource options, Allocatable allocatable) {
		// Binding proceeds only for an AbstractELSELR, because each event's resource is looked up
		// in its source info; otherwise all fields stay null and disconnect does nothing.
		if (allocatable instanceof AbstractELSELR && cmbEventSourc != null && cmbResource != null && options != null) {
			this.option = options.getOption("SrcEvt");
			srcOption = options.getOption("Resource");

			// Both options are needed: "SrcEvt" supplies the items and "Resource" supplies the
			// filter.
			if ((this.option != null) && (srcOption != null)) {
				this.combo = cmbEventSourc;
				this.cmbResource = cmbResource;
				this.allocatable = (AbstractELSELR) allocatable;
				// Listeners are installed before the first fill, and combo, option and allocatable
				// are already set when refreshItems runs.
				installListeners();
				// Selecting a resource refills the event list at once, on the thread that fires
				// the combo selection.
				addListener(cmbResource);
				refreshItems();
			}
		}
	}

	/**
	 * Removes all listeners.
	 */
	public void disconnect() {
		// After disconnect, combo and option are null, so a second call does nothing.
		if (combo != null && option != null) {
			unstallListeners();
			combo = null;
			option = null;
			indexToItemMap = null;
			itemToIndexMap = null;
		}
	}

	/**
	 * Installs required listeners
	 */
	protected void installListeners() {
		option.addSelectionListener(optionSelectionListener);

		for (IItem item : option.getItems())
			item.addEnableListener(itemEnableListener);

		combo.addSelectionListener(comboSelectionlistener);
		combo.addDisposeListener(disposeListener);
	}

	/**
	 * Uninstalls all listeners.
	 */
	protected void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);

		for (IItem item : option.getItems())
			item.removeEnableListener(itemEnableListener);

		combo.removeSelectionListener(comboSelectionlistener);
		combo.removeDisposeListener(disposeListener);
	}

	/**
	 * Widget disposed listener. This class will dispose itself on widget
	 * disposed.
	 */
	protected DisposeListener disposeListener = new DisposeListener() {

		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}

	};

	/**
	 * Combo selection listener
	 */
	private SelectionListener comboSelectionlistener = new SelectionListener() {

		@Override
		public void widgetSelected(SelectionEvent e) {
			// UI ==> option
			int index = combo.getSelectionIndex();

			// Combo indexes match positions in indexToItemMap because both are filled in the same
			// loop.
			String selectedItemId = indexToItemMap.get(index);
			option.setSelection(selectedItemId);
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			// #NOTE : if combo box allow user input then defaltSelectionLister
			// will be called when user typing return key to accept. When user
			// selecting item, both widgetSelected and widgetDefaultSelected are
			// called. Implementing option and combo binding with
			// WidgetSelected is enough for combo with SWT.READ_ONLY
		}

	};

	/**
	 * Re-fill all items
	 */
	protected void synRefreshItems() {
		// syncExec runs the refill on the display thread and waits for it, so option and item
		// events can arrive from any thread.
		combo.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refreshItems();
			}

		});
	}

	/**
	 * Option selection listener
	 */
	protected IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Re-init combo-items content

			synRefreshItems();

		}
	};

	/**
	 * Item enable listener
	 */
	protected IItemEnableListener itemEnableListener = new IItemEnableListener() {

		@Override
		public void enableChanged(ItemEnableEvent event) {
			// Re-init combo-items content
			synRefreshItems();
		}
	};

	private void addListener(Combo innerCmb) {
		innerCmb.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				refreshItems();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
	}

	/**
	 * Re-fill all items. Filters out disabled option-item.
	 */
	protected void refreshItems() {
		// Check dependence of options
		 if (srcOption != null && allocatable != null) {
		
		// Clear all old items
			indexToItemMap.clear();
			itemToIndexMap.clear();

		// Just fill enabled items belonging to the selected resource
		ArrayList<String> items = new ArrayList<String>();

			IItem activeItem = option.getSelection();

		for (IItem item : option.getItems()) {
			String resourceId = getResourceId(item.getName());

				// An item is shown only when it is enabled and its resource id, found by its name,
				// equals the id of the selected resource. Items with no source entry are never
				// shown.
				if (item.getEnabled()
						&& (resourceId != null && resourceId.equals(srcOption.getSelection().getId()))) {
					indexToItemMap.add(item.getId());
					items.add(item.getName());

				// The index is the position just added, e.g. the third shown item maps to 2.
				itemToIndexMap.put(item.getId(), indexToItemMap.size() - 1);
			}
		}

		// Update content of combo
		combo.setItems(items.toArray(new String[0]));

			// If the selected item was filtered out, the first listed item becomes the selection.
			int activeIndex = (itemToIndexMap.get(activeItem.getId()) != null)
					? itemToIndexMap.get(activeItem.getId()).intValue() : 0;

		// Sync the selection of combo with option - Needed to repair
		// option-selection when the combo-items
		// are changed (e.g. auto correction of invalid selected item)
		combo.select(activeIndex);

			String selectedItemId = indexToItemMap.get(activeIndex);
		// Writing the selection back keeps the option in step when the selection fell back to
		// index 0.
		option.setSelection(selectedItemId);
	}
	 }

	private String getResourceId(String itemName) {
		// The first entry whose English name equals the item name wins; null means no entry
		// matched.
		List<ElcSrcInfo> srcInfo = allocatable.getSrcInfo();
		for (int i = 0; i < srcInfo.size(); i++) {
			ElcSrcInfo info = srcInfo.get(i);
			if (itemName.equals(info.getEnName())) {
				return info.getResourceId();
			}
		}
		return null;
	}
}
