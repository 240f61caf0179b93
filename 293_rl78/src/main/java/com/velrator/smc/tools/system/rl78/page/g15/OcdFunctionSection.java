/*
 * Builds and binds the OCD settings page: operation mode, emulator choice, an optional power
 * group, pseudo-RRM use and the security ID. createDeviceUI must run before dataBindingUI, because
 * binding attaches option items to the widgets that the first call stored in fields. The option
 * and item ids bound here are the same ones G15OcdFileSource reads when it builds globals, so
 * renaming either side breaks the other. createGrpPower and initPower are protected so that a
 * subclass can change how the power group is built or bound.
 */
package com.velrator.smc.tools.system.rl78.page.g15;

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

public class OcdFunctionSection implements IDeviceComposite {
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
	/**
	 * Text whose rendered width sets the first-column width of every group, which keeps the
	 * columns aligned across groups.
	 */
	protected String firstColWidthStr=Messages.OcdEnableSecurityId;
	private int firstColWidth=0;
	private int comboItemWidth=0;
	protected Group grpPower;
	protected Button btnYes;
	protected Button btnNo;
	
	@Override
	public Composite createDeviceUI(Composite parent, int style) 
	{
		final Composite composite = new Composite(parent,SWT.NONE);
		composite.setLayout(new GridLayout(1,false)); 
		
		GC gc=new GC(parent);
		// Each width is the text extent plus a fixed margin. For a 120-pixel string, the first
		// column is 270 pixels and the security ID field is 280. The GC is disposed right after
		// measuring because it holds a native resource.
		firstColWidth=gc.textExtent(firstColWidthStr).x+150;
		comboItemWidth=gc.textExtent(firstColWidthStr).x+160;
		gc.dispose();
		
		grpOperation = new Group(composite, SWT.NONE);
		grpOperation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// Three equal columns place the three operation radios on one row.
		grpOperation.setLayout(new GridLayout(3,true)); 
		grpOperation.setText(Messages.OcdGrpOperation);
		
		btnUnused = new Button(grpOperation, SWT.RADIO);
		GridData gdbtnUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnUnused.widthHint=firstColWidth;
		btnUnused.setLayoutData(gdbtnUnused);
		btnUnused.setText(Messages.OcdUnused);
		
		btnUseEmulator = new Button(grpOperation, SWT.RADIO);
		btnUseEmulator.setText(Messages.OcdUseEmulator);
		
		btnUseUart = new Button(grpOperation, SWT.RADIO);
		btnUseUart.setText(Messages.OcdUseUART);

		grpEmulator = new Group(composite, SWT.NONE);
		grpEmulator.setLayout(new GridLayout(3, false));
		grpEmulator.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpEmulator.setText(Messages.OcdGrpEmulator);
		
		btnE2 = new Button(grpEmulator, SWT.RADIO);
		GridData gdbtnE2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnE2.widthHint=firstColWidth;
		btnE2.setLayoutData(gdbtnE2);
		btnE2.setText(Messages.OcdE2);
		btnE2Lite = new Button(grpEmulator, SWT.RADIO);
		btnE2Lite.setText(Messages.OcdE2Lite);
        // The empty label fills the third column so the emulator row lines up with the operation
        // row.
        new Label(grpEmulator, SWT.NONE);
		
		createGrpPower(composite);
		
		grpPseudo = new Group(composite, SWT.NONE);
		grpPseudo.setLayout(new GridLayout(2, false));
		grpPseudo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpPseudo.setText(Messages.OcdGrpPseudo);
		
		btnPseudoUnuse = new Button(grpPseudo, SWT.RADIO);
		GridData gdbtnPseudoUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnPseudoUnused.widthHint=firstColWidth;
		btnPseudoUnuse.setLayoutData(gdbtnPseudoUnused);
		btnPseudoUnuse.setText(Messages.OcdUnused);
		
        btnPseudoUsed = new Button(grpPseudo, SWT.RADIO);
		btnPseudoUsed.setSelection(true);
		btnPseudoUsed.setText(Messages.OcdUsed);
		
		grpSecurityIdSetting=new Group(composite, SWT.NONE);
		grpSecurityIdSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpSecurityIdSetting.setText(Messages.OcdGrpSecurityId);
		grpSecurityIdSetting.setLayout(new GridLayout(2, false));
		
		
		chkSecurityId = new Button(grpSecurityIdSetting, SWT.CHECK);
		chkSecurityId.setSelection(true);
		chkSecurityId.setText(Messages.OcdEnableSecurityId);
		// The checkbox spans both columns, so the label and text field below it start on the next
		// row.
		chkSecurityId.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		
		lblSecurityId = new Label(grpSecurityIdSetting, SWT.NONE);
		GridData gdlblSecurityId = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSecurityId.widthHint=firstColWidth;
		lblSecurityId.setLayoutData(gdlblSecurityId);
		lblSecurityId.setText(Messages.OcdSecurityId);
		
		
		txtSecurityId = new Text(grpSecurityIdSetting, SWT.BORDER);
	   	txtSecurityId.setText(Messages.OcdSecurityId);
	   	GridData gdtxtSecurityId=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	   	gdtxtSecurityId.widthHint=comboItemWidth;
		txtSecurityId.setLayoutData(gdtxtSecurityId);
		
		return composite;
	}

