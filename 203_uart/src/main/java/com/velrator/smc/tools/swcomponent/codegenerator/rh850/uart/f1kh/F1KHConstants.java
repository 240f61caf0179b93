/*
 * Non-instantiable holder of F1KH UART constants: the component binding id, the LBRP, LPRS and
 * NSPB limits used by the calculators, and the dependence keys for the PCLK input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kh;

/**
 * F1KHのUARTコンポーネント用の定数を準備するクラスです。
 * 
 */
public class F1KHConstants {

	private F1KHConstants() {}

	public static final String F1KHUART = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kh";

	public static final int MIN_LBRP = 0;
	/**
	 * 0xffff is 65535, the largest value that fits the four hex digits LBRPTagValueCalculator pads
	 * to.
	 */
	public static final int MAX_LBRP = 0xffff;
	public static final int MIN_LPRS = 0;
	public static final int MAX_LPRS = 7;
	public static final int MIN_NSPB = 5;
	public static final int MAX_NSPB = 15;
	public static final double MAX_BAUDRATE = 1500000;

	public static final String RLIN_DEPENDCE_KEY = "rlinoutput";
	public static final String RLIN_DEPENDCE_KEY_ORIGIN = "rlinoutputorigin";
}
