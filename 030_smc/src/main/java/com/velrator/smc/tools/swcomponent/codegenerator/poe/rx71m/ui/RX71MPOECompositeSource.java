/*
 * Supplies the RX71M POE panel to the shared POE composite-source logic. The constructor hands the
 * allocatable to POECompositeSource, and createCompositeInternal builds the panel on the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.POECompositeSource;

import org.eclipse.swt.widgets.Composite;

/***********************************************************************
 * Classification    :RXファミリ
 * Function name     :RX71MPOECompositeSource
 * Description     :RX71M用のPOE一括処理モジュールコンポジットソースクラスです。
 * implements
 * extends          :POECompositeSource(super)
 **********************************************************************/
public class RX71MPOECompositeSource extends POECompositeSource {
//■■フィールド■■

//■■コンストラクタ・ファクトリー■■
	public RX71MPOECompositeSource(Allocatable allocatalbe) {
		// Passes the allocatable on unchanged, so the parent class holds it.
		super(allocatalbe);
	}
//■■プロパティ■■

//■■パブリックメソッド■■

//■■プロテクトメソッド■■

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		RX71MPOEComposite comp = null;
		// RX71MPOEComposite only calls its RX64M superclass constructor, so the panel behaves as
		// the RX64M one.
		comp = new RX71MPOEComposite(parent, style);
		return comp;
	}

//■■プライベートメソッド■■

//■■ref・mod要素■■

}
