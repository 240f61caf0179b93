/*
 * Builds an SWT panel of option groups for on-chip debug settings, then ties each widget to an
 * item of a SectionDao. createDeviceUI creates every group and widget, stores them in the
 * protected fields and sets initial selections. dataBindingUI then reads those fields, so it must
 * be called after createDeviceUI on the same instance or it dereferences null fields. The power
 * group is the one part whose presence depends on the data: initPower either titles and binds it
 * or disposes it. Pixel widths computed once in createDeviceUI line up the first column across the
 * groups.
 */
package com.velrator.smc.tools.system.rl78.page.f23f24;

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
 * The widget fields and the methods createGrpPower and initPower are protected, so subclasses can
 * reach or override them. Every widget field stays null until createDeviceUI runs.
 */
public class OcdFunctionSection implements IDeviceComposite {
	protected Group grpOperation;
	protected Group grpEmulator;
	protected Group grpPseudo;
	protected Button btnUnused;
	protected Button btnUseEmulator;
	protected Button btnE2;
	protected Button btnE20;
	protected Button btnE2Lite;
	protected Button btnPseudoUnuse;
	protected Button btnPseudoUsed;

	protected Group grpStartstopFunctionSetting;
	protected Button btnUnuseStartstop;
	protected Button btnUseStartStop;

	protected Group grpMonitoringPointFunction;
	protected Button btnUnuseMonitor;
	protected Button btnUseMonitor;

	protected Group grpTraceFunction;
	protected Button btnUnuseTrace;
	protected Button btnUseTrace;

	protected Group grpHotPluginFunction;
	protected Button btnUnuseHotPlugin;
	protected Button btnUseHotPlugin;

	protected Group grpClockMonitor;
	protected Button btnStop;
	protected Button btnOperation;

	protected Group grpRAMStartAddressSetting;
	protected Label lblRAMStartAddress;
	protected Text txtRAMStartAddress;
	protected Label lblWarning;
	protected Group grpSecurityIdSetting;
	protected Button chkSecurityId;
	protected Label lblSecurityId;
	protected Text txtSecurityId;

	protected Group grpSecurityIdReadSetting;
	protected Button btnUnuseSecurityRead;
	protected Button btnUseSecurityRead;
	protected Label lblSecurityRead;

	protected Group grpSecurityIdAuthentication;
	protected Button btnNotErase;
	protected Button btnErase;

	// read选项
	protected Group grpRead;
	protected Button btnReadDisable;
	protected Button btnReadEnable;

	// UART选项
	protected Button btnUseUart;

	/**
	 * Only the rendered width of this string is used, to size the columns; its text is never shown
	 * by this code. It is a protected non-final field read in createDeviceUI, so a subclass can
	 * assign another string before that call.
	 */
	protected String firstColWidthStr = Messages.OcdEnableSecurityId;
	/**
	 * Width hint in pixels given to the first widget of most rows, so the second column starts at
	 * the same x in each group. It is set in createDeviceUI and also read by createGrpPower, so it
	 * is still 0 if createGrpPower runs before the measurement.
	 */
	private int firstColWidth;
	/**
	 * Wider hint for the text fields: the security ID field gets all of it, and the RAM start
	 * address field gets a third of it.
	 */
	private int comboItemWidth;

	protected Group grpPower;
	protected Button btnYes;
	protected Button btnNo;

	public OcdFunctionSection() {
	}

	/**
	 * Builds the whole panel into a new one-column composite under parent and returns that
	 * composite. Each group sits on its own row, in creation order. The style argument is not
	 * applied by this body.
	 */
	@Override
	public Composite createDeviceUI(Composite parent, int style) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		// A GC on parent measures text in the parent's font. It holds a native resource, which is
		// why it is disposed right after the two measurements.
		GC gc = new GC(parent);

		// Worked example: if the string measures 200 px, firstColWidth is 350 and comboItemWidth
		// is 500. The RAM address field later gets 500 / 3 = 166 px (integer division), and the
		// used button in the read group gets 350 / 3 = 116 px.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 150;
		comboItemWidth = gc.textExtent(firstColWidthStr).x + 300;

		gc.dispose();

