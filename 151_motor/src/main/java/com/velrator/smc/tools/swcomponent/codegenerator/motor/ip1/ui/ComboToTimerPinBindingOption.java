/*
 * Binds one combo to one timer-pin option, translating between combo entries and option items by
 * display name and flagging peer phase options that share a channel. The constructor sets up
 * enable and decoration bindings, builds the index-to-id map with refreshText, runs updateIssue,
 * and only then installs listeners. A combo selection looks up the item id for the chosen index
 * and writes it into the option. Option enable or selection changes run synRefreshDecoration,
 * which first rebuilds the combo entries from the GPT_CHANNEL peers when isDynamic is set.
 * Disposing the combo detaches everything through disconnect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboEnableBindingOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputInvalidIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;

public class  ComboToTimerPinBindingOption {

	protected final static  String[] optTimerChannelBldc = {"optUPhaseChan", "optVPhaseChan", "optWPhaseChan"};
	protected final static  String[] optTimerChannelStmFast = {"optApPhaseChan", "optBpPhaseChan"};
	protected final static  String[] optTimerChannelStmSlow = {"optAmPhaseChan", "optApPhaseChan", "optBmPhaseChan", "optBpPhaseChan"};
	
	protected Combo combo;
	protected IOption option;
	/**
	 * Captured once from the option's selection at construction; the cast requires that selection
	 * to be a StaticItem.
	 */
	protected StaticItem item;
	protected Integer motorType;
	/**
	 * When true, each option event also rebuilds the combo's entries from the peer channel
	 * options.
	 */
	protected boolean isDynamic;
	
	private ComboEnableBindingOptionEnable enableBinding;
	private ComboDecorationBindingToItemIssue decorationBinding;
	/**
	 * Maps combo index to option item id; refreshText rebuilds it before each use so it reflects
	 * the entries currently shown.
	 */
	protected Map<Integer, String> optItemToComboMap = new HashMap<Integer, String>();
	private DisposeListener disposeListener = (event)->disconnect();
	
	public ComboToTimerPinBindingOption(Combo cmb, IOption option, Integer motorType, boolean isDynamic) {
		// With a null combo or option the instance is left unbound.
		if(option == null || cmb == null) return;
		this.motorType = motorType;
		this.combo = cmb;
		this.option = option;
		this.isDynamic = isDynamic;
		this.item = (StaticItem) option.getSelection();
		enableBinding = new ComboEnableBindingOptionEnable(combo, option);
		decorationBinding = new ComboDecorationBindingToItemIssue(combo, option);
		refreshText();
		updateIssue();
		// Listeners are added last, after the map and issue markers are in place.
		installListeners();
	}
		
	public void disconnect() {
		// Returns early on an unbound instance; otherwise listeners are removed while option and
		// combo are still set, since unstallListeners needs both.
		if(option == null || combo == null) return;
		unstallListeners();
		option = null;
		combo = null;
		item=null;
		enableBinding.disconnect();
		decorationBinding.disconnect();
		optItemToComboMap=null;
	}
	
	private void installListeners() {
		option.addEnableListener(optionEnableListener);
		option.addSelectionListener(optionSelectionListener);
		combo.addSelectionListener(comboSelectionlistener);
		combo.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeEnableListener(optionEnableListener);
		option.removeSelectionListener(optionSelectionListener);
		combo.removeSelectionListener(comboSelectionlistener);
		combo.removeDisposeListener(disposeListener);
	}
	
	/**
	 * Maps each combo index to the id of the option item whose name matches the combo entry.
	 */
	protected void refreshText() {
				
		optItemToComboMap.clear();
		for(IItem item : option.getItems()) {
			// For each item, only the first combo entry with an equal name is recorded. Items
			// whose names appear in no entry get no index, and an index matched by two items keeps
			// the later item's id.
			for(int i = 0; i < combo.getItemCount(); i++) {
				if(item.getName().contentEquals(combo.getItem(i))) {
					optItemToComboMap.put(i, item.getId());
					break;
				}
			}
		}
	}
	
	/**
	 * Every name in the given array is looked up, with no motorType length rule; missing or
	 * disabled options are skipped.
	 */
	private void fillOptMap(String[] optTimerChannel, Map<IOption, String> optMap){
		for (int i = 0; i< optTimerChannel.length; i++){
			IOption opt = option.getPeers().getOption(optTimerChannel[i]);
			if (opt != null && opt.getEnabled()){
				optMap.put(opt, opt.getSelection().getId());
			}
		}
	}
	
	private void updateResource(){
		int resourceLen = 0 ;
		// motorType 2 reads all GPT_CHANNEL peers; other types read all but the last.
		if (motorType.intValue() == 2){
			resourceLen = Constants.GPT_CHANNEL.length;
		}else {
			resourceLen = Constants.GPT_CHANNEL.length - 1 ;
		}
		// Read before setItems, which discards the selection, then restored on the new entries.
		int ind = combo.getSelectionIndex();
		String[] resourceList = new String[resourceLen];
		for (int i = 0; i< resourceLen; i++){
			IOption opt = option.getPeers().getOption(Constants.GPT_CHANNEL[i]);
			resourceList[i] = opt.getSelection().getId();
		}
		perToPin(resourceList);
		combo.setItems(resourceList);
		combo.select(ind);
		// The option receives the suffixed entry text, e.g. "X A-B" for a peer selection X, not
		// the bare id.
		option.setSelection(resourceList[ind]);
	}
	
	
	private void perToPin(String[] perIdList) {
		for (int i = 0; i< perIdList.length; i++){
			perIdList[i] = perIdList[i] + " A-B";
		}
	}

	/**
	 * Marks timer channels that are selected by more than one enabled phase as invalid.
	 */
	protected void updateIssue() {
		for (IItem item : option.getItems()) {
			item.getAdapter(IItemIssueChecker.class).setIssue(null);
		}
		
		Map<IOption, String> optMap = new HashMap<IOption, String>();
		// A motorType other than 0, 1 or 2 leaves the map empty, so only the clearing pass has
		// effect.
		if (motorType.intValue() == 0){
			fillOptMap(optTimerChannelBldc, optMap);
		}else if (motorType.intValue() == 1){
			fillOptMap(optTimerChannelStmFast, optMap);
		}
		else if (motorType.intValue() == 2) {
			fillOptMap(optTimerChannelStmSlow, optMap);
		}
		for (Map.Entry<IOption, String> entry : optMap.entrySet()) {
			int noOccur = 0;
			// Counts equal selections including the entry itself, so a value chosen by two enabled
			// phases gives 2 and both are marked invalid.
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
		combo.getDisplay().syncExec(new Runnable() {
			public void run() {
				// Entries are rebuilt before refreshText so the name map matches the new combo
				// contents.
				if (isDynamic) updateResource();
				refreshText();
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
			// Rebuilds the map first so the index lookup matches the entries currently shown; an
			// index with no matched item yields null from the map.
			refreshText();
			int index = combo.getSelectionIndex();
      option.setSelection(optItemToComboMap.get(index));
      updateIssue();
		}
		
	};
}