	/**
	 * The power group gets no title or button labels here; initPower either titles it from the
	 * option or disposes it.
	 */
	protected void createGrpPower(Composite composite) {
		grpPower = new Group(composite, SWT.NONE);
		grpPower.setLayout(new GridLayout(2,false));
		grpPower.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		btnYes = new Button(grpPower, SWT.RADIO);
		GridData gdbtnYes = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnYes.widthHint=firstColWidth;
		btnYes.setLayoutData(gdbtnYes);
		
		btnNo = new Button(grpPower, SWT.RADIO);
	}

	@Override
	public void dataBindingUI(SectionDao sectionDao) 
	{	
		// Each radio is bound to one item of the operation option. The ids "unused", "useEmulate"
		// and "useUART" are the ones G15OcdFileSource tests.
		OptionDao operation=sectionDao.getOption("operation");
		
		new RadioButtonBindingItem(btnUnused,operation.getItem("unused"));
		new RadioButtonBindingItem(btnUseEmulator,operation.getItem("useEmulate"));
		new RadioButtonBindingItem(btnUseUart,operation.getItem("useUART"));
		
		OptionDao emulator=sectionDao.getOption("Emulator");
		// The name of the selected item becomes the Debugger global when the emulator mode is
		// active.
		new RadioButtonBindingItem(btnE2 ,emulator.getItem("E2"));
		new RadioButtonBindingItem(btnE2Lite, emulator.getItem("E2lite"));

		OptionDao pseudo=sectionDao.getOption("pseudo");
		new RadioButtonBindingItem(btnPseudoUnuse ,pseudo.getItem("unused"));
		new RadioButtonBindingItem(btnPseudoUsed,pseudo.getItem("used"));
		
        OptionDao enableSecurity=sectionDao.getOption("enableSecurityId");
		new CheckButtonBindingItem(chkSecurityId,enableSecurity.getItem("checked"));
				
		OptionDao secutity=sectionDao.getOption("securityId");
		// The label is bound to the securityId option, and the text field edits its input item,
		// which getSerID later validates.
		new LabelBindingOption(lblSecurityId,secutity);
		new OcdTextBindingItem(txtSecurityId,secutity.getItem("input"));
		
		initPower(sectionDao);
	}

	protected void initPower(SectionDao sectionDao) {
		OptionDao optPower=sectionDao.getOption("powerTarget");
		// When a section has no powerTarget option, the power group is disposed rather than left
		// with unbound buttons.
		if(optPower!=null)
		{
			grpPower.setText(optPower.getName());
			new RadioButtonBindingItem(btnYes,optPower.getItem("yes"));
			new RadioButtonBindingItem(btnNo,optPower.getItem("no"));
		}else{
			grpPower.dispose();
		}
	}
}
