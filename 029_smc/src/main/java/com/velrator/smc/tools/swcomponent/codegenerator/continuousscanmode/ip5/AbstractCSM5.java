/*
 * Specializes the continuous scan mode code generator for the devices in this package. It masks
 * options and drops tag and pin bindings based on the A/D unit number in chanNo, the pin count and
 * whether the device ID passes isWithPGA. initializeOptions masks first, then calls the subclass
 * hooks, then renames analog path items and sets interrupt channel numbers. initializeTag gives
 * each tag binding its value and calculators, then adds it only if cutTags rejects nothing.
 * deviceId is stored by getAdInfoPath and read by every later isWithPGA(deviceId) call; while it
 * is still null, those calls return false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.DynamicItemByteTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.DynamicItemWordTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Subclasses supply the trigger option items, the ANLarger sampling option and the AD trigger tag,
 * which this class calls from initializeOptions and initializeTags.
 */
public abstract class AbstractCSM5 extends AbstractCSM {
    /**
     * Tag IDs that appear exactly in this list are returned unchanged by setTagChan; every other
     * ID gets its "ANx" rewritten with the unit number.
     */
    protected String[] chaAN0to7List = { "ANx00", "ANx01", "ANx02", "ANx03",
            "ANx04", "ANx05", "ANx06", "ANx07" };

    /**
     * Masked for units 0 and 1 in maskCh01Options; cutChan01Tags also drops each entry's
     * "_Sampling_Tag" binding.
     */
    protected String[] ch01MaskADChanListIp5 = { "ANx08", "ANx09", "ANx10",
            "ANx11", "ANx16", "ANx17" };

    /**
     * Passed to maskdiffOpts for unit 2 only, before any pin-count list is applied.
     */
    protected String[] ch2MaskListIp5 = { "AN000DSHchk", "AN001DSHchk",
            "AN002DSHchk", "DSH_Sampling", "ANx00Ampchk", "ANx01Ampchk",
            "ANx02Ampchk", "AmpInput", "AmpPath0", "AmpPath1", "AmpPath2",
            "AmpGain0", "AmpGain1", "AmpGain2" };

    /**
     * Used only for 100-pin devices without PGA on units 0 and 1, through mask100pinNoPGA.
     */
    protected String[] ch01MaskList100pinIp5 = { "ANx04", "ANx05", "ANx06",
            "ANx07" };

    /**
     * Used for units 0 and 1 on 112-pin and 80-pin devices, and on 100-pin devices with PGA.
     */
    protected String[] ch01MaskList100PgaOr112Or80pinIp5 = { "ANx04", "ANx05",
            "ANx06" };

    protected String[] ch2MaskList100PgaOr112pinIp5 = { "ANx04", "ANx05" };

    /**
     * Each of the pin-count lists below goes through maskOptions, so every entry must exist as an
     * option together with its _Add, _CMPA and _CMPALEVEL options.
     */
    protected String[] ch2MaskList80pinIp5 = { "ANx04", "ANx05", "ANx06",
            "ANx07", "ANx09" };

    protected String[] ch01MaskList64pinIp5 = { "ANx03", "ANx04", "ANx05",
            "ANx06" };

    protected String[] ch2MaskList64pinIp5 = { "ANx03", "ANx04", "ANx05",
            "ANx06", "ANx07", "ANx08", "ANx09" };

    /**
     * Item names masked in the AmpPath0..2 options by handlePGAVSSpinLoss.
     */
    protected String[] analogPathMaksedItem = { "--Px", "ANx-Px", "Px-Px" };

    /**
     * Matched as substrings, not exact IDs, in cutChan01Tags when the device has no PGA.
     */
    protected String[] analogPathCutTags = { "Path_00P", "Path_A0P", "Path_P0P" };

    protected String[] pgaGainMaskedItem = { "1_500", "7_000", "12_333" };

