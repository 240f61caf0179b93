/*
 * Defines a TAU interval timer channel: its ID and name, its UI composite, its three generated
 * code files, and how the mode chosen in FilterMode masks and presets the channel's settings.
 * initializeOptionSource runs after the base class has set up the options. In 16-bit count mode it
 * hides the high/low split settings and, for most channels, clocks CK2 and CK3. In 8-bit count
 * mode it moves the operation clock to CK2 and the clock source to FCLK2, and presets both
 * interval halves to "10". Other modes keep the base setup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.IntervaltimerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24.ui.G24TAUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.AbstractTAUIntervaltimer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G24TAUIntervaltimer extends AbstractTAUIntervaltimer
{
    /**
     * Clock source item IDs hidden in 8-bit count mode; FCLK2 is not listed, so it stays
     * selectable and can be the preset.
     */
    String[] listCK0CK1 = {"FCLK1", "FCLK8", "FCLK32", "FCLK128", "FCLK512", "FCLK2048", "FCLK8192", "FCLK32768"};
    
    @Override
    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau.g24";
    }

    @Override
    public String getId()
    {
        // Concatenates both channel levels, so Level0 "0" and Level1 "1" give "TAU01"; getName
        // returns the same text.
        return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName()
    {
        return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    @Override
    protected ICompositeSource initializeComposite()
    {
        return new G24TAUCompositeSource(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Header, body and user-code units are added in that order, each with its own template
        // from the bundle.
        ICode code = new G24TAUCHeadCode(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G24/tau.h"));
        codeSource.addCode(code);
        code = new G24TAUConfigCBody(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G24/tau.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G24/tau_user.c"));
        codeSource.addCode(code);

    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // Must come first: the options looked up below are expected to exist once the base class
        // has run.
        super.initializeOptionSource(optionSource);
        // The Level1 channel is compared as text with "1" and "3" below.
        String channel = getChannel(ChannelLevel.Level1);
        Option filterMode = optionSource.getOption("FilterMode");
        Option operationClock = optionSource.getOption("OperationClock");
        Option intervalValueH = optionSource.getOption("IntervalValueH");
        Option intervalValueL = optionSource.getOption("IntervalValueL");
        Option clockSource = optionSource.getOption("ClockSource");
        if (filterMode.isActive("16bitCountMode"))
        {
            optionSource.getOption("ModeSetting").setMasked(true);
            // Only channels "1" and "3" keep CK2 and CK3 in 16-bit mode; any other channel text,
            // such as "0" or "2", hides both.
            if (!channel.equals("1") && !channel.equals("3"))
            {
                operationClock.getItem("CK2").setMasked(true);
                operationClock.getItem("CK3").setMasked(true);
            }
            intervalValueH.setMasked(true);
            optionSource.getOption("IntervalUnitH").setMasked(true);
            intervalValueL.setMasked(true);
            optionSource.getOption("IntervalUnitL").setMasked(true);
            optionSource.getOption("InterruptHEnable").setMasked(true);
            optionSource.getOption("PriorityH").setMasked(true);
        }
        else if (filterMode.isActive("8bitCountMode"))
        {
            operationClock.getItem("CK0").setMasked(true);
            operationClock.getItem("CK1").setMasked(true);
            // Both the selection and the default move to CK2, since CK0 and CK1 were just hidden.
            operationClock.setSelection("CK2");
            operationClock.setDefaultSelection("CK2");
            maskCK0CK1Items(clockSource, listCK0CK1);
            clockSource.setSelection("FCLK2");
            clockSource.setDefaultSelection("FCLK2");
            
            // The single 16-bit interval is hidden, because this mode sets the high and low halves
            // separately.
            optionSource.getOption("IntervalValue16bits").setMasked(true);
            optionSource.getOption("IntervalUnit16bits").setMasked(true);
            // Sets both the default and the current text, so the field shows 10 and resets to 10.
            intervalValueH.getItem("intervalValueTextH").setDefaultInput("10");
            intervalValueH.getItem("intervalValueTextH").setInput("10");
            intervalValueL.getItem("intervalValueTextL").setDefaultInput("10");
            intervalValueL.getItem("intervalValueTextL").setInput("10");
        }
    }
    
    /**
     * Hides each listed clock-source item; IDs with no matching item are skipped rather than
     * failing.
     */
    private void maskCK0CK1Items(Option clockSource, String[] listCK0CK1)
    {
        for (String itemid:listCK0CK1)
        {
            Item item = clockSource.getItem(itemid);
            if (item != null)
            {
                item.setMasked(true);
            }
        }
    }

}
