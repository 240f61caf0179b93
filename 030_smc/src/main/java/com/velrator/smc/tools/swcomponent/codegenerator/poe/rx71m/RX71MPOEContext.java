package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/***********************************************************************
 * 
 * Classification    :RXファミリ
 * Function name     :RX71MPOEContext
 * Description       :RX71M用のPOE一括処理モジュールのコンテキストクラス
 * implements        :
 * extends           :AbstractRXComponentContext(super)
 **********************************************************************/
public class RX71MPOEContext extends AbstractRXComponentContext {
//■■フィールド■■

//■■コンストラクタ・ファクトリー■■

//■■プロパティ■■

//■■パブリックメソッド■■

//■■プロテクトメソッド■■

//■■プライベートメソッド■■

//■■ref・mod要素■■

}
