/*
 * Models one ADCA unit of the F1KH device as an allocatable component. It fixes its scan group and
 * virtual channel counts, creates that many child allocatables, registers three C templates for
 * code output, and wires option conditions and masks. initialize runs the base initialization
 * first, then initVariable, which has to precede the two child loops because they use scanGrpCount
 * and virChanCount as bounds. initializeOptionSource stores the option source in a field shared by
 * initializeOptByChip and the masking helpers. On unit "1" the TH options are masked; other units
 * instead get a condition on usedAutomicSampling built from TH channels 0 to 5.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh.ui.F1KHADCACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractADCA;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.THnEnableValidCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

/**
 *
 * F1KHADCA component class.
 *
 */
public class F1KHADCA extends AbstractADCA {
    /**
     * Virtual channel indices below this get a leading zero in their Level1 channel, so index 7
     * becomes "07" while 12 stays "12".
     */
    private static final int VIR_CHAN_10 = 10;
    /**
     * Number of TH channels, indices 0 to 5, visited by setThSettingMasked.
     */
    private static final int TH_COUNT = 6;
    private IPlatform platform;
    /**
     * Set by initializeOptionSource and read by initializeOptByChip and every masking helper; null
     * until then.
     */
    private AllocatableOptionSource optionSource;

    @Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
        // The deserializer is handed this component so it can restore settings into it.
        return new F1KHADCAllocatableDeserializer(this);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // Order matters: initVariable sets the counts that the two loops below use as bounds;
        // running the loops before it would use whatever counts were held before this call.
        super.initialize(parent, allocator);
        initVariable();
        addScanGrpChildren();
        addVirtualChanChildren();
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // After the base code entries, the header, body and user C templates from the F1kh
        // resource folder are registered, each bound to this component.
        super.initializeCode(codeSource);
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(ADCAPlugin.getEntry("resource/template/F1kh/adc.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ADCAPlugin.getEntry("resource/template/F1kh/adc.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(ADCAPlugin.getEntry("resource/template/F1kh/adc_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(
            AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // Kept in the field because initializeOptByChip and the masking helpers read the field,
        // not a parameter.
        this.optionSource=optionSource;

        // Both the unchecked and checked items of useScanGroup1 get their own
        // F1KHScanGrpIssueChecker. The casts throw ClassCastException if either item is not a
        // StaticItem.
        Option scanGrp1Opt = optionSource.getAnyOption("useScanGroup1");
        Item item = scanGrp1Opt.getAnyItem("unchecked");
        ((StaticItem) item).setIssueChecker(new F1KHScanGrpIssueChecker());
        item = scanGrp1Opt.getAnyItem("checked");
        ((StaticItem) item).setIssueChecker(new F1KHScanGrpIssueChecker());

        // Has to follow the field assignment above, since this call reads the field.
        initializeOptByChip();

    }

    /**
     * mask the TH options for unit 1, otherwise set the automatic sampling condition.
     */
    private void initializeOptByChip() {
        // Unit "1" (Level0 channel) hides every TH related option. Every other unit keeps them and
        // gets the sampling condition built below instead.
        if ("1".equals(getChannel(ChannelLevel.Level0))) {
            setAllTHOptMasked(true);
        } else {
            THnEnableValidCondition th;
            // One AND term is built per TH channel 0 to 5, and all six are added as children of
            // this OR condition.
            OrCondition usedAutomicSamplingComdition = new OrCondition();

            //condition for ADCAnI0
            AndCondition and0 = new AndCondition();
            th = new THnEnableValidCondition();
            // The TH condition is configured from one "##" separated string of TH index, option id
            // and item id; for TH 0 that is "0##physicalChanSelect##ADCAnI0".
            th.initialize("0" + "##" + "physicalChanSelect" + "##" + "ADCAnI0");
            and0.addChild(th);
            // The second child is an OrCondition built from the strings th0, gprA, th0, gprB. It
            // sits together with the TH condition in one AndCondition.
            and0.addChild(new OrCondition("th" + "0",
                    "gprA",
                    "th" + "0",
                    "gprB"));

            //condition for ADCAnI1
            AndCondition and1 = new AndCondition();
            // TH 1 through TH 5 repeat the same pattern; only the index in the strings changes.
            th = new THnEnableValidCondition();
            th.initialize("1" + "##" + "physicalChanSelect" + "##" + "ADCAnI1");
            and1.addChild(th);
            and1.addChild(new OrCondition("th" + "1",
                    "gprA",
                    "th" + "1",
                    "gprB"));

            //condition for ADCAnI2
            AndCondition and2 = new AndCondition();
            th = new THnEnableValidCondition();
            th.initialize("2" + "##" + "physicalChanSelect" + "##" + "ADCAnI2");
            and2.addChild(th);
            and2.addChild(new OrCondition("th" + "2",
                    "gprA",
                    "th" + "2",
                    "gprB"));

            //condition for ADCAnI3
            AndCondition and3 = new AndCondition();
            th = new THnEnableValidCondition();
            th.initialize("3" + "##" + "physicalChanSelect" + "##" + "ADCAnI3");
            and3.addChild(th);
            and3.addChild(new OrCondition("th" + "3",
                    "gprA",
                    "th" + "3",
                    "gprB"));

            //condition for ADCAnI4
            AndCondition and4 = new AndCondition();
            th = new THnEnableValidCondition();
            th.initialize("4" + "##" + "physicalChanSelect" + "##" + "ADCAnI4");
            and4.addChild(th);
            and4.addChild(new OrCondition("th" + "4",
                    "gprA",
                    "th" + "4",
                    "gprB"));

            //condition for ADCAnI5
            AndCondition and5 = new AndCondition();
            th = new THnEnableValidCondition();
            th.initialize("5" + "##" + "physicalChanSelect" + "##" + "ADCAnI5");
            and5.addChild(th);
            and5.addChild(new OrCondition("th" + "5",
                    "gprA",
                    "th" + "5",
                    "gprB"));

            //add the or condition
            usedAutomicSamplingComdition.addChild(and0);
            usedAutomicSamplingComdition.addChild(and1);
            usedAutomicSamplingComdition.addChild(and2);
            usedAutomicSamplingComdition.addChild(and3);
            usedAutomicSamplingComdition.addChild(and4);
            usedAutomicSamplingComdition.addChild(and5);

            // The condition is attached only on units other than "1"; on unit "1" this option is
            // masked instead and gets no condition here.
            optionSource.getAnyOption("usedAutomicSampling").setCondition(usedAutomicSamplingComdition);

        }
    }

    /**
     * Applies one mask flag to four option groups: the multiplexer stabilization times, the TH
     * enables with automatic sampling, and the group A and group B settings.
     */
    private void setAllTHOptMasked(boolean masked) {
        setExternalAnalogMultiplexerSettingMasked(masked);
        setThSettingMasked(masked);
        setThGrpAMasked(masked);
        setThGrpBMasked(masked);
    }

    private void setExternalAnalogMultiplexerSettingMasked(boolean masked) {
        // Each helper returns without effect when called before initializeOptionSource has stored
        // the field.
        if (optionSource==null){
            return;
        }

        // Eight options, mpxStabilizationTime0 through mpxStabilizationTime7, each receive the
        // same flag.
        optionSource.getAnyOption("mpxStabilizationTime0").setMasked(masked);
        optionSource.getAnyOption("mpxStabilizationTime1").setMasked(masked);
        optionSource.getAnyOption("mpxStabilizationTime2").setMasked(masked);
        optionSource.getAnyOption("mpxStabilizationTime3").setMasked(masked);
        optionSource.getAnyOption("mpxStabilizationTime4").setMasked(masked);
        optionSource.getAnyOption("mpxStabilizationTime5").setMasked(masked);
        optionSource.getAnyOption("mpxStabilizationTime6").setMasked(masked);
        optionSource.getAnyOption("mpxStabilizationTime7").setMasked(masked);
    }

    private void setThSettingMasked(boolean masked) {
        if (optionSource==null){
            return;
        }

        // Ids th0 to th5 are built by replacing [#m] with the index; ids the option source lacks
        // are skipped.
        for (int thChan = 0; thChan < TH_COUNT; thChan++) {
        	String optId = "th[#m]".replace("[#m]", Integer.toString(thChan));
        	Option optTHnEnable = optionSource.getAnyOption(optId);
        	if(optTHnEnable!=null){
            	optTHnEnable.setMasked(masked);
        	}
        }

        // usedAutomicSampling is masked together with the TH enables, since it is the option the
        // condition from initializeOptByChip governs.
        Option optUsedAutomicSampling = optionSource.getAnyOption("usedAutomicSampling");
        if(optUsedAutomicSampling!=null){
        	optUsedAutomicSampling.setMasked(masked);
        }
    }

    private void setThGrpAMasked(boolean masked) {
        if (optionSource==null){
            return;
        }

        // The scan group select option is null checked and skipped if absent; self diagnosis and
        // start trigger are fetched and set directly.
        Option optGrpAScanGroup = optionSource.getAnyOption("grpAScanGroupSelect");
        if(optGrpAScanGroup!= null){
        	optGrpAScanGroup.setMasked(masked);
        }
        optionSource.getAnyOption("grpAEnableSelfdiagnosis").setMasked(masked);
        optionSource.getAnyOption("grpAStartTrigger").setMasked(masked);
    }

    private void setThGrpBMasked(boolean masked) {
        if (optionSource==null){
            return;
        }

        // Mirrors the group A helper for the group B options.
        Option optGrpBScanGroup = optionSource.getAnyOption("grpBScanGroupSelect");
        if(optGrpBScanGroup!= null){
        	optGrpBScanGroup.setMasked(masked);
        }

        optionSource.getAnyOption("grpBEnableSelfdiagnosis").setMasked(masked);
        optionSource.getAnyOption("grpBStartTrigger").setMasked(masked);
    }

    private void addScanGrpChildren() {
        // Scan group i inherits the unit's Level0 channel and gets Level1 i+1 and Level2 i; with
        // SCAN_GRP_COUNT 3 that yields Level1 "1","2","3" and Level2 "0","1","2".
        for (int iter = 0; iter < scanGrpCount; iter++) {
            F1KHADCAScanGroup group = new F1KHADCAScanGroup(iter);
            group.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
            group.setChannel(ChannelLevel.Level1, Integer.toString(iter + 1));
            group.setChannel(ChannelLevel.Level2, Integer.toString(iter));
            addChild(group);
        }
    }

    private void addVirtualChanChildren() {
        for (int iter = 0; iter < virChanCount; iter++) {
            // Each virtual channel also receives both counts. Its Level1 channel is the index
            // padded to two digits, so 0 gives "00" and 35 gives "35".
            F1KHADCAVirtualChannel virChan = new F1KHADCAVirtualChannel(iter,
                    scanGrpCount, virChanCount);
            virChan.setChannel(ChannelLevel.Level0,
                    getChannel(ChannelLevel.Level0));
            virChan.setChannel(ChannelLevel.Level1, iter < VIR_CHAN_10 ? ("0"
                    + Integer.toString(iter)) : Integer.toString(iter));
            addChild(virChan);
        }
    }

    @Override
    protected String getBindingId() {
        return F1KHADCAConstants.F1KM_ADCA_BINDING_ID;
    }

    @Override
    public String getId() {
        // Id and name are the same text, ADCA followed by the unit's Level0 channel, so unit 0
        // gives "ADCA0".
        return "ADCA" + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return "ADCA" + getChannel(ChannelLevel.Level0);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F1KHADCACompositeSource(this);
    }

    /**
     * init variable.
     */
    private void initVariable() {
        // The platform is looked up once and kept across later calls.
        if (platform == null) {
            platform = ADCAUtility.getPlatform(this);
        }

        // The count depends on the allocator's Level0 channel, not this component's own: "0" gives
        // 50 virtual channels and anything else gives 36. The scan group count is always 3.
        virChanCount = "0".equals(getAllocator().getChannelLevel0()) ? F1KHADCAConstants.VIR_CHAN_COUNT_OTHER0
                : F1KHADCAConstants.VIR_CHAN_COUNT_OTHER1;
        scanGrpCount = F1KHADCAConstants.SCAN_GRP_COUNT;
    }
}
