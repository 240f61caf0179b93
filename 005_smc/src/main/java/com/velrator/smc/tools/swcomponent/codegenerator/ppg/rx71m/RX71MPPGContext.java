package com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m.RX64MPPGContext;

/**
 * 			  RX71M PPG 用の設定情報・コンテキスト情報を表すクラスです。
 * 			  
 * 			  
 * 			  
 * 			  
 * 			  
 *@ingroup MainBoard-APi
 */
public class RX71MPPGContext extends RX64MPPGContext {
}
