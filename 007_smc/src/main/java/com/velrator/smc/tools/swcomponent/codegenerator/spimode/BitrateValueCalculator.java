/*
 * Validates a typed SPI bit rate against a range derived from the PCLKA input socket, turns it
 * into an SPBR register value, and reports the achieved rate and percentage error. A change to
 * PCLKA triggers recalculation. calculateRegisterValue and calculateActualInput rely on pclk,
 * which only calculateInput sets, through updateBitrateRange. Results are shared through the
 * regSPBR, actualBR and strError fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import java.util.Locale;

public class BitrateValueCalculator extends AbstractItemValueCalculator {
    protected static final int SPBR_MIN = 0x00;
    protected static final int SPBR_MAX = 0xFF;

    /**
     * Set by updateModuleValue as round(pclk / (2 * bitrate)) - 1.
     */
    protected int regSPBR = 0x00;
    protected double actualBR;
    /**
     * Percentage deviation of actualBR from the requested rate, held as a three-decimal string
     * with trailing zeros trimmed.
     */
    protected String strError;

    protected double pclk;
    protected IInputSocket inputPclk; // PCLKA

    protected double min; // Min range of bitrate
    protected double max; // Max range of bitrate

    protected String sMin;
    protected String sMax;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource options = getItem().getOption().getPeers();
        inputPclk = options.getInputSocket("PCLKA"); //$NON-NLS-1$
        registerCalculateTrigger(inputPclk);
    }

    @Override
    protected void calculateRegisterValue() {
        // updateBitrateValue also refreshes actualBR and strError as a side effect, so those
        // fields match the register value written here.
        updateBitrateValue(getInput());

        setRegisterValue(regSPBR);
    }

    @Override
    protected void calculateActualInput() {
        IIssue issue= getIssue();
        // After an error the invalid input is ignored, and the result is recomputed from the
        // item's default so the reported actual rate still has a value.
        if (issue != null && issue.getType() == SeverityType.Error) {
            updateBitrateValue(getItem().getDefaultValue());
        }
        String actInput = valueToString(actualBR);
        // Packed as "actual;error". For example, a request of 7 at pclk 120 gives "6.667;-4.757".
        setActualInput(actInput + ";" + strError);
    }

    @Override
    protected void calculateInput() {
        updateBitrateRange();

        IItem item= getItem();
        String strInput = item.getInput().trim();

        double input;
        try {
            // Only the lower-case 0x prefix counts as hex. Text such as "0X1F" contains letters
            // and is rejected below.
            if (strInput.startsWith("0x")) {
                input = Long.parseLong(strInput.substring(2), 16);
            } else {
                // Any letter rejects the text, so exponent forms such as "1e3" and words such as
                // "NaN" never reach parseDouble.
                if (strInput.matches(".*[a-z].*") || strInput.matches(".*[A-Z].*")) {
                    DoubleFormatIssue issue = new DoubleFormatIssue();
                    setIssue(issue);
                    return;
                }
                input = Double.parseDouble(strInput);
            }
        } catch (NumberFormatException e) {
            // String format does not match double format
            DoubleFormatIssue issue = new DoubleFormatIssue();
            setIssue(issue);
            return;
        }

        // An out-of-range value is not stored. setRange receives max first, then min.
        if ((input < min) || (max < input)) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(sMax, sMin);
            setIssue(issue);
        } else {
            setInput(input);

            RangeInformation issue = new RangeInformation();
            issue.setRange(sMax, sMin);
            setIssue(issue);
        }
    }

    protected void updateBitrateRange() {
        Double frequency = (Double) inputPclk.getValue();

        // A missing or exactly zero frequency falls back to the socket's default, which is taken
        // as is. Otherwise the value is divided by 1000, so 120000 becomes 120.
        if ((frequency != null) && (Double.compare(frequency.doubleValue(), 0.0) != 0)) {
            pclk = (frequency / 1000.0);
        } else {
            pclk = (Double) inputPclk.getDefaultValue();
        }

        updateModuleRange();

        sMin = valueToString(min);
        sMax = valueToString(max);

        // To avoid min value en: 0.128, min value jp: 0,128 => NumberFormatException
        try {
            // Reparsing the trimmed strings rounds min and max to three decimals, so the range
            // check uses the same bounds that are displayed. If parsing fails, the unrounded
            // values stay.
            min = Double.parseDouble(sMin);
            max = Double.parseDouble(sMax);
        } catch (NumberFormatException e) {
            // Do nothing
        }
    }

    protected void updateModuleRange() {
        // With pclk 120 the range runs from 0.234375 (shown as 0.234) to 60, which correspond to
        // SPBR values 255 and 0.
        min = pclk / (512.0 * 1.0);
        max = pclk / (2.0 * 1.0);
    }

    protected void updateBitrateValue(double input) {
        updateModuleValue(input);

        // To avoid trailing zeros
        String strActual = valueToString(actualBR);
        // actualBR is rounded to three decimals here, before the error is computed from it.
        actualBR = Double.parseDouble(strActual);

        double errorBR = ((actualBR - input) * 100.00) / input;
        strError = valueToString(errorBR);
    }

    protected void updateModuleValue(double input) {
        // Example: pclk 120 and input 7 give 8.571, which rounds to 9, so regSPBR is 8 and
        // actualBR is 120 / 18 = 6.667.
        double spbrValue = pclk / (input * 2);
        regSPBR = (int)Math.round(spbrValue) - 1;

        // Set regSPBR to 0xFF if regSPBR < 0, instead of reporting an issue.
        if (regSPBR < 0) {
            // A request above pclk rounds to 0 and would give -1, so it becomes 255 instead,
            // giving the slowest rate of pclk / 512.
            regSPBR = SPBR_MAX;
        }

        actualBR = pclk / ((regSPBR + 1) * 2);
    }

    /**
     * @return the string actualValue with 3 digit '.' ...
     */
    private String valueToString(double actualValue) {
        // To use dot as decimal separator
        String actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
        return removeTrailingZero(actualString);
    }

    private String removeTrailingZero(String s) {
        if (s.indexOf('.') < 0) {
            return s;
        } else {
            // Strips trailing zeros and then a dangling dot, so "60.000" becomes "60" and "0.250"
            // becomes "0.25". Strings without a dot are returned untouched.
            return s.replaceAll("0*$", "").replaceAll("\\.$", "");
        }
    }
}
