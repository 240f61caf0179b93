/*
 * Configures one direction of a sap5 UART, transmit or receive, as a child of the UART module. The
 * tag hook fills register placeholders with the channel number and its one-hot bit mask. The
 * option hook attaches baud-rate rules and puts the unit and channel into display names. The
 * interrupt hook keeps only the interrupts that belong to the function's mode. Whether the 9-bit
 * data length is offered depends on the channel and the device's pin count.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.AbstractFunction;
import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.ui.FunctionLayoutSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;

public class SAP5Function extends AbstractFunction {

    /**
     * SAP5Uart passes "transmit" or "receive" here; the hooks below compare this mode to choose
     * tags, the trigger and interrupts.
     */
    public SAP5Function(String mode) {
        super(mode);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new FunctionLayoutSource(this);
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        super.initializeTagSource(tagSource);
        TagBinding tagBinding;

        // Receive functions are fixed to single mode with the "1bit" tag on and "2bits" off; this
        // comparison ignores case.
        if ("receive".equalsIgnoreCase(getMode())) {
            tagSource.getTag("singlemode").setCondition(new TrueCondition());
            tagSource.getTag("continuousmode").setCondition(new FalseCondition());
            
            tagSource.getTag("1bit").setCondition(new TrueCondition());
            tagSource.getTag("2bits").setCondition(new FalseCondition());
        }

        // Receive mode triggers on RXD, and every other mode gets the software trigger value.
        if ("receive".equalsIgnoreCase(getMode())) {
            tagSource.getTag("triggermode").setValue("_0100_SAU_TRIGGER_RXD");
        } else {
            tagSource.getTag("triggermode").setValue("_0000_SAU_TRIGGER_SOFTWARE");
        }

        // channel设置

        tagBinding = tagSource.getTag("outputValue1");
        tagBinding.setValue(tagBinding.getValue().replace("#k", channel));
        // One-hot mask of the channel bit. Channel "3" gives 2^3 = 8, which %04X writes as "0008".
        // channel must be a decimal integer string, or parseInt throws NumberFormatException.
        int ch = (int) Math.pow(2.0, Integer.parseInt(channel));
        tagBinding.setValue(tagBinding.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", ch)));

        // for outputEnable
        tagBinding = tagSource.getTag("outputEnable");
        tagBinding.setValue(tagBinding.getValue().replace("#k", channel));
        tagBinding.setValue(tagBinding.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", ch)));

        // for normal/reverse
        tagBinding = tagSource.getTag("normal");
        // The "normal" tag takes only the channel number; "reverse" below takes both the number
        // and the mask.
        tagBinding.setValue(tagBinding.getValue().replace("#k", channel));

        tagBinding = tagSource.getTag("reverse");
        tagBinding.setValue(tagBinding.getValue().replace("#k", channel));

        tagBinding.setValue(tagBinding.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", ch)));
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        
        // Each fixed baud-rate item gets a SAP5UartBaudItemCondition built with its own rate.
        Option option = optionSource.getOption("baudrateSetting");
        option.getItem("9600").setCondition(new SAP5UartBaudItemCondition("9600"));
        option.getItem("19200").setCondition(new SAP5UartBaudItemCondition("19200"));
        option.getItem("31250").setCondition(new SAP5UartBaudItemCondition("31250"));
        option.getItem("38400").setCondition(new SAP5UartBaudItemCondition("38400"));
        option.getItem("76800").setCondition(new SAP5UartBaudItemCondition("76800"));
        option.getItem("153600").setCondition(new SAP5UartBaudItemCondition("153600"));
        option.getItem("312500").setCondition(new SAP5UartBaudItemCondition("312500"));

        // The free "input" item computes its value with SAP5UartBaudCalculator, which bounds the
        // rate by the clock.
        optionSource.getOption("baudrateSetting").getItem("input").setValueCalculator(new SAP5UartBaudCalculator());
        
        IOption opt;
        Item item = optionSource.getOption("Operation").getItem("CK0");
        // The unit number replaces "#m" in the names of clock items CK0 and CK1.
        item.setName(item.getName().replace("#m", unit));
        
        item = optionSource.getOption("Operation").getItem("CK1");
        item.setName(item.getName().replace("#m", unit));
        
        // 9BIT
        item = optionSource.getOption("dataLength").getItem("9bits");
        // The 9-bit length is masked unless get9BitEnable allows it.
        item.setMasked(!get9BitEnable());

        for (IOption op : optionSource.getOptions()) {
            opt = op;
            // Priority options other than rxErrorPriority take the unit for "#n" and the channel
            // for "#y". rxErrorFunction below takes the level-0 channel for "#y" instead.
            if (opt.getId().contains("Priority") && !opt.getId().equals("rxErrorPriority")) {
                opt.setName(opt.getName().replace("#n", unit));
                opt.setName(opt.getName().replace("#y", channel));
            }

            if (opt.getId().equals("rxErrorFunction")) {
                opt.setName(opt.getName().replace("#n", unit));
                opt.setName(opt.getName().replace("#y", getChannel(ChannelLevel.Level0)));
            }

        }
    }

    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        // A transmit function keeps only the interruptTransmit binding, and any other mode keeps
        // every binding except that one. Skipped bindings return before super.initializeInt and
        // are never set up.
        if ("transmit".equals(getMode())) {
            // disable interruptError and receive
            if (!"interruptTransmit".equals(binding.getId())) {
                return;
            }
        } else {
            if ("interruptTransmit".equals(binding.getId())) {
                return;
            }
        }
        // The unit replaces "#m" and the channel replaces "#n" in the handler name before the
        // inherited setup uses it.
        binding.setFunctionId(binding.getFunctionId().replace("#m", unit));
        binding.setFunctionId(binding.getFunctionId().replace("#n", channel));
        super.initializeInt(interruptSource, binding);
    }

    @Override
    protected String getBindingId() {
        return SAP5Constants.FUNCTION_BINDING;
    }

    /**
     * Returns true for level-0 channel "0" on any device, and for channel "2" only when the
     * platform has at least 48 pins. For example, channel 2 on a 44-pin device, or channel 1 on
     * any device, gives false.
     */
    private boolean get9BitEnable() {
        boolean result = false;
        String channel = getChannel(ChannelLevel.Level0);

        // Looks up the platform of this function's project through the platform service; the
        // lookup runs even when the channel alone decides.
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                return service.getServiceEntry(SAP5Function.this.getProject()).getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();

        if ("0".equals(channel)) {
            result = true;
        } else if ("2".equals(channel) && platform.getPinCount() >= 48) {
            result = true;
        }

        return result;
    }

    @Override
    public String getType() {
        return SAP5Constants.FUNCTION;
    }

}
