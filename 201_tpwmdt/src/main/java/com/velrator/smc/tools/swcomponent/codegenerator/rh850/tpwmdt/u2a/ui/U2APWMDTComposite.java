/*
 * Settings panel for the whole component. When the user adds a master or slave channel, it routes
 * the request to the component class's static helpers, so children added here match the default
 * ones. The parent that receives each child is this panel's allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.TPWMDTComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a.U2ATAUDTrianglePWMDT;

import org.eclipse.swt.widgets.Composite;

public class U2APWMDTComposite extends TPWMDTComposite {

  public U2APWMDTComposite(Composite parent, int style) {
    super(parent, style);
  }

    @Override
    protected void addChildma(String cmdNo){
	  U2ATAUDTrianglePWMDT.addChildRH850U2A(getAllocatable(),   cmdNo);
      }
  	@Override
  	protected void addChildslave(String cmdNo) {
  	U2ATAUDTrianglePWMDT.addslaveildRH850U2A(getAllocatable(),   cmdNo);
      }

}
