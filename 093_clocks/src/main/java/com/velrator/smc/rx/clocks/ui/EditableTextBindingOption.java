/*
 * Binds a text field to the input string of an option's selected item, validates each edit, and
 * shows red text plus a warning icon when the edit fails. Typing marks the page dirty and writes
 * the text into the item's input. Changes to the input or to the option's enable state rerun
 * refreshValueDecoration, which checks the number, tests it against the item's condition, and
 * stores the formatted value only if it passes. The binding stays on the item that was selected
 * when it was built. Double-clicking the field sends the option's tooltip as a message.
 */
package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Condition;
import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.ItemEvent;
import com.velrator.smc.rx.clocks.model.listener.ItemInputListener;
import com.velrator.smc.rx.clocks.model.listener.ItemValueListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.utils.Utils;

import java.util.Locale;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;

/**
 * This class is to show an input field with error based on option selection.
 * 
 */
public class EditableTextBindingOption {
	protected TextField text;
	protected Item item;
	protected ImageView decoration;
	protected Tooltip tooltip;
	protected Option option;
	protected SettingServiceEntry options;
	
	/**
	 * Constructor of EditableTextBindingOption
	 * 
	 * @param text
	 * @param decoration
	 * @param option
	 */
	public EditableTextBindingOption(TextField text, ImageView decoration, Option option) {
		if (text == null || decoration == null || option == null)
			return;
		this.text = text;
		this.option = option;
		this.item = option.getSelection();
		this.decoration = decoration;
		// The tooltip is created only when the option has one; otherwise the tooltip field stays
		// null.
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
	 * Refresh image of the decoration based on option selection.
	 */
	protected void refreshValueDecoration() {
		String input = item.getInput();
		
		// The field is rewritten only when the input differs from what it shows, meaning the input
		// was changed from elsewhere; after typing, the two already match.
		if (!this.text.getText().equals(input)) {
			this.text.setText(input);
		}
		boolean error=false;
		
		// If input frequency is invalid.
		if(this.validateInput(input)<0){
			error=true;
		}else {
			// If input frequency is not satisfy condition of the selection item.
			Condition cond=this.item.getCondition();
			String value = calculateActualValue(option.getId(), input);
			// The condition is tested against the candidate value before it is stored, so the item
			// keeps its last accepted value while the input is in error.
			if(cond!=null && !cond.checkIsValidedWithNewValue(option.getId(), value)){
				error=true;
			}else{
				this.item.setValue(value);
				
			}
		}
		// Errors show only while the option is enabled; a disabled option always clears the red
		// text and the icon.
		if(error && this.option.getEnabled()) {
			showDecoration();
		} else {
			hideDecoration();
		}
	}
	/**
	 * Normalises the input to fixed decimals with an English locale so the separator is always a
	 * dot. Options whose id contains vcc get three places (3.3 becomes 3.300), others get six
	 * (12.5 becomes 12.500000). Unparseable input is logged and returned as typed.
	 */
	private String calculateActualValue(String optionId, String input) {
		String format = "%.6f";
		if (optionId.contains("vcc")) {
			format = "%.3f";
		}
		try {
			double value = Double.parseDouble(input);
			return String.format(Locale.ENGLISH, format, value);
		} catch (NumberFormatException e) {
			Utils.logException(e);
			return input;
		}
	}

	/**
	 * Check if a string is a double value.
	 * 
	 * @param input
	 * @return
	 */
	protected double validateInput(String input) {
		// A null input yields 0.0, which the caller treats as valid.
		if(input==null) {
			return 0.0;
		}else{
			// Leading or trailing whitespace is rejected even though Double.valueOf would accept
			// it; for example, " 5" returns -1.0.
			if(input.length() > input.trim().length()) {
				return -1.0;
			}
			try {
				return Double.valueOf(input);
			} catch (NumberFormatException e) {
				return -1.0;
			}
		}
	}
	
	/**
	 * Hide the decoration
	 */
	final protected void hideDecoration() {
        this.text.setStyle("-fx-text-inner-color: black;");
		decoration.setVisible(false);
	}
	
	/**
	 * Show the decoration.
	 */
	final protected void showDecoration() {
        // The inline style colours the typed text itself, in addition to showing the icon.
        this.text.setStyle("-fx-text-inner-color: red;");
		decoration.setVisible(true);
	}

	/**
	 * Remove all listeners.
	 */
	public void disconnect() {
		if (this.text == null || this.decoration == null || this.option == null)
			return;
		
		unstallListeners();
		this.text = null;
		this.item = null;
		this.decoration = null;
		this.option = null;
		this.options = null;
	}
	
	/*************************************************************************************************************
	 * Define listeners
	 ************************************************************************************************************/
	protected void installListeners() {
		option.addEnableListener(this.optEnableListener);
		item.addInputListerner(this.itemInputListener);
		this.text.textProperty().addListener(this.textChangeListener);
		// setOnMouseClicked replaces any handler already on the field rather than adding to it.
		this.text.setOnMouseClicked(this.doubleClickListener);
	}
	
	protected void unstallListeners() {
		option.removeEnableListener(this.optEnableListener);
		item.removeInputListener(this.itemInputListener);
		this.text.textProperty().removeListener(this.textChangeListener);
		// Clears the handler only if it is still this object's, so a handler set later by other
		// code is left in place.
		if (this.text.getOnMouseClicked() == this.doubleClickListener) {
			this.text.setOnMouseClicked(null);
		}
	}
	
	private OptionEnableListener optEnableListener = new OptionEnableListener() {
		@Override
		public void enableChanged(OptionEvent event) {
			EditableTextBindingOption.this.refreshValueDecoration();
		}
	};
	
	private ItemInputListener itemInputListener = new ItemInputListener() {
		@Override
		public void inputChanged(ItemEvent event) {
			EditableTextBindingOption.this.refreshValueDecoration();
		}
	};
	
	private ChangeListener<String> textChangeListener = new ChangeListener<String>(){
		@Override
		public void changed(ObservableValue<? extends String> arg0, String arg1, String arg2) {
			// The page is flagged dirty before the input is stored, on every text change,
			// including changes made by refreshValueDecoration itself.
			EditableTextBindingOption.this.option.getClockAllocator().notifyIsDirty();
			EditableTextBindingOption.this.item.setInput(EditableTextBindingOption.this.text.getText());
		}
    };
    
    private EventHandler<MouseEvent> doubleClickListener = new EventHandler<MouseEvent>(){
		@Override
		public void handle(MouseEvent event) {
			// Only a double click acts, and the tooltip text is sent behind a fixed message-id
			// prefix.
			if (event.getClickCount() == 2) { 
				String message = Utils.getTooltip(option);
				if (message != null) {
					Utils.sendMessage("M03010001: " + message);
				}
			}
		}
    };
    
    /**
     * Protected so subclasses can register it, along with optSelectionListener; either one
     * refreshes the tooltip text and revalidates.
     */
    protected ItemValueListener itemValueListener = new ItemValueListener() {
		public void valueChanged(ItemEvent event) {
			updateDecoration();
		}
	};
	
	protected OptionSelectionListener optSelectionListener = new OptionSelectionListener() {
		public void selectionChanged(OptionEvent event) {
			updateDecoration();
		}
	};
	
	protected void updateDecoration() {
		String message = Utils.getTooltip(option);
		// Nothing is refreshed when the option yields no tooltip text. Otherwise the tooltip is
		// updated before revalidating, so the shown message matches the new state.
		if (message != null) {
			this.tooltip.setText(message);
			refreshValueDecoration();
		}
	}
}
