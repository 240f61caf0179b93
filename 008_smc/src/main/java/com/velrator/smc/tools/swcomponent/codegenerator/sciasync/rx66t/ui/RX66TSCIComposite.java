/*
 * Adapts the SCIF settings page for this device: empty overrides leave out the FIFO mode, FIFO
 * data, RTS trigger and receive-data interrupt controls, while removeUI and initializeUI dispose
 * further widgets chosen by pin count and channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui.SCIFComposite;

import org.eclipse.swt.widgets.Composite;

public class RX66TSCIComposite extends SCIFComposite {
	public RX66TSCIComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createFIFOModeGroup() {
	}

	@Override
	protected void createFIFODataGroup() {
	}

	@Override
	protected void addRTSTrgNumItem() {
	}

	@Override
	protected void addRvDataRdyIntItem() {
	}

	@Override
	protected void createDataMchDetectGroup() {
		// Channel 12 gets no data match detection group.
		if (!"12".equals(chanNo)) {
			super.createDataMchDetectGroup();
		}
	}

	@Override
	protected void removeUI() {
		super.removeUI();

		if ("64".equals(pinCount)) {

			if ("9".equals(chanNo)) {
				lblBaseClk.dispose();
				cmbBaseClk.dispose();
			}
			if ("6".equals(chanNo) || "12".equals(chanNo)) {
				grpHWFlowCtrlSetting.dispose();
			}

		}

		if ("80".equals(pinCount) && "12".equals(chanNo)) {
			grpHWFlowCtrlSetting.dispose();
		}

	}

	@Override
	protected void initializeUI() {
		super.initializeUI();

		dispose48pinUI();
	}

	protected void dispose48pinUI() {
		if ("48".equals(pinCount)) {
			// Only one widget is disposed per call: with no hardware flow option the whole group
			// goes, otherwise only the button for the first missing item, with CTS checked before
			// RTS.
			if (optHWFlow == null) {
				grpHWFlowCtrlSetting.dispose();
			} else if (optHWFlow.getItem("CTS") == null) {
				btnHWCts.dispose();
			} else if (optHWFlow.getItem("RTS") == null) {
				btnHWRtsx.dispose();
			}
		}
	}
}
