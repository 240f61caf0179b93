/*
 * Builds the reset-pin page, with a radio pair for reset-pin use and a read-only combo for the
 * generation level. These bind to the "resetPin" and "generationLevel" options, which
 * G16OcdFileSource maps to the reset option byte. createDeviceUI must run before dataBindingUI,
 * which binds the widgets stored in fields.
 */
package com.velrator.smc.tools.system.rl78.page.g16;

import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.page.IDeviceComposite;
import com.velrator.smc.tools.system.rl78.page.binding.ComboBindingOption;
import com.velrator.smc.tools.system.rl78.page.binding.LabelBindingOption;
import com.velrator.smc.tools.system.rl78.page.binding.RadioButtonBindingItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class SprcFunctionSection implements IDeviceComposite
{
	//支持中文显示，勾选安全标志功能界面标签宽度。
	protected String firstColWidthStr = Messages.OcdEnableSecurityId;
	/**
	 * Measured in createDeviceUI the same way as on the OCD page: width of firstColWidthStr plus
	 * 150, so both pages align their first column.
	 */
	private int firstColWidth;
	
	protected Group grpPinSet;

	protected Button btnUnused;

	private Button btnUsed;
	private Group grpOperationModeSetting;
	private Label lblNewLabel;
	private Combo combo;
	private Label lblv;
	
	@Override
	public void dataBindingUI(SectionDao sectionDao)
	{
		// Item ids "unused" and "used" must match the "used" check in getResetPinOptionByte.
		OptionDao operation = sectionDao.getOption("resetPin");
		new RadioButtonBindingItem(btnUnused, operation.getItem("unused"));
		new RadioButtonBindingItem(btnUsed, operation.getItem("used"));
		OptionDao generalLevelOperaiton = sectionDao.getOption("generationLevel");
		// The combo and its label share generationLevel, and getResetPinOptionByte switches on
		// this option's selected item id.
		new ComboBindingOption(combo, generalLevelOperaiton);
		new LabelBindingOption(lblNewLabel, generalLevelOperaiton);
	}

	@Override
	public Composite createDeviceUI(Composite parent, int style)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		composite.setLayout(gridLayout);
		
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(firstColWidthStr).x + 150;
		gc.dispose();
		
		grpPinSet = new Group(composite, SWT.NONE);
		GridData gdgrpOperation = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpPinSet.setLayoutData(gdgrpOperation);
		// Three equal columns hold the two radio buttons, and the filler label fills the third.
		GridLayout grdLytgrpOperation = new GridLayout(3, true);
		grpPinSet.setLayout(grdLytgrpOperation);
		grpPinSet.setText(Messages.SprcRestPin);
		btnUnused = new Button(grpPinSet, SWT.RADIO);
		GridData gdbtnUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		//支持中文显示，勾选安全标志功能界面标签宽度。
		gdbtnUnused.widthHint = firstColWidth;
		btnUnused.setLayoutData(gdbtnUnused);
		btnUnused.setText(Messages.SprcUnused);
		btnUsed = new Button(grpPinSet, SWT.RADIO);
		btnUsed.setText(Messages.SprcUsed);
		// Empty filler label for the third cell of the pin group.
		@SuppressWarnings("unused")
		Label spaceInUse = new Label(grpPinSet, SWT.NONE);
		
		grpOperationModeSetting = new Group(composite, SWT.NONE);
		// Three columns: the right-aligned label, the combo, and the trailing lblv text.
		grpOperationModeSetting.setLayout(new GridLayout(3, false));
		grpOperationModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOperationModeSetting.setText(Messages.SprcFunctionSection_grpOperationModeSetting_text);
		
		lblNewLabel = new Label(grpOperationModeSetting, SWT.NONE);
		// Right alignment within the fixed first-column width puts the label text right next to
		// the combo.
		GridData gd_lblNewLabel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel.widthHint = firstColWidth;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		lblNewLabel.setText(Messages.SprcFunctionSection_lblNewLabel_text);
		
		// Read-only, so only listed items can be chosen. Its width is a fixed 108 pixels rather
		// than measured.
		combo = new Combo(grpOperationModeSetting, SWT.READ_ONLY);
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 108;
		combo.setLayoutData(gd_combo);
		
		lblv = new Label(grpOperationModeSetting, SWT.NONE);
		lblv.setText(Messages.SprcFunctionSection_lblv_text);
		return composite;
	}

}
