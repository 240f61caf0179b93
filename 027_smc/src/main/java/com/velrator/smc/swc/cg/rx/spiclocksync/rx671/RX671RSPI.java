/*
 * Adapts the inherited RSPI code generator to add a slave-receive mode, keyed on the exact mode
 * string "SlaveRx". The setup hooks read the inherited mode and chanNo fields. Option setup
 * records isRx and masks the options in rxMaskList. Interrupt setup adds an SPCI binding and, in
 * slave receive, forces the receive interrupt on and the transmit interrupt off, while pin setup
 * enables MOSI. Tag setup emits the inversion, SPCIE, clock-delay and RXMD tags, and child
 * commands are created as RX671RSPICMD on channel level 1.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx671;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx671.ui.RX671RSPICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx66t.RX66TRSPI;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The class for RSPI IP of RX671.
 */
public class RX671RSPI extends RX66TRSPI {
    // Options masked in Slave Receive mode
    protected String[] rxMaskList = {
            "CbTx",
            "PriTx"};

    /**
     * Cached result of the mode check in initializeOptionSource; it stays false until that method
     * runs and is then read by cutIntTag.
     */
    protected boolean isRx = false;

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.swc.cg.rx.spiclocksync.ip2";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX671RSPICompositeSource(this);
    }

    @Override
    public void initialize(Allocatable parent, Allocator component) {
        super.initialize(parent, component);
        // Assigned after super.initialize, so it replaces any value set during the parent's
        // initialization.
        templateFolder = "resource/template/RX671/";
    }

    @Override
    protected void initPriOpts() {
        super.initPriOpts();
        // The SPCI priority id is added to both priority lists; it is the id that the binding
        // built in addSPCIIntBinding refers to.
        optsPri.add("SPCIPri");
        optsPriAll.add("SPCIPri");
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // This is an exact, case-sensitive match, and mode must be non-null here or equals throws.
        isRx = mode.equals("SlaveRx");
        if (isRx) {
            // In SlaveRx the options named in rxMaskList, CbTx and PriTx, are masked.
            maskOptions(optionSource, rxMaskList);
        }
    }

    @Override
    protected boolean checkSlaveMode() {
        // Slave mode holds when the parent accepts the mode or the mode is SlaveRx; with mode
        // SlaveRx this returns true even if the parent returns false.
        if (!super.checkSlaveMode() && !mode.equals("SlaveRx")) {
            return false;
        }

        return true;
    }

    @Override
    protected void initializeOption(Option option) {
        super.initializeOption(option);
        // Only PriExSpi in SlaveRx is renamed: #n in the label becomes chanNo and xxx becomes AL0,
        // so channel 1 gets 1 and AL0 filled in.
        if (option.getId().equals("PriExSpi")) {
            if (mode.equals("SlaveRx")) {
                option.setName(Messages.textlblPriExSpei.replace("#n", chanNo)
                        .replace("xxx", "AL0"));
            }
        }
    }

    protected void initializeIntSource(AllocatableInterruptSource interruptSource) {
        // The SPCI binding is added in every mode; its own SPCIInt condition decides whether it is
        // generated.
        addSPCIIntBinding(interruptSource);

        if (mode.equals("SlaveRx")) {
            // SPRI and SPTI bindings must already exist in the source, since the returned bindings
            // are dereferenced.
            InterruptBinding rxiBinding = interruptSource.getBinding("SPRI");
            // In SlaveRx the receive interrupt is always generated and the transmit one never,
            // replacing any conditions they had.
            rxiBinding.setCondition(new TrueCondition());
            InterruptBinding txiBinding = interruptSource.getBinding("SPTI");
            txiBinding.setCondition(new FalseCondition());
        }
    }

    protected void initializeTagSource(AllocatableTagSource tagSource) {
        addTransInvertTag(tagSource);
        addRSCPKDelayTag(tagSource);
        // Adds exactly one RXMD binding per call, choosing its value by mode.
        addSRXModeTags(tagSource);
    }

    protected void initializePinSource(AllocatablePinSource pinSource) {
        // In Slave Receive mode, RSPIn_MOSI pin will be used.
        if (mode.equals("SlaveRx")) {
            // Outside SlaveRx the MOSI binding keeps whatever condition it already had.
            PinBinding pinMOSI = pinSource.getBinding("MOSI");
            pinMOSI.setCondition(new TrueCondition());
        }
    }

    @Override
    protected boolean cutIntTag(String id) {
        // The parent's decision is kept, and in SlaveRx the CbTx tag is cut as well, in line with
        // its option being masked.
        boolean cut = super.cutIntTag(id);

        if (isRx) {
            cut = cut || id.equals("CbTx");
        }

        return cut;
    }

    private void addSRXModeTags(AllocatableTagSource tagSource) {
        // SlaveRx adds SRX set to Used plus RXMD enabled; any other mode adds only RXMD disabled.
        if (mode.equals("SlaveRx")) {
            TagBinding srxTag = createNewTag("SlaveRx", "SRX",
                    "Used");
            srxTag.setCondition(new TrueCondition());
            tagSource.addBinding(srxTag);

            TagBinding rxmdTag = createNewTag("RXMD", "RXMD",
                    "_01_RSPI_RXMD_ENABLED");
            rxmdTag.setCondition(new TrueCondition());
            tagSource.addBinding(rxmdTag);
        } else {
            TagBinding rxmdTag = createNewTag("RXMD", "RXMD",
                    "_00_RSPI_RXMD_DISABLED");
            rxmdTag.setCondition(new TrueCondition());
            tagSource.addBinding(rxmdTag);
        }
    }

    private void addSPCIIntBinding(AllocatableInterruptSource interruptSource) {
        InterruptBinding spciInt = new InterruptBinding();
        spciInt.setId("SPCI_Int");
        // With chanNo "0" the function id is RSPI0_SPCI0 and the name is SPCI0.
        spciInt.setFunctionId(String.format("RSPI%s_SPCI%s", chanNo, chanNo));
        spciInt.setName("SPCI" + chanNo);
        spciInt.setInterruptPriority(new InterruptPriority("SPCIPri"));
        spciInt.setInterruptHanlder(new InterruptHandler("communication_end_interrupt"));
        // The interrupt is generated only when the SPCIInt option is set to Enable.
        spciInt.setCondition(new SelectionCondition(
                "SPCIInt", "Enable"));
        interruptSource.addBinding(spciInt);
    }

    private void addTransInvertTag(AllocatableTagSource tagSource) {
        //invert tag
        TagBinding tagInvertDis = createNewTag("Trans_Inv_Dis",
                "INVERT", "_00_RSPI_DINV_DISABLED");
        // Each pair writes the same key with different values under opposite selections of one
        // option, so when the option is Enable or Disable exactly one tag of the pair applies.
        tagInvertDis.setCondition(new SelectionCondition(
                "TransInv", "Disable"));

        TagBinding tagInvertEn = createNewTag("Trans_Inv_En",
                "INVERT", "_02_RSPI_DINV_ENABLED");
        tagInvertEn.setCondition(new SelectionCondition(
                "TransInv", "Enable"));

        // SPCIE tag
        TagBinding spciEn = createNewTag("SPCI_En", "SPCIE",
                "_10_RSPI_SPCIE_ENABLED");
        spciEn.setCondition(new SelectionCondition(
                "SPCIInt", "Enable"));

        TagBinding spciDis = createNewTag("SCPCI_Dis", "SPCIE",
                "_00_RSPI_SPCIE_DISABLED");
        spciDis.setCondition(new SelectionCondition(
                "SPCIInt", "Disable"));

        tagSource.addBinding(tagInvertDis);
        tagSource.addBinding(tagInvertEn);
        tagSource.addBinding(spciDis);
        tagSource.addBinding(spciEn);
    }

    private void addRSCPKDelayTag(AllocatableTagSource tagSource) {
        // RSPCK delay tag
        TagBinding tagRCPKDelayInsert = createNewTag(
                "RSPCK_Delay_Insert",
                "SCKDDIS",
                "_00_RSPI_SCKDDIS_DISABLED");
        // RPCKDelay Disable selects the _00 SCKDDIS value and Enable selects the _02 value; the
        // value follows the condition, not the tag id.
        tagRCPKDelayInsert.setCondition(new SelectionCondition(
                "RPCKDelay", "Disable"));

        TagBinding tagRCPKDelayNotInsert = createNewTag(
                "RSPCK_Delay_Not_Insert",
                "SCKDDIS",
                "_02_RSPI_SCKDDIS_ENABLED");
        tagRCPKDelayNotInsert.setCondition(new SelectionCondition(
                "RPCKDelay", "Enable"));

        tagSource.addBinding(tagRCPKDelayNotInsert);
        tagSource.addBinding(tagRCPKDelayInsert);
    }

    /**
     * Builds a tag with no condition; every caller sets a condition before adding the tag to a
     * source.
     */
    private TagBinding createNewTag(String id, String key, String value) {
        TagBinding tag = new TagBinding();
        tag.setId(id);
        tag.setKey(key);
        tag.setValue(value);

        return tag;
    }

    @Override
    public void addChildCMD(Allocatable parentAllocatable, String childChannel) {
        // Each child command is registered on the parent at channel level 1 under the given child
        // channel.
        RX671RSPICMD cmd = new RX671RSPICMD();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
    }
}
