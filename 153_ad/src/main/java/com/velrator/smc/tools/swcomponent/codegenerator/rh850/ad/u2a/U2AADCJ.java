/*
 * Describes one ADCJ converter unit to the code generator, keyed by its Level0 channel string
 * ("0", "1" or "2"). initialize adds five scan-group children and 64 virtual-channel children,
 * plus one AVSEG child for unit "0" only. Each child copies this unit's Level0 channel. The unit
 * also registers its header, body and user C templates and adjusts option conditions and masks,
 * masking the TH options for unit "2". Pin bindings are filtered by device group, pin count and
 * unit, and getAdapter lazily builds one tag customizer and caches it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADC;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.ui.U2AADCJCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

import java.util.Arrays;
import java.util.List;

public class U2AADCJ extends AbstractADC {

    /**
     * Pin ids that initializePin drops for unit "0" on a 176-pin RH850U2A6. The constant names
     * follow CADJ<unit>_<pinCount>, and each list is checked with contains against the binding id.
     */
    private static final List<String> U2A6_MASKED_PIN_CADJ0_176 =
                                         Arrays.asList("ADCJnI14", "ADCJnI15",
                                             "ADCJnI16", "ADCJnI17", "ADCJnI18",
                                             "ADCJnI19", "ADCJnI10S",
                                             "ADCJnI11S", "ADCJnI12S",
                                             "ADCJnI13S"
                                         );
    /**
     * Ids dropped for unit "0" on a 156-pin RH850U2A6, including select and trigger pins as well
     * as analog inputs.
     */
    private static final List<String> U2A6_MASKED_PIN_CADJ0_156 =
                                         Arrays.asList("ADCJnI8", "ADCJnI9",
                                             "ADCJnI10", "ADCJnI11",
                                             "ADCJnI12", "ADCJnI13",
                                             "ADCJnI14", "ADCJnI15",
                                             "ADCJnI16", "ADCJnI17",
                                             "ADCJnI18", "ADCJnI19",
                                             "ADCJnI6S", "ADCJnI7S",
                                             "ADCJnI8S", "ADCJnI9S",
                                             "ADCJnI10S", "ADCJnI11S",
                                             "ADCJnI12S", "ADCJnI13S",
                                             "ADCJnSEL0", "ADCJnSEL1",
                                             "ADCJ0_1TRG3"
                                         );
    /**
     * Ids dropped for unit "0" on a 144-pin RH850U2A6.
     */
    private static final List<String> U2A6_MASKED_PIN_CADJ0_144 =
                                         Arrays.asList("ADCJnI10", "ADCJnI11",
                                             "ADCJnI12", "ADCJnI13",
                                             "ADCJnI14", "ADCJnI15",
                                             "ADCJnI16", "ADCJnI17",
                                             "ADCJnI18", "ADCJnI19",
                                             "ADCJnI0S", "ADCJnI1S",
                                             "ADCJnI2S", "ADCJnI5S",
                                             "ADCJnI6S", "ADCJnI8S",
                                             "ADCJnI9S", "ADCJnI10S",
                                             "ADCJnI11S", "ADCJnI12S",
                                             "ADCJnI13S"
                                         );
    /**
     * Ids dropped for unit "1" on a 176-pin RH850U2A6; only the six inputs I14 to I19 are removed.
     */
    private static final List<String> U2A6_MASKED_PIN_CADJ1_176 =
                                         Arrays.asList("ADCJnI14", "ADCJnI15",
                                             "ADCJnI16", "ADCJnI17", "ADCJnI18",
                                             "ADCJnI19"
                                         );
    /**
     * Ids dropped for unit "1" on a 156-pin RH850U2A6.
     */
    private static final List<String> U2A6_MASKED_PIN_CADJ1_156 =
                                         Arrays.asList("ADCJnI8", "ADCJnI9",
                                             "ADCJnI10", "ADCJnI11",
                                             "ADCJnI12", "ADCJnI13",
                                             "ADCJnI14", "ADCJnI15",
                                             "ADCJnI16", "ADCJnI17",
                                             "ADCJnI18", "ADCJnI19",
                                             "ADCJnI1S", "ADCJnI2S",
                                             "ADCJnI5S", "ADCJnI6S",
                                             "ADCJnI8S", "ADCJnI11S",
                                             "ADCJnI13S", "ADCJnSEL2",
                                             "ADCJ0_1TRG0", "ADCJ0_1TRG1",
                                             "ADCJ0_1TRG2"
                                         );
    /**
     * Ids dropped for unit "1" on a 144-pin RH850U2A6.
     */
    private static final List<String> U2A6_MASKED_PIN_CADJ1_144 =
                                         Arrays.asList("ADCJnI10", "ADCJnI11",
                                             "ADCJnI12", "ADCJnI13",
                                             "ADCJnI14", "ADCJnI15",
                                             "ADCJnI16", "ADCJnI17",
                                             "ADCJnI18", "ADCJnI19",
                                             "ADCJnI1S", "ADCJnI2S",
                                             "ADCJnI5S", "ADCJnI11S",
                                             "ADCJnSEL2"
                                         );
    /**
     * Ids dropped for unit "2" on a 176-pin RH850U2A6.
     */
    private static final List<String> U2A6_MASKED_PIN_CADJ2_176 =
                                         Arrays.asList("ADCJnI5", "ADCJnI6",
                                             "ADCJnI7", "ADCJnI8", "ADCJnI9",
                                             "ADCJnI10", "ADCJnI11",
                                             "ADCJnI12", "ADCJnI13",
                                             "ADCJnI14", "ADCJnI15",
                                             "ADCJnI16", "ADCJnI17",
                                             "ADCJnI18", "ADCJnI19",
                                             "ADCJnI1S", "ADCJnI2S",
                                             "ADCJnI3S", "ADCJnI10S",
                                             "ADCJnI11S", "ADCJnI12S",
                                             "ADCJnI13S"
                                         );
    /**
     * Ids dropped for unit "2" on a 144-pin RH850U2A6. Unit "2" has no 156-pin list, and
     * initializePin has no 156 branch for it, so that case binds nothing.
     */
    private static final List<String> U2A6_MASKED_PIN_CADJ2_144 =
                                         Arrays.asList("ADCJnI0", "ADCJnI1",
                                             "ADCJnI2", "ADCJnI3", "ADCJnI4",
                                             "ADCJnI5", "ADCJnI6", "ADCJnI7",
                                             "ADCJnI8", "ADCJnI9", "ADCJnI10",
                                             "ADCJnI11", "ADCJnI12",
                                             "ADCJnI13", "ADCJnI14",
                                             "ADCJnI15", "ADCJnI16",
                                             "ADCJnI17", "ADCJnI18",
                                             "ADCJnI19", "ADCJnI1S",
                                             "ADCJnI2S", "ADCJnI6S",
                                             "ADCJnI9S", "ADCJnI10S",
                                             "ADCJnI11S", "ADCJnI12S",
                                             "ADCJnI13S", "ADCJnSEL1",
                                             "ADCJ0_1TRG0", "ADCJ0_1TRG1",
                                             "ADCJ0_1TRG2", "ADCJ0_1TRG3", "ADCJ0_1TRG4"
                                         );

    /**
     * Stays null until getAdapter is first asked for IConfiguraitonTagCustomize; after that the
     * same instance is returned on every request.
     */
    private IConfiguraitonTagCustomize tagCollectionCustomize;

    @Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
        // Gives the base class a U2A-specific deserializer bound to this unit.
        return new U2AADCAllocatableDeserializer(this);
    }

    protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
        // Supplies the full deserializer variant, also bound to this unit.
        return new U2AADCAllocatableFullDeserializer(this);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // The parent initialization runs before any child is added. Every child then reads
        // getChannel(Level0) from this unit.
        super.initialize(parent, allocator);
        // Scan groups are added before the virtual channels, so they come first in the child
        // order.
        addScanGrpChildren();
        addVirtualChanChildren();

        if (getChannel(ChannelLevel.Level0).equals("0")) {
            // AVSEG is only added for ADCJ0
            addAVSEGChildren();
        }
    }

    /**
     * Adds three code generators in order: header, body, user. Each gets its template from the
     * plugin's U2A resource folder.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        super.initializeCode(codeSource);

        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(ADCAPlugin.getEntry("resource/template/U2A/adc.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ADCAPlugin.getEntry("resource/template/U2A/adc.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(ADCAPlugin.getEntry("resource/template/U2A/adc_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Parent options are created first, because every step below looks up options by name and
        // changes them. The conditions are set before initTHPartOptions, which may then mask the
        // same TH options for unit "2".
        super.initializeOptionSource(optionSource);

        addOptTHnEnableCondition(optionSource);
        addOptTHnScanGrpCondition(optionSource);
        addOptTHnGrpTriggerCondition(optionSource);

        initNoiseFilterSettingOption(optionSource);
        initScanGrpSelectOption(optionSource);
        //init TH option.
        initTHPartOptions(optionSource);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        // Compares Class objects by identity, so only a request for exactly
        // IConfiguraitonTagCustomize is served here. Every other type goes to the parent.
        if (adapterType == IConfiguraitonTagCustomize.class) {
            if (tagCollectionCustomize == null) {
                tagCollectionCustomize = new U2AADConfigurationTagCustomize(this);
            }

            return (T) tagCollectionCustomize;
        }

        return super.getAdapter(adapterType);
    }

    /**
     * Does nothing if the option is absent. Otherwise it gives both the "unchecked" and "checked"
     * items their own U2aScanGrpIssueChecker instances. The casts require both items to be
     * StaticItem, or a ClassCastException is thrown.
     */
    private void initScanGrpSelectOption(AllocatableOptionSource optionSource) {
        IOption optScanGrpSelect = optionSource.getOption("useScanGroup0");

        if (optScanGrpSelect == null) {
            return;
        }

        IItem item = optScanGrpSelect.getItem("unchecked");
        ((StaticItem) item).setIssueChecker(new U2aScanGrpIssueChecker());

        item = optScanGrpSelect.getItem("checked");
        ((StaticItem) item).setIssueChecker(new U2aScanGrpIssueChecker());
    }

    /**
     * Masks all five digital-filter enable options, DFEN0 to DFEN4, and clears any condition on
     * the sampling clock and count options. getAnyOption results are used without a null check, so
     * all seven options must exist.
     */
    private void initNoiseFilterSettingOption(AllocatableOptionSource optionSource) {
        optionSource.getAnyOption("enableDFEN0").setMasked(true);
        optionSource.getAnyOption("enableDFEN1").setMasked(true);
        optionSource.getAnyOption("enableDFEN2").setMasked(true);
        optionSource.getAnyOption("enableDFEN3").setMasked(true);
        optionSource.getAnyOption("enableDFEN4").setMasked(true);

        optionSource.getAnyOption("samplingClockSetting").setCondition(null);
        optionSource.getAnyOption("samplingCountSetting").setCondition(null);
    }

    private void initTHPartOptions(AllocatableOptionSource optionSource) {
        // Only unit "2" is masked; units "0" and "1" keep whatever mask state they already have,
        // since nothing here unmasks.
        if (getChannel(ChannelLevel.Level0).equals("2")) {
            // TH options are masked for ADCJ2.
            setTHPartOptMask(optionSource, true);
        }
    }

    /**
     * Links th0 to th3 to the conditions for inputs ADCAnI0 to ADCAnI3, one per option.
     * usedAutomicSampling is linked to group A. These getOption results are not null-checked,
     * unlike grpAScanGroupSelect below.
     */
    private void addOptTHnEnableCondition(AllocatableOptionSource optionSource) {
        optionSource.getOption("th0").setCondition(new U2ATHnEnableValidStingCondition("ADCAnI0").getCondition());
        optionSource.getOption("th1").setCondition(new U2ATHnEnableValidStingCondition("ADCAnI1").getCondition());
        optionSource.getOption("th2").setCondition(new U2ATHnEnableValidStingCondition("ADCAnI2").getCondition());
        optionSource.getOption("th3").setCondition(new U2ATHnEnableValidStingCondition("ADCAnI3").getCondition());

        optionSource.getOption("usedAutomicSampling")
                    .setCondition(new U2ATHnGrpValidStingCondition("thGrpA").getCondition());
    }

    private void addOptTHnScanGrpCondition(AllocatableOptionSource optionSource) {
        // the TH group scan group option may be missing, so check for null first
        Option optTHnScanGrp = optionSource.getOption("grpAScanGroupSelect");

        if (optTHnScanGrp != null) {
            // Repeats the lookup rather than reusing optTHnScanGrp; the result is the same option.
            optionSource.getOption("grpAScanGroupSelect")
                        .setCondition(new U2ATHnGrpValidStingCondition("thGrpA").getCondition());
        }
    }

    private void addOptTHnGrpTriggerCondition(AllocatableOptionSource optionSource) {
        // Links the group A start trigger to the same thGrpA condition as usedAutomicSampling and
        // grpAScanGroupSelect.
        optionSource.getOption("grpAStartTrigger")
                    .setCondition(new U2ATHnGrpValidStingCondition("thGrpA").getCondition());
    }

    /**
     * Applies one mask flag to both the per-channel TH options and the group A options.
     */
    private void setTHPartOptMask(AllocatableOptionSource optionSource, boolean masked) {
        setTHSettingMasked(optionSource, masked);
        setTHGrpAMasked(optionSource, masked);
    }

    private void setTHSettingMasked(AllocatableOptionSource optionSource, boolean masked) {
        // A null option source makes this a no-op.
        if (optionSource == null) {
            return;
        }

        // Masks th0 to th3 and the automatic sampling option, the same five options whose
        // conditions addOptTHnEnableCondition set.
        optionSource.getAnyOption("th0").setMasked(masked);
        optionSource.getAnyOption("th1").setMasked(masked);
        optionSource.getAnyOption("th2").setMasked(masked);
        optionSource.getAnyOption("th3").setMasked(masked);
        optionSource.getAnyOption("usedAutomicSampling").setMasked(masked);
    }

    private void setTHGrpAMasked(AllocatableOptionSource optionSource, boolean masked) {
        // A null option source makes this a no-op, as in setTHSettingMasked.
        if (optionSource == null) {
            return;
        }

        // getAnyOption is not null-checked here, so both group A options must exist when masking
        // runs, even though addOptTHnScanGrpCondition allows grpAScanGroupSelect to be missing.
        optionSource.getAnyOption("grpAScanGroupSelect").setMasked(masked);
        optionSource.getAnyOption("grpAStartTrigger").setMasked(masked);
    }

    private void addScanGrpChildren() {
        /*
         * Five scanning groups are always created, regardless of the MCU.
         */
        for (int i = 0; i < 5; ++i) {
            // Each group shares this unit's Level0 channel and gets the loop index as its Level1
            // channel. For unit "1" this gives groups 1/0 to 1/4.
            Allocatable scanGroup = new U2AADCJScanGroup();
            scanGroup.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
            scanGroup.setChannel(ChannelLevel.Level1, Integer.toString(i));

            addChild(scanGroup);
        }
    }

    private void addVirtualChanChildren() {
        // Creates 64 virtual channels, indices 0 to 63.
        for (int i = 0; i < 64; ++i) {
            Allocatable virtualChannel = new U2AADCJVirtualChannel();
            virtualChannel.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
            // channel level one is always two digits, channel level two has no padding.
            virtualChannel.setChannel(ChannelLevel.Level1, String.format("%02d", i));
            virtualChannel.setChannel(ChannelLevel.Level2, String.format("%d", i));
            addChild(virtualChannel);
        }
    }

    private void addAVSEGChildren() {
        // A single AVSEG child with only its Level0 channel set; no Level1 or Level2 channel is
        // assigned.
        Allocatable avseg = new U2AADCJAVSEG();
        avseg.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
        addChild(avseg);
    }

    protected String getBindingId() {
        // Returns the binding id for this package; the AVSEG child returns this id with ".avseg"
        // appended.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a";
    }

    public String getId() {
        // The id uses the "ADCA" prefix while getName uses "ADCJ", so unit "1" has id "ADCA1" and
        // name "ADCJ1".
        return "ADCA" + getChannel(ChannelLevel.Level0);
    }

    public String getName() {
        return "ADCJ" + getChannel(ChannelLevel.Level0);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2AADCJCompositeSource(this);
    }

    /**
     * Decides per binding whether to keep it. On RH850U2A6 a binding is kept only when the pin
     * count is 176, 156 or 144 and the id is absent from the matching unit list, or when the count
     * is 292. Any other count or unit drops it. For example, unit "1" on 144 pins drops
     * "ADCJnSEL2" but keeps "ADCJnI0".
     */
    protected void initializePin(AllocatablePinSource pinSource,
        PinBinding binding) {
        IPlatform platform = ADCAUtility.getPlatform(this);
        String grpInfo = platform.getGroup();
        int pinCount = platform.getPinCount();
        String unit = getChannel(ChannelLevel.Level0);

        // The group string must match exactly; any other group falls to the else branch.
        if (grpInfo.equals("RH850U2A6")) {
            switch (unit) {
                case "0":
                    // If the count is 176 but the id is listed, the later branches test other
                    // counts and all fail. The binding is then dropped rather than kept by another
                    // branch.
                    if (pinCount == 176 && !U2A6_MASKED_PIN_CADJ0_176.contains(binding.getId())) {
                        pinSource.addBinding(binding);
                    } else if (pinCount == 156 && !U2A6_MASKED_PIN_CADJ0_156.contains(binding.getId())) {
                        pinSource.addBinding(binding);
                    } else if (pinCount == 144 && !U2A6_MASKED_PIN_CADJ0_144.contains(binding.getId())) {
                        pinSource.addBinding(binding);
                    } else if (pinCount == 292) {
                        pinSource.addBinding(binding);
                    }

                    break;

                case "1":

                    // Same pattern as unit "0", using the unit "1" lists.
                    if (pinCount == 176 && !U2A6_MASKED_PIN_CADJ1_176.contains(binding.getId())) {
                        pinSource.addBinding(binding);
                    } else if (pinCount == 156 && !U2A6_MASKED_PIN_CADJ1_156.contains(binding.getId())) {
                        pinSource.addBinding(binding);
                    } else if (pinCount == 144 && !U2A6_MASKED_PIN_CADJ1_144.contains(binding.getId())) {
                        pinSource.addBinding(binding);
                    } else if (pinCount == 292) {
                        pinSource.addBinding(binding);
                    }

                    break;

                case "2":

                    // Unit "2" has branches only for 176, 144 and 292 pins; at 156 pins no binding
                    // is added.
                    if (pinCount == 176 && !U2A6_MASKED_PIN_CADJ2_176.contains(binding.getId())) {
                        pinSource.addBinding(binding);
                    } else if (pinCount == 144 && !U2A6_MASKED_PIN_CADJ2_144.contains(binding.getId())) {
                        pinSource.addBinding(binding);
                    } else if (pinCount == 292) {
                        pinSource.addBinding(binding);
                    }

                    break;

                default:
                    // A unit other than "0", "1" or "2" on RH850U2A6 adds no binding.
                    break;
            }
        }
        else {
            // Devices outside the RH850U2A6 group keep every binding unfiltered.
            pinSource.addBinding(binding);
        }
    }
}
