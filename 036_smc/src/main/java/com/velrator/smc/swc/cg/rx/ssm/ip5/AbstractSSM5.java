/*
 * An abstract single-scan-mode code generator that builds the option, tag and pin bindings for A/D
 * channels from the inherited channel table s12adChaninfor and the inherited trigger arrays.
 * Options come from the base class and are then adjusted through abstract hooks that subclasses
 * implement for their device. The tags are per-trigger TRSA bindings plus, for each channel, a use
 * check, an addition check and a double-trigger tag. All tags except TRSA pass through
 * initializeTag, which sets CHANNO and sampling calculators and lets cutTag drop bindings. The
 * masking helpers are there for subclasses to call from their hooks.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.DynamicItemByteTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.DynamicItemWordTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.TagANChanCondition4;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * Abstract implementation of singlescanmode
 *
 */
public abstract class AbstractSSM5 extends AbstractSSM {
    
    protected String getSettingId() {
        return "com.velrator.smc.swc.cg.rx.ssm.ip5";
    }
    
    protected String getBindingId() {
        return "com.velrator.smc.swc.cg.rx.ssm.rx24t";
    }

    protected abstract void maskDiffChanOptions(AllocatableOptionSource optionSource);

    protected abstract void setLargerSamplingName(AllocatableOptionSource optionSource);

    protected abstract void setS12ADIntChanNo(AllocatableOptionSource optionSource);

    /**
     * Called by initializeTag after CHANNO and the sampling calculator are set; returning true
     * leaves the binding out of the tag source.
     */
    protected abstract boolean cutTag(TagBinding binding);

    /**
     * Called first in initializeTag for each binding routed through it, so the value is in place
     * before cutTag inspects the binding.
     */
    protected abstract void setCHANNOValue(TagBinding binding);

    @Override
    protected AllocatableOptionSource initializeOptions() {
        // The base class builds the options first; each hook below only adjusts or masks options
        // that already exist in this source.
        AllocatableOptionSource optionSource = super.initializeOptions();

        // mask option items on Diff channels
        maskDiffChanOptions(optionSource);

        setLargerSamplingName(optionSource);

        setTriggerOptionItems(optionSource);

        setS12ADIntChanNo(optionSource);

        return optionSource;
    }

    @Override
    protected void setSsmOptions(AllocatableOptionSource optionSource) {

    }

    protected void setTriggerOptionItems(AllocatableOptionSource options) {
        // If the StartTrigger option is absent, no items are added and no error is raised.
        Option triggerOpt = options.getOption("StartTrigger");
        if (triggerOpt != null) {
            // triggerVals and triggerItems are read as parallel arrays by index, so triggerItems
            // must be at least as long as triggerVals.
            for (int i = 0; i < triggerVals.length; i++) {
                StaticItem item = new StaticItem();
                item.setId(triggerVals[i]);
                item.setName(triggerItems[i]);
                item.setEnabled(true);
                triggerOpt.addValue(item);
            }
        }
    }

    @Override
    protected AllocatableTagSource initializeTags() {
        // The base tags come first; the AN tags are added through initializeTag, so the subclass
        // hooks apply to them.
        AllocatableTagSource tagSource = super.initializeTags();
        addTriggerSourceTag(tagSource);

        //for tag "ANx**check"
        addANChantags(tagSource);
        addANChanDoubletags(tagSource);
        addANChanAddtags(tagSource);
        return tagSource;
    }

    protected AllocatableTagSource addTriggerSourceTag(AllocatableTagSource tagSource) {
        // Each trigger value gets its own TRSA binding, so the TRSA value that applies follows the
        // StartTrigger selection; triggerTag must be parallel to triggerVals.
        for (int i = 0; i < triggerVals.length; i++) {
            TagBinding tagTRSA = new TagBinding();
            tagTRSA.setId("TRSA_" + triggerVals[i]);
            tagTRSA.setKey("TRSA");
            tagTRSA.setValue(triggerTag[i]);

            SelectionCondition condTRSA = new SelectionCondition("StartTrigger", triggerVals[i]);
            tagTRSA.setCondition(condTRSA);
            // These bindings go straight to the tag source, not through initializeTag, so no
            // CHANNO value, sampling calculator or cut check applies to them.
            tagSource.addBinding(tagTRSA);
        }
        return tagSource;
    }

