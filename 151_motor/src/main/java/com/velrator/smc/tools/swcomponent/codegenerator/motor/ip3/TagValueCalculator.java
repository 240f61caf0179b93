/*
 * Produces the text that replaces one tag in generated code. getValue reads the tag's id, looks up
 * the option of the same name in the allocatable's option source (ClockDivRate for CNT_CLK), and
 * takes the selected dynamic item's numeric value. Numbers go through getString as upper-case hex,
 * while CNT_CLK is turned into a clock symbol by getCountClock. Subclasses change the output by
 * overriding these two methods.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/* the ITag is connected with a certain TagValueCalculator, which will calculate the value ultimately*/

public class TagValueCalculator extends AbstractTagValueCalculator {
	/*
	 * Call relative calculate method according to the type of this tag.
	 */
	@Override
	public String getValue() {
		// Fallback used when the tag id matches no branch below, so such a tag renders as 100 in
		// hex, "00000064" here.
		long value=100L;
		IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		if(this.getTag().getId().equals("PeriodValue")){
			 IOption periodName = optionSource.getOption("PeriodValue");
		     IDynamicItem selectedPeriod = (IDynamicItem)periodName.getSelection();
			 // Integer halving: a selected period of 1001 yields 500, which getString renders as
			 // "000001F4".
			 value=selectedPeriod.getValue()/2;  		
		}
		else if(this.getTag().getId().equals("DdTmValue")){
			IOption DDValueName = optionSource.getOption("DdTmValue");
		     IDynamicItem selectedDdtmvalue = (IDynamicItem)DDValueName.getSelection();
			 value=selectedDdtmvalue.getValue();  	
		}
		else if(this.getTag().getId().equals("TGRBValue")){
			IOption DDValueName = optionSource.getOption("TGRBValue");
		     IDynamicItem selectedDdtmvalue = (IDynamicItem)DDValueName.getSelection();
			 value=selectedDdtmvalue.getValue();  	
		}		
		else if(this.getTag().getId().equals("TGRA4Value")){
			IOption DDValueName = optionSource.getOption("TGRA4Value");
		     IDynamicItem selectedDdtmvalue = (IDynamicItem)DDValueName.getSelection();
			 value=selectedDdtmvalue.getValue();  	

		}
		else if(this.getTag().getId().equals("TGRB4Value")){
			IOption DDValueName = optionSource.getOption("TGRB4Value");
		     IDynamicItem selectedDdtmvalue = (IDynamicItem)DDValueName.getSelection();
			 value=selectedDdtmvalue.getValue();  	

		}		
		else if(this.getTag().getId().equals("ClockDivRate")){
			IOption DDValueName = optionSource.getOption("ClockDivRate");
		     IDynamicItem selectedDdtmvalue = (IDynamicItem)DDValueName.getSelection();
			 value=selectedDdtmvalue.getValue();
		}
		else if(this.getTag().getId().equals("CNT_CLK")){
			IOption DDValueName = optionSource.getOption("ClockDivRate");
		     IDynamicItem selectedClockDiv = (IDynamicItem)DDValueName.getSelection();		
			// Returned directly, skipping hex formatting; a divider not listed in getCountClock
			// gives null.
			return this.getCountClock((int)selectedClockDiv.getValue());
		}
		return this.getString(value);
	}
	

	
  

	/**
	 * Maps a clock divider to its symbol name; only the powers of two from 1 to 1024 are listed,
	 * and any other divider gives null.
	 */
	protected String getCountClock(int clockDiv)
	{
		switch(clockDiv){
		case 1:  return "_00000000_MTR_GPT_PCLK";
		case 2:  return "_00800000_MTR_GPT_PCLK_2";
		case 4:  return "_01000000_MTR_GPT_PCLK_4";
		case 8:  return "_01800000_MTR_GPT_PCLK_8";
		case 16:  return "_02000000_MTR_GPT_PCLK_16";
		case 32:  return "_02800000_MTR_GPT_PCLK_32";
		case 64:  return "_03000000_MTR_GPT_PCLK_64";
		case 128:  return "_03800000_MTR_GPT_PCLK_128";
		case 256:  return "_04000000_MTR_GPT_PCLK_256";
		case 512:  return "_04800000_MTR_GPT_PCLK_512";
		case 1024:  return "_05000000_MTR_GPT_PCLK_1024";	
		default:  return null;
		}
	}
	
	protected String getString(long value) {
		// Zero-padded to at least eight hex digits with Locale.ENGLISH so the output does not
		// depend on the default locale, e.g. 255 becomes "000000FF".
		return String.format(Locale.ENGLISH, "%08X", value);
	}


}
