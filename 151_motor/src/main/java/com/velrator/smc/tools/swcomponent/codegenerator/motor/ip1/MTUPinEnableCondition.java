/*
 * Decides whether one MTU output pin counts as effective for the motor type chosen in the
 * allocator's filter; the pin is named by the parameter given to initialize. attachTo reads the
 * MotorType filter selection and the allocatable's level-0 channel, looks up the options for that
 * motor type, registers them as condition triggers and sets the first result. calculateEffective
 * then routes by motor type to a BLDC check or a fast or slow stepping-motor check. Each check
 * scans the enabled phase-channel options for an MTU pair that contains the pin, and the "Use"
 * selection of that phase's P/N or H/L option gives the answer. Changes to the allocatable's
 * in-use state, or to whether a phase-channel option is enabled, run the calculation again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import java.util.ArrayList;
import java.util.List;

public class MTUPinEnableCondition extends AbstractComplexCondition {
    /**
     * Pin name such as "MTIOC4A", set by initialize; it must be set before attachTo runs, because
     * the first evaluation there can compare against it.
     */
    protected String pinId;

    /**
     * Level-0 channel read in attachTo; the BLDC and fast stepping-motor checks only match pins
     * when it is "3" or "6", while the slow check ignores it.
     */
    protected String channel;

    /**
     * Selection id of the MotorType filter option, or null when the filter has no such option; in
     * that case no options are looked up and the result is always false.
     */
    protected String motorType;

    /**
     * Per-phase P and N side options; a pin on the P side of a pair is effective only when its
     * phase's P option selects "Use", and likewise for N.
     */
    private IOption optUp;

    private IOption optUn;

    private IOption optVp;

    private IOption optVn;

    private IOption optWp;

    private IOption optWn;

    /**
     * Phase-channel options whose selection id names an MTU pair such as "MTU4 A-C"; these are the
     * options that also get the enable listener.
     */
    private IOption optUPhaseChan;

    private IOption optVPhaseChan;

    private IOption optWPhaseChan;

    /**
     * BLDC phase-channel options in U, V, W order; the check walks this order and stops at the
     * first enabled option whose pair contains the pin.
     */
    protected List<IOption> optArrBLDC = new ArrayList<IOption>();

    /**
     * Stepping-motor high and low side options; the Amh, Aml, Bmh and Bml fields and their phase
     * channels stay null unless the motor type is "FilterItemStmSlow", which the H/L checks guard
     * against.
     */
    private IOption optAph;

    private IOption optApl;

    private IOption optAmh;

    private IOption optAml;

    private IOption optBph;

    private IOption optBpl;

    private IOption optBmh;

    private IOption optBml;

    private IOption optApPhaseChan;

    private IOption optAmPhaseChan;

    private IOption optBpPhaseChan;

    private IOption optBmPhaseChan;

    /**
     * Stepping-motor phase-channel options: Ap and Bp, followed by Am and Bm for the slow variant.
     */
    protected List<IOption> optArrSTM = new ArrayList<IOption>();

    private Allocatable allocatable;

    /**
     * Nothing is set here; pinId comes from initialize and every other field from attachTo.
     */
    public MTUPinEnableCondition() {

    }

    /**
     * Binds the condition to an allocatable and wires its triggers; every option looked up for the
     * chosen motor type must exist, since the phase-channel ones are dereferenced at once to add
     * the enable listener.
     */
    public void attachTo(Allocatable allocatable) {
        this.allocatable = allocatable;
        // Recomputes the result whenever the allocatable's in-use flag changes, which matters
        // because calculateEffective returns false while it is not in use.
        this.allocatable.addInuseListener(new IAllocatableInuseListener() {
            public void inuseChanged(final AllocatableInuseEvent event) {
                MTUPinEnableCondition.this
                        .setEffective(MTUPinEnableCondition.this.calculateEffective());
            }

        });

        IAllocatableOptionSource options = allocatable
                .getAdapter(IAllocatableOptionSource.class);

        // Scans the filter options for MotorType; if several share that id, the selection of the
        // last one wins.
        for (FilterOption opt : allocatable.getAllocator().getContext().getFilter().getOptions()) {
            if (opt.getId().equals("MotorType")) {
                motorType = opt.getSelection().getId();
            }
        }
        channel = allocatable.getChannel(ChannelLevel.Level0);

        if (motorType != null) {
            // BLDC needs six side options plus three phase channels, one for each of the phases U,
            // V and W.
            if (motorType.contentEquals("FilterItemBldc3ph")) {
                optUp = options.getOption("Up");
                registerConditionTrigger(optUp);
                optUn = options.getOption("Un");
                registerConditionTrigger(optUn);
                optVp = options.getOption("Vp");
                registerConditionTrigger(optVp);
                optVn = options.getOption("Vn");
                registerConditionTrigger(optVn);
                optWp = options.getOption("Wp");
                registerConditionTrigger(optWp);
                optWn = options.getOption("Wn");
                registerConditionTrigger(optWn);

                // Phase channel options also re-evaluate on enable changes.
                optUPhaseChan = options.getOption("optUPhaseChan");
                registerConditionTrigger(optUPhaseChan);
                optUPhaseChan.addEnableListener(optionEnableListener);
                optVPhaseChan = options.getOption("optVPhaseChan");
                registerConditionTrigger(optVPhaseChan);
                optVPhaseChan.addEnableListener(optionEnableListener);
                optWPhaseChan = options.getOption("optWPhaseChan");
                registerConditionTrigger(optWPhaseChan);
                optWPhaseChan.addEnableListener(optionEnableListener);

                // Added in U, V, W order, which fixes the order in which the BLDC check tries
                // them.
                optArrBLDC.add(optUPhaseChan);
                optArrBLDC.add(optVPhaseChan);
                optArrBLDC.add(optWPhaseChan);
            }
            else if (motorType.contentEquals("FilterItemStmFast")
                    || motorType.contentEquals("FilterItemStmSlow")) {
                // Both stepping-motor variants use the Aph, Apl, Bph and Bpl options and the Ap
                // and Bp phase channels.
                optAph = options.getOption("Aph");
                registerConditionTrigger(optAph);
                optApl = options.getOption("Apl");
                registerConditionTrigger(optApl);
                optBph = options.getOption("Bph");
                registerConditionTrigger(optBph);
                optBpl = options.getOption("Bpl");
                registerConditionTrigger(optBpl);
                optApPhaseChan = options.getOption("optApPhaseChan");
                registerConditionTrigger(optApPhaseChan);
                optApPhaseChan.addEnableListener(optionEnableListener);
                optBpPhaseChan = options.getOption("optBpPhaseChan");
                registerConditionTrigger(optBpPhaseChan);
                optBpPhaseChan.addEnableListener(optionEnableListener);
                optArrSTM.add(optApPhaseChan);
                optArrSTM.add(optBpPhaseChan);

                // The slow variant adds the Am and Bm side options and phase channels, so its list
                // holds four options instead of two.
                if (motorType.contentEquals("FilterItemStmSlow")) {
                    optAmh = options.getOption("Amh");
                    registerConditionTrigger(optAmh);
                    optAml = options.getOption("Aml");
                    registerConditionTrigger(optAml);
                    optBmh = options.getOption("Bmh");
                    registerConditionTrigger(optBmh);
                    optBml = options.getOption("Bml");
                    registerConditionTrigger(optBml);
                    optAmPhaseChan = options.getOption("optAmPhaseChan");
                    registerConditionTrigger(optAmPhaseChan);
                    optAmPhaseChan.addEnableListener(optionEnableListener);
                    optBmPhaseChan = options.getOption("optBmPhaseChan");
                    registerConditionTrigger(optBmPhaseChan);
                    optBmPhaseChan.addEnableListener(optionEnableListener);
                    optArrSTM.add(optAmPhaseChan);
                    optArrSTM.add(optBmPhaseChan);
                }         
            }
        }
        // Sets the initial result; if the motor type is unknown or missing, this is false.
        setEffective(calculateEffective());
    }

    /**
     * Returns false when the allocatable is not in use or the motor type is null or not one of the
     * three handled ids; otherwise it returns the result of the matching motor check.
     */
    protected boolean calculateEffective() {
        // check allocatable
        if (!allocatable.getInuse()) {

            return false;
        }

        // The null test is needed because a switch on a null String throws a NullPointerException.
        if (this.motorType != null) {
            switch(this.motorType) {
                case "FilterItemBldc3ph":
                    return checkBldcCondition();
                case "FilterItemStmFast":
                    return checkStmFastCondition();
                case "FilterItemStmSlow":
                    return checkStmSlowCondition();
            }
        }

        return false;
    }

    /**
     * Only channels "3" and "6" are handled: channel 3 pins come from pairs MTU3 B-D, MTU4 A-C and
     * MTU4 B-D, and channel 6 pins from MTU6 B-D, MTU7 A-C and MTU7 B-D; the first pin of each
     * pair goes to the P check, the second to the N check.
     */
    protected boolean checkBldcCondition() {
        // step1. get pin id and match rules in table
        if (this.channel.equals("3")) {
            for (IOption opt : this.optArrBLDC) {

                // Disabled options are skipped, and the first enabled option whose pair contains
                // pinId decides the result even if its check is false. Example: channel "3", pinId
                // "MTIOC4C", optUPhaseChan disabled and optVPhaseChan enabled selecting "MTU4 A-C"
                // gives checkBldcNOption(optVPhaseChan), which is true only if Vn selects "Use".
                if (opt.getEnabled()) {
                    if (opt.getSelection().getId().contentEquals("MTU3 B-D")) {

                        if (this.pinId.contentEquals("MTIOC3B")) {
                            return checkBldcPOption(opt);
                        }
                        if (this.pinId.contentEquals("MTIOC3D")) {
                            return checkBldcNOption(opt);
                        }
                    }
                    if (opt.getSelection().getId().contentEquals("MTU4 A-C")) {
                        if (this.pinId.contentEquals("MTIOC4A")) {
                            return checkBldcPOption(opt);
                        }
                        if (this.pinId.contentEquals("MTIOC4C")) {
                            return checkBldcNOption(opt);
                        }
                    }
                    if (opt.getSelection().getId().contentEquals("MTU4 B-D")) {
                        if (this.pinId.contentEquals("MTIOC4B")) {
                            return checkBldcPOption(opt);
                        }
                        if (this.pinId.contentEquals("MTIOC4D")) {
                            return checkBldcNOption(opt);
                        }
                    }
                }
            }
        }

        else if (this.channel.equals("6")) {
            // Same scan as for channel 3, against the channel 6 pairs.
            for (IOption opt : this.optArrBLDC) {

                if (opt.getEnabled()) {
                    if (opt.getSelection().getId().contentEquals("MTU6 B-D")) {
                        if (this.pinId.contentEquals("MTIOC6B")) {
                            return checkBldcPOption(opt);
                        }
                        if (this.pinId.contentEquals("MTIOC6D")) {
                            return checkBldcNOption(opt);
                        }
                    }
                    if (opt.getSelection().getId().contentEquals("MTU7 A-C")) {
                        if (this.pinId.contentEquals("MTIOC7A")) {
                            return checkBldcPOption(opt);
                        }
                        if (this.pinId.contentEquals("MTIOC7C")) {
                            return checkBldcNOption(opt);
                        }
                    }
                    if (opt.getSelection().getId().contentEquals("MTU7 B-D")) {
                        if (this.pinId.contentEquals("MTIOC7B")) {
                            return checkBldcPOption(opt);
                        }
                        if (this.pinId.contentEquals("MTIOC7D")) {
                            return checkBldcNOption(opt);
                        }
                    }
                }
            }
        }

        // Reached for any other channel, or when no enabled option's pair contains pinId.
        return false;
    }

    /**
     * True only when the given phase channel belongs to a phase whose P-side option selects "Use";
     * e.g. optVPhaseChan with Vp set to "Use" gives true whatever Up and Wp select.
     */
    protected boolean checkBldcPOption(IOption option) {
        if (optUp.getSelection().getId().contentEquals("Use")) {
            if (option.equals(this.optUPhaseChan))
                return true;
        }
        if (optVp.getSelection().getId().contentEquals("Use")) {
            if (option.equals(this.optVPhaseChan))
                return true;
        }
        if (optWp.getSelection().getId().contentEquals("Use")) {
            if (option.equals(this.optWPhaseChan))
                return true;

        }
        return false;
    }

    /**
     * N-side counterpart of checkBldcPOption, reading Un, Vn and Wn.
     */
    protected boolean checkBldcNOption(IOption option) {
        if (optUn.getSelection().getId().contentEquals("Use")) {
            if (option.equals(this.optUPhaseChan))
                return true;
        }
        if (optVn.getSelection().getId().contentEquals("Use")) {
            if (option.equals(this.optVPhaseChan))
                return true;
        }
        if (optWn.getSelection().getId().contentEquals("Use")) {
            if (option.equals(this.optWPhaseChan))
                return true;
        }
        return false;
    }

    /**
     * Unlike the fast check, the channel is not consulted, so a pin of any of the six pairs can
     * match; it still returns on the first enabled option whose pair contains pinId, trying Ap,
     * Bp, Am and Bm in that order.
     */
    protected boolean checkStmSlowCondition() {
        for (IOption opt : this.optArrSTM) {

            if (opt.getEnabled()) {
                if (opt.getSelection().getId().contentEquals("MTU3 B-D")) {

                    if (this.pinId.contentEquals("MTIOC3B")) {
                        return checkStmHOption(opt);
                    }
                    if (this.pinId.contentEquals("MTIOC3D")) {
                        return checkStmLOption(opt);
                    }
                }
                if (opt.getSelection().getId().contentEquals("MTU4 A-C")) {
                    if (this.pinId.contentEquals("MTIOC4A")) {
                        return checkStmHOption(opt);
                    }
                    if (this.pinId.contentEquals("MTIOC4C")) {
                        return checkStmLOption(opt);
                    }
                }
                if (opt.getSelection().getId().contentEquals("MTU4 B-D")) {
                    if (this.pinId.contentEquals("MTIOC4B")) {
                        return checkStmHOption(opt);
                    }
                    if (this.pinId.contentEquals("MTIOC4D")) {
                        return checkStmLOption(opt);
                    }
                }

                if (opt.getSelection().getId().contentEquals("MTU6 B-D")) {
                    if (this.pinId.contentEquals("MTIOC6B")) {
                        return checkStmHOption(opt);
                    }
                    if (this.pinId.contentEquals("MTIOC6D")) {
                        return checkStmLOption(opt);
                    }
                }
                if (opt.getSelection().getId().contentEquals("MTU7 A-C")) {
                    if (this.pinId.contentEquals("MTIOC7A")) {
                        return checkStmHOption(opt);
                    }
                    if (this.pinId.contentEquals("MTIOC7C")) {
                        return checkStmLOption(opt);
                    }
                }
                if (opt.getSelection().getId().contentEquals("MTU7 B-D")) {
                    if (this.pinId.contentEquals("MTIOC7B")) {
                        return checkStmHOption(opt);
                    }
                    if (this.pinId.contentEquals("MTIOC7D")) {
                        return checkStmLOption(opt);
                    }
                }
            }
        }
        return false;

    }

    /**
     * Same channel-split scan as the BLDC check, over the Ap and Bp phase channels only, and
     * ending in the H or L check instead of P or N.
     */
    protected boolean checkStmFastCondition() {
        if (this.channel.equals("3")) {
            for (IOption opt : this.optArrSTM) {

                if (opt.getEnabled()) {
                    if (opt.getSelection().getId().contentEquals("MTU3 B-D")) {

                        if (this.pinId.contentEquals("MTIOC3B")) {
                            return checkStmHOption(opt);
                        }
                        if (this.pinId.contentEquals("MTIOC3D")) {
                            return checkStmLOption(opt);
                        }
                    }
                    if (opt.getSelection().getId().contentEquals("MTU4 A-C")) {
                        if (this.pinId.contentEquals("MTIOC4A")) {
                            return checkStmHOption(opt);
                        }
                        if (this.pinId.contentEquals("MTIOC4C")) {
                            return checkStmLOption(opt);
                        }
                    }
                    if (opt.getSelection().getId().contentEquals("MTU4 B-D")) {
                        if (this.pinId.contentEquals("MTIOC4B")) {
                            return checkStmHOption(opt);
                        }
                        if (this.pinId.contentEquals("MTIOC4D")) {
                            return checkStmLOption(opt);
                        }
                    }
                }
            }
        }

        else if (this.channel.equals("6")) {
            for (IOption opt : this.optArrSTM) {

                if (opt.getEnabled()) {
                    if (opt.getSelection().getId().contentEquals("MTU6 B-D")) {
                        if (this.pinId.contentEquals("MTIOC6B")) {
                            return checkStmHOption(opt);
                        }
                        if (this.pinId.contentEquals("MTIOC6D")) {
                            return checkStmLOption(opt);
                        }
                    }
                    if (opt.getSelection().getId().contentEquals("MTU7 A-C")) {
                        if (this.pinId.contentEquals("MTIOC7A")) {
                            return checkStmHOption(opt);
                        }
                        if (this.pinId.contentEquals("MTIOC7C")) {
                            return checkStmLOption(opt);
                        }
                    }
                    if (opt.getSelection().getId().contentEquals("MTU7 B-D")) {
                        if (this.pinId.contentEquals("MTIOC7B")) {
                            return checkStmHOption(opt);
                        }
                        if (this.pinId.contentEquals("MTIOC7D")) {
                            return checkStmLOption(opt);
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * True when the option is the phase channel of a set whose high-side option selects "Use".
     */
    protected boolean checkStmHOption(IOption option) {
        if (optAph.getSelection().getId().contentEquals("Use")) {
            if (option.equals(this.optApPhaseChan))
                return true;
        }

        if (optBph.getSelection().getId().contentEquals("Use")) {
            if (option.equals(this.optBpPhaseChan))
                return true;
        }
        // Amh and Bmh are set only for the slow variant; the null test skips them for the fast
        // one.
        if ((this.optAmh != null) && optAmh.getSelection().getId().contentEquals("Use")) {
            if (option.equals(this.optAmPhaseChan))
                return true;
        }

        if ((this.optBmh != null) && optBmh.getSelection().getId().contentEquals("Use")) {
            if (option.equals(this.optBmPhaseChan))
                return true;
        }

        return false;
    }

    /**
     * Low-side counterpart of checkStmHOption, reading Apl, Bpl, Aml and Bml.
     */
    protected boolean checkStmLOption(IOption option) {
        if (optApl.getSelection().getId().contentEquals("Use")) {
            if (option.equals(this.optApPhaseChan))
                return true;
        }
        if (optBpl.getSelection().getId().contentEquals("Use")) {
            if (option.equals(this.optBpPhaseChan))
                return true;

        }

        if ((this.optAml != null) && optAml.getSelection().getId().contentEquals("Use")) {
            if (option.equals(this.optAmPhaseChan))
                return true;
        }

        if ((this.optBml != null) && optBml.getSelection().getId().contentEquals("Use")) {
            if (option.equals(this.optBmPhaseChan))
                return true;
        }
        return false;
    }

    /**
     * Shared by every phase-channel option; as an instance field initializer it is set during
     * construction, so it exists before attachTo attaches it.
     */
    private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {

        public void enableChanged(OptionEnableEvent event) {
            MTUPinEnableCondition.this.setEffective(MTUPinEnableCondition.this.calculateEffective());
        }
    };

    /**
     * Stores the pin this condition tests; it must run before attachTo evaluates the condition.
     */
    public void initialize(String parameter) {
        this.pinId = parameter;
    }

}