    protected void addANChantags(AllocatableTagSource tagSource) {

        for (int i = 0; i < s12adChaninfor.size(); i++) {
            String tagID = s12adChaninfor.get(i).getChanID();
            // Entries whose ID is "-" get no tag.
            if (!"-".equals(tagID)) {
                TagBinding tagANuse = new TagBinding();
                tagANuse.setId(tagID + "_ANcheck");
                tagANuse.setKey(tagID + "check");
                int anNo, j, intvalue;
                String tagValue;

                // The internal channel has no number in its ID, so it gets a fixed value instead
                // of the bit computation.
                if (tagID.equalsIgnoreCase("Internal")) {
                    tagANuse.setValue("_0200_AD_IREF_USED");
                } else {
                    // The number is parsed from the text after the first three characters, and IDs
                    // of 16 and above wrap into a second 16-bit word; a suffix of 18 gives j = 2,
                    // intvalue = 4, hex "0004", and the value "_0004_AD_<id>_USED".
                    anNo = Integer.parseInt(tagID.substring(3));
                    if (anNo < 16) {
                        intvalue = (int) Math.pow(2, anNo);
                    } else {
                        j = anNo - 16;
                        intvalue = (int) Math.pow(2, j);
                    }
                    tagValue = "_" + String.format(Locale.ENGLISH, "%04X", intvalue) + "_AD";
                    tagANuse.setValue(tagValue + "_" + tagID + "_USED");
                }

                // The tag applies only when the channel's "_AN" condition holds; the pin binding
                // uses the same key.
                TagANChanCondition4 condANuse = new TagANChanCondition4();
                condANuse.initialize(tagID + "_AN");
                tagANuse.setCondition(condANuse);
                initializeTag(tagSource, tagANuse);
            }
        }

    }

    protected void addANChanAddtags(AllocatableTagSource tagSource) {

        for (int i = 0; i < s12adChaninfor.size(); i++) {
            String tagID = s12adChaninfor.get(i).getChanID();
            if (!"-".equals(tagID)) {
                TagBinding tagANaddUse = new TagBinding();
                tagANaddUse.setId(tagID + "_addcheck");
                tagANaddUse.setKey(tagID + "check_add");
                // The condition is keyed on the channel's "_Add" option, whereas the use check is
                // keyed on "_AN".
                TagANChanCondition4 condAddUse = new TagANChanCondition4();
                condAddUse.initialize(tagID + "_Add");
                tagANaddUse.setCondition(condAddUse);
                int anNo, j, intvalue;
                String tagValue;
                if (tagID.equalsIgnoreCase("Internal")) {
                    tagANaddUse.setValue("_0002_AD_IREF_ADD_USED");
                } else {
                    // The bit value is computed the same way as in addANChantags; a suffix of 5
                    // gives 32, hex "0020", and the value "_0020_AD_<id>_ADD_USED".
                    anNo = Integer.parseInt(tagID.substring(3));
                    if (anNo < 16) {
                        intvalue = (int) Math.pow(2, anNo);
                    } else {
                        j = anNo - 16;
                        intvalue = (int) Math.pow(2, j);
                    }
                    tagValue = "_" + String.format(Locale.ENGLISH, "%04X", intvalue) + "_AD";
                    tagANaddUse.setValue(tagValue + "_" + tagID + "_ADD_USED");
                }
                initializeTag(tagSource, tagANaddUse);
            }
        }

    }

    protected void addANChanDoubletags(AllocatableTagSource tagSource) {
        String tagDBLANSvalue;
        for (int i = 0; i < s12adChaninfor.size(); i++) {
            String tagID = s12adChaninfor.get(i).channelID;
            if (!"-".equals(tagID)) {
                // The internal channel never gets a DBLANS tag.
                if (tagID.equalsIgnoreCase("Internal")) {
                    continue;
                }
                TagBinding tagDoubleANcheck = new TagBinding();
                tagDoubleANcheck.setId(tagID + "_DoubleUse");
                tagDoubleANcheck.setKey("DBLANS");
                // Unlike the check tags, the channel number itself is hex-formatted, not a bit; a
                // suffix of 18 gives "0012" and the value "_0012_AD_DBCHANNEL_<id>".
                int anNo = Integer.parseInt(tagID.substring(3));
                tagDBLANSvalue = String.format(Locale.ENGLISH, "%04X", anNo) + "_AD";
                tagDoubleANcheck.setValue("_" + tagDBLANSvalue + "_DBCHANNEL_" + tagID);
                // All channels share the key DBLANS, and each binding is conditioned on the
                // channel option and DoubleTriggermode, each paired with "Use".
                AndCondition condDBLADS = new AndCondition(tagID, "Use", "DoubleTriggermode", "Use");
                tagDoubleANcheck.setCondition(condDBLADS);
                initializeTag(tagSource, tagDoubleANcheck);
            }
        }

    }

