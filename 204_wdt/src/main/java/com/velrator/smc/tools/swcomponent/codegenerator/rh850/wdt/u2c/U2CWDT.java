/*
 * Defines the watchdog timer for the RH850U2C, identified by its Level0 channel. It supplies three
 * code templates, narrows the ranges of two option values, and provides the settings UI through
 * U2CWDTCompositeSource. Channel "A" is handled differently in several places. For that channel
 * the ErrorSetting option is masked, the ERRORNMI and ERRORRESET tags are dropped, InterruptNum is
 * set to "306", and WDT0inputclk is required in place of WDT1inputclk.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.WDTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2.AbstractWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2c.ui.U2CWDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * WDT STC class
 * 
 */
public class U2CWDT extends AbstractWDT {

    /**
     * BindId
     */
    protected String getBindingId() {
        return U2CWDTConstants.BINID_WDT;
    }

    /**
     * @return id
     */
    public String getId() {
        // The id and the name are built the same way, as "WDT" followed by the Level0 channel;
        // channel "A" gives "WDTA".
        return "WDT" + getChannel(ChannelLevel.Level0);
    }

    /**
     * @return name
     */
    public String getName() {
        return "WDT" + getChannel(ChannelLevel.Level0);
    }

    /**
     * Adds the header, body and user-code templates from the RH850U2C resource folder, in that
     * order. Each code object is bound to this allocatable.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {

        ICode c_head = new ConfigurationCHeadCode(this);
        c_head.setTempleate(WDTPlugin
                .getEntry("resource/template/RH850U2C/wdt.h"));
        codeSource.addCode(c_head);

        ICode c_body = new ConfigurationCBodyCode(this);
        c_body.setTempleate(WDTPlugin
                .getEntry("resource/template/RH850U2C/wdt.c"));
        codeSource.addCode(c_body);

        ICode c_user = new ConfigurationCUserCode(this);
        c_user.setTempleate(WDTPlugin
                .getEntry("resource/template/RH850U2C/wdt_user.c"));
        codeSource.addCode(c_user);

    }

    @Override
    protected AllocatableCodeSource initializeCodes() {
        // Creates an empty code source owned by this allocatable, then fills it with the three
        // templates.
        AllocatableCodeSource codeSource = new AllocatableCodeSource(this);
        initializeCode(codeSource);
        return codeSource;
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {

        // Runs the base setup first, so the changes below apply on top of the inherited options.
        super.initializeOptionSource(optionSource);

        // Limits the window-open start count to the range 16 to 65535, using the constants in
        // U2CWDTConstants.
        optionSource
                .getOption("WinOpenStartCount")
                .getItem("WinOpenStartCountValue")
                .setValueCalculator(new StartCountValueCalculator());

        // Limits the interrupt output timing to the range 1 to 65535.
        optionSource
                .getOption("IntOutputTiming")
                .getItem("IntOutputTimingValue")
                .setValueCalculator(new IntOutputTimeValueCalculator());

        // Only channel "A" hides the ErrorSetting option; every other channel keeps it visible.
        if ("A".equals(getChannel(ChannelLevel.Level0))) {
            optionSource.getOption("ErrorSetting").setMasked(true);
        }
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource,
            TagBinding binding) {
        // For channel "A", the ERRORNMI and ERRORRESET bindings return before the base call, so
        // neither tag is initialized. All other bindings, and every binding on other channels, go
        // to the base method.
        if ("A".equals(getChannel(ChannelLevel.Level0))) {
            if (("ERRORNMI".equals(binding.getId()))
                    || ("ERRORRESET".equals(binding.getId()))) {

                return;
            }
        }
        super.initializeTag(tagSource, binding);
    }

    protected void initializeTagSource(AllocatableTagSource tagSource) {
        // Only channel "A" overrides InterruptNum; on other channels this method leaves the tag
        // untouched.
        if ("A".equals(getChannel(ChannelLevel.Level0))) {
            TagBinding interruptNum = tagSource.getTag("InterruptNum");
            interruptNum.setValue("306");
        }
    }

    protected void initializeInputBinding(
            AllocatableDependenceSource dependenceSource,
            RequirementBinding binding) {
        // A binding is added only when its id matches and the channel condition holds. Any other
        // binding id is never added, because the base method is not called.
        if ("WDT1inputclk".equals(binding.getId())) {
            if (!"A".equals(getChannel(ChannelLevel.Level0))) {
                dependenceSource.addRequirement(binding);
            }

        }

        if ("WDT0inputclk".equals(binding.getId())) {
            if ("A".equals(getChannel(ChannelLevel.Level0))) {
                dependenceSource.addRequirement(binding);
            }
        }

    }

    @Override
    protected ICompositeSource initializeComposite() {
        // Gives the UI layer a composite source tied to this allocatable.
        return new U2CWDTCompositeSource(this);
    }
}
