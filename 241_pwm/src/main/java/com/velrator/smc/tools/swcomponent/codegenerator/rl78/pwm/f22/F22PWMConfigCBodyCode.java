package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22PWMConfigCBodyCode extends ConfigurationCBodyCode
{
	public F22PWMConfigCBodyCode( Allocatable allocatable )
	{
		super( allocatable );
	}
	
	@Override
	public Collection<Global> getGlobal()
	{
		Collection<Global> globles = new LinkedList< Global >();
		
		globles.addAll( super.getGlobal() );
		
		String namespace = "Init", key = "Type", value = "Init";
		globles.add( new Global( namespace, key, value ) );
		
		// The Level0 channel picks the unit, so channel "0" yields type TAU0_Create and function
		// R_TAU0_Create.
		String channel = getAllocatable().getChannel( ChannelLevel.Level0 );
		namespace = "Init." + getFileName();
		value = "TAU" + channel  + "_Create";
		globles.add( new Global( namespace, key, value ) );
		
		// The namespace is unchanged, so this Function entry sits beside the Type entry just
		// added.
		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add( new Global( namespace, key, value ) );

		namespace = "Init." + "TAU" + channel + "Common_Create";
		// key still holds "Function" from above, so it must be reset before the common entry's
		// type is added.
		key = "Type";
		value = "Common_Create";
		globles.add( new Global( namespace, key, value ) );
		
		key = "Function";
		value = "R_TAU" + channel + "_Create";
		globles.add( new Global( namespace, key, value ) );
		
		return globles;
	}
}
