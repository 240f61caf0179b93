/*
 * Builds a TAU clock-mode tag from the allocatable's Prescaler and Operation options. The
 * prescaler's log2 index goes into the text twice: once as a hex digit whose position depends on
 * the chosen clock, CK0 to CK3, and once in decimal. If Operation is none of CK0 to CK3, the
 * default CKM2 value is returned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F22TAUCKmTagValueCalculator extends AbstractTagValueCalculator
{
	public String getValue()
	{
		String value = "_0000_TAU_CKM2_FCLK_0";

		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(
			IAllocatableOptionSource.class );
		IOption optPrescaler = source.getOption( "Prescaler" );
		IOption optOperClock = source.getOption( "Operation" );
		// The text left after the prescaler id's prefix must parse as an integer, or parseInt
		// throws NumberFormatException.
		String optOper = optOperClock.getSelection().getId();
		// Prescaler ids carry the divisor after a 4-character prefix; its log2 is the clock source index
		String otpClockSource = String.valueOf( (int) ( Math.log( Integer.parseInt( optPrescaler.getSelection()
			.getId().substring( 4 ) ) ) / Math.log( 2 ) ) );
		// "%01X" keeps indexes above 9 to a single hex digit, so index 10 gives "A" here but "10"
		// in the decimal suffix.
		String otpClockSourceHex = String.format( "%01X", Integer.parseInt( otpClockSource ) );
		
		// Each clock shifts the digit one place left. For example, index 3 with CK1 gives
		// "_0030_TAU_CKM1_FCLK_3", and with CK3 gives "_3000_TAU_CKM3_FCLK_3".
		switch(optOper)
		{
		case "CK0":		
			value ="_000" + otpClockSourceHex + "_TAU_CKM0_FCLK_" + otpClockSource;
			break;
		case "CK1":
			value ="_00" + otpClockSourceHex + "0_TAU_CKM1_FCLK_" + otpClockSource;
			break;
		case "CK2":
			value ="_0" + otpClockSourceHex + "00_TAU_CKM2_FCLK_" + otpClockSource;
			break;
		case "CK3":
			value ="_" + otpClockSourceHex + "000_TAU_CKM3_FCLK_" + otpClockSource;
			break;
		default:
			break;
		}
		return value;
		
	}
}
