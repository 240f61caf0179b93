/*
 * Trims the shared external PWM mode settings panel for this device after the parent has built it.
 * The level-0 channel picks which unit's controls stay: "01" keeps both, "0" keeps unit 0, and any
 * other value keeps unit 1. Leftover controls are disposed rather than hidden, and the ELC
 * forced-cutoff controls are disposed for every channel. The arrays hold the inherited control
 * references as they were when the field initializers ran, so reassigning an inherited field later
 * does not change what gets disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.extpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm.ui.ExtPWMModeComposite;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class F22ExtPWMComposite extends ExtPWMModeComposite {
    
    // unit 0 controls
    private final Control[] unit0Controls = new Control[] {
        // TRDGRB0
        btnTRDGRB0, 
        lblTRDGRB0Duty, 
        txtTRDGRB0Duty, 
        lblTRDGRB0DutyUnit, 
        lblTRDGRB0DutyActualValue, 
        lblTRDGRB0OutputDelayTime, 
        cmbTRDGRB0OutputDelayTime,
        
        // TRDCMPB0
        btnTRDCMPB0,
        lblTRDCMPB0Duty,
        txtTRDCMPB0Duty,
        lblTRDCMPB0DutyUnit,
        lblTRDCMPB0DutyActualValue,
        lblTRDCMPB0OutputDelayTime,
        cmbTRDCMPB0OutputDelayTime,
        
        // TRDIOB0 pin
        lblTRDIOB0Pin,
        lblTRDIOB0InitialOutput,
        cmbTRDIOB0InitialOutput,
        lblTRDIOB0OutputLevel,
        cmbTRDIOB0OutputLevel,

        // TRDIOD0 pin
        lblTRDIOD0Pin,
        lblTRDIOD0InitialOutput,
        cmbTRDIOD0InitialOutput,
        lblTRDIOD0OutputLevel,
        cmbTRDIOD0OutputLevel,
        btnTRDIOD0PinSlowMode,

        btnTRDIOB0GateFunction,
        btnTRDIOD0GateFunction,
        lblTRD0GatePatternSelection,
        cmbTRD0GatePatternSelection,
        lblTRD0GatePattern,
        cmbTRD0GatePattern,
        btnTRDIOB0DitheringFunction,
        btnTRDIOD0DitheringFunction,
        lblTRD0DitheringPattern,
        cmbTRD0DitheringPattern,
        lblTRDIOB0PinOutput,
        cmbTRDIOB0PinOutput,
        lblTRDIOD0PinOutput,
        cmbTRDIOD0PinOutput,
        btnEnableTRDGRA0CompareMatchInt,
        btnEnableTRDGRB0CompareMatchInt,
        btnEnableTRDCMPB0CompareMatchInt,
        btnEnableTRD0OverflowInt,
        lblINTTRD0Priority,
        cmbINTTRD0Priority,
    };
    
    // unit 1 controls
    private final Control[] unit1Controls = new Control[] {
        // TRDGRB1
        btnTRDGRB1, 
        lblTRDGRB1Duty, 
        txtTRDGRB1Duty, 
        lblTRDGRB1DutyUnit, 
        lblTRDGRB1DutyActualValue, 
        lblTRDGRB1OutputDelayTime, 
        cmbTRDGRB1OutputDelayTime,
        
        // TRDCMPB1
        btnTRDCMPB1,
        lblTRDCMPB1Duty,
        txtTRDCMPB1Duty,
        lblTRDCMPB1DutyUnit,
        lblTRDCMPB1DutyActualValue,
        lblTRDCMPB1OutputDelayTime,
        cmbTRDCMPB1OutputDelayTime,
        
        // TRDIOB1 pin
        lblTRDIOB1Pin,
        lblTRDIOB1InitialOutput,
        cmbTRDIOB1InitialOutput,
        lblTRDIOB1OutputLevel,
        cmbTRDIOB1OutputLevel,
        
        // TRDIOD1 pin
        lblTRDIOD1Pin,
        lblTRDIOD1InitialOutput,
        lblTRDIOD1PinSlowMode,
        cmbTRDIOD1InitialOutput,
        lblTRDIOD1OutputLevel,
        cmbTRDIOD1OutputLevel,
        btnTRDIOD1PinSlowMode,
        
        btnTRDIOB1GateFunction,
        btnTRDIOD1GateFunction,
        lblTRD1GatePatternSelection,
        cmbTRD1GatePatternSelection,
        lblTRD1GatePattern,
        cmbTRD1GatePattern,
        btnTRDIOB1DitheringFunction,
        btnTRDIOD1DitheringFunction,
        lblTRD1DitheringPattern,
        cmbTRD1DitheringPattern,
        lblTRDIOB1PinOutput,
        cmbTRDIOB1PinOutput,
        lblTRDIOD1PinOutput,
        cmbTRDIOD1PinOutput,
        btnEnableTRDGRA1CompareMatchInt,
        btnEnableTRDGRB1CompareMatchInt,
        btnEnableTRDCMPB1CompareMatchInt,
        btnEnableTRD1OverflowInt,
        lblINTTRD1Priority,
        cmbINTTRD1Priority,
    };
    
    /**
     * ELC forced-cutoff controls, disposed whatever channel is selected.
     */
    private final Control[] disposeControls = new Control[] {
        btnEnableForcedCutoffByELC,
        lblPleaseSetELC,
        lblEnableForcedCutoffByELCInfo
    };

    public F22ExtPWMComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        // The parent builds every control first; the steps below rename and dispose those
        // controls, so they must come after it.
        super.initializeUI();
        initGUINames();
        // Disposal by channel runs before the fixed disposal, but each acts on a separate set of
        // controls.
        disposeGUIByChannel();
        disposeGUI();
    }
    
    private void initGUINames() {
        // The label's text is cleared, but the widget stays; it is also listed in unit1Controls,
        // so it is disposed outright when only unit 0 is selected.
        lblTRDIOD1PinSlowMode.setText("");
    }

    private void disposeGUIByChannel() {

        // The value is compared with "01" and "0", so a null value would throw a
        // NullPointerException here.
        String channel0 = getAllocatable().getChannel(ChannelLevel.Level0);
        // both units selected
        if(channel0.equals("01")) {
            // With both units selected, the single-unit INTP0 info label goes and the TRD01
            // variant stays.
            lblEnableForcedCutoffByINTP0Info.dispose();
        } else {
            // With a single unit, the opposite happens: the two-unit INTP0 info label goes.
            lblEnableForcedCutoffByINTP0InfoTRD01.dispose();
            // single unit: dispose the controls of the other unit
            Control disposedGUI [] = null; 
            // Example: channel "0" disposes unit 1's controls, and channel "1" falls to the else
            // branch and disposes unit 0's controls.
            if(channel0.equals("0")) {
                disposedGUI = unit1Controls;
            } else {
                disposedGUI = unit0Controls;
            }
            
            for(Control control: disposedGUI) {
                control.dispose();
            }
        }
    }
    
    private void disposeGUI() {
        // Runs for every channel selection, after disposeGUIByChannel.
        for(Control control: disposeControls) {
            control.dispose();
        }        
    }
}
