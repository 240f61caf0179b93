/*
 * Builds the TAUD unit of the one-shot pulse output for U2B devices from per-channel hooks,
 * interrupt bindings and code templates. The two child hooks each attach one child to the given
 * parent and store the channel string on it as its Level1 channel. The unit's id and name both
 * come from the allocator's level-0 channel. Each interrupt binding gets a priority object chosen
 * by the parity of its channel and is then added to the interrupt source. Three code units are
 * registered, each reading its template from the RH850U2B resource folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.OneShotPulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.AbstractOneShotPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a.MasterInterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c.SlaveInterruptPriority;

/**
 * TAUD unit of the one-shot pulse output on U2B devices: it creates the U2BTAUDMaster and
 * U2BTAUDSlave children, binds the unit's interrupts with their priorities (binding
 * U2BOneShotPulseOutputConstants.BINDINGTAUDID) and names the RH850U2B templates.
 */
public class U2BTAUDOneShotPulseOutput extends AbstractOneShotPulseOutput {

    @Override
    protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
        // The channel string is stored as given; it is only parsed later, when the child is
        // initialized.
        U2BTAUDMaster master = new U2BTAUDMaster();
        master.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(master);
    }

    @Override
    protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
        // Same pattern as the master hook, but it builds a U2BTAUDSlave, which parses this channel
        // as an integer in its own initialize.
        U2BTAUDSlave slave = new U2BTAUDSlave();
        slave.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(slave);
    }

    protected String getBindingId() {
        // The unit's binding id, which sits beside the slave's BINDINGTAUDSLAVEID in the same
        // constants class.
        return U2BOneShotPulseOutputConstants.BINDINGTAUDID;
    }

    @Override
    public String getId() {
        // For example, a level-0 channel of "2" gives "TAUD2"; getName builds the identical
        // string.
        return "TAUD" + getAllocator().getChannelLevel0();
    }

    public String getName() {
        return "TAUD" + getAllocator().getChannelLevel0();
    }

    @Override
    public String getType() {
        return "TAUD";
    }

    /**
     * INTTAUDnIm of an even channel takes the priority of the master or slave on it, of an odd
     * channel the slave's, as on the U2A.
     */
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        // The id must match exactly, so "INTTAUD0I1" matches only channel 1 and never 10 to 15,
        // and at most one pass sets a priority. "INTTAUD0I6" gets a MasterInterruptPriority with
        // keys "IntPriority" and "slaveIntPriority" on channel "6"; "INTTAUD0I7" gets a
        // SlaveInterruptPriority on "slaveIntPriority" and "7". Only ids with unit 0 are compared
        // here.
        for (int channel = 0; channel < 16; channel++) {
            if (binding.getId().equals("INTTAUD0I" + channel)) {
                if (channel % 2 == 0) {
                    binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", String.valueOf(channel)));
                } else {
                    binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", String.valueOf(channel)));
                }
            }
        }
        // The binding is added even when no id matched; in that case it keeps whatever priority it
        // already had.
        interruptSource.addBinding(binding);
    }

    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The units go in as header, body and then user source, and the one variable is reused for
        // each. Every code object is created with this unit as its owner.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(OneShotPulseOutputPlugin.getEntry("resource/template/RH850U2B/taud.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(OneShotPulseOutputPlugin.getEntry("resource/template/RH850U2B/taud.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(OneShotPulseOutputPlugin.getEntry("resource/template/RH850U2B/taud_user.c"));
        codeSource.addCode(code);
    }
}
