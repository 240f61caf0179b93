package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.DelayCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g24.ui.G24DelayCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3.AbstractDelayCount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * 
 * This class provides the related information of the g24 which is general
 * delay counter.
 * 
 */
public class G24DelayCount extends AbstractDelayCount {

    /** Define the field of unitNo. */
    protected String unitNo;

    /** Define the field of channelNo. */
    protected String channelNo;

    /**
     * The abstract method to Initialize the Composite source.
     */
    protected AbstractCompositeSource initializeComposite() {
        return new G24DelayCountCompositeSource(this);
    }

    /**
     * Get allocatalbe ID.
     */
    public String getId() {
        // Unit and channel are joined with no separator, so unit "0" with channel "2" gives
        // "TAU02". getName returns the same text.
        return "TAU"+getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
    }

    /**
     * Get allocatalbe name.
     */
    public String getName() {        
        return "TAU"+getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
    }

    /**
     * Get allocatalbe type.
     */
    public String getType() {
        return "TAU";
    }

    /**
     * This method used to initialize the option source.
     */
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // The level-1 channel is read only after the base setup has run.
        channelNo = this.getChannel(ChannelLevel.Level1);
        // judge if the input source need to display.
        if("0".equals(channelNo) || "1".equals(channelNo)){
            // Channel 0 keeps every input source and only adds the ELC clock check.
            if("0".equals(channelNo)){
                optionSource.getOption("InputSrc").getItem("ELCInput").setIssueChecker(
                    new G24StaticItemIssueChecker());
            }
            else if("1".equals(channelNo)){
                // Channel 1 hides the TRD pin items listed below but keeps the rest of the input
                // source list, and adds the same ELC check.
                optionSource.getOption("InputSrc").getItem("Trdiob0").setMasked(true);
                optionSource.getOption("InputSrc").getItem("Trdioc0").setMasked(true);
                optionSource.getOption("InputSrc").getItem("Trdiod0").setMasked(true);
                optionSource.getOption("InputSrc").getItem("Trdioa1").setMasked(true);
                optionSource.getOption("InputSrc").getItem("Trdiob1").setMasked(true);
                optionSource.getOption("InputSrc").getItem("Trdioc1").setMasked(true);
                optionSource.getOption("InputSrc").getItem("Trdiod1").setMasked(true);

                optionSource.getOption("InputSrc").getItem("ELCInput").setIssueChecker(
                    new G24StaticItemIssueChecker());
            }
        }
        else{
            // Every channel other than 0 and 1 hides the whole input source option.
            optionSource.getOption("InputSrc").setMasked(true);
        }
        
        // judge if the operation mode option need to display.
        if(!"1".equals(channelNo) && !"3".equals(channelNo)){
            // Outside channels 1 and 3, the CK2 and CK3 clocks and the mode setting are hidden.
            // This matches Support8BitCondition and the G23 composite, which keeps its mode group
            // only for channels 1 and 3.
            optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
            optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
            optionSource.getOption("ModeSetting").setMasked(true);
        }
    }

    /**
     * This method used initialize the code document.
     * 
     * @param codeSource
     *            the AllocatableCodeSource instance
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {

        // Initialize the ConfigurationCHeadCode for Allocatable.
        ICode code = new G24TAUConfigurationCHeadCode(this);
        // The header, body and user templates are added in that order, each from the RL78G24
        // folder of the bundle.
        code.setTempleate(DelayCountUtility.getBundle().getEntry(
                "resource/template/RL78G24/tau.h"));
        codeSource.addCode(code);
        // Initialize the ConfigurationCBodyCode for Allocatable.
        code = new G24TAUConfigurationCBodyCode(this);        
        code.setTempleate(DelayCountUtility.getBundle().getEntry(
                "resource/template/RL78G24/tau.c"));
        codeSource.addCode(code);
        
        // Initialize the ConfigurationCUserCode for Allocatable.
        code = new ConfigurationCUserCode(this);
        code.setTempleate(DelayCountUtility.getBundle().getEntry(
                "resource/template/RL78G24/tau_user.c"));
        codeSource.addCode(code);
    }

}
