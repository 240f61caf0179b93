package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToDataHandling {
	protected Label label;
	protected IOption option;

	/**
	 * Binds one Label to one data handling option.
	 * @param lbl the Label whose visibility and text follow the option
	 * @param opt the data handling option (host_dma_dtc)
	 * Note: the binding is released when the Label is disposed or disconnect() is called.
	 */
	public LabelVisibleBindingToDataHandling(Label lbl, IOption opt) {
		label = lbl;
		option = opt;
		refreshVisible();
		installListeners();
	}
	
	/**
	 * Refresh the Label visible according to the state of the data handling option.
	 */
	protected void refreshVisible() {
		// The option must have a selection. For any id but DMA or DTC the label is hidden and
		// keeps its previous text.
		String itemId = option.getSelection().getId();
		label.setVisible(itemId.equals("DataDma") || 
						 itemId.equals("DataDtc"));
		if (itemId.equals("DataDma")) {
			label.setText(Messages.hotrackConfig.replace("xxx", "DMAC"));
		} else if (itemId.equals("DataDtc")) {
			label.setText(Messages.hotrackConfig.replace("xxx", "DTC"));
		}
	}
	
	/**
	 * Remove listeners of selection shift.
	 */
	public void disconnect() {
		unstallListeners();
		// After this the fields are null, so a second disconnect call would throw a
		// NullPointerException.
		label = null;
		option = null;
	}
	
	/*
	 * add Listeners
	 */
	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}
	
	/*
	 * remove Listeners
	 */
	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}
	
	/**
	 * Field initializers run before the constructor body, so both listeners exist when
	 * installListeners runs.
	 */
	private DisposeListener disposeListener = new DisposeListener(){

		@Override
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
	
	private void synRefreshSelection() {
		// syncExec runs the refresh on the UI thread and blocks the notifying thread until it is
		// done. The label must not be disposed yet, or getDisplay throws.
		label.getDisplay().syncExec(new Runnable() {
			
			@Override
			public void run() {
				refreshVisible();
			}
		});
	}
}
