package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22SquareConfigurationCBodyCode extends ConfigurationCBodyCode
{
	public F22SquareConfigurationCBodyCode( Allocatable parent )
	{
		super( parent );
	}

	public Collection<Global> getGlobal()
	{
		Collection<Global> globals = new LinkedList<Global>();
		globals.addAll( super.getGlobal() );
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globals.add( new Global( namespace, key, value ) );
		// Only the unit (Level0) is used, so unit "0" gives "TAU0_Create" and "R_TAU0_Create".
		// Every channel of that unit produces identical common-create entries.
		String channel = this.getAllocatable().getChannel( ChannelLevel.Level0 );
		namespace = "Init." + this.getFileName();
		value = "TAU" + channel + "_Create";
		globals.add( new Global( namespace, key, value ) );
		// The key changes while the per-file namespace is kept, so Type and Function sit under the
		// same namespace.
		key = "Function";
		value = "R_" + this.getFileName() + "_Create";
		globals.add( new Global( namespace, key, value ) );
		namespace = "Init.TAU" + channel + "Common_Create";
		key = "Type";
		value = "Common_Create";
		globals.add( new Global( namespace, key, value ) );
		key = "Function";
		value = "R_TAU" + channel + "_Create";
		globals.add( new Global( namespace, key, value ) );
		return globals;
	}
}
