/*
 * Builds the RX13T A/D settings page on top of SSM5Composite by overriding its builder hooks. It
 * suppresses both reference-voltage groups and builds the channel-0 area from interrupt text, DSH
 * sampling time and the amplifier group. The ADST group is created only when pincount is "48", and
 * PGA binding and option setup are limited to channel 1.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx13t.ui;

import com.velrator.smc.swc.cg.rx.ssm.ip5.ui.SSM5Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX13TSSMComposite extends SSM5Composite
{

  public RX13TSSMComposite(Composite parent, int style)
  {
    super(parent, style);
  }

  @Override
    protected void createHiRefVoltGrp()
    {
    }

  @Override
    protected void createLowRefVoltGrp()
    {
    }

  @Override
    protected void initializeCh0UI()
    {
      adjustInterruptText( "xx", channel );
      createDSHsamlingTimechannel();
      createAmpGrp();
    }

  @Override
    protected void createADSTGrp()
    {
      if("48".equals(pincount)){
        super.createADSTGrp();
      }
    }

  @Override
    protected void bindingPGAGroup()
    {
      bindingPGAGrpCh1();
    }

  @Override
    protected void initializePGAOption(IAllocatableOptionSource options)
    {
      initiPGACh1Opt(options);
    }
}
