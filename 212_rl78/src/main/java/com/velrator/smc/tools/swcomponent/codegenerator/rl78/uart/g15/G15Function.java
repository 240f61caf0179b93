/*
 * One direction, transmit or receive, of a G15 UART, created as a child by G15UART with its mode
 * string. On top of the AbstractFunction hooks it sets tag values, option conditions and
 * interrupts from its mode, the inherited channel and the unit. It fills the trigger-mode tag and
 * replaces per-channel placeholders in four tags. It attaches the G15 baud-rate condition and
 * calculator and masks the 9-bit data length off channel 0. It keeps only the interrupts that
 * belong to its direction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g15;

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
 *  RL78G15 function object.
 */
public class G15Function extends AbstractFunction {

    public G15Function(String mode) {
        super(mode);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new FunctionLayoutSource(this);
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        super.initializeTagSource(tagSource);
        
        // set mode
        if ("receive".equalsIgnoreCase(getMode())) {
            // The mode comparison ignores case, so any spelling of "receive" selects the RXD
            // trigger. Every other mode gets the software trigger.
            tagSource.getTag(G15Constants.TAG_TRIGGERMODE).setValue("_0100_SAU_TRIGGER_RXD");
        } else {
            tagSource.getTag(G15Constants.TAG_TRIGGERMODE).setValue("_0000_SAU_TRIGGER_SOFTWARE");
        }

        // initialize tag values with channel number
        List<String> listTagID = Arrays.asList(G15Constants.TAG_OUT1, G15Constants.TAG_OUTENABLE, G15Constants.TAG_DATANORMAL, G15Constants.TAG_DATAREVERSE);

        for (String tagId : listTagID) {
            TagBinding target = tagSource.getTag(tagId);
            initTagValueByChan(target);
        }
    }

    /**
     * Replaces "#k" with the decimal channel and "xxx" with the four-digit hex of 2 raised to the
     * channel. For example, channel "2" gives 4 and so "0004". A missing tag is skipped. A channel
     * string that is not a decimal integer makes parseInt throw.
     */
    private void initTagValueByChan(TagBinding target) {
        if (null == target) {
            return;
        }
        String hexValueChanNo = String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Integer.parseInt(channel)));
        String tagValue = target.getValue().replace("#k", channel);
        tagValue = tagValue.replace("xxx", hexValueChanNo);
        target.setValue(tagValue);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        
        // Static baud items get a G15 condition keyed by item id, and dynamic items get the G15
        // calculator. Items of any other kind are left alone.
        Option option = optionSource.getAnyOption("baudrateSetting");
        for (Item item : option.getAnyItems()) {
            if (item instanceof StaticItem) {
                item.setCondition(new G15UARTBaudItemCondition(item.getId()));
            } else if ((Object) item instanceof DynamicItem) {
                item.setValueCalculator(new G15UARTBaudrateCalc());
            }
        }
        
        option = optionSource.getAnyOption("Operation");
        for (Item item : option.getAnyItems()) {
            // Each operation item's name has "#m" replaced with the unit.
            item.setName(item.getName().replace("#m", unit));
        }

        // if this function is not on channel 0, data length 9bit setting should be disabled
        if (!"0".equals(getChannel(ChannelLevel.Level0))) {
            optionSource.getAnyOption("dataLength").getAnyItem("9bits").setMasked(true);
        }
    }
    
    /**
     * A transmit function keeps only interruptTransmit, while every other mode drops it and keeps
     * the rest. A kept binding has "#m" in its function id replaced with the unit before it is
     * registered.
     */
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        if ("transmit".equals(getMode())) {
            if (!G15Constants.INT_TRANSMIT.equals(binding.getId())) {
                return;
            }
        } else {
            if (G15Constants.INT_TRANSMIT.equals(binding.getId())) {
                return;
            }
        }
        binding.setFunctionId(binding.getFunctionId().replace("#m", unit));
        interruptSource.addBinding(binding);
    }
    
    @Override
    protected String getBindingId() {
        return G15Constants.FUNCTION_BINDING;
    }

    @Override
    public String getType() {
        return G15Constants.FUNCTION;
    }
    
  
}
