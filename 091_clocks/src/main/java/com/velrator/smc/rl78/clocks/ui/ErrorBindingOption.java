package com.velrator.smc.rl78.clocks.ui;

import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEvent;
import com.velrator.smc.rl78.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.rl78.clocks.utils.JavaScriptUtils;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

/**
 * Shows an error decoration with a tooltip for an option. It refreshes when the option's enable
 * state changes, when the bound text changes, and when the selection of any option in changeoption
 * changes.
 */
public class ErrorBindingOption {

	// Member variables
	protected TextField text;
	protected ImageView decoration;
	protected Option option;
	protected List<Option> changeoption = new ArrayList<Option>(); // Options whose selection changes trigger a refresh
	private Tooltip tooltip = new Tooltip();

	/**
	 * Evaluate tooltip of input option
	 *
	 * @param option
	 * @return a string being evaluation result (maybe a tooltip message)
	 */
	public static String getTooltip(Option option) {
		// The result may be null. Only a trimmed value of the form "%(...)" is evaluated; any
		// other value is returned as it is.
		String originTooltip = option.getErrorTooltip();

		// Evaluating formula
		if (originTooltip != null && originTooltip.trim().startsWith("%(") && originTooltip.trim().endsWith(")")) {
			// Takes the text between the first "%(" and the last ')', so "%(a(b))" gives the
			// formula "a(b)".
			String formula = originTooltip.substring(originTooltip.indexOf("%(") + 2, originTooltip.lastIndexOf(')'));
			originTooltip = JavaScriptUtils.testFormulaOutput(formula, option.getClockAllocator());

			// Checking the evaluation result
			if (originTooltip != null && originTooltip.startsWith("%")) {
				// A result such as "%key" is resolved through the clock allocator's language table
				// using "key" without the leading '%'.
				originTooltip = option.getClockAllocator().getLanguageByKey(originTooltip.substring(1));
			}
		}

		// For a non-formula tooltip this is the raw error tooltip, and for a formula it is the
		// evaluated text.
		return originTooltip;
	}

	/**
	 * Constructor
	 *
	 * @param decoration
	 * @param option
	 * @param changeoption
	 */
	public ErrorBindingOption(ImageView decoration, Option option, List<Option> changeoption) {
		// On early return all fields stay unset and no listeners are added, so disconnect() later
		// does nothing.
		if (decoration == null || option == null) {
			return;
		}

		this.decoration = decoration;
		this.option = option;
		// The caller's list is stored by reference, so disconnect() empties the caller's list as
		// well.
		this.changeoption = changeoption;

		// The tooltip is attached only when an error tooltip exists, but refreshDecoration() still
		// sets its text either way.
		if (option.getErrorTooltip() != null) {
			Tooltip.install(this.decoration, tooltip);
			tooltip.setText(getTooltip(this.option));
		}

		// Refreshing before listeners are added gives the right initial state. The listener fields
		// are already initialized because field initializers run before the constructor body.
		refreshDecoration();
		installListeners();
	}

	/**
	 * Constructor
	 *
	 * @param decoration
	 * @param option
	 * @param changeoption
	 * @param text
	 */
	public ErrorBindingOption(ImageView decoration, Option option, List<Option> changeoption, TextField text) {
		if (decoration == null || option == null) {
			return;
		}

		this.text = text;
		this.decoration = decoration;
		this.option = option;
		this.changeoption = changeoption;

		if (option.getErrorTooltip() != null) {
			Tooltip.install(this.decoration, tooltip);
			tooltip.setText(getTooltip(this.option));
		}

		refreshDecoration();
		installListeners();
	}

	/**
	 * Update value of decoration
	 */
	protected void refreshDecoration() {

		// A disabled option always shows the decoration. An enabled option hides it when it has no
		// error tooltip or the evaluated error tooltip equals the option's normal tooltip.
		if (!option.getEnabled()) {
			// option is disabled => show error tooltip
			tooltip.setText(getTooltip(option));
			decoration.setVisible(true);
		}
		else if (option.getEnabled() && getTooltip(option) != null && !getTooltip(option).equals(option.getTooltip())) {
			// evaluated error tooltip differs from the normal tooltip => show it
			tooltip.setText(getTooltip(option));
			decoration.setVisible(true);
		}
		else {
			// error tooltip matches the normal tooltip => hide decoration
			hideDecoration();
		}
	}

	/**
	 * Disconnect binding
	 */
	public void disconnect() {

		// Repeated calls, and calls on an instance whose constructor returned early, do nothing.
		if (decoration == null || option == null) {
			return;
		}

		// Listeners must be removed before option is cleared, because removal goes through option.
		unstallListeners();

		decoration = null;
		option = null;
	}

	/**
	 * Hide decoration
	 */
	protected final void hideDecoration() {
		decoration.setVisible(false);
	}

	/**
	 * Install necessary listeners
	 */
	private void installListeners() {
		// With the three-argument constructor text is null, so text edits do not trigger a
		// refresh.
		if (text != null) {
			text.textProperty().addListener(textChangeListener);
		}
		option.addEnableListener(optEnableListener);

		if (changeoption != null) {
			for (Option opt : changeoption) {
				opt.addSelectionListener(optSelectionListener);
			}
		}
	}

	/**
	 * Uninstall all listeners
	 */
	private void unstallListeners() {
		if (text != null) {
			text.textProperty().removeListener(textChangeListener);
		}
		option.removeEnableListener(optEnableListener);

		if (changeoption != null) {
			for (Option opt : changeoption) {
				opt.removeSelectionListener(optSelectionListener);
			}
			// Clearing after removal means a second unstall would find nothing to remove.
			changeoption.clear();
		}
	}

	/**
	 * Hold listeners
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
	private ChangeListener<String> textChangeListener = new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			refreshDecoration();
		}
	};

}
