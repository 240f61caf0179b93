/*
 * Flags an invalid PCLKB selection on a combo box with an error icon, red text and a tooltip.
 * refreshDecoration checks the selection's own condition first and picks a message by the selected
 * mode and voltage. When that condition holds, it applies a second rule comparing the PCLKB value
 * with the value selected on optionCheck, chosen by optionType. Enable, selection and
 * item-condition changes on all five options re-run the check. disconnect removes every listener
 * that installListeners added.
 */
package com.velrator.smc.riscv.clocks.ui;

import com.velrator.smc.riscv.clocks.model.Item;
import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.model.listener.ConditionEvent;
import com.velrator.smc.riscv.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.riscv.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.riscv.clocks.model.listener.OptionEvent;
import com.velrator.smc.riscv.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.riscv.clocks.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.control.ComboBox;
import javafx.scene.control.ListCell;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;

public class ComboErrorBindingOptPCLKB {

	protected ComboBox<String> combo;
	protected ImageView decoration;
	protected Option option;
	protected Option optionCheck;
	protected Option optionType;
	protected Option optMode;
	protected Option optVcc;
	/**
	 * Per-item condition listeners keyed by item id, so unstallListeners can hand back the same
	 * instances.
	 */
	private Map<String, ItemConditionListener> itemConditionListeners = new HashMap<String, ItemConditionListener>();
	
	/**
	 * With a null combo, decoration or option, nothing is stored or installed. The four other
	 * options are used without a check and must be non-null.
	 */
	public ComboErrorBindingOptPCLKB(ComboBox<String> combo, ImageView decoration, Option option, Option optionCheck,Option optionType,Option optMode,Option optVcc) {
		if (combo == null || decoration == null || option == null) {
			return;
		}
		this.combo = combo;
		this.decoration = decoration;
		this.option = option;
		this.optionCheck = optionCheck;
		this.optionType = optionType;
		this.optMode = optMode;
		this.optVcc = optVcc;
		refreshDecoration();
		installListeners();
	}
	
	/**
	 * A disabled option always hides the decoration, before any value is parsed.
	 */
	protected void refreshDecoration() {
		if (!option.getEnabled()) {
			hideDecoration();
		} else {
			// Both selections must carry numeric value strings; parsing happens before the
			// condition test, so a non-numeric value throws even when the condition check alone
			// would decide the result.
			double pclkbValue = Double.parseDouble(option.getSelection().getValue());
			double iclkValue = Double.parseDouble(optionCheck.getSelection().getValue());
		// A failed selection condition takes priority; the value comparison below runs only when
		// the condition is absent or valid.
		if (option.getSelection().getCondition() != null && !option.getSelection().getCondition().checkIsValided()) {
				String message = Utils.getTooltip(option);
				// The fallback from Utils.getTooltip is kept only when the mode id is none of
				// "hsmode", "msmode" or "lsmode".
				if ("hsmode".equals(optMode.getSelection().getId())) {
					message = Messages.PCLKBHocoLimitMessage;
				} else if ("msmode".equals(optMode.getSelection().getId())) {
					if ("vccrange5".equals(optVcc.getSelection().getId())) {
						// Every "24" in the message text is replaced with "4" when "vccrange5" is
						// selected.
						message = Messages.PCLKBMocoLimitMessage.replace("24", "4");
					}else {
					message = Messages.PCLKBMocoLimitMessage;}
				} else if ("lsmode".equals(optMode.getSelection().getId())) {
					message = Messages.PCLKBLocoLimitMessage;
				}
				// The selection's own tooltip, if any, is appended on a new line below the mode
				// message.
				if (option.getSelection().getTooltip() != null) {
					message += "\n" + option.getSelection().getTooltip();
				}
				showDecoration(message);
			} else {
				// Hiding first resets the text to black, so a following showDecoration is the only
				// thing that turns it red again.
				hideDecoration();
				if ("typea".equals(optionType.getSelection().getId())) {
					// For "typea", PCLKB may not be below ICLK: PCLKB 16 and ICLK 32 gives 16 <
					// 32, so the error is shown; 32 and 16 passes.
					if(pclkbValue< iclkValue)
					{
					String message = Messages.TypeaPCLKBErrorMessage;
					showDecoration(message);
					}
				} else {
					// Any type other than "typea" needs exact equality of the two parsed doubles:
					// 32 and 32 passes, while 16 and 32 shows the error.
					if(pclkbValue!= iclkValue)
						{
						String message = Messages.TypebPCLKBErrorMessage;
						showDecoration(message);
						}
					}
					
				}
			}
	}
	
	protected final void hideDecoration() {
		colorComboBoxText(combo, false);
		decoration.setVisible(false);
	}

