/*
 * Produces the hour of the RTC initial time for a tag from the first ":"-separated field of the
 * "Time" item of "ClockInitTime". When the "Hourformat" option selects its "12hour" item, the hour
 * is recoded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCHourTagCalculator extends AbstractTagValueCalculator {
	private IOption optHourFomat;
	public String getValue() {
		
		IAllocatableOptionSource pAllocatable = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optRTCInitalTime = pAllocatable.getOption("ClockInitTime");
		// The field must be assigned here, because changeByHourSys reads it and fails while it is
		// still null.
		optHourFomat = pAllocatable.getOption("Hourformat");
		IDynamicItem itemTime = (IDynamicItem)optRTCInitalTime.getItem("Time");
		String[] stime = itemTime.getInput().split(":");
		return changeByHourSys(stime[0]);
	}
	
	private String changeByHourSys(String hour){
		// The selected item is compared by reference with the "12hour" item. In any other mode the
		// field text is returned unchanged and unpadded.
		if(optHourFomat.getSelection() == optHourFomat.getItem("12hour")){
			int inthour = Integer.parseInt(hour);
			if(inthour >= 1 && inthour <= 11)
				hour = String.format(Locale.ENGLISH, "%02d", inthour);
			else if(inthour >= 13 && inthour <= 23) {
				// For example, 15 becomes 23, giving "23". The value 0 gives "12" and 12 gives
				// "32". Values outside 0 to 23 keep their original text.
				hour = String.format(Locale.ENGLISH, "%02d", inthour + 8);
			}else if(inthour == 0){
				hour = "12";
			}else if(inthour == 12){
				hour = "32";
			}
		}				
		return hour;
	}
}
