/*
 * Builds the OCD settings page in SWT and binds its widgets to options of a section.
 * createDeviceUI must run first, because dataBindingUI attaches binding items to the widgets
 * stored in fields. Groups for operation mode, emulator, optional power target, pseudo RRM and
 * security ID are stacked in one column. The first-column width is measured from a message string,
 * so localized labels line up across groups.
 */
package com.velrator.smc.tools.system.rl78.page.g16;

import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.page.IDeviceComposite;
import com.velrator.smc.tools.system.rl78.page.OcdTextBindingItem;
import com.velrator.smc.tools.system.rl78.page.binding.CheckButtonBindingItem;
import com.velrator.smc.tools.system.rl78.page.binding.LabelBindingOption;
import com.velrator.smc.tools.system.rl78.page.binding.RadioButtonBindingItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class OcdFunctionSection implements IDeviceComposite
{
	protected Group grpOperation;

	protected Group grpEmulator;

	protected Group grpPseudo;

	protected Button btnUnused;

	protected Button btnUseEmulator;

	protected Button btnE2;

	protected Button btnE2Lite;

	protected Button btnPseudoUnuse;

	protected Button btnPseudoUsed;

	protected Group grpSecurityIdSetting;

	protected Button chkSecurityId;

	protected Label lblSecurityId;

	protected Text txtSecurityId;

	protected Button btnUseUart;

	//支持中文显示，勾选安全标志功能界面标签宽度。
	protected String firstColWidthStr = Messages.OcdEnableSecurityId;
	/**
	 * Set in createDeviceUI to the measured width of firstColWidthStr plus 150 pixels. It is zero
	 * until then.
	 */
	private int firstColWidth;
	
	//支持中文显示，安全ID输入框宽度。
	private int comboItemWidth;

	/**
	 * Created by createGrpPower and disposed by initPower when the section has no powerTarget
	 * option.
	 */
	protected Group grpPower;

	protected Button btnYes;

	protected Button btnNo;

	@Override
	public Composite createDeviceUI(Composite parent, int style)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		composite.setLayout(gridLayout);

		//支持中文显示，勾选安全标志功能界面标签宽度。
		GC gc = new GC(parent);
		// For a text 100 pixels wide, the first column gets 250 and the security ID box gets 260.
		// Both widths are measured before gc.dispose.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 150;
		comboItemWidth = gc.textExtent(firstColWidthStr).x + 160;
		gc.dispose();
		
		grpOperation = new Group(composite, SWT.NONE);
		GridData gdgrpOperation = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpOperation.setLayoutData(gdgrpOperation);
		// Three equal columns give each of the three operation radio buttons its own cell.
		GridLayout grdLytgrpOperation = new GridLayout(3, true);
		grpOperation.setLayout(grdLytgrpOperation);
		grpOperation.setText(Messages.OcdGrpOperation);
		btnUnused = new Button(grpOperation, SWT.RADIO);
		GridData gdbtnUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		//支持中文显示，勾选安全标志功能界面标签宽度。
		gdbtnUnused.widthHint = firstColWidth;
		btnUnused.setLayoutData(gdbtnUnused);
		btnUnused.setText(Messages.OcdUnused);
		btnUseEmulator = new Button(grpOperation, SWT.RADIO);
		btnUseEmulator.setText(Messages.OcdUseEmulator);
		btnUseUart = new Button(grpOperation, SWT.RADIO);
		btnUseUart.setText(Messages.OcdUseUART);

		grpEmulator = new Group(composite, SWT.NONE);
		// Three columns but only two emulator buttons, so the filler label below takes the third
		// cell.
		GridLayout grdLytgrpEmulator = new GridLayout(3, false);
		grpEmulator.setLayout(grdLytgrpEmulator);
		GridData gdgrpEmulator = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpEmulator.setLayoutData(gdgrpEmulator);
		grpEmulator.setText(Messages.OcdGrpEmulator);

		btnE2 = new Button(grpEmulator, SWT.RADIO);
		GridData gdbtnE2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		//支持中文显示，勾选安全标志功能界面标签宽度。
		gdbtnE2.widthHint = firstColWidth;
		btnE2.setLayoutData(gdbtnE2);
		btnE2.setText(Messages.OcdE2);
		btnE2Lite = new Button(grpEmulator, SWT.RADIO);
		btnE2Lite.setText(Messages.OcdE2Lite);			
		@SuppressWarnings("unused")
		Label spaceInUse = new Label(grpEmulator, SWT.NONE);
		// Children appear in creation order, so the power group sits between the emulator and
		// pseudo groups.
		createGrpPower(composite);

		grpPseudo = new Group(composite, SWT.NONE);
		grpPseudo.setLayout(new GridLayout(2, false));
		GridData gdgrpPseudo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpPseudo.setLayoutData(gdgrpPseudo);
		grpPseudo.setText(Messages.OcdGrpPseudo);
		btnPseudoUnuse = new Button(grpPseudo, SWT.RADIO);
		GridData gdbtnPseudoUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		//支持中文显示，勾选安全标志功能界面标签宽度。
		gdbtnPseudoUnused.widthHint = firstColWidth;
		btnPseudoUnuse.setLayoutData(gdbtnPseudoUnused);
		btnPseudoUnuse.setText(Messages.OcdUnused);
		btnPseudoUsed = new Button(grpPseudo, SWT.RADIO);
		// Preselected in the widget itself. The model item is attached later in dataBindingUI.
		btnPseudoUsed.setSelection(true);
		btnPseudoUsed.setText(Messages.OcdUsed);

		grpSecurityIdSetting = new Group(composite, SWT.NONE);
		GridData gdgrpSecurityIdSetting = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		grpSecurityIdSetting.setLayoutData(gdgrpSecurityIdSetting);
		grpSecurityIdSetting.setText(Messages.OcdGrpSecurityId);
		grpSecurityIdSetting.setLayout(new GridLayout(2, false));
		chkSecurityId = new Button(grpSecurityIdSetting, SWT.CHECK);
		chkSecurityId.setSelection(true);
		chkSecurityId.setText(Messages.OcdEnableSecurityId);
		//支持中文显示，勾选安全标志功能界面标签宽度。
		chkSecurityId.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		lblSecurityId = new Label(grpSecurityIdSetting, SWT.NONE);
		GridData gdlblSecurityId = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		//支持中文显示，勾选安全标志功能界面标签宽度。
		gdlblSecurityId.widthHint = firstColWidth;
		lblSecurityId.setLayoutData(gdlblSecurityId);
		lblSecurityId.setText(Messages.OcdSecurityId);
		txtSecurityId = new Text(grpSecurityIdSetting, SWT.BORDER);
		// The text starts as the label message. Its binding to the input item happens in
		// dataBindingUI.
		txtSecurityId.setText(Messages.OcdSecurityId);
		
		GridData gdtxtSecurityId = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		//支持中文显示，安全ID输入框宽度。
		gdtxtSecurityId.widthHint = comboItemWidth;
		txtSecurityId.setLayoutData(gdtxtSecurityId);
		return composite;
	}

	/**
	 * The group is created without a title, which initPower later takes from the option name. The
	 * No button gets no layout data or text here.
	 */
	protected void createGrpPower(Composite composite)
	{
		grpPower = new Group(composite, SWT.NONE);
		grpPower.setLayout(new GridLayout(2, false));
		grpPower.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		btnYes = new Button(grpPower, SWT.RADIO);
		GridData gdbtnYes = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		//支持中文显示，勾选安全标志功能界面标签宽度。
		gdbtnYes.widthHint = firstColWidth;
		btnYes.setLayoutData(gdbtnYes);
		btnNo = new Button(grpPower, SWT.RADIO);

	}

	@Override
	public void dataBindingUI(SectionDao sectionDao)
	{
		// These option and item ids must match the ones G16OcdFileSource reads. The binding
		// objects are not kept.
		OptionDao operation = sectionDao.getOption("operation");
		new RadioButtonBindingItem(btnUnused, operation.getItem("unused"));
		new RadioButtonBindingItem(btnUseEmulator, operation.getItem("useEmulate"));
		new RadioButtonBindingItem(btnUseUart, operation.getItem("useUART"));
		
		OptionDao emulator = sectionDao.getOption("Emulator");
		new RadioButtonBindingItem(btnE2, emulator.getItem("E2"));
		new RadioButtonBindingItem(btnE2Lite, emulator.getItem("E2lite"));
		
		OptionDao pseudo = sectionDao.getOption("pseudo");
		new RadioButtonBindingItem(btnPseudoUnuse, pseudo.getItem("unused"));
		new RadioButtonBindingItem(btnPseudoUsed, pseudo.getItem("used"));
		
		
		OptionDao enableSecurity = sectionDao.getOption("enableSecurityId");
		new CheckButtonBindingItem(chkSecurityId, enableSecurity.getItem("checked"));
		OptionDao security = sectionDao.getOption("securityId");
			
		// The label binds to the securityId option, and the text box binds to its input item,
		// which getSerID reads.
		new LabelBindingOption(lblSecurityId, security);
		new OcdTextBindingItem(this.txtSecurityId, security.getItem("input"));

		// Runs last and may dispose grpPower, so no earlier step may rely on the power widgets
		// afterward.
		initPower(sectionDao);
	}

	/**
	 * 电源电压选项有则显示，无则销毁
	 * 
	 * @param sectionDao
	 */
	protected void initPower(SectionDao sectionDao)
	{
		OptionDao optPower = sectionDao.getOption("powerTarget");
		if (optPower != null)
		{
			grpPower.setText(optPower.getName());
			new RadioButtonBindingItem(btnYes, optPower.getItem("yes"));
			new RadioButtonBindingItem(btnNo, optPower.getItem("no"));
		}
		else
		{
			// Disposing removes the group from the page. btnYes and btnNo are disposed with it and
			// must not be used after this.
			grpPower.dispose();
		}
	}

}
