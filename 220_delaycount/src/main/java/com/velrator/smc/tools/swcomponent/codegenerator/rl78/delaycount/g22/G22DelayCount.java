/*
 * Delay-count allocatable for one timer channel, identified by its level-0 unit and level-1
 * channel numbers. It supplies the G22 settings composite, masks, selects or flags input and clock
 * options according to the channel number, and registers the header, body and user C code with
 * their templates. Pins are bound only when the project's pin table knows their function.
 * initializeOptionSource stores unitNo and channelNo before running its channel checks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.DelayCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g22.ui.G22DelayCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.AbstractDelayCount;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G22DelayCount extends AbstractDelayCount {
    /**
     * Delay Count Unit No and Channel No
     */
    protected String unitNo;
    /**
     * Both fields stay null until initializeOptionSource runs, which fills them from channel
     * levels 0 and 1.
     */
    protected String channelNo;
    /**
     * ID for ComponentBindingID, ComponentOptionBindingID and
     * ComponentPinBindingID
     */
    private String g22BindingID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.g22";
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G22DelayCountCompositeSource(this);
    }
    
    @Override
    public String getId() {
        // Id and name are the same string; unit "0" and channel "5" give "TAU05".
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }
    
    @Override
    public String getName() {
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }
    
    @Override
    public String getType() {
        return "TAU";
    }
    
    @Override
    protected String getBindingId() {
        return g22BindingID;
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base option setup runs first, so the channel-specific masking and selections below
        // are applied on top of it.
        super.initializeOptionSource(optionSource);
        unitNo = this.getChannel(ChannelLevel.Level0);
        channelNo = this.getChannel(ChannelLevel.Level1);
        // mask the Elc input source item on all channels
        optionSource.getOption("InputSrc").getItem("Elc").setMasked(true);
        // ELCInput item reports an error when channelNo is 0,1
        if (("0".equals(channelNo)) || ("1".equals(channelNo))) {
            // Channels "0" and "1" keep ELCInput visible but attach a fixed error message to it.
            optionSource.getOption("InputSrc").getItem("ELCInput").setIssueChecker(new StaticItemIssueChecker(Messages.Text_ELCError));
           // when pin_count is 16 mask items tin and enablenoise
            if (DelayCountUtility.getPlatform(this).getPinCount() == 16) {
                // On a 16-pin platform these channels also hide Tin and the noise filter option
                // and select ELCInput, even though ELCInput carries the error checker set above.
                optionSource.getOption("InputSrc").getItem("Tin").setMasked(true);
                optionSource.getOption("EnNoise").setMasked(true);
                optionSource.getOption("InputSrc").setSelection("ELCInput");
            }
        } else if ("5".equals(channelNo)) {
            // Channel "5" hides ELCInput and selects Tin instead.
            optionSource.getOption("InputSrc").getItem("ELCInput").setMasked(true);
            optionSource.getOption("InputSrc").setSelection("Tin");
        } else {
        	// Every other channel, such as "2" or "3", has the whole InputSrc option masked.
        	optionSource.getOption("InputSrc").setMasked(true);
        }
        // mask Timer Operation Setting's CK2, CK3 and the mode setting for channelNo other than 1,3
        if ((!"1".equals(channelNo)) && (!"3".equals(channelNo))) {
            optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
            optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
            optionSource.getOption("ModeSetting").setMasked(true);
        }
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The code objects are added in the order header, body, user file, and each takes its
        // template from the bundle under resource/template/RL78G22.
        ICode code = new G22TAUConfigurationCHeadCode(this);
        code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/RL78G22/tau.h"));
        codeSource.addCode(code);
        code = new G22TAUConfigurationCBodyCode(this);
        code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/RL78G22/tau.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/RL78G22/tau_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializePin(AllocatablePinSource pcs, PinBinding pb) {
		// A pin whose function id has no entry in the project's pin table is skipped without
		// error, so no binding is added for it.
		if(DelayCountUtility.getPinInfoEntry(getProject()).getFun(pb.getFunctionId())==null)		return ;
        
        pcs.addBinding(pb);
    }
}
