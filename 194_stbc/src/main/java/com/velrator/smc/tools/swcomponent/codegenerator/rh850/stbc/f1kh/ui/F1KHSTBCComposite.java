/*
 * Builds the RH850 F1KH standby-controller settings page. It extends STBCComposite with five extra
 * CAN wake-up factors (INTRCANGRECC1 and INTRCAN8REC to INTRCAN11REC) that only a 324-pin device
 * offers. wakeupFactor1GroupCreating lays out the factor-1 check buttons in a five-column grid.
 * initializeOption adds the five extra options to those the superclass loads. initializeUI then
 * binds each button to its option's "Enable" item, asks the project's platform for its pin count,
 * and either binds the five extra buttons or disposes them. Because initializeUI dereferences the
 * buttons and options, both other hooks must have run before it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kh.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.ui.STBCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class F1KHSTBCComposite extends STBCComposite {

	// all wake-up factor1 option
	protected IOption optIntRcanGrecc1;
	/**
	 * Set by initializeOption from the keys INTRCAN8REC to INTRCAN11REC. initializeUI reads these
	 * fields only when the pin count is 324, so they can be null on other devices without harm.
	 */
	protected IOption optIntRcan8Rec;
	protected IOption optIntRcan9Rec;
	protected IOption optIntRcan10Rec;
	protected IOption optIntRcan11Rec;

	// all wake-up factor1 object.
	protected Button btnIntrcangrecc1;
	/**
	 * Created in wakeupFactor1GroupCreating on every device. On devices other than the 324-pin
	 * one, initializeUI disposes them, so any later use must allow for a disposed widget.
	 */
	protected Button btnIntrcan8rec;
	protected Button btnIntrcan9rec;
	protected Button btnIntrcan10rec;
	protected Button btnIntrcan11rec;

	/**
	 * Adds no state of its own. The ten extra fields stay null until initializeOption and
	 * wakeupFactor1GroupCreating assign them.
	 */
	public F1KHSTBCComposite(Composite parent, int style) {
		super(parent, style);

	}

	@Override
	protected void initializeUI() {
		// The platform is looked up once per call and used only for the pin-count test below.
		IPlatform platform = getPlatform();
		// stop mode button binding
		new RadioButtonBindingItem(btnStopMode, optSTBCMode.getItem("stop"));
		// deep stop mode button binding
		new RadioButtonBindingItem(btnDeepMode, optSTBCMode.getItem("deepStop"));

		// all wake-up factor1 binding.
		new CheckButtonBindingItem(btnTNMI, optTNMI.getItem("Enable"));
		// No field keeps the binding object, so its constructor must do all its work through the
		// button and option item passed in. Each button is paired with the "Enable" item of its
		// own option, in the order the buttons were created.
		new CheckButtonBindingItem(btnIntp0, optIntp0.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp1, optIntp1.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp2, optIntp2.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp3, optIntp3.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp4, optIntp4.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp5, optIntp5.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp6, optIntp6.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp7, optIntp7.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp8, optIntp8.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp9, optIntp9.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp10, optIntp10.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp11, optIntp11.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp12, optIntp12.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp13, optIntp13.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp14, optIntp14.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp15, optIntp15.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp16, optIntp16.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp17, optIntp17.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp18, optIntp18.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp19, optIntp19.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp20, optIntp20.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp21, optIntp21.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp22, optIntp22.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp23, optIntp23.getItem("Enable"));
		new CheckButtonBindingItem(btnWdtanmi, optWdta0Nmi.getItem("Enable"));
		new CheckButtonBindingItem(btnIntwdta, optIntWdta0.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj0i0, optf1IntTauj0i0.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj0i1, optf1IntTauj0i1.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj0i2, optf1IntTauj0i2.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj0i3, optf1IntTauj0i3.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj2i0, optf1IntTauj2i0.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj2i1, optf1IntTauj2i1.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj2i2, optf1IntTauj2i2.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj2i3, optf1IntTauj2i3.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Intrtca01s, optf1IntRtca01s.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Intrtca0al, optf1IntRtca0al.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Intrtca0r, optf1IntRtca0r.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcangrecc0, optIntRcanGrecc0.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan0rec, optIntRcan0Rec.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan1rec, optIntRcan1Rec.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan2rec, optIntRcan2Rec.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan3rec, optIntRcan3Rec.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan4rec, optIntRcan4Rec.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan5rec, optIntRcan5Rec.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan6rec, optIntRcan6Rec.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan7rec, optIntRcan7Rec.getItem("Enable"));
		// only the 324-pin device has the following wake-up factors.
		if (platform.getPinCount() == 324) {
			// These options came from initializeOption. A null option here would fail at getItem,
			// so on a 324-pin device all five keys must exist in the option source.
			new CheckButtonBindingItem(btnIntrcangrecc1, optIntRcanGrecc1.getItem("Enable"));
			new CheckButtonBindingItem(btnIntrcan8rec, optIntRcan8Rec.getItem("Enable"));
			new CheckButtonBindingItem(btnIntrcan9rec, optIntRcan9Rec.getItem("Enable"));
			new CheckButtonBindingItem(btnIntrcan10rec, optIntRcan10Rec.getItem("Enable"));
			new CheckButtonBindingItem(btnIntrcan11rec, optIntRcan11Rec.getItem("Enable"));
		} else {
			// Disposing removes the five buttons from the group, so the grid reflows. The CAN rows
			// then read GRECC0 and 0 to 3, followed by 4 to 7 plus the trailing placeholder label.
			// That keeps the next five-column section header on a fresh row.
			btnIntrcangrecc1.dispose();
			btnIntrcan8rec.dispose();
			btnIntrcan9rec.dispose();
			btnIntrcan10rec.dispose();
			btnIntrcan11rec.dispose();
		}
		// The bindings from here on apply to every pin count, as do those above the test.
		new CheckButtonBindingItem(btnIntlvil, optIntLvil.getItem("Enable"));
		new CheckButtonBindingItem(btnWutrg0, optWutrg0.getItem("Enable"));
		new CheckButtonBindingItem(btnWutrg1, optWutrg1.getItem("Enable"));
		new CheckButtonBindingItem(btnIntdcutdi, optIntDcutdi.getItem("Enable"));
		new CheckButtonBindingItem(btnIntkr0, optIntKr0.getItem("Enable"));
		new CheckButtonBindingItem(btnIntadca0i0, optIntAdca0i0.getItem("Enable"));
		new CheckButtonBindingItem(btnIntadca0i1, optIntAdca0i1.getItem("Enable"));
		new CheckButtonBindingItem(btnIntadca0i2, optIntAdca0i2.getItem("Enable"));
		// These factor-2 buttons, the labels below and lblAdConvertor are inherited fields that
		// wakeupFactor1GroupCreating does not build. They must already exist when this method
		// runs.
		new CheckButtonBindingItem(btnf2Inttauj0i0, optf2IntTauj0i0.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj0i1, optf2IntTauj0i1.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj0i2, optf2IntTauj0i2.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj0i3, optf2IntTauj0i3.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj2i0, optf2IntTauj2i0.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj2i1, optf2IntTauj2i1.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj2i2, optf2IntTauj2i2.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj2i3, optf2IntTauj2i3.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Intrtca01s, optf2IntRtca01s.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Intrtca0al, optf2IntRtca0al.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Intrtca0r, optf2IntRtca0r.getItem("Enable"));

		// binding enable with each group
		new LabelEnableBindingToOptionEnable(lblAdConvertor, optIntAdca0i0);
		// Each section label's enable state follows only the first option of its section. For
		// example, lblf2Tauj0 tracks INTTAUJ0I0, not I1 to I3.
		new LabelEnableBindingToOptionEnable(lblf2Tauj0, optf2IntTauj0i0);
		new LabelEnableBindingToOptionEnable(lblf2Tauj2, optf2IntTauj2i0);
		new LabelEnableBindingToOptionEnable(lblf2Rtc, optf2IntRtca01s);
	}

	@Override
	protected void initializeOption() {
		// Calling super first loads the base options, including the other CAN and factor-2 options
		// that initializeUI binds. This method then only adds the five extra ones.
		super.initializeOption();
		// The adapter result is used without a check, directly on the next lines.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// all wake-up factor1 option
		optIntRcanGrecc1 = options.getOption("INTRCANGRECC1");
		// The key strings must match the option source's names exactly. On a non-324 device,
		// initializeUI never dereferences the fields, so a missing option there is tolerated.
		optIntRcan8Rec = options.getOption("INTRCAN8REC");
		optIntRcan9Rec = options.getOption("INTRCAN9REC");
		optIntRcan10Rec = options.getOption("INTRCAN10REC");
		optIntRcan11Rec = options.getOption("INTRCAN11REC");
	}

	@Override
	protected void wakeupFactor1GroupCreating() {
		// The group is added as a child of this composite. Its position among the page's sections
		// therefore depends on when the superclass invokes this hook.
		Group grpWakeupFactor1 = new Group(this, SWT.NONE);
		// Five equal-width columns. Every row below must fill exactly five cells, which is why
		// empty Labels pad short rows. With equal widths, the widest width hint in any column sets
		// the width of all five.
		GridLayout gl_grpWakeupFactor1 = new GridLayout(5, true);
		gl_grpWakeupFactor1.horizontalSpacing = 10;
		grpWakeupFactor1.setLayout(gl_grpWakeupFactor1);
		// The group fills its cell and grabs extra horizontal space but not extra vertical space.
		GridData gdGrpWakeupFactor1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// -1 equals SWT.DEFAULT, so the group takes its preferred height.
		gdGrpWakeupFactor1.heightHint = -1;
		grpWakeupFactor1.setLayoutData(gdGrpWakeupFactor1);
		grpWakeupFactor1.setText(Messages.STBC_factor1Setting);

		// port control
		Label lblPort = new Label(grpWakeupFactor1, SWT.NONE);
		GridData gdLblPort = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Spans one cell. Because columns are equal, the 110 hint on TNMI below, not this 44, sets
		// the column width.
		gdLblPort.widthHint = 44;
		lblPort.setLayoutData(gdLblPort);
		lblPort.setText(Messages.STBC_f1Port);

		// column 2,3,4,5 placeholder
		new Label(grpWakeupFactor1, SWT.NONE);
		new Label(grpWakeupFactor1, SWT.NONE);
		new Label(grpWakeupFactor1, SWT.NONE);
		new Label(grpWakeupFactor1, SWT.NONE);
		// TNMI
		btnTNMI = new Button(grpWakeupFactor1, SWT.CHECK);
		GridData gdBtnTNMI = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// TNMI's 110-pixel hint widens every column to at least 110, because the columns are
		// equal-width.
		gdBtnTNMI.widthHint = 110;
		btnTNMI.setLayoutData(gdBtnTNMI);
		btnTNMI.setText(Messages.STBC_f1TNMI);

		// TNMI plus INTP0 to INTP23 make 25 buttons, exactly five full rows, so this section needs
		// no placeholder.
		btnIntp0 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp0.setText(Messages.STBC_f1INTP0);

		btnIntp1 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp1.setText(Messages.STBC_f1INTP1);

		btnIntp2 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp2.setText(Messages.STBC_f1INTP2);

		btnIntp3 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp3.setText(Messages.STBC_f1INTP3);

		btnIntp4 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp4.setText(Messages.STBC_f1INTP4);

		btnIntp5 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp5.setText(Messages.STBC_f1INTP5);

		btnIntp6 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp6.setText(Messages.STBC_f1INTP6);

		btnIntp7 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp7.setText(Messages.STBC_f1INTP7);

		btnIntp8 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp8.setText(Messages.STBC_f1INTP8);

		btnIntp9 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp9.setText(Messages.STBC_f1INTP9);

		btnIntp10 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp10.setText(Messages.STBC_f1INTP10);

		btnIntp11 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp11.setText(Messages.STBC_f1INTP11);

		btnIntp12 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp12.setText(Messages.STBC_f1INTP12);

		btnIntp13 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp13.setText(Messages.STBC_f1INTP13);

		btnIntp14 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp14.setText(Messages.STBC_f1INTP14);

		btnIntp15 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp15.setText(Messages.STBC_f1INTP15);

		btnIntp16 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp16.setText(Messages.STBC_f1INTP16);

		btnIntp17 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp17.setText(Messages.STBC_f1INTP17);

		btnIntp18 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp18.setText(Messages.STBC_f1INTP18);

		btnIntp19 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp19.setText(Messages.STBC_f1INTP19);

		btnIntp20 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp20.setText(Messages.STBC_f1INTP20);

		btnIntp21 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp21.setText(Messages.STBC_f1INTP21);

		btnIntp22 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp22.setText(Messages.STBC_f1INTP22);

		btnIntp23 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp23.setText(Messages.STBC_f1INTP23);

		// window watchdog timer
		Label lblWindoeWatchdogTimer = new Label(grpWakeupFactor1, SWT.NONE);
		// A span of 5 makes each section header take a whole row. The verticalIndent of 5 adds a
		// gap above it.
		GridData gdLblWindoeWatchdogTimer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdLblWindoeWatchdogTimer.verticalIndent = 5;
		lblWindoeWatchdogTimer.setLayoutData(gdLblWindoeWatchdogTimer);
		lblWindoeWatchdogTimer.setText(Messages.STBC_f1WDT);

		// This row is WDTANMI, a blank cell, WDTA0, then two blank cells, which totals five.
		btnWdtanmi = new Button(grpWakeupFactor1, SWT.CHECK);
		btnWdtanmi.setText(Messages.STBC_f1WDTNMI);

		// column 2 placeholder
		new Label(grpWakeupFactor1, SWT.NONE);

		btnIntwdta = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntwdta.setText(Messages.STBC_f1WDTA0);

		// column 4,5 placeholder
		new Label(grpWakeupFactor1, SWT.NONE);
		new Label(grpWakeupFactor1, SWT.NONE);

		// TAUJ0
		Label lblf1TAUJ0 = new Label(grpWakeupFactor1, SWT.NONE);
		GridData gdLblf1TAUJ0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdLblf1TAUJ0.verticalIndent = 5;
		lblf1TAUJ0.setLayoutData(gdLblf1TAUJ0);
		lblf1TAUJ0.setText(Messages.STBC_f1TAUJ0);

		// Four TAUJ0 channel buttons plus one placeholder complete the row.
		btnf1Inttauj0i0 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj0i0.setText(Messages.STBC_f1TAUJ0I0);

		btnf1Inttauj0i1 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj0i1.setText(Messages.STBC_f1TAUJ0I1);

		btnf1Inttauj0i2 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj0i2.setText(Messages.STBC_f1TAUJ0I2);

		btnf1Inttauj0i3 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj0i3.setText(Messages.STBC_f1TAUJ0I3);

		// column 5 placeholder
		new Label(grpWakeupFactor1, SWT.NONE);

		// TAUJ2
		Label lblf1TAUJ2 = new Label(grpWakeupFactor1, SWT.NONE);
		GridData gdLblf1TAUJ2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdLblf1TAUJ2.verticalIndent = 5;
		lblf1TAUJ2.setLayoutData(gdLblf1TAUJ2);
		lblf1TAUJ2.setText(Messages.STBC_f1TAUJ2);

		// Same layout as TAUJ0: four buttons and one placeholder.
		btnf1Inttauj2i0 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj2i0.setText(Messages.STBC_f1TAUJ2I0);

		btnf1Inttauj2i1 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj2i1.setText(Messages.STBC_f1TAUJ2I1);

		btnf1Inttauj2i2 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj2i2.setText(Messages.STBC_f1TAUJ2I2);

		btnf1Inttauj2i3 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj2i3.setText(Messages.STBC_f1TAUJ2I3);

		// column 5 placeholder
		new Label(grpWakeupFactor1, SWT.NONE);

		// real-time-clock
		Label lblf1Rtca = new Label(grpWakeupFactor1, SWT.NONE);
		GridData gdLblf1Rtca = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdLblf1Rtca.verticalIndent = 5;
		lblf1Rtca.setLayoutData(gdLblf1Rtca);
		lblf1Rtca.setText(Messages.STBC_f1RTC);

		// Three RTC buttons plus two placeholders complete the row.
		btnf1Intrtca01s = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Intrtca01s.setText(Messages.STBC_f1RTCA01S);

		btnf1Intrtca0al = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Intrtca0al.setText(Messages.STBC_f1RTCA0AL);

		btnf1Intrtca0r = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Intrtca0r.setText(Messages.STBC_f1RTCA0R);

		// column 4,5 placeholder
		new Label(grpWakeupFactor1, SWT.NONE);
		new Label(grpWakeupFactor1, SWT.NONE);

		// can interface
		Label lblCanInterface = new Label(grpWakeupFactor1, SWT.NONE);
		GridData gdLblCanInterface = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdLblCanInterface.verticalIndent = 5;
		lblCanInterface.setLayoutData(gdLblCanInterface);
		lblCanInterface.setText(Messages.STBC_f1CAN);

		// Only the first CAN row's five buttons carry widthHint colWidth, one per column. In an
		// equal-width grid, that hint applies to every column that is at least that wide.
		btnIntrcangrecc0 = new Button(grpWakeupFactor1, SWT.CHECK);
		GridData gd_btnIntrcangrecc0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnIntrcangrecc0.widthHint = colWidth;
		btnIntrcangrecc0.setLayoutData(gd_btnIntrcangrecc0);
		btnIntrcangrecc0.setText(Messages.STBC_f1CANGRECC0);

		btnIntrcan0rec = new Button(grpWakeupFactor1, SWT.CHECK);
		GridData gd_btnIntrcan0rec = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnIntrcan0rec.widthHint = colWidth;
		btnIntrcan0rec.setLayoutData(gd_btnIntrcan0rec);
		btnIntrcan0rec.setText(Messages.STBC_f1CAN0REC);

		btnIntrcan1rec = new Button(grpWakeupFactor1, SWT.CHECK);
		GridData gd_btnIntrcan1rec = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnIntrcan1rec.widthHint = colWidth;
		btnIntrcan1rec.setLayoutData(gd_btnIntrcan1rec);
		btnIntrcan1rec.setText(Messages.STBC_f1CAN1REC);

		btnIntrcan2rec = new Button(grpWakeupFactor1, SWT.CHECK);
		GridData gd_btnIntrcan2rec = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnIntrcan2rec.widthHint = colWidth;
		btnIntrcan2rec.setLayoutData(gd_btnIntrcan2rec);
		btnIntrcan2rec.setText(Messages.STBC_f1CAN2REC);

		btnIntrcan3rec = new Button(grpWakeupFactor1, SWT.CHECK);
		GridData gd_btnIntrcan3rec = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnIntrcan3rec.widthHint = colWidth;
		btnIntrcan3rec.setLayoutData(gd_btnIntrcan3rec);
		btnIntrcan3rec.setText(Messages.STBC_f1CAN3REC);

		// Second CAN row: 4, 5, 6, 7 and GRECC1. The third row is 8 to 11 plus a placeholder. This
		// holds only while the 324-pin buttons are present.
		btnIntrcan4rec = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntrcan4rec.setText(Messages.STBC_f1CAN4REC);

		btnIntrcan5rec = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntrcan5rec.setText(Messages.STBC_f1CAN5REC);

		btnIntrcan6rec = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntrcan6rec.setText(Messages.STBC_f1CAN6REC);

		btnIntrcan7rec = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntrcan7rec.setText(Messages.STBC_f1CAN7REC);

		// shown on the 324-pin device only
		btnIntrcangrecc1 = new Button(grpWakeupFactor1, SWT.CHECK);
		// Created on every device so the fields are never null when initializeUI runs. The non-324
		// path then disposes this button and the next four.
		btnIntrcangrecc1.setText(Messages.STBC_f1CANGRECC1);

		btnIntrcan8rec = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntrcan8rec.setText(Messages.STBC_f1CAN8REC);

		btnIntrcan9rec = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntrcan9rec.setText(Messages.STBC_f1CAN9REC);

		btnIntrcan10rec = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntrcan10rec.setText(Messages.STBC_f1CAN10REC);

		btnIntrcan11rec = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntrcan11rec.setText(Messages.STBC_f1CAN11REC);

		// column 5 placeholder
		new Label(grpWakeupFactor1, SWT.NONE);

		// other wake up factors
		Label lblOtherFactor = new Label(grpWakeupFactor1, SWT.NONE);
		// Spans the full row. The 107 hint applies to the label across all five columns.
		GridData gdLblOtherFactor = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdLblOtherFactor.widthHint = 107;
		gdLblOtherFactor.verticalIndent = 5;
		lblOtherFactor.setLayoutData(gdLblOtherFactor);
		lblOtherFactor.setText(Messages.STBC_f1Other);

		// LVIL, WUTRG0, WUTRG1, DCUTDI and KR0 fill exactly one five-cell row, so no placeholder
		// follows.
		btnIntlvil = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntlvil.setText(Messages.STBC_f1OtherLVIL);

		btnWutrg0 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnWutrg0.setText(Messages.STBC_f1OtherWUTRG0);

		btnWutrg1 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnWutrg1.setText(Messages.STBC_f1OtherWUTRG1);

		btnIntdcutdi = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntdcutdi.setText(Messages.STBC_f1OtherDCUTDI);

		btnIntkr0 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntkr0.setText(Messages.STBC_f1OtherKR0);
	}

	/**
	 * Resolves the platform of this allocatable's project through IPlatformService. The anonymous
	 * ServiceReader captures project, and its operation fetches the project's service entry and
	 * returns that entry's platform. run() hands back the operation's result, which initializeUI
	 * uses for its pin-count test.
	 */
	private IPlatform getPlatform() {
		ISMCProject project = getAllocatable().getProject();

		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		return getPlatform.run();
	}

}
