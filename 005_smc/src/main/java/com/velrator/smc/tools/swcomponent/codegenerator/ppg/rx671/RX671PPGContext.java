/*
 * Narrows the RX64M support check for RX671. Support needs the inherited check to pass and a pin
 * count other than 64 or 48.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m.RX64MPPGContext;

/**
 * 			  RX671 PPG 用の設定情報・コンテキスト情報を表すクラスです。
 * 			  
 * 			  
 * 			  
 * 			  
 * 			  
 *@ingroup MainBoard-APi
 */
public class RX671PPGContext extends RX64MPPGContext {
	
	/**
	 * RX671プロジェクトであるかを判断します。
	 * @return ターゲットCPUがRX671である場合はtrue、そうでない場合はfalse
	 */
	@Override
	public boolean isSupport(){
		if(super.isSupport()){
			int pinCounts = getPinCounts(getProject());
			//RX671 64,48ピンを除外する
			if (64 != pinCounts && 48 != pinCounts){
				// For example, 100 pins gives true. Either 48 or 64 pins gives false, and so does
				// a failed inherited check.
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
}
