/*
 * TAU PWM panel whose slave-control disposal runs the base disposal first. It then also disposes
 * ckslave4 to ckslave7, but only when the allocatable's option source has none of the options
 * slavechannel4 to slavechannel7.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui.PWMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class F22TAUPWMComposite extends PWMComposite {

	public F22TAUPWMComposite(Composite parent, int style) {
		super(parent, style);
	}
	protected void disposeckslave(){
	IAllocatableOptionSource itemSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
	 super.disposeckslave();
	      // The four options are tested together, so if any one exists all four controls stay; for
	      // example, a defined slavechannel5 alone keeps ckslave4 to ckslave7.
	      if( ((itemSource.getOption("slavechannel4")== null) && 
	    	 (itemSource.getOption("slavechannel5")== null) && 
	    	 (itemSource.getOption("slavechannel6")== null) && 
	    	 (itemSource.getOption("slavechannel7")== null)))
	      {
	    	  ckslave4.dispose();
	    	  ckslave5.dispose();
	    	  ckslave6.dispose();
	    	  ckslave7.dispose();

	      }
	}
}
