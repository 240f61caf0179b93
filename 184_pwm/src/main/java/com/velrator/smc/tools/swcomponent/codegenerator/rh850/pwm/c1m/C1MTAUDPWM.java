/*
 * Describes a TAUD allocatable for PWM code generation and builds its children, interrupt
 * priorities and generated code. Masters and slaves are created by the static factories that the
 * addDefaultChild and addDefaultslaveChild hooks delegate to, and each child is keyed by its
 * Level1 channel. initializeInt gives each interrupt binding a master or slave priority by
 * matching its exact ID, then registers it. initializeCode attaches header, body and user
 * templates loaded from the bundle through PWMPlugin.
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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m.ui.C1MTAUDPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.MasterInterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.SlaveInterruptPriority;

public class C1MTAUDPWM extends AbstractPWM {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new C1MTAUDPWMCompositeSource(this);
    }

    /**
     * Both hooks only delegate, so the static factories below hold all of the child-creation
     * logic.
     */
    @Override
    protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
        addChildRH850C1M(parentAllocatable, childChannel);
    }

    @Override
    protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
        addslaveildRH850C1M(parentAllocatable, childChannel);
    }

    /**
     * The channel is set before the child is attached because the master's getId, getName and
     * initialize all read its Level1 channel; that string must later parse as an integer.
     */
    public static void addChildRH850C1M(Allocatable parentAllocatable, String childChannel) {
        C1MTAUDMaster cmd = new C1MTAUDMaster();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
    }

    /**
     * Slave counterpart of addChildRH850C1M, building a C1MTAUDSlave under the same Level1 channel
     * rule.
     */
    public static void addslaveildRH850C1M(Allocatable parentAllocatable, String childChannel) {
        C1MTAUDSlave cmd = new C1MTAUDSlave();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
    }

    protected String getBindingId() {
        // Identifies the unit-level TAUD binding, which is distinct from the master and slave
        // binding IDs used by the children.
        return C1MPWMConstants.BINDINGTAUDID;
    }

    @Override
    public String getId() {
        // The ID uses the allocator's level-0 channel, so a level-0 channel of "0" gives "TAUD0";
        // getName returns the identical string.
        return "TAUD" + getAllocator().getChannelLevel0();
    }

    public String getName() {
        return "TAUD" + getAllocator().getChannelLevel0();
    }

    @Override
    public String getType() {
        // getType returns "TAUD" without the unit number that getId includes.
        return "TAUD";
    }

    /**
     * Each binding is compared by exact ID, so only INTTAUD0I0 to INTTAUD0I15 get a priority, and
     * all other bindings are still added unchanged. For example, INTTAUD0I4 gets a
     * MasterInterruptPriority built from "IntPriority", "slaveIntPriority" and channel "4".
     */
    protected void initializeInt(AllocatableInterruptSource interruptSource,
            InterruptBinding binding) {

        // even channels are masters
        {
            if (binding.getId().equals("INTTAUD0I0")) {
                binding.setInterruptPriority(new MasterInterruptPriority(
                        "IntPriority", "slaveIntPriority", "0"));
            }
            if (binding.getId().equals("INTTAUD0I2")) {
                binding.setInterruptPriority(new MasterInterruptPriority(
                        "IntPriority", "slaveIntPriority", "2"));
            }
            if (binding.getId().equals("INTTAUD0I4")) {
                binding.setInterruptPriority(new MasterInterruptPriority(
                        "IntPriority", "slaveIntPriority", "4"));
            }
            if (binding.getId().equals("INTTAUD0I6")) {
                binding.setInterruptPriority(new MasterInterruptPriority(
                        "IntPriority", "slaveIntPriority", "6"));
            }
            if (binding.getId().equals("INTTAUD0I8")) {
                binding.setInterruptPriority(new MasterInterruptPriority(
                        "IntPriority", "slaveIntPriority", "8"));
            }
            if (binding.getId().equals("INTTAUD0I10")) {
                binding.setInterruptPriority(new MasterInterruptPriority(
                        "IntPriority", "slaveIntPriority", "10"));
            }
            if (binding.getId().equals("INTTAUD0I12")) {
                binding.setInterruptPriority(new MasterInterruptPriority(
                        "IntPriority", "slaveIntPriority", "12"));
            }
            if (binding.getId().equals("INTTAUD0I14")) {
                binding.setInterruptPriority(new MasterInterruptPriority(
                        "IntPriority", "slaveIntPriority", "14"));
            }
        }
        // The odd-channel check runs after the even one. The IDs are distinct, so at most one of
        // the sixteen branches matches and nothing is overwritten. The binding is registered
        // whether or not it matched.
        initializeIntbinding(binding);
        interruptSource.addBinding(binding);
    }

    // odd channels are slaves
    private void initializeIntbinding(InterruptBinding binding) {
        {
            // Unlike the master branches, each of these passes only the "slaveIntPriority" ID plus
            // the channel, so INTTAUD0I7 gets "7".
            if (binding.getId().equals("INTTAUD0I1")) {
                binding.setInterruptPriority(
                        new SlaveInterruptPriority("slaveIntPriority", "1"));
            }
            if (binding.getId().equals("INTTAUD0I3")) {
                binding.setInterruptPriority(
                        new SlaveInterruptPriority("slaveIntPriority", "3"));
            }
            if (binding.getId().equals("INTTAUD0I5")) {
                binding.setInterruptPriority(
                        new SlaveInterruptPriority("slaveIntPriority", "5"));
            }
            if (binding.getId().equals("INTTAUD0I7")) {
                binding.setInterruptPriority(
                        new SlaveInterruptPriority("slaveIntPriority", "7"));
            }
            if (binding.getId().equals("INTTAUD0I9")) {
                binding.setInterruptPriority(
                        new SlaveInterruptPriority("slaveIntPriority", "9"));
            }
            if (binding.getId().equals("INTTAUD0I11")) {
                binding.setInterruptPriority(
                        new SlaveInterruptPriority("slaveIntPriority", "11"));
            }
            if (binding.getId().equals("INTTAUD0I13")) {
                binding.setInterruptPriority(
                        new SlaveInterruptPriority("slaveIntPriority", "13"));
            }
            if (binding.getId().equals("INTTAUD0I15")) {
                binding.setInterruptPriority(
                        new SlaveInterruptPriority("slaveIntPriority", "15"));
            }
        }

    }

    /**
     * The single code variable is reused for three objects, added in the order head, body, user.
     * Each template URL is resolved against the bundle by PWMPlugin.getEntry, which needs the
     * plugin started so that its context is set.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(PWMPlugin
                .getEntry("resource/template/RH850C1M/taud.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(PWMPlugin
                .getEntry("resource/template/RH850C1M/taud.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PWMPlugin
                .getEntry("resource/template/RH850C1M/taud_user.c"));
        codeSource.addCode(code);

    }

}
