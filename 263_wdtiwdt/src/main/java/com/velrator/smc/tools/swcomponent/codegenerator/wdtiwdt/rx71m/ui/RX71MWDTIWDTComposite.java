/*
 * Binds the watchdog settings form to the options of its allocatable. For any configuration id
 * other than "WDT", it also keeps the shown clock rates in step with the IWDTCLK and PCLKB input
 * sockets. initializeUI reads the option fields that initializeOption fills, so initializeOption
 * must run first. The same id test decides whether the count-stop group survives and whether
 * socket listeners are added and later removed in deinitializeOption. Clock changes from the
 * listeners and from the division combo all go through updateClk to the parent's refreshClk.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m.ui.RX64MWDTIWDTComposite;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

public class RX71MWDTIWDTComposite extends RX64MWDTIWDTComposite {

	public RX71MWDTIWDTComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		configName = options.getAllocatable().getId();
		optClkDiv = options.getOption("ClkDiv"); //$NON-NLS-1$
		optTimeoutPeriod = options.getOption("TmoutCycle"); //$NON-NLS-1$
		// Only the exact id "WDT" drops the count-stop group. Any other id, including null, takes
		// the independent-watchdog path with the clock sockets.
		if("WDT".equals(configName)) { //$NON-NLS-1$
			grpCountStopControlSetting.dispose();
		} else {
			// replaceFirst changes only the first match, so a title containing PCLK twice keeps
			// its second PCLK.
			grpPCLKClockCycle.setText(grpPCLKClockCycle.getText().replaceFirst("PCLK", "IWDTCLK"));
			optCountStopSel = options.getOption("CountStopSel"); //$NON-NLS-1$
			inputSocketIclk = options.getInputSocket("IWDTClock"); //$NON-NLS-1$
			// This default is kept only when the socket value is null, because the listener leaves
			// clkIWDTCLK untouched in that case.
			clkIWDTCLK = (Double) inputSocketIclk.getDefaultValue();
			inputSocketClockIwdtClkValueListener = new IwdtClkInputSocketValue();
			// Calling the listener with null applies the current socket value once before it is
			// registered. The listener ignores its event argument.
			inputSocketClockIwdtClkValueListener.valueChanged(null);
			inputSocketIclk.addValueListener(inputSocketClockIwdtClkValueListener);
			inputSocketClockPclkb = options.getInputSocket("PCLKBClock");
			pclkB = (Double)inputSocketClockPclkb.getDefaultValue();
			inputSocketClockPclkbValueListener = new PclkbInputSocketValue();
			inputSocketClockPclkbValueListener.valueChanged(null);
			inputSocketClockPclkb.addValueListener(inputSocketClockPclkbValueListener);
		}
		optStartMdSel = options.getOption("StartMdSel"); //$NON-NLS-1$
		optStartPos = options.getOption("StartPos"); //$NON-NLS-1$
		optEndPos = options.getOption("EndPos"); //$NON-NLS-1$
		optResetInterruptRequest = options.getOption("ResetInterruptRequest"); //$NON-NLS-1$
		optPri = options.getOption("IntPriority");
	}

	/**
	 * IWDTCLK Input Socket Value Listener
	 * 
	 */
	protected class IwdtClkInputSocketValue implements IInputSocketValueListener {

		public void valueChanged(InputSockectValueEvent event) {
			// A null value leaves the clock and the error marker as they were and skips the
			// refresh.
			if (inputSocketIclk.getValue() != null) {
				Double frequency = (Double) inputSocketIclk.getValue();
				if (Double.compare(frequency.doubleValue(), 0.0) != 0) {
					// Converts by dividing by 1000; for example, a value of 15000.0 becomes 15.0.
					clkIWDTCLK = frequency.doubleValue() / 1000;
					cmbClockDivisionRatioErr.hide();
				} else {
					// An exact zero shows the clock-source error tip, but the refresh below still
					// runs with 0.0.
					clkIWDTCLK = 0.0;
					cmbClockDivisionRatioErr.setDescriptionText(Messages.clkSrcErrTip);
					cmbClockDivisionRatioErr.show();
				}
				updateClk();
			}
		}
	}

	/**
	 * PCLKB Input Socket Value Listener
	 * 
	 */
	protected class PclkbInputSocketValue implements IInputSocketValueListener {

		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketClockPclkb.getValue() != null) {
				Double frequency = (Double) inputSocketClockPclkb.getValue();
				// Unlike the IWDTCLK listener, a zero value is ignored here: pclkB keeps its old
				// value, no error is shown and no refresh happens.
				if (Double.compare(frequency.doubleValue(), 0.0) != 0) {
					pclkB = frequency.doubleValue() / 1000;
					updateClk();
				}
			}
		}
	}
	
	/**
	 * This listener is added in initializeUI only while the count-stop group exists, so only
	 * non-WDT ids refresh the clock when the division ratio changes.
	 */
	protected SelectionAdapter cmbClockDivisionRatioSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			updateClk();
		}
	};

	private void updateClk() {
		super.refreshClk();
	}

	@Override
	protected void deinitializeOption() {
		// This uses the same id test as initializeOption, so listeners are removed only where they
		// were added.
		if(!"WDT".equals(configName)) { //$NON-NLS-1$
			inputSocketIclk.removeValueListener(inputSocketClockIwdtClkValueListener);
			inputSocketClockPclkb.removeValueListener(inputSocketClockPclkbValueListener);
		}
	}

	@Override
	protected void initializeUI() {
		new RadioButtonBindingItem(rdoRegisterStartMode, optStartMdSel.getItem("RegMd")); //$NON-NLS-1$
		new RadioButtonBindingItem(rdoAutoStart, optStartMdSel.getItem("AutoMd")); //$NON-NLS-1$
		new ComboBindingOption(cmbClockDivisionRatio, optClkDiv);
		new TextTextBindingToOptionActualValue(txtFrequency, optClkDiv);
		new ComboBindingOption(cmbTimeoutPeriod, optTimeoutPeriod);
		new TextTextBindingToOptionActualValue(txtTimeoutPeriod, optTimeoutPeriod);
		new ComboBindingOption(cmbWindowStart, optStartPos);
		new ComboBindingOption(cmbWindowEnd, optEndPos);
		// For WDT the group was disposed and optCountStopSel was never fetched, so these bindings
		// must be skipped.
		if (!grpCountStopControlSetting.isDisposed()){
			new RadioButtonBindingItem(rdoCountStopEnabled, optCountStopSel.getItem("CountStopEn")); //$NON-NLS-1$
			new RadioButtonBindingItem(rdoCountStopDisabled, optCountStopSel.getItem("CountStopDis")); //$NON-NLS-1$
			cmbClockDivisionRatio.addSelectionListener(cmbClockDivisionRatioSelectionListener);
		}
		new RadioButtonBindingItem(btnNonmaskableInterruptRequest, optResetInterruptRequest.getItem("NmiInt")); //$NON-NLS-1$
		// If btnInterruptRequestOutput is already disposed, the Int item, the priority combo and
		// its label get no bindings.
		if(!btnInterruptRequestOutput.isDisposed()){
			new RadioButtonBindingItem(btnInterruptRequestOutput, optResetInterruptRequest.getItem("Int")); //$NON-NLS-1$
			new ComboBindingOption(cmbPriority, optPri);
			new LabelEnableBindingToOptionEnable(lblPriority, optPri);
		}
		new RadioButtonBindingItem(btnResetOutput, optResetInterruptRequest.getItem("Res")); //$NON-NLS-1$
	}

	/**
	 * Nothing is undone here: the binding objects are not kept, and the socket listeners are
	 * removed in deinitializeOption.
	 */
	@Override
	protected void deinitializeUI() {
	}
}
