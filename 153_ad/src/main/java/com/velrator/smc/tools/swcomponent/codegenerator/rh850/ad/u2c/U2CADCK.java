/*
 * Models one U2C ADC unit, keyed by its level-0 channel string such as "1", "2" or "A", on top of
 * AbstractADC. initialize builds a fixed child tree that copies that unit string into every child,
 * so the level-0 channel has to be set before initialize runs. initializeCode adds three C
 * templates from the U2C resource folder. initializeOptionSource first lets the base class build
 * the options, then looks them up by id and masks those that do not apply to this unit and pin
 * count, attaching conditions, issue checkers and value calculators. getAdapter creates one tag
 * customizer on first request and reuses it after that.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADC;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui.U2CADCKCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

import java.util.Arrays;
import java.util.List;

/**
 * The static lists below hold option ids that initSGDiagSettingOption masks, one list per pin
 * count and unit pair. An id can occur in several lists; ANn82, for example, is in five of them.
 * There is no list for unit "2" at 144 or 100 pins, so nothing is masked there.
 */
public class U2CADCK extends AbstractADC {
    /** For 292 Pin and ADCA1 value */
    private static final List<String> U2C_292_MASKED_AN_ADCK1 = Arrays.asList(new String[] { "ANn82", "ANn83",
        "ANn90", "ANn91", });

    /** For 292 Pin and ADCA2 value */
    private static final List<String> U2C_292_MASKED_AN_ADCK2 = Arrays.asList(new String[] { "ANn20", "ANn21",
        "ANn22", "ANn23", "ANn30", "ANn31", "ANn32", "ANn33", "ANn40", "ANn41", "ANn42", "ANn43", "ANn80",
        "ANn81", "ANn82", "ANn83", "ANn90", "ANn91", });

    /** For 292 Pin and ADCAA value */
    private static final List<String> U2C_292_MASKED_AN_ADCKA = Arrays.asList(new String[] { "ANn50", "ANn51",
        "ANn52", "ANn53", });

    /** For 144 Pin and ADCA1 value */
    private static final List<String> U2C_144_MASKED_AN_ADCK1 = Arrays.asList(new String[] { "ANn40", "ANn41",
        "ANn42", "ANn43", "ANn70", "ANn71", "ANn72", "ANn73", "ANn80", "ANn81", "ANn82", "ANn83", "ANn90",
        "ANn91", });

    /** For 144 Pin and ADCAA value */
    private static final List<String> U2C_144_MASKED_AN_ADCKA = Arrays.asList(new String[] { "ANn30", "ANn31",
        "ANn32", "ANn33", "ANn40", "ANn41", "ANn42", "ANn43", "ANn50", "ANn51", "ANn52", "ANn53", });

    /** For 100 Pin and ADCA1 value */
    private static final List<String> U2C_100_MASKED_AN_ADCK1 = Arrays.asList(new String[] { "ANn33", "ANn40",
        "ANn41", "ANn42", "ANn43", "ANn62", "ANn63", "ANn70", "ANn71", "ANn72", "ANn73", "ANn80", "ANn81",
        "ANn82", "ANn83", "ANn90", "ANn91", });

    /** For 100 Pin and ADCAA value */
    private static final List<String> U2C_100_MASKED_AN_ADCKA = Arrays.asList(new String[] { "ANn10", "ANn11",
        "ANn12", "ANn13", "ANn20", "ANn21", "ANn22", "ANn23", "ANn30", "ANn31", "ANn32", "ANn33", "ANn40",
        "ANn41", "ANn42", "ANn43", "ANn50", "ANn51", "ANn52", "ANn53", "ANn82", "ANn83", "ANn90", "ANn91", });

