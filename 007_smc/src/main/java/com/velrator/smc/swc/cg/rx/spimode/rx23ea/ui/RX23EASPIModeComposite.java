/*
 * SWT panel for RX23E-A SPI that builds the shared 1B options and then removes the receive and
 * extra priority rows and the byte swap label and both radio buttons.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui.SPIMode1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23EASPIModeComposite extends SPIMode1BComposite {

	public RX23EASPIModeComposite(Composite parent, int style) {
		super( parent, style);
	}
		
	@Override
	protected void initializeOption()
	{
		super.initializeOption();
		
		/* remove RX140 style controls*/
		if (!lblPriRx.isDisposed()) {			
			lblPriRx.dispose();
			cmbPriRx.dispose();			
		}
		
		if (!lblPriEx.isDisposed()) {			
			lblPriEx.dispose();
			cmbPriEx.dispose();
		}
		
		/* remove byte swap controls */
		lblSwap.dispose();
		rdoSwEn.dispose();
		rdoSwDis.dispose();	
	}
}
