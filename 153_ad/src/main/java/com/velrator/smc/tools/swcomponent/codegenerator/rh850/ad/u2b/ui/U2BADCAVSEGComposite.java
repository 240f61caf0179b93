/*
 * U2B variant of the AVSEG settings panel. It creates no interrupt settings group, and on the
 * RH850U2B10 and RH850U2B6 platform groups it disposes the grpAwovddSetting group held by the
 * parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui.AbstractADCAVSEGCompositeIP4;

import org.eclipse.swt.widgets.Composite;

public class U2BADCAVSEGComposite extends AbstractADCAVSEGCompositeIP4 {
  
  public U2BADCAVSEGComposite(Composite parent, int style) {
    super(parent, style);
  }

  // No interrupt setting group is created
  @Override
  protected void initInterruptSettingGrpGUI(Composite parent, int style) {
  }

  @Override
  protected void initGrpAwovddSettingUIUnused() {
    IPlatform platform = ADCAUtility.getPlatform(getAllocatable());
    String grpInfo = platform.getGroup();
    // Both listed groups dispose the same widget; any other group string matches no case and keeps
    // it.
    switch(grpInfo) {
    case "RH850U2B10":
      grpAwovddSetting.dispose();
      break;
    case "RH850U2B6":
      grpAwovddSetting.dispose();
      break;
    }
  }
}
