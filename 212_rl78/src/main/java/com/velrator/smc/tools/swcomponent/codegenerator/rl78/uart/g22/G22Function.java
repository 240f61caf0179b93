/*
 * Configures one direction of a G22 UART, "transmit" or "receive", as a child of G22UART. In its
 * tags it sets the trigger mode from the mode and replaces "#k" with the channel and "xxx" with
 * that channel's bit mask. On its options it attaches baud-rate conditions and calculators,
 * replaces "#m" with the unit and masks settings some channels do not allow. Its interrupts keep
 * only the bindings that belong to its direction, with "#m" replaced by the unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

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

public class G22Function extends AbstractFunction {

    public G22Function(String mode) {
        super(mode);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new FunctionLayoutSource(this);
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        super.initializeTagSource(tagSource);

        // The mode is compared ignoring case, and every mode other than receive gets the software
        // trigger value.
        if ("receive".equalsIgnoreCase(getMode())) { //$NON-NLS-1$
            tagSource.getTag(G22Constants.TAG_TRIGGERMODE).setValue("_0100_SAU_TRIGGER_RXD"); //$NON-NLS-1$
        } else {
            tagSource.getTag(G22Constants.TAG_TRIGGERMODE).setValue("_0000_SAU_TRIGGER_SOFTWARE"); //$NON-NLS-1$
        }

        List<String> listTagID = Arrays.asList(G22Constants.TAG_OUT1, G22Constants.TAG_OUTENABLE,
                G22Constants.TAG_DATANORMAL, G22Constants.TAG_DATAREVERSE);

        for (String tagId : listTagID) {
            initTagValueByChan(tagSource.getTag(tagId));
        }
    }

    /**
     * Tags that are missing, so null, are skipped. The mask is 2 raised to the channel, as four
     * hex digits. For example, channel "2" turns "#k" into "2" and "xxx" into "0004".
     */
    private void initTagValueByChan(TagBinding binding) {
        if (binding != null) {
            String hexValueChanNo = String.format(Locale.ENGLISH, "%04X", //$NON-NLS-1$
                    (int) Math.pow(2, Integer.parseInt(channel)));
            String tagValue = binding.getValue().replace("#k", channel); //$NON-NLS-1$
            tagValue = tagValue.replace("xxx", hexValueChanNo); //$NON-NLS-1$
            binding.setValue(tagValue);
        }
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        Option option = optionSource.getAnyOption("baudrateSetting"); //$NON-NLS-1$

        // Static items get a condition keyed by their id, and dynamic items get the baud-rate
        // calculator. Items of any other kind are left as they are.
        for (Item item : option.getAnyItems()) {
            if (item instanceof StaticItem) {
                item.setCondition(new G22UARTBaudItemCondition(item.getId()));
            } else if ((Object) item instanceof DynamicItem) {
                item.setValueCalculator(new G22UARTBaudrateCalc());
            }
        }

        option = optionSource.getAnyOption("Operation");
        for (Item item : option.getAnyItems()) {
            item.setName(item.getName().replace("#m", this.unit));
        }

        // The 9-bit data length stays available only when the Level0 channel is "0". The 2-bit
        // stop setting is masked only for channel "1".
        if (!"0".equals(getChannel(ChannelLevel.Level0))) {
            optionSource.getAnyOption("dataLength").getAnyItem("9bits").setMasked(true);
        }

        if ("1".equals(getChannel(ChannelLevel.Level0))) {
            optionSource.getAnyOption("stopBitSetting").getAnyItem("2bits").setMasked(true);
        }
    }

    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        // A transmit function keeps only the interruptTransmit binding, and a receive function
        // keeps every binding except that one. Bindings it skips are never added to the source.
        if ("transmit".equals(getMode())) {
            if (!G22Constants.INT_TRANSMIT.equals(binding.getId())) {
                return;
            }
        } else {
            if (G22Constants.INT_TRANSMIT.equals(binding.getId())) {
                return;
            }
        }

        binding.setFunctionId(binding.getFunctionId().replace("#m", unit));
        interruptSource.addBinding(binding);
    }

    protected String getBindingId() {
        return G22Constants.FUNCTION_BINDING;
    }

    public String getType() {
        return G22Constants.FUNCTION;
    }

}
