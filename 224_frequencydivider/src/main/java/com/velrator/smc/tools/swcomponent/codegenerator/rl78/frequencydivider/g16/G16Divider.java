/*
 * Models one timer array unit channel used as a clock divider. It names itself from its two
 * channel levels and picks its panel source. It masks options the channel lacks and registers
 * header, body and user code generators, each with an RL78G16 template from the divider bundle.
 * initializeOptionSource captures the unit and channel strings, and the mask rules in the same
 * method use them. Settings are looked up under the ip3 setting id, and the binding id stays
 * specific to this divider.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.DividerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g16.ui.G16DividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3.AbstractClockDivider;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * This class represents classClockDivider.
 */
public class G16Divider extends AbstractClockDivider {

    /**
     * Filled from channel levels 0 and 1 only when initializeOptionSource runs, so both fields
     * stay null before that call.
     */
    protected String unitNo;
    protected String channelNo;

    /**
     * Initialize the Composite
     * 
     * @return AbstractCompositeSource
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G16DividerCompositeSource(this);
    }

    /**
     * Get the binding id
     * 
     * @return String.
     */
    protected String getBindingId() {
        return G16DividerConstants.BINDINGID;
    }

    /**
     * Get Id
     * 
     * @return String. Id
     */
    public String getId() {
        // Joins the prefix with both levels as they are, so unit "0" and channel "3" give "TAU03".
        // getName builds the same string.
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    /**
     * get the peripheral default name.
     * 
     * @return String.
     */
    public String getName() {
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    /**
     * Get Type
     * 
     * @return String.
     */
    public String getType() {
        return "TAU";
    }

    /**
     * Override initializeOption
     * 
     * @param optionSource
     * @return void.
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        unitNo = this.getChannel(ChannelLevel.Level0);
        channelNo = this.getChannel(ChannelLevel.Level1);
        // InputSetting is masked only when the option set contains it, so a set without it is
        // skipped.
        if (optionSource.getOption("InputSetting") != null) {
            optionSource.getOption("InputSetting").setMasked(true);
        }
        // The [OperationClock] option only has CK2 and CK3 values on channels 1 and 3
        if (!"1".equals(channelNo) && !"3".equals(channelNo)) {
            // The test compares exact strings: "1" and "3" keep both items, and any other value,
            // even "01", masks both.
            optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
            optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
        }
    }

    /**
     * Override initializeCode
     * 
     * @param codeSource
     * @return void.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // tau.h
        ICode code = new G16DividerConfigCHeadCode(this);
        // Each generator gets its template from the divider bundle before it is added, and the
        // three are added as header, then body, then user file.
        code.setTempleate(DividerUtility.getBundle().getEntry(
                "resource/template/RL78G16/tau.h"));
        codeSource.addCode(code);

        // tau.c
        code = new G16DividerConfigCBodyCode(this);
        code.setTempleate(DividerUtility.getBundle().getEntry(
                "resource/template/RL78G16/tau.c"));
        codeSource.addCode(code);

        // tau_user.c
        code = new ConfigurationCUserCode(this);
        code.setTempleate(DividerUtility.getBundle().getEntry(
                "resource/template/RL78G16/tau_user.c"));
        codeSource.addCode(code);
    }

    /**
     * Get SettingId
     * 
     * @return String
     */
    protected String getSettingId() {
        // Names the ip3 package, not g16, which matches the ip3 base class this divider extends.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3";
    }
    
}
