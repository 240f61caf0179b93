/*
 * Shows the total A/D conversion time in a label by summing the cycle counts of successive phases
 * and converting them to time. Each phase method returns a Cycles pair split into fCLK cycles and
 * ADCLK cycles, or null when that phase does not apply. calculateValue adds them and divides each
 * count by its own clock, where ADCLK is fCLK divided by the clkSource selection's input.
 * installListeners hooks the options, items and sockets the calculation reads so that changes
 * re-render the label on its UI thread. unstallListeners removes the same set when the label is
 * disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1.ui;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInput;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputMissingIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ADSingleScanUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * The binding for the total conversion time label.
 * 
 */
public class TotalConversionTimeValueBinding {

	private Label lblTotalConversionTime;

	private IAllocatableOptionSource optionSource;

	/**
	 * Set only in installListeners; while it is null, every phase uses the 31.5 cycle constant
	 * rather than 40.5.
	 */
	private IInputSocket vddRange;

	/**
	 * Label text as created, used as a template whose "xxx" is replaced by the computed time on
	 * each refresh.
	 */
	private String labelText;

	/**
	 * Constructor
	 * 
	 * @param lblTotalConversionTime the label showing the total conversion time
	 * @param optionSource the options the value is calculated from
	 */
	public TotalConversionTimeValueBinding(Label lblTotalConversionTime,
			IAllocatableOptionSource optionSource) {
		this.lblTotalConversionTime = lblTotalConversionTime;
		this.optionSource = optionSource;
		labelText = lblTotalConversionTime.getText();
		refreshText();
		installListeners();
	}

	private void refreshText() {
		String text = labelText.replace("xxx", calculateValue());
		lblTotalConversionTime.setText(text);
	}

	protected String calculateValue() {
		// Starts from zero so that phases returning null add nothing.
		Cycles totalCycles = new Cycles(0, 0);

		totalCycles.addCycles(getTdCycles()).addCycles(getTsplshCycles())
				.addCycles(getTdisCycles()).addCycles(getTdiagCycles())
				.addCycles(getTconvCycles()).addCycles(getTedCycles());

		IInputSocket fCLKInputSocket = optionSource.getInputSocket("fCLK");
		if (fCLKInputSocket != null
				&& checkIssue(fCLKInputSocket) == null) {
			double fclkValue = (Double) (fCLKInputSocket.getValue());
			double fclkDivide = Double.parseDouble(optionSource.getOption(
					"clkSource").getSelection().getInput());
			double adclkValue = (Double) (fCLKInputSocket.getValue())
					/ (fclkDivide);

			// Worked example: hardware trigger, self diagnosis "unused", disconnection assist
			// "unchecked", and only ANI0 checked with sample value 7 outside "1.8~5.5". That gives
			// fCLK 2+1 = 3 and ADCLK 4+39+3 = 46. With fCLK 32000000 and divider 2, the total is
			// 3*1000000/32000000 + 46*1000000/16000000 = 0.09375 + 2.875 = 2.96875.
			double totalValue = totalCycles.getFCLKCount() * 1000000L
					/ fclkValue
					+ totalCycles.getADCLKCount() * 1000000L
					/ adclkValue;

			return ADSingleScanUtility.actualInputToString(totalValue, 1000000l);
		} else
			return "0";
	}

	/**
	 * Returns an InputMissingIssue when the socket has no selection or no input for that
	 * selection, an InputDisabledIssue when that input is not effective, and null when the socket
	 * can be read.
	 */
	protected final IIssue checkIssue(IInputSocket socket) {
		boolean hasSelection = socket.hasSelection();
		if (!hasSelection) {
			InputMissingIssue issue = new InputMissingIssue();
			issue.setSource(socket.getName());
			return issue;
		}

		boolean hasInput = socket.containsInput(socket.getSelection());
		if (!hasInput) {
			InputMissingIssue issue = new InputMissingIssue();
			issue.setSource(socket.getName());
			return issue;
		}
		IInput socketInput = socket.getInput(socket.getSelection());
		boolean inputEnable = socketInput.getEffective();
		if (!inputEnable) {
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(socketInput.getName(), socketInput.getSource()
					.getName());
			return issue;
		}
		return null;
	}

	/*
	 * @return null for no such operations; return a cycle with zero count for
	 * this operation exists, but it's cycle is zero.
	 */
	private Cycles getTdCycles() {
		// Start phase: 4 ADCLK cycles when self diagnosis is "unused", otherwise 6, plus 2 fCLK
		// cycles unless the software trigger is selected.
		IOption optStartTriggerSource = optionSource
				.getOption("startTriggerSource");
		IOption optSelfDiagnosisMode = optionSource
				.getOption("selfDiagnosisMode");

		double ADCLKCount = optSelfDiagnosisMode.isActive("unused") ? 4 : 6;
		double fCLKCount = optStartTriggerSource.isActive("softwareTrigger") ? 0
				: 2;
		return new Cycles(fCLKCount, ADCLKCount);
	}