    /**
     * Stays null until getAdapter first receives IConfiguraitonTagCustomize; every later request
     * returns this same instance.
     */
    private IConfiguraitonTagCustomize tagCollectionCustomize;

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // The base setup runs first, and only then are children added, in a fixed order: scan
        // groups, virtual channels, scan-group virtual channels, the diag group, then AVSEG. That
        // order is the order in which addChild sees them.
        super.initialize(parent, allocator);
        addScanGrpChildren();
        addVirtualChanChildren();
        addSGVirtualChanChildren();
        addDiagChildren();
        // Only unit "A" gets an AVSEG child. The unit string is dereferenced here, so a unit
        // without a level-0 channel cannot get past this line.
        if (this.getChannel(ChannelLevel.Level0).equals("A")) {
            addAVSEGChildren();
        }
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The base code entries are added before the U2C templates below, so the templates are
        // appended after them in head, body, user order.
        super.initializeCode(codeSource);

        // One ICode variable is reused; each new object is configured and added before the
        // variable is pointed at the next one.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(ADCAPlugin.getEntry("resource/template/U2C/adc.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ADCAPlugin.getEntry("resource/template/U2C/adc.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(ADCAPlugin.getEntry("resource/template/U2C/adc_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base class must fill the option source first, because every helper below looks up
        // options by id. addOptTHnEnableCondition runs before initTHPartOptions, so for unit "2"
        // the th0 to th3 options still get their conditions and are then masked.
        super.initializeOptionSource(optionSource);
        addOptTHnEnableCondition(optionSource);
        initNoiseFilterSettingOption(optionSource);
        initSGDiagSettingOption(optionSource);
        initScanGrpSelectOption(optionSource);
        initTHPartOptions(optionSource);
        initLimitValueOptiong(optionSource);
        initWaitTimeOption(optionSource);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        // The check is for exact class identity, so the unchecked cast is sound: the field is
        // declared as IConfiguraitonTagCustomize. Every other adapter type is resolved by the base
        // class.
        if (adapterType == IConfiguraitonTagCustomize.class) {
            if (tagCollectionCustomize == null) {
                tagCollectionCustomize = new U2CADConfigurationTagCustomize(this);
            }
            return (T) tagCollectionCustomize;
        }
        return super.getAdapter(adapterType);
    }

    private void initNoiseFilterSettingOption(AllocatableOptionSource optionSource) {
        // This applies only to unit "A". It masks the five enableDFEN options and sets the two
        // sampling options' conditions to null, replacing whatever condition the base setup gave
        // them.
        if (this.getChannel(ChannelLevel.Level0).equals("A")) {
            optionSource.getAnyOption("enableDFEN0").setMasked(true);
            optionSource.getAnyOption("enableDFEN1").setMasked(true);
            optionSource.getAnyOption("enableDFEN2").setMasked(true);
            optionSource.getAnyOption("enableDFEN3").setMasked(true);
            optionSource.getAnyOption("enableDFEN4").setMasked(true);

            optionSource.getAnyOption("samplingClockSetting").setCondition(null);
            optionSource.getAnyOption("samplingCountSetting").setCondition(null);
        }
    }

    private void initSGDiagSettingOption(AllocatableOptionSource optionSource) {
        String unit = this.getChannel(ChannelLevel.Level0);
        IPlatform platform = ADCAUtility.getPlatform(this);
        // The platform's pin count chooses the list group, and then the unit chooses the list. For
        // example, 292 pins and unit "A" masks ANn50 to ANn53. A pin count other than 292, 144 or
        // 100, or an unlisted unit, leaves every option unmasked.
        int pinCount = platform.getPinCount();
        if (pinCount == 292) {
            if (unit.equals("1")) {
                setSGDiagMasked(optionSource, U2C_292_MASKED_AN_ADCK1, true);
            } else if (unit.equals("2")) {
                setSGDiagMasked(optionSource, U2C_292_MASKED_AN_ADCK2, true);
            } else if (unit.equals("A")) {
                setSGDiagMasked(optionSource, U2C_292_MASKED_AN_ADCKA, true);
            }
        } else if (pinCount == 144) {
            if (unit.equals("1")) {
                setSGDiagMasked(optionSource, U2C_144_MASKED_AN_ADCK1, true);
            } else if (unit.equals("A")) {
                setSGDiagMasked(optionSource, U2C_144_MASKED_AN_ADCKA, true);
            }
        } else if (pinCount == 100) {
            if (unit.equals("1")) {
                setSGDiagMasked(optionSource, U2C_100_MASKED_AN_ADCK1, true);
            } else if (unit.equals("A")) {
                setSGDiagMasked(optionSource, U2C_100_MASKED_AN_ADCKA, true);
            }
        }
    }

    private void initScanGrpSelectOption(AllocatableOptionSource optionSource) {
        // Only useScanGroup0 is handled, and an option source without it is skipped quietly. Both
        // of its items, "unchecked" and "checked", are cast to StaticItem, and each one gets its
        // own U2CScanGrpIssueChecker.
        IOption optScanGrpSelect = optionSource.getOption("useScanGroup0");
        if (optScanGrpSelect == null) {
            return;
        }
        IItem item = optScanGrpSelect.getItem("unchecked");
        ((StaticItem) item).setIssueChecker(new U2CScanGrpIssueChecker());

        item = optScanGrpSelect.getItem("checked");
        ((StaticItem) item).setIssueChecker(new U2CScanGrpIssueChecker());
    }

    private void initTHPartOptions(AllocatableOptionSource optionSource) {
        // Unit "2" masks the whole TH part: th0 to th3, usedAutomicSampling, and the group A and
        // group B hold, scan-group-select and start-trigger options. The other units keep them.
        if (this.getChannel(ChannelLevel.Level0).equals("2")) {
            setTHPartOptMask(optionSource, true);
        }
    }

    private void initLimitValueOptiong(AllocatableOptionSource optionSource) {
        // Index n runs from 0 to 7. upperLimitN's item upperLimitNValue gets an upper calculator
        // and lowerLimitN's item gets a lower one, with a new calculator instance for each of the
        // sixteen items.
        optionSource.getAnyOption("upperLimit0").getAnyItem("upperLimit0Value")
            .setValueCalculator(new U2CUpperLimitValueCalculator());
        optionSource.getAnyOption("lowerLimit0").getAnyItem("lowerLimit0Value")
            .setValueCalculator(new U2CLowerLimitValueCalculator());
        optionSource.getAnyOption("upperLimit1").getAnyItem("upperLimit1Value")
            .setValueCalculator(new U2CUpperLimitValueCalculator());
        optionSource.getAnyOption("lowerLimit1").getAnyItem("lowerLimit1Value")
            .setValueCalculator(new U2CLowerLimitValueCalculator());
        optionSource.getAnyOption("upperLimit2").getAnyItem("upperLimit2Value")
            .setValueCalculator(new U2CUpperLimitValueCalculator());
        optionSource.getAnyOption("lowerLimit2").getAnyItem("lowerLimit2Value")
            .setValueCalculator(new U2CLowerLimitValueCalculator());
        optionSource.getAnyOption("upperLimit3").getAnyItem("upperLimit3Value")
            .setValueCalculator(new U2CUpperLimitValueCalculator());
        optionSource.getAnyOption("lowerLimit3").getAnyItem("lowerLimit3Value")
            .setValueCalculator(new U2CLowerLimitValueCalculator());
        optionSource.getAnyOption("upperLimit4").getAnyItem("upperLimit4Value")
            .setValueCalculator(new U2CUpperLimitValueCalculator());
        optionSource.getAnyOption("lowerLimit4").getAnyItem("lowerLimit4Value")
            .setValueCalculator(new U2CLowerLimitValueCalculator());
        optionSource.getAnyOption("upperLimit5").getAnyItem("upperLimit5Value")
            .setValueCalculator(new U2CUpperLimitValueCalculator());
        optionSource.getAnyOption("lowerLimit5").getAnyItem("lowerLimit5Value")
            .setValueCalculator(new U2CLowerLimitValueCalculator());
        optionSource.getAnyOption("upperLimit6").getAnyItem("upperLimit6Value")
            .setValueCalculator(new U2CUpperLimitValueCalculator());
        optionSource.getAnyOption("lowerLimit6").getAnyItem("lowerLimit6Value")
            .setValueCalculator(new U2CLowerLimitValueCalculator());
        optionSource.getAnyOption("upperLimit7").getAnyItem("upperLimit7Value")
            .setValueCalculator(new U2CUpperLimitValueCalculator());
        optionSource.getAnyOption("lowerLimit7").getAnyItem("lowerLimit7Value")
            .setValueCalculator(new U2CLowerLimitValueCalculator());
    }

    private void initWaitTimeOption(AllocatableOptionSource optionSource) {
        // The same pattern applies to waitTime0 through waitTime7. Each waitTimeNValue item gets
        // its own U2CWaitTimeValueCalculator.
        optionSource.getAnyOption("waitTime0").getAnyItem("waitTime0Value")
            .setValueCalculator(new U2CWaitTimeValueCalculator());
        optionSource.getAnyOption("waitTime1").getAnyItem("waitTime1Value")
            .setValueCalculator(new U2CWaitTimeValueCalculator());
        optionSource.getAnyOption("waitTime2").getAnyItem("waitTime2Value")
            .setValueCalculator(new U2CWaitTimeValueCalculator());
        optionSource.getAnyOption("waitTime3").getAnyItem("waitTime3Value")
            .setValueCalculator(new U2CWaitTimeValueCalculator());
        optionSource.getAnyOption("waitTime4").getAnyItem("waitTime4Value")
            .setValueCalculator(new U2CWaitTimeValueCalculator());
        optionSource.getAnyOption("waitTime5").getAnyItem("waitTime5Value")
            .setValueCalculator(new U2CWaitTimeValueCalculator());
        optionSource.getAnyOption("waitTime6").getAnyItem("waitTime6Value")
            .setValueCalculator(new U2CWaitTimeValueCalculator());
        optionSource.getAnyOption("waitTime7").getAnyItem("waitTime7Value")
            .setValueCalculator(new U2CWaitTimeValueCalculator());
    }

    private void addOptTHnEnableCondition(AllocatableOptionSource optionSource) {
        // Each thN option needs to exist, because setCondition is called on the getOption result
        // with no null check. Its condition is built from the matching "ADCAnI" string with the
        // same index, so th2 is paired with "ADCAnI2".
        optionSource.getOption("th0").setCondition(
            new U2CTHnEnableValidStingCondition("ADCAnI0").getCondition());
        optionSource.getOption("th1").setCondition(
            new U2CTHnEnableValidStingCondition("ADCAnI1").getCondition());
        optionSource.getOption("th2").setCondition(
            new U2CTHnEnableValidStingCondition("ADCAnI2").getCondition());
        optionSource.getOption("th3").setCondition(
            new U2CTHnEnableValidStingCondition("ADCAnI3").getCondition());
    }

    private void setSGDiagMasked(AllocatableOptionSource optionSource, List<String> maskList, boolean masked) {
        // A null source is ignored. Otherwise every id in maskList is looked up and set to the
        // given flag. All callers here pass true.
        if (optionSource == null) {
            return;
        }
        for (String maskedOpt : maskList) {
            optionSource.getAnyOption(maskedOpt).setMasked(masked);
        }
    }

    private void setTHPartOptMask(AllocatableOptionSource optionSource, boolean masked) {
        // The work is split into three helpers that each check for a null source on their own, so
        // any one of them can be called by itself.
        setTHSettingMasked(optionSource, masked);
        setTHGrpAMasked(optionSource, masked);
        setTHGrpBMasked(optionSource, masked);
    }

    private void setTHSettingMasked(AllocatableOptionSource optionSource, boolean masked) {
        if (optionSource == null) {
            return;
        }
        optionSource.getAnyOption("th0").setMasked(masked);
        optionSource.getAnyOption("th1").setMasked(masked);
        optionSource.getAnyOption("th2").setMasked(masked);
        optionSource.getAnyOption("th3").setMasked(masked);
        optionSource.getAnyOption("usedAutomicSampling").setMasked(masked);
    }

    private void setTHGrpAMasked(AllocatableOptionSource optionSource, boolean masked) {
        if (optionSource == null) {
            return;
        }
        optionSource.getAnyOption("enableHoldControlA").setMasked(masked);
        optionSource.getAnyOption("grpAScanGroupSelect").setMasked(masked);
        optionSource.getAnyOption("grpAStartTrigger").setMasked(masked);
    }

    private void setTHGrpBMasked(AllocatableOptionSource optionSource, boolean masked) {
        if (optionSource == null) {
            return;
        }
        optionSource.getAnyOption("enableHoldControlB").setMasked(masked);
        optionSource.getAnyOption("grpBScanGroupSelect").setMasked(masked);
        optionSource.getAnyOption("grpBStartTrigger").setMasked(masked);
    }

    private void addScanGrpChildren() {
        // Five scan groups are created, numbered "0" to "4" at level 1, and each inherits this
        // unit's level-0 string.
        for (int i = 0; i < 5; i++) {
            Allocatable scanGroup = new U2CADCKScanGroup();
            scanGroup.setChannel(ChannelLevel.Level0, this.getChannel(ChannelLevel.Level0));
            scanGroup.setChannel(ChannelLevel.Level1, Integer.toString(i));
            this.addChild(scanGroup);
        }
    }

    private void addVirtualChanChildren() {
        // There are 64 virtual channels, each with two forms of its index. Level 1 is zero-padded
        // to two digits and level 2 is plain, so i = 5 gives "05" and "5", while i = 63 gives "63"
        // twice.
        for (int i = 0; i < 64; i++) {
            Allocatable virtualChannel = new U2CADCKVirtualChannel();
            virtualChannel.setChannel(ChannelLevel.Level0, this.getChannel(ChannelLevel.Level0));
            virtualChannel.setChannel(ChannelLevel.Level1, String.format("%02d", i));
            virtualChannel.setChannel(ChannelLevel.Level2, String.format("%d", i));
            this.addChild(virtualChannel);
        }
    }

    private void addSGVirtualChanChildren() {
        // Three scan-group virtual channels are created, numbered "0" to "2" at level 3. Levels 1
        // and 2 are not set on them here.
        for (int i = 0; i < 3; i++) {
            Allocatable virtualChannel = new U2CADCKSGVirtualChannel();
            virtualChannel.setChannel(ChannelLevel.Level0, this.getChannel(ChannelLevel.Level0));
            virtualChannel.setChannel(ChannelLevel.Level3, String.format("%d", i));
            this.addChild(virtualChannel);
        }
    }

    private void addDiagChildren() {
        // A single diag scan group is created; it carries only the unit's level-0 string.
        Allocatable diag = new U2CADCKDiagScanGroup();
        diag.setChannel(ChannelLevel.Level0, this.getChannel(ChannelLevel.Level0));
        this.addChild(diag);
    }

    private void addAVSEGChildren() {
        // A single AVSEG child is created, and initialize calls this only for unit "A".
        Allocatable avseg = new U2CADCKAVSEG();
        avseg.setChannel(ChannelLevel.Level0, this.getChannel(ChannelLevel.Level0));
        this.addChild(avseg);
    }

    // bindingID
    @Override
    protected String getBindingId() {
        // The binding id is a fixed string, shared by every U2C unit whatever its level-0 channel.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c";
    }

    @Override
    public String getId() {
        // The id uses the "ADCA" prefix, while getName below uses "ADCK". Unit "1" therefore has
        // the id "ADCA1" and the name "ADCK1".
        return "ADCA" + this.getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return "ADCK" + this.getChannel(ChannelLevel.Level0);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // The panel source is bound to this unit instance.
        return new U2CADCKCompositeSource(this);
    }
}
