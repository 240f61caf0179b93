package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx64m.ui.RX64MPOEComposite;

import org.eclipse.swt.widgets.Composite;

/***********************************************************************
 * Classification    :RXファミリ
 * Function name     :RX71MPOEComposite
 * Description     :RX71M用のPOE一括処理モジュールコンポジットクラスです。
 * implements
 * extends           :RX64MPOEComposite(super)
 **********************************************************************/
public class RX71MPOEComposite extends RX64MPOEComposite {
//■■フィールド■■

//■■コンストラクタ・ファクトリー■■
	public RX71MPOEComposite(Composite parent, int style) {
		// The RX71M composite adds no fields or methods of its own, so parent and style go
		// unchanged to the RX64M composite.
		super(parent, style);
	}
//■■プロパティ■■

//■■パブリックメソッド■■

//■■プロテクトメソッド■■

//■■プライベートメソッド■■

//■■ref・mod要素■■

}
