/*
 * Describes a TAUJ allocatable for PWM code generation, following the same pattern as the TAUD
 * unit. Static factories create C1MTAUJMaster and C1MTAUJSlave children keyed by their Level1
 * channel. initializeInt assigns master priorities to channels 0 and 2 and slave priorities to
 * channels 1 and 3, matching by exact binding ID. initializeCode attaches the tauj header, body
 * and user templates, and option setup masks the master and slave choices above channel 3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m.ui.C1MTAUJPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.MasterInterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.SlaveInterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class C1MTAUJPWM extends AbstractPWM {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new C1MTAUJPWMCompositeSource(this);
    }

    @Override
    protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
        addChildRH850C1M(parentAllocatable, childChannel);
    }

    @Override
    protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
        addslaveildRH850C1M(parentAllocatable, childChannel);
    }

    /**
     * The channel is set before the master is attached because its getId, getName and initialize
     * read the Level1 channel.
     */
    public static void addChildRH850C1M(Allocatable parentAllocatable, String childChannel) {
        C1MTAUJMaster cmd = new C1MTAUJMaster();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
    }

    /**
     * Same as addChildRH850C1M, but builds a C1MTAUJSlave.
     */
    public static void addslaveildRH850C1M(Allocatable parentAllocatable, String childChannel) {
        C1MTAUJSlave cmd = new C1MTAUJSlave();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
    }

    protected String getBindingId() {
        // Unit-level TAUJ binding ID, separate from the master and slave IDs that its children
        // return.
        return C1MPWMConstants.BINDINGTAUJID;
    }

    @Override
    public String getId() {
        // A level-0 channel of "1" gives "TAUJ1", and getName returns the same string.
        return "TAUJ" + getAllocator().getChannelLevel0();
    }

    public String getName() {
        return "TAUJ" + getAllocator().getChannelLevel0();
    }

    @Override
    public String getType() {
        // getType omits the unit number that getId includes.
        return "TAUJ";
    }

    /**
     * Only INTTAUJ0I0 to INTTAUJ0I3 are matched: even IDs get a MasterInterruptPriority and odd
     * ones a SlaveInterruptPriority, so INTTAUJ0I2 gets channel "2". Any other binding is still
     * added, with its priority left as it was.
     */
    protected void initializeInt(AllocatableInterruptSource interruptSource,
            InterruptBinding binding) {
        if (binding.getId().equals("INTTAUJ0I0")) {
            binding.setInterruptPriority(new MasterInterruptPriority(
                    "IntPriority", "slaveIntPriority", "0"));
        }
        if (binding.getId().equals("INTTAUJ0I2")) {
            binding.setInterruptPriority(new MasterInterruptPriority(
                    "IntPriority", "slaveIntPriority", "2"));
        }
        if (binding.getId().equals("INTTAUJ0I1")) {
            binding.setInterruptPriority(
                    new SlaveInterruptPriority("slaveIntPriority", "1"));
        }
        if (binding.getId().equals("INTTAUJ0I3")) {
            binding.setInterruptPriority(
                    new SlaveInterruptPriority("slaveIntPriority", "3"));
        }

        interruptSource.addBinding(binding);
    }

    /**
     * Template URLs are resolved by PWMPlugin.getEntry, so the plugin must be started, and the
     * three code objects are added in the order head, body, user.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(PWMPlugin
                .getEntry("resource/template/RH850C1M/tauj.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(PWMPlugin
                .getEntry("resource/template/RH850C1M/tauj.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PWMPlugin
                .getEntry("resource/template/RH850C1M/tauj_user.c"));
        codeSource.addCode(code);

    }

    // TAUJ has only channels 0-3, so higher master channels are masked
    protected void initializeOption(Option option) {
        // contains matches any option ID that includes masterchannelsel. Each listed item must
        // exist there, because the result of getItem is used unchecked.
        if (option.getId().contains("masterchannelsel")) {
            option.getItem("channel4").setMasked(true);
            option.getItem("channel6").setMasked(true);
            option.getItem("channel8").setMasked(true);
            option.getItem("channel10").setMasked(true);
            option.getItem("channel12").setMasked(true);
            option.getItem("channel14").setMasked(true);
        }
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The twelve slave-channel options, 4 through 15, are masked before
        // super.initializeOptionSource runs, so the superclass sees them already masked. Each of
        // them must exist, because the result of getOption is used unchecked.
        optionSource.getOption("slavechannel4").setMasked(true);
        optionSource.getOption("slavechannel5").setMasked(true);
        optionSource.getOption("slavechannel6").setMasked(true);
        optionSource.getOption("slavechannel7").setMasked(true);
        optionSource.getOption("slavechannel8").setMasked(true);
        optionSource.getOption("slavechannel9").setMasked(true);
        optionSource.getOption("slavechannel10").setMasked(true);
        optionSource.getOption("slavechannel11").setMasked(true);
        optionSource.getOption("slavechannel12").setMasked(true);
        optionSource.getOption("slavechannel13").setMasked(true);
        optionSource.getOption("slavechannel14").setMasked(true);
        optionSource.getOption("slavechannel15").setMasked(true);
        super.initializeOptionSource(optionSource);
    }

}
