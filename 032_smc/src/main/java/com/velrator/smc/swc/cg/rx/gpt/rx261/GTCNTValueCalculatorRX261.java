/*
 * Sets the allowed range for the counter initial value item and the GTDVU item, taking both from
 * the timer period. It registers a listener on the TmrPrd item, if that option exists. On each
 * period change, calculate2 recalculates the range, then sets the register value or falls back to
 * the default on an error issue, and then sets the shown value. Before either range is computed,
 * updateMaxValue sets the counter bit width.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx261;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;

@SuppressWarnings(value = { "restriction" })
public class GTCNTValueCalculatorRX261 extends CntInitValueCalculatorRX261 {

    // TmrPrd item. It stays null when the peers have no TmrPrd option.
    protected IDynamicItem valPeriod;

    protected IItemValueListener itemValueListener = new IItemValueListener() {
        @Override
        public void valueChanged(final ItemValueEvent e) {
            calculate2();
        }
    };

    // Counter bit width (16 or 32), used as the exponent in the GTDVU upper limit.
    protected long index;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        final IAllocatableOptionSource options = getItem().getOption().getPeers();
        if (options.getOption("TmrPrd") != null) {
            valPeriod = (IDynamicItem) options.getOption("TmrPrd")
                    .getSelection();
            valPeriod.addValueListener(itemValueListener);
        }
    }

    @Override
    protected void calculateInput() {
        updateMaxValue();

        // CntInit: the upper limit is the current period value. Nothing changes if no period item
        // was found.
        if (getItem().getId().equals("CntInit")
                && valPeriod != null) {
            max = valPeriod.getValue();
        } else if (getItem().getId().equals("GTDVU")) {
            min = 1;
            // GTDVU: the limit is the smaller of half the period minus one and the room left in
            // the counter above the period. For 16 bits and a period of 1000 this is min(499,
            // 64535) = 499; for a period of 65000 it is min(32499, 535) = 535.
            final long max1 = valPeriod.getValue() / 2 - 1;
            final long max2 = (long) (Math.pow(2, index) - 1)
                    - valPeriod.getValue();
            max = max1 < max2 ? max1 : max2;

            // For a very small period the limit can fall below 1. A period of 1 gives max1 = -1,
            // which is raised to 1 so that min never exceeds max.
            max = max < min ? min : max;
        }
		super.calculateInput();
    }

	// If the recalculated input carries an error-level issue, the register takes the item's
	// default value; otherwise it is computed normally.
	protected void calculate2() {
		calculateInput();

		IIssue issue = getIssue();
		if (issue != null && issue.getType() == SeverityType.Error) {
			setRegisterValue(getItem().getDefaultValue());
		}
		else {
			calculateRegisterValue();
		}

		calculateActualInput();
	}

	// counter width in bits, used for the dead-time upper limit
	protected void updateMaxValue() {
		// Channels above 5 have a 32-bit counter, the others 16 bits.
		if (Integer.parseInt(getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0)) <= 5) {
			index = 16;
		} else {
			index = 32;
		}
	}

}
