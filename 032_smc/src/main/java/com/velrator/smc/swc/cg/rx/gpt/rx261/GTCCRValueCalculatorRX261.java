/*
 * Keeps the allowed value range of a timer compare register item (CCRA0, CCRA1 or CCRA2) in step
 * with the timer period, the GTDVU value and the buffer transfer options of the same channel.
 * registerCalculateTriggers stores the peer items and adds listeners to them. After that, any
 * change to those items calls calculate2. calculate2 runs calculateInput, which sets maxPeriod and
 * then min and max before delegating to the superclass. It then sets either the item's default or
 * the calculated register value, and finally the shown actual value.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx261;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.AbstractGPTIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

@SuppressWarnings(value = { "restriction" })
public class GTCCRValueCalculatorRX261 extends CntInitValueCalculatorRX261 {
    // Timer period item taken from the TmrPrd option's selection. Its value is the base of the
    // upper range limit. It is set once in registerCalculateTriggers and read on every
    // recalculation.
    protected IDynamicItem valGTPR;

    // GTDVU item from the same peers. It is added to the upper limit, and it also sets the lower
    // limit when transfer happens at the trough.
    protected IDynamicItem valGTDVU;

    private final static String ABUFTM = "ABufTm";

    private final static String BBUFTM = "BBufTm";

    // GPT mode read from the allocatable at registration. Only "CompPwm4" triggers the buffer rule
    // in updateRange.
    protected String mode;

    protected IAllocatableOptionSource options;

    // Fires on a value change of either the TmrPrd or the GTDVU item, so the range and register
    // value follow the period and GTDVU without the item itself being edited.
    protected IItemValueListener itemValueListener = new IItemValueListener() {
        @Override
        public void valueChanged(final ItemValueEvent e) {
            calculate2();
        }
    };

    protected IOptionSelectionListener optSelectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent e) {
            calculate2();
        }
    };

    // Largest counter value for this channel: 65535 for a 16-bit channel, 4294967295 for a 32-bit
    // one. It must be set by updateMaxPeriodValue before updateRange reads it.
    protected long maxPeriod;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        options = getItem().getOption().getPeers();
        valGTPR = (IDynamicItem) options.getOption("TmrPrd").getSelection();
        valGTPR.addValueListener(itemValueListener);
        valGTDVU = (IDynamicItem) options.getOption("GTDVU").getSelection();
        valGTDVU.addValueListener(itemValueListener);
        mode = ((AbstractGPTIP2) options.getAllocatable()).getGptMode();
        // Runs for indices 0 to 2, but registerOptSelection returns at once unless this item's id
        // is CCRA plus that index. At most one set of option listeners is therefore added.
        for (int i = 0; i < 3; i++) {
            registerOptSelection(String.valueOf(i));
        }
    }

    private void registerOptSelection(final String n) {
        if (!getItem().getId().equals("CCRA" + n)) {
            return;
        }
        // For n = "1" this watches the options "1ABufTm", "1BBufTm" and "A1Buf", the same ids that
        // updateRange reads.
        registerOptSelectionTrigger(n + ABUFTM, n + BBUFTM, "A" + n + "Buf");
    }

    private void registerOptSelectionTrigger(final String... optIds) {
        for (final String optId : optIds) {
            final IOption opt = options.getOption(optId);
            // A channel that lacks one of these options simply gets no listener for it, so no
            // exception is thrown.
            if (opt == null) {
                continue;
            }
            opt.addSelectionListener(optSelectionListener);
        }
    }

    @Override
    protected void calculateInput() {
        // maxPeriod has to be current before updateRange caps max with it. The range is set before
        // super.calculateInput runs.
        updateMaxPeriodValue();
        for (int i = 0; i < 3; i++) {
            updateRange(String.valueOf(i));
        }
        super.calculateInput();
    }

    private void updateRange(final String n) {
        if (!getItem().getId().equals("CCRA" + n)) {
            return;
        }

        final long gtpr = valGTPR.getValue();
        final long gtdvu = valGTDVU.getValue();

        // Worked example: with gtpr 1000, gtdvu 50 and a 16-bit channel, max = 1050, which is not
        // capped by 65535. Crest transfer lowers max to 999, and trough transfer raises min to 51.
        min = 0;
        max = gtpr + gtdvu;
        max = max > maxPeriod ? maxPeriod : max;

        // Crest transfer replaces the capped sum outright with gtpr - 1. The GTDVU part of the
        // limit is dropped.
        if (isCrest(n + ABUFTM, n + BBUFTM)) {
            max = gtpr - 1;
        }

        if (isTrough(n + ABUFTM, n + BBUFTM)) {
            min = (int) (gtdvu + 1);
        }

        final IOption optDBBuf = options.getOption("A" + n + "Buf");
        if (optDBBuf != null) {
            // In CompPwm4 with buffer "A"+n+"Buf" set to Enable, both limits are forced to gtdvu +
            // 1 and gtpr - 1. This overrides whatever the crest and trough checks set.
            if (mode.equals("CompPwm4")
                    && optDBBuf.isActive("Enable")) {
                min = (int) (gtdvu + 1);
                max = gtpr - 1;
            }
        }
    }

    // True as soon as either buffer-timing option selects TransCrest or TransBothCT. Options that
    // do not exist are skipped.
    private boolean isCrest(final String... optIds) {
        for (final String optId : optIds) {
            final IOption opt = options.getOption(optId);
            if (opt == null) {
                continue;
            }

            if (opt.isActive("TransCrest")
                    || opt.isActive("TransBothCT")) {
                return true;
            }
        }
        return false;
    }

    // Same as isCrest but for the trough choices. TransBothCT counts for both, so it can move min
    // and max at once.
    private boolean isTrough(final String... optIds) {
        for (final String optId : optIds) {
            final IOption opt = options.getOption(optId);
            if (opt == null) {
                continue;
            }

            if (opt.isActive("TransThough")
                    || opt.isActive("TransBothCT")) {
                return true;
            }
        }
        return false;
    }

	// Listener entry point. If calculateInput leaves an error-level issue, the register falls back
	// to the item's default value instead of a value computed from invalid input.
	protected void calculate2() {
		calculateInput();

		IIssue issue = getIssue();
		if (issue != null && issue.getType() == SeverityType.Error) {
			setRegisterValue(getItem().getDefaultValue());
		} else {
			calculateRegisterValue();
		}

		calculateActualInput();
	}
	
    protected void updateMaxPeriodValue() {
    	// The channel is given as a string and parsed as an integer. Channels above 5 use the
    	// 32-bit limit, all others the 16-bit limit.
    	if (Integer.parseInt(getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0)) > 5) {
            maxPeriod = 4294967295L;
    	}
    	else {
            maxPeriod = 65535L;
    	}
    }
}
