/*
 * Keeps the transfer-count input within a range that depends on the transfer mode.
 * registerCalculateTriggers looks up "transferCount" and "transMd" and watches both options. Each
 * recalculation rebuilds the range, 1 to 256 in "normal" mode and 1 to 255 in any other mode, and
 * validates the input against it through calculateLongInput. The register value is the input as a
 * long, and the actual input is that number's decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

//転送回数の入力範囲計算クラス
public class CountCalculator extends AbstractItemValueCalculator {
	/**
	 * Set in registerCalculateTriggers from the item's peer options.
	 */
	protected IOption countValue;
	protected IOption optTransferModeSetting;
	protected IOption optTransferDataSizeSetting;
	protected IOption optTotalSize;

	/**
	 * min and max are rebuilt by updateInputRange before each validation.
	 */
	protected long min;
	protected long max;
	protected String sMin;
	protected String sMax;

    protected void updateInputRange(){

		// optTransferModeSetting is set in registerCalculateTriggers, so that method must run
		// before any calculation.
		String selectItem = optTransferModeSetting.getSelection().getId();
		if(selectItem.equals("normal")){
			// For example, "normal" mode accepts 1..256, so 256 passes here but would be rejected
			// in any other mode.
			max = 256;
		}else{
			max = 255;
		}

	    min = 1;
	}

	/**
	 * 　Itemの変更を検出するための設定
	 * 　対象のオプションが変更したら「calculateInput」が実行される。
	 */
	@Override
	protected void registerCalculateTriggers(){
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = getItem().getOption().getPeers();
		countValue = options.getOption("transferCount");
		registerCalculateTrigger(countValue);

		optTransferModeSetting = options.getOption("transMd");
		registerCalculateTrigger(optTransferModeSetting);
	}

	/**
	 * 　入力項目用の計算
	 * 　
	 */
	@Override
	protected void calculateInput() {
		calculateIntegerInput();
	}


	/**
	 * 　入力値を範囲内の整数として計算する
	 * 　
	 */
	protected void calculateIntegerInput() {
		IItem item = getItem();
		updateInputRange();
		// calculateLongInput receives the maximum before the minimum.
		calculateLongInput(item.getInput(),max, min);
	}

	/**
	 * 　設定ファイル用入力値の設定
	 * 　
	 */
	@Override
	protected void calculateRegisterValue() {
		// The register value is the validated input taken as a long.
		setRegisterValue((long)getInput());
	}

	/**
	 * 　実質の項目値の設定
	 * 　
	 */
	@Override
	protected void calculateActualInput(){
	  // Writes the register value back as decimal text, so 256 becomes "256".
	  setActualInput(Long.toString(getRegisterValue()));
	}
}
