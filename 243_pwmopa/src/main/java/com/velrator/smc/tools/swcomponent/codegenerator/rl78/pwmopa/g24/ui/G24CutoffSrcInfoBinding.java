/*
 * Binds a label to the cutoff-source option, showing the label only while the selected source is
 * one of three known ids and filling its xxx placeholder with matching text. It behaves like
 * G24CutoffInfoBinding, except that the comparator text has each 0 turned into 3. Listeners on the
 * option and on the label's disposal keep it live until disconnect runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class G24CutoffSrcInfoBinding {
	private DisposeListener disposeListener = (e) -> {
		disconnect();
	};
	
	private IOptionSelectionListener optSelectionListener = (e) -> {
		synRefreshText() ;
	};

	private Label lblCutoffSourceInfo;

	private IOption optCutoffSource;

	/**
	 * Kept unchanged so every refresh starts from the placeholder text and not from the last
	 * rendered text.
	 */
	private String labelText;

	public G24CutoffSrcInfoBinding(Label lblCutoffSourceInfo, IOption optCutoffSource) {
		if (lblCutoffSourceInfo == null || optCutoffSource == null) {
			// With a null argument no fields are set and no listeners are added, so disconnect
			// also returns at its own guard.
			return;
		}

		this.lblCutoffSourceInfo = lblCutoffSourceInfo;
		this.optCutoffSource = optCutoffSource;
		this.labelText = lblCutoffSourceInfo.getText();
		refreshText();
		installListeners();
	}

	private void refreshText() {
		String infoText = getInfoText();
		// A null selection or an unrecognised id hides the label rather than showing an unfilled
		// template.
		if (infoText == null) {
			lblCutoffSourceInfo.setVisible(false);
			return ;
		}

		lblCutoffSourceInfo.setVisible(true);
		String text = labelText.replace("xxx", infoText);
		lblCutoffSourceInfo.setText(text);
	}

	// please reference AbstractPWMOPAComposite initialize options
	private String getInfoText() {
		IItem selectItem = optCutoffSource.getSelection();
		if (selectItem == null) {
			return null;
		}

		String id = selectItem.getId();
		switch (id) {
		case "comparator0Output":
			// String.replace swaps every "0" character in the message for "3", not just the first.
			return Messages.AbstractPWMOPAComposite_comparator.replace("0", "3");
		case "intp0Input":
			return "INTP0";
		case "eventELC":
			return "ELC";
		default:
			return null;
		}
	}

	/**
	 * Returns early once the fields are null, so repeated calls do nothing.
	 */
	public void disconnect() {
		if (lblCutoffSourceInfo == null || optCutoffSource == null) {
			return;
		}

		unstallListeners();
		lblCutoffSourceInfo = null ;
		optCutoffSource = null ;
	}

	/**
	 * The selection listener calls this; syncExec waits until refreshText has run on the UI
	 * thread.
	 */
	private void synRefreshText() {
		lblCutoffSourceInfo.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshText();
			}
		});
	}	
	
	protected void installListeners() {
		lblCutoffSourceInfo.addDisposeListener(disposeListener);

		registerRefreshTrigger(optCutoffSource);
	}

	protected void unstallListeners() {
		unregisterRefreshTrigger(optCutoffSource);

		lblCutoffSourceInfo.removeDisposeListener(disposeListener);
	}
	

	protected void registerRefreshTrigger(IOption option) {
		if (option == null) {
			return;
		}
		
		option.addSelectionListener(optSelectionListener);
	}

	protected void unregisterRefreshTrigger(IOption option) {
		if (option == null) {
			return;
		}
		
		option.removeSelectionListener(optSelectionListener);
	}
}