	private Cycles getTsplshCycles() {

		IOption optANI1 = optionSource.getOption("ANI1");
		IOption optANI2 = optionSource.getOption("ANI2");

		IOption optSampleHoldANI1 = optionSource.getOption("sampleHoldANI1");
		IOption optSampleHoldANI2 = optionSource.getOption("sampleHoldANI2");

		// The sample-and-hold phase is counted when ANI1 or ANI2 is checked together with its own
		// sampleHold option. It is the sampleHoldSampleTimeValue item plus 13 ADCLK cycles, or
		// null if the sampleHoldSampleTime option is absent.
		boolean validSampleANI1 = optANI1 != null && optSampleHoldANI1 != null
				&& optANI1.isActive("checked")
				&& optSampleHoldANI1.isActive("checked");
		boolean validSampleANI2 = optANI2 != null && optSampleHoldANI2 != null
				&& optANI2.isActive("checked")
				&& optSampleHoldANI2.isActive("checked");

		if (validSampleANI1 || validSampleANI2) {
			IOption optSampleHoldTime = optionSource
					.getOption("sampleHoldSampleTime");
			if (optSampleHoldTime == null)
				return null;
			IItem item = optSampleHoldTime.getItem("sampleHoldSampleTimeValue");
			double ADCLKCount = item.getValue() + 13L;
			return new Cycles(0, ADCLKCount);
		}
		return null;
	}

	private Cycles getTdisCycles() {
		IOption optSelfDiagnosisMode = optionSource
				.getOption("selfDiagnosisMode");
		IOption optEnableDisconnectionDetect = optionSource
				.getOption("enableDisconnectionAssist");
		// Disconnection-detect charging counts only when self diagnosis is "unused" and the assist
		// is not "unchecked". Its cycles are the chargePeriod selection's value times the number
		// of used channels, e.g. value 2 with three channels gives 6.
		if (!optSelfDiagnosisMode.isActive("unused")
				|| optEnableDisconnectionDetect.isActive("unchecked"))
			return null;

		IOption optPeriod = optionSource.getOption("chargePeriod");
		IItem selectItem = optPeriod.getSelection();
		double ADCLKCount = selectItem.getValue() * getUsedAnalogCount();
		return new Cycles(0, ADCLKCount);
	}

	private Cycles getTdiagCycles() {
		IOption optSelfDiagnosisMode = optionSource
				.getOption("selfDiagnosisMode");
		// Diagnosis phase: ANI0's sample-time selection value plus 0.5, then 40.5 or 31.5 by VDD
		// range, plus 2; e.g. value 7 outside "1.8~5.5" gives 41.
		if (optSelfDiagnosisMode.isActive("unused")) {
			return null;
		}
		IOption optANI0SampleTime = optionSource.getOption("sampleTimeANI0");

		IItem selectItem = optANI0SampleTime.getSelection();
		double ADCLKCount;

		if (vddRange != null && "1.8~5.5".equals(vddRange.getValue())) {
			ADCLKCount = selectItem.getValue() + 0.5d + 40.5d + 2.0d;
		} else {
			ADCLKCount = selectItem.getValue() + 0.5d + 31.5d + 2.0d;
		}

		return new Cycles(0, ADCLKCount);
	}

