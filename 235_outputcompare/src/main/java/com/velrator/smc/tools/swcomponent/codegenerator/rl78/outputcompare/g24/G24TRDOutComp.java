/*
 * Configures one TRD output-compare unit on G24: it chooses the settings panel and dependency
 * binding, adjusts the option tree, filters pin bindings and registers three code templates.
 * Option and pin setup both read the device pin count and the level-0 unit. On 20-pin devices the
 * external clock is hidden and not bound, and so is the TRDIOA output for unit "0". A string clock
 * socket defaulting to "fCLK" is added for the compare-value calculators.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.OutputCompareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24.ui.G24TRDOutCompCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.AbstractOutComp;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * Definition for g24 TRD Configurator<br/>
 * 
 *
 */
public class G24TRDOutComp extends AbstractOutComp {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G24TRDOutCompCompositeSource(this);
    }

    @Override
    protected String getBindingId() {
        return G24TRDConstants.IP1G24_BINDING;
    }

    @Override
    protected void initializeOptionSource(final AllocatableOptionSource context) {

        super.initializeOptionSource(context);

        // The reader's Integer is unboxed to int here, so a null result would throw
        // NullPointerException.
        int pinCount = G24TRDConstants.getPinCounts(this.getProject());
        String unit = this.getChannel(ChannelLevel.Level0);

        // Hides the socket keyed "fclk_timerRDClock" and adds the string clock socket built below,
        // keyed "string_timerRDClock".
        context.getInputSocket("fclk_" + G24TRDConstants.FTRD).setMasked(true);
        context.addInputSocket(this.createSocketClockEffect());
        // Each clock item gets its own calculator instance. These chained lookups are not
        // null-checked, so the ClockSource option and all five items must exist.
        context.getOption(G24TRDConstants.OPT_CLOCKSOURCE)
                .getItem(G24TRDConstants.ITEM_FTRD)
                .setValueCalculator(new G24fTRDactualvalueCalculator());
        context.getOption(G24TRDConstants.OPT_CLOCKSOURCE)
                .getItem(G24TRDConstants.ITEM_FTRD2)
                .setValueCalculator(new G24fTRDactualvalueCalculator());
        context.getOption(G24TRDConstants.OPT_CLOCKSOURCE)
                .getItem(G24TRDConstants.ITEM_FTRD4)
                .setValueCalculator(new G24fTRDactualvalueCalculator());
        context.getOption(G24TRDConstants.OPT_CLOCKSOURCE)
                .getItem(G24TRDConstants.ITEM_FTRD8)
                .setValueCalculator(new G24fTRDactualvalueCalculator());
        context.getOption(G24TRDConstants.OPT_CLOCKSOURCE)
                .getItem(G24TRDConstants.ITEM_FTRD32)
                .setValueCalculator(new G24fTRDactualvalueCalculator());

        // One compare-value calculator per register text item; each picks its unit option from the
        // id of the item it is attached to.
        context.getOption("TRDGRAValue")
                .getItem("TRDGRAValueText")
                .setValueCalculator(new G24CompareValueCalculator());
        context.getOption("TRDGRBValue")
                .getItem("TRDGRBValueText")
                .setValueCalculator(new G24CompareValueCalculator());
        context.getOption("TRDGRCValue")
                .getItem("TRDGRCValueText")
                .setValueCalculator(new G24CompareValueCalculator());
        context.getOption("TRDGRDValue")
                .getItem("TRDGRDValueText")
                .setValueCalculator(new G24CompareValueCalculator());

        // The two slow options are masked on every device, not only on 20-pin ones; maskOption
        // skips a missing option.
        maskOption(context.getOption(G24TRDConstants.OPTION_TRDGRCSLOW));
        maskOption(context.getOption(G24TRDConstants.OPTION_TRDGRDSLOW));
        /*
         * Identify pin count and mask options for 20-pins.
         */
        if (20 == pinCount) {
            // On 20-pin devices the external clock input item and its edge option are hidden.
            maskItem(context.getOption(G24TRDConstants.OPT_CLOCKSOURCE),
                    "TRDCLKInput");
            maskOption(context.getOption("ExternalClockEdge"));
            // Unit "0" also hides the TRDIOA pin, initial-output and compare-match options, and
            // the TRDIOAOutput choice of the C function.
            if (unit.equals("0")) {
                String[] outputAList = { "TRDIOAPin", "TRDIOAInitialOutput", "TRDIOACompareMatch" };
                for (String opt : outputAList) {
                    maskOption(context.getOption(opt));
                }
                maskItem(context.getOption("TRDGRCFunction"), "TRDIOAOutput");
            }
        }

    }

    /**
     * create socket for effect<br/>
     * 
     * @return InputSocket
     */
    protected InputSocket createSocketClockEffect() {
        // With the "fCLK" default, a divided clock selection in G24CompareValueCalculator is
        // effective whenever fTRD has no issue.
        InputSocket inputSocket = new InputSocket();
        inputSocket.setKey(G24TRDConstants.STRING_FTRD);
        inputSocket.setValueType(ValueType.String);
        inputSocket.setIssueChecker(new InputSocketIssueChecker());
        inputSocket.setDefaultValue("fCLK");
        return inputSocket;
    }

    /**
     * Does nothing when the option is absent.
     */
    protected void maskOption(final Option option) {
        if (null != option) {
            option.setMasked(true);
        }
    }

    /**
     * Does nothing when the option or the item is absent.
     */
    protected void maskItem(final Option option, final String itemId) {
        if ((null != option) && (null != option.getItem(itemId))) {
            option.getItem(itemId).setMasked(true);
        }
    }

    @Override
    protected void initializePin(final AllocatablePinSource context, final PinBinding binding) {

        int pinCount = G24TRDConstants.getPinCounts(this.getProject());
        String unit = this.getChannel(ChannelLevel.Level0);
        /*
         * On 20-pin devices, skip the TRDCLK binding and, for unit 0, the TRDIOAm binding.
         */
        if ((20 == pinCount)
                && (unit.equals("0") && binding.getId().equals(
                        "TRDIOAm") || binding.getId().equals(
                        "TRDCLK"))) {
            // Since && binds tighter than ||, on 20-pin devices TRDCLK is skipped for every unit
            // and TRDIOAm only for unit "0". Unit "1" with TRDIOAm is still bound, as is
            // everything on other pin counts.
            return;
        }
        context.addBinding(binding);
    }

    @Override
    protected void initializeCode(final AllocatableCodeSource context) {
        // Registers header, body and user code in that order, each with its G24 TRD template from
        // the bundle. Header and body use the G24-specific classes that add the include and init
        // globals.
        ICode code = new G24TRDConfigCHeadCode(this);
        code.setTempleate(OutputCompareUtility.getBundle().getEntry("resource/template/RL78G24/trd.h"));

        context.addCode(code);

        code = new G24TRDConfigCBodyCode(this);
        code.setTempleate(OutputCompareUtility.getBundle().getEntry("resource/template/RL78G24/trd.c"));

        context.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(OutputCompareUtility.getBundle().getEntry("resource/template/RL78G24/trd_user.c"));

        context.addCode(code);
    }
}
