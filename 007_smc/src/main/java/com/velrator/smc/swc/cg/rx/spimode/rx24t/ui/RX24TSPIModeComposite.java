/*
 * Settings panel on the RX23T layout that removes the SSL2 and SSL3 widgets for small packages,
 * matching the options masked by RX24TSPIMode.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx24t.ui;

import com.velrator.smc.swc.cg.rx.spimode.rx23t.ui.RX23TSPIModeComposite;

import org.eclipse.swt.widgets.Composite;

public class RX24TSPIModeComposite extends RX23TSPIModeComposite {

	public RX24TSPIModeComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void modifyUIPinPkg() {
		// Disposes both check boxes and both polarity combos only when pinCount is "80" or "64";
		// other pin counts keep every widget.
		if ("80".equals(pinCount) || "64".equals(pinCount)) {
			chkSSLA2.dispose();
			cmbSSLA2Pol.dispose();
			chkSSLA3.dispose();
			cmbSSLA3Pol.dispose();
		}
	}

}
