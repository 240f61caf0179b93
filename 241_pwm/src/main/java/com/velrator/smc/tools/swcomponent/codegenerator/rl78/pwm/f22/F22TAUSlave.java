/*
 * Slave channel of a TAU PWM master, named Slave<Level2 channel>. Inherited initialization runs
 * first. Then it installs a ParentAllocatableSlaveCondition built from the Level2 channel number.
 * Its option setup masks SlaveSlowMd except on a few slave and Level0 channel pairs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.ui.F22TAUSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ParentAllocatableSlaveCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F22TAUSlave extends AbstractSlave
{
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new F22TAUSlaveComositeSource( this );
	}
	
    protected String getBindingId()
    {
		return F22PWMConstants.F22SLAVEID;
    }

	@Override
	public String getId()
	{
		return "Slave" + getChannel( ChannelLevel.Level2 );
	}

	public String getName()
	{
		return "Slave" + this.getChannel( ChannelLevel.Level2 );
	}

	
	@Override
	public void initialize( Allocatable parent, Allocator allocator )
	{
		super.initialize( parent, allocator );
		// Level2 must already hold a decimal channel number, as F22TAUPWM.addSlaveChild sets it,
		// or parseInt throws.
		this.setCondition( new ParentAllocatableSlaveCondition( Integer
				.parseInt( this.getChannel( ChannelLevel.Level2 ) ) ) );
	}

	@Override
	public String getType()
	{
		return "Slave";
	}

	
	@Override
	protected void initializeOptionSource( AllocatableOptionSource optionSource )
	{
		super.initializeOptionSource( optionSource );
		
		String selMaster = optionSource.getAllocatable().getChannel( ChannelLevel.Level0 );
		String selSlave = optionSource.getAllocatable().getChannel( ChannelLevel.Level2 );
		
		// SlaveSlowMd stays visible only for slave 1 with any Level0, slaves 6 and 7 with Level0
		// "0", or slave 3 with Level0 "1". Slave 3 with Level0 "0", for example, is masked. The
		// constant-first equals calls avoid exceptions when a channel is null.
		if(!("1".equals( selSlave ) || ("0".equals(selMaster) && "6".equals( selSlave)) || ("0".equals(selMaster) && "7".equals( selSlave)) || ("1".equals(selMaster) && "3".equals(selSlave))))
		{
			optionSource.getOption( "SlaveSlowMd" ).setMasked( true );
		}
	}
}
