/*
 * Holds the binding ID string returned by F1KHWDT.getBindingId; its private constructor throws, so
 * no instance can be made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.f1kh;

/**
 * RH850/F1KHの実装定数クラス。
 */
public final class F1KHWDTConstants {
	/*
	 * 定数クラスなのでprivateコンストラクタ
	 */
	private F1KHWDTConstants() {
		throw new IllegalAccessError( "Constants class can't be instantiated." );
	}
	
	/*
	 * 実装バインディングID
	 */
	public static final String BINID_WDT = "com.velrator.smc.tools.swcomponent.codegenerator.RH850.wdt.f1kh";
	
}
