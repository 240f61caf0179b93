/*
 * Binds a text field and a warning icon to the item selected in an option at construction time.
 * Typed text is written into that item's input. Changes to the input, to the option's enablement,
 * to the item's validity or to an optional second option's selection all rerun
 * refreshValueDecoration. That method copies the input back into the field and accepts it only if
 * it parses as a number without surrounding whitespace and passes the item's condition. Accepted
 * input is stored as the item value, and red text plus the icon are shown while input is rejected
 * and the option is enabled.
 */
package com.velrator.smc.rl78.clocks.ui;

import com.velrator.smc.rl78.clocks.model.Condition;
import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.listener.ConditionEvent;
import com.velrator.smc.rl78.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.rl78.clocks.model.listener.ItemEvent;
import com.velrator.smc.rl78.clocks.model.listener.ItemInputListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEvent;
import com.velrator.smc.rl78.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.rl78.clocks.utils.Utils;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;

/**
 * The bind for editable text of option and ui components
 *
 */
public class EditableTextBindingOption {
	protected TextField text;
	protected Item item;
	protected ImageView decoration;
	protected Tooltip tooltip;
	protected Option option;
	protected Option optioncondition;
	protected SettingServiceEntry options;
	
	/**
	 * Bind option editable text field with UI components.
	 * @param text
	 * @param decoration
	 * @param option
	 */
	public EditableTextBindingOption(TextField text, ImageView decoration, Option option) {
		// With any null argument the constructor returns before storing fields or registering
		// listeners, so disconnect later does nothing.
		if (text == null || decoration == null || option == null) {
			return;
		}
		
		this.text = text;
		this.option = option;
		this.item = option.getSelection();
		this.decoration = decoration;
		// The tooltip is created and attached to the icon only when the option declares one.
		if (option.getTooltip() != null) {
			tooltip = new Tooltip();
			Tooltip.install(this.decoration, tooltip);
			String message = Utils.getTooltip(option);
			tooltip.setText(message);
		}
		// options is used only to look up the "mainsourcebox" option when listeners are added and
		// removed.
		options = option.getClockAllocator().getSettingService();
		refreshValueDecoration();
		installListeners();
	}
	/**
	 * Bind option editable text field with UI components and add listener into condition Option
	 * @param text
	 * @param decoration
	 * @param option
	 * @param optioncondition
	 */
	public EditableTextBindingOption(TextField text, ImageView decoration, Option option, Option optioncondition) {
		if (text == null || decoration == null || option == null) {
			return;
		}
		
		this.text = text;
		this.option = option;
		this.item = option.getSelection();
		this.decoration = decoration;
		// optioncondition may be null; the binding then behaves as with the three-argument
		// constructor.
		this.optioncondition = optioncondition;
		if (option.getTooltip() != null) {
			tooltip = new Tooltip();
			Tooltip.install(this.decoration, tooltip);
			String message = Utils.getTooltip(option);
			tooltip.setText(message);
		}
		options = option.getClockAllocator().getSettingService();
		refreshValueDecoration();
		installListeners();
	}
	/**
	 * Refresh editable option
	 */
	protected void refreshValueDecoration() {
		String input = item.getInput();
		// Setting the text only when it differs avoids firing textChangeListener, which would mark
		// the allocator dirty and call setInput with the same text again.
		if (!text.getText().equals(input)) {
			text.setText(input);
		}
		boolean error = false;
		// Any negative result counts as rejected, not only the -1 marker. For example, " 12" gives
		// -1, "-3" gives -3, and both are errors, while "12.5" goes on to the condition check.
		if (validateInput(input) < 0d) {
			error = true;
		} else {
			Condition cond = item.getCondition();
			if (cond != null) {
				// The condition is given the option id and the candidate input, so it judges the
				// value before it is stored.
				if (!cond.checkIsValidedWithNewValue(this.option.getId(), input)) {
					error = true;
				}
			}
		}
		// Only a valid input is stored as the item value
		if (!error) {
			item.setValue(input);
		}
		
		// A disabled option never shows the decoration, even when its input is rejected.
		if (error && this.option.getEnabled()) {
			showDecoration();
		} else {
			hideDecoration();
		}
	}
	/**Check input value
	 * @param input - String value
	 * @return -1 if input is not double type.
	 */
	protected double validateInput(String input) {
		// Null yields 0, which is not negative, so the caller treats a null input as acceptable.
		if (input == null) {
			return 0d;
		}
		// Double.valueOf would ignore leading and trailing whitespace, so whitespace is rejected
		// here first. For example, "5 " has length 2 but trims to length 1 and gives -1.
		if (input.length() > input.trim().length()) {
			return -1d;
		}
		try {
			// Accepts any form Double.valueOf parses, such as "1e3", which gives 1000.
			return Double.valueOf(input);
		} catch (NumberFormatException e) {
			return -1d;
		}
	}
	
