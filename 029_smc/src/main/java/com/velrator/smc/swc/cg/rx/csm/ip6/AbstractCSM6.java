package com.velrator.smc.swc.cg.rx.csm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.DynamicItemByteTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.DynamicItemWordTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5.TagANChanCondition5;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * [IP6] The base class of CSM component.
 */
public abstract class AbstractCSM6 extends AbstractCSM
{

    /**
     * Display names for the StartTrigger items, paired by index with triggerVals;
     * setTriggerOptionItems reads triggerItems[i] for every index of triggerVals, so it must be at
     * least as long.
     */
    protected String[] triggerItems;

    /**
     * Item ids added to StartTrigger. Subclasses must fill this before initializeOptions runs, or
     * the trigger loop throws a NullPointerException.
     */
    protected String[] triggerVals;

    /**
     * Trigger ids that get a TRSA tag, paired by index with triggerTagSync. It must be set before
     * initializeTags runs.
     */
    protected String[] triggerValsSync;

    /**
     * TRSA register values, one per entry of triggerValsSync at the same index.
     */
    protected String[] triggerTagSync;

    /** AD sample hold circuit option item of port  */
    protected String[] maskPins;

    /** RX23T/RX24T/RX24U template directory */
    protected String rx23t24t24uTempDir = "resource/template/RX23T_24T_24U";

    protected String getSettingId()
    {
        return "com.velrator.smc.swc.cg.rx.csm.ip6"; //$NON-NLS-1$
    }

    protected String getBindingId()
    {
        return "com.velrator.smc.swc.cg.rx.csm.rx24t"; //$NON-NLS-1$
    }

    /**
     * Runs the base initialization first, then picks the template directory.
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator);

        // Assigned after super.initialize so this directory replaces whatever the base set.
        tempDir = rx23t24t24uTempDir;
    }

    /**
     * initialize options
     * @return AllocatableOptionSource
     */
    @Override
    protected AllocatableOptionSource initializeOptions()
    {
        // The base options must exist first, because every step below looks them up by id.
        AllocatableOptionSource optionSource = super.initializeOptions();

        // Normal sampling options name set
        setLargerSamplingName(optionSource);
        // Trigger source options set
        setTriggerOptionItems(optionSource);

        // different channel settings
        maskDiffChanOptions(optionSource);

        // Set masked AD_X_INTY item
        setS12ADIntChanNo(optionSource);

        return optionSource;
    }

    /**
     * set trigger option items
     */
    protected void setTriggerOptionItems(AllocatableOptionSource options)
    {
        // Without a StartTrigger option no items are added. Items keep the array order.
        Option triggerOpt = options.getOption("StartTrigger");

        if (triggerOpt != null)
        {
            for (int i = 0; i < triggerVals.length; i++)
            {
                StaticItem item = new StaticItem();
                item.setId(triggerVals[i]);
                item.setName(triggerItems[i]);
                item.setEnabled(true);
                triggerOpt.addValue(item);
            }
        }
    }

    /**
     * Initialize tags
     */
    @Override
    protected AllocatableTagSource initializeTags()
    {
        AllocatableTagSource tagSource = super.initializeTags();

        // AD start trigger source
        addTriggerSourceTag(tagSource);

        // initialize AN000 ~ AN011 tags
        addANChantags(tagSource);

        // initialize AN000 ~ AN011 additional tags
        addANChanAddtags(tagSource);

        return tagSource;
    }

    /**
     * add trigger source tag by channel
     * @param tagSource
     */
    protected AllocatableTagSource addTriggerSourceTag(AllocatableTagSource tagSource)
    {
        // Every binding shares the key TRSA, and each is active only while StartTrigger selects
        // its own value. For example, if triggerValsSync[i] is "X", the binding has id "TRSA_X"
        // and value triggerTagSync[i].
        for (int i = 0; i < triggerValsSync.length; i++)
        {
            TagBinding tagTRSA = new TagBinding();
            tagTRSA.setId("TRSA_" + triggerValsSync[i]); //$NON-NLS-1$
            tagTRSA.setKey("TRSA"); //$NON-NLS-1$
            tagTRSA.setValue(triggerTagSync[i]);
            SelectionCondition condTRSA = new SelectionCondition("StartTrigger", //$NON-NLS-1$
                    triggerValsSync[i]);
            tagTRSA.setCondition(condTRSA);
            tagSource.addBinding(tagTRSA);
        }
        return tagSource;
    }

    // set tag channel condition
    @Override
    protected void setANChanCondition(String tagID, TagBinding tagANuse)
    {
        // Uses the same "<id>_AN" condition key as the channel pin, so tag and pin follow the same
        // channel selection.
        TagANChanCondition5 condANuse = new TagANChanCondition5();
        condANuse.initialize(tagID + "_AN"); //$NON-NLS-1$
        tagANuse.setCondition(condANuse);
    }

    // set tag additional channel condition
    @Override
    protected void setANAddChanCondition(String tagID, TagBinding tagANaddUse)
    {
        TagANChanCondition5 condAddUse = new TagANChanCondition5();
        condAddUse.initialize(tagID + "_Add");
        tagANaddUse.setCondition(condAddUse);
    }

    /**
     * The channel number and value calculator are set before cutTag is asked, so cutTag sees the
     * fully configured binding. A cut binding is dropped, not added in a reduced form.
     */
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
    {
        setCHANNOValue(binding);
        // Set sampling time which connected with phi
        setSamplingCalculator(binding);
        if (!cutTag(binding))
        {
            tagSource.addBinding(binding);
        }
    }

