/*
 * Computes the displayed A/D conversion clock from the fCLK input and the selected clock divider,
 * and raises a range error when the result falls below a minimum. registerCalculateTriggers looks
 * up the peer option and sockets and subscribes to their changes, so the other methods rely on it
 * having run first. calculateActualInput writes "0" when either clock input reports an issue;
 * otherwise it writes the divided value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ADCLKClockActualCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputSocket;
    /**
     * Second clock input whose issue state only gates the calculation; its value is never read.
     */
    private IInputSocket inputSocketfsl;

    private IOption clockSource;

    // minimum ADCLK; lower values raise a range issue
    private static final int ADCLK_MIN = 2000;

	@Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        clockSource = optionSource.getOption("clkSource");
        inputSocket = optionSource.getInputSocket("fCLK");
        inputSocketfsl = optionSource.getInputSocket("fMP_fCLK");

        // A socket the peer set does not provide is left null and gets no trigger; the
        // clock-source option is registered unconditionally.
        if (inputSocket != null) {
            registerCalculateTrigger(inputSocket);
        }
        registerCalculateTrigger(clockSource);
        if (inputSocketfsl != null) {
            registerCalculateTrigger(inputSocketfsl);
        }
    }

    @Override
    protected void calculateActualInput() {
        IIssue inputSocketIssue = checkIssue(inputSocket);
        IIssue inputSocketFSLslissue = checkIssue(inputSocketfsl);

        // Without both sockets the actual value is left as it was and no issue is set.
        if (inputSocket == null || inputSocketfsl == null) {
            return;
        }
        
        // An fCLK issue zeroes the result without raising a new issue of its own.
        if (inputSocketIssue != null) {
            setActualInput("0");
            return;
        }

        if (inputSocketFSLslissue != null) {
            ADCLKClockRangeIssue InvalidfSLissue = new ADCLKClockRangeIssue();
            InvalidfSLissue.setMessage(Messages.textFSLError);
            setIssue(InvalidfSLissue);
            setActualInput("0");
            return;
        }

        // The divider is parsed from the selected option's input text. Example: fCLK 32000000 with
        // divider 8 gives 32000000 / 8 / 1000 = 4000, above ADCLK_MIN; divider 32 gives 1000,
        // which raises the range issue.
        double clockDivider = parseDoubleInput(clockSource.getSelection().getInput());
        double clockValue = (Double) inputSocket.getValue() / clockDivider / 1000;

        if (clockValue < ADCLK_MIN)
        {
        	ADCLKClockRangeIssue issue = new ADCLKClockRangeIssue();
        	issue.setParameter(Messages.ContinuousScanAD_ADCLKErrMessage);
            setIssue(issue);
        }
        // The value is written even after the range issue is raised, so a too-low result is
        // reported along with the error.
        setActualInput(doubleToString(clockValue, RoundingMode.HALF_UP, 3));
    }

    /**
     * Only propagates the fCLK socket's issue state; no input value is derived here.
     */
    @Override
    protected void calculateInput() {
        setIssue(checkIssue(inputSocket));
    }

    @Override
    protected void calculateRegisterValue() 
    {
    }           
}