	/**
	 * Installs a new Tooltip on each call; a null message leaves the tooltip unchanged.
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
	
	private class ItemConditionListener extends ConditionIsValidListener {
		@Override
		public void isValidChanged(ConditionEvent event) {
			refreshDecoration();
		}
	}
	
	/**
	 * Creates the button cell lazily on the first call; an empty update is skipped, so the cell
	 * keeps its last text.
	 */
	private void colorComboBoxText(ComboBox<String> combo, boolean isError) {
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
	
	/**
	 * The first call nulls the fields, so a repeated call returns at the guard.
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
	 * The enable and selection listeners are single shared instances; their field initializers
	 * have run before the constructor body calls this.
	 */
	private void installListeners() {
		option.addEnableListener(optEnableListener);
		option.addSelectionListener(optSelectionListener);
		optionCheck.addEnableListener(optEnableListener);
		optionCheck.addSelectionListener(optSelectionListener);
		optionType.addEnableListener(optEnableListener);
		optionType.addSelectionListener(optSelectionListener);
		
		optMode.addEnableListener(optEnableListener);
		optMode.addSelectionListener(optSelectionListener);
		optVcc.addEnableListener(optEnableListener);
		optVcc.addSelectionListener(optSelectionListener);
		// Every item of all five options gets a listener keyed by its id, with or without a
		// condition. A repeated id reuses the earlier map entry, so removal finds the same
		// listener that was added.
		for (Item item : option.getItems()) {
			ItemConditionListener itemCondListener = itemConditionListeners.computeIfAbsent(item.getId(), id -> new ItemConditionListener());
			if (item.getCondition() != null) {
				item.getCondition().addIsValidListener(itemCondListener);
			}
		}
		for (Item item : optionCheck.getItems()) {
			ItemConditionListener itemCondListener = itemConditionListeners.computeIfAbsent(item.getId(), id -> new ItemConditionListener());
			if (item.getCondition() != null) {
				item.getCondition().addIsValidListener(itemCondListener);
			}
		}
		for (Item item : optionType.getItems()) {
			ItemConditionListener itemCondListener = itemConditionListeners.computeIfAbsent(item.getId(), id -> new ItemConditionListener());
			if (item.getCondition() != null) {
				item.getCondition().addIsValidListener(itemCondListener);
			}
		}
		for (Item item : optMode.getItems()) {
			ItemConditionListener itemCondListener = itemConditionListeners.computeIfAbsent(item.getId(), id -> new ItemConditionListener());
			if (item.getCondition() != null) {
				item.getCondition().addIsValidListener(itemCondListener);
			}
		}
		for (Item item : optVcc.getItems()) {
			ItemConditionListener itemCondListener = itemConditionListeners.computeIfAbsent(item.getId(), id -> new ItemConditionListener());
			if (item.getCondition() != null) {
				item.getCondition().addIsValidListener(itemCondListener);
			}
		}
	}
	
	/**
	 * Walks the same five options in the same way as installListeners; each map lookup returns the
	 * instance added for that id.
	 */
	private void unstallListeners() {
		option.removeEnableListener(optEnableListener);
		option.removeSelectionListener(optSelectionListener);
		optionCheck.removeEnableListener(optEnableListener);
		optionCheck.removeSelectionListener(optSelectionListener);
		optionType.removeEnableListener(optEnableListener);
		optionType.removeSelectionListener(optSelectionListener);
		optMode.removeEnableListener(optEnableListener);
		optMode.removeSelectionListener(optSelectionListener);
		optVcc.removeEnableListener(optEnableListener);
		optVcc.removeSelectionListener(optSelectionListener);
		for (Item item : option.getItems()) {
			if (item.getCondition() != null) {
				item.getCondition().removeIsValidListener(itemConditionListeners.get(item.getId()));
			}
		}
		for (Item item : optionCheck.getItems()) {
			if (item.getCondition() != null) {
				item.getCondition().removeIsValidListener(itemConditionListeners.get(item.getId()));
			}
		}
		for (Item item : optionType.getItems()) {
			if (item.getCondition() != null) {
				item.getCondition().removeIsValidListener(itemConditionListeners.get(item.getId()));
			}
		}
		for (Item item : optMode.getItems()) {
			if (item.getCondition() != null) {
				item.getCondition().removeIsValidListener(itemConditionListeners.get(item.getId()));
			}
		}
		for (Item item : optVcc.getItems()) {
			if (item.getCondition() != null) {
				item.getCondition().removeIsValidListener(itemConditionListeners.get(item.getId()));
			}
		}
	}
	

	
	/**
	 * Every event, whichever option fires it, re-runs the full check, because the rule mixes all
	 * five selections.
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
