package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1;

public class CompareTwovalue {

	private CompareTwovalue(){
	}
	
	/*
	 *  True when the two values are exactly equal.
	 */
	public static boolean isEqual(double n1, double n2){
		
		// No tolerance: any nonzero difference, however small, makes the values unequal.
		boolean r1 = Math.abs(n1-n2) > 0; 
		return !r1;

	}
	
}
