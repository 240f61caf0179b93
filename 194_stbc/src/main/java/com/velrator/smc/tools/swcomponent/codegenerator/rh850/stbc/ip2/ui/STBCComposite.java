/*
 * Builds an SWT form page with two collapsible sections, one holding a pair of mode radio buttons
 * and a large grid of wakeup-factor check boxes, the other a grid of clock-mask check boxes, and
 * ties each control to an item of an IOption. The constructor creates every widget up front and
 * stores it in a field. initializeOption then fetches each option by its exact name into the opt
 * fields. initializeUI binds each button to its option's item, or disposes it (and some padding
 * labels) when the option came back null. That order matters: initializeUI reads both the widget
 * fields and the option fields, so it must run after the constructor and after initializeOption.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Composite for the hooks that AbstractComposite declares. The constructor lays out the widgets;
 * initializeOption and initializeUI connect them to the option source; the two deinitialize hooks
 * do nothing.
 */
public class STBCComposite extends AbstractComposite {

	/**
	 * Created once in the constructor on this composite's display. Used to build the form and
	 * sections and to adapt some controls to the form's look.
	 */
	protected FormToolkit toolkit;
	protected Form form;
	protected Composite formBody;

	protected Section basicSection;
	protected Section advanceSection;

	protected Composite inbasicComposite;
	protected Composite inadvanceComposite;

	/**
	 * Option whose "stop" and "deepStop" items back the two radio buttons.
	 */
	private IOption optSTBCMode;
	/**
	 * Wakeup-factor options, one per check box, filled by initializeOption. Some of them are
	 * null-checked in initializeUI, where null means the button is disposed instead of bound.
	 */
	private IOption optTNMI;
	private IOption optIntp0;
	private IOption optIntp1;
	private IOption optIntp2;
	private IOption optIntp3;
	private IOption optIntp4;
	private IOption optIntp5;
	private IOption optIntp6;
	private IOption optIntp7;
	private IOption optIntp8;
	private IOption optIntp9;
	private IOption optIntp10;
	private IOption optIntp11;
	private IOption optIntp12;
	private IOption optIntp13;
	private IOption optIntp14;
	private IOption optIntp15;
	private IOption optIntp16;
	private IOption optIntp17;
	private IOption optIntp18;
	private IOption optIntp19;
	private IOption optIntp20;
	private IOption optIntp21;
	private IOption optIntp22;
	private IOption optIntp23;
	private IOption optIntp24;
	private IOption optIntp25;
	private IOption optIntp26;
	private IOption optIntp27;
	private IOption optIntp28;
	private IOption optIntp29;
	private IOption optIntp30;
	private IOption optIntp31;
	private IOption optIntp32;
	private IOption optIntp33;
	private IOption optIntp34;
	private IOption optIntp35;
	private IOption optIntp36;
	private IOption optIntp37;
	private IOption optIntp38;
	private IOption optIntp39;
	private IOption optIntwdtawo;
	private IOption optInttauj2i0;
	private IOption optInttauj2i1;
	private IOption optInttauj2i2;
	private IOption optInttauj2i3;
	private IOption optInttauj3i0;
	private IOption optInttauj3i1;
	private IOption optInttauj3i2;
	private IOption optInttauj3i3;
	private IOption optIntrtca01s;
	private IOption optIntrtca0al;
	private IOption optIntrtca0r;
	private IOption optIntrcangrecc0;
	private IOption optIntrcan0rec;
	private IOption optIntrcan1rec;
	private IOption optIntrcan2rec;
	private IOption optIntrcan3rec;
	private IOption optIntrcan4rec;
	private IOption optIntrcan5rec;
	private IOption optIntrcan6rec;
	private IOption optIntrcan7rec;
	private IOption optIntrcangrecc1;
	private IOption optIntrcan8rec;
	private IOption optIntrcan9rec;
	private IOption optIntrcan10rec;
	private IOption optIntrcan11rec;
	private IOption optIntrcan12rec;
	private IOption optIntrcan13rec;
	private IOption optIntrcan14rec;
	private IOption optIntrcan15rec;
	private IOption optWutrg0;
	private IOption optWutrg1;
	private IOption optIntdcutdi;
	private IOption optIntadc2i0;
	private IOption optIntadc2i1;
	private IOption optIntadc2i2;
	private IOption optIntadc2i3;
	private IOption optIntadc2i4;
	private IOption optIntrlin30;
	private IOption optIntrlin31;
	private IOption optIntrlin32;
	private IOption optIntrlin33;
	private IOption optIntrlin34;
	private IOption optIntrlin35;
	private IOption optIntrlin36;
	private IOption optIntrlin37;
	private IOption optIntrlin38;
	private IOption optIntrlin39;
	private IOption optIntrlin310;
	private IOption optIntrlin311;
	private IOption optIntrlin312;
	private IOption optIntrlin313;
	private IOption optIntrlin314;
	private IOption optIntrlin315;
	private IOption optIntrlin316;
	private IOption optIntrlin317;
	private IOption optIntrlin318;
	private IOption optIntrlin319;
	private IOption optIntrlin320;
	private IOption optIntrlin321;
	private IOption optIntrlin322;
	private IOption optIntrlin323;

	/**
	 * Clock-mask options behind the check boxes in the advanced section; only optMskAdcawo is
	 * null-checked before use.
	 */
	private IOption optMskRscfd;
	private IOption optMskLin3;
	private IOption optMskAdcawo;
	private IOption optMskRtc;
	private IOption optMskTaujawo;
	private IOption optMskWdtawo;

