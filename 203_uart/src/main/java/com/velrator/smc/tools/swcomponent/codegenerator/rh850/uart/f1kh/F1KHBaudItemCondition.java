/*
 * Baud-rate item condition for the F1KH. The base condition receives an item id and a target baud
 * rate, and this subclass only supplies the F1KH register limits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudItemCondition;

/**
 * F1KH用のオプションアイテムの設定可能のコンディションを管理するクラスです。
 * 
 */
public class F1KHBaudItemCondition extends AbstractBaudItemCondition {
	/**
	 * コンストラクタです。
	 * 
	 * @param itemId
	 *            アイテムのID
	 * @param baudrate
	 *            ボーレートの指定したい値
	 */
	public F1KHBaudItemCondition(String itemId, double baudrate) {
		super(itemId, baudrate);
	}

	@Override
	protected void initParas() {
		// Copies the F1KH limits into inherited fields, for example LPRS 0 to 7, NSPB 5 to 15 and
		// at most 1500000 baud.
		minLBRP = F1KHConstants.MIN_LBRP;
		maxLBRP = F1KHConstants.MAX_LBRP;
		minLPRS = F1KHConstants.MIN_LPRS;
		maxLPRS = F1KHConstants.MAX_LPRS;
		minNSPB = F1KHConstants.MIN_NSPB;
		maxNSPB = F1KHConstants.MAX_NSPB;
		maxBaudrate = F1KHConstants.MAX_BAUDRATE;
	}
}
