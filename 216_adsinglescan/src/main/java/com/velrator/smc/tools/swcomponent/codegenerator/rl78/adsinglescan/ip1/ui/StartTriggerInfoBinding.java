/*
 * Keeps an SWT label's text in step with the selected start trigger. The label's initial text
 * serves as a template whose "xxx" is replaced by the selected item's id, and the label is blanked
 * when "softwareTrigger" is selected. Selection changes refresh the text on the label's display
 * thread. Disposing the label unhooks both listeners and drops the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class StartTriggerInfoBinding {
	protected Label lblInfo;

	protected IOption optSelection;

	protected String infoText;

	public StartTriggerInfoBinding(Label lblInfo, IOption optSelection) {
		super();
		this.lblInfo = lblInfo;
		this.optSelection = optSelection;
		// Captured once, before any refresh overwrites it, so later refreshes always start from
		// this template.
		this.infoText = lblInfo.getText();
		refreshText();
		installListeners();
	}

	private void refreshText() {
		if (lblInfo != null && optSelection != null) {
			String selectedId = optSelection.getSelection().getId();
			String text = selectedId.equals("softwareTrigger") ? "" : infoText
					.replace("xxx", selectedId);
			lblInfo.setText(text);
		}
	}

	/**
	 * Only the first call does work, since both fields are cleared after the listeners are
	 * removed.
	 */
	public void disconnect() {
		if (lblInfo != null && optSelection != null) {
			unstallListeners();
			lblInfo = null;
			optSelection = null;
		}
	}

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshText();
		}
	};

	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private void installListeners() {
		registerRefreshTrigger(optSelection);
		if (lblInfo != null) {
			lblInfo.addDisposeListener(disposeListener);
		}

	}

	private void unstallListeners() {
		unregisterRefreshTrigger(optSelection);
		if (lblInfo != null) {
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
		// syncExec runs the update on the label's UI thread and blocks the caller until it
		// finishes, whichever thread raised the selection event.
		lblInfo.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshText();
			}
		});
	}

}
