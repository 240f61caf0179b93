/*
 * Models one TAUD timer unit set up for triangle PWM with dead time. It creates master and slave
 * channel children and names itself after its level-0 channel. It gives interrupt-priority
 * handlers to the unit's channel interrupt bindings and registers header, body and user C
 * templates for code generation. Unit-0 interrupts with even channel numbers get a
 * MasterInterruptPriority linked to both the master and slave priority options of that channel.
 * Odd-numbered ones get a SlaveInterruptPriority linked only to the slave option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.TrianglePWMdtUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m.ui.C1MPWMDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractTrianglePWMDT;

public class C1MTAUDTrianglePWMDT extends AbstractTrianglePWMDT {
    
   
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new C1MPWMDTCompositeSource(this);
    }
    
    
    /**
     * Creates the default master child for this device through the static helper below.
     */
    protected void addDefaultChild(Allocatable parentAllocatable,String childChannel){
        addChildRH850C1M(parentAllocatable, childChannel);
    }
    /**
     * Creates the default slave child for this device through the static helper below.
     */
    protected void addDefaultslaveChild(Allocatable parentAllocatable,String childChannel){
        addslaveildRH850C1M(parentAllocatable, childChannel);
    }
    /**
     * The channel is set on the new child before addChild, so the child already has the level-1
     * channel that its ID, name and condition are built from.
     */
    public static void addChildRH850C1M(Allocatable parentAllocatable,String childChannel){
        C1MTAUDMaster cmd=new C1MTAUDMaster();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
    }
    public static void addslaveildRH850C1M(Allocatable parentAllocatable,String childChannel){
        C1MTAUDSlave cmd=new C1MTAUDSlave();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
    }
    
    protected String getBindingId(){
        return C1MTrianglePWMCDTonstants.BINDINGTAUDID;
    }
    
    @Override
    public String getId() {
        // For a unit whose level-0 channel is "1" this returns "TAUD1", the same text getName
        // returns.
        return "TAUD"+getAllocator().getChannelLevel0();//$NON-NLS-1$
    }
    
    public String getName() {
        return "TAUD"+getAllocator().getChannelLevel0();//$NON-NLS-1$
    }
    
    @Override
    public String getType() {
        return "TAUD";//$NON-NLS-1$
    }
    
    /**
     * Matching is exact and only against the unit-0 IDs "INTTAUD0I0" to "INTTAUD0I15"; a binding
     * with any other ID gets no priority set here but is still added to the interrupt source.
     */
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding){
        //for master interrupt Priority
        if (binding.getId().equals("INTTAUD0I0")) {
            // Example: "INTTAUD0I4" gets a priority tied to the "IntPriority" option of the master
            // child and the "slaveIntPriority" option of the slave child whose level-1 channel is
            // "4".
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
        
        // Odd-numbered IDs are handled next; since the IDs are distinct, at most one branch across
        // the two methods sets a priority, and the binding is added only after that.
        initializeIntbinding(binding);
        interruptSource.addBinding(binding);
    }
    
    //slave interrupt Priority
    private void initializeIntbinding(InterruptBinding binding){
        // Odd channel interrupts, e.g. "INTTAUD0I7", are linked only to the "slaveIntPriority"
        // option of channel "7".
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
     * Adds three generated files in order: the header from taud.h, the body from taud.c and the
     * user file from taud_user.c. Each template is resolved inside this plug-in's bundle by its
     * relative path.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code=new ConfigurationCHeadCode(this);
        code.setTempleate(TrianglePWMdtUtility.getBundle().getEntry("resource/template/RH850C1M/taud.h"));//$NON-NLS-1$
        codeSource.addCode(code);
       
        code=new ConfigurationCBodyCode(this);
        code.setTempleate(TrianglePWMdtUtility.getBundle().getEntry("resource/template/RH850C1M/taud.c"));//$NON-NLS-1$
        codeSource.addCode(code);
        
        code=new ConfigurationCUserCode(this);
        code.setTempleate(TrianglePWMdtUtility.getBundle().getEntry("resource/template/RH850C1M/taud_user.c"));//$NON-NLS-1$
        codeSource.addCode(code);
        
        
        
    }
}
