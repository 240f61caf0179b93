/*
 * Configures the RTC component for this device: it supplies its composite UI source, a binding id
 * and three C code templates from resource/template/RX64M (header, body and user file), and fits
 * the options to the count mode. initializeOptions takes the options built by the superclass and
 * masks the adjustment-frequency items that do not fit binary or calendar mode.
 * initializeOptionSource caches option handles in fields, masks the settings the selected count
 * mode does not use, hides the countmode option and attaches a clock-source issue checker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.AbstractRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.RTCConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.ClockSelectIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m.ui.RX64MRTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX64MRTC extends AbstractRTC {
	
	/**
	 * Option handles are looked up by id in initializeOptionSource and stay null until it has run;
	 * they are used there for masking.
	 */
	private Option optHourmode;
	private Option optEnableRealtimeinitvalue;
	
	private Option optEnableYear;
	private Option optEnableMonth;
	private Option optEnableDate;
	private Option optEnableDayofweek;
	private Option optEnableHour;
	private Option optEnableMinute;
	private Option optEnableSecond;
	private Option optMonthValue;
	private Option optDateValue;
	private Option optDayofweekValue;
	private Option optAmpmValue;
	private Option optMinuteValue;
	private Option optSecondValue;
	/**
	 * The protected fields are visible to subclasses and the package; like the private ones, they
	 * are assigned in initializeOptionSource.
	 */
	protected IOption optSubdrivecapacity;
	protected IOption optCupPriority;
	private IOption optCountmode;
	protected InputSocket inputSocketIclk;
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX64MRTCCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.rx71m";
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Each code unit gets its template from the plugin before it is added to codeSource, in
		// the order header, body, user file.
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX64M/rtc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX64M/rtc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(RTCPlugin
				.getEntry("resource/template/RX64M/rtc_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		optHourmode = optionSource.getOption("hourmode");
		optEnableRealtimeinitvalue = optionSource.getOption("enablerealtimeinitvalue");
		optCountmode = optionSource.getOption("countmode");
		inputSocketIclk = optionSource.getInputSocket("iclk");
		
		optEnableYear = optionSource.getOption("enableYear");
		optEnableMonth = optionSource.getOption("enableMonth");
		optEnableDate = optionSource.getOption("enableDate");
		optEnableDayofweek = optionSource.getOption("enableDayofweek");
		optEnableHour = optionSource.getOption("enableHour");
		optEnableMinute = optionSource.getOption("enableMinute");
		optEnableSecond = optionSource.getOption("enableSecond");
		
		
		optMonthValue = optionSource.getOption("monthValue");
		optDateValue = optionSource.getOption("dateValue");
		optDayofweekValue = optionSource.getOption("dayofweekValue");
		optAmpmValue = optionSource.getOption("ampmValue");
		optMinuteValue = optionSource.getOption("minuteValue");
		optSecondValue = optionSource.getOption("secondValue");
		
		
		//Priority order
		optCupPriority =optionSource.getOption("cupPriority");
		//Subdrivecapacity
		optSubdrivecapacity = optionSource.getOption("subdrivecapacity");
		
		// Calendar mode masks only the alarm value and alarm enable options; binary mode masks
		// hour mode, the initial date and time, and every per-field enable and value option,
		// fetching yearValue and hourValue by id instead of from fields.
		if (optCountmode.getSelection().getId().equals("calendar")) {//calendar
			optionSource.getOption("alarmValue").setMasked(true);
			optionSource.getOption("alarmEnableValue").setMasked(true);
		} else { // binary
			optHourmode.setMasked(true);
			optionSource.getOption("realtimeinitdatevalue").setMasked(true);
			optionSource.getOption("realtimeinittimevalue").setMasked(true);
			optEnableRealtimeinitvalue.setMasked(true);
			
			optEnableYear.setMasked(true);
			optEnableMonth.setMasked(true);
			optEnableDate.setMasked(true);
			optEnableDayofweek.setMasked(true);
			optEnableHour.setMasked(true);
			optEnableMinute.setMasked(true);
			optEnableSecond.setMasked(true);
			
			optionSource.getOption("yearValue").setMasked(true);
			optMonthValue.setMasked(true);
			optDateValue.setMasked(true);
			optDayofweekValue.setMasked(true);
			
			optionSource.getOption("hourValue").setMasked(true);
			optAmpmValue.setMasked(true);
			optMinuteValue.setMasked(true);
			optSecondValue.setMasked(true);
		}
		
		// The countmode selection is read above, before the option is hidden.
		RTCConstants.hideOption(optionSource, "countmode");
		
		setClockSelectIssueChecker(optionSource);
	}
	
	/**
	 * Being protected, it can be overridden by subclasses; the new checker is attached to the item
	 * "clockSourceSelection" inside the option of the same name, reached with getAnyOption and
	 * getAnyItem.
	 */
	protected void setClockSelectIssueChecker(AllocatableOptionSource optionSource) {
		ClockSelectIssueChecker checker = new ClockSelectIssueChecker();
		optionSource.getAnyOption("clockSourceSelection").getAnyItem("clockSourceSelection").setIssueChecker(checker);
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// Starts from the superclass options and edits only "adjustmentfrequency"; mode is an
		// inherited field, and any value other than "binary" takes the calendar branch.
		AllocatableOptionSource options = super.initializeOptions();

		// In binary mode, the adjustmentFrequency options about 1 minute and 10 second is invalid
		Option option = options.getOption("adjustmentfrequency");
		if (this.mode.equals("binary")) {
			option.setDefaultSelection("8second");
			// A current selection of 1minite or 10second is moved to 8second before those items
			// are masked, so the selection does not rest on a masked item.
			if(option.getSelection().getId().equals("1minite")||option.getSelection().getId().equals("10second")){
				option.setSelection("8second");
			}
			option.getItem("1minite").setMasked(true);
			option.getItem("10second").setMasked(true);
		} else {
			// Here only the default becomes 1minite; an existing 8second or 32second selection is
			// not changed by this branch.
			option.getItem("8second").setMasked(true);
			option.getItem("32second").setMasked(true);
			option.setDefaultSelection("1minite");
		}
		
		return options;
	}
}
