/*
 * Sets up one timer channel as an external event counter for the G22 variant, building on
 * AbstractExtEvtCount. The id and the name both put the Level0 and Level1 channel numbers after
 * "TAU", so unit "0" with channel "3" yields "TAU03". initializeCode registers three
 * template-backed code generators after those of the parent. initializeOptionSource masks, unmasks
 * or preselects input, mode and clock options depending on the Level1 channel and the platform pin
 * count. initializePin drops pin bindings whose function the project's pin info does not know.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ExtEvtCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g22.ui.G22ExtEvtCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.AbstractExtEvtCount;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * G22 ExtEvtCount
 */
public class G22ExtEvtCount extends AbstractExtEvtCount {

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g22";
    }

    @Override
    public String getId() {
        return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1) ;
    }

    @Override
    public String getName() {
        return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1) ;
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new G22ExtEvtCountCompositeSource(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {

        // Parent codes are registered first, so the three G22 codes are appended after whatever
        // the parent adds.
        super.initializeCode(codeSource);

        ICode code = null;

        // Each code reads its template from the ExtEvtCountUtility bundle before it is added to
        // the code source.
        code = new G22TAUConfigurationCHeadCode(this);
        code.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78G22/tau.h"));
        codeSource.addCode(code);
        
        code = new G22TAUConfigurationCBodyCode(this);
        code.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78G22/tau.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78G22/tau_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        String channel = this.getChannel(ChannelLevel.Level1);
        
        // For every channel, ELCInput is first unmasked and Elc masked; the branches below may
        // mask ELCInput again or hide the whole option.
        optionSource.getOption("InputSrc").getAnyItem("ELCInput").setMasked(false);
        optionSource.getOption("InputSrc").getItem("Elc").setMasked(true);
            
        // Channels 0 and 1 keep ELCInput but attach a static issue checker that carries the ELC
        // error text.
        if("0".equals(channel) || "1".equals(channel)){
            optionSource.getOption("InputSrc").getItem("ELCInput").setIssueChecker(new StaticItemIssueChecker(MessagesIP1.Text_ELCError));
            // On a 16-pin platform, the Tin input and the EnNoise option are masked, and ELCInput
            // becomes the selected input.
            if (ExtEvtCountUtility.getPlatform(this).getPinCount() == 16) {
                optionSource.getOption("InputSrc").getItem("Tin").setMasked(true);
                optionSource.getOption("EnNoise").setMasked(true);
                optionSource.getOption("InputSrc").setSelection("ELCInput");
                optionSource.getOption("InputSrc").getItem("ELCInput").setIssueChecker(new StaticItemIssueChecker(MessagesIP1.Text_ELCError));
            }
        }else if("5".equals(channel)){
            // Channel 5 hides ELCInput and selects Tin instead.
            optionSource.getOption("InputSrc").getItem("ELCInput").setMasked(true);
            optionSource.getOption("InputSrc").setSelection("Tin");
        }else{
            // Every other channel hides the whole InputSrc option.
            optionSource.getOption("InputSrc").setMasked(true);
        }
        
        // ModeSetting and the CK2 and CK3 clock items stay visible only for channels 1 and 3;
        // every other channel masks them.
        if(!channel.equals("1") && !channel.equals("3")){
            optionSource.getOption("ModeSetting").setMasked(true);
            optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
            optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
        }
        
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // A binding whose function id has no entry in the project's pin info is skipped rather
        // than added.
        if(ExtEvtCountUtility.getPinInfoEntry(this.getProject()).getFun(binding.getFunctionId()) == null){
            return;
        }

        pinSource.addBinding(binding);
    }
}
