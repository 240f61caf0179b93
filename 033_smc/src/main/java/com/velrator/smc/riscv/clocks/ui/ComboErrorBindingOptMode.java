/*
 * Shows an error icon and red combo text when the option selected on the main option is "ssmode"
 * and any related clock option breaks that mode's rule. The constructor stores the six options,
 * draws the first state and then registers listeners. Enable and selection changes on all six
 * options, and validity changes of item conditions on three of them, all re-run refreshDecoration.
 * disconnect removes the same listener instances and drops the combo, icon and main option.
 */
package com.velrator.smc.riscv.clocks.ui;

import com.velrator.smc.riscv.clocks.model.Item;
import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.model.listener.ConditionEvent;
import com.velrator.smc.riscv.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.riscv.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.riscv.clocks.model.listener.OptionEvent;
import com.velrator.smc.riscv.clocks.model.listener.OptionSelectionListener;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.control.ComboBox;
import javafx.scene.control.ListCell;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;

public class ComboErrorBindingOptMode {

	protected ComboBox<String> combo;
	protected ImageView decoration;
	/**
	 * Its selection id alone decides whether the rule is checked; the other five options are only
	 * inputs to the rule.
	 */
	protected Option option;
	protected Option optExtClkInput;
	protected Option optHsClk;
	protected Option optMsClk;
	protected Option optIclkDiv;
	protected Option optPclkbDiv;
	
	/**
	 * Per-item condition listeners keyed by item id, kept so unstallListeners can remove the exact
	 * instances that were added.
	 */
	private Map<String, ItemConditionListener> itemConditionListeners = new HashMap<String, ItemConditionListener>();
	
	/**
	 * If combo, decoration or option is null, every field stays null and disconnect later returns
	 * at its own null check. The five other options are read without a check, so they must be
	 * non-null. The decoration is drawn before the listeners are installed, so the initial state
	 * shows even if no event ever fires.
	 */
	public ComboErrorBindingOptMode(ComboBox<String> combo, ImageView decoration, Option option, Option optExtClkInput, Option optHsClk, Option optMsClk, Option optIclkDiv, Option optPclkbDiv) {
		if (combo == null || decoration == null || option == null) {
			return;
		}
		this.combo = combo;
		this.decoration = decoration;
		this.option = option;		
		this.optExtClkInput = optExtClkInput;
		this.optHsClk = optHsClk;
		this.optMsClk = optMsClk;
		this.optIclkDiv = optIclkDiv;
		this.optPclkbDiv = optPclkbDiv;
		refreshDecoration();
		installListeners();
	}
	
	/**
	 * Enabled state is not consulted; only selections count. For example, with "ssmode" selected
	 * and an ICLK divider item named "x2", the second divider test passes and the error is shown.
	 * With any mode other than "ssmode", the icon is hidden whatever the other selections are.
	 */
	protected void refreshDecoration() {
		if ("ssmode".equals(option.getSelection().getId())) {
			if ("check".equals(optExtClkInput.getSelection().getId())
					|| "check".equals(optHsClk.getSelection().getId())
					|| "check".equals(optMsClk.getSelection().getId())
					|| !"x1".equals(optIclkDiv.getSelection().getName())
					|| !"x1".equals(optPclkbDiv.getSelection().getName())) {
				String message = Messages.SsModeErrorMessage;
				showDecoration(message);
			} else {
				hideDecoration();
			}
		} else {
			hideDecoration();
		}
	}
	
	/**
	 * Resets the text to black and hides the icon; the tooltip installed earlier is left on the
	 * icon.
	 */
	protected final void hideDecoration() {
		colorComboBoxText(combo, false);
		decoration.setVisible(false);
	}

	/**
	 * Each call builds and installs a fresh Tooltip; a null message shows the icon and red text
	 * without changing the tooltip.
	 */
	protected final void showDecoration(String message) {
		colorComboBoxText(combo, true);
		if (message != null) {
			Tooltip tooltip = new Tooltip();
			Tooltip.install(decoration, tooltip);
			tooltip.setText(message);
		}	
		decoration.setVisible(true);
	}
	
	/**
	 * Any change in an item condition's validity re-runs the whole check, even though the rule
	 * here reads only selections.
	 */
	private class ItemConditionListener extends ConditionIsValidListener {
		@Override
		public void isValidChanged(ConditionEvent event) {
			refreshDecoration();
		}
	}
	
