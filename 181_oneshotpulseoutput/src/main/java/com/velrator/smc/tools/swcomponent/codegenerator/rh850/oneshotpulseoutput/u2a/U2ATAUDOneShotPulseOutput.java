/*
 * Acts as the top-level TAUD allocatable of the U2A one-shot pulse output, named "TAUD" plus the
 * allocator's level-0 channel. It creates master and slave children through two static helpers,
 * each of which sets the level-1 channel before adding the child. Each interrupt binding is given
 * a priority source by id before being added. Even-numbered INTTAUD0 ids get a master priority,
 * and odd-numbered ones get a slave priority. Three configuration code templates are registered:
 * header, body and user.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.OneShotPulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.AbstractOneShotPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a.ui.U2AOneShotPulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c.SlaveInterruptPriority;

public class U2ATAUDOneShotPulseOutput extends AbstractOneShotPulseOutput{

    @Override
    protected AbstractCompositeSource initializeComposite()
    {

        return new U2AOneShotPulseOutputCompositeSource(this);

    }

    /**
     * The base class supplies the parent and channel, and the master is built by the static helper
     * below.
     */
    @Override
    protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
        addChildRH850U2A(parentAllocatable, childChannel);
    }
    @Override
    protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
        addslaveildRH850U2A(parentAllocatable, childChannel);

    }

    /**
     * The channel is set before addChild, so the new master already has its level-1 channel when
     * the parent takes it and when it later reads it in getId and initialize.
     */
    public static void addChildRH850U2A(Allocatable parentAllocatable , String childChannel)
    {

        U2ATAUDMaster cmd = new U2ATAUDMaster();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);

    }

    /**
     * Works like addChildRH850U2A but creates a U2ATAUDSlave.
     */
    public static void addslaveildRH850U2A(Allocatable parentAllocatable , String childChannel)
    {

        U2ATAUDSlave cmd = new U2ATAUDSlave();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);

    }
    protected String getBindingId()
    {

        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a.taud";

    }

    @Override
    public String getId() {

        // Id and name are the same; level-0 channel "1" gives "TAUD1".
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
     * Ids INTTAUD0I0 to INTTAUD0I14 in steps of two get a master priority that also refers to the
     * slave priority setting, with the channel index as its last argument; for example, INTTAUD0I6
     * passes "6".
     */
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {

        if (binding.getId().equals("INTTAUD0I0")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","0"));
        }
        if (binding.getId().equals("INTTAUD0I2")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","2"));
        }
        if (binding.getId().equals("INTTAUD0I4")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","4"));
        }
        if (binding.getId().equals("INTTAUD0I6")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","6"));
        }
        if (binding.getId().equals("INTTAUD0I8")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","8"));
        }
        if (binding.getId().equals("INTTAUD0I10")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","10"));
        }
        if (binding.getId().equals("INTTAUD0I12")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","12"));
        }
        if (binding.getId().equals("INTTAUD0I14")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","14"));
        }

        // Odd ids are handled next, and the binding is then added in every case, including ids
        // that match none of the sixteen names and get no priority from this method.
        initializeIntbinding(binding);
        interruptSource.addBinding(binding);
    }

    /**
     * Ids INTTAUD0I1 to INTTAUD0I15 in steps of two get a slave priority read from
     * "slaveIntPriority", with the matching channel index; at most one branch can match a given
     * id.
     */
    private void initializeIntbinding(InterruptBinding binding) {


        if (binding.getId().equals("INTTAUD0I1")) {
            binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","1"));
        }
        if (binding.getId().equals("INTTAUD0I3")) {
            binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","3"));
        }
        if (binding.getId().equals("INTTAUD0I5")) {
            binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","5"));
        }
        if (binding.getId().equals("INTTAUD0I7")) {
            binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","7"));
        }
        if (binding.getId().equals("INTTAUD0I9")) {
            binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","9"));
        }
        if (binding.getId().equals("INTTAUD0I11")) {
            binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","11"));
        }
        if (binding.getId().equals("INTTAUD0I13")) {
            binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","13"));
        }
        if (binding.getId().equals("INTTAUD0I15")) {
            binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","15"));
        }

    }

    /**
     * The code objects are added in order: header, body, then user. The variable is reused, and
     * each object is added before it is replaced.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        //configuration
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(OneShotPulseOutputPlugin.getEntry("resource/template/RH850U2A/taud.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(OneShotPulseOutputPlugin.getEntry("resource/template/RH850U2A/taud.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(OneShotPulseOutputPlugin.getEntry("resource/template/RH850U2A/taud_user.c"));
        codeSource.addCode(code);
    }

}
