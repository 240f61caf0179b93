/*
 * Defines the RL78/G24 TRD timer mode for KB3 PWM by plugging device-specific pieces into the
 * shared KB3 PWM mode. These pieces are a settings-panel source, a problem checker, a binding id
 * and three generated code files. Both the type and the display name are "TRD".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TRDPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TRDPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3pwm.ui.G24KB3PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm.AbstractKB3PWMMode;

public class G24KB3PWM extends AbstractKB3PWMMode {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G24KB3PWMCompositeSource(this);
    }

    @Override
    public String getType() {
        return "TRD";
    }

    /**
     * Registers the header, body and user-code generators in that order, each with a template
     * taken from the plugin bundle under resource/template/RL78G24/KB3PWM. The single variable is
     * reused, so each generator has to be added to the code source before the next one is
     * assigned.
     */
    @Override
    protected void initializeCode(final AllocatableCodeSource codeSource) {

        ICode cCode = new G24TRDPWMConfigCHeadCode(this);
        cCode.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/KB3PWM/trd.h")); //$NON-NLS-1$
        codeSource.addCode(cCode);

        cCode = new G24TRDPWMConfigCBodyCode(this);
        cCode.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/KB3PWM/trd.c")); //$NON-NLS-1$
        codeSource.addCode(cCode);

        cCode = new ConfigurationCUserCode(this);
        cCode.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/KB3PWM/trd_user.c")); //$NON-NLS-1$
        codeSource.addCode(cCode);

    }

    /**
     * Returns the package-style id kept in G24KB3PWMConstants, so the mode and its constants share
     * one string.
     */
    @Override
    protected String getBindingId() {
        return G24KB3PWMConstants.G24KB3PWMID;
    }

    @Override
    public String getName() {
        return "TRD";
    }

    /**
     * Asynchronous binding conflicts for this mode are judged by the G24-specific checker, which
     * adds cutoff-source rules.
     */
    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new G24KB3PWMProblemChecker(this);
    }

}
