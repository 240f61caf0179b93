/*
 * Two-way link between a CheckBox and one static item of an OptionItem. The box is checked while
 * that item is active, checking the box selects the item, and unchecking it selects another item
 * of the option. Construction first syncs the box from the option and then installs both
 * listeners; disconnect removes them and clears the references.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.CheckBox;

/**
 * Synchronous CheckBox's selection with it's associative OptionItem.
 */
public class CheckBoxSelectionBindingToOptionSelection implements IControlBinding{
    protected CheckBox chkBox;
    protected OptionItem optionItem;
    protected StaticItem staticItem;

    /**
     * Option-to-box direction: any selection change on the option re-reads whether the static item
     * is active.
     */
    private IOptionSelectionListener optionSelectionListener = (e) -> {
        this.refreshSelection();
    };

    
    /**
     * Constructor.
     * @param chkBox - the associative CheckBox control.
     * @param optionItem - the associative option item.
     * @param staticItem - The associative static item
     */
    public CheckBoxSelectionBindingToOptionSelection(CheckBox chkBox,
            OptionItem optionItem,
            StaticItem staticItem) {
        if(chkBox == null || optionItem == null || staticItem == null) return;
        this.chkBox = chkBox;
        this.optionItem = optionItem;
        this.staticItem = staticItem;
        // Runs before installListeners, so this initial setSelected cannot fire
        // buttonSelectionListener and write back to the option.
        this.refreshSelection();
        this.installListeners();
    }

    /**
     * Refresh the selection state of CheckBox control.
     */
    protected void refreshSelection(){
        this.chkBox.setSelected(this.optionItem.isActive(this.staticItem.getId()));
    }

    /**
     * Install listeners to OptionItem.
     */
    private void installListeners(){
        this.optionItem.addSelectionListener( this.optionSelectionListener);
        // buttonSelectionListener is declared further down, but as an instance field initializer
        // it is assigned before the constructor body runs, so it is not null here.
        this.chkBox.selectedProperty().addListener( this.buttonSelectionListener );
    }

    /**
     * uninstall listeners to OptionItem.
     */
    private void unstallListeners(){
        this.chkBox.selectedProperty().removeListener(this.buttonSelectionListener);
        this.optionItem.removeSelectionListener(this.optionSelectionListener);
    }
    
    /**
     * Box-to-option direction; JavaFX calls it only when the selected value actually changes.
     */
    private ChangeListener<Boolean> buttonSelectionListener = new ChangeListener<Boolean>() {
        public void changed(ObservableValue<? extends Boolean> observable,
                Boolean oldValue,
                Boolean newValue) {
            /*
             * select the first item other than the static item
             */
            if (newValue == false) {
                // Takes the first item in getItems order that is not the same object as the static
                // item; with items [static, A, B], unchecking selects A. If the static item is the
                // only item, the selection is left unchanged.
                for (Options.Option.Item tempItem : CheckBoxSelectionBindingToOptionSelection.this.optionItem.getItems()) {
                    if (tempItem != CheckBoxSelectionBindingToOptionSelection.this.staticItem) {
                        CheckBoxSelectionBindingToOptionSelection.this.optionItem
                                .setSelection(tempItem.getId());
                        break;
                    }
                }
            }
            /*
             * set the selection when the checkbox's selection is true.
             */
            else {
                CheckBoxSelectionBindingToOptionSelection.this.optionItem
                        .setSelection(CheckBoxSelectionBindingToOptionSelection.this.staticItem
                                .getId());
            }
        }
    };

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.clocks.common.model.service.binding.IControlBinding#disconnect()
     */
    public void disconnect() {
        // The fields are nulled below, so a second call returns here without touching listeners.
        if(this.chkBox == null || this.optionItem == null || this.staticItem == null) return;
        
        this.unstallListeners();

        this.chkBox = null;
        this.optionItem = null;
        this.staticItem = null;
    }    
}
