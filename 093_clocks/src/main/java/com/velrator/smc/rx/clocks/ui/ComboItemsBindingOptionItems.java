/*
 * Fills a combo box with the names of an option's enabled items and keeps the option's selection
 * and the combo's choice in sync in both directions. A change to the option's selection, or to any
 * item's enabled flag, rebuilds the whole list. A user pick in the combo is mapped back by name to
 * an item id and set on the option.
 */
package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.ItemEnableListener;
import com.velrator.smc.rx.clocks.model.listener.ItemEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionSelectionListener;

import java.util.ArrayList;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.ComboBox;

/**
 * This class is to show items of an option based on item enable value.
 * 
 */
public class ComboItemsBindingOptionItems {
	protected ComboBox<String> combo;
	protected Option option;
	/**
	 * Constructor of ComboItemsBindingOptionItems
	 * 
	 * @param combo
	 * @param option
	 */
	public ComboItemsBindingOptionItems(ComboBox<String> combo, Option option) {
		if (combo == null || option == null)
			return;
		this.combo = combo;
		this.option = option;
		refreshItems();
		installListeners();
	}
	
	/**
	 * Show list of enable items and highlight selected item
	 */
	protected void refreshItems() {
		//Create list of enable items
		ArrayList<String> items = new ArrayList<String>();
		for(Item item: option.getItems()){
			if(item.getEnabled()){
				// The combo holds only display names, so names are the sole link from a combo
				// choice back to an item.
				items.add(item.getName());
			}
		}
		
		//Show to the combo
		ObservableList<String> toBeDisplayedList = FXCollections.observableArrayList();
    	toBeDisplayedList.addAll(items);
    	// A fresh list replaces the old one each time, so disabled items drop out and re-enabled
    	// ones return in the option's item order. The value is then set to the selected item's
    	// name even when that item is disabled and missing from the list; a ComboBox accepts such
    	// a value.
    	this.combo.setItems(toBeDisplayedList);
    	
		//Highlight selected item name
		combo.setValue(option.getSelection().getName());
	}
	
	/**
	 * Remove all listeners
	 */
	public void disconnect() {
		// Returns early when already disconnected or when the constructor never bound anything.
		if (combo == null || option == null)
			return;
		unstallListeners();
		combo = null;
		option = null;
	}
	
	/*************************************************************************************************************
	 * Define listeners
	 ************************************************************************************************************/
	/**
	 * Install listeners for the class
	 */
	private void installListeners() {
		option.addSelectionListener(optSelectionListener);
		for(Item item: this.option.getItems()){
			// Every item shares one listener, since any enable change needs the same full rebuild.
			item.addEnableListener(itemEnableListener);
		}
		
		combo.getSelectionModel().selectedItemProperty().addListener(comboChangeListener);
	}
	
	/**
	 * Remove all listeners.
	 */
	private void unstallListeners() {
		option.removeSelectionListener(optSelectionListener);
		for(Item item: this.option.getItems()){
			item.removeEnableListener(itemEnableListener);
		}
		
		combo.getSelectionModel().selectedItemProperty().removeListener(comboChangeListener);
	}
	
	private OptionSelectionListener optSelectionListener = new OptionSelectionListener() {
		public void selectionChanged(OptionEvent event) {
			refreshItems();
		}
	};
	
	private ItemEnableListener itemEnableListener = new ItemEnableListener() {
		public void enableChanged(ItemEvent event) {
			refreshItems();
		}
	};
	
	private ChangeListener<String> comboChangeListener = new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> arg0, String arg1, String arg2) {
			String itemName = combo.getSelectionModel().getSelectedItem();
			for(Item item: option.getItems()){
				// Every item whose name matches is selected in turn, so with duplicate names the
				// last match wins. A null name matches nothing, so a cleared combo leaves the
				// option unchanged.
				if(item.getName().equals(itemName)) {
					option.setSelection(item.getId());
				}
			}
		}
    };
}
