/*
 * Supplies a fixed description for the fourth choice of the TKBO1OperationFun1 option. It watches
 * that peer option as its trigger, and each recalculation sets the display text to the Type4
 * clear-condition message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public final class	TKBO1OperationFun1Type4Calculater extends AbstractItemValueCalculator {
	@Override
	protected void	registerCalculateTriggers() {
		IAllocatableOptionSource  optionSource ;
		IOption					  option;

		// The trigger option is looked up among the peers of this item's own option, so both must
		// be in the same option source.
		optionSource = getItem( ).getOption( ).getPeers( ) ;
		option = optionSource.getOption( "TKBO1OperationFun1" ) ;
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
		// The replace target is the entire receiver, so the resulting text equals
		// TKB3_ex_TKBO1Fun1ClearConditionDescType4.
		String actualInput = Messages.TKB3_ex_DescInfo.replace(Messages.TKB3_ex_DescInfo,Messages.TKB3_ex_TKBO1Fun1ClearConditionDescType4 );
		setActualInput( actualInput );
	}
}
