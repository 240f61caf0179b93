/*
 * Keeps a label's visibility and text in step with the cutoff-source option. The constructor saves
 * the label's starting text as a template, fills it in once, then listens for selection changes
 * and for the label being disposed. Each selection change re-renders the label on the UI thread,
 * and disposing the label runs disconnect, which detaches both listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.g24.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class G24CutoffInfoBinding {
	private DisposeListener disposeListener = (e) -> {
		disconnect();
	};
	
	private IOptionSelectionListener optSelectionListener = (e) -> {
		synRefreshText() ;
	};

	private Label lblCutoffSourceInfo;

	private IOption optCutoffSource;

	/**
	 * Template read once at construction; it has to be kept because setText overwrites the label,
	 * so a later getText would no longer hold the placeholder.
	 */
	private String labelText;

	public G24CutoffInfoBinding(Label lblCutoffSourceInfo, IOption optCutoffSource) {
		if (lblCutoffSourceInfo == null || optCutoffSource == null) {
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
		if (infoText == null) {
			lblCutoffSourceInfo.setVisible(false);
			return ;
		}

		lblCutoffSourceInfo.setVisible(true);
		// Every occurrence of xxx is replaced, e.g. a template "Source: xxx" with intp0Input
		// selected becomes "Source: INTP0".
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
		// Only these three ids produce text; any other id, like an empty selection, yields null,
		// so refreshText hides the label.
		switch (id) {
		case "comparator0Output":
			return Messages.AbstractPWMOPAComposite_comparator;
		case "intp0Input":
			return "INTP0";
		case "eventELC":
			return "ELC";
		default:
			return null;
		}
	}

	public void disconnect() {
		// The fields are nulled below, so a second call, e.g. from the dispose listener after an
		// explicit disconnect, stops here.
		if (lblCutoffSourceInfo == null || optCutoffSource == null) {
			return;
		}

		unstallListeners();
		lblCutoffSourceInfo = null ;
		optCutoffSource = null ;
	}

	private void synRefreshText() {
		// syncExec runs refreshText on the label's display thread and blocks until it finishes, so
		// a selection event raised on another thread can still update the widget.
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
