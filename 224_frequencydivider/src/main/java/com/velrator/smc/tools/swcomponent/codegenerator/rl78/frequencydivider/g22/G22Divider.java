/*
 * Models a timer array unit channel used as a clock divider on the ip1 base. It names itself from
 * both channel levels, supplies its panel source and registers header, body and user code
 * generators with RL78G22 templates. Its option setup masks InputSetting and gives Noiseinput a
 * TrueCondition. Settings are looked up under the ip1 setting id, while the binding id stays
 * specific to g22.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.DividerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g22.ui.G22DividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1.AbstractClockDivider;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;

/**
 * This class represents classClockDivider.
 */
public class G22Divider extends AbstractClockDivider {

    /**
     * Initialize the Composite
     * 
     * @return AbstractCompositeSource
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Each call returns a new source bound to this divider, and that source builds the G22
        // panel.
        return new G22DividerCompositeSource(this);
    }

    /**
     * Get the binding id
     * 
     * @return String.
     */
    protected String getBindingId() {
        return G22DividerConstants.BINDINGID;
    }

    /**
     * Get Id
     * 
     * @return String. Id
     */
    public String getId() {
    	// Appends both levels as they are, so unit "0" and channel "2" give "TAU02". getName
    	// returns the same string.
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
        // Type is the fixed string "TAU", whatever the channel is.
        return "TAU";
    }

    /**
     * Adds generators in the order header, body, user, and each gets its template before it is
     * added.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        //Add tau.h
        ICode code = new G22DividerConfigCHeadCode(this);
        // The path selects the RL78G22 template from the divider bundle.
        code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78G22/tau.h"));
        codeSource.addCode(code);
        
        // Add tau.c
        code = new G22DividerConfigCBodyCode(this);
        code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78G22/tau.c"));
        codeSource.addCode(code);
        
        // Add tau_user.c
        code = new ConfigurationCUserCode(this);
        code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78G22/tau_user.c"));
        codeSource.addCode(code);         
    }

    /**
     * Override initializeOption
     * 
     * @param optionSource
     * @return void.
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    	//Disable input source setting setting
        optionSource.getOption("InputSetting").setMasked(true);
        
        // enable  the noise filter setting
        optionSource.getOption("Noiseinput").setCondition(new TrueCondition());
    }

    /**
     * Get SettingId
     * 
     * @return String
     */
    protected String getSettingId() {
        // Names the ip1 package, which matches the ip1 base class rather than the g22 binding id.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1";
    }

}
