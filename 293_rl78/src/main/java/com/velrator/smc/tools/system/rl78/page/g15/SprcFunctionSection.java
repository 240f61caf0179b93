/*
 * Builds and binds the reset-pin page: a used/unused radio pair and a read-only combo for the
 * generation level. createDeviceUI creates the widgets, and dataBindingUI, called after it, ties
 * them to the resetPin and generationLevel options of the section. G15OcdFileSource reads the same
 * two options to choose the LVD option byte, so the ids here must match the ones it checks.
 */
package com.velrator.smc.tools.system.rl78.page.g15;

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
	private int firstColWidth=0;
	/**
	 * Reuses the OCD page's measuring text so the first column here matches that page's width.
	 */
	protected String firstColWidthStr=Messages.OcdEnableSecurityId;
	protected Group grpPinSet;
	protected Button btnUnused;
	private Button btnUsed;
	private Group grpOperationModeSetting;

	private Label lblNewLabel;
	private Combo combo;
	private Label lblv;
	@Override
	public Composite createDeviceUI(Composite parent, int style) 
	{
		final Composite composite = new Composite(parent,SWT.NONE);
		composite.setLayout(new GridLayout(1,false)); 
		
		GC gc=new GC(parent);
		// The first column is the text width plus 150 pixels, as on the OCD page; the GC is
		// released right after measuring.
		firstColWidth=gc.textExtent(firstColWidthStr).x+150;
		gc.dispose();
		
		
		grpPinSet = new Group(composite, SWT.NONE);
		grpPinSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPinSet.setLayout(new GridLayout(3,true)); 
		grpPinSet.setText(Messages.SprcRestPin);
		
		btnUnused = new Button(grpPinSet, SWT.RADIO);
		GridData gdbtnUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnUnused.widthHint=firstColWidth;
		btnUnused.setLayoutData(gdbtnUnused);
		btnUnused.setText(Messages.SprcUnused);
		
		btnUsed = new Button(grpPinSet, SWT.RADIO);
		btnUsed.setText(Messages.SprcUsed);
		// Filler label for the third of the three equal columns, so the two radios sit in the same
		// columns as on the OCD page.
		new Label(grpPinSet, SWT.NONE);
		
		grpOperationModeSetting = new Group(composite, SWT.NONE);
		grpOperationModeSetting.setLayout(new GridLayout(3, false));
		grpOperationModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOperationModeSetting.setText(Messages.SprcFunctionSection_grpOperationModeSetting_text);
		
		lblNewLabel = new Label(grpOperationModeSetting, SWT.NONE);
		// Right-aligned so the label sits against the combo in the next column.
		GridData gd_lblNewLabel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel.widthHint=firstColWidth;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		lblNewLabel.setText(Messages.SprcFunctionSection_lblNewLabel_text);
		
		combo = new Combo(grpOperationModeSetting, SWT.READ_ONLY);
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 108;
		combo.setLayoutData(gd_combo);
		
		lblv = new Label(grpOperationModeSetting, SWT.NONE);
		lblv.setText(Messages.SprcFunctionSection_lblv_text);
	
		return composite;
	}

	@Override
	public void dataBindingUI(SectionDao sectionDao) 
	{
		OptionDao operation=sectionDao.getOption("resetPin");
	
		new RadioButtonBindingItem(btnUnused,operation.getItem("unused"));
		new RadioButtonBindingItem(btnUsed,operation.getItem("used"));
		
		OptionDao generalLevelOperaiton=sectionDao.getOption("generationLevel");
		// The combo and the label beside it are both bound to the generationLevel option, whose
		// selected id later picks the LVD value.
		new ComboBindingOption(combo, generalLevelOperaiton);
		new LabelBindingOption(lblNewLabel,generalLevelOperaiton);
	}

}
