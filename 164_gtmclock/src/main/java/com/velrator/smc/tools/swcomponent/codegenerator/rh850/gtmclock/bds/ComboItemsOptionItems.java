/*
 * Mirrors an IOption in a ComboBox: the list shows the names of the enabled items, and the button
 * shows the option's current selection, in red when that selection is not among the listed items.
 * refreshItems rebuilds this view; it runs at construction, on every option selection event and on
 * every enable change of an item. In the other direction, a user pick is mapped by name back to an
 * item id and written with setSelection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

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
import javafx.scene.control.ListCell;
import javafx.scene.paint.Color;

/**
 * A binding of ComboBox of GUI and IItems of IOption.
 * And after refresh ComboBox of GUI, the selection of IOption will also updated.
 *
 * @see IOption
 */
public class ComboItemsOptionItems {

    protected ComboBox<String> combo;

    protected IOption option;

    /**
     * Class ComboBoxUIListener.
     */
    private class ComboBoxUIListener implements ChangeListener<String> {
        private IOption opt;

        /**
         * Constructor.
         *
         * @param opt
         *            the opt.
         */
        public ComboBoxUIListener(IOption opt) {
            this.opt = opt;
        }

        @Override
        public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
            // A value that matches no item name, including null, yields no id, and the option is
            // left unchanged.
            String id = getIdFromTextValue(newValue);
            if (id == null) {
                return;
            }
            this.opt.setSelection(id);
        }

        /**
         * get IDfrom Text
         *
         * @param newValue
         *            the newValue.
         */
        private String getIdFromTextValue(String newValue) {
            // Names are compared exactly and the first match wins, so two items with the same name
            // always resolve to the earlier one's id.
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

    protected OptSelectionListener optSelectionListener = new OptSelectionListener();

    protected ItemEnableListener itemEnableListener = new ItemEnableListener();

    protected ComboBoxUIListener comboBoxUIListener;

    /**
     * Constructor.
     *
     * @param combo
     *            the combo.
     * @param option
     *            the option.
     */
    public ComboItemsOptionItems(ComboBox<String> combo, IOption option) {
        if (combo == null) {
            return ;
        }
        if (option == null) {
            return ;
        }
        this.combo = combo;
        this.option = option;
        // Built before refreshItems, but installListeners runs after it, so the initial fill of
        // the combo sends nothing back to the option.
        comboBoxUIListener = new ComboBoxUIListener(this.option);
        refreshItems();
        installListeners();
    }

    /**
     * Method disconnect.
     */
    public void disconnect() {
        if (combo == null) {
            return;
        }
        if (option == null) {
            return;
        }

        unstallListeners();
        combo = null;
        option = null;
    }

    /**
     * refresh Items
     */
    protected void refreshItems() { // NOSONAR
        // Taken before the list is rebuilt; the button cell closures below read this item's name.
        IItem activeItem = option.getSelection();

        ObservableList<String> comboxItems = FXCollections.observableArrayList();

        for (IItem item : option.getItems()) {
            if (item.getEnabled()) {
                comboxItems.add(item.getName());
            }
        }

        combo.setItems(comboxItems);
        // A selection that is not among the enabled items is shown in red
        int activeName = comboxItems.indexOf(activeItem.getName());
        if ((activeName == -1) && (option.getEnabled())) {
            // The cell ignores the value it is given and always shows the selected item's name, so
            // the button text stays right even though that name is not in the list.
            combo.setButtonCell(new ListCell<String>() {
                @Override
                protected void updateItem(String item, boolean empty) {
                    setText(activeItem.getName());
                    super.updateItem(item, empty);
                }

            });
            combo.setValue(activeItem.getName());
            combo.getButtonCell().setTextFill(Color.RED);
        }
        else {
            // Also reached when the option itself is disabled; in that case a missing selection is
            // shown in black rather than red.
            combo.getSelectionModel().select(activeName);
            combo.setButtonCell(new ListCell<String>() {
                @Override
                protected void updateItem(String item, boolean empty) {
                    setText(activeItem.getName());
                    super.updateItem(item, empty);
                }
            });
            combo.getButtonCell().setTextFill(Color.BLACK);
        }

    }

    private void installListeners() {
        option.addSelectionListener(optSelectionListener);
        // Enable listeners attach to the items present now; unstallListeners walks
        // option.getItems() again to remove them.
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
     * Class OptSelectionListener.
     */
    private class OptSelectionListener implements IOptionSelectionListener {

        public void selectionChanged(OptionSelectionEvent event) {
            refreshItems();
        }
    };

    /**
     * Class ItemEnableListener.
     */
    private class ItemEnableListener implements IItemEnableListener {

        public void enableChanged(ItemEnableEvent event) {
            refreshItems();
        }

    };
}