	protected final void hideDecoration() {
		text.setStyle("-fx-text-inner-color: black;");
		decoration.setVisible(false);
	}
	
	/**
	 * The tooltip text is recomputed on each show so it reflects the model state at that moment.
	 */
	protected final void showDecoration() {
		// Display tooltips of clock frequencies
		text.setStyle("-fx-text-inner-color: red;");
		String message = Utils.getTooltip(option);
		tooltip.setText(message);
		decoration.setVisible(true);
	}
	
	/**
	 * Disconnect the listeners.
	 */
	public void disconnect() {
		// After the first call option is null, so repeated calls return at once.
		if (text == null || decoration == null || option == null) {
			return;
		}

		unstallListeners();
		
		text = null;
		item = null;
		decoration = null;
		option = null;
		options = null;
	}
	
	private void installListeners() {
		option.addEnableListener(optEnableListener);
		item.addInputListerner(itemInputListener);
		text.textProperty().addListener(textChangeListener);
		text.setOnMouseClicked(doubleClickListener);
		item.addIsValidListener(validListener);
		// Only the option with id "mainfrequency" follows the selection of "mainsourcebox", to
		// refresh its tooltip text. unstallListeners uses the same id test so the removal pairs
		// with this registration.
		if(option.getId().equals("mainfrequency")){
			options.getOption("mainsourcebox").addSelectionListener(optSelectionListener);
		}
		if(optioncondition != null){
			optioncondition.addSelectionListener(optconSelectionListener);
		}
	}
	
	private void unstallListeners() {
		option.removeEnableListener(optEnableListener);
		item.removeInputListener(itemInputListener);
		item.removeIsValidListener(validListener);
		text.textProperty().removeListener(textChangeListener);
		if(option.getId().equals("mainfrequency")){
			options.getOption("mainsourcebox").removeSelectionListener(optSelectionListener);
		}
		if(optioncondition != null){
			optioncondition.removeSelectionListener(optconSelectionListener);
		}
	}
	
	/**
	 * Updates only the tooltip text; a null message keeps the previous text.
	 */
	private OptionSelectionListener optSelectionListener = new OptionSelectionListener() {
		@Override
		public void selectionChanged(OptionEvent event) {
			String message = Utils.getTooltip(option);
			if (message != null) {
				tooltip.setText(message);
			}
		}		
	};
	
	/**
	 * A selection change in the condition option can change whether the item's condition holds, so
	 * the whole validation is rerun.
	 */
	private OptionSelectionListener optconSelectionListener = new OptionSelectionListener() {
		@Override
		public void selectionChanged(OptionEvent event) {
			refreshValueDecoration();
		}		
	};
	
	private OptionEnableListener optEnableListener = new OptionEnableListener() {
		@Override
		public void enableChanged(OptionEvent event) {
			refreshValueDecoration();
		}		
	};

	private ItemInputListener itemInputListener = new ItemInputListener() {
		@Override
		public void inputChanged(ItemEvent event) {
			refreshValueDecoration();
		}		
	};
	
	private ConditionIsValidListener validListener = new ConditionIsValidListener() {
		@Override
		public void isValidChanged(ConditionEvent event) {
			refreshValueDecoration();
        }
	};
	
	/**
	 * Every edit marks the clock allocator dirty before pushing the field text into the item.
	 * Validation is not run here directly.
	 */
	private ChangeListener<String> textChangeListener = new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			option.getClockAllocator().notifyIsDirty();
			item.setInput(text.getText());
		}
	};
	
	/**
	 * A double click sends the current tooltip text as a message with a fixed code prefix; single
	 * clicks and null messages do nothing.
	 */
	private EventHandler<MouseEvent> doubleClickListener = new EventHandler<MouseEvent>() {
	    @Override
	    public void handle(MouseEvent event) {   	    
		  	if (event.getClickCount() == 2) {		  	
			  	String message = Utils.getTooltip(option);
				if (message != null) {
					Utils.sendMessage("W03010001: " + message);
				}		  	
		  	}
		}
	};
	
}