    /**
     * Also substring-matched in cutChan01Tags; this list has one more entry than
     * pgaGainMaskedItem.
     */
    protected String[] pgaGainCutTags = { "AMP_Gain_Diff_4_000",
            "AMP_Gain_1_500", "AMP_Gain_7_000", "AMP_Gain_12_333" };

    /**
     * Exact tag IDs dropped for unit 2 by cutChan2Tags.
     */
    protected String[] chan2CutTagIp5 = { "DSH_Sampling_Tag", "SHANS0_Check",
            "SHANS1_Check", "SHANS2_Check" };

    /**
     * Holds the platform ID last fetched in getAdInfoPath.
     */
    protected String deviceId;

    protected abstract void setTriggerOptionItems(
            AllocatableOptionSource optionSource);

    protected abstract void setANLargerSamplingOption(
            AllocatableOptionSource optionSource);

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5";
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx66t";
    }

    @Override
    protected String getAdInfoPath() {
        // Side effect: refreshes deviceId, which the masking and cutting methods rely on
        // afterwards.
        deviceId = getDeviceId(getProject());
        // For example, with pinCount "100" and a PGA device, this gives "resource/ADChannelInfor/"
        // + deviceName + "/ADInfo_100pin_withPGA.xml".
        if (isWithPGA(deviceId)) {
            return "resource/ADChannelInfor/" + deviceName + "/ADInfo_"
                    + pinCount + "pin_withPGA.xml";
        } else {
            return "resource/ADChannelInfor/" + deviceName + "/ADInfo_"
                    + pinCount + "pin.xml";
        }
    }

    protected boolean isWithPGA(String deviceId) {
        boolean isWithPga = false;
        // Only IDs of exactly 12 characters are checked; substring(8, 9) is the ninth character,
        // and only A, C, E or G makes the result true. Null or any other length gives false.
        if (deviceId != null && deviceId.length() == 12) {
            String key = deviceId.substring(8, 9);
            if (("A".equals(key)) || ("C".equals(key)) || ("E".equals(key))
                    || ("G".equals(key))) {
                isWithPga = true;
            }
        }

        return isWithPga;
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        // Order matters: masking runs before setAnalogPathOptionItem renames the AmpPath items, so
        // handlePGAVSSpinLoss sees the item names before the "x" and "m" substitution.
        AllocatableOptionSource optionSource = super.initializeOptions();
        maskOptions(optionSource);
        setANLargerSamplingOption(optionSource);
        setTriggerOptionItems(optionSource);
        setAnalogPathOptionItem(optionSource);
        setS12ADIntChanNo(optionSource);
        return optionSource;
    }

    private void setS12ADIntChanNo(AllocatableOptionSource optionSource) {
        // The three interrupt check options are each handed to the single-option overload.
        Option optS12ADI = optionSource.getOption("S12ADIchk");
        Option optS12ACMPA = optionSource.getOption("S12CMPAIchk");
        Option optS12ACMPB = optionSource.getOption("S12CMPBIchk");
        setS12ADIntChanNo(optS12ADI);
        setS12ADIntChanNo(optS12ACMPA);
        setS12ADIntChanNo(optS12ACMPB);
    }

    @Override
    protected void maskOptions(AllocatableOptionSource optionSource) {
        // Unit 2 masking is added on top of the inherited step; the overrides below send units 0
        // and 1 through the same maskCh01Options.
        super.maskOptions(optionSource);
        if ("2".equals(chanNo)) {
            maskCh2Options(optionSource);
        }
    }

    @Override
    protected void maskCh0Options(AllocatableOptionSource optionSource) {
        maskCh01Options(optionSource);
    }

    @Override
    protected void maskCh1Options(AllocatableOptionSource optionSource) {
        maskCh01Options(optionSource);
    }

    protected void maskCh2Options(AllocatableOptionSource optionSource) {
        maskdiffOpts(optionSource, ch2MaskListIp5);

        // Since && binds tighter than ||, this reads as 112-pin, or 100-pin with PGA. A 100-pin
        // device without PGA matches no branch here, so unit 2 then masks only ch2MaskListIp5.
        if ("112".equals(pinCount) || "100".equals(pinCount) && isWithPGA(deviceId)) {
            maskOptions(optionSource, ch2MaskList100PgaOr112pinIp5);
        } else if ("80".equals(pinCount)) {
            maskOptions(optionSource, ch2MaskList80pinIp5);
        } else if ("64".equals(pinCount)) {
            maskOptions(optionSource, ch2MaskList64pinIp5);
        }
    }

    protected void maskCh01Options(AllocatableOptionSource optionSource) {
        // mask ad channel
        maskOptions(optionSource, ch01MaskADChanListIp5);
        // mask AN04 AN05 AN06
        if ("112".equals(pinCount) || "80".equals(pinCount)
                || "100".equals(pinCount) && isWithPGA(deviceId)) {
            maskOptions(optionSource, ch01MaskList100PgaOr112Or80pinIp5);
        }
        // mask AN04 AN05 AN06 AN07
        else if ("100".equals(pinCount)) {
            mask100pinNoPGA(optionSource);
        }
        // mask AN03 AN04 AN05 AN06
        else if ("64".equals(pinCount)) {
            maskOptions(optionSource, ch01MaskList64pinIp5);
        }

        // mask ANLarger_Sampling for CH01
        maskOption(optionSource, "ANLarger_Sampling");
    }

    /**
     * Besides masking AN04..AN07, a 100-pin device without PGA also loses the PGA-related items in
     * handlePGAVSSpinLoss.
     */
    private void mask100pinNoPGA(AllocatableOptionSource optionSource) {
        maskOptions(optionSource, ch01MaskList100pinIp5);
        handlePGAVSSpinLoss(optionSource);
    }

    protected void handlePGAVSSpinLoss(AllocatableOptionSource optionSource) {
        // None of these getOption results is null-checked, so all seven options must exist when
        // this runs.
        Option optAmpInput = optionSource.getOption("AmpInput");
        maskItem(optAmpInput, "pseudo");

        Option optAnalogPath0 = optionSource.getOption("AmpPath0");
        Option optAnalogPath1 = optionSource.getOption("AmpPath1");
        Option optAnalogPath2 = optionSource.getOption("AmpPath2");
        Option optGain0 = optionSource.getOption("AmpGain0");
        Option optGain1 = optionSource.getOption("AmpGain1");
        Option optGain2 = optionSource.getOption("AmpGain2");

        maskdiffOptItems(optAnalogPath0, analogPathMaksedItem);
        maskdiffOptItems(optAnalogPath1, analogPathMaksedItem);
        maskdiffOptItems(optAnalogPath2, analogPathMaksedItem);

        maskdiffOptItems(optGain0, pgaGainMaskedItem);
        maskdiffOptItems(optGain1, pgaGainMaskedItem);
        maskdiffOptItems(optGain2, pgaGainMaskedItem);
    }

    protected void maskOptions(AllocatableOptionSource optionSource,
            String[] maskList) {
        // For each channel, for example "ANx04", this masks ANx04, ANx04_Add, ANx04_CMPA and
        // ANx04_CMPALEVEL, plus the ANx04 item of CMPBChan. Those lookups are not null-checked.
        for (String adChan : maskList) {
            optionSource.getOption(adChan).setMasked(true);
            optionSource.getOption(adChan + "_Add").setMasked(true);
            optionSource.getOption(adChan + "_CMPA").setMasked(true);
            optionSource.getOption(adChan + "_CMPALEVEL").setMasked(true);
            optionSource.getOption("CMPBChan").getItem(adChan).setMasked(true);

            // The _Sampling option is looked up only for channels other than ANx00, and is skipped
            // when absent.
            if (!"ANx00".equals(adChan)) {
                if (optionSource.getOption(adChan + "_Sampling") != null) {
                    optionSource.getOption(adChan + "_Sampling").setMasked(true);
                }
            }
        }

    }

    @Override
    protected AllocatableTagSource initializeTags() {
        // The inherited tags come first; then the subclass trigger tag, then the per-channel AN,
        // _Add, CMPA, CMPB and CMPA level tags.
        AllocatableTagSource tagSource = super.initializeTags();
        // add AD_TriggerTag_
        addADTriggerTag(tagSource);

        addANChantags(tagSource);
        addANChanAddtags(tagSource);
        addCMPAChantags(tagSource);
        addCMPBChantags(tagSource);
        addCMPALeveltags(tagSource);
        return tagSource;
    }

    @Override
    protected String setTagChan(String tagID) {
        boolean an07 = false;
        // Exact comparison, so with chanNo "1", "ANx03" stays "ANx03", while "ANx08" becomes
        // "AN108" through replace, which rewrites every "ANx" in the ID.
        for (String adChan : this.chaAN0to7List) {
            if (tagID.equals(adChan)) {
                an07 = true;
                break;
            }
        }
        if (an07) {
            return tagID;
        } else {
            return tagID.replace("ANx", "AN" + chanNo);
        }
    }

    protected abstract AllocatableTagSource addADTriggerTag(
            AllocatableTagSource tagSource);

    @Override
    protected void initializeTag(AllocatableTagSource tagSource,
            TagBinding binding) {
        // The value, sampling and compare calculators are set before the cut check; a cut binding
        // is simply never added to the source.
        setCHANNOValue(binding);
        setSamplingCalculator(binding);
        setCompareDataCalculator(binding);
        if (!cutTags(binding)) {
            tagSource.addBinding(binding);
        }

    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource,
            PinBinding binding) {
        // cut PinPGAVSS for CH2 and for devices without PGA
        if (!"PinPGAVSS".equals(binding.getId())
                || !"2".equals(chanNo) && isWithPGA(deviceId)) {
            pinSource.addBinding(binding);
        }

    }

    protected boolean cutTags(TagBinding binding) {
        boolean cut = false;
        // A chanNo other than "0", "1" or "2" cuts nothing.
        if ("0".equals(chanNo) || "1".equals(chanNo)) {
            cut = cutChan01Tags(binding);
        } else if ("2".equals(chanNo)) {
            cut = cutChan2Tags(binding);
        }
        return cut;
    }

    protected boolean cutChan01Tags(TagBinding binding) {
        boolean cut = false;
        // cut some tags for Ch01
        for (String chan : ch01MaskADChanListIp5) {
            // Exact match, for example "ANx08_Sampling_Tag".
            if (binding.getId().equals((chan + "_Sampling_Tag"))) {
                cut = true;
                break;
            }
        }
        if ("ANLarger_Sampling_Tag".equals(binding.getId())) {
            cut = true;
        }

        // cut analog path and gain tags for ip5 without PGA
        if (!isWithPGA(deviceId)) {
            if (!cut) {
                for (String item : analogPathCutTags) {
                    if (binding.getId().contains(item)) {
                        cut = true;
                        break;
                    }
                }
            }
            if (!cut) {
                for (String item : pgaGainCutTags) {
                    if (binding.getId().contains(item)) {
                        cut = true;
                        break;
                    }
                }
            }
        }
        return cut;
    }

    protected boolean cutChan2Tags(TagBinding binding) {
        boolean cut = false;
        String bindingId = binding.getId();
        // cut DSH_Sampling_Tag and SHANS check tags for ch2
        for (String tagId : chan2CutTagIp5) {
            if (bindingId.equals(tagId)) {
                cut = true;
                break;
            }
        }
        // cut amplifier and analog path tags for ch2
        if (bindingId.contains("AMP_") || bindingId.contains("_Path_")) {
            cut = true;
        }
        return cut;
    }

    protected void setSamplingCalculator(TagBinding binding) {
        // DSH_Sampling_Tag calculator
        if (binding.getId().equals("DSH_Sampling_Tag")) {
            DynamicItemWordTagValueCalculator valueCalculator =
                    new DynamicItemWordTagValueCalculator("DSH_Sampling");
            binding.setValueCalculator(valueCalculator);
        }

        // xxx_Sampling_Tag calculator
        for (int i = 0; i < s12adChaninfor.size(); i++) {
            if (binding.getId().equals(
                    s12adChaninfor.get(i).getSamplingID() + "_Sampling_Tag")) {
                DynamicItemByteTagValueCalculator valueCalculator =
                        new DynamicItemByteTagValueCalculator(s12adChaninfor
                                .get(i).getSamplingID() + "_Sampling");
                binding.setValueCalculator(valueCalculator);
                break;
            }
        }

    }

    protected void setCompareDataCalculator(TagBinding binding) {
        // Cmp0A/Cmp1A/Cmp0B/Cmp1B tag calculator
        if (binding.getId().equals("Cmp0A_Tag")
                || binding.getId().equals("Cmp1A_Tag")
                || binding.getId().equals("Cmp0B_Tag")
                || binding.getId().equals("Cmp1B_Tag")) {
            // The part before the first underscore names the option; for example "Cmp1B_Tag" uses
            // option "Cmp1B".
            String optionId = binding.getId().split("_")[0];
            DynamicItemWordTagValueCalculator valueCalculator =
                    new DynamicItemWordTagValueCalculator(optionId);
            binding.setValueCalculator(valueCalculator);
        }
    }

    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource,
            InterruptBinding binding) {
        // Case-insensitive match. For unit 0, "xx" is removed from the name and function ID;
        // otherwise it becomes chanNo, so with chanNo "1" a name containing "xx" gets "1" there.
        // The superclass then sees the renamed binding.
        if (binding.getId().equalsIgnoreCase("S12ADI")
                || binding.getId().equalsIgnoreCase("S12CMPAI")
                || binding.getId().equalsIgnoreCase("S12CMPBI")) {
            if ("0".equals(chanNo)) {
                binding.setName(binding.getName().replace("xx", ""));
                binding.setFunctionId(binding.getFunctionId().replace("xx", ""));
            } else {
                binding.setName(binding.getName().replace("xx", chanNo));
                binding.setFunctionId(binding.getFunctionId().replace("xx",
                        chanNo));
            }
        }
        super.initializeInt(interruptSource, binding);
    }

    @Override
    protected AllocatablePinSource initializePins() {
        AllocatablePinSource pinSource = super.initializePins();
        // AN pins are added after the inherited pins are set up.
        iniANPins(pinSource);
        return pinSource;
    }

    @Override
    protected void setCHANNOValue(TagBinding binding) {
        if ("CHANNEL_NO".equals(binding.getId())) {
            // Unit 0 gets an empty value, so a name built from CHANNEL_NO has no unit digit; other
            // units get their number.
            if ("0".equals(chanNo)) {
                binding.setValue("");
            } else {
                binding.setValue(chanNo);
            }
        }
    }

    @Override
    protected void setANAddChanCondition(String tagID,
            TagBinding tagANaddUse) {
        // The condition key is the tag ID plus "_Add"; the CMPA and level conditions below follow
        // the same pattern with their own suffixes.
        TagANChanCondition5 condAddUse = new TagANChanCondition5();
        condAddUse.initialize(tagID + "_Add");
        tagANaddUse.setCondition(condAddUse);

    }

    @Override
    protected void setANPinCondition(int i, PinBinding pinBinding) {
        TagANChanCondition5 pinCond =
                new TagANChanCondition5();
        // The pin for index i is conditioned on that s12adChaninfor entry's channel ID plus "_AN",
        // so i must be a valid index into that list.
        pinCond.initialize(s12adChaninfor.get(i)
                .getChanID() + "_AN");
        pinBinding.setCondition(pinCond);
    }

    @Override
    protected void setCMPAChanCondition(String tagID,
            TagBinding tagANcmpaUse) {
        TagANChanCondition5 condcmpaUse = new TagANChanCondition5();
        condcmpaUse.initialize(tagID + "_CMPA");
        tagANcmpaUse.setCondition(condcmpaUse);
    }

    @Override
    protected void setCMPALevelCondition(String tagID,
            TagBinding taglevel0, TagBinding taglevel1) {
        // Each of the two level bindings gets its own condition, keyed by "_Level0" or "_Level1".
        TagCMPALevelCondition5 condlevel0 = new TagCMPALevelCondition5();
        condlevel0.initialize(tagID + "_Level0");
        taglevel0.setCondition(condlevel0);
        TagCMPALevelCondition5 condlevel1 = new TagCMPALevelCondition5();
        condlevel1.initialize(tagID + "_Level1");
        taglevel1.setCondition(condlevel1);
    }

    /**
     * Each AmpPath option is renamed by its own method with a different path number: 00, 01 or 02.
     */
    protected void setAnalogPathOptionItem(AllocatableOptionSource optionSource) {
        setAnalogPath0OptionItem(optionSource);
        setAnalogPath1OptionItem(optionSource);
        setAnalogPath2OptionItem(optionSource);
    }

    private void setAnalogPath2OptionItem(AllocatableOptionSource optionSource) {
        Option optAnalogPath2 = optionSource.getOption("AmpPath2");
        if (optAnalogPath2 != null) {
            // Every "x" in an item name becomes chanNo + "02"; for example "ANx-Px" on unit 1
            // becomes "AN102-P102". Then "m" becomes "2" on unit 0 or "5" on unit 1; other units
            // keep the "m". Both replacements hit every matching lowercase letter in the name.
            for (Object obj : optAnalogPath2.getItems().toArray()) {
                IItem item = (IItem) obj;
                item.setName(item.getName().replace("x", chanNo + "02"));
                if ("0".equals(chanNo)) {
                    item.setName(item.getName().replace("m", "2"));
                } else if ("1".equals(chanNo)) {
                    item.setName(item.getName().replace("m", "5"));
                }

            }
        }
    }

    private void setAnalogPath1OptionItem(AllocatableOptionSource optionSource) {
        Option optAnalogPath1 = optionSource.getOption("AmpPath1");
        if (optAnalogPath1 != null) {
            for (Object obj : optAnalogPath1.getItems().toArray()) {
                IItem item = (IItem) obj;
                // Same scheme with "01", where "m" becomes "1" on unit 0 or "4" on unit 1.
                item.setName(item.getName().replace("x", chanNo + "01"));
                if ("0".equals(chanNo)) {
                    item.setName(item.getName().replace("m", "1"));
                } else if ("1".equals(chanNo)) {
                    item.setName(item.getName().replace("m", "4"));
                }

            }
        }
    }

    private void setAnalogPath0OptionItem(AllocatableOptionSource optionSource) {
        Option optAnalogPath = optionSource.getOption("AmpPath0");
        if (optAnalogPath != null) {
            for (Object obj : optAnalogPath.getItems().toArray()) {
                IItem item = (IItem) obj;
                // Same scheme with "00", where "m" becomes "0" on unit 0 or "3" on unit 1.
                item.setName(item.getName().replace("x", chanNo + "00"));
                if ("0".equals(chanNo)) {
                    item.setName(item.getName().replace("m", "0"));
                } else if ("1".equals(chanNo)) {
                    item.setName(item.getName().replace("m", "3"));
                }

            }
        }
    }

    protected String getDeviceId(final ISMCProject project) {
        // The platform ID is read from the project's platform service entry and returned by run();
        // this is the string that isWithPGA inspects.
        ServiceReader<IPlatformService, String> getDeviceId =
                new ServiceReader<IPlatformService, String>(
                        IPlatformService.class) {

                    @Override
                    protected String operation(IPlatformService service) {
                        IPlatformServiceEntry platformServiceEntry =
                                service.getServiceEntry(project);
                        return platformServiceEntry.getPlatform().getId();
                    }

                };
        return getDeviceId.run();
    }

    @Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
        // The deserializer is given this generator instance.
        return new CSMAllocatableDeserializer5(this);
    }

}
