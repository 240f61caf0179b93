/*
 * Shows an info text on a label that describes the simultaneous-channel combination selected in an
 * option. The label is hidden when the selection is "Unused". Only selection changes trigger a
 * refresh, and disposing the label unhooks the listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class SimultaneousTextBindingOption{

	protected Label label;
	protected IOption option;
	/**
	 * The label's text at construction. It is shown again for any selection id not matched below.
	 */
	protected String labelText;

	public SimultaneousTextBindingOption(Label label, IOption option) {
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
		String text = labelText;
		switch(option.getSelection().getId()){
		case "TwoChan12" :
			text = Messages.infoSimutaneous2Ch12;
			break;
		case "TwoChan23":
			text = Messages.infoSimutaneous2Ch23;
			break;
		case "TwoChan01":
			text = Messages.infoSimutaneous2Ch01;
			break;
		case "ThreeChan123":
			text = Messages.infoSimutaneous3Ch123;
			break;
		case "ThreeChan012":
			text = Messages.infoSimutaneous3Ch012;
			break;
		case "Unused":
			label.setVisible(false);
			// Returns early so the text is not updated while the label is hidden.
			return;
		}
		label.setVisible(true);
		label.setText(text);
	}

	public void disconnect() {
		// Guards against a second call, including the one made by the dispose listener.
		if(label == null || option == null)
			return;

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

	private void synRefreshVisible(){
		// Runs the refresh on the label's display thread, blocking the caller until it is done.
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
		synRefreshVisible();
	};

}
