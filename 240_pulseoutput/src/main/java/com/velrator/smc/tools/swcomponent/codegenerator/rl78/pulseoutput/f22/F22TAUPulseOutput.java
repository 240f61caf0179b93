/*
 * Root pulse-output allocatable for one level-0/level-1 channel pair. It names itself after the
 * allocator's level-0 channel, supplies its UI composite, binding ID and three code templates,
 * creates F22TAUSlave children, and adjusts option names, masks and tag conditions by unit,
 * channel and pin count. channelMaskOpt and initializeTagSource read the unit, channel and is24pin
 * fields that initialize fills. Before initialize runs, unit and channel are null and every equals
 * test on them fails. initialchannelnum switches to four child channels and sets slaveendchannel
 * to 3 for level-0 channel "1", and channelMaskOpt checks that value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.PulseOutputUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f22.ui.F22TAUPulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.AbstractPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

/**
 * This class is implement allocatable interface. It is Root allocatable. It has AbstractCompositeSource.
 * it can create slave allocatable.<br>
 * 
 */

@SuppressWarnings("deprecation")
public class F22TAUPulseOutput extends AbstractPulseOutput {
    /**
     * The allocator's level-0 channel, compared as the strings "0" and "1" in the masking rules.
     */
    String unit;
    /**
     * The allocator's level-1 channel; the values "4", "2" and "0" select special cases in
     * channelMaskOpt.
     */
    String channel;

    /**
     * True only when the inherited pinCount is exactly 24.
     */
    boolean is24pin;

