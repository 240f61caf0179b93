/*
 * Supplies a fixed description for a second choice of the TKBO0OperationFun2 option. It registers
 * that peer option as its only trigger, so a change to the option reruns the calculation. Its
 * display text is always the Type2 operation-mode message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public final class	TKBO0OperationFun2Type2Calculater extends AbstractItemValueCalculator {
	@Override
	protected void	registerCalculateTriggers() {
		IAllocatableOptionSource  optionSource ;
		IOption					  option;

		// The trigger option comes from the peers of this item's own option, so both must live in
		// the same option source.
		optionSource = getItem( ).getOption( ).getPeers( ) ;
		option = optionSource.getOption( "TKBO0OperationFun2" ) ;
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
		// The target of replace is the whole receiver string, so the result is exactly
		// TKB3_ex_TKBO0Fun2OperationModeDescType2.
		String actualInput = Messages.TKB3_ex_DescInfo.replace(Messages.TKB3_ex_DescInfo,Messages.TKB3_ex_TKBO0Fun2OperationModeDescType2 );
		setActualInput( actualInput );
	}
}
