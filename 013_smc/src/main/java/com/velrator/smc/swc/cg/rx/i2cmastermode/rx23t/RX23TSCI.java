/*
 * Adapts the RX113 SCI-based I2C master component to RX23T. After the parent builds the options,
 * the bitrate free-value calculator is swapped for the RX23T one. Masking of the duty-correction
 * option is turned off, and the three RX23T SCI templates are registered. Two kinds of tags are
 * added. The first is an MDDR value tag, whose text updateBitrateTag recomputes from the
 * calculator. The second is a pair of MODULATION_EN tags chosen by the DutyCorrection setting.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t.ui.RX23TSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.RX113SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * @see com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.RX113SCI
 */
public class RX23TSCI extends RX113SCI
{
    /**
     * Default constructor
     */
    public RX23TSCI() {
    }
    
    /*
     * (non-Javadoc)
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX23TSCICompositeSource(this);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initializeOptions()
     */
    @Override
    protected AllocatableOptionSource initializeOptions()
    {
        // The parent creates the full option set first, and only the Bitrate option's FreeValue
        // item is changed afterwards.
        AllocatableOptionSource options = super.initializeOptions();
        IOption bitRateOpt = options.getOption("Bitrate");
        // The cast requires the FreeValue item to be a DynamicItem, or a ClassCastException is
        // thrown.
        DynamicItem item = (DynamicItem) bitRateOpt.getItem("FreeValue");
        item.setValueCalculator(new RX23TBitrateValueCalculator());
        return options;
    }
    
    
    /*
     * Duty correction option is not masked on this device
     */
    @Override
    protected void setMaskDutyOpt(AllocatableOptionSource options)
    {        
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initializeCode()
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Tags are refreshed before the head, body and user-code entries are added in that order.
        refreshTagValues();
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX23T/sci.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX23T/sci.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX23T/sci_user.c"));
        codeSource.addCode(code);
    }
    
    /*
     * Updates the bitrate tags and the MDDR value tag
     */
    @Override
    protected void updateBitrateTag(IAllocatableTagSource tags,
            BitrateValueCalculator info)
    {
        // The parent's bitrate tag updates run first, and then MddrValue is overwritten.
        super.updateBitrateTag(tags, info);
        TagBinding mddrTag = (TagBinding) tags.getTag("MddrValue");
        // The MDDR value is written as two uppercase hex digits, so 142 becomes 0x8E and 5 becomes
        // 0x05.
        String strValue = String.format("0x%02X", new Object[] { info.getMDDRValue()});
        mddrTag.setValue(strValue);
    }


    /*
     * Adds the MDDR and BRME tags to the tag source
     */
    protected void initializeTagSource(AllocatableTagSource tagSource)
    {
        // The MDDR tag is added first, followed by the two modulation tags.
        addMDDRTags(tagSource);
        addBRMETags(tagSource);
    }
    
    /**
     * add the MDDR value tag
     */
    protected void addMDDRTags(AllocatableTagSource tagSource)
    {
        // MDDR_VAL starts at 0x8E until updateBitrateTag writes the calculated value.
        TagBinding mddrTag = new TagBinding();
        mddrTag.setId("MddrValue");
        mddrTag.setKey("MDDR_VAL");
        mddrTag.setValue("0x8E");
        // The condition pairs TransferClock with Internal and DutyCorrection with Enable.
        AndCondition condition = new AndCondition("TransferClock","Internal",
            "DutyCorrection","Enable");
        mddrTag.setCondition(condition);
        tagSource.addBinding(mddrTag);
    }
    
    /**
     * Adds the BRME tags to the tag source
     * 
     * @param tagSource
     * The AllocatableTagSource
     */
    protected void addBRMETags(AllocatableTagSource tagSource)
    {
        /*
         * BRME bit in SEMR register Set if Duty Correction option is "Enable"
         */
        TagBinding brmeEnTag = new TagBinding();
        // This tag and the one below share the key MODULATION_EN, but their conditions select
        // different DutyCorrection values.
        brmeEnTag.setId("DutyCorrection");
        brmeEnTag.setKey("MODULATION_EN");
        brmeEnTag.setValue("_04_SCI_BIT_MODULATION_ENABLE");

        // Chosen when DutyCorrection is Enable.
        SelectionCondition condition = new SelectionCondition(
                "DutyCorrection", "Enable");
        brmeEnTag.setCondition(condition);
        tagSource.addBinding(brmeEnTag);

        // Gives MODULATION_EN its disable value when DutyCorrection is Disable.
        TagBinding brmeDisTag = new TagBinding();
        brmeDisTag.setId("NoDutyCorrection");
        brmeDisTag.setKey("MODULATION_EN");
        brmeDisTag.setValue("_00_SCI_BIT_MODULATION_DISABLE");

        // The condition variable is reassigned, so the first tag keeps its own Enable condition
        // object.
        condition = new SelectionCondition("DutyCorrection", "Disable");
        brmeDisTag.setCondition(condition);
        tagSource.addBinding(brmeDisTag);
    }
    
}