	private Cycles getTconvCycles() {
		double ADCLKCount = 0.0d;

		// ANI0 to ANI15 each have their own sample-time option, and each checked channel adds its
		// value plus 0.5 plus 40.5 or 31.5; e.g. two channels at value 7 outside "1.8~5.5" add 39
		// each.
		for (int i = 0; i <= 15; i++) {
			IOption optANIn = optionSource.getOption("ANI" + i);
			if (optANIn != null && optANIn.isActive("checked")) {
				IOption optSampleTimeANIn = optionSource.getOption("sampleTimeANI"
						+ i);
				if (optSampleTimeANIn != null) {
					if (vddRange != null && "1.8~5.5".equals(vddRange.getValue()))
						ADCLKCount += optSampleTimeANIn.getSelection().getValue()
								+ 0.5d + 40.5d;
					else
						ADCLKCount += optSampleTimeANIn.getSelection().getValue()
								+ 0.5d + 31.5d;
				}
			}
		}

		// ANI16 to ANI30 share one sample-time option, so their term is added once if any of them
		// is checked, not once per channel.
		boolean validSampleTimeANI16To30 = false;
		for (int i = 16; i <= 30; i++) {
			IOption optANIn = optionSource.getOption("ANI" + i);
			if (optANIn != null && optANIn.isActive("checked")) {
				validSampleTimeANI16To30 = true;
				break;
			}
		}
		{
			IOption optSampleTimeANI16To30 = optionSource
					.getOption("sampleTimeANI16To30");
			if (optSampleTimeANI16To30 != null && validSampleTimeANI16To30) {
				if (null != vddRange && "1.8~5.5".equals(vddRange.getValue()))
					ADCLKCount += optSampleTimeANI16To30.getSelection().getValue()
							+ 0.5d + 40.5d;
				else
					ADCLKCount += optSampleTimeANI16To30.getSelection().getValue()
							+ 0.5d + 31.5d;

			}
		}

		{
			// The internal reference voltage, when checked, adds one more conversion timed by its
			// own sample-time option.
			IOption optInterRefVoltage = optionSource
					.getOption("intervalRefVoltage");

			if (optInterRefVoltage != null
					&& optInterRefVoltage.isActive("checked")) {
				IOption optSampleTimeInterRefVoltage = optionSource
						.getOption("sampleTimeInternalRefVoltage");

				if (optSampleTimeInterRefVoltage != null) {
					if (null != vddRange && "1.8~5.5".equals(vddRange.getValue()))
						ADCLKCount += optSampleTimeInterRefVoltage.getSelection()
								.getValue() + 0.5d + 40.5d;
					else
						ADCLKCount += optSampleTimeInterRefVoltage.getSelection()
								.getValue() + 0.5d + 31.5d;
				}
			}
		}
		return new Cycles(0, ADCLKCount);
	}
	
	private Cycles getTedCycles() {
		// Fixed end phase of 1 fCLK and 3 ADCLK cycles, present in every total.
		return new Cycles(1, 3);
	}

	private int getUsedAnalogCount() {
		// Counts the checked channels ANI0 to ANI30 plus the internal reference voltage; used only
		// to scale the charge period.
		int count = 0;
		for (int i = 0; i <= 30; i++) {
			IOption option = optionSource.getOption("ANI" + i);
			if (option != null && option.isActive("checked")) {
				count++;
			}
		}
		IOption optInterRefVoltage = optionSource.getOption("intervalRefVoltage");
		if (optInterRefVoltage != null && optInterRefVoltage.isActive("checked")) {
			count++;
		}
		return count;
	}

	/**
	 * All three listeners re-render the label the same way and differ only in the event source
	 * they accept.
	 */
	private IInputSocketValueListener inputSocketValueListener = new IInputSocketValueListener() {

		@Override
		public void valueChanged(InputSockectValueEvent event) {
			synRefreshText();
		}
	};

