/*
 * Configures single-scan-mode A/D generation for the RX140 on top of AbstractSSM7. It points
 * templates at the RX140 folder, adds extra tags for channel ANx08 and for the conversion-cycle
 * choice ahead of the parent's tags, and masks channels whose pins the project's package lacks.
 * The list maskdiffpinOpts is shared state: updatedifPackage fills it during option setup, and
 * initializeTag reads it to drop matching tags. Option initialization must therefore run before
 * tags pass through initializeTag; otherwise the list is empty and no pin-based tag filtering
 * happens.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx140;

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

public class RX140SSM extends AbstractSSM7 {
    /**
     * Copied into the inherited tempDir in initialize.
     */
    private String rx140TempDir = "resource/template/RX140";

    /* channels masked when the package has no pin for them */
    protected String[] maskOpts = { "ANx03", "ANx04", "ANx05", "ANx06", "ANx07", "AN016", "AN021", "AN024", "AN025", "AN026" };
    protected List<String>   maskdiffpinOpts = new ArrayList<String>();

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Assigned after super.initialize so the RX140 folder replaces any directory the parent
        // set.
        tempDir = rx140TempDir;
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX140SSMCompositeSource(this);
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.rx231";
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // Masking runs after the parent has built the options it acts on.
        maskOptions(optionSource);
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        // ANx08 tags
        addANx08Tag(tagSource);
        // ConversionCycle tags
        addConvCycSLTag(tagSource);
        // The ANx08 and conversion-cycle tags are registered before the parent's tags.
        super.initializeTagSource(tagSource);
    }

    private void addANx08Tag(AllocatableTagSource tagSource) {
        // ANx08_Sampling
        TagBinding tagANx08SamplingBinding = new TagBinding();
        SelectionCondition condANx08Sampling = new SelectionCondition("ANx08", "Use");
        tagANx08SamplingBinding.setId("ANx08_Sampling");
        tagANx08SamplingBinding.setKey("ADSSTR8");
        tagANx08SamplingBinding.setValue("0B");
        // This is the only binding here with a value calculator: the base value "0B" for key
        // ADSSTR8 is computed dynamically while ANx08 is set to "Use".
        tagANx08SamplingBinding.setValueCalculator(new DynamicByteTagValueCalculator());
        tagANx08SamplingBinding.setCondition(condANx08Sampling);
        tagSource.addBinding(tagANx08SamplingBinding);
        // ANx08_ANcheck
        SelectionCondition condANx08ANcheck = new SelectionCondition("ANx08", "Use");
        tagSource.addBinding(createTagBinding("ANx08_ANcheck", "ANx08check", "_0100_AD_AN008_USED", condANx08ANcheck));
        // ANx08_addcheck
        OptionRefCondition condANx08addcheck = new OptionRefCondition("ANx08_Add", "Use");
        tagSource.addBinding(createTagBinding("ANx08_addcheck", "ANx08check_add", "_0100_AD_AN008_ADD_USED", condANx08addcheck));
        // ANx08_CMPAcheck
        OptionRefCondition condANx08CMPAcheck = new OptionRefCondition("ANx08_CMPA", "Use");
        tagSource.addBinding(createTagBinding("ANx08_CMPAcheck", "ANx08check_CMPA", "_0100_AD_AN008_CMPA_USED", condANx08CMPAcheck));
        // ANx08_CMPA_Level0
        OptionRefCondition condANx08CMPALevel00 = new OptionRefCondition("ANx08_CMPALEVEL", "Ref0Larger");
        OptionRefCondition condANx08CMPALevel10 = new OptionRefCondition("ANx08_CMPALEVEL", "OutofRef0Ref1");
        // Four comparison levels collapse into two values of the shared key ANx08_CMPA_Level:
        // Ref0Larger or OutofRef0Ref1 give LEVEL0, and Ref0Smaller or BetweenRef0Ref1 give LEVEL1.
        tagSource.addBinding(createTagBinding("ANx08_CMPA_Level0", "ANx08_CMPA_Level", "_0000_AD_AN008_CMPA_LEVEL0",
                orRefCondition(condANx08CMPALevel00, condANx08CMPALevel10)));
        // ANx08_CMPA_Level1
        OptionRefCondition condANx08CMPALevel01 = new OptionRefCondition("ANx08_CMPALEVEL", "Ref0Smaller");
        OptionRefCondition condANx08CMPALevel11 = new OptionRefCondition("ANx08_CMPALEVEL", "BetweenRef0Ref1");
        tagSource.addBinding(createTagBinding("ANx08_CMPA_Level1", "ANx08_CMPA_Level", "_0100_AD_AN008_CMPA_LEVEL1",
                orRefCondition(condANx08CMPALevel01, condANx08CMPALevel11)));
        // ANx08_DoubleUse
        AndCondition condANx08DoubleUse = new AndCondition("ANx08", "Use", "DoubleTriggermode", "Use");
        tagSource.addBinding(createTagBinding("ANx08_DoubleUse", "DBLANS", "_0008_AD_DBCHANNEL_AN008", condANx08DoubleUse));
        // CMPB_ANx08
        OptionRefCondition condCMPBANx08 = new OptionRefCondition("CMPBChan", "ANx08");
        // Both CMPB tags are active when CMPBChan is ANx08: one supplies the channel macro, the
        // other the plain number "08".
        tagSource.addBinding(createTagBinding("CMPB_ANx08", "CMPCHB", "_08_AD0_AN008_CMPB_CHANNEL", condCMPBANx08));
        // CMPB_ANx08_NUM
        OptionRefCondition condCMPBANx08NUM = new OptionRefCondition("CMPBChan", "ANx08");
        tagSource.addBinding(createTagBinding("CMPB_ANx08_NUM", "CMPCHB_NUM", "08", condCMPBANx08NUM));
    }
    
    private void addConvCycSLTag(AllocatableTagSource tagSource) {
        SelectionCondition condConv2Cycle = new SelectionCondition("ConvertCycle", "2Cycle");
        // The key CYCLESL gets "1U" for 2Cycle and "0U" for 3Cycle; these bindings go through
        // initializeTag, so the cut checks apply to them.
        initializeTag(tagSource, createTagBinding("Conversion_2Cycle", "CYCLESL", "1U", condConv2Cycle));
        
        SelectionCondition condConv3Cycle = new SelectionCondition("ConvertCycle", "3Cycle");
        initializeTag(tagSource, createTagBinding("Conversion_3Cycle", "CYCLESL", "0U", condConv3Cycle));
    }

    /**
     * Builds a binding with no value calculator, so the value is used as given.
     */
    private TagBinding createTagBinding(String id, String key, String value, ICondition condition) {
        TagBinding tagBinding = new TagBinding();
        tagBinding.setId(id);
        tagBinding.setKey(key);
        tagBinding.setValue(value);
        tagBinding.setCondition(condition);
        return tagBinding;
    }

    /**
     * Null arguments are skipped, so passing two nulls yields an OrCondition with no children.
     */
    private ICondition orRefCondition(ICondition refCondition1, ICondition refCondition2) {
        OrCondition orCondition = new OrCondition();
        if (refCondition1 != null) {
            orCondition.addChild(refCondition1);
        }
        if (refCondition2 != null) {
            orCondition.addChild(refCondition2);
        }
        return orCondition;
    }

    protected void maskOptions(AllocatableOptionSource optionSource) {

        // get the information of the different package
        updatedifPackage();

        maskADChanOptions(optionSource, maskdiffpinOpts.toArray(new String[]{}));
    }
    
    protected void updatedifPackage() {

        for(String adChan : maskOpts)
        {
          String adChantemp = adChan;
          // Every 'x' is replaced by chanNo, so "ANx03" becomes "AN" + chanNo + "03", while
          // entries such as "AN016" have no 'x' and pass through unchanged.
          adChantemp = adChantemp.replace("x", chanNo);

          // A null function from the project's pin info means the package has no pin for this
          // channel.
          if(IP2SSMConstants.getPinInfoEntry(getProject()).getFun(adChantemp) == null)
          {
                // Entries are appended and never cleared.
                maskdiffpinOpts.add(adChan);
          }
        }
      }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        boolean cut = false;

        // mask tag for different pin
        cut =  cutdiffTags(binding, maskdiffpinOpts.toArray(new String[]{}));

        // mask tag for different IP
        cut = cut || cutdiffTags(binding, cutBinding);

        if (!cut) {
            tagSource.addBinding(binding);
        }
    }
}
