/*
 * Produces the text for one macro tag of a timer allocatable, chosen by the tag's id. getValue
 * reads the counting clock from the GPT or MTU clock input, divides it by the ClockDivRate
 * selection, and derives the tag's number from options of the same allocatable; for MacroName it
 * returns the configuration name in upper case instead. Numbers are printed with English
 * formatting, with three decimals for the period and dead-time macros and one decimal otherwise,
 * so an unmatched tag id gives "0.0".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.util.Locale;

public class MacroValueCalculator extends TagValueCalculator {

    // 0~7 for MTU and 8~15 for GPT.
    protected static final String[] crestISR = {"_00_MTR_MTU_INT_SKIP_DISABLE",
            "_09_MTR_MTU_INT_SKIP_COUNT_1", "_0A_MTR_MTU_INT_SKIP_COUNT_2",
            "_0B_MTR_MTU_INT_SKIP_COUNT_3", "_0C_MTR_MTU_INT_SKIP_COUNT_4",
            "_0D_MTR_MTU_INT_SKIP_COUNT_5", "_0E_MTR_MTU_INT_SKIP_COUNT_6",
            "_0F_MTR_MTU_INT_SKIP_COUNT_7",
            "_00000080_MTR_GPT_INT_SKIP_COUNT_8", "_00000090_MTR_GPT_INT_SKIP_COUNT_9",
            "_000000A0_MTR_GPT_INT_SKIP_COUNT_10", "_000000B0_MTR_GPT_INT_SKIP_COUNT_11",
            "_000000C0_MTR_GPT_INT_SKIP_COUNT_12", "_000000D0_MTR_GPT_INT_SKIP_COUNT_13",
            "_000000E0_MTR_GPT_INT_SKIP_COUNT_14", "_000000F0_MTR_GPT_INT_SKIP_COUNT_15"};

    public String getValue() {
        String unit = "";
        String macroStr = "";
        double macroValue = 0;
        double cntClk = 0;

        // GPT allocatable enable 1, MTU allocatable enable 0.
        String periNo = (this.getTag().getPeers().getAllocatalbe().getParent().getType()
                .contains("MTU") ? "0" : "1");

        IAllocatableOptionSource source = this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        // The socket value is cast and unboxed, so it must be a non-null Double.
        if (periNo.equals("1")) {
            cntClk = (Double) ((source.getInputSocket("GPT_PCLK")).getValue());
        }
        else {
            cntClk = (Double) ((source.getInputSocket("MTU_PCLK")).getValue());
        }

        // Example: a clock of 120000000 with a divide rate of 4 leaves cntClk at 30000000.
        double valClockDivRate = source.getOption("ClockDivRate").getSelection().getValue();
        cntClk = cntClk / valClockDivRate;

        if (this.getTag().getId().equals("DdTmValueMacro")) {
            IDynamicItem item = (IDynamicItem) source.getOption("DdTmValue").getSelection();
            // Example: a value of 60 with cntClk 30000000 gives 60 * 1000000 / 30000000 = 2.0,
            // printed as "2.000".
            macroValue = item.getValue() * 1000000L / cntClk;

        }
        else if (this.getTag().getId().equals("PeriodValueMacro")) {
            IDynamicItem item = (IDynamicItem) source.getOption("PeriodValue").getSelection();
            unit = source.getOption("Unit").getSelection().getName();

            // Each branch turns the period into a frequency using the scale of its unit; e.g.
            // 50000 ns at cntClk 100000000 gives 50000 * 1000000000 / 100000000 = 500000, then
            // 1000000 / 500000 = 2.0.
            if (unit.equals("ns")) {
                macroValue = item.getValue() * 1000000000L / cntClk;
                macroValue = 1000000 / macroValue;// kHz
            }
            else if (unit.equals("ms")) {
                macroValue = item.getValue() * 1000L / cntClk;
                macroValue = 1 / macroValue;
            }
            else {
                // Any unit name other than "ns" or "ms" takes this branch.
                macroValue = item.getValue() * 1000000L / cntClk;
                macroValue = 1000 / macroValue;
            }
        }
        else if (this.getTag().getId().equals("TimerFreqValueMacro")) {
            /* change the count clock macro value from Hz to MHz.*/
            macroValue = cntClk * valClockDivRate / 1000000;
        }
        else if (this.getTag().getId().equals("IsrSkipCntMacro")) {
            unit = source.getOption("CreIntSkip").getSelection().getId();
            // The index of the matching entry becomes the value, e.g.
            // "_0A_MTR_MTU_INT_SKIP_COUNT_2" is entry 2 and prints "2.0"; if nothing matches, the
            // value stays 0.
            for (int i = 0; i < crestISR.length; i++) {
                if (unit.equals(crestISR[i])) {
                    macroValue = i;
                    break;
                }
            }
        }
        else if (this.getTag().getId().equals("ADFreqMacro")) {
            macroValue = (Double) (source.getInputSocket("CountingClockAD").getValue());
            macroValue = macroValue / (1000000);
        }
        else if (this.getTag().getId().equals("ADFreqMacro1")) {
            macroValue = (Double) (source.getInputSocket("CountingClockAD1").getValue());
            macroValue = macroValue / (1000000);
        }

        // Checked separately so the name tag skips numeric formatting; the clock lookups above
        // still run for it.
        if (this.getTag().getId().equals("MacroName")) {
            macroStr = this.getTag().getPeers().getAllocatalbe().getConfiguration().getName()
                    .toUpperCase();
        }
        else if (this.getTag().getId().equals("PeriodValueMacro")
                || this.getTag().getId().equals("DdTmValueMacro")) {
            macroStr = String.format(Locale.ENGLISH, "%.3f", macroValue);
        }
        else {
            macroStr = String.format(Locale.ENGLISH, "%.1f", macroValue);
        }

        return macroStr;
    }
}
