/*
 * Builds the on-chip debug settings page for a device: a vertical stack of SWT groups, mostly
 * pairs of radio buttons, plus a RAM start address field, a security ID checkbox and text field,
 * and a power target group. createDeviceUI must run first, because it creates every widget and
 * stores it in the protected fields. dataBindingUI then reads those fields and ties each control
 * to an item of a named option in the SectionDao. Column widths are measured once, from the text
 * in firstColWidthStr, and are shared by the creation code and createGrpPower. The power group is
 * the only optional part: initPower gives it its title or removes it, depending on whether the
 * section has that option.
 */
package com.velrator.smc.tools.system.rl78.page.f25;

import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.page.IDeviceComposite;
import com.velrator.smc.tools.system.rl78.page.Ocd16BytesTextBindingItem;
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

/**
 * Widget fields are protected and filled only by createDeviceUI and createGrpPower, so
 * dataBindingUI hits null fields if it is called before the UI exists.
 */
public class OcdFunctionSection implements IDeviceComposite {

	/************************************************************************************************
	 * fields for Operations
	 ************************************************************************************************/
	protected Group grpOperation;
	protected Group grpEmulator;
	protected Group grpPseudo;
	/** Operation radio */
	protected Button btnUnused;
	protected Button btnUseEmulator;
	/** Emulator radio */
	protected Button btnE2;
	protected Button btnE20;
	protected Button btnE2Lite;
	/** Pseudo Products Unused/Use radio */
	protected Button btnPseudoUnuse;
	protected Button btnPseudoUsed;
	/** Start-Stop Function Setting Unused/Use radio */
	protected  Group grpStartstopFunctionSetting;
	protected Button btnUnuseStartstop;
	protected Button btnUseStartStop;
	/** Monitoring Point Function Unuse/Use radio */
	protected Group grpMonitoringPointFunction;
	protected Button btnUnuseMonitor;
	protected Button btnUseMonitor;	
	/** Trace Function Unuse/Use radio */
	protected Group grpTraceFunction;
	protected Button btnUnuseTrace;
	protected Button btnUseTrace;
	/** Hot Plugin Function Unuse/Use radio */
	protected Group grpHotPluginFunction;
	protected Button btnUnuseHotPlugin;
	protected Button btnUseHotPlugin;	
	
	/** Clock monitor Stop/Operation radio */
	protected Group grpClockMonitor;
	protected Button btnStop;
	protected Button btnOperation;
	
	/** RAM start address setting */
	protected Group grpRAMStartAddressSetting;
	protected Label lblRAMStartAddress;
	protected Text txtRAMStartAddress;
	protected Label	lblWarning;

	protected Group	grpSecurityIdSetting;
	protected Button chkSecurityId;
	protected Label lblSecurityId;
	protected Text txtSecurityId;
	
	/** Security Id read settings */
	protected Group grpSecurityIdReadSetting;
	protected Button btnUnuseSecurityRead;
	protected Button btnUseSecurityRead;
	protected Label lblSecurityRead;

	/** Security ID authentication settings */
	protected Group grpSecurityIdAuthentication;
	protected Button btnNotErase;
	protected Button btnErase;
	
	/** Read control settings */
	protected Group grpRead;
	protected Button btnReadDisable;
	protected Button btnReadEnable;
	
	/** Use UART */
	protected Button btnUseUart;
	
	/** The text measured to size the columns of the user interface */
	protected String firstColWidthStr = Messages.OcdEnableSecurityId;

	/** The width of the first column */
	private int firstColWidth;
	
