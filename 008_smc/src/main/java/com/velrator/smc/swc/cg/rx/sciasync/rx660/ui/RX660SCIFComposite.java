package com.velrator.smc.swc.cg.rx.sciasync.rx660.ui;

import com.velrator.smc.swc.cg.rx.sciasync.rx671.ui.RX671SCIFAsyncComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * the class is used for RX660 UI
 */
public class RX660SCIFComposite extends RX671SCIFAsyncComposite {
	/**
	 * constructor.
	 * @param parent the parent Composite
	 * @param style the Composite style
	 */
	public RX660SCIFComposite(Composite parent, int style) {
		super(parent, style);
	}

	/*
	 * Removes the hardware flow control group when no flow control option exists.
	 */
	@Override
	protected void removeUIByPinNumber() {
		// After disposal this field refers to a disposed widget, so any later access throws an SWT
		// exception.
		if (options.getOption("FlowControl") == null) {
			grpHWFlowCtrlSetting.dispose();
		}
	}
}
