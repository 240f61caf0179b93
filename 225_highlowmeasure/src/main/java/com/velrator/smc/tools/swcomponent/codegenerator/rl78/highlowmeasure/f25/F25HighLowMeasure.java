/*
 * Defines the high/low width measurement component for one TAU channel on F25 devices, identified
 * by a Level0 unit and a Level1 channel. The framework-facing overrides build its id and name, its
 * UI composite, its pin bindings, its three generated code files and its option set. Pin handling
 * and option handling both branch on the unit and the parsed channel number. Pin handling decides
 * which bindings are registered and under what condition. Option handling masks InputSource
 * choices and renames the NoiseFilter option. Channel strings must parse as integers, or
 * Integer.parseInt throws.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.HighLowMeasureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25.ui.F25HighLowCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.AbstractHighLowMeasure;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * F25 High　Low幅測定(TAUmn)のComponentを定義する。
 */
public class F25HighLowMeasure extends AbstractHighLowMeasure {

    /*
     * @see AbstractComponent#getBindingId();
     */
    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25";
    }
    
    /*
     * @see AbstractComponent#getId();
     */
    public String getId() {
        // Unit "0" with channel "3" gives "TAU03", and getName below builds the same string.
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }
    
    /*
     * @see AbstractComponent#getName()
     */
    public String getName() {
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }
    
    /*
     * @see AbstractAllocatable#initializeComposite()
     */
    @Override
    protected ICompositeSource initializeComposite() {
        return new F25HighLowCompositeSource(this);
    }
    
    /*
     * @see AbstractComponent#initializePin(AllocatablePinSource, PinBinding)
     */
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        String unit = getChannel(ChannelLevel.Level0);
        // Level1 must be a decimal integer. "3" becomes 3 for the switch below, and anything
        // non-numeric throws NumberFormatException.
        int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
        // Unit "0": channel 3 registers only the TI03 binding, made conditional on InputSource
        // being TImn. Channels 4 and 5 register every binding passed in. Any other channel
        // registers only TImn, with its condition unchanged. Bindings that are not registered are
        // dropped.
        if (unit.equals("0")) {
            switch (channel) {
            case 3: 
                if (binding.getId().equals("TI03")) {
                    SelectionCondition pinCondition = new SelectionCondition("InputSource", "TImn");
                    binding.setCondition(pinCondition);    
                    pinSource.addBinding(binding);
                }
                break;
            case 4 :
            case 5 :
                pinSource.addBinding(binding);
                break;
            default : 
                if (binding.getId().equals("TImn")) {
                    pinSource.addBinding(binding);
                }
                break;
            }
        } else {
            // Any unit other than "0" lands here. Channels 6 and 7 register TImn as it is. All
            // other channels register TImn after replacing its condition with a TrueCondition.
            switch (channel) {
            case 6 :
            case 7 :
                if (binding.getId().equals("TImn")) {
                    pinSource.addBinding(binding);
                }
                break;
            default : 
                if (binding.getId().equals("TImn")) {
                    binding.setCondition(new TrueCondition());    
                    pinSource.addBinding(binding);
                }
                break;                
            }
        }
    }
    
    /*
     * @see AbstractComponent#initializeCode(AllocatableCodeSource)
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The superclass codes are added first, then the head, body and user codes in that order,
        // each given its F25 template from the bundle.
        super.initializeCode(codeSource);
        ICode code = new F25HLMConfigurationCHeadCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry(
                "resource/template/RL78F25/tau.h"));
        codeSource.addCode(code);
        
        code = new F25HLMConfigurationCBodyCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry(
                "resource/template/RL78F25/tau.c"));
        codeSource.addCode(code);
        
        // The user code uses the generic class. Only the head and body codes have F25-specific
        // subclasses that add globals.
        code = new ConfigurationCUserCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry(
                "resource/template/RL78F25/tau_user.c"));
        codeSource.addCode(code);
        
    }
    
    /*
     * @see AbstractComponent#initializeOptionSource(AllocatableOptionSource)
     */  
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // The platform is looked up from the project. Its group and pin count are passed to the
        // adjusters along with the unit and the parsed channel.
        IPlatform platform = HighLowMeasureUtility.getPlatform(getProject());
        String group  = platform.getGroup();
        String unit = getChannel(ChannelLevel.Level0);
        int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
        int pincount  = platform.getPinCount();
        
        /* InputSourceの項目を調整する */
        adjustInputSrcOptSrc(optionSource, group, unit, channel, pincount);
        
        /* NoiseFilterの項目を調整する */
        adjustNoiFilOptSrc(optionSource, group, unit, channel);
    }
    
    /**
     * ノイズフィルタの項目を調整する。
     * @param optionSource 対象
     * @param group 対象グループ 
     * @param unit 対象ユニット
     * @param channel 対象チャネル
     */
    private void adjustNoiFilOptSrc(AllocatableOptionSource optionSource, String group, String unit, int channel) {
        String stringBuf;
        // Only unit "0" renames NoiseFilter. Channels 4 and 5 take the TI03 message and channel 7
        // takes the RxD0 message, each passed through parseChannel. Other channels and other units
        // keep the existing name.
        if (unit.equals("0")) {
            
            if (4 == channel || 5 == channel) {
                stringBuf = parseChannel(MessagesIP2.noiseFilterTi03);
                optionSource.getOption("NoiseFilter").setName(stringBuf);                    
            } else if (7 == channel) {
                stringBuf = parseChannel(MessagesIP2.noiseFilterRxD0);
                optionSource.getOption("NoiseFilter").setName(stringBuf);                    
            }
        }
    }
    
    /**
     * InputSourceの項目を調整する。
     * @param optionSource 対象
     * @param group 対象グループ 
     * @param unit 対象ユニット
     * @param channel 対象チャネル
     * @param pincount 対象ピン数
     */
    private void adjustInputSrcOptSrc(AllocatableOptionSource optionSource, String group, String unit, 
                                      int channel, int pincount) {
        // Unit "1": channels 0 to 5 mask the whole InputSource option, channels 6 and 7 mask only
        // the RxD0 and TI03 items, and any other channel leaves the option as it is.
        if (unit.equals("1")) {
            switch (channel) {
            case 0:
            case 1:
            case 2:
            case 3:
                maskedForTimnDisabled(optionSource);
                break;
            case 4:
            case 5:
                maskedForTimnDisabled(optionSource);
                break;
            case 6:
                optionSource.getOption("InputSource").getItem("RxD0").setMasked(true);
                optionSource.getOption("InputSource").getItem("TI03").setMasked(true);
                break;
            case 7:
                optionSource.getOption("InputSource").getItem("RxD0").setMasked(true);
                optionSource.getOption("InputSource").getItem("TI03").setMasked(true);                    
                break;
            default:
            }
        } else {
            // Any unit other than "1": channels 0 to 3 mask RxD0, TI03 and RTC1HZ, and channels 4
            // and 5 mask RxD0 and RTC1HZ but leave TI03. Channels 6 and 7 are handled below.
            switch (channel) {
            case 0:
            case 1:
            case 2:
            case 3:
                maskedForTimnFixed(optionSource);
                break;
            case 4:
            case 5:
                optionSource.getOption("InputSource").getItem("RxD0").setMasked(true);
                optionSource.getOption("InputSource").getItem("RTC1HZ").setMasked(true);
                break;        
            // Channel 6 has no break, so it masks RxD0 here, then falls through to case 7 and also
            // masks TI03. Channel 7 masks only TI03.
            case 6:
                if (6 == channel) {
                    optionSource.getOption("InputSource").getItem("RxD0").setMasked(true);
                }
            case 7:
                optionSource.getOption("InputSource").getItem("TI03").setMasked(true);
                break;
            default:
            }                
        }        
    }
    
    
    /** 
     * InputSourceのRxD0、TI03、RTC1HZの項目をマスクする。
     * @param optionSource 対象
     */
    private void maskedForTimnFixed(AllocatableOptionSource optionSource) {
        // Called for channels 0 to 3 of any unit other than "1".
        optionSource.getOption("InputSource").getItem("RxD0").setMasked(true);
        optionSource.getOption("InputSource").getItem("TI03").setMasked(true);
        optionSource.getOption("InputSource").getItem("RTC1HZ").setMasked(true);        
    }
    
    /** 
     * InputSourceのオプション全体をマスクする。
     * @param optionSource 対象
     */
    private void maskedForTimnDisabled(AllocatableOptionSource optionSource) {
        // Used for channels 0 to 5 of unit "1". It masks the option itself rather than its items.
        optionSource.getOption("InputSource").setMasked(true);
    }
}