		// Operation
		grpOperation = new Group(composite, SWT.NONE);
		grpOperation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// Equal-width columns (true) put the three operation choices in three cells of the same
		// size. The other groups use unequal columns and rely on the width hint instead.
		grpOperation.setLayout(new GridLayout(3, true));
		grpOperation.setText(Messages.OcdGrpOperation);

		// In SWT, radio buttons that share a parent group act as one exclusive choice, so each
		// Group below holds one option. None of these three operation buttons is preselected here.
		btnUnused = new Button(grpOperation, SWT.RADIO);
		GridData gdbtnUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnUnused.widthHint = firstColWidth;
		btnUnused.setLayoutData(gdbtnUnused);
		btnUnused.setText(Messages.OcdUnused);

		btnUseEmulator = new Button(grpOperation, SWT.RADIO);
		btnUseEmulator.setText(Messages.OcdUseEmulator);

		btnUseUart = new Button(grpOperation, SWT.RADIO);
		btnUseUart.setText(Messages.OcdUseUART);

		// Emulator
		grpEmulator = new Group(composite, SWT.NONE);
		grpEmulator.setLayout(new GridLayout(3, false));
		grpEmulator.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpEmulator.setText(Messages.OcdGrpEmulator);

		btnE20 = new Button(grpEmulator, SWT.RADIO);
		GridData gdbtnE20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnE20.widthHint = firstColWidth;
		btnE20.setLayoutData(gdbtnE20);
		// These setSelection(true) calls give the defaults the panel shows before dataBindingUI
		// runs.
		btnE20.setSelection(true);
		btnE20.setText(Messages.OcdE20);

		btnE2 = new Button(grpEmulator, SWT.RADIO);
		GridData gdbtnE2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnE2.widthHint = firstColWidth;
		btnE2.setLayoutData(gdbtnE2);
		btnE2.setText(Messages.OcdE2);

		btnE2Lite = new Button(grpEmulator, SWT.RADIO);
		btnE2Lite.setText(Messages.OcdE2Lite);

		// Power
		createGrpPower(composite);

		// Pseudo
		grpPseudo = new Group(composite, SWT.NONE);
		// This group is created after createGrpPower, so in the one-column layout it sits below
		// the power group.
		grpPseudo.setLayout(new GridLayout(2, false));
		grpPseudo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpPseudo.setText(Messages.OcdGrpPseudo);

		btnPseudoUnuse = new Button(grpPseudo, SWT.RADIO);
		GridData gdbtnPseudoUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnPseudoUnused.widthHint = firstColWidth;
		btnPseudoUnuse.setLayoutData(gdbtnPseudoUnused);
		btnPseudoUnuse.setText(Messages.OcdUnused);

		btnPseudoUsed = new Button(grpPseudo, SWT.RADIO);
		btnPseudoUsed.setSelection(true);
		btnPseudoUsed.setText(Messages.OcdUsed);

		// StartStopFunctionSetting
		grpStartstopFunctionSetting = new Group(composite, SWT.NONE);
		grpStartstopFunctionSetting.setLayout(new GridLayout(2, false));
		grpStartstopFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpStartstopFunctionSetting.setText(Messages.OcdGrpStartStopFunction);

		btnUnuseStartstop = new Button(grpStartstopFunctionSetting, SWT.RADIO);
		GridData gdbtnStartStopUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnStartStopUnused.widthHint = firstColWidth;
		btnUnuseStartstop.setLayoutData(gdbtnStartStopUnused);
		btnUnuseStartstop.setText(Messages.OcdUnused);
		btnUnuseStartstop.setSelection(true);

		btnUseStartStop = new Button(grpStartstopFunctionSetting, SWT.RADIO);
		btnUseStartStop.setText(Messages.OcdUsed);

		// MonitorFunction
		grpMonitoringPointFunction = new Group(composite, SWT.NONE);
		grpMonitoringPointFunction.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpMonitoringPointFunction.setText(Messages.OcdGrpMonitor);
		grpMonitoringPointFunction.setLayout(new GridLayout(2, false));

		btnUnuseMonitor = new Button(grpMonitoringPointFunction, SWT.RADIO);
		GridData gdbtnMonitorUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnMonitorUnused.widthHint = firstColWidth;
		btnUnuseMonitor.setLayoutData(gdbtnMonitorUnused);
		btnUnuseMonitor.setText(Messages.OcdUnused);
		btnUnuseMonitor.setSelection(true);