    /**
     * Child channel numbers that replace the inherited childchannelnum when the level-0 channel is
     * "1".
     */
    protected String[] childchannelnumsmall = { "0", "1", "2", "3" };


    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F22TAUPulseOutputCompositeSource(this);
    }

    /**
     * {@inheritDoc} *
     */
    @Override
    public String getId() {
        // The ID and the name are both TAU plus the level-0 channel, for example TAU1; the level-1
        // channel is not part of either.
        return "TAU" + this.getAllocator().getChannelLevel0();
    }

    public String getName() {
        return "TAU" + this.getAllocator().getChannelLevel0();

    }

    /**
     * {@inheritDoc} *
     */
    @Override
    public String getType() {
        return "TAU";
    }


    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        this.unit = this.getAllocator().getChannelLevel0();
        this.channel = this.getAllocator().getChannelLevel1();
        // pinCount is unboxed here, so it must be non-null when initialize runs.
        this.is24pin = ((24 == pinCount.intValue()) ? true : false);

    }

    /**
     * @param parentAllocatable
     *            parentAllocatable
     * @param child2
     *            childchannelnum
     */
    @Override
    protected void addDefaultslaveChild(final Allocatable parentAllocatable, String child2) {

        // Default slave creation delegates to the static helper, so both paths build the same
        // F22TAUSlave.
        addSlaveChild(parentAllocatable, child2);
    }

    /**
     * @param parentAllocatable
     *            parentAllocatable parent Allocatable.it is tau allocatable
     * @param channel2
     *            childchannelnum
     */
    public static void addSlaveChild(final Allocatable parentAllocatable, String channel2) {
        F22TAUSlave cmd = new F22TAUSlave();
        // The slave number is stored at Level2, which F22TAUSlave uses for its ID, its condition
        // and its slow-mode masking.
        cmd.setChannel(ChannelLevel.Level2, channel2);
        parentAllocatable.addChild(cmd);
    }

    /**
     * {@inheritDoc}
     */
    protected String getBindingId() {
        return F22PulseOutputConstants.IP2TAUID;
    }


    /**
     * {@inheritDoc} *
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new F22TAUConfigCHeadCode(this);
        // Templates are read from the plug-in bundle; the header, body and user code are added in
        // that order.
        code.setTempleate(PulseOutputUtility.getBundle().getEntry("resource/template/RL78F22/tau.h"));
        codeSource.addCode(code);

        code = new F22TAUConfigCBodyCode(this);
        code.setTempleate(PulseOutputUtility.getBundle().getEntry("resource/template/RL78F22/tau.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PulseOutputUtility.getBundle().getEntry("resource/template/RL78F22/tau_user.c"));

        codeSource.addCode(code);

    }

    /**
     * {@inheritDoc} *
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        channelMaskOpt(optionSource);

    }

    /**
     * @param optionSource
     *            mask some option
     */
    @SuppressWarnings("deprecation")
    protected void channelMaskOpt(AllocatableOptionSource optionSource) {

        // Mask some option . part 1.
        if ("0".equals(unit) && "4".equals(channel) && !is24pin) {
            // For unit 0, channel 4 on a device without 24 pins, the EnNoise and EdgeSelect labels
            // have TI04 replaced by TI03/TI04; every other case masks InputSrc instead.
            String str1 = optionSource.getOption("EnNoise").getName().replace("TI0" + channel,
                    "TI03/TI04");
            optionSource.getOption("EnNoise").setName(str1);

            String str2 = optionSource.getOption("EdgeSelect").getName().replace("TI0" + channel,
                    "TI03/TI04");
            optionSource.getOption("EdgeSelect").setName(str2);
        } else {
            optionSource.getOption("InputSrc").setMasked(true);
        }

        // slaveendchannel is 3 only after initialchannelnum has run for level-0 channel "1", so
        // slave items 4 to 7 are masked only then; these four items must exist in SelSlave.
        if ("1".equals(unit) && slaveendchannel == 3) {
            optionSource.getOption("SelSlave").getItem("slavechannel" + 4).setMasked(true);
            optionSource.getOption("SelSlave").getItem("slavechannel" + 5).setMasked(true);
            optionSource.getOption("SelSlave").getItem("slavechannel" + 6).setMasked(true);
            optionSource.getOption("SelSlave").getItem("slavechannel" + 7).setMasked(true);

            // For channel 2, items 1 and 2 are masked when present and the selection is forced to
            // slavechannel3.
            if ("2".equals(channel)) {
                if (optionSource.getOption("SelSlave").getItem("slavechannel" + 1) != null) {
                    optionSource.getOption("SelSlave").getItem("slavechannel" + 1).setMasked(true);
                }

                if (optionSource.getOption("SelSlave").getItem("slavechannel" + 2) != null) {
                    optionSource.getOption("SelSlave").getItem("slavechannel" + 2).setMasked(true);
                }
                optionSource.getOption("SelSlave").setSelection("slavechannel" + "3");
            }
        }

        // Unit 1, channel 0 on 24 pins masks the trigger, noise and edge options;
        // initializeTagSource makes the StartTrigger tag unconditional in the same case.
        if ("1".equals(unit) && "0".equals(channel) && is24pin) {
            optionSource.getOption("SelTrg").setMasked(true);
            optionSource.getOption("EnNoise").setMasked(true);
            optionSource.getOption("EdgeSelect").setMasked(true);
        }

        if ("1".equals(unit)) {

            // Unit 1 masks the CK2 and CK3 items of Operation.
            optionSource.getOption("Operation").getItem("CK" + 2).setMasked(true);
            optionSource.getOption("Operation").getItem("CK" + 3).setMasked(true);
        }
    }

    /**
     * {@inheritDoc}
     */
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        if ("1".equals(unit) && "0".equals(channel) && is24pin) {
            // TrueCondition replaces the tag's condition, so the StartTrigger condition always
            // holds in this case.
            tagSource.getTag("StartTrigger").setCondition(new TrueCondition());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initialchannelnum() {
        // Reads the allocator directly rather than the unit field, so it does not depend on
        // initialize having set unit.
        if (this.getAllocator().getChannelLevel0().equals("1")) {
            this.childchannelnum = this.childchannelnumsmall;
            // Example: level-0 channel "1" gives the four children 0 to 3 and slaveendchannel 3;
            // other units keep the inherited values.
            slaveendchannel = 3;

        }

    }
}
