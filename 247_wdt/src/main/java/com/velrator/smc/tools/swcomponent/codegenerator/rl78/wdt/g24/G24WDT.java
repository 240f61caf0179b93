/*
 * Registers the G24 watchdog component with the generator framework by choosing the G24 panel
 * source, a G24 binding id, the shared ip1 setting id and three C templates from the RL78G24
 * folder. initializeCodes creates a G24WDTAllocateableCodeSource so that the option-byte globals
 * are emitted, then fills it through initializeCode before returning it. Tag setup is inherited
 * from AbstractWDT.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.WDTUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g24.ui.G24WDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.AbstractWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class G24WDT extends AbstractWDT
{
	@Override
	protected ICompositeSource initializeComposite()
	{
		return new G24WDTCompositeSource( this );
	}

	protected String getBindingId()
	{
		// Same text as G24WDTConstants.G24BINGDING, written here as a literal, so a change to one
		// must be matched in the other.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g24";
	}

	@Override
	protected String getSettingId()
	{
		// Shared with G23WDT; only the binding id tells the two chips apart.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1";
	}

	@Override
	protected void initializeTag( AllocatableTagSource tagSource, TagBinding binding )
	{
		// Delegates only, so tag handling is AbstractWDT's.
		super.initializeTag( tagSource, binding );
	}	

	protected void initializeCode( AllocatableCodeSource codeSource )
	{
		// Three templates, header, body and user file, are registered in that order from the
		// RL78G24 bundle folder.
		ICode code = new ConfigurationCHeadCode( this );
		code.setTempleate( WDTUtility.getBundle().getEntry( "resource/template/RL78G24/wdt.h" ) );
		codeSource.addCode( code );
		
		code = new ConfigurationCBodyCode( this );
		code.setTempleate( WDTUtility.getBundle().getEntry( "resource/template/RL78G24/wdt.c" ) );
		codeSource.addCode( code );

		code = new ConfigurationCUserCode( this );
		code.setTempleate( WDTUtility.getBundle().getEntry( "resource/template/RL78G24/wdt_user.c" ) );
		codeSource.addCode( code );
	}

	@Override
	protected AllocatableCodeSource initializeCodes()
	{
		// The G24 subclass matters because its getGlobal adds the WDT option-byte entries on top
		// of the parent's globals.
		AllocatableCodeSource codeSource = new G24WDTAllocateableCodeSource( this );
		initializeCode( codeSource );
		return codeSource;
	}	
}
