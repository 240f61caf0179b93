/*
 * Builds the SWT page for DOC settings: a data operation group with mode, detection condition and
 * comparison initial value, and an interrupt group with an enable checkbox and a 16-level priority
 * combo. Widget listeners declared here translate combo indices and checkbox state into option
 * selection names. They dereference option fields that only a subclass assigns, so the options
 * must be looked up before any user event arrives. refreshInitValue parses the initial value text,
 * checks it against 0..65535, and leaves the parsed number in initInputValue for the subclass to
 * store.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Layout of the DOC settings page: data operation settings and interrupt settings.
 */
public abstract class AbstractDOCLayout extends AbstractComposite {

	/**
	 * Null until DOCComposite.initializeOption fetches it; the double-click listener relies on it
	 * being set.
	 */
	protected IMessageService messageService;
	
	protected Group grpDataOperationSetting;
	protected Group grpInterruptSetting;
	protected Label lblOpertionMode;
	protected Combo cmbOperMode;

	protected Label lblDecConSelection;
	protected Combo cmbDeteConSelection;

	protected Label lblComRefer;
	protected Label lblIntialValue;
	protected Text textInitialValue;
	protected Button btnEnableInterrupt;
	protected Combo cmbPriority;
	protected Label lblPriority;
	
	/**
	 * Listener and option fields stay null here and are filled by DOCComposite.initializeOption,
	 * which also registers the listeners on the options.
	 */
	protected IOptionSelectionListener optDOPCFEnableSelectionListener;
	protected IOptionSelectionListener optOperationModeSelectionListener;
	protected IOptionSelectionListener optConditionSelectionListener;
	protected IItemInputListener itemInitValueInputListener ;
	protected IOptionSelectionListener optPrioritySelectionListener;

	protected IDynamicItem itemInitValue ;
	protected IOption optDOPCFEnable = null;
	protected IOption optOperationMode = null;
	protected IOption optConditionSele = null;
	protected IOption optPriority = null;
	
	/**
	 * Last number parsed by refreshInitValue, kept even when out of range; on a parse failure it
	 * keeps its previous value.
	 */
	protected long initInputValue ;
	protected String errTipsStr = Messages.doc_InputErrTip ;
	protected MyControlDecoration iniValueErr;

	
	/**
	 * Item order is the index contract: 0, 1 and 2 map to ComparisonMode, AdditionMode and
	 * SubtractionMode in both directions, so reordering here breaks both mappings.
	 */
	protected static final String[] itemsOperationMode = { Messages.doc_ComparisonMode,
		                                                  Messages.doc_AdditionMode,
		                                                  Messages.doc_SubtractionMode};
	protected static final String[] itemsConditionSelect = { Messages.doc_Mismatch,
		                                                     Messages.doc_Match};
	/**
	 * Index N corresponds to the option selection name "Level" followed by N, for N from 0 to 15.
	 */
	protected static final String[] itemsPriority = { Messages.doc_staticLevel0,Messages.doc_staticLevel1,
            Messages.doc_staticLevel2,Messages.doc_staticLevel3,
            Messages.doc_staticLevel4,Messages.doc_staticLevel5,
            Messages.doc_staticLevel6,Messages.doc_staticLevel7,
            Messages.doc_staticLevel8,Messages.doc_staticLevel9,
            Messages.doc_staticLevel10,Messages.doc_staticLevel11,
            Messages.doc_staticLevel12,Messages.doc_staticLevel13,
            Messages.doc_staticLevel14,Messages.doc_staticLevel15};

