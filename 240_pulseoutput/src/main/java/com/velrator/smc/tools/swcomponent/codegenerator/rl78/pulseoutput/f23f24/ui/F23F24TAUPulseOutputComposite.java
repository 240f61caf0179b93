/*
 * Removes or relabels widgets of the base pulse output panel for this device, after the base class
 * has done its own disposal. It reads the allocatable's option source and channel levels. If none
 * of the slave channel 4–7 items exist, their four buttons are disposed. If there is no InputSrc
 * option, the three input widgets go. Otherwise, on channel 0/4 the set label names TI03 in place
 * of ELC.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.PulseOutputComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24TAUPulseOutputComposite extends PulseOutputComposite{

	public F23F24TAUPulseOutputComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	protected void disposeChannelDiff()
	{
		super.disposeChannelDiff();
	    IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
	    
	    // All four items must be missing before the buttons are disposed, so having any one of
	    // them keeps all four buttons.
	    if(options.getOption("SelSlave").getItem("slavechannel4") == null && options.getOption("SelSlave").getItem("slavechannel5") == null && 
	       options.getOption("SelSlave").getItem("slavechannel6") == null && options.getOption("SelSlave").getItem("slavechannel7") == null)
	    {
	      this.btslave4.dispose();
	      this.btslave5.dispose();
	      this.btslave6.dispose();
	      this.btslave7.dispose();
	    }
	    if(options.getOption("InputSrc") == null)
	    {
	      this.lblInput.dispose();
	      this.cmbInput.dispose();
	      this.lblSet.dispose();
	    }
	    else if ("0".equals(this.getAllocatable().getAllocator().getChannelLevel0()) && "4".equals(this.getAllocatable().getAllocator().getChannelLevel1())) 
        {
	      // Reached only when InputSrc exists and levels 0 and 1 are "0" and "4".
	      this.lblSet.setText(Messages.lblSet.replace("ELC", "TI03"));
        }
	  }
}
