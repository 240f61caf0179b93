/*
 * Builds the settings panel for external-trigger PWM on TRD units of the RL78F23/F24 device
 * family, starting from the shared base panel and then disposing the controls that do not apply.
 * Once the base class has laid out every control, the panel removes widgets in three passes. It
 * blanks one label, disposes the controls of whichever unit the channel does not use, and disposes
 * the ELC forced-cutoff widgets on RL78F23. The channel string decides the unit: "0" keeps unit 0,
 * "01" keeps both units, and any other value keeps unit 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.extpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.extpwm.F23F24ExtPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm.ui.ExtPWMModeComposite;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class F23F24ExtPWMComposite extends ExtPWMModeComposite {
	/**
	 * Duty, delay, pin, gate, dithering, pin-output and interrupt controls for unit 0; they are
	 * disposed together when the channel selects a unit other than 0 or both.
	 */
	private final Control[] unit0Controls = new Control[] { btnTRDGRB0,
			lblTRDGRB0Duty, txtTRDGRB0Duty, lblTRDGRB0DutyUnit,
			lblTRDGRB0DutyActualValue, lblTRDGRB0OutputDelayTime,
			cmbTRDGRB0OutputDelayTime, btnTRDCMPB0, lblTRDCMPB0Duty,
			txtTRDCMPB0Duty, lblTRDCMPB0DutyUnit, lblTRDCMPB0DutyActualValue,
			lblTRDCMPB0OutputDelayTime, cmbTRDCMPB0OutputDelayTime,
			lblTRDIOB0Pin, lblTRDIOB0InitialOutput, cmbTRDIOB0InitialOutput,
			lblTRDIOB0OutputLevel, cmbTRDIOB0OutputLevel, lblTRDIOD0Pin,
			lblTRDIOD0InitialOutput, cmbTRDIOD0InitialOutput,
			lblTRDIOD0OutputLevel, cmbTRDIOD0OutputLevel,
			btnTRDIOD0PinSlowMode, btnTRDIOB0GateFunction,
			btnTRDIOD0GateFunction, lblTRD0GatePatternSelection,
			cmbTRD0GatePatternSelection, lblTRD0GatePattern,
			cmbTRD0GatePattern, btnTRDIOB0DitheringFunction,
			btnTRDIOD0DitheringFunction, lblTRD0DitheringPattern,
			cmbTRD0DitheringPattern, lblTRDIOB0PinOutput,
			cmbTRDIOB0PinOutput, lblTRDIOD0PinOutput,
			cmbTRDIOD0PinOutput, btnEnableTRDGRA0CompareMatchInt,
			btnEnableTRDGRB0CompareMatchInt,
			btnEnableTRDCMPB0CompareMatchInt, btnEnableTRD0OverflowInt,
			lblINTTRD0Priority, cmbINTTRD0Priority, };

	/**
	 * Unit 1 counterpart of the unit 0 group, which also holds the TRDIOD1 slow-mode label; it is
	 * disposed when the channel is "0".
	 */
	private final Control[] unit1Controls = new Control[] { btnTRDGRB1,
			lblTRDGRB1Duty, txtTRDGRB1Duty, lblTRDGRB1DutyUnit,
			lblTRDGRB1DutyActualValue, lblTRDGRB1OutputDelayTime,
			cmbTRDGRB1OutputDelayTime, btnTRDCMPB1, lblTRDCMPB1Duty,
			txtTRDCMPB1Duty, lblTRDCMPB1DutyUnit, lblTRDCMPB1DutyActualValue,
			lblTRDCMPB1OutputDelayTime, cmbTRDCMPB1OutputDelayTime,
			lblTRDIOB1Pin, lblTRDIOB1InitialOutput, cmbTRDIOB1InitialOutput,
			lblTRDIOB1OutputLevel, cmbTRDIOB1OutputLevel, lblTRDIOD1Pin,
			lblTRDIOD1InitialOutput, lblTRDIOD1PinSlowMode,
			cmbTRDIOD1InitialOutput, lblTRDIOD1OutputLevel,
			cmbTRDIOD1OutputLevel, btnTRDIOD1PinSlowMode,
			btnTRDIOB1GateFunction, btnTRDIOD1GateFunction,
			lblTRD1GatePatternSelection, cmbTRD1GatePatternSelection,
			lblTRD1GatePattern, cmbTRD1GatePattern, btnTRDIOB1DitheringFunction,
			btnTRDIOD1DitheringFunction, lblTRD1DitheringPattern, 
			cmbTRD1DitheringPattern, lblTRDIOB1PinOutput,
			cmbTRDIOB1PinOutput, lblTRDIOD1PinOutput,
			cmbTRDIOD1PinOutput, btnEnableTRDGRA1CompareMatchInt,
			btnEnableTRDGRB1CompareMatchInt, btnEnableTRDCMPB1CompareMatchInt,
			btnEnableTRD1OverflowInt, lblINTTRD1Priority, cmbINTTRD1Priority, };
	/**
	 * Forced-cutoff-by-ELC widgets, disposed only when the device is RL78F23.
	 */
	private final Control[] F23DisposeControls = new Control[] {btnEnableForcedCutoffByELC,lblPleaseSetELC,lblEnableForcedCutoffByELCInfo};
	public F23F24ExtPWMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// The base class must build the controls first, because the three helpers below change or
		// dispose them.
		super.initializeUI();
		initGUINames();
		disposeGUIByChannel();
		disposeGUIByDevice();
	}

	private void initGUINames() {
		// The label stays in the layout but shows no text.
		lblTRDIOD1PinSlowMode.setText("");
	}

	private void disposeGUIByChannel() {
		// getChannel must not return null here, because the equals calls below would throw.
		String channel0 = this.getAllocatable().getChannel(ChannelLevel.Level0);
		// "01" means both units are in use, so both control groups stay and only the single-unit
		// INTP0 info label is removed.
		if (channel0.equals("01")) {
			lblEnableForcedCutoffByINTP0Info.dispose();
			return;
		}

		// From here on only one unit is in use, so the info label variant meant for both units is
		// dropped.
		lblEnableForcedCutoffByINTP0InfoTRD01.dispose();

		Control[] disposedGUI = null;
		if (channel0.equals("0")) {
			disposedGUI = unit1Controls;
		} else {
			// Any channel other than "0" or "01", for example "1", disposes the unit 0 group.
			disposedGUI = unit0Controls;
		}

		for (Control control : disposedGUI) {
			control.dispose();
		}
	}
	private void disposeGUIByDevice() {
		// Throws ClassCastException if the allocatable is not an F23F24ExtPWM.
		F23F24ExtPWM extPWM = (F23F24ExtPWM)this.getAllocatable();
		if(extPWM.isDevice("RL78F23") ) {
			for (Control disposeControl : F23DisposeControls) {
				disposeControl.dispose();
			}

		} 

	}
}
