/*
 * Computes the allowed range for the compare-match items CCRA0 to CCRA2 on top of the
 * CntInitValueCalculatorIP2 logic. Besides the inherited triggers, it listens to the timer period
 * and GTDVU value items, and to the buffer-transfer options of the matching channel. Each event
 * runs calculate2, which recomputes the input, then the register value and the actual input.
 * updateRange sets min and max from the period, the GTDVU value and the transfer timing, and only
 * then does the parent's calculateInput run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

/**
 * Compare Match register Calculator class
 * 
 */
public class GTCCRValueCalculator extends CntInitValueCalculatorIP2 {

    private static final String ABUFTM = "ABufTm";
    private static final String BBUFTM = "BBufTm";

    /**
     * Both listeners route to calculate2 rather than to the inherited trigger path.
     */
    protected IItemValueListener itemValueListener = event -> calculate2();
    protected IOptionSelectionListener optSelectionListener = event -> calculate2();

    protected IDynamicItem valGTPR;
    protected IDynamicItem valGTDVU;
    protected String mode;
    protected long maxPeriod;
    protected IAllocatableOptionSource options;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        options = getItem().getOption().getPeers();

        valGTPR = (IDynamicItem) options.getOption("TmrPrd").getSelection();
        valGTPR.addValueListener(itemValueListener);

        valGTDVU = (IDynamicItem) options.getOption("GTDVU").getSelection();
        valGTDVU.addValueListener(itemValueListener);

        // The mode is captured once, as a string, when the triggers are registered.
        mode = ((AbstractGPTIP2) options.getAllocatable()).getGptMode();

        // Indices 0 to 2 are each tried, but only the one matching this item's id, such as
        // "CCRA1", registers listeners.
        for (int n = 0; n < 3; ++n) {
            registerOptSelection(String.valueOf(n));
        }

    }

    private void registerOptSelection(String n) {
        if (!getItem().getId().equals("CCRA" + n)) {
            return;
        }
        // For n "1" the ids are "1ABufTm", "1BBufTm" and "A1Buf", and any option that is absent is
        // skipped.
        registerOptSelectionTrigger(n + ABUFTM, n + BBUFTM, "A" + n + "Buf");
    }

    private void registerOptSelectionTrigger(String... optIds) {

        for (String optId : optIds) {
            IOption opt = options.getOption(optId);
            if (opt != null) {
                opt.addSelectionListener(optSelectionListener);
            }
        }

    }

    @Override
    protected void calculateInput() {
        updateMaxPeriodValue();
        for (int n = 0; n < 3; ++n) {
            updateRange(String.valueOf(n));
        }

        super.calculateInput();
    }

    private void updateRange(String n) {
        if (!getItem().getId().equals("CCRA" + n)) {
            return;
        }

        long gtpr = valGTPR.getValue();
        long gtdvu = valGTDVU.getValue();

        min = 0;
        // The default upper bound is the period plus GTDVU, capped at maxPeriod: gtpr 1000 and
        // gtdvu 50 give 1050.
        max = gtpr + gtdvu;
        max = max > maxPeriod ? maxPeriod : max;

        // A crest transfer narrows max to gtpr - 1 (999 in the example), and a trough transfer
        // raises min to gtdvu + 1 (51). "TransBothCT" triggers both.
        if (isCrest(n + ABUFTM, n + BBUFTM)) {
            max = gtpr - 1;
        }

        if (isTrough(n + ABUFTM, n + BBUFTM)) {
            min = (int) (gtdvu + 1);
        }
        IOption optDBBuf = options.getOption("A" + n + "Buf");
        // In CompPwm4 with the channel's buffer enabled, both limits apply whatever the transfer
        // timing.
        if (optDBBuf != null && mode.equals("CompPwm4") && optDBBuf.isActive("Enable")) {
            min = (int) (gtdvu + 1);
            max = gtpr - 1;
        }


    }

    private boolean isCrest(String... optIds) {
        for (String optId : optIds) {
            IOption opt = options.getOption(optId);
            if (opt != null && (opt.isActive("TransCrest") || opt.isActive("TransBothCT"))) {
                return true;
            }
        }
        return false;
    }

    private boolean isTrough(String... optIds) {
        for (String optId : optIds) {
            IOption opt = options.getOption(optId);
            if (opt != null && (opt.isActive("TransThough") || opt.isActive("TransBothCT"))) {
                return true;
            }
        }
        return false;
    }

    protected void calculate2() {
        calculateInput();
        IIssue issue = getIssue();
        // When the issue is error-level, the register falls back to the item's default instead of
        // the rejected input.
        if (issue != null && issue.getType() == SeverityType.Error) {
            setRegisterValue(getItem().getDefaultValue());
        } else {
            calculateRegisterValue();
        }
        calculateActualInput();
    }

    /**
     * This is refreshed on every calculateInput, so a change to the project's maximum period takes
     * effect.
     */
    protected void updateMaxPeriodValue() {
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        ISMCProject project = source.getAllocatable().getAllocator().getContext().getProject();
        maxPeriod = GPTConstants.getMaxPeriod(project);
    }
}
