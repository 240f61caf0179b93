/*
 * Allocatable for one TAU slave channel; its id and name are "Slave" plus the level 2 channel. On
 * initialize it attaches a ParentAllocatableSlaveCondition for that channel number. When options
 * are set up, it keeps the SlaveSlowMd option only for certain master/slave channel pairs and
 * masks it for all others.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.ui.F25TAUSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ParentAllocatableSlaveCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * The Class F25TAUSlave.
 */
public class F25TAUSlave extends AbstractSlave
{
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.AbstractSlave#initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
       return new F25TAUSlaveComositeSource(this);
    }
     
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.AbstractSlave#getBindingId()
     */
    protected String getBindingId()
    {
        return F25PWMConstants.F25SLAVEID;
    }
   
    /**
     * (non-Javadoc).
     *
     * @return the id
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#getId()
     */
    @Override
    public String getId()
    {
        // With level 2 channel "5", both getId and getName give "Slave5".
        return "Slave" + getChannel(ChannelLevel.Level2);
    }
    
    /**
     * Gets the name.
     * 
     * @return the name
     */
    public String getName()
    {
        return "Slave" + getChannel(ChannelLevel.Level2);
    }
    
    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator);
        // This runs after the base initialisation. The level 2 channel must parse as an integer:
        // "3" yields a condition for 3, while a non-numeric channel makes parseInt throw
        // NumberFormatException.
        setCondition(new ParentAllocatableSlaveCondition(Integer.parseInt(getChannel(ChannelLevel.Level2))));
    }
    
    /**
     * Gets the type.
     * 
     * @return the type
     */
    @Override
    public String getType()
    {
        return "Slave";
    }
    
    /**
     * (non-Javadoc).
     *
     * @param optionSource the option source
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
       super.initializeOptionSource(optionSource);
       String selMaster = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
       String selSlave = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
      
       // && binds tighter than ||, so SlaveSlowMd stays unmasked when the slave is "1" on any
       // master, for master "0" with slave "6" or "7", or for master "1" with slave "3". The if
       // body is empty, so all the work happens in the else branch. For example, master "0" with
       // slave "3" matches none of these and is masked.
       if ("1".equals(selSlave) || "0".equals(selMaster) && "6".equals(selSlave) || "0".equals(selMaster) && "7".equals(selSlave) || "1".equals(selMaster) && "3".equals(selSlave));
       
       else
       {
            optionSource.getOption("SlaveSlowMd").setMasked(true);
       }
       
    }
}