		btnUseMonitor = new Button(grpMonitoringPointFunction, SWT.RADIO);
		btnUseMonitor.setText(Messages.OcdUsed);

		// TraceFunction
		grpTraceFunction = new Group(composite, SWT.NONE);
		grpTraceFunction.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpTraceFunction.setText(Messages.OcdGrpTrace);
		grpTraceFunction.setLayout(new GridLayout(2, false));

		btnUnuseTrace = new Button(grpTraceFunction, SWT.RADIO);
		GridData gdbtnTraceUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTraceUnused.widthHint = firstColWidth;
		btnUnuseTrace.setLayoutData(gdbtnTraceUnused);
		btnUnuseTrace.setText(Messages.OcdUnused);
		btnUnuseTrace.setSelection(true);

		btnUseTrace = new Button(grpTraceFunction, SWT.RADIO);
		btnUseTrace.setText(Messages.OcdUsed);

		// HotPluginFunction
		grpHotPluginFunction = new Group(composite, SWT.NONE);
		grpHotPluginFunction.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpHotPluginFunction.setText(Messages.OcdGrpHotPlugin);
		grpHotPluginFunction.setLayout(new GridLayout(2, false));

		btnUnuseHotPlugin = new Button(grpHotPluginFunction, SWT.RADIO);
		GridData gdbtnUnuseHotPlugin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnUnuseHotPlugin.widthHint = firstColWidth;
		btnUnuseHotPlugin.setLayoutData(gdbtnUnuseHotPlugin);
		btnUnuseHotPlugin.setText(Messages.OcdUnused);
		btnUnuseHotPlugin.setSelection(true);

		btnUseHotPlugin = new Button(grpHotPluginFunction, SWT.RADIO);
		btnUseHotPlugin.setText(Messages.OcdUsed);

		// ClockMonitor
		grpClockMonitor = new Group(composite, SWT.NONE);
		grpClockMonitor.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpClockMonitor.setText(Messages.OcdGrpClockMonitor);
		grpClockMonitor.setLayout(new GridLayout(2, false));

		btnStop = new Button(grpClockMonitor, SWT.RADIO);
		GridData gdbtnStop = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnStop.widthHint = firstColWidth;
		btnStop.setLayoutData(gdbtnStop);
		btnStop.setText(Messages.OcdStop);
		btnStop.setSelection(true);

		btnOperation = new Button(grpClockMonitor, SWT.RADIO);
		btnOperation.setText(Messages.OcdOperation);

		// StartAddressSetting
		grpRAMStartAddressSetting = new Group(composite, SWT.NONE);
		grpRAMStartAddressSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpRAMStartAddressSetting.setText(Messages.OcdRamStartAddress);
		grpRAMStartAddressSetting.setLayout(new GridLayout(2, false));

		// Unlike the other labels, this one gets no text here. dataBindingUI hands it to
		// LabelBindingOption together with the startAddressRAM option.
		lblRAMStartAddress = new Label(grpRAMStartAddressSetting, SWT.NONE);
		GridData gdlblRAMStartAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblRAMStartAddress.widthHint = firstColWidth;
		lblRAMStartAddress.setLayoutData(gdlblRAMStartAddress);

		txtRAMStartAddress = new Text(grpRAMStartAddressSetting, SWT.BORDER);
		GridData gdtxtRAMStartAddress = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// A third of comboItemWidth, which is 166 px when the measured string is 200 px wide.
		gdtxtRAMStartAddress.widthHint = comboItemWidth / 3;
		txtRAMStartAddress.setLayoutData(gdtxtRAMStartAddress);

		// SecurityId
		grpSecurityIdSetting = new Group(composite, SWT.NONE);
		grpSecurityIdSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpSecurityIdSetting.setText(Messages.OcdGrpSecurityId);
		grpSecurityIdSetting.setLayout(new GridLayout(2, false));

		chkSecurityId = new Button(grpSecurityIdSetting, SWT.CHECK);
		chkSecurityId.setSelection(true);
		chkSecurityId.setText(Messages.OcdEnableSecurityId);
		// Spanning both columns puts the checkbox on a row of its own, so the ID label and its
		// field start the next row.
		chkSecurityId.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblSecurityId = new Label(grpSecurityIdSetting, SWT.NONE);
		GridData gdlblSecurityId = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSecurityId.widthHint = firstColWidth;
		lblSecurityId.setLayoutData(gdlblSecurityId);
		lblSecurityId.setText(Messages.OcdSecurityId);

