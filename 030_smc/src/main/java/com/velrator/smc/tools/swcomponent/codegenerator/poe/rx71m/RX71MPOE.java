package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx64m.RX64MPOE;

/***********************************************************************
 * Classification    :RXファミリ
 * Function name     :RX71MPOE
 * Description     :RX71M用のPOE一括処理モジュールクラスです。
 * implements
 * extends            :RX64MPOE (super)
 **********************************************************************/
public class RX71MPOE extends RX64MPOE {
//■■フィールド■■

//■■コンストラクタ・ファクトリー■■

//■■プロパティ■■

//■■パブリックメソッド■■

//■■プロテクトメソッド■■

//■■プライベートメソッド■■

//■■ref・mod要素■■

}
