/*
 * Defines one F25 LVD channel whose behavior splits on the Level0 channel string, which also forms
 * its id, name and type (channel 1 gives "LVD1"). initializeOptionSource stores that channel in a
 * field read by the code and binding initializers, so it must run before them. It fixes channel
 * "0" to reset mode and other channels to interrupt mode by masking options and items. C files are
 * generated only for channel 1 in interrupt mode, while the code source from initializeCodes adds
 * an option byte global for channel 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.CapabilityBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.LVDUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f25.ui.F25LVDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.AbstractLVDn;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * LVD n allocatable definition.
 * channel 0: reset mode
 * channel 1: interrupt mode
 * 
 */
public class F25LVD extends AbstractLVDn {
    
    /**
     * Level0 channel cached by initializeOptionSource; it stays null until then, and
     * initializeCode and both binding overrides call equals on it.
     */
    private String channel;
    
    public String getId() {
        return "LVD" + getChannel(ChannelLevel.Level0);
    }
    
    public String getName() {
        return "LVD" + getChannel(ChannelLevel.Level0);
    }

    /**
     * @return the composite source
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F25LVDCompositeSource(this);
    }
    
    protected String getBindingId(){
        return F25Constants.F25_LVD_BINDING_ID;
    }
    
    @Override
    protected String getSettingId() {
        return F25Constants.F25_SETTING_ID;
    }
    
    public String getType() {
        return "LVD" + getChannel(ChannelLevel.Level0);

    }
    
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        channel = getChannel(ChannelLevel.Level0);
        // Only the exact string "0" selects reset mode; every other channel, "1" included, takes
        // the interrupt branch. Masking the opposite mode item and selecting the remaining one
        // fixes the operation mode per channel.
        if (channel.equals("0")) {
            initLVD0VoltageLvl(optionSource.getOption("resetVoltage"));
            optionSource.getOption("interruptVoltage").setMasked(true);
            optionSource.getOption("priority").setMasked(true);
            optionSource.getOption("operationMode").getItem("interruptMode").setMasked(true);
            optionSource.getOption("operationMode").setSelection("resetMode");
        } else {
            initLVD1VoltageLvl(optionSource.getOption("interruptVoltage"));
            optionSource.getOption("resetVoltage").setMasked(true);
            // Hiding this output socket matches initializeOutputBinding, which skips the
            // LVD0Enabled binding for channel 1.
            optionSource.getOutputSocket("LVD0Enabled").setMasked(true);
            optionSource.getOption("operationMode").getItem("resetMode").setMasked(true);
            optionSource.getOption("operationMode").setSelection("interruptMode");
        }
    }
    
    private void initLVD0VoltageLvl(Option option) {
        if (option != null) {
            option.setDefaultSelection("lvd_2910");
            option.setSelection("lvd_2910");
        }
    }
    
    private void initLVD1VoltageLvl(Option option) {
        if (option != null) {
            option.setDefaultSelection("lvd_2760");
            option.setSelection("lvd_2760");
            // The two lowest interrupt levels get an LVDVoltageLevelCalculator, which raises an
            // invalid-selection issue for them depending on the LVD1Input socket.
            option.getAnyItem("lvd_1940").setValueCalculator(new LVDVoltageLevelCalculator());
            option.getAnyItem("lvd_1840").setValueCalculator(new LVDVoltageLevelCalculator());
        }
    }
    
    protected void initializeCode(AllocatableCodeSource codeSource) {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        IOption optMode = options.getOption("operationMode");
        boolean isIntMode = optMode.getSelection().getId().equals("interruptMode");
        // Returns without code unless the channel is "1" and interrupt mode is selected; channel 0
        // is set to reset mode in initializeOptionSource, so its setting reaches the output
        // through the option byte global instead.
        if (!channel.equals("1") || !isIntMode) {
            return;
        }
        ICode code;
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/RL78F25/lvd.h"));
        codeSource.addCode(code);
        // The body uses LVDConfigCBodyCode so shared-interrupt globals are added; entries go in as
        // head, body, then user code.
        code = new LVDConfigCBodyCode(this);
        code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/RL78F25/lvd.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/RL78F25/lvd_user.c"));
        codeSource.addCode(code);
    }
    
    @Override
    protected AllocatableCodeSource initializeCodes() {
        // The LVD-specific code source exists even when initializeCode adds nothing, which is how
        // channel 0 still contributes its option byte global.
        AllocatableCodeSource codeSource = new LVDAllocatableCodeSource(this);
        initializeCode(codeSource);
        return codeSource;
    }
    
    protected void initializeIntSource(AllocatableInterruptSource interruptSource) {
        InterruptBinding binding = interruptSource.getBinding("INTLVI");
        // LVDInterruptHandler sets r_lvd_interrupt as the handler name once it is attached to the
        // INTLVI binding.
        binding.setInterruptHanlder(new LVDInterruptHandler("r_lvd_interrupt"));
    }
    
    @Override
    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
        // Channel 0 leaves the LVD1Input requirement unbound; every other input binding gets the
        // inherited handling.
        if (binding.getId().equals("LVD1Input") && channel.equals("0")) {
            return;
        }
        super.initializeInputBinding(dependenceSource, binding);
    }
    
    @Override
    protected void initializeOutputBinding(AllocatableDependenceSource dependenceSource, CapabilityBinding binding) {
        if (binding.getId().equals("LVD0Enabled") && channel.equals("1")) {
            return;
        }
        super.initializeOutputBinding(dependenceSource, binding);
    }
    
}