	/**
	 * The two radio buttons share a two-column group and both bind to items of optSTBCMode.
	 */
	protected Button btnStopMode;
	protected Button btnDeepMode;
	protected Button btnIntp22;
	protected Button btnIntp23;
	protected Button btnTnmi;
	protected Button btnIntp0;
	protected Button btnIntp1;
	protected Button btnIntp2;
	protected Button btnIntp3;
	protected Button btnIntp4;
	protected Button btnIntp5;
	protected Button btnIntp6;
	protected Button btnIntp7;
	protected Button btnIntp8;
	protected Button btnIntp9;
	protected Button btnIntp10;
	protected Button btnIntp11;
	protected Button btnIntp12;
	protected Button btnIntp13;
	protected Button btnIntp14;
	protected Button btnIntp15;
	protected Button btnIntp16;
	protected Button btnIntp17;
	protected Button btnIntp18;
	protected Button btnIntp19;
	protected Button btnIntp20;
	protected Button btnIntp21;
	protected Button btnIntwdtawo;
	protected Button btnInttauj2i0;
	protected Button btnInttauj2i1;
	protected Button btnf1Intrtca01s;
	protected Button btnf1Intrtca0al;
	protected Button btnf1Intrtca0r;
	protected Button btnIntrcangrecc0;
	protected Button btnIntrcan0rec;
	protected Button btnIntrcan1rec;
	protected Button btnIntrcan2rec;
	protected Button btnIntrcan3rec;
	protected Button btnIntrcan4rec;
	protected Button btnIntrcan5rec;
	protected Button btnIntrcan6rec;
	protected Button btnIntrcan7rec;
	protected Button btnIntrlin36;
	protected Button btnIntrlin37;
	protected Button btnMaskRscfdClock;
	protected Group grpModuleClockSetting;
	protected Button btnIntp24;
	protected Button btnIntp25;
	protected Button btnIntp26;
	protected Button btnIntp27;
	protected Button btnIntp28;
	protected Button btnIntp29;
	protected Button btnIntp30;
	protected Button btnIntp31;
	protected Button btnIntp32;
	protected Button btnIntp33;
	protected Button btnIntp34;
	protected Button btnIntp35;
	protected Button btnIntp36;
	protected Button btnIntp37;
	protected Button btnIntp38;
	protected Button btnIntp39;
	/**
	 * Header labels are fields only where initializeUI or later code can dispose them. The other
	 * headers are locals in the create methods.
	 */
	protected Label lblLowPowerSampler;
	protected Button btnWutrg0;
	protected Button btnWutrg1;
	protected Label lblJtag;
	protected Button btnIntdcutdi;
	protected Button btnInttauj2i2;
	protected Button btnInttauj2i3;
	protected Label lblTauj3;
	protected Button btnInttauj3i0;
	protected Button btnInttauj3i1;
	protected Button btnInttauj3i2;
	protected Button btnInttauj3i3;
	/**
	 * Padding labels that fill the last row before the ADC header; disposed together with the ADC
	 * section when none of its five options exist.
	 */
	protected Label LbAD1;
	protected Label LbAD2;
	protected Label LbAD3;
	protected Label LbAD4;
	protected Label lblAdc2;
	protected Button btnIntadc2i0;
	protected Button btnIntadc2i1;
	protected Button btnIntadc2i2;
	protected Button btnIntadc2i3;
	protected Button btnIntadc2i4;
	/**
	 * Padding labels around the CAN rows; initializeUI disposes them, along with lbRlin0–4, when
	 * both INTRCAN12REC and INTRCAN13REC are absent.
	 */
	protected Label lbCan00;
	protected Label lbCan01;
	protected Label lbCan0;
	protected Label lbCan1;
	protected Label lbCan2;
	protected Label lbCan3;
	protected Label lbCan4;
	protected Label lbCanfd1;
	protected Label lbRlin0;
	protected Label lbRlin1;
	protected Label lbRlin2;
	protected Label lbRlin3;
	protected Label lbRlin4;
	/**
	 * Padding labels that complete the last row of the LIN boxes; disposed when both INTRLIN312
	 * and INTRLIN313 are absent.
	 */
	protected Label lb0;
	protected Label lb1;
	protected Label lb2;
	protected Label lb3;
	protected Button btnIntrcangrecc1;
	protected Button btnIntrcan8rec;
	protected Button btnIntrcan9rec;
	protected Button btnIntrcan10rec;
	protected Button btnIntrcan11rec;
	protected Button btnIntrcan12rec;
	protected Button btnIntrcan13rec;
	protected Button btnIntrcan14rec;
	protected Button btnIntrcan15rec;
	protected Button btnIntrlin30;
	protected Button btnIntrlin31;
	protected Button btnIntrlin32;
	protected Button btnIntrlin33;
	protected Button btnIntrlin34;
	protected Button btnIntrlin35;
	protected Button btnIntrlin38;
	protected Button btnIntrlin39;
	protected Button btnIntrlin310;
	protected Button btnIntrlin311;
	protected Button btnIntrlin312;
	protected Button btnIntrlin313;
	protected Button btnIntrlin314;
	protected Button btnIntrlin315;
	protected Button btnIntrlin316;
	protected Button btnIntrlin317;
	protected Button btnIntrlin318;
	protected Button btnIntrlin319;
	protected Button btnIntrlin320;
	protected Button btnIntrlin321;
	protected Button btnIntrlin322;
	protected Button btnIntrlin323;
	protected Button btnMaskRlin3Clock;
	/**
	 * Client composites of the two sections; each is created with its section as parent, which
	 * Section.setClient expects.
	 */
	protected Composite compositeChipLevel;
	protected Composite compositeModuleLevel;
	protected Label lblPowerDomainiso;
	protected Label lblPowerDomainawo;
	protected Button btnMaskAdcawoClock;
	protected Button btnMaskRtcClock;
	protected Button btnMaskTaujawoClock;
	protected Button btnMaskWdtawoClock;
	/**
	 * Pixel width derived from a measured label text plus 40. The chip-level code reads it for a
	 * width hint on the first CAN box and on the stop-mode radio, so it must be set before those
	 * groups are built.
	 */
	private int colWidth;

	/**
	 * Builds the whole widget tree. No option is read here, so every button exists at first, and
	 * initializeUI later removes the ones with no option behind them.
	 */
	public STBCComposite(Composite parent, int style) {
		super(parent, style);

		// One column, so the form takes the full width of this composite.
		setLayout(new GridLayout(1, false));

		toolkit = new FormToolkit(getDisplay());
		form = toolkit.createForm(this);
		// The form grabs horizontal space only; its height follows its content.
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		formBody = form.getBody();
		formBody.setLayout(new GridLayout());

		// EXPANDED opens the section at start and TWISTIE lets the user collapse it. The basic
		// section does not grab vertical space, so it keeps its natural height.
		basicSection = toolkit.createSection(formBody, Section.EXPANDED | Section.TITLE_BAR | Section.TWISTIE);
		basicSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		basicSection.setText(Messages.STBCComposite_basicSetting);
		// Must run after basicSection is assigned, because createChipLevelComposite calls
		// setClient on the field rather than on its parameter.
		createChipLevelComposite(basicSection);

		advanceSection = toolkit.createSection(formBody, Section.EXPANDED | Section.TITLE_BAR | Section.TWISTIE);
		// Unlike the basic section, this one grabs vertical space and takes whatever height is
		// left in the form body.
		advanceSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		advanceSection.setText(Messages.STBC_AdvancedSetting);
		// Runs after the chip-level build, so colWidth is remeasured here from a different label.
		// The chip-level widgets have already taken their hints from the earlier value.
		createModuleLevelComposite(advanceSection);
	}

	/**
	 * Builds the clock-mask group as the client of advanceSection. The group has seven columns of
	 * unequal width, and every row is padded or spanned to fill exactly seven cells.
	 */
	private void createModuleLevelComposite(Section moduleSection) {
		// A GC holds a native graphics resource, so it is disposed right after the text is
		// measured. textExtent(...).x is the pixel width of the label text.
		GC gc = new GC(getParent());
		colWidth = gc.textExtent(Messages.STBC_RscfdClock).x + 40;
		gc.dispose();

		compositeModuleLevel = new Composite(moduleSection, SWT.NONE);
		// Uses the advanceSection field, so this must only be called with that section after the
		// field is set.
		advanceSection.setClient(compositeModuleLevel);
		toolkit.adapt(compositeModuleLevel);

		compositeModuleLevel.setLayout(new GridLayout(1, false));
		grpModuleClockSetting = new Group(compositeModuleLevel, SWT.NONE);
		grpModuleClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Any size set here is replaced once the surrounding GridLayout lays out the group,
		// because the layout sets each child's bounds.
		grpModuleClockSetting.setSize(893, 1272);
		grpModuleClockSetting.setLayout(new GridLayout(7, false));
		grpModuleClockSetting.setText(Messages.STBC_ModuleClockSetting);

		// First row: one label plus the six empty labels below make 1+6 = 7 cells.
		lblPowerDomainiso = new Label(grpModuleClockSetting, SWT.NONE);
		lblPowerDomainiso.setText(Messages.STBC_DomainISO);
		toolkit.adapt(lblPowerDomainiso, true, true);

		new Label(grpModuleClockSetting, SWT.NONE);
		new Label(grpModuleClockSetting, SWT.NONE);
		new Label(grpModuleClockSetting, SWT.NONE);
		new Label(grpModuleClockSetting, SWT.NONE);
		new Label(grpModuleClockSetting, SWT.NONE);
		new Label(grpModuleClockSetting, SWT.NONE);

		// Second row: the RSCFD box spans 4 cells, the LIN3 box takes 1, and two empty labels add
		// 2, for 4+1+2 = 7.
		btnMaskRscfdClock = new Button(grpModuleClockSetting, SWT.CHECK);
		btnMaskRscfdClock.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		btnMaskRscfdClock.setText(Messages.STBC_RscfdClock);

		btnMaskRlin3Clock = new Button(grpModuleClockSetting, SWT.CHECK);
		btnMaskRlin3Clock.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnMaskRlin3Clock.setText(Messages.STBC_Lin3Clock);

		new Label(grpModuleClockSetting, SWT.NONE);
		new Label(grpModuleClockSetting, SWT.NONE);

		// Third row: the label and the following six empty labels again make 7 cells.
		lblPowerDomainawo = new Label(grpModuleClockSetting, SWT.NONE);
		lblPowerDomainawo.setText(Messages.STBC_DomainAwo);

		toolkit.adapt(lblPowerDomainawo, true, true);

		new Label(grpModuleClockSetting, SWT.NONE);
		new Label(grpModuleClockSetting, SWT.NONE);
		new Label(grpModuleClockSetting, SWT.NONE);
		new Label(grpModuleClockSetting, SWT.NONE);
		new Label(grpModuleClockSetting, SWT.NONE);
		new Label(grpModuleClockSetting, SWT.NONE);

		// Fourth row: spans of 4 and 3 fill the seven columns. If initializeUI disposes this
		// ADCAWO box, the RTC box (3) and the TAUJAWO box (4) share a row instead, and the WDTAWO
		// box moves to a row of its own.
		btnMaskAdcawoClock = new Button(grpModuleClockSetting, SWT.CHECK);
		btnMaskAdcawoClock.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btnMaskAdcawoClock.setText(Messages.STBC_AdcAwoClock);
		toolkit.adapt(btnMaskAdcawoClock, true, true);

		btnMaskRtcClock = new Button(grpModuleClockSetting, SWT.CHECK);
		btnMaskRtcClock.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btnMaskRtcClock.setText(Messages.STBC_RtcClock);
		toolkit.adapt(btnMaskRtcClock, true, true);

		// Fifth row: spans of 4 and 3 again make 7 cells, matching the row above so the two
		// columns of boxes line up.
		btnMaskTaujawoClock = new Button(grpModuleClockSetting, SWT.CHECK);
		btnMaskTaujawoClock.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		btnMaskTaujawoClock.setText(Messages.STBC_TaujAwoClock);
		toolkit.adapt(btnMaskTaujawoClock, true, true);

		btnMaskWdtawoClock = new Button(grpModuleClockSetting, SWT.CHECK);
		btnMaskWdtawoClock.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btnMaskWdtawoClock.setText(Messages.STBC_WdtAwoClock);
		toolkit.adapt(btnMaskWdtawoClock, true, true);
	}