	/**
	 * The button cell is created once, on the first call; later calls only switch the fill between
	 * red and black.
	 */
	private void colorComboBoxText(ComboBox<String> combo, boolean isError) {
		if (combo.getButtonCell() == null) {
			combo.setButtonCell(new ListCell<String>() {
                @Override protected void updateItem(String item, boolean empty) {
                	// An empty update is skipped entirely, so the cell keeps the text it last
                	// showed.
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
	
	/**
	 * Safe to call twice: the first call nulls the fields, so a second call returns early.
	 */
	public void disconnect() {
		if (combo == null || decoration == null || option == null) {
			return;
		}
		unstallListeners();
		combo = null;
		decoration = null;
		option = null;
	}
	
	/**
	 * The two listener fields are declared at the end of the class, but instance initializers run
	 * before the constructor body, so they are already set here.
	 */
	private void installListeners() {
		option.addEnableListener(optEnableListener);
		option.addSelectionListener(optSelectionListener);
		optExtClkInput.addEnableListener(optEnableListener);
		optExtClkInput.addSelectionListener(optSelectionListener);
		optHsClk.addEnableListener(optEnableListener);
		optHsClk.addSelectionListener(optSelectionListener);
		optMsClk.addEnableListener(optEnableListener);
		optMsClk.addSelectionListener(optSelectionListener);
		optIclkDiv.addEnableListener(optEnableListener);
		optIclkDiv.addSelectionListener(optSelectionListener);
		optPclkbDiv.addEnableListener(optEnableListener);
		optPclkbDiv.addSelectionListener(optSelectionListener);
		// A listener is created and stored for every item, with or without a condition, keyed by
		// item id. unstallListeners looks it up by the same id. An id seen again reuses the
		// listener already stored for it.
		for (Item item : option.getItems()) {
			ItemConditionListener itemCondListener = itemConditionListeners.computeIfAbsent(item.getId(), id -> new ItemConditionListener());
			if (item.getCondition() != null) {
				item.getCondition().addIsValidListener(itemCondListener);
			}
		}
		for (Item item : optIclkDiv.getItems()) {
			ItemConditionListener itemCondListener = itemConditionListeners.computeIfAbsent(item.getId(), id -> new ItemConditionListener());
			if (item.getCondition() != null) {
				item.getCondition().addIsValidListener(itemCondListener);
			}
		}
		for (Item item : optPclkbDiv.getItems()) {
			ItemConditionListener itemCondListener = itemConditionListeners.computeIfAbsent(item.getId(), id -> new ItemConditionListener());
			if (item.getCondition() != null) {
				item.getCondition().addIsValidListener(itemCondListener);
			}
		}
	}
	
	/**
	 * Must mirror installListeners option for option, because removal relies on passing the same
	 * listener instances.
	 */
	private void unstallListeners() {
		option.removeEnableListener(optEnableListener);
		option.removeSelectionListener(optSelectionListener);
		optExtClkInput.removeEnableListener(optEnableListener);
		optExtClkInput.removeSelectionListener(optSelectionListener);
		optHsClk.removeEnableListener(optEnableListener);
		optHsClk.removeSelectionListener(optSelectionListener);
		optMsClk.removeEnableListener(optEnableListener);
		optMsClk.removeSelectionListener(optSelectionListener);
		optIclkDiv.removeEnableListener(optEnableListener);
		optIclkDiv.removeSelectionListener(optSelectionListener);
		optPclkbDiv.removeEnableListener(optEnableListener);
		optPclkbDiv.removeSelectionListener(optSelectionListener);
		for (Item item : option.getItems()) {
			if (item.getCondition() != null) {
				item.getCondition().removeIsValidListener(itemConditionListeners.get(item.getId()));
			}
		}
		for (Item item : optIclkDiv.getItems()) {
			if (item.getCondition() != null) {
				item.getCondition().removeIsValidListener(itemConditionListeners.get(item.getId()));
			}
		}
		for (Item item : optPclkbDiv.getItems()) {
			if (item.getCondition() != null) {
				item.getCondition().removeIsValidListener(itemConditionListeners.get(item.getId()));
			}
		}
	}
	

	
	/**
	 * Single instances shared by all six options, so one removal per option undoes each add.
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
