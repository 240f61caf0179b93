/*
 * Slave settings panel that, once the base UI is built, disposes the duty group when the slave's
 * option source has no dutyvalue option and the dead time group when it has no dtvalue option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class U2CSlaveComosite extends SlaveComposite {

  public U2CSlaveComosite(Composite parent, int style) {
      super(parent, style);
  }
  
	@Override
	protected void initializeUI() {
    super.initializeUI();
    
    // Drop the setting groups whose options this slave does not have
    IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
    IOption optextduty = options.getOption("dutyvalue");
    IOption opdtime = options.getOption("dtvalue");
    if (optextduty == null) {
      grpPwmDutySetting.dispose();
    }
    if(opdtime == null){
      grpdts.dispose();
    }
	}

}