    // set CHANNO value and sampling calculator, then add the tag unless it is cut
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        setCHANNOValue(binding);
        setSamplingCalculator(binding);
        // Because the cut check runs last, a cut binding still has been modified by the two calls
        // above, but it is never added.
        if (cutTag(binding)) {
            return;
        } else {
            tagSource.addBinding(binding);
        }
    }

    protected void setSamplingCalculator(TagBinding binding) {
        // There is no return here: the channel loop still runs, and a channel whose sampling ID
        // matches would replace this word calculator with a byte calculator.
        if (binding.getId().equals("DSH_Sampling_Tag")) {
            DynamicItemWordTagValueCalculator valueCalculator = new DynamicItemWordTagValueCalculator("DSH_Sampling");
            binding.setValueCalculator(valueCalculator);
        }
        // Only the first matching channel is used; a binding whose ID matches no entry keeps
        // whatever calculator it already had.
        for (int i = 0; i < s12adChaninfor.size(); i++) {
            if (binding.getId().equals(s12adChaninfor.get(i).getSamplingID() + "_Sampling_Tag")) {
                DynamicItemByteTagValueCalculator valueCalculator = new DynamicItemByteTagValueCalculator(s12adChaninfor.get(i).getSamplingID()
                        + "_Sampling");
                binding.setValueCalculator(valueCalculator);
                break;
            }
        }
    }

    @Override
    protected AllocatablePinSource initializePins() {
        // Pins from the base class come first, then one pin per numbered channel.
        AllocatablePinSource pinSource = super.initializePins();
        initializeANPins(pinSource);
        return pinSource;
    }

    protected void initializeANPins(AllocatablePinSource pinSource) {

        for (int i = 0; i < s12adChaninfor.size(); i++) {
            String chanID = s12adChaninfor.get(i).getChanID();
            // The internal channel and "-" entries get no pin; this equals check is
            // case-sensitive, unlike the equalsIgnoreCase used for tags.
            if (!"-".equals(chanID) && !chanID.equals("Internal")) {
                PinBinding pinBinding = new PinBinding();
                // The pin ID is "Pin" + channel ID, and the channel name is both the display-name
                // prefix and the function ID.
                pinBinding.setId("Pin" + chanID);
                pinBinding.setName(s12adChaninfor.get(i).getChanname() + " pin");
                pinBinding.setFunctionId(s12adChaninfor.get(i).getChanname());
                TagANChanCondition4 pinCond = new TagANChanCondition4();
                pinCond.initialize(chanID + "_AN");
                pinBinding.setCondition(pinCond);
                initializePin(pinSource, pinBinding);
            }
        }

    }

    /* mask unused options */

    protected void maskInvalidOptions(AllocatableOptionSource optionSource, String[] options) {
        // Option names not present in the source are skipped silently.
        for (String option : options) {
            if (optionSource.getOption(option) != null) {
                optionSource.getOption(option).setMasked(true);
            }
        }
    }

    protected void maskInvalidOption(AllocatableOptionSource optionSource, String option) {
        if (optionSource.getOption(option) != null) {
            optionSource.getOption(option).setMasked(true);
        }
    }

    protected void maskANOptions(AllocatableOptionSource optionSource, String[] maskList) {
        for (String adChan : maskList) {
            // The channel option and its "_Add" option are dereferenced without a null check, so
            // every listed channel must have both or a NullPointerException follows; only
            // "_Sampling" may be absent.
            optionSource.getOption(adChan).setMasked(true);
            optionSource.getOption(adChan + "_Add").setMasked(true);
            if (optionSource.getOption(adChan + "_Sampling") != null) {
                optionSource.getOption(adChan + "_Sampling").setMasked(true);
            }
        }
    }

    protected void maskAN200Options(AllocatableOptionSource optionSource, String[] maskList) {
        for (String adChan : maskList) {
            optionSource.getOption(adChan).setMasked(true);
            optionSource.getOption(adChan + "_Add").setMasked(true);
            // the sampling option of ANx00 stays unmasked
            if (!"ANx00".equals(adChan)) {
                if (optionSource.getOption(adChan + "_Sampling") != null) {
                    optionSource.getOption(adChan + "_Sampling").setMasked(true);
                }
            }
        }
    }

    protected void maskInvalidItem(Option option, String item) {
        // A null option or an unknown item name is ignored.
        if ((option != null) && (option.getItem(item) != null)) {
            option.getItem(item).setMasked(true);
        }

    }

    @Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {

        // The deserializer is given this generator instance.
        return new SSMAllocatableDeserializer5(this);
    }

}
