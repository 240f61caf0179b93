/*
 * G15 UART component that takes its UART channel from Level0 and creates one G15Function child per
 * requested direction. It fills the send and receive tags with the SAU channel numbers for that
 * UART channel. It maps each peripheral binding to an SAU unit and channel id. Besides the
 * parent's code it adds the G15 header, body and user C templates. initialize must run before the
 * children and the channel-dependent tags are needed, because it caches the channel that
 * everything else reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g15;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g15.ui.G15UARTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractUart;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 *
 * UART component for RL78G15 family.
 */
public class G15UART extends AbstractUart {

    /**
     * Level0 channel cached in initialize, read when children are created and tags are filled.
     */
    private String uartChannel;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G15UARTCompositeSource(this);
    }
    
    
    /**
     * super.initialize has to run first so that getChannel returns the assigned channel. The
     * channel has to be cached before addFunctionChildren, which copies it into each child.
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        uartChannel = getChannel(ChannelLevel.Level0);
        addFunctionChildren();
    }

    /**
     * "both" adds a transmit child on Level1 "0" and a receive child on Level1 "1". "transmit" or
     * "receive" adds just one of them. Any other filter mode adds no children.
     */
    protected void addFunctionChildren() {
        String mode = getfiltermode();
        
        
        if ("transmit".equals(mode) || "both".equals(mode)) {
            G15Function child = new G15Function("transmit");
            child.setChannel(ChannelLevel.Level0, uartChannel);
            child.setChannel(ChannelLevel.Level1, "0");
            addChild(child);
        }
        
        if ("receive".equals(mode) || "both".equals(mode)) {
            G15Function child = new G15Function("receive");
            child.setChannel(ChannelLevel.Level0, uartChannel);
            child.setChannel(ChannelLevel.Level1, "1");
            addChild(child);
        }
    }

    /**
     * Send and receive tags are filled separately because they map to different SAU channels.
     */
    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        // initialize tag values with channel number
        TagBinding sendEnableBd = tagSource.getTag(G15Constants.TAG_SEND_ENABLE);
        TagBinding sendDisableBd = tagSource.getTag(G15Constants.TAG_SEND_DISABLE);
        initSendTagValue(sendEnableBd, sendDisableBd);

        TagBinding receiveEnableBd = tagSource.getTag(G15Constants.TAG_RECV_ENABLE);
        TagBinding receiveDisableBd = tagSource.getTag(G15Constants.TAG_RECV_DISABLE);
        initReceiveTagValue(receiveEnableBd, receiveDisableBd);
    }
    
    /**
     * UART channel "1" uses SAU channel 2 for sending, and every other value uses 0.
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
     * UART channel "1" uses SAU channel 3 for receiving, and every other value uses 1.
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
     * Replaces "#k" with the SAU channel and "xxx" with the hex of 2 raised to it. For example,
     * "3" gives 8, written "0008". The binding must not be null.
     */
    private void initTagValue(TagBinding binding, String sauChannel) {
        String hexValueChanNo = String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Integer.parseInt(sauChannel)));
        binding.setValue(binding.getValue().replace("#k", sauChannel));
        binding.setValue(binding.getValue().replace("xxx", hexValueChanNo));
    }

    @Override
    protected String getBindingId() {
        return G15Constants.UART_BINDING;
    }

    @Override
    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {

        // Channel number 0 means unit 0 support 2 channels;
        // Channel number 1 means unit 0 support 2 channels;
        // Channel number 2 means unit 1 support 2 channels;
        // Channel number 3 means unit 1 support 2 channels;

        int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0)) / 2;
        // SAU send channel id;
        int sauSendChannel = Integer.parseInt(getChannel(ChannelLevel.Level0)) % 2 * 2;
        // SAU receive channel id;
        int sauReceiveChannel = sauSendChannel + 1;
        
        // Only the "transmitSau" binding gets the send channel. Every other binding id gets the
        // receive channel.
        if ("transmitSau".equals(binding.getId())) {
            binding.setPeripheralId("SAU" + sauUnit + sauSendChannel);
        } else {
            binding.setPeripheralId("SAU" + sauUnit + sauReceiveChannel);
        }

        peripheralSource.addBinding(binding);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The parent's code entries are added first, then the three G15 templates in header, body
        // and user order. Each template is looked up in the UART bundle by path.
        super.initializeCode(codeSource);
        // Set configuration.h header template
        ICode code = new G15UARTConfigCHeadCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G15/uart.h"));
        codeSource.addCode(code);

        // Set configuration.c body template
        code = new G15UARTConfigCBodyCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G15/uart.c"));
        codeSource.addCode(code);

        // Set configuration_user.c template
        code = new ConfigurationCUserCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G15/uart_user.c"));
        codeSource.addCode(code);
    }

    @Override
    public String getType() {
        return G15Constants.UART;
    }
}
