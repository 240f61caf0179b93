/*
 * Keeps an SWT label in step with an option. The label shows the option's selected item name in
 * place of "xxx" in its starting text, and is hidden while the option is disabled or "TriggerSW"
 * is active. Selection and enable changes trigger a refresh on the UI thread. Disposing the label
 * unhooks all listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToItemName{

	protected Label label;
	protected IOption option;
	/**
	 * The label's text at construction, kept as a template. Each refresh substitutes into it, not
	 * into the text already shown.
	 */
	protected String labelText;

	public LabelTextBindingToItemName(Label label, IOption option) {
		// With a null argument nothing is bound and all fields stay null.
		if(label == null || option == null)
			return;

		this.label = label;
		this.option = option;
		labelText = this.label.getText();
		refreshText();
		installListeners();
	}

	protected void refreshText() {
		// set label
		if(!option.getEnabled() || option.isActive("TriggerSW")){
			label.setVisible(false);
		} else {
			String activeItemName = option.getSelection().getName();
			label.setText(labelText.replace("xxx", activeItemName));
			label.setVisible(true);
		}
	}

	public void disconnect() {
		// Makes repeated calls harmless, which matters because disposing the label also calls
		// this.
		if(label == null || option == null)
			return;

		unstallListeners();
		label = null;
		option = null;
	}

	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);
		option.addEnableListener(optionEnableListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);
		option.removeEnableListener(optionEnableListener);
		label.removeDisposeListener(disposeListener);
	}

	private void synRefreshText(){
		// syncExec runs the refresh on the label's display thread and blocks the notifying thread
		// until it finishes.
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshText();
			}
		});
	}

	private DisposeListener disposeListener = (event) -> {
		disconnect();
	};

	private IOptionSelectionListener optionSelectionListener = (event) -> {
		synRefreshText();
	};

	private IOptionEnableListener optionEnableListener = (event) -> {
		synRefreshText();
	};

}
