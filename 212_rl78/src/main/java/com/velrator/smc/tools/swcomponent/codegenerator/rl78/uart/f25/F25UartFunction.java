/*
 * Configures a serial-array-unit UART function in either "transmit" or "receive" mode.
 * initializeOptionSource stores the unit and channel from the allocatable's channel levels, then
 * adjusts baud rate, operation, prescaler, data length and error options. initializeTagSource uses
 * those stored values to fill channel-specific tag values. initializeTagSource therefore relies on
 * initializeOptionSource having run first. initializeInt skips the interrupt that belongs to the
 * other direction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25.ui.F25UartFunctionLayoutSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractFunction;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.Locale;

public class F25UartFunction extends AbstractFunction {

    /**
     * Constructor
     *
     */
    public F25UartFunction(String mode) {
        super(mode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F25UartFunctionLayoutSource(this);
    }


    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        super.initializeTagSource(tagSource);

        // Receive mode forces the single-mode and 1-bit tags on and the continuous-mode and 2-bits
        // tags off, whatever the base class set.
        if ("receive".equalsIgnoreCase(getMode())) {

            tagSource.getTag("singlemode").setCondition(
                    new TrueCondition());

            tagSource.getTag("continuousmode").setCondition(
                    new FalseCondition());

            tagSource.getTag("1bit").setCondition(new TrueCondition());

            tagSource.getTag("2bits").setCondition(new FalseCondition());

        }

        // The trigger tag is set in both modes. Any mode other than "receive", compared without
        // regard to case, gets the software trigger.
        if ("receive".equalsIgnoreCase(getMode())) {

            tagSource.getTag("triggermode").setValue(
                    "_0100_SAU_TRIGGER_RXD");

        } else {

            tagSource.getTag("triggermode").setValue(
                    "_0000_SAU_TRIGGER_SOFTWARE");

        }

        // The channel number becomes a one-bit mask in four hex digits. For example, channel "3"
        // gives 2^3 = 8, or "0008". The channel must parse as an integer.
        String hexValueChanNo = String.format(Locale.ENGLISH,
                "%04X",
                (int) Math.pow(2, Integer.parseInt(channel)));

        String[] tagIDs = { "outputValue1", "outputEnable", "normal", "reverse" };

        for(String id : Arrays.asList(tagIDs)) {

            TagBinding tagBinding = tagSource.getTag(id);

            // Each of these tag values holds the placeholder "xxx", which is replaced by that
            // channel mask.
            tagBinding.setValue(tagBinding.getValue().replace("xxx", hexValueChanNo));

        }

        tagSource.getTag("Unit").setValue(unit);

        tagSource.getTag("Channel").setValue(channel);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {

        // These assignments must precede the base call and the option edits below, which read
        // unit.
        unit = getChannel(ChannelLevel.Level0);

        channel = getChannel(ChannelLevel.Level1);

        super.initializeOptionSource(optionSource);

        Option option = optionSource.getAnyOption("baudrateSetting");

        // Fixed baud rate items get a visibility condition keyed by their own id. The computed
        // item gets a calculator instead.
        for (Item item : option.getAnyItems()) {

            if (item instanceof StaticItem) {

                item.setCondition(new F25UartBaudItemCondition(item.getId()));

            } else if ((Object) item instanceof DynamicItem) {

                item.setValueCalculator(new F25UartBaudrateCalc());

            }

        }

        option = optionSource.getAnyOption("Operation");

        for (Item item : option.getAnyItems()) {

            // Operation item names hold the placeholder "#m", which is replaced by the unit
            // number.
            item.setName(item.getName().replace("#m", unit));

        }

        option = optionSource.getAnyOption("Prescaler");

        // Prescaler choices FCLK12 to FCLK15 are hidden, so the divider parsed elsewhere from
        // these ids stays at 11 or lower.
        String[] maskItems = {"FCLK15", "FCLK14", "FCLK13", "FCLK12"};

        for (String item : Arrays.asList(maskItems)) {

            option.getAnyItem(item).setMasked(true);

        }

        option = optionSource.getAnyOption("dataLength");

        // Adds a 16-bit data length choice next to the inherited ones.
        option.addValue(get16bitItem());

        optionSource.getAnyOption("rxErrorFunction").setMasked(true);

        optionSource.getAnyOption("rxErrorPriority").setMasked(true);

        // SlowMode is unmasked only for unit "1", channel "0". Elsewhere it keeps whatever masking
        // the base class gave it.
        if ("1".equals(unit) && "0".equals(channel)) {

            optionSource.getAnyOption("SlowMode").setMasked(false);

        }

    }

    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource,
            InterruptBinding binding) {

        // The mode is matched case-sensitively here. The receive interrupt is skipped in transmit
        // mode and the transmit interrupt in receive mode, so the base class never sets them up.
        if (("transmit".equals(getMode()) && "interruptReceive".equals(binding.getId()))
                || ("receive".equals(getMode()) && "interruptTransmit".equals(binding
                        .getId()))) {

            return;

        }

        super.initializeInt(interruptSource, binding);

    }

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.f25";
    }

    @Override
    public String getType() {
        return "Function";
    }

    /**
     * Builds an enabled static item with id "16bits" and a localized name.
     */
    private StaticItem get16bitItem(){
        StaticItem item = new StaticItem() ;
        item.setId("16bits");
        item.setName(Messages.item16bits);
        item.setEnabled(true) ;
        return item ;
    }


}
