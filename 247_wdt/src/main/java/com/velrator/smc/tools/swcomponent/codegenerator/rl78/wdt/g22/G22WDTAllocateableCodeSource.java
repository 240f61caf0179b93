/*
 * Builds the WDT option-byte value for G22 code output from four user options and adds it to the
 * inherited globals under namespace OptionByte.user_optionByte, key WDT. updateOptionByte fetches
 * the options on each call and runs four updaters that clear bits of regWDTOPBYTEval with AND
 * masks. The field starts at 0xFF and nothing sets bits back, so repeated calls can only clear
 * more bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.Locale;

public class G22WDTAllocateableCodeSource extends AllocatableCodeSource {
	private  int regWDTOPBYTEval = 0xFF;
	private String regWDTOPBYTE = "FF";
	private IOption optEnInt;
	private IOption optWinOpenPerd;
	private IOption optOprationHSSmdset;
	private IOption optOvrFlTime;

	public G22WDTAllocateableCodeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = super.getGlobal();
		setOBWDTResg(globles);
		return globles;
	}
	
	protected void setOBWDTResg( Collection<Global> globles){
			updateOptionByte();
			final String namespace = "OptionByte.user_optionByte";
			final String key = "WDT";
			String value = regWDTOPBYTE;
			globles.add( new Global(namespace, key, value) );
			
			updateOptionByte();
			// Printed as upper-case hex with at least one digit, e.g. 0x30 gives "30" and 0x0E
			// gives "E".
			String ofsValue = String.format(Locale.ENGLISH, "%01X", regWDTOPBYTEval);
			value = ofsValue;
			globles.add( new Global(namespace, key, value) );
	}
	

	private void updateOptionByte(){
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optEnInt = options.getOption("EnInt");
		optWinOpenPerd= options.getOption("WinOpenPe");
		optOprationHSSmdset = options.getOption("OperationHSSmdset");
		optOvrFlTime = options.getOption("Overfltime");
		
		// Example from 0xFF with "Uncheck", "50", HSS not "Enabled" and overflow "7": 0x7F, then
		// 0x3F, then 0x3E, then 0x30.
		updateIntOpt();
		updateWdOpenPeriodOpt();
		updateOprationHSSmdsetOpt();
		updateOvrFlTimeOpt();
		
	}
	
	
	private void updateIntOpt(){
		// Bit 7 is cleared only for "Uncheck"; the 0xFF mask leaves the value unchanged.
		if( "Uncheck".equals( optEnInt.getSelection().getId() ) ){
			regWDTOPBYTEval &= 0x7F;
		}else{
			regWDTOPBYTEval &= 0xFF;
		}
	}
	
	private void updateWdOpenPeriodOpt(){
		// Bit 6 is cleared only for "50".
		if( "50".equals( optWinOpenPerd.getSelection().getId() ) ){
			regWDTOPBYTEval &= 0xBF;
		}else{
			regWDTOPBYTEval &= 0xFF;
		}
	}
	
	private void updateOprationHSSmdsetOpt(){
		// Bit 0 stays set only for "Enabled"; any other id clears it.
		if( "Enabled".equals( optOprationHSSmdset.getSelection().getId() ) ){
			regWDTOPBYTEval &= 0xFF;
		}else{
			regWDTOPBYTEval &= 0xFE;
		}
	}
	
	private void updateOvrFlTimeOpt(){
		// Bits 3 to 1 encode the choice: ids 7, 8, 9, 10, 12, 14, 15, 17 give 000 through 111,
		// e.g. "9" masks with 0xF5 to leave 010. An unlisted id changes nothing.
		if( "7".equals( optOvrFlTime.getSelection().getId() ) ){
			regWDTOPBYTEval &= 0xF1;
		}else if( "8".equals( optOvrFlTime.getSelection().getId() ) ){
			regWDTOPBYTEval &= 0xF3;
		}else if( "9".equals( optOvrFlTime.getSelection().getId() ) ){
			regWDTOPBYTEval &= 0xF5;
		}else if( "10".equals( optOvrFlTime.getSelection().getId() ) ){
			regWDTOPBYTEval &= 0xF7;
		}else if( "12".equals( optOvrFlTime.getSelection().getId() ) ){
			regWDTOPBYTEval &= 0xF9;
		}else if( "14".equals( optOvrFlTime.getSelection().getId() ) ){
			regWDTOPBYTEval &= 0xFB;
		}else if( "15".equals( optOvrFlTime.getSelection().getId() ) ){
			regWDTOPBYTEval &= 0xFD;
		}else if( "17".equals( optOvrFlTime.getSelection().getId() ) ){
			regWDTOPBYTEval &= 0xFF;
		}
	}
}
