/*
 * Mirrors an option's items into a string combo box and keeps the combo's selection and the
 * option's selection in step both ways. The combo lists names of enabled items only; picking a
 * name maps it back to an item id and sets the option's selection. Any selection change on the
 * option or enable change on an item rebuilds the whole list and reselects the active item's name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.ComboBox;

public class ComboItemsBindingToOptionItems {
    protected ComboBox<String> combo;
    protected IOption option;

    private class ComboBoxUIListener implements ChangeListener<String> {

        private IOption opt;

        public ComboBoxUIListener(IOption opt) {           
            this.opt = opt;
        }

        @Override
        public void changed(ObservableValue<? extends String> arg0, String oldValue, String newValue) {
            // Names are matched with equals against every item, not only enabled ones, and the
            // first match wins when names repeat. A null value, as when the selection is cleared,
            // matches no name and is ignored.
            String id = getIdFromTextValue(newValue);

            if (id == null) {
                return;
            }
            opt.setSelection(id);
        }

        private String getIdFromTextValue(String newValue) {
            String id = null;
            for (IItem item : opt.getItems()) {
                if (item.getName().equals(newValue)) {
                    id = item.getId();
                    break;
                }
            }

            return id;
        }

    }

    public ComboItemsBindingToOptionItems(ComboBox<String> combo, IOption option) {
        if (combo == null || option == null) {
            return;
        }
        this.combo = combo;
        this.option = option;
        comboBoxUIListener = new ComboBoxUIListener(this.option);
        // Filling the combo before the UI listener is attached keeps this first fill from writing
        // a selection back to the option.
        refreshItems();
        installListeners();
    }

    public void disconnect() {
        if (combo == null || option == null) {
            return;
        }
        unstallListeners();
        combo = null;
        option = null;
    }

    protected void refreshItems() {
        IItem activeItem = option.getSelection();

        ObservableList<String> comboxItems = FXCollections.observableArrayList();
        for (IItem item : option.getItems()) {
            if (item.getEnabled()) {
                comboxItems.add(item.getName());
            }
        }
        combo.setItems(comboxItems);

        // If the active item is disabled its name is not in the list and the index is -1. Example:
        // items X, Y (disabled), Z with Z active give the list [X, Z] and index 1.
        int activeName = comboxItems.indexOf(activeItem.getName());
        combo.getSelectionModel().select(activeName);

    }

    private void installListeners() {
        option.addSelectionListener(optSelectionListener);
        // One listener instance is registered on each item the option holds at this moment;
        // unstallListeners walks getItems again to remove it.
        for (IItem item : option.getItems()) {
            item.addEnableListener(itemEnableListener);
        }
        combo.getSelectionModel().selectedItemProperty().addListener(comboBoxUIListener);
    }

    private void unstallListeners() {
        option.removeSelectionListener(optSelectionListener);
        for (IItem item : option.getItems()) {
            item.removeEnableListener(itemEnableListener);
        }
        combo.getSelectionModel().selectedItemProperty().removeListener(comboBoxUIListener);
    }

    /**
     * These initializers run before the constructor body, so both listeners exist when
     * installListeners registers them.
     */
    protected OptSelectionListener optSelectionListener = new OptSelectionListener();
    protected ItemEnableListener itemEnableListener = new ItemEnableListener();
    protected ComboBoxUIListener comboBoxUIListener;

    private class OptSelectionListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            refreshItems();
        }

    }

    private class ItemEnableListener implements IItemEnableListener {

        @Override
        public void enableChanged(ItemEnableEvent event) {
            refreshItems();
        }

    }
}
