/*
 * Changes how RX26T handles missing noise-filter options: each checkbox with no option behind it
 * is disposed.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx66t.ui.RX66TMTUComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX26TMTUComposite extends RX66TMTUComposite {

	public RX26TMTUComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void disposePinSettings() {
		if (optNoiseA == null) {
			chkNoiseA.dispose();
			// The blank label placed after cmbApin takes the grid cell that chkNoiseA used, so
			// later widgets stay in their columns.
			Label lblBlank = new Label(grpIO, SWT.NONE);
			lblBlank
					.moveBelow(cmbApin);
		}
		if (optNoiseB == null) {
			chkNoiseB.dispose();
		}
	}
}