	private IOptionSelectionListener optSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshText();
		}
	};

	private IItemValueListener itemValueListener = new IItemValueListener() {
		public void valueChanged(ItemValueEvent event) {
			synRefreshText();
		}
	};

	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	/**
	 * Only the first call does work, since both references are cleared afterwards; the label's
	 * dispose listener reaches it.
	 */
	public void disconnect() {
		if (lblTotalConversionTime != null && optionSource != null) {
			unstallListeners();
			lblTotalConversionTime = null;
			optionSource = null;
		}
	}

	protected void installListeners() {
		lblTotalConversionTime.addDisposeListener(disposeListener);

		registerRefreshTrigger(optionSource.getInputSocket("fCLK"));
		// Kept in a field so the phase methods can read its value and unstallListeners can remove
		// the same socket.
		vddRange = optionSource.getInputSocket("vddRange");
		if (vddRange != null) {
			registerRefreshTrigger(vddRange);
		}

		for (int i = 0; i <= 30; i++) {
			registerRefreshTrigger(optionSource.getOption("ANI" + i));
		}

		registerRefreshTrigger(optionSource.getOption("intervalRefVoltage"));
		registerRefreshTrigger(optionSource.getOption("startTriggerSource"));
		registerRefreshTrigger(optionSource.getOption("sampleHoldANI1"));
		registerRefreshTrigger(optionSource.getOption("sampleHoldANI2"));
		IOption optSampleHoldTime = optionSource.getOption("sampleHoldSampleTime");
		registerRefreshTrigger(optSampleHoldTime);
		// Registers on the option for selection changes and on its currently selected item for
		// value changes.
		registerRefreshTrigger(optSampleHoldTime != null? optSampleHoldTime.getSelection():null);
		registerRefreshTrigger(optionSource.getOption("selfDiagnosisMode"));

		registerRefreshTrigger(optionSource.getOption("chargePeriod"));
		registerRefreshTrigger(optionSource.getOption("enableDisconnectionAssist"));

		for (int i = 0; i <= 15; i++) {
			IOption option = optionSource.getOption("sampleTimeANI" + i);
			// Only the currently selected item of each sample-time option is watched, for value
			// changes; missing options pass null, which registerRefreshTrigger ignores.
			registerRefreshTrigger(option!=null? option.getSelection():null);
		}
		{
			IOption optSampleTimeANI16To30 = optionSource.getOption("sampleTimeANI16To30");
			registerRefreshTrigger(optSampleTimeANI16To30!=null? optSampleTimeANI16To30.getSelection():null);
		}
		{
			IOption optSampleTimeInterRefVoltage = optionSource
					.getOption("sampleTimeInternalRefVoltage");
			registerRefreshTrigger(optSampleTimeInterRefVoltage!=null? optSampleTimeInterRefVoltage.getSelection():null);
		}
	}

	/**
	 * Must mirror installListeners: any trigger added there needs a matching removal here, looked
	 * up by the same ids.
	 */
	protected void unstallListeners() {
		unregisterRefreshTrigger(optionSource.getInputSocket("fCLK"));

		if(vddRange != null) {
			unregisterRefreshTrigger(vddRange);
		}

		for (int i = 0; i <= 30; i++) {
			unregisterRefreshTrigger(optionSource.getOption("ANI" + i));
		}

		unregisterRefreshTrigger(optionSource.getOption("intervalRefVoltage"));
		unregisterRefreshTrigger(optionSource.getOption("startTriggerSource"));
		unregisterRefreshTrigger(optionSource.getOption("sampleHoldANI1"));
		unregisterRefreshTrigger(optionSource.getOption("sampleHoldANI2"));
		IOption optSampleHoldTime = optionSource.getOption("sampleHoldSampleTime");
		unregisterRefreshTrigger(optSampleHoldTime);
		unregisterRefreshTrigger(optSampleHoldTime != null? optSampleHoldTime.getSelection() : null);
		unregisterRefreshTrigger(optionSource.getOption("selfDiagnosisMode"));

		unregisterRefreshTrigger(optionSource.getOption("chargePeriod"));
		unregisterRefreshTrigger(optionSource.getOption("enableDisconnectionAssist"));

		for (int i = 0; i <= 15; i++) {
			IOption option = optionSource.getOption("sampleTimeANI" + i);
			unregisterRefreshTrigger(option!=null?option.getSelection():null);
		}
		{
			IOption optSampleTimeANI16To30 = optionSource.getOption("sampleTimeANI16To30");
			unregisterRefreshTrigger(optSampleTimeANI16To30!=null?
					optSampleTimeANI16To30.getSelection():null);
		}
		{
			IOption optSampleTimeInterRefVoltage = optionSource
					.getOption("sampleTimeInternalRefVoltage");
			unregisterRefreshTrigger(optSampleTimeInterRefVoltage!=null? 
					optSampleTimeInterRefVoltage.getSelection():null);
		}

		lblTotalConversionTime.removeDisposeListener(disposeListener);
	}

	/**
	 * There are three overloads, one per source type, and each ignores null so callers can pass
	 * options the source does not define.
	 */
	protected void registerRefreshTrigger(IInputSocket inputSocket) {
		if (inputSocket == null)
			return;
		inputSocket.addValueListener(inputSocketValueListener);
	}

	protected void registerRefreshTrigger(IOption option) {
		if (option == null)
			return;
		option.addSelectionListener(optSelectionListener);
	}

	protected void registerRefreshTrigger(IItem item) {
		if (item == null)
			return;
		item.addValueListener(itemValueListener);
	}

	protected void unregisterRefreshTrigger(IInputSocket inputSocket) {
		if (inputSocket == null)
			return;
		inputSocket.removeValueListener(inputSocketValueListener);
	}

	protected void unregisterRefreshTrigger(IOption option) {
		if (option == null)
			return;
		option.removeSelectionListener(optSelectionListener);
	}

	protected void unregisterRefreshTrigger(IItem item) {
		if (item == null)
			return;
		item.removeValueListener(itemValueListener);
	}

	private void synRefreshText() {
		// syncExec runs the refresh on the label's UI thread and blocks the caller until it is
		// done.
		lblTotalConversionTime.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshText();
			}
		});
	}

	/**
	 * Counts are doubles because several phases add half cycles such as 0.5 and 40.5.
	 */
	private class Cycles {
		private double fCLKCount;

		private double ADCLKCount;

		public Cycles(double fCLKCount, double ADCLKCount) {
			super();
			this.fCLKCount = fCLKCount;
			this.ADCLKCount = ADCLKCount;
		}

		public Cycles addCycles(Cycles cycles) {
			// Null stands for an absent phase and is skipped; returning this lets calls chain.
			if (cycles == null)
				return this;

			fCLKCount += cycles.getFCLKCount();
			ADCLKCount += cycles.getADCLKCount();
			return this;
		}

		public double getFCLKCount() {
			return fCLKCount;
		}

		public double getADCLKCount() {
			return ADCLKCount;
		}
	}

}
