/*
 * Describes an F25 TAU slave child. Its Level2 channel gives its id and name and drives a parent
 * condition. It also masks the SlaveSlowMd option for master and slave pairs that have no slow
 * mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25.ui.F25TAUSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ParentAllocatableSlaveCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F25TAUSlave  extends AbstractSlave
{
	  protected AbstractCompositeSource initializeComposite()
	  {
	    return new F25TAUSlaveComositeSource(this);
	  }
	  
	  protected String getBindingId()
	  {
	    return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25.tauslave";
	  }
	  
	  public String getId()
	  {
	    // Example: Level2 "3" gives "Slave3", and getName returns the same string.
	    return "Slave" + getChannel(ChannelLevel.Level2);
	  }
	  
	  public String getName()
	  {
	    return "Slave" + getChannel(ChannelLevel.Level2);
	  }
	  
	  public void initialize(Allocatable parent, Allocator allocator)
	  {
	    super.initialize(parent, allocator);
	   
	    // Level2 must hold an integer string, or parseInt throws NumberFormatException. It is read
	    // after the base initialize has run.
	    setCondition(new ParentAllocatableSlaveCondition(Integer.parseInt(getChannel(ChannelLevel.Level2))));
	  }
	  
	  public String getType()
	  {
	    return "Slave";
	  }
	  protected void initializeOptionSource(AllocatableOptionSource optionSource)
	  {
	    super.initializeOptionSource(optionSource);
	    String selMaster = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
	    String selSlave = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
	    // Written as negations, this masks SlaveSlowMd unless the slave is "1" or the pair is
	    // master 0 with slave 6 or 7, or master 1 with slave 3. These are the same pairs for which
	    // the F23F24 slave panel keeps its slow-mode widgets.
	    if (!"1".equals(selSlave) && (!"0".equals(selMaster) || !"6".equals(selSlave)) && (!"0".equals(selMaster) || !"7".equals(selSlave)) && (!"1".equals(selMaster) || !"3".equals(selSlave)))
	    {
	    	optionSource.getOption("SlaveSlowMd").setMasked(true);
	    }
	  }
	}
