/*
 * Keeps a warning icon and the combo box's button text colour in step with whether an option's
 * current selection meets its condition. The constructor stores the controls, evaluates once, then
 * registers listeners on the option's enable state, its selection and every item's condition; each
 * listener reruns refreshDecoration. disconnect removes those listeners and clears the references.
 * Subclasses hook in through initVariables, showDecoration, installListeners and unstallListeners.
 */
package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.ConditionEvent;
import com.velrator.smc.rx.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.rx.clocks.model.listener.ItemEvent;
import com.velrator.smc.rx.clocks.model.listener.ItemValueListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionSelectionListener;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.control.ComboBox;
import javafx.scene.control.ListCell;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;

/**
 * This class is to show a combo box with error based on option selection.
 * 
 */
public class ComboErrorBindingOption {
	protected ComboBox<String> combo;
	protected ImageView decoration;
	protected Option option;
	/**
	 * One listener per item, keyed by item id, so unstallListeners can remove the same instance it
	 * added; this relies on getItems returning the same items at removal as at install.
	 */
	private Map<String, ItemConditionListener> itemConditionListeners = new HashMap<String, ItemConditionListener>();
	/**
	 * Constructor of ComboErrorBindingOption
	 * 
	 * @param combo
	 * @param decoration
	 * @param option
	 */
	public ComboErrorBindingOption(ComboBox<String> combo, ImageView decoration, Option option) {
		// Any null argument leaves the object unbound: no fields are set, no listeners are added,
		// and a later disconnect returns early.
		if (combo == null || decoration == null || option == null)
			return;
		// initVariables is overridable and runs inside this constructor, so a subclass override
		// executes before that subclass's own field initializers and constructor body, which may
		// overwrite what it set. The order (store, evaluate, listen) matters because
		// refreshDecoration and installListeners read the stored fields.
		initVariables(combo, decoration, option);
		refreshDecoration();
		installListeners();
	}
	
	/**
	 * Initialize variable for this class
	 * 
	 * @param combo
	 * @param decoration
	 * @param option
	 */
	protected void initVariables(ComboBox<String> combo, ImageView decoration, Option option) {
		this.combo = combo;
		this.decoration = decoration;
		this.option = option;
	}
	
	/**
	 * Refresh image of the decoration based on option selection.
	 */
	protected void refreshDecoration() {
		// If option is disable. Hide the decoration.
		if (!option.getEnabled()) {
			// A disabled option never shows an error, even if its selection fails its condition.
			hideDecoration();
			return;
		}
		
		// Check condition of selection.
		if (option.getSelection().getCondition().checkIsValided())
			hideDecoration();
		else {
			// The option tooltip comes first and the selected item's own tooltip, when present, is
			// appended on a new line; for example, option tooltip A and item tooltip B give A, a
			// line break, then B.
			String message = option.getTooltip();
			if (option.getSelection().getTooltip() != null) {
				message += "\n" + option.getSelection().getTooltip();
			}
			showDecoration(message);
		}
	}
	
	/**
	 * Hide the decoration
	 */
	final protected void hideDecoration() {
		colorComboBoxText(combo, false);
		decoration.setVisible(false);
	}
	
	/**
	 * Show the decoration.
	 * 
	 * @param message
	 */
	protected void showDecoration(String message) {
		colorComboBoxText(combo, true);
		if (message != null) {
			// A new Tooltip is installed on the icon on each call so its text reflects the latest
			// message; a null message keeps whatever tooltip was installed before.
			Tooltip tooltip = new Tooltip();
			Tooltip.install(this.decoration, tooltip);
			tooltip.setText(message);
		}
		decoration.setVisible(true);
	}

	/**
	 * Color text of combo box.
	 * Red if option value has error, black if option value is valid.
	 * 
	 * @param cb
	 * @param isError
	 */
	private void colorComboBoxText(ComboBox<String> cb, boolean isError) {
        // The button cell is created on first use so that setTextFill has a cell to colour.
        if (cb.getButtonCell() == null) {
            cb.setButtonCell(new ListCell<String>() {
                @Override protected void updateItem(String item, boolean empty) {

                    if (!empty) {
                        super.updateItem(item, empty);
                        setText(item);
                    }
                }
            });
        }
        if (isError) {
        	cb.getButtonCell().setTextFill(Color.RED);
        } else {
        	cb.getButtonCell().setTextFill(Color.BLACK);
        }
    }
	
	/**
	 * Remove all listeners.
	 */
	public void disconnect() {
		// Returns early on a second call, or when the constructor returned before binding
		// anything.
		if (combo == null || decoration == null || option == null)
			return;
		unstallListeners();
		combo = null;
		decoration = null;
		option = null;
	}
	
	/*************************************************************************************************************
	 * Define listeners
	 ************************************************************************************************************/
	/**
	 * Install listeners for this class.
	 */
	protected void installListeners() {
		option.addEnableListener(optEnableListener);
		option.addSelectionListener(optSelectionListener);
		// Items are read once here, so items added to the option later get no condition listener.
		for(Item item: this.option.getItems()){
			ItemConditionListener itemCondListener = new ItemConditionListener();
			this.itemConditionListeners.put(item.getId(), itemCondListener);
			item.getCondition().addIsValidListener(itemCondListener);
		}
	}
	
	/**
	 * Remove all listeners
	 */
	protected void unstallListeners() {
		option.removeEnableListener(optEnableListener);
		option.removeSelectionListener(optSelectionListener);
		for(Item item: this.option.getItems()){
			item.getCondition().removeIsValidListener(this.itemConditionListeners.get(item.getId()));
		}
	}
	
	private OptionEnableListener optEnableListener = new OptionEnableListener() {
		public void enableChanged(OptionEvent event) {
			refreshDecoration();
		}
	};
	
	private OptionSelectionListener optSelectionListener = new OptionSelectionListener() {
		public void selectionChanged(OptionEvent event) {
			refreshDecoration();
		}
	};
	
	private class ItemConditionListener extends ConditionIsValidListener{
		public void isValidChanged(ConditionEvent event) {
			refreshDecoration();
		}
	}
	
	/**
	 * Protected so subclasses can attach it to another option's selected item; a change in that
	 * value then re-evaluates this decoration.
	 */
	protected ItemValueListener itemValueListener = new ItemValueListener() {
		public void valueChanged(ItemEvent event) {
			refreshDecoration();
		}
	};
}
