/*
 * Configures one direction of a G24 UART channel, transmit or receive, for the mode string it is
 * given. The mode chooses the trigger tag value and decides which interrupt bindings are kept. The
 * channel and unit text fill the "#k", "xxx" and "#m" placeholders in tags, option item names and
 * interrupt function ids. Baud-rate items get a G24 range condition or calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractFunction;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.FunctionLayoutSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * G24 function implementation
 *
 */
public class G24Function extends AbstractFunction {

    public G24Function(String mode) {
        super(mode);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new FunctionLayoutSource(this);
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        super.initializeTagSource(tagSource);
        // The mode is compared without regard to case, so "Receive" also selects the RXD trigger.
        // Any other mode, transmit included, gets the software trigger.
        if ("receive".equalsIgnoreCase(getMode())) {
            tagSource.getTag(G24Constants.TAG_TRIGGERMODE).setValue("_0100_SAU_TRIGGER_RXD");
        } else {
            tagSource.getTag(G24Constants.TAG_TRIGGERMODE).setValue("_0000_SAU_TRIGGER_SOFTWARE");
        }
        // initialize other tag values by channel
        List<String> listTagID = Arrays.asList(G24Constants.TAG_OUT1, G24Constants.TAG_OUTENABLE, G24Constants.TAG_DATANORMAL,
                G24Constants.TAG_DATAREVERSE);
        // Each listed tag is passed on even if it is null, and initTagValueByChan skips the null
        // ones.
        for (String tagId : listTagID) {
            this.initTagValueByChan(tagSource.getTag(tagId));
        }
    }

    /**
     * Initialize tag value according to the sau channel no
     *
     * @param binding
     *            tag binding item
     */
    private void initTagValueByChan(final TagBinding binding) {
        if (null != binding) {
            // The channel's bit mask is written as four hex digits: channel "3" gives 2^3 = 8,
            // formatted as "0008". The fixed locale keeps the output in plain ASCII.
            String hexValueChanNo = String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Integer.parseInt(this.channel)));
            // Every occurrence of each placeholder is replaced: the channel text first, then the
            // mask.
            final String tagValue = binding.getValue().replace("#k", this.channel).replace("xxx", hexValueChanNo);
            binding.setValue(tagValue);
        }
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        final Option option = optionSource.getAnyOption("baudrateSetting");
        for (Item item : option.getAnyItems()) {
            if (item instanceof StaticItem) {
                // Fixed baud-rate items get a G24 range check keyed by their id, while dynamic
                // items get the G24 calculator instead.
                item.setCondition(new G24UARTBaudItemCondition(item.getId()));
            } else if (item instanceof DynamicItem) {
                item.setValueCalculator(new G24UARTBaudrateCalc());
            }
        }

        final Option option2 = optionSource.getAnyOption("Operation");
        for (Item item : option2.getAnyItems()) {
            // Every "#m" in each Operation item's name is replaced with this function's unit.
            item.setName(item.getName().replace("#m", this.unit));
        }

        if (!"0".equals(this.getChannel(ChannelLevel.Level0))) { // 9-bit data length only on channel 0
            Option dataitem = optionSource.getAnyOption("dataLength");
            dataitem.getAnyItem("9bits").setMasked(true);
        }

    }

    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        // In transmit mode only the interruptTransmit binding is kept. Any other mode keeps every
        // binding except that one, so a transmit and receive pair splits the interrupts without
        // overlap.
        if ("transmit".equals(this.getMode())) {
            if (!G24Constants.INT_TRANSMIT.equals(binding.getId())) {
                return;
            }
        } else {
            if (G24Constants.INT_TRANSMIT.equals(binding.getId())) {
                return;
            }
        }
        // set vector table name for SAU interrupt sources
        binding.setFunctionId(binding.getFunctionId().replace("#m", this.unit));
        // Only bindings that pass the mode filter reach the interrupt source, and by then "#m" in
        // their function id has been replaced with the unit.
        interruptSource.addBinding(binding);
    }

    protected String getBindingId() {
        return G24Constants.FUNCTION_BINDING;
    }

    public String getType() {
        return G24Constants.FUNCTION;
    }
}
