/*
 * Configures one allocated unit and channel pair and the code and interrupts generated for it. Its
 * ID and name are built from the level-0 unit and the level-1 channel. It registers the header,
 * body and user C templates as code items. For interrupt bindings whose ID starts with the
 * INTGTMA0ATOM prefix, it attaches a handler named from the unit and the halved channel. Both
 * initialize methods call the base setup; initializeInt sets the handler before delegating.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.u2a;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.SOMCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.SOMCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1.AbstractSOMC;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.u2a.ui.U2ASOMCCompositeSource;

public class U2ASOMC extends AbstractSOMC {

    @Override
    protected String getBindingId() {
        return U2AConstants.U2A_SOMC_BINDING_ID;
    }

    @Override
    public String getId() {
        // Unit "1" and channel "5" give ATOM1_5; getName below builds the same string from the
        // same two levels.
        String unit = this.getChannel(ChannelLevel.Level0);
        String channel = this.getChannel(ChannelLevel.Level1);

        return "ATOM[#n]_[#m]"
                .replace("[#n]", unit)
                .replace("[#m]", channel);
    }

    @Override
    public String getName() {
        String unit = this.getChannel(ChannelLevel.Level0);
        String channel = this.getChannel(ChannelLevel.Level1);

        return "ATOM[#n]_[#m]"
                .replace("[#n]", unit)
                .replace("[#m]", channel);

    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new U2ASOMCCompositeSource(this);
    }

    @Override
    protected void initializeCode(final AllocatableCodeSource codeSource) {

        super.initializeCode(codeSource);
        ICode code;

        // The three code items are added in order, header, body and user file, and each gets its
        // U2A template from the plugin resources.
        code = new U2ASOMCCHeadCode(this);
        code.setTempleate(SOMCPlugin.getEntry("resource/template/RH850U2A/somc.h"));
        codeSource.addCode(code);

        code = new U2ASOMCConfigCBody(this);
        code.setTempleate(SOMCPlugin.getEntry("resource/template/RH850U2A/somc.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(SOMCPlugin.getEntry("resource/template/RH850U2A/somc_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {

        String id = binding.getId();

        if (id.startsWith(U2AConstants.INTGTMA0ATOM_BINDING_ID)) {

            final String unitStr = getAllocator().getChannelLevel0();

            final String chanStr = getAllocator().getChannelLevel1();

            // MIN_VALUE is the sentinel for a channel string that does not convert. Such a binding
            // gets no custom handler but still reaches the base setup at the end.
            final int chanInt = SOMCUtility.convertToInt(chanStr, Integer.MIN_VALUE);

            if (chanInt == Integer.MIN_VALUE)
                return;

            // two channels share one interrupt
            final int intChan = chanInt / 2;

            // Channel 5 gives shared channel 2, so for unit 1 the handler becomes
            // r_atom1_irq2_interrupt, and channel 4 yields the same name.
            final String intChanStr = Integer.toString(intChan);

            // The handler name is set inside attachTo after the base attach runs, using the
            // captured final unit and shared-channel strings.
            binding.setInterruptHanlder(new AbstractInterruptHandler() {

                @Override
                public void attachTo(IInterruptBinding binding) {
                    super.attachTo(binding);
                    this.setHandler(U2AConstants.INTGTMA0ATOM_FUNCTION_NAME
                            .replace("[#n]", unitStr)
                            .replace("[#m]", intChanStr));
                }

            });
        }

        // Runs for every binding, whether or not its ID matched the prefix above.
        super.initializeInt(interruptSource, binding);
    }
}
