/*
 * Shows the frequency of the TRJ clock source currently selected, in kHz, and reports the issue of
 * the input socket behind that selection. Registration looks up the fCLK, fIL and fSL sockets and
 * the ClockSource option among the peer options and makes each one a recalculation trigger.
 * calculateInput and calculateActualInput both branch on the id of the selected item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * This is a calculator class for IP-2 TRJ (single interval timer output).
 * <p>
 * ClockSource
 * </p>
 */
public class ClockSourceCalculator extends AbstractItemValueCalculator {

    // This calculator used in each button item for Clock source
    // Set Actual value in this class
    private IInputSocket fCLK;
    private IInputSocket fIL;
    private IInputSocket fSL;
    private IOption optClockSource; // ClockSource、選択されているボタン項目が格納されている
    
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        final IAllocatableOptionSource source = getItem().getOption().getPeers();

        // fCLK
        fCLK = source.getInputSocket(IP2TRJConstants.INPUTSOCKET_FCLK);
        registerCalculateTrigger(fCLK);
        // fIL
        fIL = source.getInputSocket(IP2TRJConstants.INPUTSOCKET_FIL);
        registerCalculateTrigger(fIL);
        // fSL
        fSL = source.getInputSocket(IP2TRJConstants.INPUTSOCKET_FSL);
        registerCalculateTrigger(fSL);
        // ClockSource
        optClockSource = source.getOption(IP2TRJConstants.OPT_CLOCK_SOURCE);
        registerCalculateTrigger(optClockSource);
    }

    @Override
    protected void calculateInput() {
        String clkSelect = optClockSource.getSelection().getId();

        // invoke issue if corresponding clock source is unavailable
        if (clkSelect.contains(IP2TRJConstants.INPUTSOCKET_FCLK)) {
            // Any id containing "FCLK" (FCLK1, FCLK2, FCLK8) checks the fCLK socket, while FIL and
            // FSL must match exactly.
            setIssue(checkIssue(fCLK));
        } else if (clkSelect.equals(IP2TRJConstants.INPUTSOCKET_FIL)) {
            setIssue(checkIssue(fIL));
        } else if (clkSelect.equals(IP2TRJConstants.INPUTSOCKET_FSL)) {
            setIssue(checkIssue(fSL));
        } else {
            // Other selections, such as ELC, have no socket to check, so the issue is set to null.
            setIssue(null);
        }
    }

    @Override
    protected void calculateRegisterValue() {
    }

    /**
     * Example: FCLK8 with fCLK 20000000 Hz gives 2500000 Hz, shown as "2500.000" kHz.
     */
    @Override
    protected void calculateActualInput() {
        // クロック値は[Hz]なので[kHz]にする
        setActualInput(doubleToString((getClockValue()/1000)
            , RoundingMode.HALF_UP, 3));
    }

    private double getClockValue() {
        String clkSelect = optClockSource.getSelection().getId();

        // get clock value
        // CKxmの入力値が0で格納されている場合、0Hz計算結果でもOK
        switch (clkSelect) {
        // FCLK2 and FCLK8 divide fCLK by 2 and by 8. Any other id, including ELC, yields 0, so the
        // actual value reads "0.000".
        case IP2TRJConstants.ITM_FCLK1:
            return (double) fCLK.getValue();
        case IP2TRJConstants.ITM_FCLK2:
            return (double) fCLK.getValue() / 2;
        case IP2TRJConstants.ITM_FCLK8:
            return (double) fCLK.getValue() / 8;
        case IP2TRJConstants.ITM_FIL:
            return (double) fIL.getValue();
        case IP2TRJConstants.ITM_FSL:
            return (double) fSL.getValue();
        default:
            return 0;
        }
    }
}
