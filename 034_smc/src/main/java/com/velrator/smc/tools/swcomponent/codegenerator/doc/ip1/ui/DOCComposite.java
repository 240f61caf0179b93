/*
 * Completes the two-way binding between the DOC page and the component's options. initializeOption
 * looks up five options and fetches the message service. It then runs each option listener once
 * with a null event to load the current values into the widgets, and only after that registers the
 * listeners. Option listeners push model changes into widgets, while the layout's widget listeners
 * push user edits back into options. The deinitialize methods remove exactly what initializeOption
 * and initializeUI added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * DOC settings page that binds the layout widgets to the component options.
 */
public class DOCComposite extends AbstractDOCLayout {
	
	public DOCComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/************************************************************************/	
	private class OptDOPCFEnableSelectionListener implements IOptionSelectionListener {
		/**
		 * The event is never read, which lets initializeOption call this with null. Enabling the
		 * interrupt also enables the priority label and combo.
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			if (optDOPCFEnable.isActive("Enable")) {
				btnEnableInterrupt.setSelection(true);
				lblPriority.setEnabled(true);
				cmbPriority.setEnabled(true);
			} else {
				btnEnableInterrupt.setSelection(false);
				lblPriority.setEnabled(false);
				cmbPriority.setEnabled(false);
			}
		}

	}
	
	/************************************************************************/
	
