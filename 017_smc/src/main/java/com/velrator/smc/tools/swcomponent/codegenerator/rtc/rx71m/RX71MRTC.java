/*
 * Configures the real-time clock component for the RX71M: it supplies the RX71M composite source
 * for the settings UI, uses the shared ip2 setting id with an RX71M-specific binding id, and lists
 * three C templates to generate. Option setup adds to the AbstractRTC hooks by first calling the
 * superclass and then adjusting options from the inherited mode value. When mode is "binary",
 * calendar, time-of-day and slow adjustment choices are masked; in any other mode the fast
 * adjustment choices and the alarm options are masked instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.AbstractRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.RTC2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx71m.ui.RX71MRTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX71MRTC extends AbstractRTC
{
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX71MRTCCompositeSource(this);
    }

    @Override
    protected String getSettingId()
    {
        // The setting id is the common ip2 one, while getBindingId below returns an id that ends
        // in rx71m.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2";
    }

    protected  String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.rx71m";
    }

    @Override
    protected void initializeOption(Option option)
    {
        super.initializeOption(option);
        
        // The countmode option always takes the inherited mode value, whatever was selected
        // before; other options keep whatever the superclass set.
        if (option.getId().equals("countmode"))
        {
            option.setSelection(mode);
            return;
        }
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        super.initializeOptionSource(optionSource);
        
        Option option = optionSource.getOption("countmode");

        // Registered as an adapter on countmode under the OptionRelocateProperty class, marking it
        // hidden and not relocated.
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        relocateProperty.setHiden(true);
        relocateProperty.setRelocate(false);
        option.registerAdapter(OptionRelocateProperty.class, relocateProperty);        

        option = optionSource.getOption("adjustmentfrequency");
        // In binary mode the default becomes 32second, and a current selection of 1minite or
        // 10second is moved to 32second before those two items are masked. For example, a saved
        // 10second ends up as 32second. This keeps the selection off a masked item.
        if(mode.equals("binary"))
        {
            option.setDefaultSelection("32second");
            
            if(option.getSelection().getId().equals("1minite")||option.getSelection().getId().equals("10second"))
            {
                option.setSelection("32second");
            }

        	option.getItem("1minite").setMasked(true);
        	option.getItem("10second").setMasked(true);
        	
        	// Binary counting has no calendar fields, so the hour mode, the initial-value settings
        	// and every per-field enable and value option are masked.
        	optionSource.getOption("hourmode").setMasked(true);
        	
        	optionSource.getOption("enablerealtimeinitvalue").setMasked(true);
        	optionSource.getOption("realtimeinitdatevalue").setMasked(true);
        	optionSource.getOption("realtimeinittimevalue").setMasked(true);
        	
        	optionSource.getOption("enableYear").setMasked(true);
        	optionSource.getOption("enableMonth").setMasked(true);
        	optionSource.getOption("enableDate").setMasked(true);
        	optionSource.getOption("enableDayofweek").setMasked(true);
        	optionSource.getOption("enableHour").setMasked(true);
        	optionSource.getOption("enableMinute").setMasked(true);
        	optionSource.getOption("enableSecond").setMasked(true);
        	
        	optionSource.getOption("yearValue").setMasked(true);
        	optionSource.getOption("monthValue").setMasked(true);
        	optionSource.getOption("dateValue").setMasked(true);
        	optionSource.getOption("dayofweekValue").setMasked(true);
        	optionSource.getOption("hourValue").setMasked(true);
        	optionSource.getOption("ampmValue").setMasked(true);
        	optionSource.getOption("minuteValue").setMasked(true);
        	optionSource.getOption("secondValue").setMasked(true);
        }
        else
        {
        	// Outside binary mode the 8second and 32second items are masked, the default becomes
        	// 1minite, and the two alarm options are masked.
        	option.getItem("8second").setMasked(true);
        	option.getItem("32second").setMasked(true);
            option.setDefaultSelection("1minite");
            
            optionSource.getOption("alarmValue").setMasked(true);
            optionSource.getOption("alarmEnableValue").setMasked(true);
        }
        
        // hide the countmode option.
        RTC2Constants.hideOption(optionSource, "countmode");  
    }      

    /**
     * Adds the header, body and user C templates in that order, each bound to this component
     * through its ConfigurationC code wrapper.
     */
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(RTCPlugin
                .getEntry("resource/template/RX71M/rtc.h")); //$NON-NLS-1$
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(RTCPlugin
                .getEntry("resource/template/RX71M/rtc.c")); //$NON-NLS-1$
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(RTCPlugin
                .getEntry("resource/template/RX71M/rtc_user.c")); //$NON-NLS-1$
        codeSource.addCode(code);
    }
}
