/*
 * Lays out the RX651 phase-counting panel. When pinCount is 64 and the resource is the MTU1 or
 * TPU4 channel message, it narrows the A and B pin item lists and drops the noise-A check box. The
 * constructor sizes two GridData objects from the preferred width of cmbApin. initializeUI then
 * applies them and disposes chkNoiseA before delegating, while getItemApin and getItemBpin fill
 * the item lists in place of the parent's entries.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.ui.PCMComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX651PCMComposite extends PCMComposite {
	/**
	 * Spans two grid columns and is applied to cmbApin only in the case where chkNoiseA is
	 * disposed.
	 */
	protected GridData gdcmbApin = new GridData(SWT.LEFT,
			SWT.CENTER, false, false, 2, 1);
	protected GridData gdcmbBpin;

	public RX651PCMComposite(Composite parent, int style) {
		super(parent, style);
		// Both width hints take the preferred width of cmbApin (-1 is SWT.DEFAULT), so the B combo
		// gets the same width as the A combo.
		gdcmbApin.widthHint = cmbApin.computeSize(-1, -1).x;
		gdcmbBpin = new GridData(SWT.FILL,
				SWT.CENTER, false, false, 1, 1);
		gdcmbBpin.widthHint = cmbApin.computeSize(-1, -1).x;
	}

	@Override
	protected void getItemApin() {
		if (64 == pinCount
				&& (resource.equals(Messages.Channel_MTU1) || resource
						.equals(Messages.Channel_TPU4))) {
			// In this case the A output list holds only the disabled entry, and the A input list
			// holds only the Input_TGRA0 item's name.
			itemsOutpinA.add(Messages.Item_cmbPin_OutputDisabled);
			itemsInpinA.add(optApin.getItem("Input_TGRA0").getName());
		} else {
			super.getItemApin();
		}
	}

	@Override
	protected void getItemBpin() {
		if (64 == pinCount
				&& resource.equals(Messages.Channel_TPU4)) {
			// For TPU4 the B lists are filled from the shared output and input id arrays, with
			// Input_TGRC0 added as an extra input.
			for (int i = 0; i < IP1Constants.valuesOutpin.length; i++) {
				itemsOutpinB.add(optBpin
						.getItem(IP1Constants.valuesOutpin[i]).getName());
			}
			for (int i = 0; i < IP1Constants.valuesInpin.length; i++) {
				itemsInpinB.add(optBpin.getItem(IP1Constants.valuesInpin[i])
						.getName());
			}
			itemsInpinB.add(optBpin.getItem("Input_TGRC0").getName());

		} else {
			super.getItemBpin();
		}
	}

	@Override
	protected void initializeUI() {
		if (64 == pinCount
				&& (resource.equals(Messages.Channel_TPU4) || resource
						.equals(Messages.Channel_MTU1))) {
			// This is done before super.initializeUI, so the parent's pass already sees the
			// disposed check box and the new layout data.
			chkNoiseA.dispose();
			cmbApin.setLayoutData(gdcmbApin);
			cmbBpin.setLayoutData(gdcmbBpin);
		}
		super.initializeUI();
	}
}
