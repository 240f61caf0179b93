/*
 * Keeps an error marker and the combo box text colour in step with an option's state. When the
 * option's enablement or selection changes, or any item's condition changes validity,
 * refreshDecoration checks whether the selected item's condition fails. It then either shows the
 * marker with red text and a tooltip, or hides it and sets the text back to black. disconnect
 * removes every listener added at construction.
 */
package com.velrator.smc.rl78.clocks.ui;

import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.listener.ConditionEvent;
import com.velrator.smc.rl78.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEvent;
import com.velrator.smc.rl78.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.rl78.clocks.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.control.ComboBox;
import javafx.scene.control.ListCell;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;

public class ComboErrorBindingOption {

	protected ComboBox<String> combo;
	protected ImageView decoration;
	protected Option option;
	
	/**
	 * Stores one listener per item id so unstallListeners can remove the same instance that was
	 * added. Items without a condition also get an entry, but it is never attached.
	 */
	private Map<String, ItemConditionListener> itemConditionListeners = new HashMap<String, ItemConditionListener>();
	
	public ComboErrorBindingOption(ComboBox<String> combo, ImageView decoration, Option option) {
		// If any argument is null, nothing is bound and the fields stay null, so disconnect does
		// nothing.
		if (combo == null || decoration == null || option == null) {
			return;
		}
		this.combo = combo;
		this.decoration = decoration;
		this.option = option;
		// Refreshes once before listening so the marker matches the current state from the start.
		refreshDecoration();
		installListeners();
	}
	
	protected void refreshDecoration() {
		if (!option.getEnabled()) {
			hideDecoration();
		} else {
			// Needs a non-null selection. A disabled option or a missing or valid condition hides
			// the marker. For example, an enabled option whose selected item's condition is
			// invalid and whose tooltip is "T" shows Utils.getTooltip(option) + "\n" + "T".
			if (option.getSelection().getCondition() == null || option.getSelection().getCondition().checkIsValided()) {
				hideDecoration();
			} else {
				String message = Utils.getTooltip(option);
				if (option.getSelection().getTooltip() != null) {
					message += "\n" + option.getSelection().getTooltip();
				}
				showDecoration(message);
			}
		
		}
	}
	
	protected final void hideDecoration() {
		colorComboBoxText(combo, false);
		decoration.setVisible(false);
	}

	protected final void showDecoration(String message) {
		colorComboBoxText(combo, true);
		if (message != null) {
			// A new Tooltip is installed on each show, replacing the text from the previous one.
			Tooltip tooltip = new Tooltip();
			Tooltip.install(decoration, tooltip);
			tooltip.setText(message);
		}	
		decoration.setVisible(true);
	}
	
	private class ItemConditionListener extends ConditionIsValidListener {
		@Override
		public void isValidChanged(ConditionEvent event) {
			refreshDecoration();
		}
	}
	
	private void colorComboBoxText(ComboBox<String> combo, boolean isError) {
		// The button cell is created once, on first use, and reused; its text fill carries the
		// error colour.
		if (combo.getButtonCell() == null) {
			combo.setButtonCell(new ListCell<String>() {
                @Override protected void updateItem(String item, boolean empty) {
                	if (!empty) {
                		super.updateItem(item, empty);                		
                		setText(item);
                	}
                }
            });
		}
		if (isError) {
			combo.getButtonCell().setTextFill(Color.RED);
		} else {
			combo.getButtonCell().setTextFill(Color.BLACK);
		}
	}
	
	public void disconnect() {
		if (combo == null || decoration == null || option == null) {
			return;
		}
		// Listeners are removed before the fields are cleared, because unstallListeners reads
		// option.
		unstallListeners();
		combo = null;
		decoration = null;
		option = null;
	}
	
	private void installListeners() {
		option.addEnableListener(optEnableListener);
		option.addSelectionListener(optSelectionListener);
		for (Item item : option.getItems()) {
			ItemConditionListener itemCondListener = new ItemConditionListener();
			itemConditionListeners.put(item.getId(), itemCondListener);
			if (item.getCondition() != null) {
				item.getCondition().addIsValidListener(itemCondListener);
			}
		}
	}
	
	private void unstallListeners() {
		option.removeEnableListener(optEnableListener);
		option.removeSelectionListener(optSelectionListener);
		for (Item item : option.getItems()) {
			if (item.getCondition() != null) {
				// Looks up the stored listener by item id, so the removed instance is the one
				// installListeners attached.
				item.getCondition().removeIsValidListener(itemConditionListeners.get(item.getId()));
			}
		}
	}
	

	
	/**
	 * Field initialisers run before the constructor body, so these listeners already exist when
	 * installListeners uses them.
	 */
	private OptionEnableListener optEnableListener = new OptionEnableListener() {
		@Override
		public void enableChanged(OptionEvent event) {
			refreshDecoration();
		}			
	};
	private OptionSelectionListener optSelectionListener = new OptionSelectionListener() {
		@Override
		public void selectionChanged(OptionEvent event) {
			refreshDecoration();
		}
	};
}
