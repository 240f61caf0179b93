/*
 * Shows a label only while an option's selected item id is in a given list, and names in the label
 * text which of two strings that item's name contains. Each selection change re-runs
 * refreshVisible on the label's UI thread. Disposing the label calls disconnect, which removes
 * both listeners and clears the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToOption {
	protected Label label;
	protected IOption option;
	protected List<String> itemIds= new ArrayList<String>();
	/**
	 * With a null label or option, the constructor returns before installing any listener, so the
	 * id list stays empty.
	 */
	public LabelVisibleBindingToOption(Label lbl, IOption opt, String... items) {
		//parameters check
		if (lbl == null || opt == null) return;
		
		//initialize
		this.label = lbl;
		this.option= opt;
		this.itemIds= Arrays.asList(items);
		refreshVisible();
		
		//install listeners
		installListeners();
	}
	
	protected void refreshVisible() {
		boolean result= itemIds.contains(option.getSelection().getId());
		if (result) {
			// DMAC is tested first, so a name containing both strings gets the DMAC text. A listed
			// selection whose name has neither string keeps its old text but is still shown.
			if (option.getSelection().getName().contains("DMAC")) { //$NON-NLS-1$
				label.setText(Messages.DMACDTC_Config.replace("xxx", "DMAC")); //$NON-NLS-1$ //$NON-NLS-2$
			} else if ((option.getSelection().getName().contains("DTC"))) { //$NON-NLS-1$
				label.setText(Messages.DMACDTC_Config.replace("xxx", "DTC")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}

		label.setVisible(result);
	}
	
	public void disconnect() {
		//unstall listeners
		unstallListeners();
		
		//clear
		this.label = null;
		this.option= null;
	}

	private void installListeners() {
		this.option.addSelectionListener(optionSelectionListener);
		this.label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		this.option.removeSelectionListener(optionSelectionListener);
		this.label.removeDisposeListener(disposeListener);
	}
	
	private DisposeListener disposeListener = new DisposeListener() {

		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshSelection();
		}
	};
	
	protected void synRefreshSelection() {
		// syncExec runs the refresh on the display's UI thread and blocks the caller until it
		// finishes.
		this.label.getDisplay().syncExec(new Runnable() {
			
			@Override
			public void run() {
				refreshVisible();
				
			}
		});
	}	
}
