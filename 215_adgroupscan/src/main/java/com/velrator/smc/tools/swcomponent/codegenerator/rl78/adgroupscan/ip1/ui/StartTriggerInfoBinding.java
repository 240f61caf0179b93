/*
 * Shows a label whose text names the selected entry of one option, refreshed whenever that
 * selection changes, until the label is disposed. The original label text is the template; its
 * "xxx" is replaced by the selected id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class StartTriggerInfoBinding {
	protected Label lblInfo;
	protected IOption optSelection;
	protected String infoText;
	
	private IOptionSelectionListener optionSelectionListener = (event) -> { synRefreshText(); 	};
	private DisposeListener disposeListener = (event) ->  { disconnect(); };

	public StartTriggerInfoBinding(Label lblInfo, IOption optSelection) {
		this.lblInfo = lblInfo;
		this.optSelection = optSelection;
		infoText = lblInfo.getText();
		
		refreshText();
		installListeners();
	}
	
	private void refreshText() {
		// Both fields are null after disconnect, so a late refresh does nothing.
		if ( (lblInfo == null) || (optSelection == null) ) {
			return;
		}
		
		String selectedId = optSelection.getSelection().getId();
		// The "disableSynTrigger" selection empties the label; any other id replaces "xxx" in the
		// template.
		String text = (selectedId.equals("disableSynTrigger")) ? "" : infoText.replace("xxx", selectedId);
		lblInfo.setText(text);
	}
	
	public void disconnect() {
		// The guard makes a second disconnect, such as the one from the dispose listener, a no-op.
		if ( (lblInfo != null) && (optSelection != null) ) {
			unstallListeners();
			lblInfo = null;
			optSelection = null;
		}
	}

	private void installListeners() {
		registerRefreshTrigger(optSelection);

		if ( lblInfo != null ) {
			lblInfo.addDisposeListener(disposeListener);
		}
	}
	
	private void unstallListeners() {
		unregisterRefreshTrigger(optSelection);

		if ( lblInfo != null ) {
			lblInfo.removeDisposeListener(disposeListener);
		}
	}
	
	private void registerRefreshTrigger(IOption option) {
		if (option != null) {
			option.addSelectionListener(optionSelectionListener);
		}
	}

	private void unregisterRefreshTrigger(IOption option) {
		if (option != null) {
			option.removeSelectionListener(optionSelectionListener);
		}
	}
	
	private void synRefreshText() {
		// syncExec runs the refresh on the label's display thread and waits for it to finish.
		lblInfo.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshText();
			}
		});
	}
}
