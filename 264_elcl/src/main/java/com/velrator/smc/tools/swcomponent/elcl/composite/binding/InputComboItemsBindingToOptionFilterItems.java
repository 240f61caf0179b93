/*
 * Keeps an SWT combo in step with an option service, but lists only items whose category is "ALL"
 * or matches the current selection of a second filter option that the option names. The
 * constructor fills the combo and then registers listeners. A change to the option's UI selection
 * rebuilds the list on the display thread. A change to the filter option rebuilds the list and
 * resets the option to its default. A pick in the combo is written back to the option unless
 * another input diagram model already uses that signal. Disposing the combo disconnects the
 * binding.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite.binding;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.ItemService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.Event;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.OptionServiceSelectionListener;
import com.velrator.smc.tools.swcomponent.elcl.composite.dialog.Constants;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;

public class InputComboItemsBindingToOptionFilterItems implements
		IBindingService {
	protected Combo combo;
	protected OptionService option;
	protected OptionService filterOptionService;
	/**
	 * Maps each visible combo position to the id of the item shown there; positions count only
	 * items that passed the filter, and each rebuild overwrites entries by position.
	 */
	protected Map<Integer, String> itemIndexMap;
	protected DiagramService diagramService;
	/**
	 * Diagram model of the option's parent, captured on each combo selection so it can be woken
	 * after an accepted change.
	 */
	protected LogicDeviceModel selectedModel;

	/**
	 * Message key sent through ELCLPlugin when the chosen signal is already taken by another
	 * input.
	 */
	private static final String ResourceOccuptionErrorWarning = "ResourceOccuptionErrorWarning";

	public InputComboItemsBindingToOptionFilterItems(Combo combo,
			OptionService option) {

		// With a null combo or option nothing is wired and every field stays null.
		if (combo != null && option != null) {
			this.combo = combo;
			this.option = option;

			// The filter option must be resolved before refreshItems runs, because every rebuild
			// reads its selection.
			filterOptionService = this.option.getParentDiagramModelService()
					.getOptionService(option.getFilterOption());
			itemIndexMap = new HashMap<Integer, String>();

			this.diagramService = option.getAllocatable().getAdapter(
					DiagramService.class);

			// Listeners are added only after the first fill, so a setSelect made by refreshItems
			// does not reach this binding's own listeners.
			refreshItems();
			installListeners();
		}
	}

	@Override
	public void disconnect() {
		// The null check makes a second call, such as one from the dispose listener after an
		// explicit disconnect, do nothing.
		if (combo != null && option != null) {
			unstallListeners();
			combo = null;
			option = null;
			itemIndexMap = null;
		}
	}

	/**
	 * Example: items A (ALL), B (X) and C (Y) with the filter on X show A and B at positions 0 and
	 * 1; if the option held C, it is not found, so position 0 is shown and the option is set to
	 * A's id.
	 */
	protected void refreshItems() {
		ArrayList<String> items = new ArrayList<String>();
		combo.removeAll();
		String activeItem = option.getSelect();
		int i = 0;
		int index = -1;
		for (ItemService item : option.getItemServices()) {
			if ("ALL".equals(item.getCategory())
					|| filterOptionService.getSelect()
							.equals(item.getCategory())) {
				itemIndexMap.put(i, item.getId());
				items.add(item.getDisplay());
				if (item.getId().equals(activeItem))
					index = i;
				i++;
			}
		}
		if (index == -1) {
			activeItem = itemIndexMap.get(0);
			index = 0;
			option.setSelect(activeItem);

		}
		combo.setItems(items.toArray(new String[0]));
		combo.select(index);
	}
	

	/**
	 * Filters like refreshItems, but when the current selection is hidden it shows position 0
	 * without writing to the option, and returns the position shown.
	 */
	public int filterRefreshItems() {
		ArrayList<String> items = new ArrayList<String>();
		combo.removeAll();
		String activeItem = option.getSelect();
		int i = 0;
		int index = -1;
		for (ItemService item : option.getItemServices()) {
			if ("ALL".equals(item.getCategory())
					|| filterOptionService.getSelect()
							.equals(item.getCategory())) {
				itemIndexMap.put(i, item.getId());
				items.add(item.getDisplay());
				if (item.getId().equals(activeItem)){
					index = i;
				}
				i++;
			}
		}
		if (index == -1) {
			index = 0;	
		}
		combo.setItems(items.toArray(new String[0]));
		combo.select(index);
		return index;
	}

	private void installListeners() {
		option.addOptionServiceUISelectionListener(optionSelectionListener);
		filterOptionService
				.addOptionServiceSelectionListener(filterOptionServiceSelectionListener);
		combo.addSelectionListener(comboSelectionlistener);
		combo.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeOptionServiceUISelectionListener(optionSelectionListener);
		combo.removeSelectionListener(comboSelectionlistener);
		combo.removeDisposeListener(disposeListener);
		filterOptionService
				.removeOptionServiceSelectionListener(filterOptionServiceSelectionListener);
	}

	/**
	 * syncExec waits until the rebuild finishes, so the combo is rebuilt against the old selection
	 * before the option is reset to its default.
	 */
	private OptionServiceSelectionListener filterOptionServiceSelectionListener = new OptionServiceSelectionListener() {

		@Override
		public void selectionChanged(Event event) {
			// Refresh the filtered items on the UI thread.
			combo.getDisplay().syncExec(new Runnable() {
				public void run() {
					filterRefreshItems();
				}
			});
			// When input signal source is changed, reset to default selection for it's output Option service.
			option.setSelect(option.getDefaultSelection());
		}
	};

	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private SelectionListener comboSelectionlistener = new SelectionListener() {

		@Override
		public void widgetSelected(SelectionEvent e) {
			selectedModel = option.getParentDiagramModelService().getDiagramModel();
			int index = combo.getSelectionIndex();
			// A position with no map entry, such as -1 when nothing is selected, gives null and
			// the pick is ignored.
			String selectedItem = itemIndexMap.get(index);
			if (selectedItem == null) {
				return;
			}
			String currentOptionResourceStringItem = option.getSelect();
			if (option.getSelect().equals(selectedItem)) {
				return;
			}

			// The default selection is accepted without the conflict check and returns before the
			// diagram model is woken.
			if (selectedItem.equals(option.getDefaultSelection())) {
				option.setSelect(selectedItem);
				return;
			}

			// On a conflict the old selection is restored and the combo is rebuilt so it shows
			// that item again; the warning carries the display text of the rejected item.
			if (checkSameInputSignal(selectedItem)) {
				option.setSelect(currentOptionResourceStringItem);
				refreshComboSelectedItem();
				ELCLPlugin.sendMessage(ResourceOccuptionErrorWarning,
						option.getItemService(selectedItem).getDisplay());
				return;
			} else {
				if (option.getSelect().equals(option.getSelect())) {
					option.setSelect(selectedItem);
				} else {
					option.setSelect(selectedItem);
				}
			}
			
			selectedModel.awakeChildNeg("", null);

		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {

		}
	};
	
	/**
	 * Runs refreshItems on the display thread and waits for it, so option events from other
	 * threads can trigger the rebuild.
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

	/**
	 * True only when the signal is neither the default nor the current selection and some input
	 * diagram model's Constants.input0source option already selects it. Example: if another input
	 * selects S, picking S returns true.
	 */
	protected boolean checkSameInputSignal(String signalName) {

		if (signalName.equals(option.getDefaultSelection())) {
			return false;
		}
		if (signalName.equals(option.getSelect())) {
			return false;
		}
		// if same signalName exists, return true
		for (DiagramModelService inputDiagramModelService : diagramService
				.getInputDiagramModelServices()) {
			if (inputDiagramModelService.getOptionService(
					Constants.input0source).getSelect().equals(signalName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Rebuilds the combo with the same filter and shows the option's current item, or position 0
	 * if it is hidden; the option is left unchanged.
	 */
	protected void refreshComboSelectedItem() {

		ArrayList<String> items = new ArrayList<String>();
		combo.removeAll();
		String activeItem = option.getSelect();
		int i = 0;
		int index = -1;
		for (ItemService item : option.getItemServices()) {
			if ("ALL".equals(item.getCategory())
					|| filterOptionService.getSelect()
							.equals(item.getCategory())) {
				itemIndexMap.put(i, item.getId());
				items.add(item.getDisplay());
				if (item.getId().equals(activeItem)) {
					index = i;
				}

				i++;
			}
		}
		if (index == -1) {
			index = 0;
		}
		combo.setItems(items.toArray(new String[0]));
		combo.select(index);
	}
}
