/*
 * Adapts the complementary PWM allocatable to the F23/F24 group by supplying its own binding id,
 * composite source and ComPWMProblemChecker. It appends header, body and user code templates from
 * the ComplementaryPWM template folder to the codes the parent registers. After the parent builds
 * the option source, it masks the ELC0Cutoff option when the platform group contains F23.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.compwm;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.PWM3Utility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.F23F24TRDCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.F23F24TRDCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.compwm.ui.F23F24ComPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.ComplementaryPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F23F24ComplementaryPWM extends ComplementaryPWM {
  protected String getBindingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.complementarypwm";
  }

  protected ICompositeSource initializeComposite() {
    return new F23F24ComPWMCompositeSource(this);
  }

  @Override
  protected void initializeCode(AllocatableCodeSource codeSource) {
    // The parent's codes are added first, so these three templates follow them in the code source.
    super.initializeCode(codeSource);
   
    //trd code
    ICode code = new F23F24TRDCHeadCode(this);
    // Each code object gets its own template entry from the PWM3 bundle; the head, body and user
    // code differ only in class and template path.
    code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F23F24/ComplementaryPWM/trd.h"));
    codeSource.addCode(code);
    
    code = new F23F24TRDCBodyCode(this);
    code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F23F24/ComplementaryPWM/trd.c"));
    codeSource.addCode(code);
    
    code = new ConfigurationCUserCode(this);
    code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F23F24/ComplementaryPWM/trd_user.c"));
    codeSource.addCode(code);
    
  }

  @Override
  protected AbstractAllocatableProblemChecker initializeProblemChecker() {
    return new ComPWMProblemChecker(this);
  }

  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    super.initializeOptionSource(optionSource);
    // This runs after super so that ELC0Cutoff is already in the option source. A group such as
    // F24 lacks the substring F23 and leaves the option unmasked.
    String device = PWM3Utility.getPlatform(getProject()).getGroup();
    if (device.contains("F23")) {
      //masked cutoff ELC
      optionSource.getOption("ELC0Cutoff").setMasked(true);
    } 
  }
}
