/*
 * Fills a combo box with the names of an option's items and keeps the combo's value and the
 * option's selection in step in both directions. A selection change on the option, or any item's
 * enable change, rebuilds the whole list and resets the value to the selected item's name. A
 * choice made in the combo is matched back to an item by name and set as the option's selection.
 * disconnect removes the listeners from the option, from each item and from the combo's selection
 * model.
 */
package com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite.binding;

import com.velrator.smc.tools.swcomponent.pfg.component.model.Item;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ItemEnableListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ItemEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionSelectionListener;

import java.util.ArrayList;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.ComboBox;

public class ComboItemsBindingOptionItems {

	protected ComboBox<String> combo;

	protected Option option;

	/*******************************************************************************************/
	/**
	 * Combo Items Binding Option Items : |- Combo <--> Option (raw) <--> Items (set) {Combo}
	 * 
	 * @param combo
	 *            Combo
	 * @param option
	 *            Option from Components
	 * */
	public ComboItemsBindingOptionItems(ComboBox<String> combo, Option option)
	{
		// With a null argument nothing is bound, and disconnect returns immediately.
		if ((combo == null) || (option == null)) return;

		this.combo = combo;
		this.option = option;

		refreshItems();
		installListeners();
	}

	/**
	 * Refresh items of combo from option selection -->> reflect current selection combo content
	 */
	protected void refreshItems()
	{
		// Every item is listed whether enabled or not; enable events only cause a rebuild.
		ArrayList<String> items = new ArrayList<String>();

		for (Item item : option.getItems()) {
			items.add(item.getName());
		}

		ObservableList<String> toBeDisplayedList = FXCollections.observableArrayList();
		toBeDisplayedList.addAll(items);

		// A new list replaces the old one on every refresh rather than being edited in place.
		combo.setItems(toBeDisplayedList);
		// The option must have a selection, since its name is read without a null check.
		combo.setValue(option.getSelection().getName());
	}

	public void disconnect()
	{
		if ((combo == null) || (option == null)) {
			return;
		}
		unstallListeners();

		combo = null;
		option = null;
	}

	/**
	 * Event handle
	 */
	private void installListeners()
	{
		option.addSelectionListener(optSelectionListener);

		for (Item item : option.getItems()) {
			// One shared listener instance is added to every item and removed from each in
			// unstallListeners. Items added to the option later are not covered.
			item.addEnableListener(itemEnableListener);
		}
		combo.getSelectionModel().selectedItemProperty().addListener(comboChangeListener);
	}

	private void unstallListeners()
	{
		option.removeSelectionListener(optSelectionListener);

		for (Item item : option.getItems()) {
			item.removeEnableListener(itemEnableListener);
		}
		combo.getSelectionModel().selectedItemProperty().removeListener(comboChangeListener);
	}

	private OptionSelectionListener optSelectionListener = new OptionSelectionListener() {

		@Override
		public void selectionChanged(OptionEvent event)
		{
			refreshItems();
		}
	};

	private ItemEnableListener itemEnableListener = new ItemEnableListener() {

		@Override
		public void enableChanged(ItemEvent event)
		{
			refreshItems();
		}
	};

	private ChangeListener<String> comboChangeListener = new ChangeListener<String>() {

		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue)
		{
			// Matching is by display name. With two items named "Low" having ids l1 then l2, both
			// are selected in turn and l2 wins. A null selection matches no item.
			String itemName = combo.getSelectionModel().getSelectedItem();

			for (Item item : option.getItems()) {
				if (item.getName().equals(itemName)) {
					option.setSelection(item.getId());
				}
			}
		}
	};
}
