/*
 * Keeps a JavaFX combo box and an option model in step in both directions. The combo lists the
 * names of the option's enabled, non-mask items and shows the selected item's name, and picking a
 * name in the combo selects the item with that name. The constructor fills the combo once, then
 * registers listeners on the option's selection and enablement and on each item's enablement; each
 * listener rebuilds the combo through refreshItems. disconnect removes the same listeners and
 * drops both references, and it does nothing on a second call.
 */
package com.velrator.smc.rl78.clocks.ui;

import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.listener.ItemEnableListener;
import com.velrator.smc.rl78.clocks.model.listener.ItemEvent;
import com.velrator.smc.rl78.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEvent;
import com.velrator.smc.rl78.clocks.model.listener.OptionSelectionListener;

import java.util.ArrayList;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.ComboBox;

public class ComboItemsBindingOptionItems {
	
	protected ComboBox<String> combo;
	protected Option option;
	
	/**
	 * If either argument is null the constructor returns before storing anything, leaving an inert
	 * binding whose disconnect is a no-op.
	 */
	public ComboItemsBindingOptionItems(ComboBox<String> combo, Option option) {
		if (combo == null || option == null) {
			return;
		}
		this.combo = combo;
		this.option = option;
		// Filling the combo before the listeners exist keeps the initial setValue from being
		// echoed back into the option by comboChangeListener.
		refreshItems();
		installListeners();
	}
	
	/**
	 * The list is rebuilt from scratch on each call. When the option is disabled the previous list
	 * stays in the combo and only the shown value is updated. The value is set from the selection
	 * even when that item is a mask or disabled and therefore absent from the list.
	 */
	protected void refreshItems() {
		ArrayList<String> items = new ArrayList<String>();
		if (option.getEnabled()) {
			for (Item item : option.getItems()) {
				if (item.getEnabled() && !item.isMask()) {
					items.add(item.getName());
				}
			}
			ObservableList<String> toBeDisplayedList = FXCollections.observableArrayList();
			toBeDisplayedList.addAll(items);
			combo.setItems(toBeDisplayedList);
		}
		combo.setValue(option.getSelection().getName());
	}
	
	public void disconnect() {
		if (combo == null || option == null) {
			return;
		}
		unstallListeners();
		combo = null;
		option = null;
	}
	
	private void installListeners() {
		option.addSelectionListener(optSelectionListener);
		option.addEnableListener(optionEnableListener);
		// unstallListeners walks getItems again, so removal only reaches these listeners if the
		// option's item list is the same at that time.
		for (Item item : option.getItems()) {
			item.addEnableListener(itemEnableListener);
		}
		combo.getSelectionModel().selectedItemProperty().addListener(comboChangeListener);
		
	}
	
	private void unstallListeners() {
		option.removeSelectionListener(optSelectionListener);
		option.removeEnableListener(optionEnableListener);
		for (Item item : option.getItems()) {
			item.removeEnableListener(itemEnableListener);
		}
		combo.getSelectionModel().selectedItemProperty().removeListener(comboChangeListener);
		
	}
	
	private OptionSelectionListener optSelectionListener = new OptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionEvent event) {
			refreshItems();			
		}			
	};
	private OptionEnableListener optionEnableListener = new OptionEnableListener() {
		
		@Override
		public void enableChanged(OptionEvent event) {
			refreshItems();			
		}			
	};
	
	private ItemEnableListener itemEnableListener = new ItemEnableListener() {
		
		@Override
		public void enableChanged(ItemEvent event) {
			refreshItems();			
		}			
	};
	
	/**
	 * Maps the chosen display name back to an item by name and selects it by id. If several items
	 * share a name, each match calls setSelection in turn, so the last one wins. A null selection
	 * matches no item and changes nothing.
	 */
	private ChangeListener<String> comboChangeListener = new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			String itemName = combo.getSelectionModel().getSelectedItem();
			for (Item item : option.getItems()) {
				if (item.getName().equals(itemName)) {
					option.setSelection(item.getId());
				}
			}
		}
	};
	
	
	

}
