/*
 * Keeps a label showing the conversion time of one analog input group, rebuilt from the current
 * option settings. calculateValue sums six cycle parts, each an fCLK count and an ADCLK count read
 * from options. It converts the sum to a time using the fCLK socket value and the clkSource
 * divisor. The constructor keeps the label text as a template, fills it once and subscribes to
 * every option, item and socket that feeds the sum. Each event refreshes the text on the label's
 * display thread, and disposing the label calls disconnect, which removes the listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.ui;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInput;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputMissingIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ADGroupScanUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class GroupConversionTimeValueBinding {
	protected Label lblConversionTime;
	protected IAllocatableOptionSource optionSource;
	/**
	 * Selection id that marks an ANI option as part of this group; isActive(groupId) on each ANIn
	 * option tests membership.
	 */
	protected String groupId;
	/**
	 * Original label text, kept as the template; its "xxx" is replaced on every refresh, so the
	 * placeholder survives after the first setText.
	 */
	protected String labelText;	

	protected IInputSocketValueListener inputSocketValueListener = (event) -> { synRefreshText(); };
	protected IOptionSelectionListener optSelectionListener = (event) -> { synRefreshText(); };
	protected IItemValueListener itemValueListener = (event) -> { synRefreshText(); };
	protected DisposeListener disposeListener = (event) -> { disconnect(); };
	/**
	 * Assigned in installListeners; getTdiagCycles and getTconvCycles use the larger per-channel
	 * constant when its value is "1.8~5.5".
	 */
	protected IInputSocket vddRange;


	
	public GroupConversionTimeValueBinding(Label lblConversionTime, IAllocatableOptionSource optionSource, String ANInGrpId) {
		this.lblConversionTime = lblConversionTime;
		this.optionSource = optionSource;
		groupId = ANInGrpId;
		labelText = lblConversionTime.getText();
		
		refreshText();
		installListeners();
	}

	private void refreshText() {
		String text = labelText.replace("xxx", calculateValue());
		lblConversionTime.setText(text);
	}
	
	protected String calculateValue() {
		// Parts that do not apply return null and add nothing, because addCycles ignores null.
		Cycles totalCycles = new Cycles(0, 0);

		totalCycles.addCycles(getTdCycles())
				   .addCycles(getTsplshCycles())
				   .addCycles(getTdisCycles())
				   .addCycles(getTdiagCycles())
			       .addCycles(getTconvCycles())
			       .addCycles(getTedCycles());

		IInputSocket fCLKInputSocket = optionSource.getInputSocket("fCLK");
		
		// Without an fCLK socket, or when checkIssue reports any issue, the label shows "0".
		if (  (fCLKInputSocket != null) && (checkIssue(fCLKInputSocket) == null) ) {
			double fclkValue = ((Double)fCLKInputSocket.getValue()).doubleValue();
			
			// The clkSource selection's input text is parsed as the divisor from fCLK to ADCLK;
			// for example fCLK 32 with divisor "2" gives ADCLK 16.
			double fclkDivide = Double.parseDouble(optionSource.getOption("clkSource").getSelection().getInput());
			double adclkValue = ((Double)fCLKInputSocket.getValue()).doubleValue() / fclkDivide;
			// Each count is divided by its own clock and scaled by 1000000; for example 3 fCLK and
			// 48 ADCLK cycles at 32 and 16 give 93750 + 3000000 = 3093750 before formatting.
			double totalValue = (totalCycles.getFCLKCount()*1000000.0 / fclkValue) + (totalCycles.getADCLKCount()*1000000.0 / adclkValue);
			
			return ADGroupScanUtility.actualInputToString(totalValue, 1000000L);
		}

		return "0";
	}

	/**
	 * Returns null only when the socket has a selection, that selection has an input, and the
	 * input is effective; otherwise the first failed test decides the issue type.
	 */
	protected final IIssue checkIssue(IInputSocket socket) {
		boolean hasSelection = socket.hasSelection();
		if ( !hasSelection ) {
			InputMissingIssue issue = new InputMissingIssue();
			issue.setSource(socket.getName());
			return issue;
		}

		boolean hasInput = socket.containsInput(socket.getSelection());
		if ( !hasInput ) {
			InputMissingIssue issue = new InputMissingIssue();
			issue.setSource(socket.getName());
			return issue;
		}

		IInput socketInput = socket.getInput(socket.getSelection());
		boolean inputEnable = socketInput.getEffective();
		if ( !inputEnable ) {
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(socketInput.getName(), socketInput.getSource().getName());
			return issue;
		}

		return null;
	}
		
	protected Cycles getTdCycles() {
		IOption optSelfDiagnosisMode = optionSource.getOption("selfDiagnosisMode");
		
		// 6 ADCLK cycles when self diagnosis is in use and 4 when it is "unused"; the fCLK part is
		// always 2.
		double ADCLKCount = (!optSelfDiagnosisMode.isActive("unused")) ? 6 : 4;
		double fCLKCount = 2;
		
		return new Cycles(fCLKCount, ADCLKCount);
	}
	

	protected Cycles getTsplshCycles() {
		IOption optANI1 = optionSource.getOption("ANI1");
		IOption optANI2 = optionSource.getOption("ANI2");
		IOption optSampleHoldANI1 = optionSource.getOption("sampleHoldANI1");
		IOption optSampleHoldANI2 = optionSource.getOption("sampleHoldANI2");
		
		// A channel qualifies only if its ANI option is in this group and its sample-hold option
		// is "checked"; missing options never qualify.
		boolean validSampleANI1 = (optANI1 != null) && (optSampleHoldANI1 != null) && optANI1.isActive(groupId) && optSampleHoldANI1.isActive("checked");
		boolean validSampleANI2 = (optANI2 != null) && (optSampleHoldANI2 != null) && optANI2.isActive(groupId) && optSampleHoldANI2.isActive("checked");
		if ( !validSampleANI1 && !validSampleANI2) {
			return null;
		}
		
		IOption optSampleHoldTime = optionSource.getOption("sampleHoldSampleTime");
		if (optSampleHoldTime == null) {
			return null;
		}

		IItem item = optSampleHoldTime.getItem("sampleHoldSampleTimeValue");		
		// Counted once even when both ANI1 and ANI2 qualify: the sample-hold item value plus 13,
		// so a value of 5 gives 18 ADCLK.
		double ADCLKCount = item.getValue() + 13;
		return new Cycles(0, ADCLKCount);
	}
	

	protected Cycles getTdisCycles() {
		IOption optSelfDiagnosisMode = optionSource.getOption("selfDiagnosisMode");
		IOption optEnableDisconnectionDetect = optionSource.getOption("enableDisconnectionAssist");
		// Applies only when self diagnosis is "unused" and disconnection assist is not
		// "unchecked".
		if ( !optSelfDiagnosisMode.isActive("unused") || optEnableDisconnectionDetect.isActive("unchecked") ) {
			return null;
		}
		
		IOption optPeriod = optionSource.getOption("chargePeriod");
		IItem selectItem = optPeriod.getSelection();

		// The selected charge period is paid once per channel in this group; for example a period
		// of 2 with 3 channels gives 6 ADCLK.
		double ADCLKCount = selectItem.getValue() * getUsedAnalogCount();		
		return new Cycles(0, ADCLKCount);
	}

	
	protected Cycles getTdiagCycles() {
		IOption optSelfDiagnosisMode = optionSource.getOption("selfDiagnosisMode");
		if (optSelfDiagnosisMode.isActive("unused"))
			return null;
		

		IOption optANI0SampleTime = optionSource.getOption("sampleTimeANI0");
		IItem selectItem = optANI0SampleTime.getSelection();
		
		double ADCLKCount;

		// Selected ANI0 sample time plus fixed constants: a value of 7 gives 7 + 0.5 + 40.5 + 2 =
		// 50 ADCLK with the "1.8~5.5" range, and 7 + 0.5 + 31.5 + 2 = 41 otherwise.
		if ( (vddRange != null) && ("1.8~5.5".equals(vddRange.getValue())) ) {
			ADCLKCount = selectItem.getValue() + 0.5 + 40.5 + 2;
		} else {
			ADCLKCount = selectItem.getValue() + 0.5 + 31.5 + 2;				
		}

		return new Cycles(0, ADCLKCount);
	}
	

	protected Cycles getTconvCycles() {
		double ADCLKCount = 0;
		
		// count sample time of ANIn when ANIn is used
		for ( int i = 0; i <= 15; i++ ) {
			IOption optANIn = optionSource.getOption("ANI" + i);
			if ( optANIn != null && optANIn.isActive(groupId) ) {
				IOption optSampleTimeANIn = optionSource.getOption("sampleTimeANI" + i);
				if ( optSampleTimeANIn != null ) { 
					// Each grouped channel from ANI0 to ANI15 adds its own sample time plus 41 or
					// 32; for example values 7 and 3 give 48 + 44 = 92 in the "1.8~5.5" range.
					if ( (vddRange != null) && ("1.8~5.5".equals(vddRange.getValue())) ) {
						ADCLKCount = ADCLKCount + optSampleTimeANIn.getSelection().getValue() + 0.5 + 40.5;
					} else {
						ADCLKCount = ADCLKCount + optSampleTimeANIn.getSelection().getValue() + 0.5 + 31.5;
					}
				}
			}
		}
		
		// count sample time of ANI16To30 when any ANI between 16 to 30 are used
		boolean validSampleTimeANI16To30 = false;
		// ANI16 to ANI30 share one sample time option, so it is added once if any of them is in
		// the group, however many are.
		for ( int i = 16; i <= 30; i++ ) {
			IOption optANIn = optionSource.getOption("ANI" + i);
			if ( optANIn != null && optANIn.isActive(groupId) ) {
				validSampleTimeANI16To30 = true;
				break;				
			}
		}
		
		IOption optSampleTimeANI16To30 = optionSource.getOption("sampleTimeANI16To30");
		if ( (optSampleTimeANI16To30 != null) && validSampleTimeANI16To30 ) { 
			if ( (vddRange != null) && ("1.8~5.5".equals(vddRange.getValue())) ) {
				ADCLKCount = ADCLKCount + optSampleTimeANI16To30.getSelection().getValue() + 0.5 + 40.5; 
			} else {
				ADCLKCount = ADCLKCount + optSampleTimeANI16To30.getSelection().getValue() + 0.5 + 31.5;
			}
		}
		
		return new Cycles(0, ADCLKCount);
	}
	

	protected Cycles getTedCycles() {
		// Fixed final part of 1 fCLK and 3 ADCLK cycles.
		return new Cycles(1, 3);
	}

	
	protected int getUsedAnalogCount() {
		int count = 0;
		
		// Counts grouped channels from ANI0 to ANI30; options that do not exist are skipped.
		for ( int i = 0; i <= 30; i++ ) {
			IOption option = optionSource.getOption("ANI" + i);
			if ( (option != null) && option.isActive(groupId) ) {
				count++;
			}
		}
		
		return count;
	}

	
	public void disconnect() {
		// The null guard makes a repeated call, such as a dispose after an explicit disconnect, do
		// nothing.
		if ( (lblConversionTime != null) && (optionSource != null) ) {
			unstallListeners();
			lblConversionTime = null;
			optionSource = null;
		}
	}

	protected void installListeners() {
		lblConversionTime.addDisposeListener(disposeListener);

		// Kept in a field for the cycle methods and so that unstallListeners removes the listener
		// from the same socket.
		vddRange = optionSource.getInputSocket("vddRange");
		if ( vddRange != null )
			registerRefreshTrigger(vddRange);
		
		registerRefreshTrigger(optionSource.getInputSocket("fCLK"));
		
		for ( int i = 0; i <= 30; i++ ) {
			registerRefreshTrigger(optionSource.getOption("ANI" + i));
		}		
		
		registerRefreshTrigger(optionSource.getOption("startTriggerSourceGrpA"));
		registerRefreshTrigger(optionSource.getOption("sampleHoldANI1"));
		registerRefreshTrigger(optionSource.getOption("sampleHoldANI2"));

		IOption optSampleHoldTime = optionSource.getOption("sampleHoldSampleTime");
		registerRefreshTrigger(optSampleHoldTime);
		// Listens both to the sample-hold time option and to the value of its currently selected
		// item, so a new choice and a changed value both trigger a refresh.
		registerRefreshTrigger(optSampleHoldTime != null ? optSampleHoldTime.getSelection() : null);
						
		
		registerRefreshTrigger(optionSource.getOption("selfDiagnosisMode"));
		registerRefreshTrigger(optionSource.getOption("chargePeriod"));
		registerRefreshTrigger(optionSource.getOption("enableDisconnectionAssist"));

		// For each sample time option, the value listener goes on its currently selected item.
		for ( int i = 0; i <= 15; i++ ) {
			IOption option = optionSource.getOption("sampleTimeANI" + i);
			registerRefreshTrigger(option != null ? option.getSelection() : null);
		}
		
		IOption optSampleTimeANI16To30 = optionSource.getOption("sampleTimeANI16To30");
		registerRefreshTrigger(optSampleTimeANI16To30 != null ? optSampleTimeANI16To30.getSelection() : null);
	}

	/**
	 * Repeats the lookups of installListeners and removes each listener from whatever it finds,
	 * plus the dispose listener and the stored vddRange socket.
	 */
	protected void unstallListeners() {
		unregisterRefreshTrigger(optionSource.getInputSocket("fCLK"));

		for ( int i = 0; i <= 30; i++ ) {
			unregisterRefreshTrigger(optionSource.getOption("ANI" + i));
		}		
		
		unregisterRefreshTrigger(optionSource.getOption("startTriggerSourceGrpA"));
		unregisterRefreshTrigger(optionSource.getOption("sampleHoldANI1"));
		unregisterRefreshTrigger(optionSource.getOption("sampleHoldANI2"));
			
		IOption optSampleHoldTime = optionSource.getOption("sampleHoldSampleTime");
		unregisterRefreshTrigger(optSampleHoldTime);
		unregisterRefreshTrigger(optSampleHoldTime != null ? optSampleHoldTime.getSelection() : null);
				
		unregisterRefreshTrigger(optionSource.getOption("selfDiagnosisMode"));
		unregisterRefreshTrigger(optionSource.getOption("chargePeriod"));
		unregisterRefreshTrigger(optionSource.getOption("enableDisconnectionAssist"));

		for ( int i = 0; i <= 15; i++ ) {
			IOption option = optionSource.getOption("sampleTimeANI" + i);
			unregisterRefreshTrigger(option != null ? option.getSelection() : null);
		}
		
		IOption optSampleTimeANI16To30 = optionSource.getOption("sampleTimeANI16To30");
		unregisterRefreshTrigger(optSampleTimeANI16To30 != null ? optSampleTimeANI16To30.getSelection() : null);
	
		lblConversionTime.removeDisposeListener(disposeListener);

		if ( vddRange != null )
			unregisterRefreshTrigger(vddRange);		
	}

	/**
	 * Each overload ignores null, so callers can pass options or sockets that are absent without
	 * checking.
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
		// syncExec runs refreshText on the label's display thread and blocks the caller until it
		// finishes, since SWT widgets may only be changed on that thread.
		lblConversionTime.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshText();
			}
		});
	}
}