	/** Width of the text box*/
	private int comboItemWidth;
	
	
	/** Power target setting */
	protected Group grpPower;
	protected Button btnYes;
	protected Button btnNo;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.system.rl78.page.IDeviceComposite#createDeviceUI
	 * (org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	public Composite createDeviceUI(Composite parent, int style) {
		// One column, so each group below takes its own row in creation order.
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		// calculate detail parameters for user interface
		GC gc = new GC(parent);
		// The widths come from the pixel width of one reference string plus a fixed margin; for
		// example, a 120 px extent gives firstColWidth 270 and comboItemWidth 420.
		this.firstColWidth = gc.textExtent(firstColWidthStr).x + 150;
		this.comboItemWidth = gc.textExtent(this.firstColWidthStr).x + 300;
		// The GC holds a native graphics resource and is only needed for measuring, so it is
		// released before any widgets are built.
		gc.dispose();

		// Operation
		grpOperation = new Group(composite, SWT.NONE);
		grpOperation.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		// Three equal-width columns put the three operation radios on one row, with the first one
		// widened to firstColWidth.
		grpOperation.setLayout(new GridLayout(3, true));
		grpOperation.setText(Messages.OcdGrpOperation);
		// SWT radio buttons that share a parent act as one exclusive set, so the three operation
		// choices, including the UART one below, clear each other.
		btnUnused = new Button(grpOperation, SWT.RADIO);
		GridData gdbtnUnused = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnUnused.widthHint = this.firstColWidth;
		btnUnused.setLayoutData(gdbtnUnused);
		btnUnused.setText(Messages.OcdUnused);
		btnUseEmulator = new Button(grpOperation, SWT.RADIO);
		// No default selection is set in this group, unlike most of the others, so its starting
		// state comes from the binding alone.
		btnUseEmulator.setText(Messages.OcdUseEmulator);
		
		// Use UART
		btnUseUart = new Button(grpOperation, SWT.RADIO);
		btnUseUart.setText(Messages.OcdUseUART);
				
		// Emulator
		grpEmulator = new Group(composite, SWT.NONE);
		grpEmulator.setLayout(new GridLayout(3, false));
		grpEmulator.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpEmulator.setText(Messages.OcdGrpEmulator);
		// E20 is created first and preselected, so it sits in the first column even though the
		// binding order starts with E2.
		btnE20 = new Button(grpEmulator, SWT.RADIO);
		GridData gdbtnE20 = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdbtnE20.widthHint = this.firstColWidth;
		btnE20.setLayoutData(gdbtnE20);
		btnE20.setSelection(true);
		btnE20.setText(Messages.OcdE20);
		btnE2 = new Button(grpEmulator, SWT.RADIO);
		GridData gdbtnE2 = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdbtnE2.widthHint = this.firstColWidth;
		btnE2.setLayoutData(gdbtnE2);
		btnE2.setText(Messages.OcdE2);
		btnE2Lite = new Button(grpEmulator, SWT.RADIO);
		btnE2Lite.setText(Messages.OcdE2Lite);
		
		// Must come after the width calculation, because createGrpPower sizes its first radio with
		// firstColWidth; the group is placed between the emulator and pseudo groups.
		createGrpPower(composite);

		// Pseudo Products
		grpPseudo = new Group(composite, SWT.NONE);
		grpPseudo.setLayout(new GridLayout(2, false));
		grpPseudo.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false, 1, 1));
		grpPseudo.setText(Messages.OcdGrpPseudo); 
		btnPseudoUnuse = new Button(grpPseudo, SWT.RADIO);
		GridData gdbtnPseudoUnused = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdbtnPseudoUnused.widthHint = this.firstColWidth;
		btnPseudoUnuse.setLayoutData(gdbtnPseudoUnused);
		btnPseudoUnuse.setText(Messages.OcdUnused);
		btnPseudoUsed = new Button(grpPseudo, SWT.RADIO);
		// The pseudo group defaults to its second radio, while the start-stop, monitor, trace and
		// hot plugin groups default to their first.
		btnPseudoUsed.setSelection(true);
		btnPseudoUsed.setText(Messages.OcdUsed);
	
