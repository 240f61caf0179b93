package com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1.ui.PPGComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * 			  RXファミリ PPGを表すクラスです。
 * 			  
 * 			  
 * 			  
 * 			  
 * 			  
 *@ingroup PBGTL-APi
 */
public class RX64MPPGComposite extends PPGComposite {
	/**
	 * コンストラクタ
	 * @param parent 親のComposite
	 * @param style 表示スタイル
	 */
	public RX64MPPGComposite(Composite parent, int style) {
		// All behaviour comes from PPGComposite; this subclass only gives the RX64M family its own
		// composite type.
		super(parent, style);
	}
	
}
