/*
 * Builds the G24 WDT option-byte value from four user selections and hands it to code generation
 * as globals. getGlobal extends the parent's globals through setOBWDTResg, and updateOptionByte
 * fetches the EnInt, WinOpenPe, OperationHSSmdset and Overfltime options. Each of the four update
 * methods then ANDs a mask into the shared field regWDTOPBYTEval, in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.Locale;

public class G24WDTAllocateableCodeSource extends  AllocatableCodeSource
{
	/**
	 * Begins at 0xFF and only loses bits. Example: a selection of checked, 50, Enabled and 17
	 * gives 0xFF, 0xBF, 0xBF, 0xBF, so the result is 0xBF.
	 */
	private int regWDTOPBYTEval = 0xFF;
	private String regWDTOPBYTE = "FF";
	private IOption optEnInt;
	private IOption optWinOpenPerd;
	private IOption optOprationHSSmdset;
	private IOption optOvrFlTime;

	public G24WDTAllocateableCodeSource( Allocatable allocatable )
	{
		super( allocatable );
	}

	@Override
	public Collection<Global> getGlobal()
	{
		Collection<Global> globles = super.getGlobal();
		setOBWDTResg( globles );
		return globles;
	}
	
	/**
	 * Appends two entries with namespace OptionByte.user_optionByte and key WDT. The first holds
	 * regWDTOPBYTE, which stays FF in this class, and the second holds the computed byte as
	 * upper-case hex. Re-running updateOptionByte with the same selections reproduces the same
	 * byte, since repeated ANDs with one mask are idempotent.
	 */
	protected void setOBWDTResg( Collection<Global> globles )
	{
		updateOptionByte();
		String namespace = "OptionByte.user_optionByte";
		String key = "WDT";
		String value = regWDTOPBYTE;
		globles.add( new Global( namespace, key, value) );
		
		updateOptionByte();
		// With one-digit width, a byte under 0x10 prints as a single hex digit.
		String ofsValue = String.format(Locale.ENGLISH,"%01X",regWDTOPBYTEval);
		value = ofsValue;
		globles.add( new Global( namespace, key, value) );

	}
	
	private void updateOptionByte()
	{
		IAllocatableOptionSource options = allocatable.getAdapter( IAllocatableOptionSource.class );
		optEnInt = options.getOption( "EnInt" );
		optWinOpenPerd = options.getOption( "WinOpenPe" );
		optOprationHSSmdset = options.getOption( "OperationHSSmdset" );
		optOvrFlTime = options.getOption( "Overfltime" );

		updateIntOpt();
		updateWdOpenPeriodOpt();   
		updateOprationHSSmdsetOpt();
		updateOvrFlTimeOpt();
	}
	
	/**
	 * WDTINTEINTERVAL
	 */
	private void updateIntOpt()
	{
		// Only the id Uncheck clears bit 7; because the literal calls equals, a null id takes the
		// else branch.
		if( "Uncheck".equals( optEnInt.getSelection().getId() ) )
		{
			regWDTOPBYTEval = regWDTOPBYTEval & 0x7F;
		} 
		else 
		{
			regWDTOPBYTEval = regWDTOPBYTEval & 0xFF;
		}
	}
	
	/**
	 * WDTWINDOWOPENPERIOD
	 */
	private void updateWdOpenPeriodOpt()
	{
		// Only the id 50 clears bit 6; bits 5 and 4 are never touched by any update method.
		if( "50".equals( optWinOpenPerd.getSelection().getId() ) )
		{
			regWDTOPBYTEval = regWDTOPBYTEval & 0xBF;
		} 
		else 
		{
			regWDTOPBYTEval = regWDTOPBYTEval & 0xFF;
		}
	}
	
	/**
	 * WDTOSOHSSLP
	 */
	private void updateOprationHSSmdsetOpt()
	{
		// Inverted test: bit 0 stays set only for Enabled and is cleared otherwise.
		if( "Enabled".equals( optOprationHSSmdset.getSelection().getId() ) )
		{
			regWDTOPBYTEval = regWDTOPBYTEval & 0xFF;
		} 
		else 
		{
			regWDTOPBYTEval = regWDTOPBYTEval & 0xFE;
		}
	}
	
	/**
	 * WDTCYCLE
	 */
	private void updateOvrFlTimeOpt()
	{
		// The eight ids map in order to values 0 to 7 in bits 3 to 1, for example 9 ANDs with 0xF5
		// to leave 010. An unknown id skips every branch and leaves the byte unchanged.
		if( "7".equals( optOvrFlTime.getSelection().getId() ) )
		{
			regWDTOPBYTEval = regWDTOPBYTEval & 0xF1;
		} 
		else if("8".equals( optOvrFlTime.getSelection().getId() )) 
		{
			regWDTOPBYTEval = regWDTOPBYTEval & 0xF3;
		}
		else if("9".equals( optOvrFlTime.getSelection().getId() )) 
		{
			regWDTOPBYTEval = regWDTOPBYTEval & 0xF5;
		}
		else if("10".equals( optOvrFlTime.getSelection().getId() )) 
		{
			regWDTOPBYTEval = regWDTOPBYTEval & 0xF7;
		}
		else if("12".equals( optOvrFlTime.getSelection().getId() )) 
		{
			regWDTOPBYTEval = regWDTOPBYTEval & 0xF9;
		}
		else if("14".equals( optOvrFlTime.getSelection().getId() )) 
		{
			regWDTOPBYTEval = regWDTOPBYTEval & 0xFB;
		}
		else if("15".equals( optOvrFlTime.getSelection().getId() )) 
		{
			regWDTOPBYTEval = regWDTOPBYTEval & 0xFD;
		}
		else if("17".equals( optOvrFlTime.getSelection().getId() )) 
		{
			regWDTOPBYTEval = regWDTOPBYTEval & 0xFF;
		}
	}
}
