/*
 * Narrows the RX64M support check. A project is supported only when the inherited check passes and
 * its pin count is not 64.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m.RX64MPPGContext;

/**
 * 			  RX651 PPG 用の設定情報・コンテキスト情報を表すクラスです。
 * 			  
 * 			  
 * 			  
 * 			  
 * 			  
 *@ingroup MainBoard-APi
 */
public class RX651PPGContext extends RX64MPPGContext {
	
	/**
	 * RX651プロジェクトであるかを判断します。
	 * @return ターゲットCPUがRX651である場合はtrue、そうでない場合はfalse
	 */
	@Override
	public boolean isSupport(){
		if(super.isSupport()){
			// The pin count is read only after the inherited check passes. For example, 100 pins
			// returns true and 64 pins returns false.
			int pinCounts = getPinCounts(getProject());
			//RX651 64ピンを除外する
			if (64 != pinCounts){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
}
