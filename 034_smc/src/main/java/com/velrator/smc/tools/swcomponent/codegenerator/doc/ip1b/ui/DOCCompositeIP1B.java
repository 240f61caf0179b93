/*
 * Builds the SWT settings page for this allocatable with two groups. The first holds the operation
 * mode and condition combos and the initial-value text. The second holds the enable check box and
 * the priority combo. The constructor only lays out the widgets. initializeOption then looks up
 * the options and the initial-value item from the allocatable's option source. After that,
 * initializeUI connects each widget to its option or item through binding objects, so the
 * constructor and initializeOption must both run before initializeUI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class DOCCompositeIP1B extends AbstractComposite {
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
	 * Dynamic item that holds the initial-value text. It is fetched from the option with the same
	 * id string.
	 */
	protected IDynamicItem itemInitValue;
	protected IOption optItemInitValue;
	protected IOption optDOPCFEnable;
	protected IOption optOperationMode;
	protected IOption optConditionSele;
	protected IOption optPriority;

	protected long initInputValue;
	protected String errTipsStr = Messages.doc_InputErrTip;
	/**
	 * Error decoration placed at the right of the initial-value text box. It starts hidden.
	 */
	protected MyControlDecoration iniValueErr;


	/**
	 * Entries for the operation mode combo, in display order.
	 */
	protected static final String[] itemsOperationMode = new String[] {

		Messages.doc_ComparisonMode,

		Messages.doc_AdditionMode,

		Messages.doc_SubtractionMode

	};

	protected static final String[] itemsConditionSelect = new String[] {

		Messages.doc_Mismatch,

		Messages.doc_Match

	};

	/**
	 * Sixteen entries for the priority combo, in display order.
	 */
	protected static final String[] itemsPriority = new String[] {

		Messages.doc_staticLevel0,

		Messages.doc_staticLevel1,

		Messages.doc_staticLevel2,

		Messages.doc_staticLevel3,

		Messages.doc_staticLevel4,

		Messages.doc_staticLevel5,

		Messages.doc_staticLevel6,

		Messages.doc_staticLevel7,

		Messages.doc_staticLevel8,

		Messages.doc_staticLevel9,

		Messages.doc_staticLevel10,

		Messages.doc_staticLevel11,

		Messages.doc_staticLevel12,

		Messages.doc_staticLevel13,

		Messages.doc_staticLevel14,

		Messages.doc_staticLevel15

	};

	public DOCCompositeIP1B(Composite parent, int style) {
		super(parent, style);
		
		// One column, so the two groups stack vertically and each fills the width.
		setLayout(new GridLayout(1, false));
				
		grpDataOperationSetting = new Group(this, SWT.NONE);
		grpDataOperationSetting.setText(Messages.doc_dataOperSetting);
		// Two columns per row: a label or check box on the left and its control on the right.
		GridLayout glgrpDataOperationSetting = new GridLayout(2, false);
		glgrpDataOperationSetting.horizontalSpacing = 30;
		grpDataOperationSetting.setLayout(glgrpDataOperationSetting);
		GridData gdgrpDataOperationSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdgrpDataOperationSetting.widthHint = 1019;
		grpDataOperationSetting.setLayoutData(gdgrpDataOperationSetting);
		
		lblOpertionMode = new Label(grpDataOperationSetting, SWT.NONE);
		lblOpertionMode.setText(Messages.doc_operationMode);
		// The natural width of the operation mode label sets the size of the other widgets. For
		// example, a width of 80 gives combos and the value label 240, the text box 254 and the
		// priority combo 160.
		int itemWidth = lblOpertionMode.computeSize(-1, -1).x;

		cmbOperMode = new Combo(grpDataOperationSetting, SWT.READ_ONLY);
		cmbOperMode.setItems(itemsOperationMode);
		GridData gdcmbOperMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbOperMode.widthHint = itemWidth * 3;
		cmbOperMode.setLayoutData(gdcmbOperMode);

		lblDecConSelection = new Label(grpDataOperationSetting, SWT.NONE);
		lblDecConSelection.setText(Messages.doc_detectiConSele);
		
		cmbDeteConSelection = new Combo(grpDataOperationSetting, SWT.READ_ONLY);
		cmbDeteConSelection.setItems(itemsConditionSelect);
		GridData gdcmbDeteConSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDeteConSelection.widthHint = itemWidth * 3;
		cmbDeteConSelection.setLayoutData(gdcmbDeteConSelection);

		lblComRefer = new Label(grpDataOperationSetting, SWT.NONE);
		lblComRefer.setText(Messages.doc_comInitialValue1);
		// Empty filler for the second column, so the initial-value label starts a new row.
		new Label(grpDataOperationSetting, SWT.NONE);

		lblIntialValue = new Label(grpDataOperationSetting, SWT.NONE);
		lblIntialValue.setText(Messages.doc_comInitialValue2);
		GridData gdlblIntialValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblIntialValue.widthHint = itemWidth * 3;
		lblIntialValue.setLayoutData(gdlblIntialValue);

		textInitialValue = new Text(grpDataOperationSetting, SWT.BORDER);
		GridData gdcmbInitialValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbInitialValue.widthHint = itemWidth * 3 + 14;
		textInitialValue.setLayoutData(gdcmbInitialValue);
		// The decoration is attached to the text box but drawn on the group.
		iniValueErr = new MyControlDecoration(textInitialValue, SWT.RIGHT | SWT.CENTER, grpDataOperationSetting);
		iniValueErr.hide();
		iniValueErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.doc", "resource/icons/icon_error.png"));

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
		// Filler that finishes the check box row, so the priority label starts a new row.
		new Label(grpInterruptSetting, SWT.NONE);

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		lblPriority.setText(Messages.doc_priority);

		// READ_ONLY limits the choice to the sixteen entries.
		cmbPriority = new Combo(grpInterruptSetting, SWT.BORDER | SWT.READ_ONLY);
		cmbPriority.setItems(itemsPriority);
		GridData gdtextPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtextPriority.widthHint = itemWidth * 2;
		cmbPriority.setLayoutData(gdtextPriority);

				
	}
	
	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		this.messageService = Activator.getInstance().getService(IMessageService.class);
		this.optOperationMode = options.getOption("OperationModeOption");
		this.optConditionSele=options.getOption("ConditionSeleOption");
		this.optItemInitValue = options.getOption("IntialValue");
		this.itemInitValue = (IDynamicItem)options.getOption("IntialValue").getItem("IntialValue");
		this.optDOPCFEnable = options.getOption("DOPCFEnable");
		this.optPriority = options.getOption("PriorityOption");
				
	}

	@Override
	protected void initializeUI() {
		 new LabelBindingOption(lblOpertionMode, this.optOperationMode);
		 new ComboBindingOption(cmbOperMode, this.optOperationMode);
		 new LabelBindingOption(lblDecConSelection, this.optConditionSele);
		 new ComboBindingOption(cmbDeteConSelection, this.optConditionSele);
		 // The item is looked up by the option's own id, not by a literal string as in
		 // initializeOption.
		 new TextBindingItem(textInitialValue, (IDynamicItem)this.optItemInitValue.getItem(this.optItemInitValue.getId()));
		 // The check box is bound to the item called "Enable" of the DOPCFEnable option.
		 new CheckButtonBindingItem(btnEnableInterrupt, this.optDOPCFEnable.getItem("Enable"));
		 new LabelBindingOption(lblPriority, this.optPriority);
		 new ComboBindingOption(cmbPriority, this.optPriority);
		 // A second binding on the priority label, added to the label and combo bindings above.
		 // The binding objects are not stored, so this class keeps no reference to them.
		 new LabelEnableBindingToOptionEnable(lblPriority, this.optPriority);
		}

	@Override
	protected void deinitializeOption() {
		
	}

	@Override
	protected void deinitializeUI() {
		
	}
}
