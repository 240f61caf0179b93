package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Locale;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * PromptInfoBindingToActiveItem class.<br>
 * Dynamically adjust the content of label according to the selections of option.
 */
public class PromptInfoBindingToActiveItem {
	
	/** Label define to show the information of interval value.*/
	protected Label label;
	/** Operation Clock option of prescaler group.*/
	protected IOption option;
	/** Text of the label.*/
	protected String labelText;
	
	/**
	 * Constructor function for the class.
	 * @param label the label of interval
	 * @param option the Operation Clock option of prescaler group
	 */
	public PromptInfoBindingToActiveItem (final Label label, IOption option) {
		// With a null argument every field stays null and no listeners are installed, so the
		// instance stays inert. disconnect() then returns early.
		if (label == null || option == null) {
			return;
		} 
		
		this.label = label;
		// The original text is kept as a template containing "xxx", "{Set}" and "{Used}". Every
		// refresh rebuilds the label from it, so repeated refreshes never replace text twice.
		this.labelText = label.getText();
		// system color 36 (link foreground)
		this.label.setForeground(this.label.getDisplay().getSystemColor(36));
		this.option = option;

		// The label is refreshed once before the listeners are installed, so it matches the
		// current selection even if no selection event ever arrives.
		refresh();
		installListeners();
	}

	/**
	 * Refresh the content of label.
	 */
	protected void refresh() {
		
		// Only the first replacement starts from the template. The later ones edit label.getText()
		// so that the "xxx" substitution is kept.
		if (option.isActive(IP1Constants.ITEM_ELCL)) {
			label.setText(labelText.replace("xxx", "ELCL"));
			if (labelText.contains("{Set}")) {
				label.setText(label.getText().replace("{Set}", MessagesIP1.lblSet));
			}
			
			if (labelText.contains("{Used}")) {
				// "{Used}" is replaced with empty text, so in ELCL mode only the "{Set}" wording
				// appears.
				label.setText(label.getText().replace("{Used}", String.format(Locale.ENGLISH, "")));
			}
			
			label.setEnabled(true);
			label.setVisible(true);
		} else if (option.isActive(IP1Constants.ITEM_ITLCMP01_TRIGGER)) {
			label.setText(labelText.replace("xxx", "ITL012_ITL013"));
			if (labelText.contains("{Set}")) {
				// This mirrors the ELCL branch: "{Set}" is dropped and "{Used}" is filled in.
				label.setText(label.getText().replace("{Set}", String.format(Locale.ENGLISH, "")));
			}
			
			if (labelText.contains("{Used}")) {
				label.setText(label.getText().replace("{Used}", MessagesIP1.lblUsed));
			}
			
			label.setEnabled(true);
			label.setVisible(true);
		} else {
			// For any other selection the label is hidden and disabled, and its text is left
			// unchanged.
			label.setEnabled(false);
			label.setVisible(false);
		}
		
	}
	
	/**
	 * connect listener to the option.
	 */
	private void installListeners() {
		
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}
	/**
	 * disconnect listener from the option.
	 */
	private void unstallListeners() {
		
		// This runs from widgetDisposed as well as from explicit calls. Removing the selection
		// listener stops refresh() from touching the label after disposal.
		label.removeDisposeListener(disposeListener);
		option.removeSelectionListener(optionSelectionListener);
	}
	/**
	 * disconnect this class.
	 */
	public void disconnect() {
			
		if (label == null || option == null)  {
			return;
		} 
			
		unstallListeners();
		
		// Clearing the fields makes any later disconnect() call, such as the one triggered by
		// disposal after an explicit disconnect, return early.
		label = null;
		option = null;
	}
	
	/**
	 * Listen to the selection of option.
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		public void selectionChanged(final OptionSelectionEvent event) {
			// refresh
			refresh();
		}
		
	};
	
	/**
	 * Listen to the dispose of label.
	 */
	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
}