	/**
	 * Builds the basic section's client: the mode group first, then the wakeup-factor group,
	 * stacked in one column.
	 */
	private void createChipLevelComposite(Section chipSection) {

		compositeChipLevel = new Composite(chipSection, SWT.NONE);
		// Relies on the basicSection field, not the chipSection parameter, so it must be called
		// with that section after the field is set.
		basicSection.setClient(compositeChipLevel);
		toolkit.adapt(compositeChipLevel);
		compositeChipLevel.setLayout(new GridLayout(1, false));

		// Measures the width of the CAN global box's text plus 40 pixels. For example, text 110
		// pixels wide gives colWidth 150. Both groups built below read this value.
		GC gc = new GC(getParent());
		colWidth = gc.textExtent(Messages.STBC_Rcangrecc0).x + 40;
		gc.dispose();

		createStandByModesettingGrp();

		createWakeupFactor0Grp();
	}

	/**
	 * The nine helper calls must keep this order. Each helper starts with empty labels that pad
	 * the previous helper's last row to seven cells, so reordering them breaks the padding counts.
	 */
	private void createWakeupFactor0Grp() {
		Group grpWakeupFactor0 = new Group(compositeChipLevel, SWT.NONE);
		grpWakeupFactor0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The location and size set here are overwritten once compositeChipLevel's GridLayout
		// places the group.
		grpWakeupFactor0.setLocation(0, 79);
		grpWakeupFactor0.setSize(893, 791);
		// true makes all seven columns equal width. So the widest control in any column, including
		// the CAN box with the colWidth hint, sets the width of every column.
		grpWakeupFactor0.setLayout(new GridLayout(7, true));
		grpWakeupFactor0.setText(Messages.STBC_factor0Setting);

		createIntpFactor(grpWakeupFactor0);

		createWDTFactor(grpWakeupFactor0);

		createLowPowerSamplerFactor(grpWakeupFactor0);

		createJtagFactor(grpWakeupFactor0);

		createTaujFactor(grpWakeupFactor0);

		createRtcFactor(grpWakeupFactor0);

		createAdcFactor(grpWakeupFactor0);

		createRcanFactor(grpWakeupFactor0);

		createRlinFactor(grpWakeupFactor0);

		// The 24 LIN boxes fill three rows of seven plus 3 cells, and these four labels complete
		// that last row: 3+4 = 7.
		lb0 = new Label(grpWakeupFactor0, SWT.NONE);
		lb1 = new Label(grpWakeupFactor0, SWT.NONE);
		lb2 = new Label(grpWakeupFactor0, SWT.NONE);
		lb3 = new Label(grpWakeupFactor0, SWT.NONE);
	}

	/**
	 * The five labels first pad the second CAN row: its global box plus eight receive boxes make 9
	 * cells, that is 7 plus 2, and 2+5 = 7. The LIN3 header then spans a full row above the 24 LIN
	 * boxes.
	 */
	private void createRlinFactor(Group grpWakeupFactor0) {
		lbRlin0 = new Label(grpWakeupFactor0, SWT.NONE);
		lbRlin1 = new Label(grpWakeupFactor0, SWT.NONE);
		lbRlin2 = new Label(grpWakeupFactor0, SWT.NONE);
		lbRlin3 = new Label(grpWakeupFactor0, SWT.NONE);
		lbRlin4 = new Label(grpWakeupFactor0, SWT.NONE);
		Label lblRlin3 = new Label(grpWakeupFactor0, SWT.NONE);
		// A span of 7 takes an entire row, so the header always sits alone above its boxes.
		lblRlin3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		lblRlin3.setText(Messages.STBC_Rlin3);
		btnIntrlin30 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin30.setText(Messages.STBC_Rlin30);
		btnIntrlin31 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin31.setText(Messages.STBC_Rlin31);
		btnIntrlin32 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin32.setText(Messages.STBC_Rlin32);
		btnIntrlin33 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin33.setText(Messages.STBC_Rlin33);
		btnIntrlin34 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin34.setText(Messages.STBC_Rlin34);
		btnIntrlin35 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin35.setText(Messages.STBC_Rlin35);
		btnIntrlin36 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin36.setText(Messages.STBC_Rlin36);
		btnIntrlin37 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin37.setText(Messages.STBC_Rlin37);
		btnIntrlin38 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin38.setText(Messages.STBC_Rlin38);
		btnIntrlin39 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin39.setText(Messages.STBC_Rlin39);
		btnIntrlin310 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin310.setText(Messages.STBC_Rlin310);
		btnIntrlin311 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin311.setText(Messages.STBC_Rlin311);
		btnIntrlin312 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin312.setText(Messages.STBC_Rlin312);
		btnIntrlin313 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin313.setText(Messages.STBC_Rlin313);
		btnIntrlin314 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin314.setText(Messages.STBC_Rlin314);
		btnIntrlin315 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin315.setText(Messages.STBC_Rlin315);
		btnIntrlin316 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin316.setText(Messages.STBC_Rlin316);
		btnIntrlin317 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin317.setText(Messages.STBC_Rlin317);
		btnIntrlin318 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin318.setText(Messages.STBC_Rlin318);
		btnIntrlin319 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin319.setText(Messages.STBC_Rlin319);
		btnIntrlin320 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin320.setText(Messages.STBC_Rlin320);
		btnIntrlin321 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin321.setText(Messages.STBC_Rlin321);
		btnIntrlin322 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin322.setText(Messages.STBC_Rlin322);
		btnIntrlin323 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrlin323.setText(Messages.STBC_Rlin323);
	}

