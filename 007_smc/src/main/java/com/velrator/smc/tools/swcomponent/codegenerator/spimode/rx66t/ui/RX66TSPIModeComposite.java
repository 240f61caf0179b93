/*
 * SPI mode panel for the RX66T, built on the 1B mode panel. After the base layout pass, it removes
 * slave-select widgets that the current pin count cannot use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui.SPIMode1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX66TSPIModeComposite extends SPIMode1BComposite {

	public RX66TSPIModeComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void updateLayoutbyMode1B() {
		super.updateLayoutbyMode1B();
		// On 80- and 64-pin packages the SSLA2 and SSLA3 controls are dropped. The disposed checks
		// let the layout pass run again without touching widgets that are already gone.
		if( "80".equals(pinCount) || "64".equals(pinCount) ) {
			if(!chkSSLA2.isDisposed()) chkSSLA2.dispose();
			if(!chkSSLA3.isDisposed()) chkSSLA3.dispose();
			if(!cmbSSLA2Pol.isDisposed()) cmbSSLA2Pol.dispose();
			if(!cmbSSLA3Pol.isDisposed()) cmbSSLA3Pol.dispose();
		}
		disposeUI48pin();
	}
	
	/**
	 * On 48-pin packages each SSLA2 or SSLA3 checkbox and polarity combo is removed only when its
	 * matching option field is null.
	 */
	protected void disposeUI48pin(){
		//48pin
		if( "48".equals(pinCount) ) {
			if(optChkSSLA2 == null){
				chkSSLA2.dispose();
				cmbSSLA2Pol.dispose();
			}
			if(optChkSSLA3 == null){
				chkSSLA3.dispose();
				cmbSSLA3Pol.dispose();
			}
		}

	}

}
