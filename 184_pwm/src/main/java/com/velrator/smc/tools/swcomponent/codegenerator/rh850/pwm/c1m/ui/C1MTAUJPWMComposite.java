/*
 * Panel for a C1M TAUJ PWM entry built on PWMComposite. Its child-adding hooks go to the static
 * helpers of C1MTAUJPWM. Before the inherited user interface is set up, it removes the slave
 * checkboxes numbered 4 through 15.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m.C1MTAUJPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.PWMComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUJPWMComposite extends PWMComposite {

	

	public C1MTAUJPWMComposite(Composite parent, int style) {
		super(parent, style);
	}




	/**
	 * Delegates to C1MTAUJPWM.addChildRH850C1M with this panel's allocatable and the unchanged
	 * cmdNo.
	 */
	@Override
	protected void addChildma(String cmdNo) {
		C1MTAUJPWM.addChildRH850C1M(this.getAllocatable(),cmdNo);
		
	}


	/**
	 * Delegates to C1MTAUJPWM.addslaveildRH850C1M with this panel's allocatable and the unchanged
	 * cmdNo.
	 */
	@Override
	protected void addChildslave(String cmdNo) {
		C1MTAUJPWM.addslaveildRH850C1M(this.getAllocatable(), cmdNo);
	}

	
	/**
	 * The ckslave fields are inherited and must already exist when this runs; calling dispose() on
	 * a null field would throw NullPointerException.
	 */
	@Override
	protected void initializeUI() {
		// Twelve checkboxes, ckslave4 through ckslave15, are disposed here; the lower-numbered
		// slave checkboxes stay in place.
		ckslave4.dispose();
		ckslave5.dispose();
		ckslave6.dispose();
		ckslave7.dispose();
		ckslave8.dispose();
		ckslave9.dispose();
		ckslave10.dispose();
		ckslave11.dispose();
		ckslave12.dispose();
		ckslave13.dispose();
		ckslave14.dispose();
		ckslave15.dispose();
		// The inherited setup runs only after the disposal. Any access it makes to the disposed
		// checkboxes would raise SWT's widget-disposed error.
		super.initializeUI();
	}




	
	
}
