/*
 * Reuses the SourceAddressCalculator logic for the destination address, switching its error label
 * and the watched option to "destinationAddress".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * 宛先アドレス初期設定計算クラス
 * </br>
 */
public class DestinationAddressCalculator extends SourceAddressCalculator {
	/**
	 * 　監視対象の設定項目を登録し、宛先アドレス用のエラーラベルを設定する
	 */
	@Override
	protected void registerCalculateTriggers(){
		super.registerCalculateTriggers();
		// Assigned after the superclass registration returns, so this destination label replaces
		// any value set during that call.
		lblerr = Messages.lblDeser;
	}

	/**
	 * Get Address value option
	 *
	 */
	@Override
	protected IAllocatableOptionSource initAddressValueOption() {
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		// Fills the inherited addrValue field and registers it as a trigger, so changes to
		// "destinationAddress" cause recalculation.
		addrValue = options.getOption("destinationAddress");
		registerCalculateTrigger(addrValue);
		return options;
	}

}
