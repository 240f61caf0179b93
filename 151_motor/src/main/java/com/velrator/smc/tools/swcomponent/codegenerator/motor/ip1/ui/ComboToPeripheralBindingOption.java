/*
 * Keeps a set of per-phase timer-channel combos in step with peer timer options and flags phases
 * that pick the same channel. The constructor wires three bindings to the main combo, registers
 * listeners, then runs updateIssue once. Any enable or selection change on the option, and any
 * selection in the combo, call synRefreshDecoration. That method rebuilds the enabled phase
 * combos' entries from the peer options named in Constants.GPT_CHANNEL and rechecks for
 * duplicates. Disposing the combo calls disconnect, which detaches the bindings and listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboEnableBindingOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputInvalidIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;

public class ComboToPeripheralBindingOption {
	private ComboItemsBindingToOptionItems itemsBinding;
	private ComboEnableBindingOptionEnable enableBinding;
	private ComboDecorationBindingToItemIssue decorationBinding;
	/**
	 * Disposing the combo triggers disconnect, so bindings and listeners are removed without the
	 * caller doing it.
	 */
	private DisposeListener disposeListener = (event)->disconnect();
	
	protected Combo combo;
	/**
	 * Index i of comboPhase is written back to the option named at index i of the channel-name
	 * array chosen by motorType.
	 */
	protected Combo[] comboPhase;
	protected IOption option;
	/**
	 * 0 selects the optTimerChannelBldc names, 1 the optTimerChannelStmFast names, and any other
	 * value the optTimerChannelStmSlow names. Value 2 also makes every GPT_CHANNEL entry count
	 * instead of all but the last.
	 */
	protected Integer motorType;
	
	
	protected final static  String[] optTimerChannelBldc = {"optUPhaseChan", "optVPhaseChan", "optWPhaseChan"};
	protected final static  String[] optTimerChannelStmFast = {"optApPhaseChan", "optBpPhaseChan"};
	protected final static  String[] optTimerChannelStmSlow = {"optAmPhaseChan", "optApPhaseChan", "optBmPhaseChan", "optBpPhaseChan"};
	
	public ComboToPeripheralBindingOption(Combo combo, IOption option, Combo[] comboPhase, int motorType){
		// With a null combo or option nothing is bound and every field stays null.
		if (combo == null || option == null) return;
		this.combo =combo;
		this.option =option;
		this.comboPhase = comboPhase;
		this.motorType = motorType;
		
		itemsBinding = new ComboItemsBindingToOptionItems(combo, option);
		enableBinding = new ComboEnableBindingOptionEnable(combo, option);
		decorationBinding = new ComboDecorationBindingToItemIssue(combo, option);
		installListeners();
		// Runs once here so duplicate channel choices are flagged before any event arrives.
		updateIssue();
			
	}
	
	public void disconnect(){
	
		// The null checks cover an instance whose constructor returned early.
		if (itemsBinding != null) itemsBinding.disconnect();
		if (enableBinding != null) enableBinding.disconnect();
		if (decorationBinding != null) decorationBinding.disconnect();
		unstallListeners();
		option = null;
		combo = null;
	}
	
	/**
	 * The listener fields are instance initializers, so they are already set when the constructor
	 * calls this.
	 */
	private void installListeners(){
		option.addEnableListener(optionEnableListener);
		option.addSelectionListener(optionSelectionListener);
		
		combo.addSelectionListener(comboSelectionlistener);
		
		combo.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		option.removeEnableListener(optionEnableListener);
		option.removeSelectionListener(optionSelectionListener);
		
		combo.removeSelectionListener(comboSelectionlistener);
		
		combo.removeDisposeListener(disposeListener);
		
	}
	
	private void updateResource(){
		int resourceLen = 0 ;
		int indexPin = 0;
		// With motorType 2 every GPT_CHANNEL name is read; otherwise the last is left out, so with
		// four names only the first three become combo entries.
		if (motorType.intValue() == 2){
			resourceLen = Constants.GPT_CHANNEL.length;
		}else {
			resourceLen = Constants.GPT_CHANNEL.length - 1 ;
		}
		
		String[] resourceList = new String[resourceLen];
		for (int i = 0; i< resourceLen; i++){
			IOption opt = option.getPeers().getOption(Constants.GPT_CHANNEL[i]);
			// Each entry is the id of the item currently selected in that peer option, later
			// suffixed by perToPin.
			resourceList[i] = opt.getSelection().getId();
		}
		perToPin(resourceList);
		
		for (int i = 0; i< comboPhase.length; i++){
			// Disabled phase combos keep their old entries and their options are not written.
			if (comboPhase[i].getEnabled()){
				// setItems drops the current selection, so the index is saved first and restored
				// after; the phase option then receives the text now at that index.
				indexPin = comboPhase[i].getSelectionIndex();
				comboPhase[i].setItems(resourceList);
				comboPhase[i].select(indexPin);
				IOption opt;
				if (motorType.intValue() == 0){
				  opt = option.getPeers().getOption(optTimerChannelBldc[i]);
				}else{
					if (motorType.intValue() == 1){
						opt = option.getPeers().getOption(optTimerChannelStmFast[i]);
					}else{
						opt = option.getPeers().getOption(optTimerChannelStmSlow[i]);
					}
				}
				opt.setSelection((comboPhase[i]).getItem(indexPin));
			}
		}
	}
	
	
	/**
	 * Rewrites the array in place, appending " A-B" to each id, so an id X becomes "X A-B".
	 */
	private void perToPin(String[] perIdList) {
		for (int i = 0; i< perIdList.length; i++){
			perIdList[i] = perIdList[i] + " A-B";
		}
	}
	/**
	 * Collects the current selection id of each enabled peer option named in optTimerChannel,
	 * skipping names with no option. It uses the same motorType length rule as updateResource.
	 */
	private void fillOptMap(String[] optTimerChannel, Map<IOption, String> optMap, int motorType){
		int lenChannel = 0;
		if (motorType == 2){
			lenChannel = optTimerChannel.length;
		}else {
			lenChannel = optTimerChannel.length - 1 ;
		}
		for (int i = 0; i< lenChannel; i++){
			IOption opt = option.getPeers().getOption(optTimerChannel[i]);
			if (opt != null && opt.getEnabled()){
				optMap.put(opt, opt.getSelection().getId());
			}
		}
	}
	
	protected void updateIssue() {
		// Clears issues on all of this option's items first so markers from an earlier pass do not
		// survive.
		for (IItem item : option.getItems()) {
			item.getAdapter(IItemIssueChecker.class).setIssue(null);
		}
		
		Map<IOption, String> optMap = new HashMap<IOption, String>();
		fillOptMap(Constants.GPT_CHANNEL, optMap, motorType);
		for (Map.Entry<IOption, String> entry : optMap.entrySet()) {
			// Counts how many collected selections equal this one, itself included. For example,
			// two enabled options both on id X each reach 2 and are both marked invalid, while a
			// lone choice stays at 1.
			int noOccur = 0;
			for (String sel : optMap.values()) {
				if (entry.getValue().contentEquals(sel)) {
					noOccur = noOccur + 1;
				}
			}

			IItemIssueChecker checker = entry.getKey()
					.getSelection().getAdapter(IItemIssueChecker.class);
			if (checker != null) {
				if (noOccur > 1) {
					checker.setIssue(new InputInvalidIssue());
				} else if (checker.getIssue() != null) {
					checker.setIssue(null);
				}
			}
		}
		
	}
	
	private void synRefreshDecoration() {
		// syncExec runs the refresh on the combo's display thread and returns only when it is
		// done, so the widget calls inside are made on the UI thread whatever thread fired the
		// event.
		combo.getDisplay().syncExec(new Runnable() {
			public void run() {
				updateResource();
				updateIssue();
			}
		});
	}
	private IOptionEnableListener optionEnableListener = new IOptionEnableListener (){
		@Override
		public void enableChanged(OptionEnableEvent event) {
			synRefreshDecoration();
		}
		
	};
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent paramSelectionEvent) {
			synRefreshDecoration();
		}
	};
	
	private SelectionListener comboSelectionlistener = new SelectionListener(){

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			synRefreshDecoration();
		}
		
	};
}