	/**
	 * The two labels pad the ADC row: five ADC boxes plus 2 make 7. Two CAN blocks follow, each a
	 * full-row header, then a global box and eight receive boxes.
	 */
	private void createRcanFactor(Group grpWakeupFactor0) {
		lbCan00 = new Label(grpWakeupFactor0, SWT.NONE);
		lbCan01 = new Label(grpWakeupFactor0, SWT.NONE);
		Label lblCanfd0 = new Label(grpWakeupFactor0, SWT.NONE);
		lblCanfd0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		lblCanfd0.setText(Messages.STBC_Canfd0);
		btnIntrcangrecc0 = new Button(grpWakeupFactor0, SWT.CHECK);
		// The only factor box with a width hint. With the group's equal-width columns, this widens
		// every column to at least colWidth whenever the group gets its preferred width.
		GridData gd_btnIntrcangrecc0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnIntrcangrecc0.widthHint = colWidth;
		btnIntrcangrecc0.setLayoutData(gd_btnIntrcangrecc0);
		btnIntrcangrecc0.setText(Messages.STBC_Rcangrecc0);
		btnIntrcan0rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan0rec.setText(Messages.STBC_Rcan0rec);
		btnIntrcan1rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan1rec.setText(Messages.STBC_Rcan1rec);
		btnIntrcan2rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan2rec.setText(Messages.STBC_Rcan2rec);
		btnIntrcan3rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan3rec.setText(Messages.STBC_Rcan3rec);
		btnIntrcan4rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan4rec.setText(Messages.STBC_Rcan4rec);
		btnIntrcan5rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan5rec.setText(Messages.STBC_Rcan5rec);
		btnIntrcan6rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan6rec.setText(Messages.STBC_Rcan6rec);
		btnIntrcan7rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan7rec.setText(Messages.STBC_Rcan7rec);
		// The first CAN block uses 9 cells, 7 plus 2, so these five labels finish its second row:
		// 2+5 = 7.
		lbCan0 = new Label(grpWakeupFactor0, SWT.NONE);
		lbCan1 = new Label(grpWakeupFactor0, SWT.NONE);
		lbCan2 = new Label(grpWakeupFactor0, SWT.NONE);
		lbCan3 = new Label(grpWakeupFactor0, SWT.NONE);
		lbCan4 = new Label(grpWakeupFactor0, SWT.NONE);
		lbCanfd1 = new Label(grpWakeupFactor0, SWT.NONE);
		lbCanfd1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		lbCanfd1.setText(Messages.STBC_Canfd1);
		btnIntrcangrecc1 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcangrecc1.setText(Messages.STBC_Rcangrecc1);
		btnIntrcan8rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan8rec.setText(Messages.STBC_Rcan8rec);
		btnIntrcan9rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan9rec.setText(Messages.STBC_Rcan9rec);
		btnIntrcan10rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan10rec.setText(Messages.STBC_Rcan10rec);
		btnIntrcan11rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan11rec.setText(Messages.STBC_Rcan11rec);
		btnIntrcan12rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan12rec.setText(Messages.STBC_Rcan12rec);
		btnIntrcan13rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan13rec.setText(Messages.STBC_Rcan13rec);
		btnIntrcan14rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan14rec.setText(Messages.STBC_Rcan14rec);
		btnIntrcan15rec = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntrcan15rec.setText(Messages.STBC_Rcan15rec);
	}

	/**
	 * Four labels pad the RTC row, three boxes plus 4 making 7. Unlike other padding they are
	 * fields, because initializeUI disposes them with the ADC header and boxes.
	 */
	private void createAdcFactor(Group grpWakeupFactor0) {
		LbAD1 = new Label(grpWakeupFactor0, SWT.NONE);
		LbAD2 = new Label(grpWakeupFactor0, SWT.NONE);
		LbAD3 = new Label(grpWakeupFactor0, SWT.NONE);
		LbAD4 = new Label(grpWakeupFactor0, SWT.NONE);
		lblAdc2 = new Label(grpWakeupFactor0, SWT.NONE);
		lblAdc2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		lblAdc2.setText(Messages.STBC_Adc2);
		btnIntadc2i0 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntadc2i0.setText(Messages.STBC_Adc2i0);
		btnIntadc2i1 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntadc2i1.setText(Messages.STBC_Adc2i1);
		btnIntadc2i2 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntadc2i2.setText(Messages.STBC_Adc2i2);
		btnIntadc2i3 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntadc2i3.setText(Messages.STBC_Adc2i3);
		btnIntadc2i4 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntadc2i4.setText(Messages.STBC_Adc2i4);
	}

	/**
	 * Three empty labels finish the TAUJ3 row: four boxes plus 3 make 7. Then comes the RTC header
	 * and its three boxes.
	 */
	private void createRtcFactor(Group grpWakeupFactor0) {
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		Label lblf1Rtca = new Label(grpWakeupFactor0, SWT.NONE);
		lblf1Rtca.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		lblf1Rtca.setText(Messages.STBC_RTC);
		btnf1Intrtca01s = new Button(grpWakeupFactor0, SWT.CHECK);
		btnf1Intrtca01s.setText(Messages.STBC_Rtca01s);
		btnf1Intrtca0al = new Button(grpWakeupFactor0, SWT.CHECK);
		btnf1Intrtca0al.setText(Messages.STBC_Rtca0al);
		btnf1Intrtca0r = new Button(grpWakeupFactor0, SWT.CHECK);
		btnf1Intrtca0r.setText(Messages.STBC_Rtca0r);
	}

	/**
	 * Six empty labels follow the single JTAG box: 1+6 = 7. Then come the TAUJ2 header with four
	 * boxes, three fillers (4+3 = 7), and the TAUJ3 header with four more boxes.
	 */
	private void createTaujFactor(Group grpWakeupFactor0) {
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		Label lblf1TAUJ2 = new Label(grpWakeupFactor0, SWT.NONE);
		lblf1TAUJ2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		lblf1TAUJ2.setText(Messages.STBC_TAUJ2);
		btnInttauj2i0 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnInttauj2i0.setText(Messages.STBC_Tauj2i0);
		btnInttauj2i1 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnInttauj2i1.setText(Messages.STBC_Tauj2i1);
		btnInttauj2i2 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnInttauj2i2.setText(Messages.STBC_Tauj2i2);
		btnInttauj2i3 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnInttauj2i3.setText(Messages.STBC_Tauj2i3);
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		lblTauj3 = new Label(grpWakeupFactor0, SWT.NONE);
		lblTauj3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		lblTauj3.setText(Messages.STBC_Tauj3);
		btnInttauj3i0 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnInttauj3i0.setText(Messages.STBC_Tauj3i0);
		btnInttauj3i1 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnInttauj3i1.setText(Messages.STBC_Tauj3i1);
		btnInttauj3i2 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnInttauj3i2.setText(Messages.STBC_Tauj3i2);
		btnInttauj3i3 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnInttauj3i3.setText(Messages.STBC_Tauj3i3);
	}

	/**
	 * Five empty labels follow the two WUTRG boxes: 2+5 = 7. The JTAG header and its single box
	 * come after them.
	 */
	private void createJtagFactor(Group grpWakeupFactor0) {
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		lblJtag = new Label(grpWakeupFactor0, SWT.NONE);
		lblJtag.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		lblJtag.setText(Messages.STBC_Jtag);
		btnIntdcutdi = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntdcutdi.setText(Messages.STBC_Intdcutdi);
	}

	/**
	 * Six empty labels follow the single WDT box: 1+6 = 7.
	 */
	private void createLowPowerSamplerFactor(Group grpWakeupFactor0) {
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		new Label(grpWakeupFactor0, SWT.NONE);
		lblLowPowerSampler = new Label(grpWakeupFactor0, SWT.NONE);
		lblLowPowerSampler.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		lblLowPowerSampler.setText(Messages.STBC_LowPowerSampler);
		btnWutrg0 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnWutrg0.setText(Messages.STBC_Wutrg0);
		btnWutrg1 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnWutrg1.setText(Messages.STBC_Wutrg1);
	}

	/**
	 * One empty label completes the last INTP row: 41 boxes fill five rows of seven with 6 left
	 * over, and 6+1 = 7.
	 */
	private void createWDTFactor(Group grpWakeupFactor0) {
		new Label(grpWakeupFactor0, SWT.NONE);
		Label lblWindoeWatchdogTimer = new Label(grpWakeupFactor0, SWT.NONE);
		lblWindoeWatchdogTimer.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		lblWindoeWatchdogTimer.setText(Messages.STBC_WDT);
		btnIntwdtawo = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntwdtawo.setText(Messages.STBC_Intwdtba);
	}

