/*
 * RX71M SPI mode allocatable on top of the 1B base. It fixes the template folder, attaches RX71M
 * command children, and adjusts options. Byte swap and the byte buffer width are masked, and the
 * SPII priority option is renamed and made unconditional for non-slave use. Tag setup skips the
 * SPII group number in slave mode, and C body generation goes to the RX71M config body class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPIMode1B;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx71m.ui.RX71MSPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX71MSPIMode extends AbstractSPIMode1B {
    public RX71MSPIMode() {
        super();

        // Group numbers for the SPEI and SPII interrupts are set when the object is built, before
        // initialize or option setup runs.
        initSpeiGrpNo();
        initSpiiGrpNo();
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Set after super.initialize so that this folder replaces any path the base assigned.
        tempDir = "resource/template/RX71M";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX71MSPIModeCompositeSource(this);
    }

    @Override
    public void addChildCMD(Allocatable parentAllocatable, String childChannel) {
        RX71MSPICMD spicmd = new RX71MSPICMD();
        spicmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(spicmd);
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        // The base options are built first, then masked and adjusted in place. The names Swap,
        // BufWid and PriExSpi must exist there.
        AllocatableOptionSource optSrc = super.initializeOptions();
        maskByteSwapOpt(optSrc);
        maskBufSizeItem(optSrc);
        setOptionSPIIPrty(optSrc);
        return optSrc;
    }

    protected void maskByteSwapOpt(AllocatableOptionSource optSrc) {
        optSrc.getOption("Swap").setMasked(true);
    }

    protected void maskBufSizeItem(AllocatableOptionSource optSrc) {
        optSrc.getOption("BufWid").getItem("Byte").setMasked(true);
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx71m";
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // The tag value is refreshed before the slave check, so even a skipped SPIIGrpNo binding
        // gets its value updated.
        updateTagValue(binding);

        // The SPII group number tag is skipped in slave mode.
        if (isSlave && "SPIIGrpNo".equals(binding.getId()))
            return;

        super.initializeTag(tagSource, binding);
    }

    @Override
    protected void setBodyCode() {
        bodyCode = new RX71MSPIModeConfigCBodyCode(this);
    }

    /**
     * String.replace swaps every xxx in the option name for AL0. In master mode the option is
     * forced active with a TrueCondition, and in slave mode it keeps the condition the base set.
     */
    protected void setOptionSPIIPrty(AllocatableOptionSource optSrc) {
        Option optSPIIPrty = optSrc.getOption("PriExSpi");
        optSPIIPrty.setName(optSPIIPrty.getName().replace("xxx", "AL0"));
        if (isSlave == false) {
            TrueCondition cond = new TrueCondition();
            optSPIIPrty.setCondition(cond);
        }
    }

}
