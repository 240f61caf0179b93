/*
 * External PWM allocatable for the RL78/F22 TRD timer, driven by the level-0 channel string; the
 * code handles "0", "1" and "01", where "01" uses both units. The channel sets the id and name
 * ("TRD" plus channel), which reset-pin and peripheral bindings are kept, and which unit's options
 * are masked. initializeOptionSource masks after the base setup: the unused unit's options,
 * ELC0Cutoff, and the edge-triggered counter-restart items on some pin counts. Code comes from
 * header, body and user templates. Problems are checked by ExtPWMAllocatableProblemChecker, and
 * pinservice gives tag calculators such as F22PinslowCalculator the project's pin information.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.extpwm;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.F22TRDPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.F22TRDPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.extpwm.ui.F22ExtPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm.AbstractExtPWMMode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * RL78/F22 External PWM allocator.
 *
 */
public class F22ExtPWM extends AbstractExtPWMMode {

    /**
     * Options that belong only to unit 0; maskOptionsByChannel hides them when the channel is not
     * "0" or "01".
     */
    private static final String[] unit0OptionIds = new String[] {
        "TRDIOB0Output"            , "TRDGRB0Duty"             , "TRDGRB0OutputDelayTime" ,
        "TRDIOD0Output"            , "TRDCMPB0Duty"            , "TRDCMPB0OutputDelayTime",
        "TRDIOB0InitialLevel"      , "TRDIOB0ActiveLevel"      , "TRDIOD0InitialLevel"    ,
        "TRDIOD0ActiveLevel"       , "TRDIOD0PinSlowMode"      , "TRDIOB0GateFunction"    ,
        "TRDIOD0GateFunction"      , "TRD0GatePatternSelection", "TRD0GatePattern"        ,
        "TRDIOB0DitheringFunction" , "TRDIOD0DitheringFunction", "TRD0DitheringPattern"   ,
        "TRDIOB0Cutoff"            , "TRDIOD0Cutoff"           ,
        "interruptCompareA0",
        "interruptCompareB0",
        "interruptCompareD0",
        "interruptOverflow0",
        "INTTRD0Priority" };

    /**
     * Options that belong only to unit 1; they are hidden when the channel is "0".
     */
    private static final String[] unit1OptionIds = new String[] {
        "TRDIOB1Output"            , "TRDGRB1Duty"             , "TRDGRB1OutputDelayTime" ,
        "TRDIOD1Output"            , "TRDCMPB1Duty"            , "TRDCMPB1OutputDelayTime",
        "TRDIOB1InitialLevel"      , "TRDIOB1ActiveLevel"      , "TRDIOD1InitialLevel"    ,
        "TRDIOD1ActiveLevel"       , "TRDIOD1PinSlowMode"      , "TRDIOB1GateFunction"    ,
        "TRDIOD1GateFunction"      , "TRD1GatePatternSelection", "TRD1GatePattern"        ,
        "TRDIOB1DitheringFunction" , "TRDIOD1DitheringFunction", "TRD1DitheringPattern"   ,
        "TRDIOB1Cutoff"            , "TRDIOD1Cutoff"           ,
        "interruptCompareA1",
        "interruptCompareB1",
        "interruptCompareD1",
        "interruptOverflow1",
        "INTTRD1Priority" };

