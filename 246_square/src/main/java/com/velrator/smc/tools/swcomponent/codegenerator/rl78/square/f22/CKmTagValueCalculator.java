/*
 * Picks the clock-mode constant name for the generated code from the selected ClockSource id. The
 * Level0 channel (the unit) chooses one of two string sets: unit "1" uses the first set, and every
 * other unit uses the second. If no id matches, the result is the initial default string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class CKmTagValueCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue()
	{
		// This default is returned when the selection id matches none of the eight ids below.
		String value = "_0000_TAU_CKM2_FCLK_1";
		String unit = this.getTag().getPeers().getAllocatalbe().getChannel( ChannelLevel.Level0 );
		// The variable is named optSquareWidth, but it holds the "ClockSource" option, not the
		// square width.
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter( IAllocatableOptionSource.class );
		IOption optSquareWidth = source.getOption( "ClockSource" );
		// Only the exact string "1" takes this branch. "0" and any other unit string fall to the
		// else set.
		if ( unit.equals( "1" ) )
		{
			// The checks are independent ifs rather than else-ifs. The ids are distinct, so at
			// most one assignment fires.
			if ( optSquareWidth.getSelection().getId().equals( "FCLK2" ) )
			{
				value = "_0000_TAU_CKM2_FCLK_1";
			}
			if ( optSquareWidth.getSelection().getId().equals( "FCLK4" ) )
			{
				value = "_0100_TAU_CKM2_FCLK_2";
			}
			if ( optSquareWidth.getSelection().getId().equals( "FCLK16" ) )
			{
				value = "_0200_TAU_CKM2_FCLK_4";
			}
			if ( optSquareWidth.getSelection().getId().equals( "FCLK64" ) )
			{
				value = "_0300_TAU_CKM2_FCLK_6";
			}
			if ( optSquareWidth.getSelection().getId().equals( "FCLK256" ) )
			{
				value = "_0000_TAU_CKM3_FCLK_8";
			}
			if ( optSquareWidth.getSelection().getId().equals( "FCLK1024" ) )
			{
				value = "_1000_TAU_CKM3_FCLK_10";
			}
			if ( optSquareWidth.getSelection().getId().equals( "FCLK4096" ) )
			{
				value = "_2000_TAU_CKM3_FCLK_12";
			}
			if ( optSquareWidth.getSelection().getId().equals( "FCLK16384" ) )
			{
				value = "_3000_TAU_CKM3_FCLK_14";
			}
		}
		else
		{
			if ( optSquareWidth.getSelection().getId().equals( "FCLK2" ) )
			{
				value = "_0100_TAU_CKM2_FCLK_1";
			}
			if ( optSquareWidth.getSelection().getId().equals( "FCLK4" ) )
			{
				value = "_0200_TAU_CKM2_FCLK_2";
			}
			if ( optSquareWidth.getSelection().getId().equals( "FCLK16" ) )
			{
				value = "_0400_TAU_CKM2_FCLK_4";
			}
			if ( optSquareWidth.getSelection().getId().equals( "FCLK64" ) )
			{
				value = "_0600_TAU_CKM2_FCLK_6";
			}
			if ( optSquareWidth.getSelection().getId().equals( "FCLK256" ) )
			{
				value = "_8000_TAU_CKM3_FCLK_8";
			}
			if ( optSquareWidth.getSelection().getId().equals( "FCLK1024" ) )
			{
				value = "_A000_TAU_CKM3_FCLK_10";
			}
			if ( optSquareWidth.getSelection().getId().equals( "FCLK4096" ) )
			{
				value = "_C000_TAU_CKM3_FCLK_12";
			}
			if ( optSquareWidth.getSelection().getId().equals( "FCLK16384" ) )
			{
				value = "_E000_TAU_CKM3_FCLK_14";
			}
		}
		return value;
	}
}
