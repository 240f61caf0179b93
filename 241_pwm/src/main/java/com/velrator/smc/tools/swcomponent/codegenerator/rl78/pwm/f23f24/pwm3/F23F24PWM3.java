/*
 * Defines the PWM3 mode for this timer unit. It supplies the settings panel, the problem checker
 * and three code generators, each backed by a template from the plugin bundle. For the RL78F23
 * group it masks the ELC0Cutoff option and withholds the ELC cutoff async binding, so that cutoff
 * source stays unavailable there.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.F23F24TRDPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.F23F24TRDPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm3.ui.F23F24PWM3CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.AbstractPWM3Mode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AsynBinding;

public class F23F24PWM3 extends AbstractPWM3Mode {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F23F24PWM3CompositeSource(this);
    }

    @Override
    public String getId() {
        // Id and name are the same string. For example, a level-0 channel of "1" gives "TRD1".
        return F23F24PWM3Constants.TYPE_TRD + this.getAllocator().getChannelLevel0();
    }

    @Override
    public String getName() {
        return F23F24PWM3Constants.TYPE_TRD + this.getAllocator().getChannelLevel0();
    }

    @Override
    public String getType() {
        return F23F24PWM3Constants.TYPE_TRD;
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Generators are added in order: header, then body, then user code. Each one loads its
        // template before it is registered with the code source.
        ICode code = new F23F24TRDPWMConfigCHeadCode(this);
        code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F23F24/PWM3/trd.h"));
        codeSource.addCode(code);

        code = new F23F24TRDPWMConfigCBodyCode(this);
        code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F23F24/PWM3/trd.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F23F24/PWM3/trd_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected String getBindingId() {
        return F23F24PWM3Constants.F23F24PWM3ID;
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // On the RL78F23 group the ELC0Cutoff option is masked. Other groups leave it as the
        // option source defines it.
        if (PWMUtility.getPlatform(getProject()).getGroup().equals(F23F24PWM3Constants.RL78F23)) {
            optionSource.getAnyOption("ELC0Cutoff").setMasked(true);
        }
    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new F23F24PWM3ProblemChecker(this);
    }

    @Override
    protected void initializeAsyn(AllocatableSynSource synSource, AsynBinding asynBinding)
    {
        // A binding is registered unless both conditions hold: the device is RL78F23 and the
        // binding id is CutoffSourceELCAsyn. For example, the INTP0 cutoff binding is always
        // added, while the ELC one is skipped only on RL78F23.
        boolean isF23Device = PWMUtility.getPlatform(getProject()).getGroup().equals(F23F24PWM3Constants.RL78F23);
        if (!(isF23Device) || !(asynBinding.getId().equals(F23F24PWM3Constants.ASYN_BINDING_CUTOFF_ELC))) {
            synSource.addAsynBinding(asynBinding);
        }
    }
}
