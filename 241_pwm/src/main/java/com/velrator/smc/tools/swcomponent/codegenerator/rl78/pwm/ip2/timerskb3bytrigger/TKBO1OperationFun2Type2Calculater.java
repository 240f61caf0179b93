/*
 * Supplies a fixed description for a second choice of the TKBO1OperationFun2 option. It watches
 * that peer option as its trigger, and each recalculation sets the display text to the TKBO0 Fun2
 * Type2 operation-mode message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public final class	TKBO1OperationFun2Type2Calculater extends AbstractItemValueCalculator {
	@Override
	protected void	registerCalculateTriggers() {
		IAllocatableOptionSource  optionSource ;
		IOption					  option;

		// The trigger option is taken from the peers of this item's own option, so both must
		// belong to the same option source.
		optionSource = getItem( ).getOption( ).getPeers( ) ;
		option = optionSource.getOption( "TKBO1OperationFun2" ) ;
		registerCalculateTrigger( option ) ;
	}

	@Override
	protected void	calculateInput() {

	}

	@Override
	protected void	calculateRegisterValue() {
	}
	
	@Override
	protected void	calculateActualInput() {
		// The entire receiver is the replace target, so the text set is exactly
		// TKB3_ex_TKBO0Fun2OperationModeDescType2.
		String actualInput = Messages.TKB3_ex_DescInfo.replace(Messages.TKB3_ex_DescInfo,Messages.TKB3_ex_TKBO0Fun2OperationModeDescType2 );
		setActualInput( actualInput );
	}
}
