/*
 * Defines fourteen int codes, 0 through 13, one per memory attribute kind, with 9 as RESERVED
 * between the first nine codes and the four NORMAL_S codes; the private constructor keeps the
 * class from being instantiated.
 */
package com.velrator.smc.tools.mmu.attributes;

public class Attributes {
	public static final int S_ORDER_SE 			=  0;
	public static final int S_ORDER_NSE 		=  1;
	public static final int S_ORDER_NSE_EX 		=  2;
	public static final int DEVICE_SE 			=  3;
	public static final int DEVICE_NSE 			=  4;	
	public static final int NORMAL_L1 			=  5;	
	public static final int NORMAL_L2 			=  6;
	public static final int NORMAL_L1L2 		=  7;	
	public static final int NORMAL_NCA 			=  8;
	public static final int RESERVED 			=  9;		
	public static final int NORMAL_S_L1			= 10;
	public static final int NORMAL_S_L2			= 11;
	public static final int NORMAL_S_L1L2		= 12;
	public static final int NORMAL_S_NCA		= 13;
	
	private Attributes() {}
}