	/**
	 * A full-width header, then TNMI followed by INTP0 to INTP39, 41 boxes in all, flowing left to
	 * right through the seven columns.
	 */
	private void createIntpFactor(Group grpWakeupFactor0) {
		Label lblPort = new Label(grpWakeupFactor0, SWT.NONE);
		lblPort.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		lblPort.setText(Messages.STBC_Port);

		btnTnmi = new Button(grpWakeupFactor0, SWT.CHECK);
		btnTnmi.setText(Messages.STBC_btnTnmi);
		btnIntp0 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp0.setText(Messages.STBC_Intp0);
		btnIntp1 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp1.setText(Messages.STBC_Intp1);
		btnIntp2 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp2.setText(Messages.STBC_Intp2);
		btnIntp3 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp3.setText(Messages.STBC_Intp3);
		btnIntp4 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp4.setText(Messages.STBC_Intp4);
		btnIntp5 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp5.setText(Messages.STBC_Intp5);
		btnIntp6 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp6.setText(Messages.STBC_Intp6);
		btnIntp7 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp7.setText(Messages.STBC_Intp7);
		btnIntp8 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp8.setText(Messages.STBC_Intp8);
		btnIntp9 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp9.setText(Messages.STBC_Intp9);
		btnIntp10 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp10.setText(Messages.STBC_Intp10);
		btnIntp11 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp11.setText(Messages.STBC_Intp11);
		btnIntp12 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp12.setText(Messages.STBC_Intp12);
		btnIntp13 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp13.setText(Messages.STBC_Intp13);
		btnIntp14 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp14.setText(Messages.STBC_Intp14);
		btnIntp15 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp15.setText(Messages.STBC_Intp15);
		btnIntp16 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp16.setText(Messages.STBC_Intp16);
		btnIntp17 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp17.setText(Messages.STBC_Intp17);
		btnIntp18 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp18.setText(Messages.STBC_Intp18);
		btnIntp19 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp19.setText(Messages.STBC_Intp19);
		btnIntp20 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp20.setText(Messages.STBC_Intp20);
		btnIntp21 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp21.setText(Messages.STBC_Intp21);
		btnIntp22 = new Button(grpWakeupFactor0, SWT.CHECK);
		// Only this box gets explicit layout data, a FILL that stretches it across its cell. The
		// other boxes use GridLayout's default placement.
		btnIntp22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnIntp22.setText(Messages.STBC_Intp22);
		btnIntp23 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp23.setText(Messages.STBC_Intp23);
		btnIntp24 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp24.setText(Messages.STBC_Intp24);
		btnIntp25 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp25.setText(Messages.STBC_Intp25);
		btnIntp26 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp26.setText(Messages.STBC_Intp26);
		btnIntp27 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp27.setText(Messages.STBC_Intp27);
		btnIntp28 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp28.setText(Messages.STBC_Intp28);
		btnIntp29 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp29.setText(Messages.STBC_Intp29);
		btnIntp30 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp30.setText(Messages.STBC_Intp30);
		btnIntp31 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp31.setText(Messages.STBC_Intp31);
		btnIntp32 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp32.setText(Messages.STBC_Intp32);
		btnIntp33 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp33.setText(Messages.STBC_Intp33);
		btnIntp34 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp34.setText(Messages.STBC_Intp34);
		btnIntp35 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp35.setText(Messages.STBC_Intp35);
		btnIntp36 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp36.setText(Messages.STBC_Intp36);
		btnIntp37 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp37.setText(Messages.STBC_Intp37);
		btnIntp38 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp38.setText(Messages.STBC_Intp38);
		btnIntp39 = new Button(grpWakeupFactor0, SWT.CHECK);
		btnIntp39.setText(Messages.STBC_Intp39);
	}

	/**
	 * A two-column group holding the two mode radio buttons. Because both are SWT.RADIO children
	 * of the same group, selecting one clears the other.
	 */
	private void createStandByModesettingGrp() {
		Group grpStandbyModeSetting = new Group(compositeChipLevel, SWT.NONE);
		grpStandbyModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Like the wakeup group, the location and size here are replaced when the parent's
		// GridLayout runs.
		grpStandbyModeSetting.setLocation(0, 10);
		grpStandbyModeSetting.setSize(1034, 63);
		grpStandbyModeSetting.setText(Messages.STBC_modeSetting);
		grpStandbyModeSetting.setLayout(new GridLayout(2, false));

		btnStopMode = new Button(grpStandbyModeSetting, SWT.RADIO);
		GridData gd_btnStopMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Three columns of colWidth plus three gaps of GridLayout's default 5-pixel spacing. With
		// colWidth 150 this gives (150+5)*3 = 465, so when the wakeup columns are colWidth wide,
		// the deep-stop radio starts under the fourth column.
		gd_btnStopMode.widthHint = (colWidth + 5) * 3;
		btnStopMode.setLayoutData(gd_btnStopMode);
		btnStopMode.setText(Messages.STBC_stopMode);

		btnDeepMode = new Button(grpStandbyModeSetting, SWT.RADIO);
		btnDeepMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnDeepMode.setText(Messages.STBC_deepStopMode);
	}

