/*
 * RX23TGSM configures the RX23T group scan component on top of AbstractGSM5. initialize installs
 * the RX23T template directory and the trigger value and tag tables, and both triggers share one
 * value list. initializeOptions post-processes the inherited options: it masks the VREF reference
 * items on 48- and 52-pin parts, makes the DSH Use items always available and attaches the DSH
 * sampling calculator. Trigger options are built from index-aligned arrays of ids, display names
 * and per-trigger tags. On trigger B, each source except TRIGDESELECTED is disabled while trigger
 * A selects that same source.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx23t;

import com.velrator.smc.swc.cg.rx.gsm.ip6.DSHSamplingValueCalculator6;
import com.velrator.smc.swc.cg.rx.gsm.rx23t.ui.RX23TGSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip5.AbstractGSM5;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;

public class RX23TGSM extends AbstractGSM5 {
    private String rx23TTempDir = "resource/template/RX23T";
    /**
     * Display names are read with the same index as valuesRX23TTrigger_Sync, so the order and
     * length of the two arrays must match.
     */
    private static final String[] RX23TTriggerItems = { Messages.itemTRGA0N, Messages.itemTRGA1N, Messages.itemTRGA2N,
            Messages.itemTRGA3N, Messages.itemTRGA4N, Messages.itemTRG0N, Messages.itemTRG4AN, Messages.itemTRG4BN,
            Messages.itemTRG4ANorTRG4BN, Messages.itemTRG4ABN, Messages.itemTMTRG0AN_0, Messages.itemTMTRG0AN_1,
            Messages.itemTRIGDESELECTED };
    private static final String[] valuesRX23TTrigger_Sync = new String[] { "TRGA0N", "TRGA1N", "TRGA2N", "TRGA3N",
            "TRGA4N", "TRG0N", "TRG4AN", "TRG4BN", "TRG4ANorTRG4BN", "TRG4ABN", "TMTRG0AN_0", "TMTRG0AN_1",
            "TRIGDESELECTED" };

    /**
     * Entry i is the trigger A tag for valuesRX23TTrigger_Sync[i]; the last entry, paired with
     * TRIGDESELECTED, is a literal rather than a named tag.
     */
    private static final String[] RX23TTriggerTag_Sync = new String[] { "_0100_AD_TRSA_TRGA0N", "_0200_AD_TRSA_TRGA1N",
            "_0300_AD_TRSA_TRGA2N", "_0400_AD_TRSA_TRGA3N", "_0500_AD_TRSA_TRGA4N", "_0800_AD_TRSA_TRG0N",
            "_0900_AD_TRSA_TRG4AN", "_0A00_AD_TRSA_TRG4BN", "_0B00_AD_TRSA_TRG4AN_TRG4BN", "_0C00_AD_TRSA_TRG4ABN",
            "_1D00_AD_TRSA_TMTRG0AN_0", "_1E00_AD_TRSA_TMTRG0AN_1", "0x3F00U" };
    /**
     * These are the trigger B tags, aligned index for index with the same value array, the last
     * entry again being a literal.
     */
    private static final String[] RX23TTriggerTagB_Sync = new String[] { "_0001_AD_TRSB_TRGA0N",
            "_0002_AD_TRSB_TRGA1N", "_0003_AD_TRSB_TRGA2N", "_0004_AD_TRSB_TRGA3N", "_0005_AD_TRSB_TRGA4N",
            "_0008_AD_TRSB_TRG0N", "_0009_AD_TRSB_TRG4AN", "_000A_AD_TRSB_TRG4BN", "_000B_AD_TRSB_TRG4AN_TRG4BN",
            "_000C_AD_TRSB_TRG4ABN", "_001D_AD_TRSB_TMTRG0AN_0", "_001E_AD_TRSB_TMTRG0AN_1", "0x003FU" };

    /**
     * These are the options whose Use item changeDSHCondition sets to a TrueCondition.
     */
    protected String[] optDSHList = new String[] { "ANx00DSHchk", "ANx01DSHchk", "ANx02DSHchk" };

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX23TGSMCompositeSource(this);
    }

    protected String getBindingId() {
        return "com.velrator.smc.swc.cg.rx.gsm.rx23t";
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        tempDir = rx23TTempDir;
        // Triggers A and B offer an identical set of values, while their tags differ.
        valTriggerA = valuesRX23TTrigger_Sync;
        valTriggerB = valuesRX23TTrigger_Sync;
        tagTriggerA = RX23TTriggerTag_Sync;
        tagTriggerB = RX23TTriggerTagB_Sync;
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        AllocatableOptionSource optionSource = super.initializeOptions();
        // Reference voltage masking and DSH changes apply only after the superclass has built the
        // option source.
        maskRefVoltItems(optionSource);
        changeDSHCondition(optionSource, optDSHList);
        setDSHCalculator(optionSource);
        return optionSource;
    }

    protected void setDSHCalculator(AllocatableOptionSource options) {
        Option optDSHSamp = options.getOption("DSH_Sampling");
        // Requires both the DSH_Sampling option and its item to exist, and the cast requires the
        // item to be a DynamicItem.
        DynamicItem itemDSHSamp = (DynamicItem) optDSHSamp.getItem("DSH_Sampling");
        itemDSHSamp.setValueCalculator(new DSHSamplingValueCalculator6());
    }

    protected void changeDSHCondition(AllocatableOptionSource options, String[] optiondDSHList) {
        for (String optID : optiondDSHList) {
            IOption optionDSH = options.getOption(optID);
            // A missing DSH option is skipped, but an existing one must have a Use item.
            if (optionDSH != null) {
                Item itemDSH = (Item) optionDSH.getItem("Use");
                // Replaces any prior condition, so Use stays selectable regardless of other
                // settings.
                itemDSH.setCondition(new TrueCondition());
            }
        }
    }

    protected void maskRefVoltItems(AllocatableOptionSource optionSource) {
        // pinCount is compared as text, so only the exact strings 48 and 52 mask VREFH0 and
        // VREFL0.
        if ("48".equals(pinCount) || "52".equals(pinCount)) {
            maskdiffOptItems(optionSource.getOption("HiPotential"), new String[] { "VREFH0" });
            maskdiffOptItems(optionSource.getOption("LowPotential"), new String[] { "VREFL0" });
        }
    }

    @Override
    protected void setTriggerOptionItems(AllocatableOptionSource options) {
        Option optTrigA = options.getOption("StartTriggerA");
        Option optTrigB = options.getOption("StartTriggerB");
        // Each trigger option is filled separately; the helper ignores a null option.
        setTriggerOptionItems(optTrigA);
        setTriggerOptionItems(optTrigB);
    }

    private void setTriggerOptionItems(Option optTrig) {
        if (optTrig != null) {
            // The loop bound comes from the value array, and the name array is indexed in step
            // with it.
            for (int i = 0; i < valuesRX23TTrigger_Sync.length; i++) {
                StaticItem item = new StaticItem();
                item.setId(valuesRX23TTrigger_Sync[i]);
                item.setName(RX23TTriggerItems[i]);
                item.setEnabled(true);
                setTriggerItemCondition(optTrig, i, item);
                optTrig.addValue(item);
            }
        }
    }

    protected void setTriggerItemCondition(Option optTrig, int i, StaticItem item) {
        // For example, trigger B's TRGA0N item gets NOT(StartTriggerA is TRGA0N), so B cannot pick
        // A's source. TRIGDESELECTED and every trigger A item stay unconditioned.
        if (!item.getId().equals("TRIGDESELECTED") && optTrig.getId().equals("StartTriggerB")) {
            ICondition simpleCondA = new SelectionCondition("StartTriggerA", valuesRX23TTrigger_Sync[i]);
            NotCondition triggerAcond = new NotCondition();
            triggerAcond.addChild(simpleCondA);
            item.setCondition(triggerAcond);
            // Only these conditioned trigger B items get the static issue checker.
            item.setIssueChecker(new StaticItemIssueChecker());
        }
    }
}
