/*
 * Configures an A/D converter group-scan component for one converter unit, selected by chanNo, on
 * top of AbstractGSM4. It fills the inherited trigger value and tag fields, builds the item lists
 * for the three start-trigger options, and masks or renames options based on pin count, unit
 * number and whether the device ID marks a PGA part. It also drops pin and tag bindings that do
 * not apply and registers the header, body and user code templates. The inherited fields pinCount,
 * chanNo, deviceName and deviceId choose every branch. In this class deviceId is assigned only in
 * getAdInfoPath, so each isWithPGA(deviceId) call sees the value that method last stored.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx66t;

import com.velrator.smc.swc.cg.rx.gsm.ultility.S12ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GRPmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.AbstractGSM4;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx66t.ui.RX66TGSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX66TGSM extends AbstractGSM4 {

    /**
     * Item ids masked on AmpPath0, AmpPath1 and AmpPath2 by handlePGAVSSpinLoss.
     */
    protected String[] analogPathMaksedItem = {"--Px", "ANx-Px", "Px-Px"};
    /**
     * Substrings checked by cutChan01Tags: on a device without PGA, any tag whose id contains one
     * of these is cut.
     */
    protected String[] analogPathCutTags = {"Path_00P", "Path_A0P", "Path_P0P"};
    /**
     * Item ids masked on AmpGain0, AmpGain1 and AmpGain2 by handlePGAVSSpinLoss.
     */
    protected String[] pgaGainMaskedItem = {"1_500", "7_000", "12_333"};
    /**
     * Gain substrings checked by cutChan01Tags in the same way as analogPathCutTags.
     */
    protected String[] pgaGainCutTags = {"AMP_Gain_Diff_4_000", "AMP_Gain_1_500", "AMP_Gain_7_000", "AMP_Gain_12_333"};

    /*
     * Trigger item
     */

    private static final String[] RX66TTriggerItems = new String[]
    {Messages.itemTRGA0N, Messages.itemTRGA1N, Messages.itemTRGA2N, Messages.itemTRGA3N, Messages.itemTRGA4N, Messages.itemTRGA6N, Messages.itemTRGA7N, Messages.itemTRG0N,
            Messages.itemTRG4AN, Messages.itemTRG4BN, Messages.itemTRG4ANorTRG4BN, Messages.itemTRG4ABN, Messages.itemTRG7AN, Messages.itemTRG7BN, Messages.itemTRG7ANorTRG7BN, Messages.itemTRG7ABN,
            Messages.itemTRGA9N, Messages.itemTRG9N, Messages.itemTRGA0NORTRG0N, Messages.itemTRGA9NORTRG9N, Messages.itemTRGA0NORTRGA9N, Messages.itemTRG0NORTRG9N, Messages.itemTRG9AEN, Messages.itemTRG0AEN, Messages.itemTRGA09N, Messages.itemTRG09N, Messages.itemTMTRG0AN_02, Messages.itemTMTRG0AN_12,
            Messages.itemTMTRG0AN_2, Messages.itemTMTRG0AN_3, Messages.itemELCTRGX0N, Messages.itemELCTRGX1N, Messages.itemELCTRGX01N, Messages.itemTRIGDESELECTED};

    /**
     * Item ids for every start-trigger option. This array is index-aligned with RX66TTriggerItems
     * (display names) and with the three tag arrays below, and each of the four has 34 entries.
     * setTriggerOptionItems reads RX66TTriggerItems[i] for each index of this array, so inserting
     * or removing an entry in only one array shifts names against ids or throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] valuesRX66TTrigger_Sync = new String[]
            {"TRGA0N", "TRGA1N", "TRGA2N", "TRGA3N", "TRGA4N", "TRGA6N", "TRGA7N", "TRG0N",
                    "TRG4AN", "TRG4BN", "TRG4ANorTRG4BN", "TRG4ABN", "TRG7AN", "TRG7BN", "TRG7ANorTRG7BN", "TRG7ABN",
                    "TRGA9N", "TRG9N", "TRGA0NORTRG0N", "TRGA9NORTRG9N", "TRGA0NORTRGA9N", "TRG0NORTRG9N", "TRG9AEN", "TRG0AEN", "TRGA09N", "TRG09N",
                    "TMTRG0AN_0","TMTRG0AN_1","TMTRG0AN_2","TMTRG0AN_3",  "ELCTRGX0N", "ELCTRGX1N", "ELCTRGX01N", "TRIGDESELECTED"};

    /**
     * Tag names for start trigger A, aligned by index with valuesRX66TTrigger_Sync. The last
     * entry, for TRIGDESELECTED, is a literal value rather than a tag name.
     */
    private static final String[] RX66TTriggerTag_Sync = new String[]
                    {"_0100_AD_TRSA_TRGA0N", "_0200_AD_TRSA_TRGA1N", "_0300_AD_TRSA_TRGA2N", "_0400_AD_TRSA_TRGA3N",
                    		"_0500_AD_TRSA_TRGA4N", "_0600_AD_TRSA_TRGA6N", "_0700_AD_TRSA_TRGA7N", "_0800_AD_TRSA_TRG0N",
                            "_0900_AD_TRSA_TRG4AN", "_0A00_AD_TRSA_TRG4BN", "_0B00_AD_TRSA_TRG4AN_TRG4BN", "_0C00_AD_TRSA_TRG4ABN", "_0D00_AD_TRSA_TRG7AN", "_0E00_AD_TRSA_TRG7BN", "_0F00_AD_TRSA_TRG7AN_TRG7BN", "_1000_AD_TRSA_TRG7ABN",
                            "_1300_AD_TRSA_TRGA9N", "_1400_AD_TRSA_TRG9N", "_1900_AD_TRSA_TRGA0N_TRG0N", "_1A00_AD_TRSA_TRGA9N_TRG9N", "_1B00_AD_TRSA_TRGA0N_TRGA9N", "_1C00_AD_TRSA_TRG0N_TRG9N",
                            "_2100_AD_TRSA_TRG9AEN", "_2200_AD_TRSA_TRG0AEN", "_2300_AD_TRSA_TRGA09N", "_2400_AD_TRSA_TRG09N", 
							"_1D00_AD_TRSA_TMTRG0AN_0", "_1E00_AD_TRSA_TMTRG0AN_1", "_1F00_AD_TRSA_TMTRG0AN_2",
							"_2000_AD_TRSA_TMTRG0AN_3", "_3200_AD_TRSA_ELCTRGX0N", "_3300_AD_TRSA_ELCTRGX1N", "_3A00_AD_TRSA_ELCTRGX01N", "0x3F00U"};

    /**
     * Tag names for start trigger B, aligned by index with valuesRX66TTrigger_Sync like the A
     * list.
     */
    private static final String[] RX66TTriggerTagB_Sync = new String[]
                    {"_0001_AD_TRSB_TRGA0N", "_0002_AD_TRSB_TRGA1N", "_0003_AD_TRSB_TRGA2N", "_0004_AD_TRSB_TRGA3N",
                    		"_0005_AD_TRSB_TRGA4N", "_0006_AD_TRSB_TRGA6N", "_0007_AD_TRSB_TRGA7N", "_0008_AD_TRSB_TRG0N",
                            "_0009_AD_TRSB_TRG4AN", "_000A_AD_TRSB_TRG4BN", "_000B_AD_TRSB_TRG4AN_TRG4BN", "_000C_AD_TRSB_TRG4ABN", "_000D_AD_TRSB_TRG7AN", "_000E_AD_TRSB_TRG7BN", "_000F_AD_TRSB_TRG7AN_TRG7BN", "_0010_AD_TRSB_TRG7ABN",
                            "_0013_AD_TRSB_TRGA9N", "_0014_AD_TRSB_TRG9N", "_0019_AD_TRSB_TRGA0N_TRG0N", "_001A_AD_TRSB_TRGA9N_TRG9N", "_001B_AD_TRSB_TRGA0N_TRGA9N", "_001C_AD_TRSB_TRG0N_TRG9N",
                            "_0021_AD_TRSB_TRG9AEN", "_0022_AD_TRSB_TRG0AEN", "_0023_AD_TRSB_TRGA09N", "_0024_AD_TRSB_TRG09N", 
							"_001D_AD_TRSB_TMTRG0AN_0", "_001E_AD_TRSB_TMTRG0AN_1", "_001F_AD_TRSB_TMTRG0AN_2",
							"_0020_AD_TRSB_TMTRG0AN_3", "_0032_AD_TRSB_ELCTRGX0N", "_0033_AD_TRSB_ELCTRGX1N", "_003A_AD_TRSB_ELCTRGX01N", "0x003FU"};

    /**
     * Tag names for start trigger C, aligned by index with valuesRX66TTrigger_Sync like the A
     * list.
     */
    private static final String[] RX66TTriggerTagC_Sync = new String[]
                    {"_01_AD_TRSC_TRGA0N", "_02_AD_TRSC_TRGA1N", "_03_AD_TRSC_TRGA2N", "_04_AD_TRSC_TRGA3N",
                    	"_05_AD_TRSC_TRGA4N", "_06_AD_TRSC_TRGA6N", "_07_AD_TRSC_TRGA7N", "_08_AD_TRSC_TRG0N",
                            "_09_AD_TRSC_TRG4AN", "_0A_AD_TRSC_TRG4BN", "_0B_AD_TRSC_TRG4AN_TRG4BN", "_0C_AD_TRSC_TRG4ABN", "_0D_AD_TRSC_TRG7AN", "_0E_AD_TRSC_TRG7BN", "_0F_AD_TRSC_TRG7AN_TRG7BN", "_10_AD_TRSC_TRG7ABN",
                            "_13_AD_TRSC_TRGA9N", "_14_AD_TRSC_TRG9N", "_19_AD_TRSC_TRGA0N_TRG0N", "_1A_AD_TRSC_TRGA9N_TRG9N", "_1B_AD_TRSC_TRGA0N_TRGA9N", "_1C_AD_TRSC_TRG0N_TRG9N",
                            "_21_AD_TRSC_TRG9AEN", "_22_AD_TRSC_TRG0AEN", "_23_AD_TRSC_TRGA09N", "_24_AD_TRSC_TRG09N",
                            "_1D_AD_TRSC_TMTRG0AN_0", "_1E_AD_TRSC_TMTRG0AN_1", "_1F_AD_TRSC_TMTRG0AN_2","_20_AD_TRSC_TMTRG0AN_3", "_32_AD_TRSC_ELCTRGX0N", "_33_AD_TRSC_ELCTRGX1N", 
                            "_3A_AD_TRSC_ELCTRGX01N", "0x3FU"};              

    /**
     * Set only in initialize for 48-pin parts and read only by initializeOptions under the same
     * 48-pin check, so it stays null on other pin counts without being used.
     */
    private String[] maskListChan48pin;
    /**
     * Options passed to maskdiffOpts for unit 0 on 48-pin parts. The two lists below do the same
     * for units 1 and 2.
     */
    private String[] maskList48pinCh0 = new String[]{"ANLarger_Sampling"};
    private String[] maskList48pinCh1 = new String[]{"AN001DSHcheck", "AN002DSHcheck",
            "ANLarger_Sampling", "AmpPath1", "AmpPath2", "AmpGain1", "AmpGain2"};
    private String[] maskList48pinCh2 = new String[] {"ANLarger_Sampling"};

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // The superclass initializes first, so pinCount and chanNo are already available to the
        // 48-pin check below.
        super.initialize(parent, allocator);

        // opt set
        valTriggerA = valuesRX66TTrigger_Sync;
        // All three triggers share one id list, but each trigger gets its own tag list.
        valTriggerB =  valuesRX66TTrigger_Sync;
        valTriggerC = valuesRX66TTrigger_Sync;
        tagTriggerA = RX66TTriggerTag_Sync;
        tagTriggerB = RX66TTriggerTagB_Sync;
        tagTriggerC = RX66TTriggerTagC_Sync;

        if ("48".equals(pinCount)) {
            // On 48-pin parts, the channels to mask come from the 144-pin PGA info file for this
            // unit.
            maskListChan48pin = S12ADUtility.createListMaskChanFullName(getProject(), chanNo, "ADInfo_144pin_withPGA.xml");
        }

    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        // Starts from the inherited option setup. Every extra mask below applies only to 48-pin
        // parts.
        AllocatableOptionSource optionSource = super.initializeOptions();
        if ("48".equals(pinCount)) {
            handlePinFunctionLoss(optionSource);
            // Runs after handlePinFunctionLoss so both the pin-based masks and the channel list
            // apply. The per-unit lists are then applied to differential options, and only unit 2
            // also has its self-diagnosis option renamed.
            maskOptions(optionSource, maskListChan48pin);
            //差動入力パスの場合マスク
            if ("0".equals(chanNo)) {
                // ADCh0
                maskdiffOpts(optionSource, maskList48pinCh0);
            } else if ("1".equals(chanNo)) {
                maskdiffOpts(optionSource, maskList48pinCh1);
            } else if ("2".equals(chanNo)) {
                maskdiffOpts(optionSource, maskList48pinCh2);
                setSelfDiagOptName(optionSource);
            }
        }
        return optionSource;
    }

    private void setSelfDiagOptName(AllocatableOptionSource optionSource) {
        // For example, chanNo "2" gives "AN200". When the pin info has no such function, the text
        // "AN200/" is removed from the ANx00SDF_Sampling option name.
        String funcName = String.format("AN%s00", chanNo);
        if (S12ADUtility.getPinInfoEntry(getProject()).getFun(funcName) == null) {
            Option selfdiagOpt = optionSource.getOption("ANx00SDF_Sampling");

            selfdiagOpt.setName(selfdiagOpt.getName().replace(funcName + "/", ""));
        }
    }
    /**
     * Check whether ADST is used in pin setting;
     *     if ADST is not used, mask ADSTpin;
     *     if chanNo is 2, no need to consider PGAVSS;
     *     else, do PGAVSS check as below;
     * Check whether PGAVSS is used in pin setting;
     *     if PGAVSS is used, do nothing;
     *     if PGAVSS is not used, do as below;
     * Set AmpInput to pseudo, and unpublish
     * Mask the differential analog path items
     * Mask the differential gain items
     */
    private void handlePinFunctionLoss(AllocatableOptionSource optionSource) {
        if (S12ADUtility.getPinInfoEntry(getProject()).getFun("ADST" + chanNo) == null) {
            // For example, unit 1 looks up "ADST1" and masks ADSTpin when that pin function is
            // absent.
            optionSource.getAnyOption("ADSTpin").setMasked(true);
        }
        // Unit 2 skips the PGAVSS check. Units 0 and 1 lose their pseudo and differential
        // amplifier items when the pin info has no "PGAVSS" plus unit number function.
        if (!"2".equals(chanNo) && S12ADUtility.getPinInfoEntry(getProject()).getFun("PGAVSS" + chanNo) == null) {
            handlePGAVSSpinLoss(optionSource);
        }
    }

    @Override
    protected void setTriggerOptionItems(AllocatableOptionSource options) {
        // A missing trigger option comes back as null and is skipped by the helper below.
        Option optTrigA = options.getOption("StartTriggerA");
        Option optTrigB = options.getOption("StartTriggerB");
        Option optTrigC = options.getOption("StartTriggerC");

        setTriggerOptionItems(optTrigA);
        setTriggerOptionItems(optTrigB);
        setTriggerOptionItems(optTrigC);
    }

    private void setTriggerOptionItems(Option optTrig) {
        if (optTrig != null) {
            // Adds one enabled StaticItem per entry, with its id from valuesRX66TTrigger_Sync and
            // its name from the same index of RX66TTriggerItems, so all three options get the same
            // 34 items in the same order.
            for (int i = 0; i < valuesRX66TTrigger_Sync.length; i++) {
                StaticItem item = new StaticItem();
                item.setId(valuesRX66TTrigger_Sync[i]);
                item.setName(RX66TTriggerItems[i]);
                item.setEnabled(true);
                // The condition is attached before the item is added to the option.
                setTriggerItemCondition(optTrig, i, item);
                optTrig.addValue(item);
            }

        }
    }

    /**
     * Trigger A items get no condition. Each trigger B item is available only while trigger A does
     * not have the same id selected. Each trigger C item needs both trigger A and trigger B to not
     * have that id. For example, with A = "TRG0N", B's TRG0N item evaluates NOT(A == TRG0N) as
     * false. TRIGDESELECTED is skipped, so it never gets a condition and stays selectable on all
     * three triggers.
     */
    protected void setTriggerItemCondition(Option optTrig, int i, StaticItem item) {
        if (!item.getId().equals("TRIGDESELECTED")) {
            if ((optTrig.getId().equals("StartTriggerB")) || (optTrig.getId().equals("StartTriggerC"))) {
                if ((!item.getId().equals("TRIGDESELECTED"))) {
                    //TriggerAのItemが選択されていないときにtrueです。
                    ICondition simpleCondA = new SelectionCondition("StartTriggerA", valuesRX66TTrigger_Sync[i]);
                    NotCondition triggerAcond = new NotCondition();
                    triggerAcond.addChild(simpleCondA);
                    if ((optTrig.getId().equals("StartTriggerB"))) {
                        item.setCondition(triggerAcond);
                    } else {
                        //TriggerBのItemが選択されていないときにtrueです。
                        ICondition simpleCondB = new SelectionCondition("StartTriggerB", valuesRX66TTrigger_Sync[i]);
                        NotCondition triggerBcond = new NotCondition();
                        triggerBcond.addChild(simpleCondB);

                        AndCondition trigABCond = new AndCondition();
                        trigABCond.addChild(triggerAcond);
                        trigABCond.addChild(triggerBcond);
                        item.setCondition(trigABCond);
                    }
                    // The issue checker is set only on items that have a condition, that is,
                    // trigger B and C items other than TRIGDESELECTED.
                    item.setIssueChecker(new StaticItemIssueChecker());
                }
            }
        }
    }

    @Override
    protected void setANLargerSamplingOption(AllocatableOptionSource options) {
        Option anLargerOpt = options.getOption("ANLarger_Sampling");
        if (anLargerOpt != null) {
            // Replaces the "xxx" placeholder in the option name with "AN216-AN217", then copies
            // the finished name onto the current selection. That selection must be an
            // IDynamicItem, or the cast throws.
            anLargerOpt.setName(anLargerOpt.getName().replace("xxx", "AN216-AN217"));
            IDynamicItem item = (IDynamicItem)anLargerOpt.getSelection();

            item.setName(anLargerOpt.getName());
        }
    }


    /**
     * Overridden with an empty body so the inherited naming step does nothing here. This class
     * renames that option in setANLargerSamplingOption instead.
     */
    @Override
    protected void setoptANLargeName(AllocatableOptionSource optionSource) {
        //do nothing
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        // Both wait tags are computed from the current ICLK value before the templates are
        // attached.
        refreshWaitTimeTag(tags, "WAIT5US", 5.0);
        refreshWaitTimeTag(tags, "WAIT200US", 200.0);
        code.setTempleate(GRPmodePlugin.getEntry("resource/template/RX66T/s12ad.h"));
        codeSource.addCode(code);

        // This unit uses its own body-code class instead of the generic one. It is added through
        // the ConfigurationCode overload, which requires it to be a ConfigurationCode.
        RX66TGSMConfigurationCBodyCode rx66tBodyCode = new RX66TGSMConfigurationCBodyCode(this);
        rx66tBodyCode.setTempleate(GRPmodePlugin.getEntry("resource/template/RX66T/s12ad.c"));
        codeSource.addCode((ConfigurationCode) rx66tBodyCode);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(GRPmodePlugin.getEntry("resource/template/RX66T/s12ad_user.c"));
        codeSource.addCode(code);
    }

  //register w8 time cond tag
    @Override
    protected void refreshWaitTimeTag(IAllocatableTagSource  tags, String tag, double time) {
        // Reads the CountingClockI socket value as a frequency in Hz. A null value fails with a
        // NullPointerException during unboxing.
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        IInputSocket iclkSocket = options.getInputSocket("CountingClockI");
        Double iclkFrequency = (Double) iclkSocket.getValue();
        // Converts Hz to MHz, so time in microseconds times this value gives a cycle count.
        iclkFrequency = iclkFrequency / 1000000;
        // For example, at 160000000 Hz and time 5.0: 5 × 160 = 800, plus 1 is 801, divided by 5 is
        // 160.2, and the ceiling is 161. For 200.0 at the same clock the result is 6401.
        Double wait5us = Math.ceil((time * iclkFrequency + 1) / 5.0); //切り捨てを回避したため
        TagBinding waitTag = (TagBinding) tags.getTag(tag);
        // Writes the count as four uppercase hex digits with zero padding, so 161 becomes "00A1"
        // and 6401 becomes "1901". Counts above 0xFFFF produce more than four digits.
        waitTag.setValue(String.format("%04X", wait5us.intValue()));
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX66TGSMCompositeSource(this);
    }


    @Override
    protected void maskCh2Options(AllocatableOptionSource optionSource) {
        // Unit 2 always masks the inherited differential list. It then masks one extra list chosen
        // by pin count, where a 100-pin part counts with 112-pin parts only when it has PGA. Other
        // pin counts get no extra list.
        maskdiffOpts(optionSource, ch2MaskListIp4) ;
        if ("112".equals(pinCount) || ("100".equals(pinCount) && isWithPGA(deviceId))) {
            maskOptions(optionSource, ch2MaskList100PgaOr112pinIp4);
        } else if ("80".equals(pinCount)) {
            maskOptions(optionSource, ch2MaskList80pinIp4);
        } else if ("64".equals(pinCount)) {
            maskOptions(optionSource, ch2MaskList64pinIp4);
        }

    }

    @Override
    protected void maskCh01Options(AllocatableOptionSource optionSource) {
        // ADCh0
        maskOptions(optionSource, ch01MaskADChanListIp4);
        // Units 0 and 1 use one shared list for 112-pin, 80-pin and PGA 100-pin parts. 100-pin
        // parts without PGA get a separate list and also lose the AmpInput pseudo item.
        if ("112".equals(pinCount) || "80".equals(pinCount) ||
                ("100".equals(pinCount) && isWithPGA(deviceId))) {
            maskOptions(optionSource, ch01MaskList100PgaOr112Or80pinIp4);
        } else if ("100".equals(pinCount)) {
            maskOptions(optionSource, ch01MaskList100pinIp4);
            Option option =  optionSource.getOption("AmpInput");
            maskItem(option, "pseudo");
        } else if ("64".equals(pinCount)) {
            maskOptions(optionSource, ch01MaskList64pinIp4);
        }

        // Any device without PGA also loses its pseudo, path and gain items, whatever its pin
        // count.
        if (!isWithPGA(deviceId)) {
            handlePGAVSSpinLoss(optionSource);
        }
        // ANLarger_Sampling is masked for units 0 and 1 in every case.
        maskOption(optionSource, "ANLarger_Sampling");
    }



    /*
     * Called when PGAVSS is not available:
     * set AmpInput to pseudo, and unpublish
     * mask the differential analog path items
     * mask the differential gain items
     * @param optionSource
     */
    private void handlePGAVSSpinLoss(AllocatableOptionSource optionSource) {
        // Each of the three path options and each of the three gain options receives the same
        // masked-item list.
        Option option =  optionSource.getOption("AmpInput");
        maskItem(option, "pseudo");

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


    @Override
    protected boolean cutChan01Tags(TagBinding binding) {
        // The superclass decides first. The PGA substring checks run only when it kept the tag and
        // the device has no PGA, and both loops stop at the first match.
        boolean cut = super.cutChan01Tags(binding);

        // PGA
        if (!isWithPGA(deviceId)) {
            // PGA Analog input path
            if (!cut) {
                for (String item : analogPathCutTags ) {
                    // This is a substring test, so any tag id that contains "Path_A0P" or
                    // "AMP_Gain_7_000" anywhere is cut.
                    if (binding.getId().contains(item)) {
                        cut = true;
                        break;
                    }
                }
            }


            // PGA gain
            if (!cut) {
                for (String item : pgaGainCutTags ) {
                    if (binding.getId().contains(item)) {
                        cut = true;
                        break;
                    }
                }
            }
        }
        return cut;
    }

    @Override
    protected String getAdInfoPath() {
        // Stores the device ID in the deviceId field, which the other isWithPGA(deviceId) calls in
        // this class read later. The returned file name depends on pin count and PGA; for example,
        // pin count "100" with PGA gives ".../ADInfo_100pin_withPGA.xml".
        deviceId = getDeviceId(getProject());
        if (isWithPGA(deviceId)) {
            //pinのピン数ファイルを見つける（PGAあり）
            return "resource/GROUPADInfor/" + deviceName + "/ADInfo_" + pinCount + "pin_withPGA.xml";
        } else {
            //pinのピン数ファイルを見つける（PGAなし）
            return "resource/GROUPADInfor/" + deviceName + "/ADInfo_" + pinCount + "pin.xml";
        }

    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // The PGAVSS pin binding is left out for unit 2 and for devices without PGA. Every other
        // binding is added unchanged.
        if (("PinPGAVSS".equals(binding.getId())) && ("2".equals(chanNo) || !isWithPGA(deviceId))) {
            //do nothing;
        } else {
            pinSource.addBinding(binding);
        }
    }

    /**
     * 確認はPGAつけるかどうかを確認して
     * @param deviceId
     * @return ：PGAがある場合true。ない場合false
     */
    protected boolean isWithPGA(String deviceId) {
        // PRODUCTIDが12桁以外のものは未対応

        if ((deviceId != null) && (deviceId.length() == 12)) {

            // Only a 12-character ID is checked, and only its ninth character (index 8) is read.
            // If that character is A, C, E or G the result is true; a null ID, an ID of any other
            // length, or any other character gives false.
            String key = deviceId.substring(8, 9); //PRODUCTID[8]をチェックする。

            if ("A".equals(key) || "C".equals(key) || "E".equals(key) || "G".equals(key)) {
                return true;

            } else {
                return false;

            }

        } else {
            return false;
        }



    }

    /**
     * 初期化の際、
     * ・オプション値の変更しました。
     * @param optionSource オプションソース
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {

        //ユニットごとのAVCCの名称を変更する。
        setSDFVoltItemName(optionSource);


        //StaticItemIssueChecker対応
        updateAmpInputIssueChecker(optionSource);

    }
    //update the item name of SDF Voltage options according to current adc/s12ad unit 0/1/2
    protected void setSDFVoltItemName(AllocatableOptionSource optionSource) {
        // Any chanNo other than "0" or "1", including null, falls through to the AVCC2 labels. The
        // option and both items must exist, or a NullPointerException is thrown.
        Option sdfVoltOpt = optionSource.getOption("SDFvoltage");

        if ("0".equals(chanNo)) {
            sdfVoltOpt.getItem("Refvol_Half").setName("AVCC0 x 1/2");
            sdfVoltOpt.getItem("Refvol").setName("AVCC0");
        } else if ("1".equals(chanNo)) {
            sdfVoltOpt.getItem("Refvol_Half").setName("AVCC1 x 1/2");
            sdfVoltOpt.getItem("Refvol").setName("AVCC1");
        } else {
            sdfVoltOpt.getItem("Refvol_Half").setName("AVCC2 x 1/2");
            sdfVoltOpt.getItem("Refvol").setName("AVCC2");
        }
    }

    protected void updateAmpInputIssueChecker(AllocatableOptionSource optionSource) {
        // The RX66T-specific checker replaces the checker on the "single" item only when that item
        // exists; AmpInput itself must be present.
        Option optAmpInput = optionSource.getOption("AmpInput");
        if (optAmpInput.getItem("single") != null) {
            optAmpInput.getItem("single").setIssueChecker(new StaticItemIssueCheckerRX66T());
        }
    }

}
