/*
 * RX24T RSPI settings panel built on the RX231 layout, changing only which controls are removed
 * for each mode.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.ui.RX231RSPIComposite;

import org.eclipse.swt.widgets.Composite;

public class RX24TRSPIComposite extends RX231RSPIComposite {

	public RX24TRSPIComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The slave layout is applied first. In transmit mode chkCbRx is disposed, and in transmit
	 * master mode chkEri and chkCbEr are disposed too.
	 */
	@Override
	protected void updateLayoutbyMode() {

		// Slave
		if (isSlave) {
			updateLayoutSlave();
		}

		// Tx
		if (isTx) {
			chkCbRx.dispose();
			
			if (!isSlave) {
				chkEri.dispose();
				chkCbEr.dispose();
			}
		}
	}
}
