/*
 * Builds a symbol name from two settings: the divide count parsed from the "Prescaler" selection
 * id, and the clock number taken from the "Operation" selection input. getValue shifts the divide
 * count into that clock's 4-bit slot and prints the result as four hex digits. It then appends
 * _SAU_CKM, the clock number, _FCLK_ and the divide count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25IICClockDivideTagCalculator extends AbstractTagValueCalculator
{

	protected Allocatable allocatabl;

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
	 */
	public String getValue()
	{
		
		Allocatable allocatable = this.getTag( ).getPeers( ).getAllocatalbe( );
		// Example: divide 4 on clock 1 gives 4 << (4*1) = 64 = "0040", producing
		// _0040_SAU_CKM1_FCLK_4. Each helper call reads the option source again.
		String VariableNameString = "_" + String.format(Locale.ENGLISH, "%04X", (this.getClockDivide( allocatable )) << ( 4 * Integer.parseInt(this.getClockCk( allocatable )) ) );
		 VariableNameString +="_SAU_CKM"
			 +this.getClockCk( allocatable )
			 +"_FCLK_"
			 +this.getClockDivide( allocatable );
		return VariableNameString;
	}	
	
	private int getClockDivide( Allocatable allocatable )
	{
		IAllocatableOptionSource source = allocatable.getAdapter( IAllocatableOptionSource.class );
		IOption optDivide = source.getOption( "Prescaler" );
		
		// Every "FCLK" is stripped from the id and the remainder must parse as an integer, so
		// "FCLK4" gives 4. Any other remainder throws NumberFormatException.
		return Integer.parseInt(((optDivide.getSelection()).getId( )).replace( "FCLK", "" ));
	}
	
	private String getClockCk( Allocatable allocatable )
	{
		IAllocatableOptionSource source = allocatable.getAdapter( IAllocatableOptionSource.class );
		IOption optSource = source.getOption( "Operation" );
		
		// The input must be a decimal integer string, because getValue parses it to compute the
		// shift width.
		return optSource.getSelection().getInput( );
	}
	
}