	private class OptOperationModeSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			
			// Only comparison mode uses the detection condition, so addition and subtraction
			// disable it. The indices follow itemsOperationMode.
			if (optOperationMode.isActive("ComparisonMode")) {
				cmbOperMode.select(0);
				lblDecConSelection.setEnabled(true);
				cmbDeteConSelection.setEnabled(true);
			}else if(optOperationMode.isActive("AdditionMode")){
				cmbOperMode.select(1);
				lblDecConSelection.setEnabled(false);
				cmbDeteConSelection.setEnabled(false);
			}else if(optOperationMode.isActive("SubtractionMode")){
				cmbOperMode.select(2);
				lblDecConSelection.setEnabled(false);
				cmbDeteConSelection.setEnabled(false);
			}
		}
	}
	/************************************************************************/
	
	private class OptConditionSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			// If neither name is active, the combo keeps its current selection.
			if (optConditionSele.isActive("Mismatch")) {
				cmbDeteConSelection.select(0);
			}else if(optConditionSele.isActive("Match")){
				cmbDeteConSelection.select(1);
			}
		}
	}
	
	/************************************************************************/
	
	// judge the initial setting and give a prompt
	private class ItemInitValueInputListener implements IItemInputListener {

		public void inputChanged(ItemInputEvent event) {
			// setText fires txtInitValueModifyListener, which calls itemInitValue.setInput again.
			// Skipping setText when the text already matches avoids that extra call.
			if(!textInitialValue.getText().equals(itemInitValue.getInput())){
				textInitialValue.setText(itemInitValue.getInput());
			}
			
			// Validation has to run before the write, because writeInitValuetoTag stores whatever
			// refreshInitValue left in initInputValue.
			refreshInitValue(textInitialValue, iniValueErr);
			writeInitValuetoTag();	
		}
	}

	/************************************************************************/
	
	private class OptPrioritySelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			optSetPrioritySelection(optPriority, cmbPriority);
		}
	}
	
	/************************************************************************/
	
	protected void writeInitValuetoTag() {

		// The dynamic item behind "IntialValue" is looked up fresh on each call and receives the
		// parsed long.
		IAllocatableOptionSource options  = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem dItem = (IDynamicItem)options.getOption("IntialValue").getSelection();
		dItem.setValue(initInputValue);
	}
	
	/************************************************************************/
	protected void optSetPrioritySelection(IOption optEnable,Combo cmbEnable) {
		// This is the reverse of setPriorityOption: an active "LevelN" selects index N. Levels 0
		// to 6 are handled here and the rest are passed on.
		if (optEnable.isActive("Level0")) {
			cmbEnable.select(0);
		}else if(optEnable.isActive("Level1")){
			cmbEnable.select(1);
		}else if(optEnable.isActive("Level2")){
			cmbEnable.select(2);
		}else if(optEnable.isActive("Level3")){
			cmbEnable.select(3);
		}else if(optEnable.isActive("Level4")){
			cmbEnable.select(4);
		}else if(optEnable.isActive("Level5")){
			cmbEnable.select(5);
		}else if(optEnable.isActive("Level6")){
			cmbEnable.select(6);
		}else{
			optPartSetPrioritySelection(optEnable,cmbEnable);
		}
	}
	/************************************************************************/
	protected void optPartSetPrioritySelection(IOption optEnable,Combo cmbEnable) {
		// If no level is active, the combo selection stays as it was.
		if (optEnable.isActive("Level7")) {
			cmbEnable.select(7);
		}else if(optEnable.isActive("Level8")){
			cmbEnable.select(8);
		}else if(optEnable.isActive("Level9")){
			cmbEnable.select(9);
		}else if(optEnable.isActive("Level10")){
			cmbEnable.select(10);
		}else if(optEnable.isActive("Level11")){
			cmbEnable.select(11);
		}else if(optEnable.isActive("Level12")){
			cmbEnable.select(12);
		}else if(optEnable.isActive("Level13")){
			cmbEnable.select(13);
		}else if(optEnable.isActive("Level14")){
			cmbEnable.select(14);
		}else if(optEnable.isActive("Level15")){
			cmbEnable.select(15);
		}
	}
	/************************************************************************/

	protected void initializeOption() {
		// The option source comes from the allocatable this page belongs to.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		messageService = Activator.getInstance().getService(IMessageService.class);
		
		optOperationModeSelectionListener = new OptOperationModeSelectionListener();
		optOperationMode = options.getOption("OperationModeOption");
		
		optConditionSelectionListener = new OptConditionSelectionListener();
		optConditionSele = options.getOption("ConditionSeleOption");
		
		itemInitValueInputListener = new ItemInitValueInputListener() ;
		// This caches the item that is selected at this moment; the same item is later given the
		// input listener and has it removed.
		itemInitValue = (IDynamicItem) options.getOption("IntialValue").getSelection();
		
		optDOPCFEnableSelectionListener = new OptDOPCFEnableSelectionListener();
		optDOPCFEnable = options.getOption("DOPCFEnable");
	
		optPrioritySelectionListener = new OptPrioritySelectionListener();
		optPriority = options.getOption("PriorityOption");

		// Each listener runs once before registration so that the widgets show the current option
		// values right away.
		optOperationModeSelectionListener.selectionChanged(null);
		optOperationMode.addSelectionListener(optOperationModeSelectionListener);
		optConditionSelectionListener.selectionChanged(null);
		optConditionSele.addSelectionListener(optConditionSelectionListener);
		itemInitValueInputListener.inputChanged(null);
		itemInitValue.addInputListener(itemInitValueInputListener);
		optDOPCFEnableSelectionListener.selectionChanged(null);
		optDOPCFEnable.addSelectionListener(optDOPCFEnableSelectionListener);
		optPrioritySelectionListener.selectionChanged(null);
		optPriority.addSelectionListener(optPrioritySelectionListener);
	}
	
	/************************************************************************/

	protected void initializeUI() {
		// The widget listeners defined in AbstractDOCLayout use the option fields, which
		// initializeOption fills.
		cmbOperMode.addSelectionListener(cmbOperationModeSelectionListener);
		cmbDeteConSelection.addSelectionListener(cmbConditionSelectionListener);
		textInitialValue.addModifyListener(txtInitValueModifyListener);
		textInitialValue.addMouseListener(txtIntervalValueMouseListener);
		btnEnableInterrupt.addSelectionListener(btnEnableDOPCFSelectionListener);
		cmbPriority.addSelectionListener(cmbPrioritySelectionListener);
	}
	
	/************************************************************************/
	protected void deinitializeOption() {
		// Mirrors the registrations in initializeOption, one removal for each listener.
		optOperationMode.removeSelectionListener(optOperationModeSelectionListener);
		optConditionSele.removeSelectionListener(optConditionSelectionListener);
		itemInitValue.removeInputListener(itemInitValueInputListener);
		optDOPCFEnable.removeSelectionListener(optDOPCFEnableSelectionListener);
		optPriority.removeSelectionListener(optPrioritySelectionListener);
	}
	
	/************************************************************************/
	protected void deinitializeUI() {
		// Mirrors initializeUI and removes each widget listener it added.
		cmbOperMode.removeSelectionListener(cmbOperationModeSelectionListener);
		cmbDeteConSelection.removeSelectionListener(cmbConditionSelectionListener);
		textInitialValue.removeModifyListener(txtInitValueModifyListener);
		textInitialValue.removeMouseListener(txtIntervalValueMouseListener);
		btnEnableInterrupt.removeSelectionListener(btnEnableDOPCFSelectionListener);
		cmbPriority.removeSelectionListener(cmbPrioritySelectionListener);
	}

	
}