    /**
     * The DSH sampling tag gets a word-sized value and per-channel sampling tags get byte-sized
     * values. The loop stops at the first channel whose sampling id matches.
     */
    protected void setSamplingCalculator(TagBinding binding)
    {
        if (binding.getId().equals("DSH_Sampling_Tag"))
        {
            DynamicItemWordTagValueCalculator valueCalculator =
                    new DynamicItemWordTagValueCalculator("DSH_Sampling");
            binding.setValueCalculator(valueCalculator);
        }

        for (int i = 0; i < s12adChaninfor.size(); i++)
        {
            if (binding.getId().equals(s12adChaninfor.get(i).getSamplingID() + "_Sampling_Tag"))
            {
                DynamicItemByteTagValueCalculator valueCalculator =
                        new DynamicItemByteTagValueCalculator(
                                s12adChaninfor.get(i).getSamplingID() + "_Sampling");
                binding.setValueCalculator(valueCalculator);
                break;
            }
        }
    }

    /** 
     * Whether the given tag binding is left out of the tag source.
     * 
     * @param tagBinding the given tag binding.
     * @return boolean true to leave the tag out, false to add it.
     */
    protected abstract boolean cutTag(TagBinding tagBinding);

    @Override
    protected AllocatablePinSource initializePins()
    {
        AllocatablePinSource pinSource = super.initializePins();

        // Initialize AN000 ~ AN012 pins
        initializeANPins(pinSource);

        return pinSource;
    }

    /**
     * Initialize the AN000~AN012 Pins
     */
    protected void initializeANPins(AllocatablePinSource pinSource)
    {
        // Channels with id "-" or "Internal" get no pin. chanId must not be null, because the
        // second test calls equals on it.
        for (int i = 0; i < s12adChaninfor.size(); i++)
        {
            String chanId = s12adChaninfor.get(i).getChanID();

            if ("-".equals(chanId) || chanId.equals("Internal"))
            {
                continue;
            }

            PinBinding pinBinding = new PinBinding();
            pinBinding.setId("Pin" + chanId); //$NON-NLS-1$
            pinBinding.setName(s12adChaninfor.get(i).getChanname() + " pin");
            // The pin function id is the channel name, and the pin is active under the channel's
            // "_AN" condition.
            pinBinding.setFunctionId(s12adChaninfor.get(i).getChanname()); //$NON-NLS-1$

            TagANChanCondition5 pinCond = new TagANChanCondition5();
            pinCond.initialize(chanId + "_AN");
            pinBinding.setCondition(pinCond);

            initializePin(pinSource, pinBinding);
        }
    }

    /**
     * Mask cannot modify options 
     * @param optionSource the Option source.
     */
    protected abstract void maskDiffChanOptions(AllocatableOptionSource optionSource);

    /**
     * Mask Channel0 invalid options 
     * @param optionSource the Option source.
     */
    @Override
    protected void maskCh0Options(AllocatableOptionSource optionSource)
    {

    }

    /**
     * Mask Channel1 invalid options 
     * @param optionSource the Option source.
     */
    @Override
    protected void maskCh1Options(AllocatableOptionSource optionSource)
    {
    }

    /**
     * Mask the given options 
     * @param optionSource the Option source.
     */
    protected void maskInvalidOptions(AllocatableOptionSource optionSource, String[] options)
    {
        // Options missing from the source are skipped silently.
        for (String option : options)
        {
            if (optionSource.getOption(option) != null)
            {
                optionSource.getOption(option).setMasked(true);
            }
        }
    }

    /**
     * Mask 1 option 
     * @param optionSource the Option source.
     */
    protected void maskInvalidOption(AllocatableOptionSource optionSource, String option)
    {
        if (optionSource.getOption(option) != null)
        {
            optionSource.getOption(option).setMasked(true);
        }
    }

    /**
     * Mask the channel, additional and sampling options of the given AN channels 
     * @param optionSource the Option source.
     */
    protected void maskANOptions(AllocatableOptionSource optionSource, String[] maskList)
    {

        // The channel option and its "_Add" option must exist, because they are masked without a
        // null check. The "_Sampling" option is optional.
        for (String adChan : maskList)
        {
            optionSource.getOption(adChan).setMasked(true);
            optionSource.getOption(adChan + "_Add").setMasked(true);
            if (optionSource.getOption(adChan + "_Sampling") != null)
            {
                optionSource.getOption(adChan + "_Sampling").setMasked(true);
            }
        }
    }

    /**
     * Mask the given item of the option
     */
    protected void maskInvalidItem(Option option, String item)
    {
        // A missing option or item is ignored.
        if (option != null && option.getItem(item) != null)
        {
            option.getItem(item).setMasked(true);
        }
    }

    /**
     * Set sampling time options name 
     */
    protected abstract void setLargerSamplingName(AllocatableOptionSource options);

    /**
     * Set trigger option items 
     */
    @Override
    protected void setTriggerOptionItems(Option option)
    {
    }

    /**
    * Set values that not AN000~AN011  
    */
    @Override
    protected void setANLargerSamplingOption(Option option)
    {
    }

    /**
    * Set masked AD_X_INTY items by Channel  
    */
    protected abstract void setS12ADIntChanNo(AllocatableOptionSource options);

    /**
     *{@inheritDoc}
     */
    @Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer()
    {
        // The IP6 deserializer rewrites legacy StartTrigger selections before the saved state is
        // loaded.
        return new CSMAllocatableDeserializer6(this);
    }

}
