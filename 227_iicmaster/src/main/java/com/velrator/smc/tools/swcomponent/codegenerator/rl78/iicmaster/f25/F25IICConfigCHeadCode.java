package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25IICConfigCHeadCode extends ConfigurationCHeadCode
{

	public F25IICConfigCHeadCode( Allocatable allocatable )
	{
		super( allocatable );
	}

	@Override
	public Collection<Global> getGlobal()
	{
		// The base globals are copied first, so the include entries come after them.
		Collection<Global> globles = new LinkedList<Global>( super.getGlobal() );
		
		this.addHeaderFileGlobal( globles );
		
		return globles;
	}
	
	private void addHeaderFileGlobal( Collection<Global> globles) 
	{
		// header
		{
			// header
			{
				String namespace = "Include";
				String key = "Type";
				String value = "Include";
				globles.add( new Global( namespace, key, value ) );
			}
			
			// sub
			{
				// type
				String namespace = "Include." + this.getFileName();
				String key = "Type";
				String value = "ImportSAU";
				globles.add( new Global( namespace, key, value ) );

				// header
				key = "Header";
				// The name and extension are joined with a dot, so ABC and h give "ABC.h".
				value = this.getFileName() + "." + this.getFileExtend();
				globles.add( new Global( namespace, key, value ) );
			}
			
		}
	}

}
