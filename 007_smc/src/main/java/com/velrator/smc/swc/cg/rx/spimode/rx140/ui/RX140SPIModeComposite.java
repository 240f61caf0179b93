/*
 * SWT settings panel for RX140 SPI that reuses the shared 1B layout and then removes controls. The
 * receive and extra priority rows are always removed, and the SSLA1/SSLA3 rows are removed in
 * master layout when their options are null.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui.SPIMode1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX140SPIModeComposite extends SPIMode1BComposite {

	public RX140SPIModeComposite(Composite parent, int style) {
		super( parent, style);
	}
		
	@Override
	protected void updateLayoutbyMode1B()
	{	
		super.updateLayoutbyMode1B();
		
		// Checking the label first skips a second dispose when the layout is updated again.
		if (!lblPriRx.isDisposed()) {			
			lblPriRx.dispose();
			cmbPriRx.dispose();			
		}
		
		if (!lblPriEx.isDisposed()) {			
			lblPriEx.dispose();
			cmbPriEx.dispose();
		}	
	}
	
	@Override
	protected void updateLayoutMaster1B()
	{	
		super.updateLayoutMaster1B();
		
		if (null==optChkSSLA1)
		{
			chkSSLA1.dispose();
			cmbSSLA1Pol.dispose();
		}
		
		if (null==optChkSSLA3)
		{
			chkSSLA3.dispose();
			cmbSSLA3Pol.dispose();			
		}
	}
	
}
