/*
 * Represents one G24 UART channel and the SAU hardware behind it. Initialization records the
 * channel, then creates a transmit child, a receive child or both, according to the mode filter.
 * Each UART channel uses a pair of SAU channels in unit channel/2. That pair drives the peripheral
 * ids the channel claims and the channel numbers and masks written into its send and receive tags.
 * Code generation adds header, body and user-code templates for RL78G24.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g24;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g24.ui.G24UARTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractUart;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * G24 uart implementation
 *
 */
public class G24UART extends AbstractUart {

    private String uartChannel;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G24UARTCompositeSource(this);
    }

    @Override
    public void initialize(final Allocatable parent, final Allocator allocator) {
        super.initialize(parent, allocator);
        // This is read after super.initialize and before the children are built, because
        // addFunctionChildren gives this value to each child as its level-0 channel.
        uartChannel = this.getChannel(ChannelLevel.Level0);
        this.addFunctionChildren();
    }

    /**
     * create and add functions according to current uart mode and channel
     */
    protected void addFunctionChildren() {
        // current uart mode
        String mode = getfiltermode();
        // transmit or both
        if ("transmit".equals(mode) || "both".equals(mode)) {
            // The transmit child gets level-1 channel "0" and the receive child gets "1". In
            // "both" mode both are added, and any mode other than these three adds no child.
            G24Function child = new G24Function("transmit");
            child.setChannel(ChannelLevel.Level0, uartChannel);
            child.setChannel(ChannelLevel.Level1, "0");
            this.addChild(child);
        }
        // receive or both
        if ("receive".equals(mode) || "both".equals(mode)) {
            G24Function child = new G24Function("receive");
            child.setChannel(ChannelLevel.Level0, uartChannel);
            child.setChannel(ChannelLevel.Level1, "1");
            this.addChild(child);
        }
    }

    @Override
    protected void initializeTagSource(final AllocatableTagSource tagSource) {
        // Send tags and receive tags are filled separately because they get different SAU channel
        // numbers, both derived from uartChannel.
        this.initSendTagValue(tagSource.getTag(G24Constants.TAG_SEND_ENABLE), tagSource.getTag(G24Constants.TAG_SEND_DISABLE));
        this.initReceiveTagValue(tagSource.getTag(G24Constants.TAG_RECV_ENABLE), tagSource.getTag(G24Constants.TAG_RECV_DISABLE));

    }

    /**
     * Initialize send related tag value
     *
     * @param bindings
     *            send related tag binding items
     */
    private void initSendTagValue(final TagBinding... bindings) {
        // Every tag in the array gets the same SAU channel, chosen by the parity of uartChannel.
        for (final TagBinding binding : bindings) {
            // An odd UART channel (1, 3) maps to SAU channel 2 for send and 3 for receive, as
            // initializePeripheral computes it; an even one maps to 0 and 1.
            if (Integer.parseInt(uartChannel) % 2 == 1) {
                this.initTagValue(binding, "2");
            } else {
                this.initTagValue(binding, "0");
            }
        }
    }

    /**
     * Initialize receive related tag value
     *
     * @param bindings
     *            receive related tag binding items
     */
    private void initReceiveTagValue(final TagBinding... bindings) {
        for (final TagBinding binding : bindings) {
            // Receive uses the SAU channel one above the send channel chosen in initSendTagValue.
            if (Integer.parseInt(uartChannel) % 2 == 1) {
                this.initTagValue(binding, "3");
            } else {
                this.initTagValue(binding, "1");
            }
        }
    }

    private void initTagValue(final TagBinding binding, String sauChannel) {
        // The mask is 2 raised to the SAU channel, as four hex digits: SAU channel "2" gives 4,
        // formatted as "0004".
        String hexValueChanNo = String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Integer.parseInt(sauChannel)));
        // "#k" is replaced before "xxx", and each result is stored back, so the second replace
        // works on the output of the first.
        binding.setValue(binding.getValue().replace("#k", sauChannel));
        binding.setValue(binding.getValue().replace("xxx", hexValueChanNo));
    }

    protected String getBindingId() {
        return G24Constants.UART_BINDING;
    }

    @Override
    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {
        // UART channel 3 gives unit 3/2 = 1, send channel 3%2*2 = 2 and receive channel 3, so the
        // ids are "SAU12" and "SAU13". Channel 0 gives "SAU00" and "SAU01".
        int sauUnit = Integer.parseInt(this.getChannel(ChannelLevel.Level0)) / 2;
        int sauSendChannel = Integer.parseInt(this.getChannel(ChannelLevel.Level0)) % 2 * 2;
        int sauReceiveChannel = sauSendChannel + 1;
        // Only the binding with id "transmitSau" takes the send channel; every other binding id
        // gets the receive channel.
        if ("transmitSau".equals(binding.getId())) {
            binding.setPeripheralId("SAU" + sauUnit + sauSendChannel);
        } else {
            binding.setPeripheralId("SAU" + sauUnit + sauReceiveChannel);
        }
        peripheralSource.addBinding(binding);
    }

    @Override
    protected void initializeCode(final AllocatableCodeSource codeSource) {
        super.initializeCode(codeSource);
        // These templates are added after the inherited code, in the order header, body, then user
        // code, each taken from the RL78G24 folder of the UART bundle.
        ICode code = new G24UARTConfigCHeadCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G24/uart.h"));
        codeSource.addCode(code);
        code = new G24UARTConfigCBodyCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G24/uart.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G24/uart_user.c"));
        codeSource.addCode(code);
    }

    public String getType() {
        return G24Constants.UART;
    }

}