	/**
	 * Looks up every option by exact name and stores it in the matching field, replacing any
	 * earlier value. A name the source does not know leaves its field as whatever getOption
	 * returns for it, and initializeUI checks for null only on some fields.
	 */
	@Override
	protected void initializeOption() {
		// Used without a null check, so the allocatable must provide this adapter, or the first
		// getOption call throws NullPointerException.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// STBC
		optSTBCMode = options.getOption("STBCMode"); // $NON-NLS-1$
		optTNMI = options.getOption("TNMI"); // $NON-NLS-1$

		// FACTOR0
		optIntp0 = options.getOption("INTP0"); // $NON-NLS-1$
		optIntp1 = options.getOption("INTP1"); // $NON-NLS-1$
		optIntp2 = options.getOption("INTP2"); // $NON-NLS-1$
		optIntp3 = options.getOption("INTP3"); // $NON-NLS-1$
		optIntp4 = options.getOption("INTP4"); // $NON-NLS-1$
		optIntp5 = options.getOption("INTP5"); // $NON-NLS-1$
		optIntp6 = options.getOption("INTP6"); // $NON-NLS-1$
		optIntp7 = options.getOption("INTP7"); // $NON-NLS-1$
		optIntp8 = options.getOption("INTP8"); // $NON-NLS-1$
		optIntp9 = options.getOption("INTP9"); // $NON-NLS-1$
		optIntp10 = options.getOption("INTP10"); // $NON-NLS-1$
		optIntp11 = options.getOption("INTP11"); // $NON-NLS-1$
		optIntp12 = options.getOption("INTP12"); // $NON-NLS-1$
		optIntp13 = options.getOption("INTP13"); // $NON-NLS-1$
		optIntp14 = options.getOption("INTP14"); // $NON-NLS-1$
		optIntp15 = options.getOption("INTP15"); // $NON-NLS-1$
		optIntp16 = options.getOption("INTP16"); // $NON-NLS-1$
		optIntp17 = options.getOption("INTP17"); // $NON-NLS-1$
		optIntp18 = options.getOption("INTP18"); // $NON-NLS-1$
		optIntp19 = options.getOption("INTP19"); // $NON-NLS-1$
		optIntp20 = options.getOption("INTP20"); // $NON-NLS-1$
		optIntp21 = options.getOption("INTP21"); // $NON-NLS-1$
		optIntp22 = options.getOption("INTP22"); // $NON-NLS-1$
		optIntp23 = options.getOption("INTP23"); // $NON-NLS-1$
		optIntp24 = options.getOption("INTP24"); // $NON-NLS-1$
		optIntp25 = options.getOption("INTP25"); // $NON-NLS-1$
		optIntp26 = options.getOption("INTP26"); // $NON-NLS-1$
		optIntp27 = options.getOption("INTP27"); // $NON-NLS-1$
		optIntp28 = options.getOption("INTP28"); // $NON-NLS-1$
		optIntp29 = options.getOption("INTP29"); // $NON-NLS-1$
		optIntp30 = options.getOption("INTP30"); // $NON-NLS-1$
		optIntp31 = options.getOption("INTP31"); // $NON-NLS-1$
		optIntp32 = options.getOption("INTP32"); // $NON-NLS-1$
		optIntp33 = options.getOption("INTP33"); // $NON-NLS-1$
		optIntp34 = options.getOption("INTP34"); // $NON-NLS-1$
		optIntp35 = options.getOption("INTP35"); // $NON-NLS-1$
		optIntp36 = options.getOption("INTP36"); // $NON-NLS-1$
		optIntp37 = options.getOption("INTP37"); // $NON-NLS-1$
		optIntp38 = options.getOption("INTP38"); // $NON-NLS-1$
		optIntp39 = options.getOption("INTP39"); // $NON-NLS-1$
		optIntwdtawo = options.getOption("INTWDTAWO");
		// The TAUJ2 and RTC keys carry an "f1" prefix while the TAUJ3 keys do not. Each string
		// must match the option source's name exactly, or the lookup misses.
		optInttauj2i0 = options.getOption("f1INTTAUJ2I0");
		optInttauj2i1 = options.getOption("f1INTTAUJ2I1");
		optInttauj2i2 = options.getOption("f1INTTAUJ2I2");
		optInttauj2i3 = options.getOption("f1INTTAUJ2I3");
		optInttauj3i0 = options.getOption("INTTAUJ3I0");
		optInttauj3i1 = options.getOption("INTTAUJ3I1");
		optInttauj3i2 = options.getOption("INTTAUJ3I2");
		optInttauj3i3 = options.getOption("INTTAUJ3I3");
		optIntrtca01s = options.getOption("f1INTRTCA01S");
		optIntrtca0al = options.getOption("f1INTRTCA0AL");
		optIntrtca0r = options.getOption("f1INTRTCA0R");
		optIntrcangrecc0 = options.getOption("INTRCANGRECC0");
		optIntrcan0rec = options.getOption("INTRCAN0REC");
		optIntrcan1rec = options.getOption("INTRCAN1REC");
		optIntrcan2rec = options.getOption("INTRCAN2REC");
		optIntrcan3rec = options.getOption("INTRCAN3REC");
		optIntrcan4rec = options.getOption("INTRCAN4REC");
		optIntrcan5rec = options.getOption("INTRCAN5REC");
		optIntrcan6rec = options.getOption("INTRCAN6REC");
		optIntrcan7rec = options.getOption("INTRCAN7REC");
		optIntrcangrecc1 = options.getOption("INTRCANGRECC1");
		optIntrcan8rec = options.getOption("INTRCAN8REC");
		optIntrcan9rec = options.getOption("INTRCAN9REC");
		optIntrcan10rec = options.getOption("INTRCAN10REC");
		optIntrcan11rec = options.getOption("INTRCAN11REC");
		optIntrcan12rec = options.getOption("INTRCAN12REC");
		optIntrcan13rec = options.getOption("INTRCAN13REC");
		optIntrcan14rec = options.getOption("INTRCAN14REC");
		optIntrcan15rec = options.getOption("INTRCAN15REC");
		optIntdcutdi = options.getOption("INTDCUTDI");
		optWutrg0 = options.getOption("WUTRG0");
		optWutrg1 = options.getOption("WUTRG1");
		optIntadc2i0 = options.getOption("INTADC2I0");
		optIntadc2i1 = options.getOption("INTADC2I1");
		optIntadc2i2 = options.getOption("INTADC2I2");
		optIntadc2i3 = options.getOption("INTADC2I3");
		optIntadc2i4 = options.getOption("INTADC2I4");
		optIntrlin30 = options.getOption("INTRLIN30");
		optIntrlin31 = options.getOption("INTRLIN31");
		optIntrlin32 = options.getOption("INTRLIN32");
		optIntrlin33 = options.getOption("INTRLIN33");
		optIntrlin34 = options.getOption("INTRLIN34");
		optIntrlin35 = options.getOption("INTRLIN35");
		optIntrlin36 = options.getOption("INTRLIN36");
		optIntrlin37 = options.getOption("INTRLIN37");
		optIntrlin38 = options.getOption("INTRLIN38");
		optIntrlin39 = options.getOption("INTRLIN39");
		optIntrlin310 = options.getOption("INTRLIN310");
		optIntrlin311 = options.getOption("INTRLIN311");
		optIntrlin312 = options.getOption("INTRLIN312");
		optIntrlin313 = options.getOption("INTRLIN313");
		optIntrlin314 = options.getOption("INTRLIN314");
		optIntrlin315 = options.getOption("INTRLIN315");
		optIntrlin316 = options.getOption("INTRLIN316");
		optIntrlin317 = options.getOption("INTRLIN317");
		optIntrlin318 = options.getOption("INTRLIN318");
		optIntrlin319 = options.getOption("INTRLIN319");
		optIntrlin320 = options.getOption("INTRLIN320");
		optIntrlin321 = options.getOption("INTRLIN321");
		optIntrlin322 = options.getOption("INTRLIN322");
		optIntrlin323 = options.getOption("INTRLIN323");

		// MASK
		optMskRscfd = options.getOption("STPMSK_RSCFD");
		optMskLin3 = options.getOption("STPMSK_RLIN3");
		optMskAdcawo = options.getOption("STPMSK_ADCAWO");
		optMskRtc = options.getOption("STPMSK_RTC");
		optMskTaujawo = options.getOption("STPMSK_TAUJAWO");
		optMskWdtawo = options.getOption("STPMSK_WDTAWO");

	}

	@Override
	protected void deinitializeOption() {
		// no operation
	}

