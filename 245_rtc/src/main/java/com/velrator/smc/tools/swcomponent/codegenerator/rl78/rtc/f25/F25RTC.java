/*
 * Configures the RTC code generator for the F25 device family through the AbstractRTC hooks. It
 * supplies the F25 composite source, the binding id from F25Constants and three code entries that
 * use the RL78F25 templates. Unlike the F22 and F23/F24 classes it does not override
 * initializeOptionSource, so no clock source item is masked here by pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.RTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.f25.ui.F25RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.AbstractRTC;

public class F25RTC extends AbstractRTC
{
  @Override
  protected AbstractCompositeSource initializeComposite()
  {
    return new F25RTCCompositeSource(this);
  }

  @Override
  protected String getBindingId()
  {
    return F25Constants.IP2BINDING_F25;
  }

  @Override
  protected void initializeCode(AllocatableCodeSource codeSource)
  {
    // Header, body and user code are added in that order, each wrapping this instance and loading
    // its template from the plugin bundle.
    ICode code = new ConfigurationCHeadCode(this);
    code.setTempleate(RTCUtility.getBundle().getEntry(
        "resource/template/RL78F25/rtc.h"));
    codeSource.addCode(code);

    code = new ConfigurationCBodyCode(this);
    code.setTempleate(RTCUtility.getBundle().getEntry(
        "resource/template/RL78F25/rtc.c"));
    codeSource.addCode(code);

    code = new ConfigurationCUserCode(this);
    code.setTempleate(RTCUtility.getBundle().getEntry(
        "resource/template/RL78F25/rtc_user.c"));
    codeSource.addCode(code);
  }
}
