/*
 * Holds the binding ID string that C1MA2WDT returns from getBindingId; the class cannot be
 * instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.c1m;

/**
 * RH850/C1M-A2の実装定数クラス。
 */
public final class C1MA2WDTConstants {
	/*
	 * 定数クラスなのでprivateコンストラクタ
	 */
	private C1MA2WDTConstants() {
		throw new IllegalAccessError( "Constants class can't be instantiated." );
	}
	
	/*
	 * 実装バインディングID
	 */
	public static final String BINID_WDT = "com.velrator.smc.tools.swcomponent.codegenerator.RH850.wdt.c1m";
	
}