		txtSecurityId = new Text(grpSecurityIdSetting, SWT.BORDER);
		txtSecurityId.setText(Messages.OcdSecurityId);
		GridData gdtxtSecurityId = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtSecurityId.widthHint = comboItemWidth;
		txtSecurityId.setLayoutData(gdtxtSecurityId);

		grpSecurityIdAuthentication = new Group(composite, SWT.NONE);
		grpSecurityIdAuthentication.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpSecurityIdAuthentication.setText(Messages.OcdGrpAuthentication);
		// A single column stacks the two erase choices vertically.
		grpSecurityIdAuthentication.setLayout(new GridLayout(1, false));

		btnNotErase = new Button(grpSecurityIdAuthentication, SWT.RADIO);
		btnNotErase.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnNotErase.setText(Messages.OcdNotErase);

		btnErase = new Button(grpSecurityIdAuthentication, SWT.RADIO);
		btnErase.setSelection(true);
		btnErase.setText(Messages.OcdErase);

		// security read
		grpSecurityIdReadSetting = new Group(composite, SWT.NONE);
		grpSecurityIdReadSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpSecurityIdReadSetting.setText(Messages.OcdGrpRead);
		// Three columns put the unused button, the used button and the warning label on one row.
		grpSecurityIdReadSetting.setLayout(new GridLayout(3, false));

		btnUnuseSecurityRead = new Button(grpSecurityIdReadSetting, SWT.RADIO);
		GridData gdbtnUnuseSecurityRead = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnUnuseSecurityRead.widthHint = firstColWidth;
		btnUnuseSecurityRead.setLayoutData(gdbtnUnuseSecurityRead);
		btnUnuseSecurityRead.setText(Messages.OcdUnused);

		btnUseSecurityRead = new Button(grpSecurityIdReadSetting, SWT.RADIO);
		GridData gdbtnUseSecurityRead = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// A third of firstColWidth keeps the warning label close to the used button: 116 px when
		// the first column is 350 px.
		gdbtnUseSecurityRead.widthHint = firstColWidth / 3;
		btnUseSecurityRead.setLayoutData(gdbtnUseSecurityRead);
		btnUseSecurityRead.setText(Messages.OcdUsed);

		// 警示信息
		lblSecurityRead = new Label(grpSecurityIdReadSetting, SWT.NONE);
		GridData gdlblSecurityRead = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblSecurityRead.setLayoutData(gdlblSecurityRead);
		lblSecurityRead.setText(Messages.ReadWarning);
		// The warning is coloured with a system colour that the label's display looks up by a
		// numeric index.
		lblSecurityRead.setForeground(lblSecurityRead.getDisplay().getSystemColor(36));

