/*
 * Configures RX261 single-scan AD mode on top of the IP7 base. It points template output at an
 * RX261 directory, reuses the RX140 settings panel, and hides channel options whose pins the
 * project's device does not have. Option-source setup fills the list of masked options. Tag setup
 * then adds the ANx08 tags and conversion-cycle tags before the inherited ones. Conversion-cycle
 * tags go through the overridden initializeTag, so those belonging to masked options can be
 * dropped.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx261;

import com.velrator.smc.swc.cg.rx.ssm.ip7.AbstractSSM7;
import com.velrator.smc.swc.cg.rx.ssm.rx140.ui.RX140SSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OptionRefCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.DynamicByteTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.ui.IP2SSMConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;

public class RX261SSM extends AbstractSSM7 {
    /**
     * Copied into tempDir by initialize.
     */
    private String tempDirRX261 = "resource/template/RX261";

    /**
     * Candidate options to mask; "x" is a placeholder that updatedifPackage replaces with the
     * channel number before looking up the pin.
     */
    protected String[] maskOpts = new String[] { "ANx03", "ANx04", "AN016", "AN021",
            "AN022", "AN023", "AN024", "AN025", "AN026", "AN027", "AN028", "AN029", "AN030", "AN031" };
    /**
     * Keeps the original, placeholder names of options whose pins were not found; only appended
     * to, never cleared here.
     */
    protected List<String> maskdiffpinOpts = new ArrayList<String>();

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // RX261 reuses the RX140 settings panel source rather than defining its own.
        return new RX140SSMCompositeSource(this);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Set after the parent's initialize, so this is the template directory left in place when
        // the method returns.
        tempDir = tempDirRX261;
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // Must follow the parent setup; this call also fills maskdiffpinOpts, which initializeTag
        // later reads.
        maskOptions(optionSource);
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        // The ANx08 and cycle tags are registered before the inherited ones.
        addANx08Tag(tagSource);
        addConvCycSLTag(tagSource);
        super.initializeTagSource(tagSource);
    }

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.swc.cg.rx.ssm.ip7.rx261";
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.rx231";
    }

    /**
     * These bindings are added straight to the source, so unlike initializeTag they are never
     * filtered by the masked-option list.
     */
    private void addANx08Tag(AllocatableTagSource tagSource) {
        TagBinding tagANx08SamplingBinding = new TagBinding();
        SelectionCondition condANx08Sampling = new SelectionCondition(
                "ANx08", "Use");
        tagANx08SamplingBinding.setId("ANx08_Sampling");
        tagANx08SamplingBinding.setKey("ADSSTR8");
        tagANx08SamplingBinding.setValue("0B");
        // Only this first binding gets a value calculator; the bindings made through
        // createTagBinding set none.
        tagANx08SamplingBinding
                .setValueCalculator(new DynamicByteTagValueCalculator());
        tagANx08SamplingBinding.setCondition(condANx08Sampling);
        tagSource.addBinding(tagANx08SamplingBinding);

        SelectionCondition condANx08ANcheck = new SelectionCondition(
                "ANx08", "Use");
        tagSource.addBinding(createTagBinding("ANx08_ANcheck", "ANx08check", "_0100_AD_AN008_USED",
                condANx08ANcheck));

        // The add and CMPA tags check option references, whereas the sampling and AN-check tags
        // above use selection conditions.
        OptionRefCondition condANx08addcheck = new OptionRefCondition(
                "ANx08_Add", "Use");
        tagSource.addBinding(createTagBinding("ANx08_addcheck", "ANx08check_add", "_0100_AD_AN008_ADD_USED",
                condANx08addcheck));

        OptionRefCondition condANx08CMPAcheck = new OptionRefCondition(
                "ANx08_CMPA", "Use");
        tagSource.addBinding(createTagBinding("ANx08_CMPAcheck", "ANx08check_CMPA", "_0100_AD_AN008_CMPA_USED",
                condANx08CMPAcheck));

        OptionRefCondition condANx08CMPALevel00 = new OptionRefCondition(
                "ANx08_CMPALEVEL", "Ref0Larger");
        OptionRefCondition condANx08CMPALevel10 = new OptionRefCondition(
                "ANx08_CMPALEVEL", "OutofRef0Ref1");
        // Level0 and Level1 share the same key, and their conditions test four different level
        // values, so at most one of them matches.
        tagSource.addBinding(createTagBinding("ANx08_CMPA_Level0", "ANx08_CMPA_Level", "_0000_AD_AN008_CMPA_LEVEL0",
                orRefCondition(condANx08CMPALevel00, condANx08CMPALevel10)));

        OptionRefCondition condANx08CMPALevel01 = new OptionRefCondition(
                "ANx08_CMPALEVEL", "Ref0Smaller");
        OptionRefCondition condANx08CMPALevel11 = new OptionRefCondition(
                "ANx08_CMPALEVEL", "BetweenRef0Ref1");
        tagSource.addBinding(createTagBinding("ANx08_CMPA_Level1", "ANx08_CMPA_Level", "_0100_AD_AN008_CMPA_LEVEL1",
                orRefCondition(condANx08CMPALevel01, condANx08CMPALevel11)));

        // Applies only when the ANx08 setting and the double-trigger-mode setting are both checked
        // against "Use".
        AndCondition condANx08DoubleUse = new AndCondition(
                "ANx08", "Use", "DoubleTriggermode", "Use");
        tagSource.addBinding(createTagBinding("ANx08_DoubleUse", "DBLANS", "_0008_AD_DBCHANNEL_AN008",
                condANx08DoubleUse));

        OptionRefCondition condCMPBANx08 = new OptionRefCondition("CMPBChan",
                "ANx08");
        tagSource.addBinding(createTagBinding("CMPB_ANx08", "CMPCHB", "_08_AD0_AN008_CMPB_CHANNEL",
                condCMPBANx08));

        // Same condition as CMPB_ANx08: one tag carries the macro name and the other the plain
        // number "08".
        OptionRefCondition condCMPBANx08NUM = new OptionRefCondition(
                "CMPBChan", "ANx08");
        tagSource.addBinding(createTagBinding("CMPB_ANx08_NUM", "CMPCHB_NUM", "08",
                condCMPBANx08NUM));
    }
    
    private void addConvCycSLTag(AllocatableTagSource tagSource) {
        // "2Cycle" writes "1U" and "3Cycle" writes "0U" to the same CYCLESL key.
        SelectionCondition condConv2Cycle = new SelectionCondition("ConvertCycle", "2Cycle");
        initializeTag(tagSource, createTagBinding("Conversion_2Cycle", "CYCLESL", "1U", condConv2Cycle));
        
        SelectionCondition condConv3Cycle = new SelectionCondition("ConvertCycle", "3Cycle");
        initializeTag(tagSource, createTagBinding("Conversion_3Cycle", "CYCLESL", "0U", condConv3Cycle));
    }

    /**
     * Sets no value calculator, so the value is just the literal passed in.
     */
    private TagBinding createTagBinding(
            String id, String key, String value, ICondition condition) {
        TagBinding tagBinding = new TagBinding();
        tagBinding.setId(id);
        tagBinding.setKey(key);
        tagBinding.setValue(value);
        tagBinding.setCondition(condition);
        return tagBinding;
    }

    /**
     * <p>
     * mask the AD channel options whose pins are not on this package
     * </p>
     * 
     * @param optionSource
     *            the option source
     */
    protected void maskOptions(AllocatableOptionSource optionSource) {
        // Must run first so that the masked list is filled before it is passed on.
        updatedifPackage();
        maskADChanOptions(optionSource, maskdiffpinOpts.toArray(new String[0]));
    }

    /**
     * <p>
     * check the different package between RX261 part numbers
     * </p>
     */
    protected void updatedifPackage() {
        for (String adChan:maskOpts) {
            String adChantemp = adChan;
            // With chanNo "0", "ANx03" becomes "AN003", while names without "x" such as "AN016"
            // stay unchanged.
            adChantemp = adChantemp.replace("x", chanNo);
            // A null function means the device's pin info has no entry for that name, so the
            // option is masked.
            if (IP2SSMConstants.getPinInfoEntry(getProject())
                    .getFun(adChantemp) == null) {
                // The unsubstituted name is stored, which is the form the masking and tag-cutting
                // calls receive.
                maskdiffpinOpts.add(adChan);
            }
        }
    }

    /**
     * <p>
     * add the tag unless it belongs to a channel masked for this package
     * </p>
     * 
     */
    @Override
    protected void initializeTag(AllocatableTagSource tagSource,
            TagBinding binding) {
        boolean cut = false;
        // The result depends on maskdiffpinOpts, which stays empty until maskOptions has run.
        cut = cutdiffTags(binding, maskdiffpinOpts
                .toArray(new String[0]));
        if (!cut) {
            tagSource.addBinding(binding);
        }
    }

    /**
     * Null arguments are skipped, so two nulls produce an OrCondition with no children.
     */
    private ICondition orRefCondition(
            ICondition refCondition1, ICondition refCondition2) {
        OrCondition orCondition = new OrCondition();
        if (refCondition1 != null) {
            orCondition.addChild(refCondition1);
        }
        if (refCondition2 != null) {
            orCondition.addChild(refCondition2);
        }
        return orCondition;
    }
}
