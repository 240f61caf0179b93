/*
 * Tailors the extended complementary PWM allocatable to the F23/F24 group. It swaps in its own
 * binding id, ExtComPWMProblemChecker and composite source, and masks ELC0Cutoff for groups
 * containing F23. Code generation keeps the parent's codes and adds header, body and user
 * templates from the ExtendedComplementaryPWM folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.PWM3Utility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.F23F24TRDCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.F23F24TRDCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.excompwm.ui.F23F24ExComPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm.ExtCmpPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F23F24ExtendComplementaryPWM extends ExtCmpPWM {
  protected String getBindingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.extendedcomplementarypwm";
  }
  
  @Override
  protected AbstractAllocatableProblemChecker initializeProblemChecker() {
    return new ExtComPWMProblemChecker(this);
  }
  
  protected ICompositeSource initializeComposite() {
    return new F23F24ExComPWMCompositeSource(this);
  }
  
  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    // The parent must fill the option source first; getOption then finds ELC0Cutoff and masks it
    // only when the group name contains F23.
    super.initializeOptionSource(optionSource);
    String device = PWM3Utility.getPlatform(getProject()).getGroup();
    if (device.contains("F23")) {
      //masked cutoff ELC
      optionSource.getOption("ELC0Cutoff").setMasked(true);
    } 
  }
  
  @Override
  protected void initializeCode(AllocatableCodeSource codeSource) {
    // The parent's codes are registered first and the three template-backed codes follow in
    // header, body, user order.
    super.initializeCode(codeSource);
    //trd code
    ICode code = new F23F24TRDCHeadCode(this);
    code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F23F24/ExtendedComplementaryPWM/trd.h"));
    codeSource.addCode(code);
    
    code = new F23F24TRDCBodyCode(this);
    code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F23F24/ExtendedComplementaryPWM/trd.c"));
    codeSource.addCode(code);
    
    code = new ConfigurationCUserCode(this);
    code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F23F24/ExtendedComplementaryPWM/trd_user.c"));
    codeSource.addCode(code);
  }
}
