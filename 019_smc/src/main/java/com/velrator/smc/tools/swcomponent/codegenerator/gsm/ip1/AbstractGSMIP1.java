/*
 * Adapts the shared group scan model to the IP1 variant by hooking the base initialization steps.
 * After the base class builds the interrupt, tag and pin sources, the overrides patch
 * channel-specific parts: the S12CMPI function id, the voltage and channel number tags, and the
 * VREF pin. Input bindings get a channel-0 clock key. The string field chanNo, such as "0", drives
 * the channel-dependent choices below.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public abstract class AbstractGSMIP1 extends AbstractGSM {

    @Override
    protected AllocatableInterruptSource initializeInterrupts() {
        // The base source is built first so its bindings are in place before the function ids are
        // rewritten.
        AllocatableInterruptSource interruptSource = super.initializeInterrupts();
        iniInterruptFunID(interruptSource);
        return interruptSource;
    }

    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
        // Only channel 0 rebinds the AD counting clock to the pclkc dependence key; other bindings
        // and channels keep their keys, and every binding is then added.
        if (binding.getId().equals("CountingClockAD") && "0".equals(chanNo)) { //$NON-NLS-1$ //$NON-NLS-2$
            binding.setDependenceKey("pclkc"); //$NON-NLS-1$
        }

        dependenceSource.addRequirement(binding);
    }

    @Override
    protected AllocatableTagSource initializeTags() {
        AllocatableTagSource tagSource = super.initializeTags();
        initSDFVolttagValue(tagSource);
        setChanNOTag(tagSource);
        return tagSource;
    }

    @Override
    protected void iniInterruptFunID(AllocatableInterruptSource interruptSource) {
        super.iniInterruptFunID(interruptSource);
        InterruptBinding cmpiInt = interruptSource.getBinding("S12CMPI"); //$NON-NLS-1$
        // The xx placeholder in the function id is dropped for channel 0 and replaced by the
        // channel number otherwise, e.g. chanNo "1" turns xx into 1.
        if ("0".equals(chanNo)) { //$NON-NLS-1$
            cmpiInt.setFunctionId(cmpiInt.getFunctionId().replace("xx","")); //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            cmpiInt.setFunctionId(cmpiInt.getFunctionId().replace("xx", chanNo)); //$NON-NLS-1$
        }

    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        iniVREFpin(pinSource, binding);
    }

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip1"; //$NON-NLS-1$
    }

}
