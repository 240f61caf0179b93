/*
 * Top-level G22 UART allocatable. initialize caches the Level0 channel and adds a transmit and/or
 * receive G22Function child, depending on the filter mode. The Level0 channel is turned into SAU
 * unit and channel ids for the peripheral bindings and into channel numbers and masks for the send
 * and receive tags. The class also registers the header, body and user C code, each with its
 * template.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.UartUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22.ui.G22UARTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractUart;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class G22UART extends AbstractUart {

    /**
     * Set in initialize from the Level0 channel. The tag methods and addFunctionChildren read it.
     */
    private String uartChannel;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G22UARTCompositeSource(this);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);

        // Captured before addFunctionChildren, because each child's Level0 channel is copied from
        // this field.
        uartChannel = getChannel(ChannelLevel.Level0);

        addFunctionChildren();
    }

    protected String getBindingId() {
        return G22Constants.UART_BINDING;
    }

    @Override
    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {
        // The send channel is even and the receive channel is the next one. Channel 3 gives unit
        // 1, send 2 and receive 3, so "SAU12" and "SAU13". Channel 0 gives "SAU00" and "SAU01".
        int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0)) / 2;
        int sauSendChannel = (Integer.parseInt(getChannel(ChannelLevel.Level0)) % 2) * 2;
        int sauReceiveChannel = sauSendChannel + 1;

        // Every binding id other than "transmitSau" is mapped to the receive channel.
        if ("transmitSau".equals(binding.getId())) {
            binding.setPeripheralId("SAU" + sauUnit + sauSendChannel);
        } else {
            binding.setPeripheralId("SAU" + sauUnit + sauReceiveChannel);
        }

        peripheralSource.addBinding(binding);
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        initSendTagValue(tagSource.getTag(G22Constants.TAG_SEND_ENABLE),
                tagSource.getTag(G22Constants.TAG_SEND_DISABLE));
        initReceiveTagValue(tagSource.getTag(G22Constants.TAG_RECV_ENABLE),
                tagSource.getTag(G22Constants.TAG_RECV_DISABLE));
    }

    /**
     * Only channel "1" uses SAU channel 2 for sending, and every other value uses 0.
     */
    private void initSendTagValue(TagBinding... bindings) {
        for (TagBinding binding : bindings) {
            if ("1".equals(uartChannel)) {
                initTagValue(binding, "2");
            } else {
                initTagValue(binding, "0");
            }
        }
    }

    /**
     * Only channel "1" uses SAU channel 3 for receiving, and every other value uses 1.
     */
    private void initReceiveTagValue(TagBinding... bindings) {
        for (TagBinding binding : bindings) {
            if ("1".equals(uartChannel)) {
                initTagValue(binding, "3");
            } else {
                initTagValue(binding, "1");
            }
        }
    }

    /**
     * Replaces "#k" with the SAU channel, then "xxx" with 2 raised to that channel as four hex
     * digits. For example, "3" gives "0008".
     */
    private void initTagValue(TagBinding binding, String sauChannel) {
        String hexValueChanNo = String.format(Locale.ENGLISH, "%04X", //$NON-NLS-1$
                (int) Math.pow(2, Integer.parseInt(sauChannel)));
        binding.setValue(binding.getValue().replace("#k", sauChannel)); //$NON-NLS-1$
        binding.setValue(binding.getValue().replace("xxx", hexValueChanNo)); //$NON-NLS-1$
    }

    /**
     * "both" creates both children. The transmit child gets Level1 "0" and the receive child gets
     * Level1 "1". Any other mode adds no child.
     */
    protected void addFunctionChildren() {
        String mode = getfiltermode();

        if ("transmit".equals(mode) || "both".equals(mode)) {
            G22Function child = new G22Function("transmit");
            child.setChannel(ChannelLevel.Level0, uartChannel);
            child.setChannel(ChannelLevel.Level1, "0");
            this.addChild(child);
        }

        if ("receive".equals(mode) || "both".equals(mode)) {
            G22Function child = new G22Function("receive");
            child.setChannel(ChannelLevel.Level0, uartChannel);
            child.setChannel(ChannelLevel.Level1, "1");
            this.addChild(child);
        }
    }

    /**
     * After the parent's code, three files are added in order: header, body, user. Each template
     * is a bundle entry under resource/template/RL78G22.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        super.initializeCode(codeSource);

        ICode code = new G22UARTConfigCHeadCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G22/uart.h")); //$NON-NLS-1$
        codeSource.addCode(code);

        code = new G22UARTConfigCBodyCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G22/uart.c")); //$NON-NLS-1$
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G22/uart_user.c")); //$NON-NLS-1$
        codeSource.addCode(code);
    }

    public String getType() {
        return G22Constants.UART;
    }

}
