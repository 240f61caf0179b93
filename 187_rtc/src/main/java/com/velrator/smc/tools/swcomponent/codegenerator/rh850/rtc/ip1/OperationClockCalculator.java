/*
 * Validates and formats the clock value on an input socket. verifyValue keeps any issue the socket
 * check already reports; otherwise it raises an input error for a clock below 0.001 or clears the
 * issue. formateValue divides the clock by 1000 and renders it in English locale. The result has
 * at most three decimals, is rounded half up and has no digit grouping.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractInputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInput;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputErrorIssue;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class OperationClockCalculator extends AbstractInputSocketValueCalculator {

    private static final int NUMBER_OF_3 = 3;

    private static final int NUMBER_OF_1000 = 1000;

    protected static final double NUMBER_OF_0001 = 0.001;

    public OperationClockCalculator() {
    }

    @Override
    protected void formateValue() {
        // Dividing by 1000 turns 32768 into "32.768". Trailing zeros are dropped, so 1500 gives
        // "1.5" and 2000 gives "2".
        double clock = (double) this.getInputSocket().getValue();
        setFormatedValue(doubleToString(clock / NUMBER_OF_1000));
    }

    @Override
    protected void verifyValue() {
        IIssue issue = checkInputSocketIssue(this.getInputSocket());
        if (issue == null) { // no input out-range issue
            double clock = (double) this.getInputSocket().getValue();
            if (clock < NUMBER_OF_0001) { // clock below the minimum of 0.001
                InputErrorIssue issueErr = new InputErrorIssue();
                // The error names the input currently selected on the socket together with the
                // name of its source.
                IInput socketInput = getInputSocket().getInput(getInputSocket().getSelection());
                issueErr.setInput(socketInput.getName(), socketInput.getSource().getName());
                setIssue(issueErr);
            } else {
                // This clears an issue left by an earlier check, so a corrected clock stops
                // reporting an error.
                setIssue(null);
            }
        } else {
            setIssue(checkInputSocketIssue(this.getInputSocket()));
        }
    }

    private String doubleToString(Double value) {
        NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setMaximumFractionDigits(NUMBER_OF_3);
        format.setGroupingUsed(false);
        return format.format(value);
    }
}
