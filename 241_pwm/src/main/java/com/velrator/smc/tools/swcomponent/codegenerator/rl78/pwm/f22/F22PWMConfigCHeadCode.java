package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22PWMConfigCHeadCode extends ConfigurationCHeadCode
{
	public F22PWMConfigCHeadCode( Allocatable allocatable )
	{
		super( allocatable );
	}
	
	@Override
	public Collection<Global> getGlobal()
	{
		// The inherited globals are copied first, so the added include entries follow them in
		// order.
		Collection<Global> globles = new LinkedList< Global >( super.getGlobal() );
		addHeaderFileGlobal( globles );
		return globles;
	}

	private void addHeaderFileGlobal( Collection<Global> globles )
	{
		String namespace = "Include",  key = "Type", value = "Include";
		globles.add( new Global( namespace, key, value ) );
		namespace += "." + getFileName();
		value = "ImportTAU";
		globles.add( new Global( namespace, key, value ) );
		key = "Header";
		value = getFileName() + "." + getFileExtend();
		globles.add( new Global( namespace, key, value ) );
	}
}
