/*
 * Keeps the timer settings page's SWT widgets in step with the option model of the allocated
 * channel. initializeOption looks up each option, input socket and dynamic item by id, calls each
 * model listener once with a null event to copy the current state into the widgets, then registers
 * it; deinitializeOption removes the same set. initializeUI and deinitializeUI attach and detach
 * the widget-side listeners inherited from AbstractTMRLayout. Both pairs reread the channel number
 * into chanNo and apply the same tests to it and to the nullable options, so an option hooked on
 * one side is unhooked on the other. The clock and unit listeners share pclkValue and the interval
 * refresh methods.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.RX64MTMRFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.Iterator;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Every widget, option field and widget listener used here but not declared in the class is
 * inherited from AbstractTMRLayout. This class adds only the model-to-widget listeners and their
 * wiring.
 */
public class TMRComposite extends AbstractTMRLayout
{
	/**
	 * Builds the layout through the superclass. No option or listener is connected until
	 * initializeOption and initializeUI are called.
	 */
	public TMRComposite(Composite parent, int style){
		super(parent, style);
	}	

	/**
	 * Channel No.
	 */
	private String chanNo;
	
		
	/**
	 * Listener
	 */
	
	private class OptS12ADEnableSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event){
			// The check box simply mirrors the option; an option value other than "Enable" clears
			// it. This listener is only created for channels "0" and "2".
			if (optS12ADEnable.isActive("Enable")){
				btnS12AD.setSelection(true);
			}else{
				btnS12AD.setSelection(false);
			}
		}
	}
	
	public class OptTCORAEnableSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event){
			// The interrupt check box follows the option, and refreshIntTCORAItems then enables or
			// disables the matching priority label and combo.
			btnInterruptTCORA.setSelection(optTCORAEnable.isActive("Enable"));
			refreshIntTCORAItems();
		}
	}
	
	/**
	 * Reads the same "Enable" state as the listener, so calling it alone after a model change
	 * gives the same enabled state for the priority controls.
	 */
	protected void refreshIntTCORAItems(){
		lblPriority1.setEnabled(optTCORAEnable.isActive("Enable"));
		cmbEnableTCORA.setEnabled(optTCORAEnable.isActive("Enable"));
	}
	
	public class OptTCORBEnableSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event){
			btnInterruptTCORB.setSelection(optTCORBEnable.isActive("Enable"));
			refreshIntTCORBItems();
		}
	}
	
	protected void refreshIntTCORBItems(){
		lblPriority2.setEnabled(optTCORBEnable.isActive("Enable"));
		cmbEnableTCORB.setEnabled(optTCORBEnable.isActive("Enable"));
	}
	
	public class OptTCNTEnableSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event){
			btnInterruptTCNT.setSelection(optTCNTEnable.isActive("Enable"));
			refreshIntTCNTItems();
		}
	}
	
	protected void refreshIntTCNTItems(){
		lblPriority3.setEnabled(optTCNTEnable.isActive("Enable"));
		cmbEnableTCNT.setEnabled(optTCNTEnable.isActive("Enable"));
	}
	
	public class OptTMO0EnableSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event){
			// One branch turns on the output check box and both compare-match label and combo
			// pairs. The other turns all of them off, so the compare-output combos are usable only
			// while output is enabled.
			if (optTMO0Enable.isActive("Enable")){
				btnTMOoutput.setSelection(true);
				lblOutputCompareA.setEnabled(true);
				lblOutputCompareB.setEnabled(true);
				cmbOutputCompareA.setEnabled(true);
				cmbOutputCompareB.setEnabled(true);
			}else{
				btnTMOoutput.setSelection(false);
				lblOutputCompareA.setEnabled(false);
				lblOutputCompareB.setEnabled(false);
				cmbOutputCompareA.setEnabled(false);
				cmbOutputCompareB.setEnabled(false);
			}
		}
	}
	
	/**
	 * Maps the clock-source option id to a combo index. The five prescaled ids go to indices 0 to
	 * 4 here, and the remaining ids are handled by optPartClockSourceSelection.
	 */
	public class OptClockSourceSelectionListener implements IOptionSelectionListener{
		@Override
		public void selectionChanged(OptionSelectionEvent event){
			if (optClockSource.isActive("PCLK")){
				cmbClockSource.select(0);
				textClockSource.setEnabled(true);
				lblKHz.setEnabled(true);
				// Every branch of this method disables lblSetTMR; the helper method never touches
				// it, so it keeps its last state for the other sources.
				lblSetTMR.setEnabled(false);
			} else if (optClockSource.isActive("PCLK2")){
				cmbClockSource.select(1);
				textClockSource.setEnabled(true);
				lblKHz.setEnabled(true);
				lblSetTMR.setEnabled(false);
			} else if (optClockSource.isActive("PCLK8")){
				cmbClockSource.select(2);
				textClockSource.setEnabled(true);
				lblKHz.setEnabled(true);
				lblSetTMR.setEnabled(false);
			} else if (optClockSource.isActive("PCLK32")){
				cmbClockSource.select(3);
				textClockSource.setEnabled(true);
				lblKHz.setEnabled(true);
				lblSetTMR.setEnabled(false);
			} else if (optClockSource.isActive("PCLK64")){
				cmbClockSource.select(4);
				textClockSource.setEnabled(true);
				lblKHz.setEnabled(true);
				lblSetTMR.setEnabled(false);
			} else{
				optPartClockSourceSelection();
			}
			// Runs after every clock-source change, including the null-event call from
			// initializeOption. The intervals, the count check and the register values written
			// back to the option all depend on the clock, so all five calls must follow the combo
			// update.
			refreshIntervalValueAndRelatedControls();
			refreshIntervalValueBndRelatedControls();
			checkValuecount();
			writeregValuetoOptionValueA();
			writeregValuetoOptionValueB();
		}
		
		/**
		 * Rereads the channel first, because the compare-match clock source depends on which
		 * channel this page shows.
		 */
		protected void optPartClockSourceSelection(){
			chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
			// Indices 5 and 6 keep the clock text field and its unit label enabled, like the
			// prescaled clocks.
			if (optClockSource.isActive("PCLK1024")){
				cmbClockSource.select(5);
				textClockSource.setEnabled(true);
				lblKHz.setEnabled(true);
			} else if (optClockSource.isActive("PCLK8192")){
				cmbClockSource.select(6);
				textClockSource.setEnabled(true);
				lblKHz.setEnabled(true);
			} else if (optClockSource.isActive("ExternalClockRising")){
				// External clock sources have no internal frequency to show, so the text is
				// blanked and disabled along with the kHz label.
				cmbClockSource.select(7);
				textClockSource.setText("");
				textClockSource.setEnabled(false);
				lblKHz.setEnabled(false);
			} else if (optClockSource.isActive("ExternalClockFalling")){
				cmbClockSource.select(8);
				textClockSource.setText("");
				textClockSource.setEnabled(false);
				lblKHz.setEnabled(false);
			} else if (optClockSource.isActive("ExternalClockBoth")){
				cmbClockSource.select(9);
				textClockSource.setText("");
				textClockSource.setEnabled(false);
				lblKHz.setEnabled(false);
			} else if (optClockSource.isActive("TMR0CompareMatchA")
					|| optClockSource.isActive("TMR2CompareMatchB")){
				// A compare-match clock is only offered on channels "1" and "3". Both ids share
				// combo index 10, and the option is forced to the id that fits the channel:
				// channel "1" gets TMR0CompareMatchA and channel "3" gets TMR2CompareMatchB. On
				// any other channel the combo and option fall back to index 0 and "PCLK".
				if ("1".equals(chanNo) || "3".equals(chanNo)){
					cmbClockSource.select(10);
					textClockSource.setText("");
					textClockSource.setEnabled(false);
					lblKHz.setEnabled(false);
					if ("1".equals(chanNo)){
						optClockSource.setSelection("TMR0CompareMatchA");
					}else if ("3".equals(chanNo)){
						optClockSource.setSelection("TMR2CompareMatchB");
					}
				}else{
					cmbClockSource.select(0);
					optClockSource.setSelection("PCLK");
				}
			}
		}
	}
	
	public class OptCounterClearSelectionListener implements IOptionSelectionListener{
		@Override
		public void selectionChanged(OptionSelectionEvent event){
			// Five clear-mode ids map to indices 0 to 4. An id outside this set leaves the combo's
			// selection unchanged.
			if (optCounterClear.isActive("Disabled")){
				cmbCounterClear.select(0);
			} else if (optCounterClear.isActive("ClearedMatchA")){
				cmbCounterClear.select(1);
			} else if (optCounterClear.isActive("ClearedMatchB")){
				cmbCounterClear.select(2);
			} else if (optCounterClear.isActive("ClearedRisingReset")){
				cmbCounterClear.select(3);
			} else if (optCounterClear.isActive("ClearedResetHigh")){
				cmbCounterClear.select(4);
			}
		}
	}
	
	public class OptCompareMatchASelectionListener implements IOptionSelectionListener{
		@Override
		public void selectionChanged(OptionSelectionEvent event){
			// The four output actions map to indices 0 to 3 in the order of the if chain, so the
			// combo items must be listed in that same order.
			if (optCompareMatchA.isActive("Nochange")){
				cmbOutputCompareA.select(0);
			} else if (optCompareMatchA.isActive("Output0")){
				cmbOutputCompareA.select(1);
			}else if (optCompareMatchA.isActive("Output1")){
				cmbOutputCompareA.select(2);
			}else if (optCompareMatchA.isActive("ToggleOutput")){
				cmbOutputCompareA.select(3);
			}
		}
	}
	
	public class OptCompareMatchBSelectionListener implements IOptionSelectionListener{
		@Override
		public void selectionChanged(OptionSelectionEvent event){
			// Same id-to-index mapping as compare match A, applied to the B combo.
			if (optCompareMatchB.isActive("Nochange")){
				cmbOutputCompareB.select(0);
			} else if (optCompareMatchB.isActive("Output0")){
				cmbOutputCompareB.select(1);
			}else if (optCompareMatchB.isActive("Output1")){
				cmbOutputCompareB.select(2);
			}else if (optCompareMatchB.isActive("ToggleOutput")){
				cmbOutputCompareB.select(3);
			}
		}
	}
	
	public class OptTCORASelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event){
			// The TCORA priority option goes through the shared "LevelN" to index N mapping in
			// optSetPrioritySelection.
			optSetPrioritySelection(optEnableTCORA, cmbEnableTCORA);
		}
	}
	
	public class OptTCORBSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event){
			optSetPrioritySelection(optEnableTCORB, cmbEnableTCORB);
		}
	}
	
	public class OptTCNTSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event){
			optSetPrioritySelection(optEnableTCNT, cmbEnableTCNT);
		}
	}
	
	public class OptcmbUnitSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event){
			// The unit is shared by both compare values, so the B unit text is copied from this
			// option's selected name. Both intervals are then recomputed and written back.
			checkValuecount();
			textCompareMatchBUnit.setText(optcmbUnit.getSelection().getName());
			refreshIntervalValueAndRelatedControls();
			refreshIntervalValueBndRelatedControls();
			writeregValuetoOptionValueA();
			writeregValuetoOptionValueB();
		}
	}

	
	public class ItemMatchAValueInputListener implements IItemInputListener{
		@Override
		public void inputChanged(ItemInputEvent event){
			// Text.setText fires the text's modify listener, so it is skipped when the text
			// already equals the item input. This avoids an extra modify event echoing the same
			// value back to the model. The value is then validated and written to the option.
			if (!textCompareMatchA.getText().equals(itemMatchAValue.getInput())){
				textCompareMatchA.setText(itemMatchAValue.getInput());
			}
			checkCmpAvalue();
			writeregValuetoOptionValueA();
		}
	}
	
	public class ItemMatchBValueInputListener implements IItemInputListener{
		@Override
		public void inputChanged(ItemInputEvent event){
			// Same guard and order as the A listener, applied to the B text and item.
			if (!textCompareMatchB.getText().equals(itemMatchBValue.getInput())){
				textCompareMatchB.setText(itemMatchBValue.getInput());
			}
			checkCmpBvalue();
			writeregValuetoOptionValueB();
		}
	}
	
	public class InputSocketClockValueListener implements IInputSocketValueListener{
		@Override
		public void valueChanged(InputSockectValueEvent event){
			// The event argument is never read; the value comes straight from the socket. That
			// allows initializeOption to call this with null before the listener is registered.
			IInputSocket iSkt = inputSocketClock;
			if (inputSocketClock != null){
				Double clock = (Double)iSkt.getValue();
				// A null or zero clock leaves pclkValue and the intervals as they were. For
				// example, a value of 120000000.0 gives a pclkValue of 120000.0, and both
				// intervals are refreshed from it.
				if ((clock != null)&&(Double.compare(clock, 0.0) != 0)){
					pclkValue = clock / 1000;
					refreshIntervalValueAndRelatedControls(); 	
					refreshIntervalValueBndRelatedControls();
				}
			}
		}
	}
	
	public class InputSocketInputClockValueListener implements IInputSocketInputListener
	{
		@Override 
		public void inputChanged(InputSockectInputEvent event) 
		{
			// Unlike the value listener, this one reads the event, so it returns without doing
			// anything when the event is null.
			if (event != null)
			{
				// Selects the new input by id and resets pclkValue from the socket's default
				// value. It does not refresh the intervals; that happens when the value listener
				// fires.
				inputSocketClock.setSelection(event.getInput().getId());
				 // convert the default clock value to kHz
				 Double clock = (Double)event.getInputSocket().getDefaultValue();
				 pclkValue = clock / 1000;
			}
		}
	}
	
	/**
	 * Method
	 */
	
	protected void optSetPrioritySelection(IOption optEnable, Combo cmbEnable){
		// Option id "LevelN" selects combo index N. For example, "Level3" selects index 3. The
		// chain is split in two, with Level0 to Level6 here and Level7 to Level15 in
		// optPartSetPrioritySelection. The combo items must therefore be ordered by level.
		if (optEnable.isActive("Level0")){
			cmbEnable.select(0);
		} else if (optEnable.isActive("Level1")){
			cmbEnable.select(1);
		} else if (optEnable.isActive("Level2")){
			cmbEnable.select(2);
		} else if (optEnable.isActive("Level3")){
			cmbEnable.select(3);
		} else if (optEnable.isActive("Level4")){
			cmbEnable.select(4);
		} else if (optEnable.isActive("Level5")){
			cmbEnable.select(5);
		} else if (optEnable.isActive("Level6")){
			cmbEnable.select(6);
		} else {
			optPartSetPrioritySelection(optEnable, cmbEnable);
		}
	}
	
	/**
	 * If no id from Level0 to Level15 is active, the combo keeps its previous selection.
	 */
	protected void optPartSetPrioritySelection(IOption optEnable, Combo cmbEnable){
		if (optEnable.isActive("Level7")){
			cmbEnable.select(7);
		} else if (optEnable.isActive("Level8")){
			cmbEnable.select(8);
		} else if (optEnable.isActive("Level9")){
			cmbEnable.select(9);
		} else if (optEnable.isActive("Level10")){
			cmbEnable.select(10);
		} else if (optEnable.isActive("Level11")){
			cmbEnable.select(11);
		} else if (optEnable.isActive("Level12")){
			cmbEnable.select(12);
		} else if (optEnable.isActive("Level13")){
			cmbEnable.select(13);
		} else if (optEnable.isActive("Level14")){
			cmbEnable.select(14);
		} else if (optEnable.isActive("Level15")){
			cmbEnable.select(15);
		}
	}
	
	/**
	 * Must run before initializeUI, which reads optTMO0Enable, optCompareMatchA and
	 * optCompareMatchB to decide which widget listeners to attach.
	 */
	protected void initializeOption(){
		changePinName();
		changeGroupName();
		changeClockSource();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		messageService = Activator.getInstance().getService(IMessageService.class);
		optMode = options.getOption("CountMode");	
		// The count mode comes from the allocator's filter rather than from the option's stored
		// value, and both mode flags are derived right after it is set.
		optMode.setSelection(getFilterMode());
		is8Bit = optMode.isActive("8bitMode");
		is16Bit = optMode.isActive("16bitMode");
		// Channel "0" or "2" decides below whether the S12AD option and its listener exist at all.
		chanNo =getAllocatable().getChannel(ChannelLevel.Level0);
		// interval value
		inputSocketClockValueListener = new InputSocketClockValueListener();
		inputSocketInputClockValueListener = new InputSocketInputClockValueListener();
		inputSocketClock = options.getInputSocket("CountingClock");
		// clock
		optClockSourceSelectionListener = new OptClockSourceSelectionListener();
		optClockSource = options.getOption("ClockSourceOption");
		// clear
		optCounterClearSelectionListener = new OptCounterClearSelectionListener();
		optCounterClear = options.getOption("CounterClearOption");
		
		itemMatchAValueInputListener = new ItemMatchAValueInputListener();
		// The compare values are dynamic items held as the option's current selection, so input
		// listeners attach to the item rather than to the option.
		itemMatchAValue = (IDynamicItem)options.getOption("CompareMatchAValue").getSelection();
		optcmbUnitSelectionListener = new  OptcmbUnitSelectionListener();
		optcmbUnit = options.getOption("MatchValueOptionA");
		// optS12ADEnable and its listener are only assigned on these channels. Every later use of
		// them repeats this exact channel test.
		if ("0".equals(chanNo) || "2".equals(chanNo)) {
			optS12ADEnableSelectionListener = new OptS12ADEnableSelectionListener();
			optS12ADEnable = options.getOption("S12ADEnable");	
		}
		itemMatchBValueInputListener = new ItemMatchBValueInputListener();
		itemMatchBValue = (IDynamicItem)options.getOption("CompareMatchBValue").getSelection();
		optTMO0EnableSelectionListener = new OptTMO0EnableSelectionListener();
		optTMO0Enable = options.getOption("TMO0OutputEnable");
		optCompareMatchASelectionListener = new OptCompareMatchASelectionListener();
		optCompareMatchA = options.getOption("OutputMatchA");
		optCompareMatchBSelectionListener = new OptCompareMatchBSelectionListener();
		optCompareMatchB = options.getOption("OutputMatchB");
		optTCORAEnableSelectionListener = new OptTCORAEnableSelectionListener();
		optTCORAEnable = options.getOption("TCORAEnable");
		optTCORASelectionListener = new OptTCORASelectionListener();
		optEnableTCORA = options.getOption("TCORAOption");
		optTCORBEnableSelectionListener = new OptTCORBEnableSelectionListener();
		optTCORBEnable = options.getOption("TCORBEnable");
		optTCORBSelectionListener = new OptTCORBSelectionListener();
		optEnableTCORB = options.getOption("TCORBOption");
		optTCNTEnableSelectionListener = new OptTCNTEnableSelectionListener();
		optTCNTEnable = options.getOption("TCNTEnable");
		optTCNTSelectionListener = new OptTCNTSelectionListener();
		optEnableTCNT = options.getOption("TCNTOption");
		
		// Each listener is first called with a null event to push the current model state into the
		// widgets, and only then registered. The selection and item listeners ignore the event, so
		// null is accepted.
		inputSocketClockValueListener.valueChanged(null);
		inputSocketClock.addValueListener(inputSocketClockValueListener);
		inputSocketClock.addInputListener(inputSocketInputClockValueListener);
		optClockSourceSelectionListener.selectionChanged(null);
		optClockSource.addSelectionListener(optClockSourceSelectionListener);
		optCounterClearSelectionListener.selectionChanged(null);
		optCounterClear.addSelectionListener(optCounterClearSelectionListener);
		itemMatchAValueInputListener.inputChanged(null);
		itemMatchAValue.addInputListener(itemMatchAValueInputListener);
		optcmbUnitSelectionListener.selectionChanged(null);
		optcmbUnit.addSelectionListener(optcmbUnitSelectionListener);
		if ("0".equals(chanNo) || "2".equals(chanNo)) {
			optS12ADEnableSelectionListener.selectionChanged(null);
			optS12ADEnable.addSelectionListener(optS12ADEnableSelectionListener);
		}
		itemMatchBValueInputListener.inputChanged(null);
		itemMatchBValue.addInputListener(itemMatchBValueInputListener);
		// The TMO0 and compare-output options are null-checked here and in every other wiring
		// method. When such an option is null, its sync call and both of its listeners are
		// skipped.
		if (optTMO0Enable != null){
			optTMO0EnableSelectionListener.selectionChanged(null);
			optTMO0Enable.addSelectionListener(optTMO0EnableSelectionListener);
		}
		if (optCompareMatchA != null){
			optCompareMatchASelectionListener.selectionChanged(null);
			optCompareMatchA.addSelectionListener(optCompareMatchASelectionListener);
		}
		if (optCompareMatchB != null){
			optCompareMatchBSelectionListener.selectionChanged(null);
			optCompareMatchB.addSelectionListener(optCompareMatchBSelectionListener);
		}
		// The enable listener runs before the priority listener for each interrupt. This sets the
		// check box and the enabled state of the priority controls before the combo index is
		// chosen.
		optTCORAEnableSelectionListener.selectionChanged(null);
		optTCORAEnable.addSelectionListener(optTCORAEnableSelectionListener);
		optTCORASelectionListener.selectionChanged(null);
		optEnableTCORA.addSelectionListener(optTCORASelectionListener);
		optTCORBEnableSelectionListener.selectionChanged(null);
		optTCORBEnable.addSelectionListener(optTCORBEnableSelectionListener);
		optTCORBSelectionListener.selectionChanged(null);
		optEnableTCORB.addSelectionListener(optTCORBSelectionListener);
		optTCNTEnableSelectionListener.selectionChanged(null);
		optTCNTEnable.addSelectionListener(optTCNTEnableSelectionListener);
		optTCNTSelectionListener.selectionChanged(null);
		optEnableTCNT.addSelectionListener(optTCNTSelectionListener);
	}
	
	/**
	 * Rereads chanNo so the S12AD button listener is attached under the same channel test used for
	 * the option.
	 */
	protected void initializeUI(){
		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		cmbClockSource.addSelectionListener(cmbClockSourceSelectionListener);
		cmbCounterClear.addSelectionListener(cmbCounterClearSelectionListener);
		textCompareMatchA.addModifyListener(txtMatchAValueModifyListener);
		// One shared mouse listener serves both compare-value text fields, and it is added and
		// removed on each of them separately.
		textCompareMatchA.addMouseListener(txtIntervalValueMouseListener);
		cmbCompareMatchAUnit.addSelectionListener(cmbUnitelectionListener);
		if ("0".equals(chanNo) || "2".equals(chanNo)) {
			btnS12AD.addSelectionListener(btnEnableS12ADSelectionListener);
		}
		textCompareMatchB.addModifyListener(txtMatchBValueModifyListener);
		textCompareMatchB.addMouseListener(txtIntervalValueMouseListener);
		// Whether the option-backed widget listeners are attached depends on the option fields
		// that initializeOption assigned.
		if (optTMO0Enable != null){
			btnTMOoutput.addSelectionListener(btnEnableTMO0SelectionListener);
		}
		if (optCompareMatchA != null){
			cmbOutputCompareA.addSelectionListener(cmbCompareMatchASelectionListener);
		}
		if (optCompareMatchB != null){
			cmbOutputCompareB.addSelectionListener(cmbCompareMatchBSelectionListener);
		}
		btnInterruptTCORA.addSelectionListener(btnEnableTCORASelectionListener);
		cmbEnableTCORA.addSelectionListener(cmbTCORASelectionListener);
		btnInterruptTCORB.addSelectionListener(btnEnableTCORBSelectionListener);
		cmbEnableTCORB.addSelectionListener(cmbTCORBSelectionListener);
		btnInterruptTCNT.addSelectionListener(btnEnableTCNTSelectionListener);
		cmbEnableTCNT.addSelectionListener(cmbTCNTSelectionListener);
	}
	
	/**
	 * Removes exactly the model listeners added by initializeOption, using the same channel and
	 * null tests so that no listener stays attached to a shared option.
	 */
	protected void deinitializeOption(){
		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		inputSocketClock.removeValueListener(inputSocketClockValueListener);
		inputSocketClock.removeInputListener(inputSocketInputClockValueListener);
		optClockSource.removeSelectionListener(optClockSourceSelectionListener);
		optCounterClear.removeSelectionListener(optCounterClearSelectionListener);
		itemMatchAValue.removeInputListener(itemMatchAValueInputListener);
		optcmbUnit.removeSelectionListener(optcmbUnitSelectionListener);
		if ("0".equals(chanNo) || "2".equals(chanNo)) {
			optS12ADEnable.removeSelectionListener(optS12ADEnableSelectionListener);
		}
		itemMatchBValue.removeInputListener(itemMatchBValueInputListener);
		if (optTMO0Enable != null){
			optTMO0Enable.removeSelectionListener(optTMO0EnableSelectionListener);
		}
		if (optCompareMatchA != null){
			optCompareMatchA.removeSelectionListener(optCompareMatchASelectionListener);
		}
		if (optCompareMatchB != null){
			optCompareMatchB.removeSelectionListener(optCompareMatchBSelectionListener);
		}
		optTCORAEnable.removeSelectionListener(optTCORAEnableSelectionListener);
		optEnableTCORA.removeSelectionListener(optTCORASelectionListener);
		optTCORBEnable.removeSelectionListener(optTCORBEnableSelectionListener);
		optEnableTCORB.removeSelectionListener(optTCORBSelectionListener);
		optTCNTEnable.removeSelectionListener(optTCNTEnableSelectionListener);
		optEnableTCNT.removeSelectionListener(optTCNTSelectionListener);
	}
	
	/**
	 * Mirrors initializeUI, with the channel reread and the same conditions, so each widget
	 * listener added there is removed here.
	 */
	protected void deinitializeUI(){
		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		cmbClockSource.removeSelectionListener(cmbClockSourceSelectionListener);
		cmbCounterClear.removeSelectionListener(cmbCounterClearSelectionListener);
		textCompareMatchA.removeModifyListener(txtMatchAValueModifyListener);
		textCompareMatchA.removeMouseListener(txtIntervalValueMouseListener);
		cmbCompareMatchAUnit.removeSelectionListener(cmbUnitelectionListener);
		if ("0".equals(chanNo) || "2".equals(chanNo)) {
			btnS12AD.removeSelectionListener(btnEnableS12ADSelectionListener);
		}
		textCompareMatchB.removeModifyListener(txtMatchBValueModifyListener);
		textCompareMatchB.removeMouseListener(txtIntervalValueMouseListener);
		if (optTMO0Enable != null){
			btnTMOoutput.removeSelectionListener(btnEnableTMO0SelectionListener);
		}
		if (optCompareMatchA != null){
			cmbOutputCompareA.removeSelectionListener(cmbCompareMatchASelectionListener);
		}
		if (optCompareMatchB != null){
			cmbOutputCompareB.removeSelectionListener(cmbCompareMatchBSelectionListener);
		}
		btnInterruptTCORA.removeSelectionListener(btnEnableTCORASelectionListener);
		cmbEnableTCORA.removeSelectionListener(cmbTCORASelectionListener);
		btnInterruptTCORB.removeSelectionListener(btnEnableTCORBSelectionListener);
		cmbEnableTCORB.removeSelectionListener(cmbTCORBSelectionListener);
		btnInterruptTCNT.removeSelectionListener(btnEnableTCNTSelectionListener);
		cmbEnableTCNT.removeSelectionListener(cmbTCNTSelectionListener);
	}
	
	/**
	 * Walks the filter's options looking for the "CountMode" entry and returns the id of its
	 * selection. If no such entry exists, the result is "8bitMode".
	 */
	protected String getFilterMode(){
		RX64MTMRFilter filter = (RX64MTMRFilter) getAllocatable().getAllocator().getContext().getFilter();
		Iterator iterator = filter.getOptions().iterator();
		while (iterator.hasNext()){
			FilterOption opt = (FilterOption) iterator.next();
			if (opt.getId().equals("CountMode")){
				return opt.getSelection().getId();
			}
		}
		return "8bitMode";
	}
	
}
