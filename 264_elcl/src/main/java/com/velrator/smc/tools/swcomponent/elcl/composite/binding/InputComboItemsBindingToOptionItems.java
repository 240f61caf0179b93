/*
 * Binds an SWT combo to every item of an option service, with no filtering. The constructor fills
 * the combo in the order of getItemServices and then registers listeners. A change to the option's
 * UI selection rebuilds the combo on the display thread. A pick in the combo writes that item's id
 * to the option through itemIndexMap. Disposing the combo removes the listeners and clears the
 * references.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite.binding;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.ItemService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.Event;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.OptionServiceSelectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;

public class InputComboItemsBindingToOptionItems implements IBindingService {
	protected Combo combo;
	protected OptionService option;
	protected Map<Integer, String> itemIndexMap;
	protected DiagramService diagramService;

	public InputComboItemsBindingToOptionItems(Combo combo,
			OptionService option) {

		// A null combo or option leaves the binding unwired.
		if (combo != null && option != null) {
			this.combo = combo;
			this.option = option;
			this.diagramService = option.getAllocatable().getAdapter(
					DiagramService.class);
			itemIndexMap = new HashMap<Integer, String>();
			refreshItems();
			installListeners();
		}
	}

	@Override
	public void disconnect() {
		// Guarded so that repeated calls, such as one from the dispose listener after an explicit
		// disconnect, do nothing.
		if (combo != null && option != null) {
			unstallListeners();
			combo = null;
			option = null;
			itemIndexMap = null;
		}
	}

	protected void refreshItems() {
		ArrayList<String> items = new ArrayList<String>();
		combo.removeAll();
		String activeItem = option.getSelect();
		int i = 0;
		// Starting at 0 means a selection missing from the items shows the first entry, and unlike
		// the filtered variant the option is not changed.
		int index = 0;
		for (ItemService item : option.getItemServices()) {
			// Every item is listed, so positions match the order of getItemServices.
			itemIndexMap.put(i, item.getId());
			items.add(item.getDisplay());
			if (item.getId().equals(activeItem))
				index = i;
			i++;
		}
		combo.setItems(items.toArray(new String[0]));
		combo.select(index);
	}

	private void installListeners() {
		option.addOptionServiceUISelectionListener(optionSelectionListener);
		combo.addSelectionListener(comboSelectionlistener);
		combo.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeOptionServiceUISelectionListener(optionSelectionListener);
		combo.removeSelectionListener(comboSelectionlistener);
		combo.removeDisposeListener(disposeListener);
	}

	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private SelectionListener comboSelectionlistener = new SelectionListener() {

		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = combo.getSelectionIndex();
			// Translates the combo position back to the stored item id before it is written to the
			// option.
			String selectedItemId = itemIndexMap.get(index);
			option.setSelect(selectedItemId);
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {

		}
	};

	
	/**
	 * syncExec runs the rebuild on the display thread and blocks until it is done.
	 */
	private void synRefreshItems() {
		combo.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshItems();
			}
		});
	}
	private OptionServiceSelectionListener optionSelectionListener = new OptionServiceSelectionListener() {

		@Override
		public void selectionChanged(Event event) {
			synRefreshItems();
		}
	};

}
