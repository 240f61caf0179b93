/*
 * Builds the RL78/G24 variant of the external-PWM settings panel by keeping the inherited widget
 * layout and then disposing the controls this allocation does not use. After the parent's set-up,
 * the pruning step reads the allocated level-0 channel string. Channel "01" removes the
 * output-delay, slow-mode, gate and dithering controls of both units. Any other channel removes
 * the whole control group of the other timer unit. Optional settings whose option objects are null
 * also lose their label and combo. The two control arrays are the shared state that decides which
 * widgets a single-unit allocation drops.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.extpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm.ui.ExtPWMModeComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class G24ExtPWMComposite extends ExtPWMModeComposite {

    /**
     * Widgets disposed when the level-0 channel is neither "0" nor "01". Besides the unit-0 duty,
     * pin, interrupt, gate and dithering controls, it also lists the unit-1 slow-mode,
     * output-delay, gate and dithering controls, so those extras are removed in that case too.
     */
    private final Control[] unit0Controls = new Control[] {
            btnTRDGRB0,
            lblTRDGRB0Duty,
            txtTRDGRB0Duty,
            lblTRDGRB0DutyUnit,
            lblTRDGRB0DutyActualValue,

            btnTRDCMPB0,
            lblTRDCMPB0Duty,
            txtTRDCMPB0Duty,
            lblTRDCMPB0DutyUnit,
            lblTRDCMPB0DutyActualValue,

            lblTRDIOB0Pin,
            lblTRDIOB0InitialOutput,
            cmbTRDIOB0InitialOutput,
            lblTRDIOB0OutputLevel,
            cmbTRDIOB0OutputLevel,

            lblTRDIOD0Pin,
            lblTRDIOD0InitialOutput,
            cmbTRDIOD0InitialOutput,
            lblTRDIOD0OutputLevel,
            cmbTRDIOD0OutputLevel,
            btnTRDIOD0PinSlowMode,

            btnTRDIOB0GateFunction,
            btnTRDIOD0GateFunction,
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

            lblTRDIOD1PinSlowMode,
            btnTRDIOD1PinSlowMode,

            lblTRDGRB0OutputDelayTime,
            cmbTRDGRB0OutputDelayTime,
            lblTRDCMPB0OutputDelayTime,
            cmbTRDCMPB0OutputDelayTime,

            lblTRDGRB1OutputDelayTime,
            cmbTRDGRB1OutputDelayTime,
            lblTRDCMPB1OutputDelayTime,
            cmbTRDCMPB1OutputDelayTime,

            btnTRDIOB1GateFunction,
            btnTRDIOD1GateFunction,
            lblTRD1GatePattern,
            cmbTRD1GatePattern,

            btnTRDIOB1DitheringFunction,
            btnTRDIOD1DitheringFunction,
            lblTRD1DitheringPattern,
            cmbTRD1DitheringPattern

    };

    /**
     * Widgets disposed when the level-0 channel is "0". Alongside the unit-1 controls, it names
     * the unit-0 slow-mode button and the output-delay, gate and dithering controls of both units.
     * Unit 0 therefore keeps its duty, pin-level and interrupt controls but loses those extras.
     */
    private final Control[] unit1Controls = new Control[] {
            btnTRDGRB1,
            lblTRDGRB1Duty,
            txtTRDGRB1Duty,
            lblTRDGRB1DutyUnit,
            lblTRDGRB1DutyActualValue,

            btnTRDCMPB1,
            lblTRDCMPB1Duty,
            txtTRDCMPB1Duty,
            lblTRDCMPB1DutyUnit,
            lblTRDCMPB1DutyActualValue,

            lblTRDIOB1Pin,
            lblTRDIOB1InitialOutput,
            cmbTRDIOB1InitialOutput,
            lblTRDIOB1OutputLevel,
            cmbTRDIOB1OutputLevel,

            lblTRDIOD1Pin,
            lblTRDIOD1InitialOutput,
            lblTRDIOD1PinSlowMode,
            cmbTRDIOD1InitialOutput,
            lblTRDIOD1OutputLevel,
            cmbTRDIOD1OutputLevel,
            btnTRDIOD1PinSlowMode,

            btnTRDIOB1GateFunction,
            btnTRDIOD1GateFunction,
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

            btnTRDIOD0PinSlowMode,

            lblTRDGRB0OutputDelayTime,
            cmbTRDGRB0OutputDelayTime,
            lblTRDCMPB0OutputDelayTime,
            cmbTRDCMPB0OutputDelayTime,

            lblTRDGRB1OutputDelayTime,
            cmbTRDGRB1OutputDelayTime,
            lblTRDCMPB1OutputDelayTime,
            cmbTRDCMPB1OutputDelayTime,

            btnTRDIOB0GateFunction,
            btnTRDIOD0GateFunction,
            lblTRD0GatePattern,
            cmbTRD0GatePattern,

            btnTRDIOB0DitheringFunction,
            btnTRDIOD0DitheringFunction,
            lblTRD0DitheringPattern,
            cmbTRD0DitheringPattern

    };

    /**
     * Adds no state of its own; all set-up is left to the parent constructor.
     */
    public G24ExtPWMComposite(final Composite parent, final int style) {
        super(parent, style);
    }

    /**
     * The clock-frequency label text is set before the parent's set-up runs. Pruning runs last so
     * that it acts on the widgets and option fields as they stand after that set-up.
     */
    @Override
    protected void initializeUI() {
        lblClockFrequency.setText(Messages.ClockFrequency);
        super.initializeUI();
        disposeGUI();
    }

    /**
     * Disposal is permanent: a disposed SWT control is removed from its parent and cannot be shown
     * again, so the choices made here fix the panel's contents for its lifetime. The channel comes
     * from the allocatable's level-0 channel and is compared as an exact string.
     */
    private void disposeGUI() {
        final String channel0 = getAllocatable().getChannel(ChannelLevel.Level0);

        // With no option object behind it, a label and combo pair has nothing to edit and is
        // disposed. The same rule is applied to counter restart and to both gate-pattern
        // selections.
        if (optExternalClockEdge == null) {
            this.lblExternalClockEdge.dispose();
            this.cmbExternalClockEdge.dispose();
        }

        if (optTRDCounterRestart == null) {
            this.lblTRDCounterRestart.dispose();
            this.cmbTRDCounterRestart.dispose();
        }

        if (optTRD0GatePatternSelection == null) {
            this.lblTRD0GatePatternSelection.dispose();
            this.cmbTRD0GatePatternSelection.dispose();
        }

        if (optTRD1GatePatternSelection == null) {
            this.lblTRD1GatePatternSelection.dispose();
            this.cmbTRD1GatePatternSelection.dispose();
        }

        // For channel "01", the duty widgets of both units are kept. The plain forced-cutoff info
        // label, all four output-delay pairs, the slow-mode controls, and both units' gate and
        // dithering controls are disposed.
        if (channel0.equals("01")) {
            this.lblEnableForcedCutoffByINTP0Info.dispose();
            this.lblTRDGRB0OutputDelayTime.dispose();
            this.cmbTRDGRB0OutputDelayTime.dispose();
            this.lblTRDCMPB0OutputDelayTime.dispose();
            this.cmbTRDCMPB0OutputDelayTime.dispose();
            this.lblTRDGRB1OutputDelayTime.dispose();
            this.cmbTRDGRB1OutputDelayTime.dispose();
            this.lblTRDCMPB1OutputDelayTime.dispose();
            this.cmbTRDCMPB1OutputDelayTime.dispose();

            // Each of the four duty actual-value labels gets new layout data: left-aligned,
            // spanning four grid columns, with a width hint of 19 length units. For example, a
            // lengthUnit of 8 gives a hint of 152 pixels.
            GridData gd_lblTRDGRB0DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
            gd_lblTRDGRB0DutyActualValue.widthHint = this.lengthUnit * 19;
            lblTRDGRB0DutyActualValue.setLayoutData(gd_lblTRDGRB0DutyActualValue);
            GridData gd_lblTRDCMPB0DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
            gd_lblTRDCMPB0DutyActualValue.widthHint = this.lengthUnit * 19;
            lblTRDCMPB0DutyActualValue.setLayoutData(gd_lblTRDCMPB0DutyActualValue);
            GridData gd_lblTRDGRB1DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
            gd_lblTRDGRB1DutyActualValue.widthHint = this.lengthUnit * 19;
            lblTRDGRB1DutyActualValue.setLayoutData(gd_lblTRDGRB1DutyActualValue);
            GridData gd_lblTRDCMPB1DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
            gd_lblTRDCMPB1DutyActualValue.widthHint = this.lengthUnit * 19;
            lblTRDCMPB1DutyActualValue.setLayoutData(gd_lblTRDCMPB1DutyActualValue);

            // Slow-mode, gate and dithering controls of both units go here, covering the same
            // extras that the unit arrays remove in the single-unit case.
            this.btnTRDIOD0PinSlowMode.dispose();
            this.lblTRDIOD1PinSlowMode.dispose();
            this.btnTRDIOD1PinSlowMode.dispose();

            this.btnTRDIOB0GateFunction.dispose();
            this.btnTRDIOD0GateFunction.dispose();
            this.lblTRD0GatePattern.dispose();
            this.cmbTRD0GatePattern.dispose();

            this.btnTRDIOB0DitheringFunction.dispose();
            this.btnTRDIOD0DitheringFunction.dispose();
            this.lblTRD0DitheringPattern.dispose();
            this.cmbTRD0DitheringPattern.dispose();
            this.btnTRDIOB1GateFunction.dispose();
            this.btnTRDIOD1GateFunction.dispose();
            this.lblTRD1GatePattern.dispose();
            this.cmbTRD1GatePattern.dispose();

            this.btnTRDIOB1DitheringFunction.dispose();
            this.btnTRDIOD1DitheringFunction.dispose();
            this.lblTRD1DitheringPattern.dispose();
            this.cmbTRD1DitheringPattern.dispose();

        } else {
            // Any channel other than "01" keeps the plain forced-cutoff info label and drops its
            // TRD01 variant instead.
            this.lblEnableForcedCutoffByINTP0InfoTRD01.dispose();
            Control[] disposedGUI = null;
            // Channel "0" removes the unit-1 group and re-lays out the unit-0 GRB duty readout.
            // Every other value removes the unit-0 group and re-lays out the unit-1 readout
            // instead. Both readouts use FILL alignment here, unlike the LEFT alignment of the
            // "01" case.
            if (channel0.equals("0")) {
                disposedGUI = unit1Controls;
                GridData gd_lblTRDGRB0DutyActualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1);
                gd_lblTRDGRB0DutyActualValue.widthHint = this.lengthUnit * 19;
                lblTRDGRB0DutyActualValue.setLayoutData(gd_lblTRDGRB0DutyActualValue);

            } else {
                disposedGUI = unit0Controls;
                GridData gd_lblTRDGRB1DutyActualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1);
                gd_lblTRDGRB1DutyActualValue.widthHint = this.lengthUnit * 19;
                lblTRDGRB1DutyActualValue.setLayoutData(gd_lblTRDGRB1DutyActualValue);

            }
            // The chosen array is disposed in one pass, which also removes the shared delay, gate
            // and dithering controls listed in it.
            for (final Control control : disposedGUI) {
                control.dispose();
            }

        }
    }

}