    /**
     * Masked for every channel, whichever unit is in use.
     */
    private static final String[] MaskOptionIds = new String[] {
        "ELC0Cutoff",
    };
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F22ExtPWMCompositeSource(this);
    }


    @Override
    public String getId() {
        // Id and name are identical; channel "01" gives "TRD01", and other allocatables can match
        // on this value.
        return "TRD" + getAllocator().getChannelLevel0();
    }

    @Override
    public String getName() {
        return "TRD" + getAllocator().getChannelLevel0();
    }

    @Override
    public String getType() {
        return "TRD";
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode headCode;
        ICode bodyCode;
        ConfigurationCUserCode userCode;

        // Code
        headCode = new F22TRDPWMConfigCHeadCode(this);
        // Templates come from the PWM bundle and are added in the order header, body, user.
        headCode.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F22/EXTPWM/trd.h"));
        codeSource.addCode(headCode);

        bodyCode = new F22TRDPWMConfigCBodyCode(this);
        bodyCode.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F22/EXTPWM/trd.c"));
        codeSource.addCode(bodyCode);

        // code user
        userCode = new ConfigurationCUserCode(this);
        userCode.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F22/EXTPWM/trd_user.c"));
        codeSource.addCode(userCode);
    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new ExtPWMAllocatableProblemChecker(this);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

        // The channel string decides which reset-pin binding survives; every non-reset binding is
        // added unchanged.
        String channel = getChannel(ChannelLevel.Level0);

        String bindingID = binding.getId();
        // Unit 0's reset pin serves both "0" and "01", while TRD1RES is kept only for "1". For
        // example, channel "01" drops TRD1RES.
        if ((bindingID.equals(F22ExtPWMConstants.PIN_BINDING_TRD0RES)) || (bindingID.equals(F22ExtPWMConstants.PIN_BINDING_TRD1RES))) {

            // For any channel string other than the three handled ones, both reset-pin bindings
            // are dropped.
            if ((channel.equals("0")) || (channel.equals("01"))) {
                if (bindingID.equals(F22ExtPWMConstants.PIN_BINDING_TRD0RES)) {
                    pinSource.addBinding(binding);
                }
            } else if (channel.equals("1")) {
                if (bindingID.equals(F22ExtPWMConstants.PIN_BINDING_TRD1RES)) {
                    pinSource.addBinding(binding);
                }
            }
        } else {
            pinSource.addBinding(binding);
        }
    }

    /**
     * @return
     *
     *         Get the IPinInformationServiceEntry, that is the API for pin information service about a project.
     *
     */
    public IPinInformationServiceEntry pinservice() {
        // Captured as a final local so the anonymous ServiceReader subclass below can use it in
        // operation.
        final ISMCProject project = getAllocator().getProject();

        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {
            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService service) {
                return service.getServiceEntry(project);
            }
        };
        return getPinInfoService.run();

    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base call runs first so the options exist before any of the three masking steps
        // touch them; the masking steps are independent of each other.
        super.initializeOptionSource(optionSource);
        maskOptionsByChannel(optionSource);
        maskOptions(optionSource);
        maskCounterRestart(optionSource);
    }

    private void maskOptionsByChannel(AllocatableOptionSource optionSource) {

        String channel0 = getChannel(ChannelLevel.Level0);

        // Both units in use: nothing to mask
        if (channel0.equals("01")) {
            return;
        }

        // Mask the options of the unused unit
        String[] maskedOptionIds = null;
        // Any channel other than "0", including "1" or an unexpected string, masks unit 0's
        // options.
        if (channel0.equals("0")) {
            maskedOptionIds = unit1OptionIds;
        } else {
            maskedOptionIds = unit0OptionIds;
        }
        for (String optionId : maskedOptionIds) {
            Option option = optionSource.getAnyOption(optionId);
            // Ids absent from this source are skipped rather than failing.
            if (option != null){
                option.setMasked(true);
            }
        }

    }

    private void maskOptions(AllocatableOptionSource optionSource) {
        for (String optionId : MaskOptionIds) {
            Option option = optionSource.getAnyOption(optionId);
            if (option != null){
                option.setMasked(true);
            }
        }
    }

    private void maskCounterRestart(AllocatableOptionSource optionSource){
        String channel = getChannel(ChannelLevel.Level0);
        // No null check follows, so the TRDCounterRestart option and its three edge items must
        // exist in the option source.
        Option optInputSource = optionSource.getOption("TRDCounterRestart");
        Integer pinCount =
                PWMUtility.getPinCounts(getProject());
        // Comparing the Integer with int literals unboxes it, so getPinCounts must not return
        // null. A 24-pin device masks the edge items for every channel, a 32-pin device only for
        // channel "1", and any other count masks none.
        if (( pinCount == 24) || ( pinCount == 32 && channel.equals("1"))) {
            optInputSource.getItem("atRisingEdge").setMasked(true);
            optInputSource.getItem("atFallingEdge").setMasked(true);
            optInputSource.getItem("atBothEdges").setMasked(true);
        }
    }
    @Override
    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {

        String channel0 = getChannel(ChannelLevel.Level0);
        String id = binding.getId();
        // "0" keeps only the TRD0 binding, "1" keeps only TRD1, "01" keeps every binding offered,
        // and any other channel keeps none.
        switch (channel0) {
        case "0":
            if (id.equals(F22ExtPWMConstants.BINDING_TRD0)) {
                peripheralSource.addBinding(binding);
            }
            break;
        case "1":
            if (id.equals(F22ExtPWMConstants.BINDING_TRD1)) {
                peripheralSource.addBinding(binding);
            }
            break;
        case "01":
            peripheralSource.addBinding(binding);
            break;

        default:
            break;
        }
    }

    @Override
    protected String getBindingId() {
        // Ties this allocatable to the package-wide id held in F22ExtPWMConstants.
        return F22ExtPWMConstants.F22EXTPWMID;
    }
}
