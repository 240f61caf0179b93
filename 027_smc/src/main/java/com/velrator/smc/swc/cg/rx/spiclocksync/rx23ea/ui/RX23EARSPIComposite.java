package com.velrator.smc.swc.cg.rx.spiclocksync.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.ui.RX231RSPIComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23EARSPIComposite extends RX231RSPIComposite {
	
	public RX23EARSPIComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Adjusts the layout for slave mode and disposes the controls
	 * not used in transmit-only mode.
	 * 
	 */
	protected void updateLayoutbyMode() {
		if(isSlave){
			updateLayoutSlave();
		}
		// This follows the same isTx and isSlave conditions as RX23EARSPI.cutIntTag.
		if(isTx){
			chkCbRx.dispose();
			if(!isSlave){
				chkEri.dispose();
				chkCbEr.dispose();
			}
		}
	}	
}
