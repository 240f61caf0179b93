/*
 * Defines the single TRG PWM mode, whose id, name and type are all the fixed string "TRG", unlike
 * TRD's unit-based names. It supplies its own settings panel source and binding id, and registers
 * three generic configuration code objects for the trg.h, trg.c and trg_user.c templates from the
 * PWM bundle. Option, problem-checker and peripheral setup are not overridden here, so they come
 * from the ip3 base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm.ui.G24TRGPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm.AbstractPWMMode;

public class G24TRGPWM extends AbstractPWMMode
{

  @Override
  protected AbstractCompositeSource initializeComposite()
  {
    return new G24TRGPWMCompositeSource(this);
  }

  @Override
  protected String getBindingId()
  {
    // Equals G24TRGPWMConstants.G24PWMID but is written out rather than referenced, so changing
    // one does not change the other.
    return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.trgpwm";
  }

  @Override
  public String getId()
  {
    return "TRG";
  }

  @Override
  public String getName()
  {
    return "TRG";
  }

  @Override
  public String getType()
  {
    return "TRG";
  }

  @Override
  protected void initializeCode(AllocatableCodeSource codeSource)
  {
   
    ICode code = new ConfigurationCHeadCode(this);
    code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/PWM/trg.h"));
    codeSource.addCode(code);
    code = new ConfigurationCBodyCode(this);
    code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/PWM/trg.c"));
    codeSource.addCode(code);
    
    code = new ConfigurationCUserCode(this);
    code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/PWM/trg_user.c"));
    codeSource.addCode(code);
    
    
  }

}
