/*
 * Keeps a combo box's entries and value in step with an option, in both directions. refreshItems
 * rebuilds an ordered id-to-name map from the resource map, keeping only ids that resolve to
 * enabled StaticItems. It then lists those names and shows the name of the option's current
 * selection; option enable, selection and item-enable events re-run it. In the other direction, a
 * change of the combo's selected entry is mapped back from name to id and written to the option's
 * selection. disconnect removes all listeners and clears the references.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemEnableListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionEnableListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;

import java.util.LinkedHashMap;
import java.util.Map;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.ComboBox;

public class ComboItemsBindingToOptionItems implements IControlBinding {

	protected ComboBox<String> combo;
	protected OptionItem optionItem;
	/**
	 * Keys are item ids and values are the display names shown in the combo.
	 */
	protected Map<String, String> resourceMap;
	/**
	 * LinkedHashMap keeps resourceMap's key iteration order, so the combo lists entries in that
	 * order; it is cleared and rebuilt on every refresh.
	 */
	protected Map<String, String> itemIdToItemNameMap = new LinkedHashMap<String, String>();

	private IOptionSelectionListener optionSelectionListener = e -> refreshItems();
	private IOptionEnableListener optionEnableListener = e -> refreshItems();
	private IItemEnableListener itemEnableListener = e -> refreshItems();

	public ComboItemsBindingToOptionItems(ComboBox<String> combo, OptionItem optionItem,
			Map<String, String> resourceMap) {
		if ((combo != null) && (optionItem != null) && (resourceMap != null)) {
			this.combo = combo;
			this.optionItem = optionItem;
			this.resourceMap = resourceMap;
			refreshItems();
			installListeners();
		}
	}

	/**
	 * Example: resourceMap {a→Alpha, b→Beta, c→Gamma}, with items a and c enabled, b disabled and
	 * c selected, gives the map {a→Alpha, c→Gamma}. The combo then lists Alpha and Gamma and shows
	 * Gamma. Ids with no item in the option are skipped, and each name is looked up by the item's
	 * own getId.
	 */
	protected void refreshItems() {
		itemIdToItemNameMap.clear();
		for (final String itemId : resourceMap.keySet()) {
			final Options.Option.Item tempItem = optionItem.getItem(itemId);
			if (tempItem != null && tempItem instanceof StaticItem) {
				if (((StaticItem) tempItem).getEnable()) {
					itemIdToItemNameMap.put(itemId, resourceMap.get(((StaticItem) tempItem).getId()));
				}
			}
		}

		// While the option is disabled the combo keeps its previous list, but its value below is
		// still set from the fresh map.
		if (optionItem.getEnable()) {
			final ObservableList<String> toBeDisplayedList = FXCollections.observableArrayList();
			toBeDisplayedList.addAll(itemIdToItemNameMap.values());
			combo.setItems(toBeDisplayedList);
		}
		// A null selection, or an id missing from the map, makes get return null and clears the
		// combo's value.
		combo.setValue(itemIdToItemNameMap.get(optionItem.getSelection()));
	}


	private void installListeners() {
		optionItem.addEnableListener(optionEnableListener);
		optionItem.addSelectionListener(optionSelectionListener);
		for (final Options.Option.Item tempItem : optionItem.getItems()) {
			if (tempItem instanceof StaticItem) {
				((StaticItem) tempItem).addEnableListener(itemEnableListener);
			}
		}
		// This listener carries changes from the UI to the model; the three above carry them from
		// the model to the UI.
		combo.getSelectionModel().selectedItemProperty().addListener(comboChangeListener);
	}

	private void unstallListeners() {
		combo.getSelectionModel().selectedItemProperty().removeListener(comboChangeListener);
		for (final Options.Option.Item tempItem : optionItem.getItems()) {
			if (tempItem instanceof StaticItem) {
				((StaticItem) tempItem).removeEnableListener(itemEnableListener);
			}
		}
		optionItem.removeSelectionListener(optionSelectionListener);
		optionItem.removeEnabledListener(optionEnableListener);
	}

	@Override
	public void disconnect() {
		if ((combo != null) && (optionItem != null) && (resourceMap != null)) {
			// Removal happens before the fields are nulled, because unstallListeners reads combo
			// and optionItem.
			unstallListeners();
			combo = null;
			optionItem = null;
			resourceMap = null;
			itemIdToItemNameMap = null;
		}

	}

	/**
	 * Finds the id whose display name equals the selected entry and stores it, stopping at the
	 * first match; a null or unmatched selection leaves the option unchanged.
	 */
	private ChangeListener<String> comboChangeListener = new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			final String selectItemName = combo.getSelectionModel().getSelectedItem();
			for (final Map.Entry<String, String> itemInfoEntry : itemIdToItemNameMap.entrySet()) {
				if (itemInfoEntry.getValue().equals(selectItemName)) {
					optionItem.setSelection(itemInfoEntry.getKey());
					return;
				}
			}
		}
	};

}
