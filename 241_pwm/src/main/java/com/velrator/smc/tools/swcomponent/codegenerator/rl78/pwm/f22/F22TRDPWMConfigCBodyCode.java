package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22TRDPWMConfigCBodyCode extends ConfigurationCBodyCode
{
	public F22TRDPWMConfigCBodyCode( Allocatable allocatable )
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
		
		namespace = "Init." + getFileName();
		value = "TRD_Create";
		globles.add( new Global( namespace, key, value ) );
		
		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add( new Global( namespace, key, value ) );
		
		namespace = "Init.TRD_Common_Create";
		// key still holds "Function", so it is reset before the common entry's type is added.
		key = "Type";
		value = "Common_Create";
		globles.add( new Global( namespace, key, value ) );
		
		key = "Function";
		value = "R_TRD_Create";
		globles.add( new Global( namespace, key, value ) );
		
		return globles;
	}
}
