/*
 * Wires the G23 watchdog component into the generator framework by choosing the G23 settings
 * panel, a G23 binding id, the shared ip1 setting id and three C templates from the RL78G23
 * folder. initializeCodes builds a G23WDTAllocateableCodeSource, which also publishes the
 * option-byte value, and fills it through initializeCode before returning it. Tag setup stays with
 * AbstractWDT.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.WDTUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g23.ui.G23WDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.AbstractWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class G23WDT extends AbstractWDT
{
	/**
	 * Public constant holding the id that getBindingId returns for G23.
	 */
	public static final String G23BINGDING="com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g23";
	
	@Override
	protected ICompositeSource initializeComposite()
	{
		return new G23WDTCompositeSource( this );
	}

	protected String getBindingId()
	{
		return G23BINGDING;
	}

	@Override
	protected String getSettingId()
	{
		// G24WDT returns this same ip1 id, so the two chips share one setting id while their
		// binding ids differ.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1";
	}

	@Override
	protected void initializeTag( AllocatableTagSource tagSource, TagBinding binding )
	{
		// Only delegates, so tagging is exactly what AbstractWDT does.
		super.initializeTag( tagSource, binding );
	}

	protected void initializeCode( AllocatableCodeSource codeSource )
	{
		// The header, body and user-file templates are added in this order, each read from the
		// RL78G23 folder of the WDT bundle.
		ICode code = new ConfigurationCHeadCode( this );
		code.setTempleate( WDTUtility.getBundle().getEntry( "resource/template/RL78G23/wdt.h" ) );
		codeSource.addCode( code );
		
		code = new ConfigurationCBodyCode( this );
		code.setTempleate( WDTUtility.getBundle().getEntry( "resource/template/RL78G23/wdt.c" ) );
		codeSource.addCode( code );

		code = new ConfigurationCUserCode( this );
		code.setTempleate( WDTUtility.getBundle().getEntry( "resource/template/RL78G23/wdt_user.c" ) );
		codeSource.addCode( code );
	}

	@Override
	protected AllocatableCodeSource initializeCodes()
	{
		// The G23 subclass is used instead of a plain AllocatableCodeSource because its getGlobal
		// appends the WDT option-byte entries.
		AllocatableCodeSource codeSource = new G23WDTAllocateableCodeSource( this );
		initializeCode( codeSource );
		return codeSource;
	}	
}
