/*
 * Adapts the shared 1B SPI mode to RX231. After the inherited option build it masks the options
 * listed in maskListRX231 and, for pin count "48", those in maskListRX231pin48. It then masks the
 * Byte buffer width and the Swap option, and clears the condition of every Parity item. Tag and
 * pin setup skip the same listed ids, so they are never bound. The protected *Abstract methods
 * call the inherited versions directly, without this RX231 filtering. Each command child it adds
 * is an RX231SPICMD.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPIMode1B;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231.ui.RX231SPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public  class RX231SPIMode extends AbstractSPIMode1B
{
    /**
     * Option and tag ids that are dropped for every pin count.
     */
    protected String[] maskListRX231 = new String[]{"PriRx", "PriExSpi"};
    /**
     * Further ids that are dropped only when pinCount is "48", in options as well as tags.
     */
    protected String[] maskListRX231pin48 = new String[]{"ChkSSL1", "SSL1Pol", "ChkSSL3", "SSL3Pol"};
    
    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator);
        
        // This is assigned after super.initialize, so this template directory replaces any value
        // that the parent call set.
        this.tempDir = "resource/template/RX231";
    }
    
    @Override
    protected AllocatableOptionSource initializeOptions()
    {
        AllocatableOptionSource optSrc = initializeOptionsAbstract();
        
        maskOptions(optSrc, this.maskListRX231);
        // pinCount is inherited, and the constant-first equals keeps a null value from throwing.
        if("48".equals(this.pinCount))//48pin
        {
            maskOptions(optSrc, this.maskListRX231pin48);
        }
        
        maskRX231OptItems(optSrc);
        // Clear the conditions of the parity items
        setOptPrtyBitItemCond(optSrc);
        
        return optSrc;
    }
    
    protected AllocatableOptionSource initializeOptionsAbstract()
    {
        return super.initializeOptions();
    }
    
    protected void setOptPrtyBitItemCond(AllocatableOptionSource optSrc)
    {
        // The Parity option must exist and hold only StaticItem entries. A missing option throws
        // NullPointerException, and another item type throws ClassCastException.
        Option optPtyBit = optSrc.getOption("Parity");
        for(IItem item : optPtyBit.getItems())
        {
            StaticItem sItem = (StaticItem)item;
            sItem.setCondition(null);
        }
    }
    
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX231SPIModeCompositeSource(this);
    }
    
    @Override
    public void addChildCMD(Allocatable parentAllocatable, String childChannel)
    {
        // Each new command gets the given channel at Level1 and is attached to the passed parent,
        // not to this mode.
        RX231SPICMD cmd = new RX231SPICMD();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
    }
    
    protected String getBindingId()
    {    
        return "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231";
    }
    @Override
    protected void setIntPrtyName(AllocatableOptionSource optSrc)
    {
        Option optPriTX = optSrc.getOption("PriTx");
        // mode and chanNo are inherited. "#n" in the message is replaced by the channel number, so
        // chanNo "1" gives that text with "1". A mode matching none of the branches leaves the
        // PriTx name unchanged.
        if(mode.equals("SlaveFull"))
        {               
            optPriTX.setName(Messages.textSpiPriSFull.replace("#n", this.chanNo));
        }
        else if(mode.equals("SlaveTx"))
        {
            optPriTX.setName(Messages.textSpiPriTx.replace("#n", this.chanNo));
        }
        else if(mode.equals("MasterTx"))
        {
            optPriTX.setName(Messages.textSpiPriMTx.replace("#n", this.chanNo));
        }
        else if(mode.equals("MasterFull") || mode.equals("MultiMasterFull"))
        {
            optPriTX.setName(Messages.textSpiPriMFull.replace("#n", this.chanNo));
        }
        else if(mode.equals("MultiMasterTx"))
        {
            optPriTX.setName(Messages.textSpiPriMutiTX.replace("#n", this.chanNo));
        }
    }
    
    protected void maskRX231OptItems(AllocatableOptionSource optSrc)
    {
        //For Bit width byte
        Option optBufWid = optSrc.getOption("BufWid");
        // The BufWid option must contain a Byte item, because the result is used without a null
        // check.
        Item itemByte = optBufWid.getItem("Byte");
        itemByte.setMasked(true);
        //For Swap invalid
        Option option = optSrc.getOption("Swap");
        option.setMasked(true);
    }
    
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
    {
        // When cutTag returns true for a list, the binding is left out and the inherited tag setup
        // is never called for it.
        if(cutTag(binding, maskListRX231))
        {
             return;
        }
        // Because of the short-circuit, the 48-pin list is checked only when pinCount is "48".
        if("48".equals(this.pinCount) && cutTag(binding, this.maskListRX231pin48))
        {
             return;
        }
        initializeTagAbstract(tagSource, binding);
    }
    
    protected void initializeTagAbstract(AllocatableTagSource tagSource, TagBinding binding)
    {
        super.initializeTag(tagSource, binding);
    }
    
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        // With pin count "48", the SSL1 and SSL3 pin bindings are skipped, in line with the SSL1
        // and SSL3 entries left out of the options and tags.
        if("48".equals(this.pinCount)//48pin
                && ("SSL1".equals(binding.getId()) || "SSL3".equals(binding.getId())))
        {
            return;
        }
        initializePinAbstract(pinSource, binding);
    }
    protected void initializePinAbstract(AllocatablePinSource pinSource, PinBinding binding)
    {
        super.initializePin(pinSource, binding);
    }
}
