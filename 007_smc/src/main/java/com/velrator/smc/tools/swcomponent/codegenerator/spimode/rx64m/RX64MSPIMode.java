/*
 * RX64M SPI mode component built on the RX651 mode: it hands out RX64M deserializer and relocater
 * adapters, builds its own settings UI, masks the Byte buffer width and the byte-swap option, and
 * lists its own priority options. Child commands are always created as RX64MSPICMD through the
 * static addChildRX64M, which both adapters and the mode composite share.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx64m.ui.RX64MSPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPIMode;

public class RX64MSPIMode extends RX651SPIMode {
    @SuppressWarnings("unchecked")
    @Override
    public <T> T  getAdapter(Class<T> adapter){
        // Each call returns a new adapter bound to this mode, and any other adapter type falls
        // through to the RX651 lookup.
        if (adapter == IAllocatableDeserializer.class) {
            return (T) new RX64MRSPIDeserializer(this);
        }
        
        if (adapter == IAllocatableRelocater.class) {
            return (T) new RX64MRSPIAllocatableTransfer(this);
        }
        
        return super.getAdapter(adapter);
    }
    
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX64MSPIModeCompositeSource(this);
    }
    
    public static void addChildRX64M(Allocatable allocatable, String channel)
    {
        // The given channel string becomes the command's Level1 channel before the command is
        // attached to the parent allocatable.
        RX64MSPICMD cmd = new RX64MSPICMD();
        cmd.setChannel(ChannelLevel.Level1, channel);
        allocatable.addChild(cmd);
    }
    
    /**
     * <p>
     * Description: initialize the setting item masked.<br>
     * </p>
     * @param option Option
     */
    protected void initializeOption(Option option){
        super.initializeOption(option);
        //mask for byte setting item
        if (option.getId().equals("BufWid")) {
            option.getItem("Byte").setMasked(true);
        }
        
        //mask for byte swap
        if (option.getId().equals("Swap")) {
            // The whole byte-swap option is masked, in step with the mode composite that disposes
            // of its swap controls.
            option.setMasked(true);
        }
    }
    
    protected void initPriOpts()
    {
        // Appends these three priority option ids to optsPri in this order.
        optsPri.add("PriTx");
        optsPri.add("PriRx");
        optsPri.add("PriExSpi");
    }
}
