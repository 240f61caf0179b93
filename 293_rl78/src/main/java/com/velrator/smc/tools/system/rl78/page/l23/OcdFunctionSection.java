/*
 * Builds the SWT controls of the ocd settings page and binds them to the options of a section
 * model. createDeviceUI must run first. It measures a reference text to size the first column,
 * then creates the groups top to bottom with default selections. dataBindingUI then ties each
 * control to the option item of the matching name, the same names that L23OcdFileSource reads. It
 * also disposes the E20 button or the power group when the section lacks them. createGrpPower and
 * initPower are protected, so a subclass can change the power group.
 */
package com.velrator.smc.tools.system.rl78.page.l23;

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
	protected   Group grpOperation;
		protected   Group grpEmulator;
		protected   Group grpPseudo;
						protected   Button btnUnused;
						protected   Button btnUseEmulator;
							protected   Button btnE2;
							protected   Button btnE20;
							protected   Button btnE2Lite;
						protected   Button btnPseudoUnuse;
						protected   Button btnPseudoUsed;
				protected Group grpStartstopFunctionSetting;
					protected   Button btnUnuseStartstop;
					protected   Button btnUseStartStop;
				protected Group grpMonitoringPointFunction;
					protected   Button btnUnuseMonitor;
					protected   Button btnUseMonitor;
				protected Group grpTraceFunction;
					protected   Button btnUnuseTrace;
					protected   Button btnUseTrace;
			protected Group grpSecurityIdSetting;
				protected   Button chkSecurityId;
				protected    Label lblSecurityId;
					protected   Text txtSecurityId;
			protected Group grpSecurityIdAuthentication;
					protected   Button btnNotErase;
					protected   Button btnErase;
		protected   Button btnUseUart;

	/**
	 * Reference text whose rendered width sets the column width hints; it is measured on each
	 * createDeviceUI call.
	 */
	protected String firstColWidthStr = Messages.OcdEnableSecurityId;
	/**
	 * Width hint in pixels for the first control in each row: the measured text width plus 150.
	 */
	private int firstColWidth;
	/**
	 * Width hint for the security ID text field: the measured text width plus 160; e.g. a
	 * 120-pixel text gives 280 here and 270 for firstColWidth.
	 */
	private int comboItemWidth;
	/**
	 * Power group; its title comes from the powerTarget option in initPower, and it is disposed
	 * when that option is absent.
	 */
	protected Group grpPower;
		protected Button btnYes;
		protected Button btnNo;
		
	public OcdFunctionSection() {
		super();
	}

	public Composite createDeviceUI(Composite deviceComp, int mode) {
		Composite functionComposite = new Composite(deviceComp, SWT.NONE);
		functionComposite.setLayout(new GridLayout(1, false));
		{
			// The GC is opened on the parent only to measure text, and it is disposed right after
			// because SWT graphics contexts hold native resources until disposed.
			GC gc = new GC(deviceComp);
			firstColWidth = gc.textExtent(firstColWidthStr).x + 150;
			comboItemWidth = gc.textExtent(firstColWidthStr).x + 160;
			gc.dispose();
		}
		{
			grpOperation = new Group(functionComposite, SWT.NONE);
			grpOperation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			// Three equal columns put the three operation choices side by side.
			grpOperation.setLayout(new GridLayout(3, true));
			grpOperation.setText(Messages.OcdGrpOperation);
			{
				// No radio in the operation group gets a default selection here.
				btnUnused = new Button(grpOperation, SWT.RADIO);
				GridData gdbtnUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdbtnUnused.widthHint = firstColWidth;
				btnUnused.setLayoutData(gdbtnUnused);
				btnUnused.setText(Messages.OcdUnused);
			}
			{
				btnUseEmulator = new Button(grpOperation, SWT.RADIO);
				btnUseEmulator.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
				btnUseEmulator.setText(Messages.OcdUseEmulator);
			}
	        {
	        	btnUseUart = new Button(grpOperation, SWT.RADIO);
	        	btnUseUart.setText(Messages.OcdUseUART);
	        }	
		} 
		
		{
			grpEmulator = new Group(functionComposite, SWT.NONE);
			grpEmulator.setLayout(new GridLayout(3, false));
			grpEmulator.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			grpEmulator.setText(Messages.OcdGrpEmulator);
			{
				btnE20 = new Button(grpEmulator, SWT.RADIO);
				GridData gdbtnE20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdbtnE20.widthHint = firstColWidth;
				btnE20.setLayoutData(gdbtnE20);
				// E20 starts selected, but dataBindingUI disposes this button when the Emulator
				// option has no E20 item.
				btnE20.setSelection(true);
				btnE20.setText(Messages.OcdE20);
			}
			{
				btnE2 = new Button(grpEmulator, SWT.RADIO);
				GridData gdbtnE2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdbtnE2.widthHint = firstColWidth;
				btnE2.setLayoutData(gdbtnE2);
				btnE2.setText(Messages.OcdE2);
			}
			{
				btnE2Lite = new Button(grpEmulator, SWT.RADIO);
				btnE2Lite.setText(Messages.OcdE2Lite);
			}
		}
			// Called between the emulator and pseudo groups, so the power group appears in that
			// position; its title stays empty until initPower sets it.
			createGrpPower(functionComposite);

		{
			grpPseudo = new Group(functionComposite, SWT.NONE);
			grpPseudo.setLayout(new GridLayout(2, false));
			grpPseudo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			grpPseudo.setText(Messages.OcdGrpPseudo);
			{
				btnPseudoUnuse = new Button(grpPseudo, SWT.RADIO);
				GridData gdbtnPseudoUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdbtnPseudoUnused.widthHint = firstColWidth;
				btnPseudoUnuse.setLayoutData(gdbtnPseudoUnused);
				btnPseudoUnuse.setText(Messages.OcdUnused);
			}
			{
				btnPseudoUsed = new Button(grpPseudo, SWT.RADIO);
				// These defaults (pseudo used; start/stop, monitor and trace unused; security ID
				// checked; erase selected) only set how the page looks before dataBindingUI runs.
				btnPseudoUsed.setSelection(true);
				btnPseudoUsed.setText(Messages.OcdUsed);
			}
		}
		{
			grpStartstopFunctionSetting = new Group(functionComposite, SWT.NONE);
			grpStartstopFunctionSetting.setLayout(new GridLayout(2, false));
			grpStartstopFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			grpStartstopFunctionSetting.setText(Messages.OcdGrpStartStopFunction);
			{
				btnUnuseStartstop = new Button(grpStartstopFunctionSetting, SWT.RADIO);
				GridData gdbtnStartStopUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdbtnStartStopUnused.widthHint = firstColWidth;
				btnUnuseStartstop.setLayoutData(gdbtnStartStopUnused);
				btnUnuseStartstop.setText(Messages.OcdUnused);
				btnUnuseStartstop.setSelection(true);
			}
			{
				btnUseStartStop = new Button(grpStartstopFunctionSetting, SWT.RADIO);
				btnUseStartStop.setText(Messages.OcdUsed);
			}
		}
		{
			grpMonitoringPointFunction = new Group(functionComposite, SWT.NONE);
			grpMonitoringPointFunction.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			grpMonitoringPointFunction.setText(Messages.OcdGrpMonitor);
			grpMonitoringPointFunction.setLayout(new GridLayout(2, false));
			{
				btnUnuseMonitor = new Button(grpMonitoringPointFunction, SWT.RADIO);
				GridData gdbtnMonitorUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdbtnMonitorUnused.widthHint = firstColWidth;
				btnUnuseMonitor.setLayoutData(gdbtnMonitorUnused);
				btnUnuseMonitor.setText(Messages.OcdUnused);
				btnUnuseMonitor.setSelection(true);
			}
			{
				btnUseMonitor = new Button(grpMonitoringPointFunction, SWT.RADIO);
				btnUseMonitor.setText(Messages.OcdUsed);
			}
		}
		{
			grpTraceFunction = new Group(functionComposite, SWT.NONE);
			grpTraceFunction.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			grpTraceFunction.setText(Messages.OcdGrpTrace);
			grpTraceFunction.setLayout(new GridLayout(2, false));

			{
				btnUnuseTrace = new Button(grpTraceFunction, SWT.RADIO);
				GridData gdbtnTraceUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdbtnTraceUnused.widthHint = firstColWidth;
				btnUnuseTrace.setLayoutData(gdbtnTraceUnused);
				btnUnuseTrace.setText(Messages.OcdUnused);
				btnUnuseTrace.setSelection(true);
			}
			{
				btnUseTrace = new Button(grpTraceFunction, SWT.RADIO);
				btnUseTrace.setText(Messages.OcdUsed);
			}
		}
		{
			grpSecurityIdSetting = new Group(functionComposite, SWT.NONE);
			grpSecurityIdSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			grpSecurityIdSetting.setText(Messages.OcdGrpSecurityId);
			grpSecurityIdSetting.setLayout(new GridLayout(2, false));
			{
				chkSecurityId = new Button(grpSecurityIdSetting, SWT.CHECK);
				chkSecurityId.setSelection(true);
				chkSecurityId.setText(Messages.OcdEnableSecurityId);
				// The check box spans both columns, so the label and the text field share the row
				// beneath it.
				GridData gdchkSecurityId = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
				chkSecurityId.setLayoutData(gdchkSecurityId);
			}
			{
				lblSecurityId = new Label(grpSecurityIdSetting, SWT.NONE);
				GridData gdlblSecurityId = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdlblSecurityId.widthHint = firstColWidth;
				lblSecurityId.setLayoutData(gdlblSecurityId);
				lblSecurityId.setText(Messages.OcdSecurityId);
			}
			{
				txtSecurityId = new Text(grpSecurityIdSetting, SWT.BORDER);
				// The field starts out showing the same message as the label until
				// OcdTextBindingItem is attached.
				txtSecurityId.setText(Messages.OcdSecurityId);
				GridData gdtxtSecurityId = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gdtxtSecurityId.widthHint = comboItemWidth;
				txtSecurityId.setLayoutData(gdtxtSecurityId);
			}
		}
		{
			grpSecurityIdAuthentication = new Group(functionComposite, SWT.NONE);
			grpSecurityIdAuthentication.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			grpSecurityIdAuthentication.setText(Messages.OcdGrpAuthentication);
			grpSecurityIdAuthentication.setLayout(new GridLayout(1, false));
			{
				btnNotErase = new Button(grpSecurityIdAuthentication, SWT.RADIO);
				btnNotErase.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				btnNotErase.setText(Messages.OcdNotErase);
			}
			{
				btnErase = new Button(grpSecurityIdAuthentication, SWT.RADIO);
				btnErase.setSelection(true);
				btnErase.setText(Messages.OcdErase);
			}
		}

		return functionComposite;
	}

	/**
	 * Both radios are created without text; the only caption is the group title that initPower
	 * sets.
	 */
	protected void createGrpPower(Composite parent) {
		grpPower = new Group(parent, SWT.NONE);
		grpPower.setLayout(new GridLayout(2, false));
		grpPower.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		{
			btnYes = new Button(grpPower, SWT.RADIO);
			GridData gdbtnYes = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdbtnYes.widthHint = firstColWidth;
			btnYes.setLayoutData(gdbtnYes);
		}
		{
			btnNo = new Button(grpPower, SWT.RADIO);
		}
	}
	
	/**
	 * Must be called after createDeviceUI, because it wraps the controls created there; the
	 * binding objects are not stored in fields.
	 */
	public void dataBindingUI(SectionDao dataSection) {
		OptionDao option = dataSection.getOption("operation");		
		new RadioButtonBindingItem(btnUnused, option.getItem("unused"));
		new RadioButtonBindingItem(btnUseEmulator, option.getItem("useEmulate"));
		new RadioButtonBindingItem(btnUseUart, option.getItem("useUART"));
		
		option = dataSection.getOption("Emulator");
		new RadioButtonBindingItem(btnE2, option.getItem("E2"));
		// The E20 item is optional; without it the button is disposed instead of bound, which
		// removes it from the page.
		if(option.getItem("E20") != null)
			new RadioButtonBindingItem(btnE20, option.getItem("E20"));
		else
			btnE20.dispose();
		// The item name is "E2lite", with a lower-case l.
		new RadioButtonBindingItem(btnE2Lite, option.getItem("E2lite"));

		option = dataSection.getOption("pseudo");
		new RadioButtonBindingItem(btnPseudoUnuse, option.getItem("unused"));
		new RadioButtonBindingItem(btnPseudoUsed, option.getItem("used"));

		option = dataSection.getOption("startstopfunction");
		new RadioButtonBindingItem(btnUnuseStartstop, option.getItem("unused"));
		new RadioButtonBindingItem(btnUseStartStop, option.getItem("used"));

		option = dataSection.getOption("monitor");
		new RadioButtonBindingItem(btnUnuseMonitor, option.getItem("unused"));
		new RadioButtonBindingItem(btnUseMonitor, option.getItem("used"));

		option = dataSection.getOption("trace");
		new RadioButtonBindingItem(btnUnuseTrace, option.getItem("unused"));
		new RadioButtonBindingItem(btnUseTrace, option.getItem("used"));

		option = dataSection.getOption("enableSecurityId");
		new CheckButtonBindingItem(chkSecurityId, option.getItem("checked"));

		option = dataSection.getOption("securityId");
		// The securityId option drives both the label, through LabelBindingOption, and the text
		// field, through its "input" item, which L23OcdFileSource later reads with getInput.
		new LabelBindingOption(lblSecurityId, option);
		new OcdTextBindingItem(txtSecurityId, option.getItem("input"));

		option = dataSection.getOption("authentication");
		new RadioButtonBindingItem(btnNotErase, option.getItem("notErase"));
		new RadioButtonBindingItem(btnErase, option.getItem("erase"));
		
		// Runs last; when the section has no powerTarget option, the power group is removed from
		// the page.
		initPower(dataSection);
	}

	protected void initPower(SectionDao dataSection) {
		OptionDao option;
		option = dataSection.getOption("powerTarget");
		// Disposing in the else branch assumes createGrpPower has already created grpPower.
		if (option != null) {
			grpPower.setText(option.getName());
			new RadioButtonBindingItem(btnYes, option.getItem("yes"));
			new RadioButtonBindingItem(btnNo, option.getItem("no"));
		} else {
			grpPower.dispose();
		}
	}
}
