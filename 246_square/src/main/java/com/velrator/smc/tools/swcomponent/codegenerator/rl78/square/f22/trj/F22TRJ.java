/*
 * Configures one TRJ timer for the RL78F22 templates on top of the shared TRJ pulse base. It names
 * itself from its Level0 channel, supplies the F22 settings panel source and hides the ELC clock
 * choice. It also registers the header, body and user-code templates from which the C code is
 * generated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.SquareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22.trj.ui.F22TRJCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj.AbstractTRJPulse;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F22TRJ extends AbstractTRJPulse {

  /**
   * Returned by getBindingId below; public so other code can refer to the same id string.
   */
  public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22.trj";

  @Override
  protected String getBindingId() {
    return BINDING_ID;
  }

  @Override
  public String getId() {
    // The id is "TRJ" plus the Level0 channel, so unit "0" gives "TRJ0"; getName builds the
    // identical string.
    return "TRJ" + getChannel(ChannelLevel.Level0);
  }

  @Override
  public String getName() {
    return "TRJ" + getChannel(ChannelLevel.Level0);
  }

  @Override
  protected ICompositeSource initializeComposite() {
    return new F22TRJCompositeSource(this);
  }

  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    // Only the ELC item of the ClockSource option is masked here, so it is not offered for this
    // F22 timer.
    optionSource.getOption("ClockSource").getItem("ELC").setMasked(true);
  }

  @Override
  protected void initializeCode(AllocatableCodeSource codeSource) {

    // HeadCode
    ICode code = new ConfigurationCHeadCode(this);
    // Each template is loaded by path from the square utility bundle; head, body and user code are
    // added in that order, each as its own code object reusing the one variable.
    code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78F22/trj.h"));
    codeSource.addCode(code);

    // BodyCode
    code = new ConfigurationCBodyCode(this);
    code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78F22/trj.c"));
    codeSource.addCode(code);

    // UserCode
    code = new ConfigurationCUserCode(this);
    code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78F22/trj_user.c"));
    codeSource.addCode(code);
  }
}
