package com.velrator.smc.swc.cg.rx.sciasync.rx660.ui;

import com.velrator.smc.swc.cg.rx.sciasync.rx671.ui.RX671SCIAsyncComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * the class is used for RX660 UI
 */
public class RX660SCIComposite extends RX671SCIAsyncComposite {
	/**
	 * constructor.
	 * @param parent the parent Composite
	 * @param style the Composite style
	 */
	public RX660SCIComposite(Composite parent, int style) {
		super(parent, style);
	}

	/*
	 * Removes the hardware flow control group when no flow control option exists.
	 */
	@Override
	protected void removeUIByPinNumber() {
		if (options.getOption("FlowControl") == null) {
			// After disposal this field refers to a disposed widget, so any later access throws an
			// SWT exception.
			grpHWFlowCtrlSetting.dispose();
		}
	}
}
