/*
 * Tag calculator for the ip4 component that keeps the inherited getValue but emits shorter clock
 * symbols and four-digit hex values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3.TagValueCalculator;

import java.util.Locale;

/* the ITag is connected with a certain TagValueCalculator, which will calculate the value ultimately*/

public class TagValueCalculatorIP4 extends TagValueCalculator {

	
	/**
	 * Unlike the inherited table, dividers 128 and 512 are not listed here and so give null.
	 */
	protected String getCountClock(int clockDiv)
	{
		switch(clockDiv){
		case 1:  return "_00_MTR_GPT_PCLK";
		case 2:  return "_01_MTR_GPT_PCLK_2";
		case 4:  return "_02_MTR_GPT_PCLK_4";
		case 8:  return "_03_MTR_GPT_PCLK_8";
		case 16:  return "_04_MTR_GPT_PCLK_16";
		case 32:  return "_05_MTR_GPT_PCLK_32";
		case 64:  return "_06_MTR_GPT_PCLK_64";
		case 256:  return "_07_MTR_GPT_PCLK_256";
		case 1024:  return "_08_MTR_GPT_PCLK_1024";	
		default:  return null;
		}
	}
	
	@Override
	protected String getString(long value) {
		// Pads to at least four digits: 500 becomes "01F4", and larger values simply print more
		// digits.
		return String.format(Locale.ENGLISH, "%04X", value);
	}
	
}
