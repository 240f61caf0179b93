/*
 * A PWM composite that, before the base UI is set up, disposes each slave check box whose numbered
 * slave channel option is absent from the allocatable.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.ui.PWMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SAP5TAUPWMComposite extends PWMComposite {

	/**
	 * The check boxes are kept in slave order, so index 0 pairs with option slavechannel1.
	 */
	private final Control[] ckSlv = { ckslave1, ckslave2, ckslave3,  ckslave4, 
			 ckslave5,  ckslave6, ckslave7};
	
	public SAP5TAUPWMComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	
	@Override
	protected void initializeUI() {		
		// Disposal happens first, ahead of the base UI setup.
		disposeckslave();
	
		super.initializeUI();
	}
	
	/* Disposes the slave check boxes whose slave channel option does not exist. */
	protected void disposeckslave() {					
		
		IAllocatableOptionSource options = 	getAllocatable().getAdapter(IAllocatableOptionSource.class);
		int i = 0;
		for (Control button : ckSlv) {
			// The counter is incremented first so the first box is checked against slavechannel1;
			// null boxes are left alone.
			i++;
			if(options.getOption("slavechannel" + i) == null && button != null) {
				button.dispose();
			}
		}		
	}

}
