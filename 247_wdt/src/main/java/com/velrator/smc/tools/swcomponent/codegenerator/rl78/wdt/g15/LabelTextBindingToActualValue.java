/*
 * Keeps an SWT label's text in step with the selected item of an option by filling a template with
 * values from that item's value calculator. refreshText, invoked through the inherited binding,
 * reads the selected item's actual input as a time. It derives an interval time as 0.75 times the
 * sum of that time and one clock period. It then substitutes both values, plus any error details,
 * into the inherited labelText placeholders.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import org.eclipse.swt.widgets.Label;

/**
 * Synchronize Label text with the selected Item.
 */
@SuppressWarnings("restriction")
public class LabelTextBindingToActualValue extends LabelTextBindingToOptionActualValue {
    /**
     * Clock input whose value is used as the frequency; when it is null, a fixed 15 is used
     * instead.
     */
    private IInputSocket inputILClk;

    public LabelTextBindingToActualValue(Label label, IOption option, IInputSocket inputIWDTClk) {
        super(label, option);
        this.inputILClk = inputIWDTClk;
    }

    @Override
    protected void refreshText() {
        IItem activeItem = option.getSelection();
        // The label's enabled state follows the option regardless of the text update below.
        label.setEnabled(option.getEnabled());
        IItemValueCalculator calculator = activeItem.getAdapter(IItemValueCalculator.class);
        double frequency;
        if (inputILClk == null) {
            frequency = 15;
        } else {
            frequency = (double) inputILClk.getValue();
        }

        double douOvrTime = Double.parseDouble(calculator.getActualInput());
        // With an actual input of "4.2" and a frequency of 15, (4.2 + 1/15) × 0.75 gives 3.2.
        double douIntervalInterruptTime = (douOvrTime + 1 / frequency) * 0.75;
        // The value is rounded half-up to at most six decimals.
        String strIntervalInterruptTime = doubleToString(douIntervalInterruptTime, RoundingMode.HALF_UP, 6);
        if (calculator != null) {
            // "xxx" receives the interval time and "{Actual}" receives the raw actual input.
            String text = labelText.replace("xxx", strIntervalInterruptTime);
            text = text.replace("{Actual}", calculator.getActualInput());
            // The error placeholders are filled only when the calculator reports an error; roof
            // and bottom each need their own flag, and otherwise their placeholders stay in the
            // text.
            if (calculator.hasError()) {
                text = text.replace("{Error}", calculator.getError());
                if (calculator.hasErrorRoof()) {
                    text = text.replace("{Roof}", calculator.getErrorRoof());
                }
                if (calculator.hasErrorBottom()) {
                    text = text.replace("{Bottom}", calculator.getErrorBottom());
                }
            }
            this.label.setText(text);
        }
    }

    private String doubleToString(double doubleValue, RoundingMode roundingMode, int fractionDigits) {
        // The English locale makes the decimal separator "." and grouping is off, so 1234.5
        // formats as "1234.5" with no thousands separator.
        NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        format.setRoundingMode(roundingMode);
        format.setMaximumFractionDigits(fractionDigits);
        format.setGroupingUsed(false);
        return format.format(doubleValue);
    }
}