	/************************************************************************/
	protected SelectionAdapter btnEnableDOPCFSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// Copies the checkbox state into the interrupt enable option as "Enable" or "Disable".
			btnEnable(btnEnableInterrupt,optDOPCFEnable);
		}
	};

	/************************************************************************/
	// pass the typed text to the initial value item
	protected ModifyListener txtInitValueModifyListener = new ModifyListener() {
		@Override
		public void modifyText(ModifyEvent e) {
			// Passes the raw, unvalidated text on; checking happens when the item reports the
			// input change back to ItemInitValueInputListener.
			itemInitValue.setInput(textInitialValue.getText());
		}
	};
	
	/************************************************************************/
    // Operation Mode Setting
	protected SelectionAdapter cmbOperationModeSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Index is -1 when nothing is selected, which matches no branch and leaves the option
			// unchanged.
			int index = cmbOperMode.getSelectionIndex() ;
			if(index == 0){
				optOperationMode.setSelection("ComparisonMode");
			}else if(index == 1){
				optOperationMode.setSelection("AdditionMode");
			}else if(index == 2){
				optOperationMode.setSelection("SubtractionMode");
			}
		}
	};
	
	/************************************************************************/
    // Detection Condition Setting
	protected SelectionAdapter cmbConditionSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Index 0 means Mismatch and 1 means Match, following itemsConditionSelect.
			int index = cmbDeteConSelection.getSelectionIndex() ;
			if(index == 0){
				optConditionSele.setSelection("Mismatch");
			}else if(index == 1){
				optConditionSele.setSelection("Match");
			}
		}
	};
		
	/************************************************************************/
	// on double-click, show the valid input range
	protected MouseAdapter txtIntervalValueMouseListener = new MouseAdapter() {
		@Override
		public void mouseDoubleClick(MouseEvent e) {
			// These bounds match the 0..65535 check in refreshInitValue, so the hint shows the
			// same range that validation enforces.
			String[] parameters = new String[2];
			parameters[0] = "0";
			parameters[1] = "65535";
			String message = messageService.getErrorMessage("textE_OutOfRange", parameters);
			messageService.sendMessage(message);
		}

	};

	/************************************************************************/
    // Priority Setting 
	protected SelectionAdapter cmbPrioritySelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			setPriorityOption(cmbPriority, optPriority);
		}
	};
	
	/************************************************************************/

	public AbstractDOCLayout(Composite parent, int style) {
		super(parent, style);
		
		// A single column stacks the data operation group above the interrupt group.
		setLayout(new GridLayout(1, false));

		// _Data_Operation_Setting
		grpDataOperationSetting = new Group(this, SWT.NONE);
		grpDataOperationSetting.setText(Messages.doc_dataOperSetting);
		// Two columns pair each label with its control on one row.
		GridLayout glgrpDataOperationSetting = new GridLayout(2, false);
		glgrpDataOperationSetting.horizontalSpacing = 30;
		grpDataOperationSetting.setLayout(glgrpDataOperationSetting);
		GridData gdgrpDataOperationSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdgrpDataOperationSetting.widthHint = 1019;
		grpDataOperationSetting.setLayoutData(gdgrpDataOperationSetting);
		
		// _Operation_Mode
		lblOpertionMode = new Label(grpDataOperationSetting, SWT.NONE);
		lblOpertionMode.setText(Messages.doc_operationMode);
		// The preferred width of this label scales the other controls. For example, a 100 px label
		// gives combos 300 px wide, a text box 314 px wide and a priority combo 200 px wide.
		int itemWidth = lblOpertionMode.computeSize(-1, -1).x;
		
		cmbOperMode = new Combo(grpDataOperationSetting, SWT.READ_ONLY);
		cmbOperMode.setItems(itemsOperationMode);
		GridData gdcmbOperMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbOperMode.widthHint = itemWidth*3;
		cmbOperMode.setLayoutData(gdcmbOperMode);
		
		// _Detection_Condition_Selection
		lblDecConSelection = new Label(grpDataOperationSetting, SWT.NONE);
		lblDecConSelection.setText(Messages.doc_detectiConSele);
		
		cmbDeteConSelection = new Combo(grpDataOperationSetting, SWT.READ_ONLY);
		cmbDeteConSelection.setItems(itemsConditionSelect);
		GridData gdcmbDeteConSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDeteConSelection.widthHint = itemWidth*3;
		cmbDeteConSelection.setLayoutData(gdcmbDeteConSelection);
		
		// _Comparison_Reference
		lblComRefer = new Label(grpDataOperationSetting, SWT.NONE);
		lblComRefer.setText(Messages.doc_comInitialValue1);
		// An empty filler takes the second column so that the initial value label starts on a new
		// row.
		new Label(grpDataOperationSetting, SWT.NONE);

		lblIntialValue = new Label(grpDataOperationSetting, SWT.NONE);
		lblIntialValue.setText(Messages.doc_comInitialValue2);
		GridData gdlblIntialValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblIntialValue.widthHint = itemWidth*3;
		lblIntialValue.setLayoutData(gdlblIntialValue);
	
		textInitialValue = new Text(grpDataOperationSetting, SWT.BORDER);
		GridData gdcmbInitialValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbInitialValue.widthHint = itemWidth*3 +14;
		textInitialValue.setLayoutData(gdcmbInitialValue);
		
		// The error decoration starts hidden, and only refreshInitValue shows it.
		iniValueErr = new MyControlDecoration(textInitialValue,SWT.RIGHT | SWT.CENTER,grpDataOperationSetting);
		iniValueErr.hide();
		iniValueErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.doc", "resource/icons/icon_error.png"));

		// Interrupt setting
		grpInterruptSetting = new Group(this, SWT.NONE);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdgrpInterruptSetting.widthHint = 1034;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.doc_interruptSetting);
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		glgrpInterruptSetting.horizontalSpacing = 30;
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		
		btnEnableInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		btnEnableInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnEnableInterrupt.setText(Messages.doc_enableDataOperation);
		// A filler label completes the checkbox row, so the priority label and combo share the
		// next row.
		new Label(grpInterruptSetting, SWT.NONE);

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		lblPriority.setText(Messages.doc_priority);

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY | SWT.BORDER);
		cmbPriority.setItems(itemsPriority);
		GridData gdtextPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtextPriority.widthHint = itemWidth*2;
		cmbPriority.setLayoutData(gdtextPriority);
	}
	
	/************************************************************************/
	protected void setPriorityOption(Combo cmbEnable,IOption optEnable) {
		// Indices 0 to 6 are handled here and the rest go to setpartPriorityOption. An index of -1
		// is also passed on there and matches nothing.
		int index = cmbEnable.getSelectionIndex();
		if(index == 0){
			optEnable.setSelection("Level0");
		}else if(index == 1){
			optEnable.setSelection("Level1");
		}else if(index == 2){
			optEnable.setSelection("Level2");
		}else if(index == 3){
			optEnable.setSelection("Level3");
		}else if(index == 4){
			optEnable.setSelection("Level4");
		}else if(index == 5){
			optEnable.setSelection("Level5");
		}else if(index == 6){
			optEnable.setSelection("Level6");
		}else{
			setpartPriorityOption(optEnable,index);
		}
	}
	/************************************************************************/
	protected void setpartPriorityOption(IOption optEnable,int index) {
		// Indices outside 7..15 leave the option selection unchanged.
		if(index == 7){
			optEnable.setSelection("Level7");
		}else if(index == 8){
			optEnable.setSelection("Level8");
		}else if(index == 9){
			optEnable.setSelection("Level9");
		}else if(index == 10){
			optEnable.setSelection("Level10");
		}else if(index == 11){
			optEnable.setSelection("Level11");
		}else if(index == 12){
			optEnable.setSelection("Level12");
		}else if(index == 13){
			optEnable.setSelection("Level13");
		}else if(index == 14){
			optEnable.setSelection("Level14");
		}else if(index == 15){
			optEnable.setSelection("Level15");
		}
	}
	/************************************************************************/
	// judge the Initial Setting and error prompt;
	protected void refreshInitValue(Text txt,MyControlDecoration errLabel) {
		
		try{
			// A "0x" or "0X" prefix is parsed as hex and anything else as decimal. For example,
			// "0x1F" gives 31, "100" gives 100, and "70000" parses but fails the range check.
			String strValue = txt.getText().trim();
			if(strValue.startsWith("0x") || strValue.startsWith("0X")){
				// condition, string format "0x","0X"
				initInputValue = Long.parseLong(strValue.substring(2),16);  
			}else{
				// Valid string format 
				initInputValue = Long.parseLong(strValue);  
			}
			
			// Out-of-range values show the range text and turn the field red. If the following
			// decode then throws, the catch block replaces that description with errTipsStr.
			if(!(0L <= initInputValue && initInputValue <= 65535L)){
				errLabel.show();
				errLabel.setDescriptionText(Messages.doc_RangeInfo + " 0" + Messages.doc_RangeMark+" 65535");
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				// throws NumberFormatException for malformed input such as "0x-5"
				Long.decode(strValue).intValue();
			}else{
				errLabel.hide();
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			}
		}catch(NumberFormatException e){
			// A disabled field never shows the decoration, even when its text is invalid.
			if(!txt.getEnabled()){
				errLabel.hide();
			}else{
				errLabel.show();
				errLabel.setDescriptionText(errTipsStr);
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}
		}
		
		// The decoration is hidden again after both branches, so a disabled field never ends up
		// decorated.
		if (!txt.getEnabled()) {
			errLabel.hide();
		}
	}

	//******************************************************************************
	// button enable
	protected void btnEnable(Button btnEnable, IOption optEnable) {
		// Checked maps to "Enable" and unchecked to "Disable".
		if (btnEnable.getSelection()) {
			optEnable.setSelection("Enable");
		} else {
			optEnable.setSelection("Disable");
		}
	}

}
