package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx64m.ui.RX64MPOEController;

/**
 * 概要　：RX71M用のPOE一括処理モジュールコントローラ用クラスです。
 * public:なし。
 * protected:なし。
 * private:なし。
 *<継承元>
 *  親  ：RX64MPOEController
 *  子  ：なし
 */
public class RX71MPOEController extends RX64MPOEController
{
//■■フィールド■■

//■■コンストラクタ・ファクトリー■■

//■■プロパティ■■

//■■パブリックメソッド■■

//■■プロテクトメソッド■■

//■■プライベートメソッド■■

//■■ref・mod要素■■

}
