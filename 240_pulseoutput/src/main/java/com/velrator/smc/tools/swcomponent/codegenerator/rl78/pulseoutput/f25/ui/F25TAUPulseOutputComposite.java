/*
 * Removes widgets from the shared pulse-output settings panel after the base class has done its
 * own cleanup. The four slave-channel buttons 4 to 7 are disposed together when the SelSlave
 * option has none of those items. The input-source widgets are disposed when there is no InputSrc
 * option. Otherwise the lblSet text is reworded for one channel pair.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.PulseOutputComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class F25TAUPulseOutputComposite extends PulseOutputComposite
{
  public F25TAUPulseOutputComposite(Composite parent, int style)
  {
    super(parent, style);
  }
  
  protected void disposeChannelDiff()
  {
    super.disposeChannelDiff();
    
    IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
    
    // All four items must be missing; if any one of them exists, all four buttons stay.
    if (options.getOption("SelSlave").getItem("slavechannel4")==null
        && options.getOption("SelSlave").getItem("slavechannel5")==null
        && options.getOption("SelSlave").getItem("slavechannel6")==null
        && options.getOption("SelSlave").getItem("slavechannel7")==null)
    {
      btslave4.dispose();
      btslave5.dispose();
      btslave6.dispose();
      btslave7.dispose();
    }
    
    if (options.getOption("InputSrc") == null)
    {
      lblInput.dispose();
      cmbInput.dispose();
      lblSet.dispose();
    }
    else
    {
      // Only the pair of level 0 "0" and level 1 "4" gets "TI03" in place of "ELC" in the shared
      // message; every other pair keeps the message unchanged.
      if ("0".equals(getAllocatable().getAllocator().getChannelLevel0()) 
          && "4".equals(getAllocatable().getAllocator().getChannelLevel1()))
      {
        lblSet.setText(Messages.lblSet.replace("ELC", "TI03"));
      }
    }
  }
}