	/**
	 * Must run after initializeOption, because every branch reads the opt fields, and after the
	 * constructor, because it binds or disposes the button fields. The binding objects it creates
	 * are not stored in any field.
	 */
	@Override
	protected void initializeUI() {
		// バインドアイテムを作る

		// STBC
		new RadioButtonBindingItem(btnStopMode, optSTBCMode.getItem("stop")); // $NON-NLS-1$
		new RadioButtonBindingItem(btnDeepMode, optSTBCMode.getItem("deepStop")); // $NON-NLS-1$
		// TNMI has no null check: the option must exist, or getItem throws NullPointerException.
		new CheckButtonBindingItem(btnTnmi, optTNMI.getItem("Enable")); // $NON-NLS-1$
		// FACTOR0
		if (optIntp0 != null) {
			new CheckButtonBindingItem(btnIntp0, optIntp0.getItem("Enable")); // $NON-NLS-1$
		} else {
			// After dispose the field still refers to the widget; any later call on it other than
			// isDisposed throws SWTException.
			btnIntp0.dispose();
		}
		if (optIntp1 != null) {
			new CheckButtonBindingItem(btnIntp1, optIntp1.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp1.dispose();
		}
		if (optIntp2 != null) {
			new CheckButtonBindingItem(btnIntp2, optIntp2.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp2.dispose();
		}
		if (optIntp3 != null) {
			new CheckButtonBindingItem(btnIntp3, optIntp3.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp3.dispose();
		}
		if (optIntp4 != null) {
			new CheckButtonBindingItem(btnIntp4, optIntp4.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp4.dispose();
		}
		if (optIntp5 != null) {
			new CheckButtonBindingItem(btnIntp5, optIntp5.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp5.dispose();
		}
		if (optIntp6 != null) {
			new CheckButtonBindingItem(btnIntp6, optIntp6.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp6.dispose();
		}
		if (optIntp7 != null) {
			new CheckButtonBindingItem(btnIntp7, optIntp7.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp7.dispose();
		}
		if (optIntp8 != null) {
			new CheckButtonBindingItem(btnIntp8, optIntp8.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp8.dispose();
		}
		if (optIntp9 != null) {
			new CheckButtonBindingItem(btnIntp9, optIntp9.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp9.dispose();
		}
		if (optIntp10 != null) {
			new CheckButtonBindingItem(btnIntp10, optIntp10.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp10.dispose();
		}
		if (optIntp11 != null) {
			new CheckButtonBindingItem(btnIntp11, optIntp11.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp11.dispose();
		}
		if (optIntp12 != null) {
			new CheckButtonBindingItem(btnIntp12, optIntp12.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp12.dispose();
		}
		if (optIntp13 != null) {
			new CheckButtonBindingItem(btnIntp13, optIntp13.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp13.dispose();
		}
		if (optIntp14 != null) {
			new CheckButtonBindingItem(btnIntp14, optIntp14.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp14.dispose();
		}
		if (optIntp15 != null) {
			new CheckButtonBindingItem(btnIntp15, optIntp15.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp15.dispose();
		}
		if (optIntp16 != null) {
			new CheckButtonBindingItem(btnIntp16, optIntp16.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp16.dispose();
		}
		if (optIntp17 != null) {
			new CheckButtonBindingItem(btnIntp17, optIntp17.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp17.dispose();
		}
		if (optIntp18 != null) {
			new CheckButtonBindingItem(btnIntp18, optIntp18.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp18.dispose();
		}
		if (optIntp19 != null) {
			new CheckButtonBindingItem(btnIntp19, optIntp19.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp19.dispose();
		}
		if (optIntp20 != null) {
			new CheckButtonBindingItem(btnIntp20, optIntp20.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp20.dispose();
		}
		if (optIntp21 != null) {
			new CheckButtonBindingItem(btnIntp21, optIntp21.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp21.dispose();
		}
		if (optIntp22 != null) {
			new CheckButtonBindingItem(btnIntp22, optIntp22.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp22.dispose();
		}
		if (optIntp23 != null) {
			new CheckButtonBindingItem(btnIntp23, optIntp23.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp23.dispose();
		}
		if (optIntp24 != null) {
			new CheckButtonBindingItem(btnIntp24, optIntp24.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp24.dispose();
		}
		if (optIntp25 != null) {
			new CheckButtonBindingItem(btnIntp25, optIntp25.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp25.dispose();
		}
		if (optIntp26 != null) {
			new CheckButtonBindingItem(btnIntp26, optIntp26.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp26.dispose();
		}
		if (optIntp27 != null) {
			new CheckButtonBindingItem(btnIntp27, optIntp27.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp27.dispose();
		}
		if (optIntp28 != null) {
			new CheckButtonBindingItem(btnIntp28, optIntp28.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp28.dispose();
		}
		if (optIntp29 != null) {
			new CheckButtonBindingItem(btnIntp29, optIntp29.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp29.dispose();
		}
		if (optIntp30 != null) {
			new CheckButtonBindingItem(btnIntp30, optIntp30.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp30.dispose();
		}
		if (optIntp31 != null) {
			new CheckButtonBindingItem(btnIntp31, optIntp31.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp31.dispose();
		}
		if (optIntp32 != null) {
			new CheckButtonBindingItem(btnIntp32, optIntp32.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp32.dispose();
		}
		if (optIntp33 != null) {
			new CheckButtonBindingItem(btnIntp33, optIntp33.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp33.dispose();
		}
		if (optIntp34 != null) {
			new CheckButtonBindingItem(btnIntp34, optIntp34.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp34.dispose();
		}
		if (optIntp35 != null) {
			new CheckButtonBindingItem(btnIntp35, optIntp35.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp35.dispose();
		}
		if (optIntp36 != null) {
			new CheckButtonBindingItem(btnIntp36, optIntp36.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp36.dispose();
		}
		if (optIntp37 != null) {
			new CheckButtonBindingItem(btnIntp37, optIntp37.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp37.dispose();
		}
		if (optIntp38 != null) {
			new CheckButtonBindingItem(btnIntp38, optIntp38.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp38.dispose();
		}
		if (optIntp39 != null) {
			new CheckButtonBindingItem(btnIntp39, optIntp39.getItem("Enable")); // $NON-NLS-1$
		} else {
			btnIntp39.dispose();
		}
		// This run binds without null checks, so each of these options must exist. A null field
		// here stops initializeUI with NullPointerException before the remaining controls are
		// bound.
		new CheckButtonBindingItem(btnIntwdtawo, optIntwdtawo.getItem("Enable"));
		new CheckButtonBindingItem(btnWutrg0, optWutrg0.getItem("Enable"));
		new CheckButtonBindingItem(btnWutrg1, optWutrg1.getItem("Enable"));
		new CheckButtonBindingItem(btnIntdcutdi, optIntdcutdi.getItem("Enable"));
		new CheckButtonBindingItem(btnInttauj2i0, optInttauj2i0.getItem("Enable"));
		new CheckButtonBindingItem(btnInttauj2i1, optInttauj2i1.getItem("Enable"));
		new CheckButtonBindingItem(btnInttauj2i2, optInttauj2i2.getItem("Enable"));
		new CheckButtonBindingItem(btnInttauj2i3, optInttauj2i3.getItem("Enable"));
		new CheckButtonBindingItem(btnInttauj3i0, optInttauj3i0.getItem("Enable"));
		new CheckButtonBindingItem(btnInttauj3i1, optInttauj3i1.getItem("Enable"));
		new CheckButtonBindingItem(btnInttauj3i2, optInttauj3i2.getItem("Enable"));
		new CheckButtonBindingItem(btnInttauj3i3, optInttauj3i3.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Intrtca01s, optIntrtca01s.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Intrtca0al, optIntrtca0al.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Intrtca0r, optIntrtca0r.getItem("Enable"));
		// The CAN global box is always bound, while each receive box below may be disposed. So the
		// global box keeps the first cell of its block.
		new CheckButtonBindingItem(btnIntrcangrecc0, optIntrcangrecc0.getItem("Enable"));
		if (optIntrcan0rec != null) {
			new CheckButtonBindingItem(btnIntrcan0rec, optIntrcan0rec.getItem("Enable"));
		} else {
			btnIntrcan0rec.dispose();
		}
		if (optIntrcan1rec != null) {
			new CheckButtonBindingItem(btnIntrcan1rec, optIntrcan1rec.getItem("Enable"));
		} else {
			btnIntrcan1rec.dispose();
		}
		if (optIntrcan2rec != null) {
			new CheckButtonBindingItem(btnIntrcan2rec, optIntrcan2rec.getItem("Enable"));
		} else {
			btnIntrcan2rec.dispose();
		}
		if (optIntrcan3rec != null) {
			new CheckButtonBindingItem(btnIntrcan3rec, optIntrcan3rec.getItem("Enable"));
		} else {
			btnIntrcan3rec.dispose();
		}
		if (optIntrcan4rec != null) {
			new CheckButtonBindingItem(btnIntrcan4rec, optIntrcan4rec.getItem("Enable"));
		} else {
			btnIntrcan4rec.dispose();
		}
		if (optIntrcan5rec != null) {
			new CheckButtonBindingItem(btnIntrcan5rec, optIntrcan5rec.getItem("Enable"));
		} else {
			btnIntrcan5rec.dispose();
		}
		if (optIntrcan6rec != null) {
			new CheckButtonBindingItem(btnIntrcan6rec, optIntrcan6rec.getItem("Enable"));
		} else {
			btnIntrcan6rec.dispose();
		}
		if (optIntrcan7rec != null) {
			new CheckButtonBindingItem(btnIntrcan7rec, optIntrcan7rec.getItem("Enable"));
		} else {
			btnIntrcan7rec.dispose();
		}
		// The second CAN block's global box is likewise bound unconditionally.
		new CheckButtonBindingItem(btnIntrcangrecc1, optIntrcangrecc1.getItem("Enable"));
		if (optIntrcan8rec != null) {
			new CheckButtonBindingItem(btnIntrcan8rec, optIntrcan8rec.getItem("Enable"));
		} else {
			btnIntrcan8rec.dispose();
		}
		if (optIntrcan9rec != null) {
			new CheckButtonBindingItem(btnIntrcan9rec, optIntrcan9rec.getItem("Enable"));
		} else {
			btnIntrcan9rec.dispose();
		}
		if (optIntrcan10rec != null) {
			new CheckButtonBindingItem(btnIntrcan10rec, optIntrcan10rec.getItem("Enable"));
		} else {
			btnIntrcan10rec.dispose();
		}
		if (optIntrcan11rec != null) {
			new CheckButtonBindingItem(btnIntrcan11rec, optIntrcan11rec.getItem("Enable"));
		} else {
			btnIntrcan11rec.dispose();
		}
		if (optIntrcan12rec != null) {
			new CheckButtonBindingItem(btnIntrcan12rec, optIntrcan12rec.getItem("Enable"));
		} else {
			btnIntrcan12rec.dispose();
		}
		if (optIntrcan13rec != null) {
			new CheckButtonBindingItem(btnIntrcan13rec, optIntrcan13rec.getItem("Enable"));
		} else {
			btnIntrcan13rec.dispose();
		}
		if (optIntrcan14rec != null) {
			new CheckButtonBindingItem(btnIntrcan14rec, optIntrcan14rec.getItem("Enable"));
		} else {
			btnIntrcan14rec.dispose();
		}
		if (optIntrcan15rec != null) {
			new CheckButtonBindingItem(btnIntrcan15rec, optIntrcan15rec.getItem("Enable"));
		} else {
			btnIntrcan15rec.dispose();
		}
		// Only INTRCAN12REC and INTRCAN13REC are tested. When both are missing, the second CAN
		// block can hold exactly seven boxes: the global box plus 8, 9, 10, 11, 14 and 15. Its row
		// is then already full, and the five lbRlin fillers would otherwise start a nearly empty
		// row.
		if (optIntrcan12rec == null && optIntrcan13rec == null) {
			lbCan00.dispose();
			lbCan01.dispose();
			lbCan0.dispose();
			lbCan1.dispose();
			lbCan2.dispose();
			lbCan3.dispose();
			lbCan4.dispose();
			lbRlin0.dispose();
			lbRlin1.dispose();
			lbRlin2.dispose();
			lbRlin3.dispose();
			lbRlin4.dispose();

		}
		// The ADC section is removed as a whole, header and padding included, only when all five
		// ADC options are null.
		if (optIntadc2i0 == null && optIntadc2i1 == null && optIntadc2i2 == null && optIntadc2i3 == null && optIntadc2i4 == null) {
			LbAD1.dispose();
			LbAD2.dispose();
			LbAD3.dispose();
			LbAD4.dispose();
			lblAdc2.dispose();
			btnIntadc2i0.dispose();
			btnIntadc2i1.dispose();
			btnIntadc2i2.dispose();
			btnIntadc2i3.dispose();
			btnIntadc2i4.dispose();

		} else {
			// At least one ADC option exists here; each one present is bound to its box.
			if (optIntadc2i0 != null) {
				new CheckButtonBindingItem(btnIntadc2i0, optIntadc2i0.getItem("Enable"));
			}
			if (optIntadc2i1 != null) {
				new CheckButtonBindingItem(btnIntadc2i1, optIntadc2i1.getItem("Enable"));
			}
			if (optIntadc2i2 != null) {
				new CheckButtonBindingItem(btnIntadc2i2, optIntadc2i2.getItem("Enable"));
			}
			if (optIntadc2i3 != null) {
				new CheckButtonBindingItem(btnIntadc2i3, optIntadc2i3.getItem("Enable"));
			}
			if (optIntadc2i4 != null) {
				new CheckButtonBindingItem(btnIntadc2i4, optIntadc2i4.getItem("Enable"));
			}
		}

		// Same bind-or-dispose rule as the INTP and CAN boxes; each disposed LIN box shifts the
		// following ones left by a cell.
		if (optIntrlin30 != null) {
			new CheckButtonBindingItem(btnIntrlin30, optIntrlin30.getItem("Enable"));
		} else {
			btnIntrlin30.dispose();
		}
		if (optIntrlin31 != null) {
			new CheckButtonBindingItem(btnIntrlin31, optIntrlin31.getItem("Enable"));
		} else {
			btnIntrlin31.dispose();
		}
		if (optIntrlin32 != null) {
			new CheckButtonBindingItem(btnIntrlin32, optIntrlin32.getItem("Enable"));
		} else {
			btnIntrlin32.dispose();
		}
		if (optIntrlin33 != null) {
			new CheckButtonBindingItem(btnIntrlin33, optIntrlin33.getItem("Enable"));
		} else {
			btnIntrlin33.dispose();
		}
		if (optIntrlin34 != null) {
			new CheckButtonBindingItem(btnIntrlin34, optIntrlin34.getItem("Enable"));
		} else {
			btnIntrlin34.dispose();
		}
		if (optIntrlin35 != null) {
			new CheckButtonBindingItem(btnIntrlin35, optIntrlin35.getItem("Enable"));
		} else {
			btnIntrlin35.dispose();
		}
		if (optIntrlin36 != null) {
			new CheckButtonBindingItem(btnIntrlin36, optIntrlin36.getItem("Enable"));
		} else {
			btnIntrlin36.dispose();
		}
		if (optIntrlin37 != null) {
			new CheckButtonBindingItem(btnIntrlin37, optIntrlin37.getItem("Enable"));
		} else {
			btnIntrlin37.dispose();
		}
		if (optIntrlin38 != null) {
			new CheckButtonBindingItem(btnIntrlin38, optIntrlin38.getItem("Enable"));
		} else {
			btnIntrlin38.dispose();
		}
		if (optIntrlin39 != null) {
			new CheckButtonBindingItem(btnIntrlin39, optIntrlin39.getItem("Enable"));
		} else {
			btnIntrlin39.dispose();
		}
		if (optIntrlin310 != null) {
			new CheckButtonBindingItem(btnIntrlin310, optIntrlin310.getItem("Enable"));
		} else {
			btnIntrlin310.dispose();
		}
		if (optIntrlin311 != null) {
			new CheckButtonBindingItem(btnIntrlin311, optIntrlin311.getItem("Enable"));
		} else {
			btnIntrlin311.dispose();
		}
		if (optIntrlin312 != null) {
			new CheckButtonBindingItem(btnIntrlin312, optIntrlin312.getItem("Enable"));
		} else {
			btnIntrlin312.dispose();
		}
		if (optIntrlin313 != null) {
			new CheckButtonBindingItem(btnIntrlin313, optIntrlin313.getItem("Enable"));
		} else {
			btnIntrlin313.dispose();
		}
		if (optIntrlin314 != null) {
			new CheckButtonBindingItem(btnIntrlin314, optIntrlin314.getItem("Enable"));
		} else {
			btnIntrlin314.dispose();
		}
		if (optIntrlin315 != null) {
			new CheckButtonBindingItem(btnIntrlin315, optIntrlin315.getItem("Enable"));
		} else {
			btnIntrlin315.dispose();
		}
		if (optIntrlin316 != null) {
			new CheckButtonBindingItem(btnIntrlin316, optIntrlin316.getItem("Enable"));
		} else {
			btnIntrlin316.dispose();
		}
		if (optIntrlin317 != null) {
			new CheckButtonBindingItem(btnIntrlin317, optIntrlin317.getItem("Enable"));
		} else {
			btnIntrlin317.dispose();
		}
		if (optIntrlin318 != null) {
			new CheckButtonBindingItem(btnIntrlin318, optIntrlin318.getItem("Enable"));
		} else {
			btnIntrlin318.dispose();
		}
		if (optIntrlin319 != null) {
			new CheckButtonBindingItem(btnIntrlin319, optIntrlin319.getItem("Enable"));
		} else {
			btnIntrlin319.dispose();
		}
		if (optIntrlin320 != null) {
			new CheckButtonBindingItem(btnIntrlin320, optIntrlin320.getItem("Enable"));
		} else {
			btnIntrlin320.dispose();
		}
		if (optIntrlin321 != null) {
			new CheckButtonBindingItem(btnIntrlin321, optIntrlin321.getItem("Enable"));
		} else {
			btnIntrlin321.dispose();
		}
		if (optIntrlin322 != null) {
			new CheckButtonBindingItem(btnIntrlin322, optIntrlin322.getItem("Enable"));
		} else {
			btnIntrlin322.dispose();
		}
		if (optIntrlin323 != null) {
			new CheckButtonBindingItem(btnIntrlin323, optIntrlin323.getItem("Enable"));
		} else {
			btnIntrlin323.dispose();
		}
		// The four trailing fillers exist to finish the last LIN row (3+4 = 7 with all 24 boxes).
		// They are removed only when both INTRLIN312 and INTRLIN313 are missing; other missing LIN
		// options do not affect them.
		if (optIntrlin312 == null && optIntrlin313 == null) {
			lb0.dispose();
			lb1.dispose();
			lb2.dispose();
			lb3.dispose();

		}

		// MASK CLOCK
		new CheckButtonBindingItem(btnMaskRscfdClock, optMskRscfd.getItem("Enable"));
		new CheckButtonBindingItem(btnMaskRlin3Clock, optMskLin3.getItem("Enable"));

		// Only the ADCAWO mask may be absent. Disposing its box reflows the fourth and fifth rows
		// of the mask group.
		if (optMskAdcawo != null) {
			new CheckButtonBindingItem(btnMaskAdcawoClock, optMskAdcawo.getItem("Enable"));
		} else {
			btnMaskAdcawoClock.dispose();
		}
		// The RTC, TAUJAWO and WDTAWO masks have no null check, so each must be present in the
		// option source.
		new CheckButtonBindingItem(btnMaskRtcClock, optMskRtc.getItem("Enable"));
		new CheckButtonBindingItem(btnMaskTaujawoClock, optMskTaujawo.getItem("Enable"));
		new CheckButtonBindingItem(btnMaskWdtawoClock, optMskWdtawo.getItem("Enable"));

	}

	@Override
	protected void deinitializeUI() {
		// no operation
	}
}
