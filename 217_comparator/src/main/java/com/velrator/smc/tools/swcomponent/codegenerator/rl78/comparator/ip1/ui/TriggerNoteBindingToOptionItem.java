/*
 * Keeps a note label in step with a reference-voltage option. It hides the label while IVREF or
 * InternalRef is active and shows it otherwise, and it sets D/A wording when the selected item's
 * name contains D/A. The constructor refreshes once, then registers a selection listener on the
 * option and a dispose listener on the label. Each selection change reruns the refresh on the
 * display thread, and disposing the label removes both listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class TriggerNoteBindingToOptionItem {
	
	private Label label;
	private IOption option;
	
	public TriggerNoteBindingToOptionItem(Label label ,IOption option) {
		super();
		this.label = label;
		this.option = option;
		refreshVisible();
		installListeners();
	}
	
	private void refreshVisible(){
		// The text changes only for a D/A item; for any other selection the label keeps the text
		// it already had.
		String itemName = this.option.getSelection().getName();
		if(option.isActive("IVREF")||option.isActive("InternalRef"))
			label.setVisible(false);
		else
			label.setVisible(true);
			
		if(itemName.contains("D/A")){
				// The xxx placeholder in the template becomes the D/A converter name.
				label.setText(Messages.ReferenceHotTraclabel.replace("xxx", Messages.lblDAConverter));
			}
	}

	/**
	 * Fields are nulled after this, so the object must not be refreshed again; removing the
	 * listeners first cuts off anything that could call it.
	 */
	public void disconnect() {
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
	
	private void synRefreshEnable() {
		// Refresh synchronously on the UI thread
		label.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshVisible();
			}
		});
	}

	private class OptionSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshEnable();
		}
	}

	/**
	 * Field initializers run before the constructor body, so both listeners already exist when
	 * installListeners registers them.
	 */
	private OptionSelectionListener optionSelectionListener = new OptionSelectionListener();

	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			// Detaching on dispose keeps the option from calling back into a disposed label.
			disconnect();
		}
	};
}