		return composite;
	}

	/**
	 * Creates the power group with two radio buttons that have no text, and gives the group no
	 * title. The title comes from initPower, which disposes the group instead when the section
	 * data has no powerTarget option. createDeviceUI calls this after the emulator group, once
	 * firstColWidth has been set.
	 */
	protected void createGrpPower(Composite composite) {
		grpPower = new Group(composite, SWT.NONE);
		grpPower.setLayout(new GridLayout(2, false));
		grpPower.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		btnYes = new Button(grpPower, SWT.RADIO);
		GridData gdbtnYes = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnYes.widthHint = firstColWidth;
		btnYes.setLayoutData(gdbtnYes);

		btnNo = new Button(grpPower, SWT.RADIO);
	}

	/**
	 * Binds the widgets made by createDeviceUI to items of sectionDao, looking up each option by a
	 * fixed key and each item by a fixed name. The keys must match the data exactly, including
	 * case: Emulator is capitalised and the others are not. Only powerTarget is checked for null;
	 * every other option is dereferenced directly, so the section data must supply all of them.
	 */
	@Override
	public void dataBindingUI(SectionDao sectionDao) {
		OptionDao operation = sectionDao.getOption("operation");

		// The binding objects are not kept in fields; this method relies on their constructors
		// alone.
		new RadioButtonBindingItem(btnUnused, operation.getItem("unused"));
		new RadioButtonBindingItem(btnUseEmulator, operation.getItem("useEmulate"));
		new RadioButtonBindingItem(btnUseUart, operation.getItem("useUART"));

		OptionDao emulator = sectionDao.getOption("Emulator");
		new RadioButtonBindingItem(btnE2, emulator.getItem("E2"));
		new RadioButtonBindingItem(btnE20, emulator.getItem("E20"));
		new RadioButtonBindingItem(btnE2Lite, emulator.getItem("E2lite"));

		OptionDao pseudo = sectionDao.getOption("pseudo");
		new RadioButtonBindingItem(btnPseudoUnuse, pseudo.getItem("unused"));
		new RadioButtonBindingItem(btnPseudoUsed, pseudo.getItem("used"));

		OptionDao startstopfunction = sectionDao.getOption("startstopfunction");
		new RadioButtonBindingItem(btnUnuseStartstop, startstopfunction.getItem("unused"));
		new RadioButtonBindingItem(btnUseStartStop, startstopfunction.getItem("used"));

		OptionDao monitor = sectionDao.getOption("monitor");
		new RadioButtonBindingItem(btnUnuseMonitor, monitor.getItem("unused"));
		new RadioButtonBindingItem(btnUseMonitor, monitor.getItem("used"));

		OptionDao trace = sectionDao.getOption("trace");
		new RadioButtonBindingItem(btnUnuseTrace, trace.getItem("unused"));
		new RadioButtonBindingItem(btnUseTrace, trace.getItem("used"));

		OptionDao hotPlugin = sectionDao.getOption("hotplugin");
		new RadioButtonBindingItem(btnUnuseHotPlugin, hotPlugin.getItem("unused"));
		new RadioButtonBindingItem(btnUseHotPlugin, hotPlugin.getItem("used"));

		OptionDao clockmonitor = sectionDao.getOption("clockmonitor");
		new RadioButtonBindingItem(btnStop, clockmonitor.getItem("stop"));
		new RadioButtonBindingItem(btnOperation, clockmonitor.getItem("operation"));

		// The same option feeds both the label and the address field: the label gets the whole
		// option, while the field gets only its input item.
		OptionDao startAddressRAM = sectionDao.getOption("startAddressRAM");
		new LabelBindingOption(lblRAMStartAddress, startAddressRAM);
		new AddressTextBindingItem(txtRAMStartAddress, startAddressRAM.getItem("input"));

		OptionDao enableSecurity = sectionDao.getOption("enableSecurityId");
		// The checkbox is tied to a separate enableSecurityId option, not to securityId.
		new CheckButtonBindingItem(chkSecurityId, enableSecurity.getItem("checked"));

		OptionDao security = sectionDao.getOption("securityId");
		new LabelBindingOption(lblSecurityId, security);
		// The ID field uses Ocd16BytesTextBindingItem, a different binding class from the one the
		// address field uses. The label again gets the whole option.
		new Ocd16BytesTextBindingItem(txtSecurityId, security.getItem("input"));

		// Security read
		OptionDao securityRead = sectionDao.getOption("read");
		new RadioButtonBindingItem(btnUnuseSecurityRead, securityRead.getItem("unused"));
		new RadioButtonBindingItem(btnUseSecurityRead, securityRead.getItem("used"));

		OptionDao authentication = sectionDao.getOption("authentication");
		new RadioButtonBindingItem(btnNotErase, authentication.getItem("notErase"));
		new RadioButtonBindingItem(btnErase, authentication.getItem("erase"));
		
		// Power is bound last, after all the unconditional bindings, and it is the only binding
		// that may remove its group.
		initPower(sectionDao);

	}

	/**
	 * Looks up powerTarget. When it exists, the group takes the option's name as its title and the
	 * two buttons are bound to its yes and no items; otherwise the group is disposed and the panel
	 * shows no power setting. Calling this before createGrpPower would dereference a null
	 * grpPower.
	 */
	protected void initPower(SectionDao sectionDao) {
		OptionDao optPower = sectionDao.getOption("powerTarget");
		if (optPower != null) {
			grpPower.setText(optPower.getName());

			new RadioButtonBindingItem(btnYes, optPower.getItem("yes"));
			new RadioButtonBindingItem(btnNo, optPower.getItem("no"));
		} else {
			// Disposing the group also disposes its children btnYes and btnNo, so they must not be
			// used afterwards.
			grpPower.dispose();
		}
	}
}
