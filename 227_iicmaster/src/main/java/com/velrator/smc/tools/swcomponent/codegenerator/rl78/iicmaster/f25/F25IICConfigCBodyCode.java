package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25IICConfigCBodyCode extends ConfigurationCBodyCode
{

	public F25IICConfigCBodyCode( Allocatable allocatable )
	{
		super( allocatable );
	}
	
	@Override
	public Collection<Global> getGlobal()
	{
		// The base globals come first, so the entries below follow them in the list.
		Collection<Global> globles = new LinkedList<Global>();
		
		// Add base global
		globles.addAll( super.getGlobal() );

		// Initialize
		{
			String namespace = "Init";
			String key = "Type";
			String value = "Init";
			globles.add( new Global( namespace, key, value ) );
		}
		
		// Initialize.SAUx_Create
		{
			// The level-0 channel must be a decimal string: "0" makes the type SAU0_Create, while
			// a non-numeric channel throws NumberFormatException.
			int sauUnit = Integer.parseInt( this.getAllocatable( ).getChannel( ChannelLevel.Level0 ) );
			
			// type
			String namespace = "Init." + this.getFileName( );
			String key = "Type";
			String value = "SAU" + sauUnit + "_Create";
			globles.add( new Global( namespace, key, value ) );

			// function
			key = "Function";
			// A file name of ABC gives the function R_ABC_Create.
			value = "R_" + this.getFileName( ) + "_Create";
			globles.add( new Global( namespace, key, value ) );
		}
		
		// Initialize.SAUxCommon_Create
		{
			int sauUnit = Integer.parseInt( this.getAllocatable( ).getChannel( ChannelLevel.Level0 ) );
			
			// type
			String namespace = "Init.SAU" + sauUnit + "Common_Create";
			String key = "Type";
			String value = "Common_Create";
			globles.add( new Global( namespace, key, value ) );

			// function
			key = "Function";
			value = "R_SAU" + sauUnit + "_Create";
			globles.add( new Global( namespace, key, value ) );
		}
		
		return globles;
	}
}
