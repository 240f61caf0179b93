/*
 * Puts the name of the option's selected item into a label. The constructor saves the label's
 * current text as a template, fills it in once, and then listens for selection changes on the
 * option. Each change fills the template again on the label's display thread. Disposing the label
 * disconnects the binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Shows the name of the option's selected item in the label: the label's text at binding time is
 * the template, and its "xxx" is replaced on every refresh.
 */
public class LabelTextBindingToItemName {

	protected Label label;
	protected IOption option;
	protected String labelText;

	public LabelTextBindingToItemName(Label label, IOption option) {
		if (label == null || option == null) {
			return;
		}
		this.label = label;
		this.option = option;
		// The template is saved once and never changed. After the first refresh the label no
		// longer contains "xxx", so rereading the label's text would leave nothing to replace.
		this.labelText = label.getText();
		refreshText();
		installListeners();
	}

	protected void refreshText() {
		// String.replace substitutes every "xxx". Example: template "Mode: xxx" with selected item
		// name "Fast" gives "Mode: Fast", and a later selection "Slow" gives "Mode: Slow" from the
		// saved template. A template without "xxx" leaves the text unchanged.
		label.setText(labelText.replace("xxx", option.getSelection().getName()));
	}

	public void disconnect() {
		if (label == null || option == null) {
			return;
		}
		// Removal uses option and label, so they are cleared only after it.
		unstallListeners();
		label = null;
		option = null;
	}

	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	/**
	 * Refreshes the text on the UI thread.
	 */
	private void synRefreshText() {
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshText();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// The event is not read; refreshText fetches the current selection from the option.
			synRefreshText();
		}
	};
}
