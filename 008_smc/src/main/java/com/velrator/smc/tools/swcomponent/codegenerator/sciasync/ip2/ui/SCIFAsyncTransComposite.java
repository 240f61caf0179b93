/*
 * Transmit-only variant of the SCIF asynchronous panel. After the parent builds all controls, the
 * constructor disposes the noise filter group and every receive-side widget. bindSpecificUIItems
 * then binds only the stop bit, transmit and transmit-interrupt controls. None of the disposed
 * fields may be used afterwards, since SWT throws on a disposed widget.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.LabelVisibleBindingToOptionItems;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SCIFAsyncTransComposite extends SCIFAsyncComposite {

	public SCIFAsyncTransComposite(Composite parent, int style) {
		super(parent, style);
		// The group's children are disposed before the group itself.
		for (Control item : grpNoiseFiltSetting.getChildren()) {
			item.dispose();
		}
		grpNoiseFiltSetting.dispose();
		lblRecvFIFOData.dispose();
		cmbRecvFIFOData.dispose();
		lblRecvDataHandling.dispose();
		cmbRecvHandle.dispose();
		lblRecvHotTrack.dispose();
		lblRXIPriority.dispose();
		cmbRXIPriority.dispose();
		btnMultiIntRXI.dispose();
		btnMultiIntERI.dispose();
		btnMultiIntBRI.dispose();
		btnMultiIntDRI.dispose();
		btnRecvEnd.dispose();
		btnRecvError.dispose();
	}

	@Override
	protected void bindSpecificUIItems() {
		// Each stop bit radio button binds to its own item of optStopBit, "1Bit" or "2Bits".
		new RadioButtonBindingItem(btn1Bit, optStopBit.getItem("1Bit"));
		new RadioButtonBindingItem(btn2Bits, optStopBit.getItem("2Bits"));
		new ComboBindingOption(cmbTransFIFOData, optTransFIFOData);
		new ComboBindingOption(cmbTransHandle, optTransHandle);
		new ComboBindingOption(cmbTXIPriority, optTXIPriority);
		new CheckButtonBindingItem(btnTransEnd, optTransEnd.getItem("Enable"));
		// The DMAC and DTC handling ids tie the hot-track label's visibility to the transmit
		// handling option.
		String[] handleIDs = { "DMAC", "DTC" };
		new LabelVisibleBindingToOptionItems(lblTransHotTrack, optTransHandle,
				handleIDs);
		// Multi-interrupt check boxes bind to the item "Check", unlike the transmit end button,
		// which binds to "Enable".
		new CheckButtonBindingItem(btnMultiIntTXI,
				optMultiIntTXI.getItem("Check"));
		new CheckButtonBindingItem(btnMultiIntTEI,
				optMultiIntTEI.getItem("Check"));

	}
}