		// Start-Stop Function
			grpStartstopFunctionSetting = new Group(composite, SWT.NONE);
			grpStartstopFunctionSetting.setLayout(new GridLayout(2, false));
			grpStartstopFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			grpStartstopFunctionSetting.setText(Messages.OcdGrpStartStopFunction); 
			btnUnuseStartstop = new Button(grpStartstopFunctionSetting, SWT.RADIO);
			GridData gdbtnStartStopUnused = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
			gdbtnStartStopUnused.widthHint = this.firstColWidth;
			btnUnuseStartstop.setLayoutData(gdbtnStartStopUnused);
			btnUnuseStartstop.setText(Messages.OcdUnused);
			btnUnuseStartstop.setSelection(true);
			btnUseStartStop = new Button(grpStartstopFunctionSetting, SWT.RADIO);
			btnUseStartStop.setText(Messages.OcdUsed);
			
		// Monitoring Point Function
			grpMonitoringPointFunction = new Group(composite, SWT.NONE);
			// This group and the ones below pass false for horizontal grab, so they do not take up
			// spare width the way the operation and emulator groups do.
			grpMonitoringPointFunction.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1));
			grpMonitoringPointFunction.setText(Messages.OcdGrpMonitor);
			grpMonitoringPointFunction.setLayout(new GridLayout(2, false));
			btnUnuseMonitor = new Button(grpMonitoringPointFunction, SWT.RADIO);
			GridData gdbtnMonitorUnused = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
			gdbtnMonitorUnused.widthHint = this.firstColWidth;
			btnUnuseMonitor.setLayoutData(gdbtnMonitorUnused);
			btnUnuseMonitor.setText(Messages.OcdUnused);
			btnUnuseMonitor.setSelection(true);
			btnUseMonitor = new Button(grpMonitoringPointFunction, SWT.RADIO);
			btnUseMonitor.setText(Messages.OcdUsed);
		
		// Trace Function
			grpTraceFunction = new Group(composite, SWT.NONE);
			grpTraceFunction.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1));
			grpTraceFunction.setText(Messages.OcdGrpTrace);
			grpTraceFunction.setLayout(new GridLayout(2, false));
			btnUnuseTrace = new Button(grpTraceFunction, SWT.RADIO);
			GridData gdbtnTraceUnused = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
			gdbtnTraceUnused.widthHint = this.firstColWidth;
			btnUnuseTrace.setLayoutData(gdbtnTraceUnused);
			btnUnuseTrace.setText(Messages.OcdUnused);
			btnUnuseTrace.setSelection(true);
			btnUseTrace = new Button(grpTraceFunction, SWT.RADIO);
			btnUseTrace.setText(Messages.OcdUsed);	
		
		// Hot Plugin Function
			grpHotPluginFunction = new Group(composite, SWT.NONE);
			grpHotPluginFunction.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1));
			grpHotPluginFunction.setText(Messages.OcdGrpHotPlugin);
			grpHotPluginFunction.setLayout(new GridLayout(2, false));
			btnUnuseHotPlugin = new Button(grpHotPluginFunction, SWT.RADIO);
			GridData gdbtnUnuseHotPlugin = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
			gdbtnUnuseHotPlugin.widthHint = this.firstColWidth;
			btnUnuseHotPlugin.setLayoutData(gdbtnUnuseHotPlugin);
			btnUnuseHotPlugin.setText(Messages.OcdUnused);
			btnUnuseHotPlugin.setSelection(true);
			btnUseHotPlugin = new Button(grpHotPluginFunction, SWT.RADIO);
			btnUseHotPlugin.setText(Messages.OcdUsed);
			
		// Clock Monitor
		grpClockMonitor = new Group(composite, SWT.NONE);
		grpClockMonitor.setLayoutData(new GridData(SWT.FILL,
				GridData.CENTER, false, false, 1, 1));
		grpClockMonitor.setText(Messages.OcdGrpClockMonitor);
		grpClockMonitor.setLayout(new GridLayout(2, false));
		btnStop = new Button(grpClockMonitor, SWT.RADIO);
		GridData gdbtnStop = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnStop.widthHint = this.firstColWidth;
		btnStop.setLayoutData(gdbtnStop);
		btnStop.setText(Messages.OcdStop);
		// Stop is the default clock monitor state.
		btnStop.setSelection(true);
		btnOperation = new Button(grpClockMonitor, SWT.RADIO);
		btnOperation.setText(Messages.OcdOperation);
		
		// RAM Start Address Setting
		grpRAMStartAddressSetting = new Group(composite, SWT.NONE);
		grpRAMStartAddressSetting.setLayoutData(new GridData(
				SWT.FILL, GridData.CENTER, false, false, 1,
				1));
		grpRAMStartAddressSetting.setText(Messages.OcdRamStartAddress);
		grpRAMStartAddressSetting.setLayout(new GridLayout(2, false));
		// The label gets no text here; its text is left to the LabelBindingOption made in
		// dataBindingUI.
		lblRAMStartAddress = new Label(grpRAMStartAddressSetting, SWT.NONE);
		GridData gdlblRAMStartAddress = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdlblRAMStartAddress.widthHint = this.firstColWidth;
		lblRAMStartAddress.setLayoutData(gdlblRAMStartAddress);
		txtRAMStartAddress = new Text(grpRAMStartAddressSetting, SWT.BORDER);
		GridData gdtxtRAMStartAddress = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		// The address field gets a third of comboItemWidth; with comboItemWidth 420 the hint is
		// 140 px.
		gdtxtRAMStartAddress.widthHint = this.comboItemWidth/3;
		txtRAMStartAddress.setLayoutData(gdtxtRAMStartAddress);
			
				
		// Security ID settings
		grpSecurityIdSetting = new Group(composite, SWT.NONE);
		grpSecurityIdSetting.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1));
		grpSecurityIdSetting.setText(Messages.OcdGrpSecurityId); 
		grpSecurityIdSetting.setLayout(new GridLayout(2, false));
		// The checkbox is enabled by default and spans both columns, so the label and text field
		// start on the next row.
		chkSecurityId = new Button(grpSecurityIdSetting, SWT.CHECK);
		chkSecurityId.setSelection(true);
		chkSecurityId.setText(Messages.OcdEnableSecurityId);
		chkSecurityId.setLayoutData(new GridData(SWT.FILL,
				GridData.CENTER, false, false, 2, 1));

		lblSecurityId = new Label(grpSecurityIdSetting, SWT.NONE);
		GridData gdlblSecurityId = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdlblSecurityId.widthHint = this.firstColWidth;
		lblSecurityId.setLayoutData(gdlblSecurityId);
		lblSecurityId.setText(Messages.OcdSecurityId);
		txtSecurityId = new Text(grpSecurityIdSetting, SWT.BORDER);
		txtSecurityId.setText(Messages.OcdSecurityId);
		GridData gdtxtSecurityId = new GridData(SWT.FILL,
				GridData.CENTER, false, false, 1, 1);
		// The security ID field gets the full comboItemWidth, three times the width of the RAM
		// address field.
		gdtxtSecurityId.widthHint = this.comboItemWidth;
		txtSecurityId.setLayoutData(gdtxtSecurityId);
		
		// Security ID Authentication settings
				grpSecurityIdAuthentication = new Group(composite, SWT.NONE);
				grpSecurityIdAuthentication.setLayoutData(new GridData(
						SWT.FILL, GridData.CENTER, true, false, 1,
						1));
				grpSecurityIdAuthentication.setText(Messages.OcdGrpAuthentication);
				// A single column stacks the two authentication radios vertically instead of side
				// by side.
				grpSecurityIdAuthentication.setLayout(new GridLayout(1, false));
				btnNotErase = new Button(grpSecurityIdAuthentication, SWT.RADIO);
				btnNotErase.setLayoutData(new GridData(SWT.FILL,
						GridData.CENTER, false, false, 1, 1));
				btnNotErase.setText(Messages.OcdNotErase);
				btnErase = new Button(grpSecurityIdAuthentication, SWT.RADIO);
				// Erase is the default authentication choice.
				btnErase.setSelection(true);
				btnErase.setText(Messages.OcdErase);
				
		// Security ID Read settings
			grpSecurityIdReadSetting = new Group(composite, SWT.NONE);
			grpSecurityIdReadSetting.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1));
			grpSecurityIdReadSetting.setText(Messages.OcdGrpRead); 
			// Three columns hold the two read radios and the warning label on one row.
			grpSecurityIdReadSetting.setLayout(new GridLayout(3, false));
			btnUnuseSecurityRead = new Button(grpSecurityIdReadSetting, SWT.RADIO);
			GridData gdbtnUnuseSecurityRead = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
			gdbtnUnuseSecurityRead.widthHint = this.firstColWidth;
			btnUnuseSecurityRead.setLayoutData(gdbtnUnuseSecurityRead);
			btnUnuseSecurityRead.setText(Messages.OcdUnused);
			btnUseSecurityRead = new Button(grpSecurityIdReadSetting, SWT.RADIO);
			GridData gdbtnUseSecurityRead = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
			// The used radio is held to a third of the first column; with firstColWidth 270 that
			// is 90 px, which keeps the warning label close.
			gdbtnUseSecurityRead.widthHint = this.firstColWidth/3;
			btnUseSecurityRead.setLayoutData(gdbtnUseSecurityRead);
			btnUseSecurityRead.setText(Messages.OcdUsed);

			lblSecurityRead = new Label(grpSecurityIdReadSetting, SWT.NONE);
			GridData gdlblSecurityRead = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			lblSecurityRead.setLayoutData(gdlblSecurityRead);
			lblSecurityRead.setText(Messages.ReadWarning);
			// The foreground comes from the display's system colour table by index; such colours
			// belong to the display and must not be disposed here.
			lblSecurityRead.setForeground(lblSecurityRead.getDisplay().getSystemColor(36));
		    
		return composite;
	}

	/**
	 * Creates the power target group with two unlabeled radios and no group title; initPower later
	 * supplies the title or disposes the group, so the two methods work as a pair.
	 */
	protected void createGrpPower(Composite composite) {
		// Power target
		grpPower = new Group(composite, SWT.NONE);
		grpPower.setLayout(new GridLayout(2, false));
		grpPower.setLayoutData(new GridData(SWT.FILL,
				GridData.CENTER, true, false, 1, 1));
		
		btnYes = new Button(grpPower, SWT.RADIO);
		GridData gdbtnYes = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnYes.widthHint = this.firstColWidth;
		btnYes.setLayoutData(gdbtnYes);
		btnNo = new Button(grpPower, SWT.RADIO);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.system.rl78.page.IDeviceComposite#dataBindingUI(
	 * com.velrator.smc.tools.system.rl78.model.service.SectionDao)
	 */
	@Override
	public void dataBindingUI(SectionDao sectionDao) {
		// Operation
		OptionDao operation = sectionDao.getOption("operation");
		// Each binding pairs one widget with one item looked up by key inside a named option; the
		// keys must match the section data exactly, including case.
		new RadioButtonBindingItem(btnUnused, operation.getItem("unused"));
		new RadioButtonBindingItem(btnUseEmulator, operation
				.getItem("useEmulate"));
		
		// Use UART
		new RadioButtonBindingItem(btnUseUart, operation.getItem("useUART"));
		
		// Emulator
		OptionDao emulator = sectionDao.getOption("Emulator");
		// The option key here is capitalised and the third item key is written E2lite, unlike the
		// lower-case keys used for the other options.
		new RadioButtonBindingItem(btnE2, emulator.getItem("E2"));
		new RadioButtonBindingItem(btnE20, emulator.getItem("E20"));
		new RadioButtonBindingItem(btnE2Lite, emulator.getItem("E2lite"));
		
		// Pseudo Products
		OptionDao pseudo = sectionDao.getOption("pseudo");
		new RadioButtonBindingItem(btnPseudoUnuse, pseudo.getItem("unused"));
		new RadioButtonBindingItem(btnPseudoUsed, pseudo.getItem("used")); 
		// Start-Stop Function
		OptionDao startstopfunction = sectionDao
				.getOption("startstopfunction");
		new RadioButtonBindingItem(btnUnuseStartstop, startstopfunction
				.getItem("unused"));
		new RadioButtonBindingItem(btnUseStartStop, startstopfunction
				.getItem("used"));
		
		// Monitoring Point Function
		OptionDao monitor = sectionDao.getOption("monitor");
		new RadioButtonBindingItem(btnUnuseMonitor, monitor.getItem("unused"));
		new RadioButtonBindingItem(btnUseMonitor, monitor.getItem("used"));
		
		// Trace Function
		OptionDao trace = sectionDao.getOption("trace");
		new RadioButtonBindingItem(btnUnuseTrace, trace.getItem("unused"));
		new RadioButtonBindingItem(btnUseTrace, trace.getItem("used"));
		
		// Hot Plugin Function
		OptionDao hotPlugin = sectionDao.getOption("hotplugin");
		new RadioButtonBindingItem(btnUnuseHotPlugin, hotPlugin.getItem("unused"));
		new RadioButtonBindingItem(btnUseHotPlugin, hotPlugin.getItem("used"));
		
		// Clock Monitor
		OptionDao clockmonitor = sectionDao
				.getOption("clockmonitor");
		new RadioButtonBindingItem(btnStop, clockmonitor.getItem("stop"));
		new RadioButtonBindingItem(btnOperation, clockmonitor
				.getItem("operation"));
		
		// RAM start address
		OptionDao startAddressRAM = sectionDao
				.getOption("startAddressRAM");
		// The RAM address option binds twice: once to the label, through the option as a whole,
		// and once to the text field, through its input item.
		new LabelBindingOption(lblRAMStartAddress, startAddressRAM); 
		new AddressTextBindingItem(txtRAMStartAddress, startAddressRAM 
				.getItem("input"));
				
		//Security id enable
		OptionDao enableSecurity = sectionDao.getOption("enableSecurityId");
		// The checkbox binds to the checked item of a separate option, so the enable flag and the
		// ID value live in two options.
		new CheckButtonBindingItem(chkSecurityId, enableSecurity.getItem("checked"));
		//Security ID
		OptionDao security = sectionDao.getOption("securityId");
		new LabelBindingOption(lblSecurityId, security);
		// The security ID text uses its own 16-byte binding item rather than the address binding
		// used for the RAM field.
		new Ocd16BytesTextBindingItem(txtSecurityId, security.getItem("input"));
				
		// Security ID Read
		OptionDao securityRead = sectionDao
				.getOption("read");
		new RadioButtonBindingItem(btnUnuseSecurityRead, securityRead
				.getItem("unused")); 
		new RadioButtonBindingItem(btnUseSecurityRead, securityRead 
				.getItem("used"));

		// Security ID authentication
		OptionDao authentication = sectionDao.getOption("authentication");
		new RadioButtonBindingItem(btnNotErase, authentication.getItem("notErase"));
		new RadioButtonBindingItem(btnErase, authentication.getItem("erase"));
		
		// Runs last because only the power option may be missing; every other option is used
		// without a null check.
		initPower(sectionDao);
	}

	/**
	 * Binds the power target option, or removes its group when the section has none.
	 * 
	 * @param sectionDao
	 */
	protected void initPower(SectionDao sectionDao) {
		// When the option is present, the group title and both radio bindings come from it;
		// otherwise the whole group is removed.
		OptionDao optPower = sectionDao.getOption("powerTarget");
		if (optPower != null) {
			// The group is created without a title, so this name is the only text it shows.
			grpPower.setText(optPower.getName());
			new RadioButtonBindingItem(this.btnYes, optPower.getItem("yes"));
			new RadioButtonBindingItem(this.btnNo, optPower.getItem("no"));
		} else {
			// Disposing the group also disposes btnYes and btnNo as its children, so those fields
			// must not be used afterwards.
			grpPower.dispose();
		}
	}

}
