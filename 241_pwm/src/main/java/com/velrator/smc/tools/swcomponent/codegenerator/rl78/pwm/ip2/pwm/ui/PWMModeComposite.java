/*
 * Builds an SWT settings form of seven stacked groups (count source, count unit, register selects,
 * period and per-output duty, pin levels, cutoff, interrupts) and ties each widget to a
 * configuration option looked up by string key. The constructor only creates and lays out widgets,
 * sizing columns from measured message text. initializeOption then fetches every IOption from the
 * allocatable's option source into private fields, and initializeUI reads those fields to create
 * the binding objects. Widgets come in two sets suffixed 0 and 1; each set is bound only when its
 * TRDGRC select option is present, and the ELC cutoff pair has its own null test. Clock, count
 * unit, period and INTP0 cutoff widgets are bound with no test.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.LabelVisibleBindingToItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.PWMMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Calls must run in this order: the constructor creates the widgets, initializeOption fills the
 * option fields, then initializeUI. initializeUI dereferences both kinds of field, so it fails
 * with a NullPointerException if either step has not run. deinitializeOption and deinitializeUI
 * contain no code.
 */
public class PWMModeComposite extends AbstractComposite {
	/**
	 * Widget fields are protected and named after the group or row they sit in. Their creation
	 * order in the constructor, not the order they are declared here, decides which GridLayout
	 * cell each one takes.
	 */
	protected Group grpcountSetting;
	protected Group grpcoutersetting;
	protected Label lbleceselect; 
	protected Combo cmbClockSource;
	protected Label lblClockSource;
	protected Combo cmbeceselect;
	/**
	 * Painted in the link colour beside the clock-source combo. initializeUI gives it a text
	 * binding to the clock option's actual value and passes the option's "input" item to
	 * LabelVisibleBindingToItem.
	 */
	protected Label lblClockSourceactualValue;
	protected Label lblcountero;
	protected Combo cmbcountero;
	protected Group grpInterruptSetting;
	protected Button chkinta0;
	protected Label lbltrd0priority;
	protected Combo cmbtrd0priority;
	protected Group grpRegsetting;
	protected Label lblTrdgrc0;
	protected Label lblTrdgrd0;
	protected Label lblTrdgrc1;
	protected Label lblTrdgrd1;
	protected Combo cmbTrdgrc0;
	protected Combo cmbTrdgrd0;
	protected Combo cmbTrdgrc1;
	protected Combo cmbTrdgrd1;
	protected Group grpPwmOutputSetting;
	protected Label lblperiod;
	/**
	 * Period value text and its unit combo. The text is bound to the dynamic "PWMperiod" item of
	 * one option, and the combo to the separate PWMperiodUnit option.
	 */
	protected Text textperiod;
	protected Combo cmbperiod;
	protected Label lblperiodactualValue;
	/**
	 * Each of the six outputs b0, c0, d0, b1, c1 and d1 has seven widgets: enable check, duty
	 * label, duty text, unit label, actual-value label, delay label and delay combo. They are
	 * declared here in mixed order but created row by row.
	 */
	protected Button chkTrdgrb0;
	protected Label lblTrdgrb0Duty;
	protected Text textTrdgrb0;
	protected Label lblTrdgrb0com;
	protected Label lblTrdgrb0actualValue;
	protected Label lblTrdgrb0odt;
	protected Combo cmbTrdgrb0odt;
	protected Button chkTrdgrc0;
	protected Label lblTrdgrc0odt;
	protected Label lblTrdgrc0Duty;
	protected Text textTrdgrc0;
	protected Label lblTrdgrc0com;
	protected Label lblTrdgrc0actualValue;
	protected Combo cmbTrdgrc0odt;
	protected Button chkTrdgrd0;
	protected Button chkTrdgrb1;
	protected Button chkTrdgrc1;
	protected Button chkTrdgrd1;
	protected Label lblTrdgrd0Duty;
	protected Label lblTrdgrb1Duty;
	protected Label lblTrdgrc1Duty;
	protected Label lblTrdgrd1Duty;
	protected Text textTrdgrd0;
	protected Text textTrdgrb1;
	protected Text textTrdgrc1;
	protected Text textTrdgrd1;
	protected Label lblTrdgrd0com;
	protected Label lblTrdgrb1com;
	protected Label lblTrdgrc1com;
	protected Label lblTrdgrd1com;
	protected Label lblTrdgrd0actualValue;
	protected Label lblTrdgrb1actualValue;
	protected Label lblTrdgrc1actualValue;
	protected Label lblTrdgrd1actualValue;
	protected Label lblTrdgrd0odt;
	protected Label lblTrdgrb1odt;
	protected Label lblTrdgrc1odt;
	protected Label lblTrdgrd1odt;
	protected Combo cmbTrdgrd0odt;
	protected Combo cmbTrdgrb1odt;
	protected Combo cmbTrdgrc1odt;
	protected Combo cmbTrdgrd1odt;
	/**
	 * Output group widgets for each pin: a pin label, a label/combo pair for the initial-level
	 * option and a label/combo pair for the active-level option.
	 */
	protected Group grpOutputSetting;
	protected Label lblTrdiob0Pin;
	protected Label lblIntialOutputb0;
	protected Combo cmbiob0;
	protected Label lblOutputLevelb0;
	protected Combo cmbolb0;
	protected Label lblTrdioc0Pin;
	protected Label lblTrdiod0Pin;
	protected Label lblTrdiob1Pin;
	protected Label lblTrdioc1Pin;
	protected Label lblTrdiod1Pin;
	protected Label lblIntialOutputc0;
	protected Label lblIntialOutputd0;
	protected Label lblIntialOutputb1;
	protected Label lblIntialOutputc1;
	protected Label lblIntialOutputd1;
	protected Combo cmbioc0;
	protected Combo cmbiod0;
	protected Combo cmbiob1;
	protected Combo cmbioc1;
	protected Combo cmbiod1;
	protected Label lblOutputLevelc0;
	protected Label lblOutputLeveld0;
	protected Label lblOutputLevelb1;
	protected Label lblOutputLevelc1;
	protected Label lblOutputLeveld1;
	protected Combo cmbolc0;
	protected Combo cmbold0;
	protected Combo cmbolb1;
	protected Combo cmbolc1;
	protected Combo cmbold1;
	/**
	 * Cutoff group: two enable checks with note labels, keyed INTP0Cutoff and ELC0Cutoff, plus one
	 * label/combo pair per pin for the per-pin cutoff options.
	 */
	protected Group grpPulseoutput;
	protected Button chkEFCintp;
	protected Button chkEFCelc;
	protected Label lblEFCintp;
	protected Label lblEFCelc;
	protected Label lblTrdiob0Pino;
	protected Combo cmbTrdiob0Pino;
	protected Label lblTrdioc0Pino;
	protected Label lblTrdiod0Pino;
	protected Label lblTrdiob1Pino;
	protected Label lblTrdioc1Pino;
	protected Label lblTrdiod1Pino;
	protected Combo cmbTrdioc0Pino;
	protected Combo cmbTrdiod0Pino;
	protected Combo cmbTrdiob1Pino;
	protected Combo cmbTrdioc1Pino;
	protected Combo cmbTrdiod1Pino;
	protected Button chkinta1;
	protected Button chkintb0;
	protected Button chkintc0;
	protected Button chkintd0;
	protected Button chkTrd0Overflow;
	protected Button chkintb1;
	protected Button chkintc1;
	protected Button chkintd1;
	protected Button chkTrd1Overflow;
	protected Label lbltrd1priority;
	protected Combo cmbtrd1priority;
	/**
	 * Slow checks exist only for c0, d0 and d1. Only c0 and d1 have a companion label, and there
	 * is none for any b pin or for c1.
	 */
	protected Button btnTrdiod0PinSlow;
	protected Button btnTrdiocPinSlow;
	protected Button btnTrdiod1PinSlow;
	protected Label lblTrdiocPinSlow;
	protected Label lblTrdiod1PinSlow;

	/**
	 * Option handles filled by initializeOption, one per settings key. A field is null if
	 * initializeOption has not run, or if getOption returned null for its key. initializeUI tests
	 * for null only on the TRDGRC0Select, TRDGRC1Select and ELC0Cutoff handles.
	 */
	private IOption opClockSource;
	private IOption opeceselect;
	private IOption opcountero;
	private IOption opinta0;
	private IOption optrd0priority;
	private IOption opcmbTrdgrc0;
	private IOption opcmbTrdgrd0;
	private IOption opcmbTrdgrc1;
	private IOption opcmbTrdgrd1;
	/**
	 * IOptionperiod holds the period option, whose "PWMperiod" item feeds the period text and its
	 * actual-value label. opperiod holds the unit option bound to the combo.
	 */
	private IOption IOptionperiod;
	private IOption opperiod;
	/**
	 * For each output, the op-prefixed handle is the on/off option whose "enable" item goes to the
	 * check box. The matching IOption-prefixed handle is the duty option, whose item of the same
	 * name as its key goes to the duty text.
	 */
	private IOption opTrdgrb0;
	private IOption IOptionTrdgrb0;                                                    
	private IOption opTrdgrb0odt;
	private IOption opTrdgrc0;
	private IOption IOptionTrdgrc0;
	private IOption opTrdgrc0odt;
	private IOption opTrdgrd0;
	private IOption opTrdgrb1;
	private IOption opTrdgrc1;
	private IOption opTrdgrd1;
	private IOption IOptionTrdgrd0;
	private IOption IOptionTrdgrb1;                            
	private IOption IOptionTrdgrc1;
	private IOption IOptionTrdgrd1;
	private IOption opTrdgrd0odt;
	private IOption opTrdgrb1odt;
	private IOption opTrdgrc1odt;
	private IOption opTrdgrd1odt;
	private IOption opiob0;
	private IOption opolb0;
	private IOption opioc0;
	private IOption opiod0;
	private IOption opiob1;
	private IOption opioc1;
	private IOption opiod1;
	private IOption opolc0;          
	private IOption opold0;
	private IOption opolb1;
	private IOption opolc1;
	private IOption opold1;
	private IOption opEFCintp;
	private IOption opEFCelc;
	private IOption opTrdiob0Pino;
	private IOption opTrdioc0Pino;
	private IOption opTrdiod0Pino;
	private IOption opTrdiob1Pino;
	private IOption opTrdioc1Pino;
	private IOption opTrdiod1Pino;
	private IOption opinta1;
	private IOption opintb0;
	private IOption opintc0;
	private IOption opintd0;
	private IOption opTrd0Overflow;
	private IOption opintb1;
	private IOption opintc1;
	private IOption opintd1;
	private IOption opTrd1Overflow;
	private IOption optrd1priority;
	/**
	 * psm options behind the three slow check boxes. Each is read through its "enable" item.
	 */
	private IOption opTrdiod0PinSlow;
	private IOption opTrdiocPinSlow;
	private IOption opTrdiod1PinSlow;
	/**
	 * Column widths in pixels. The constructor overwrites all eight of these initial values with
	 * measured widths before it creates any widget, so the layout here uses only the measured
	 * values.
	 */
	protected int firstColWidth = 300;
	protected int secondColWidth = 300;
	protected int thirdColWidth = 300;
	protected int Intialoutputwidt = 170;
	protected int cmbColWidth = 250;
	protected int countWidth = 250;
	protected int intpheightHint = 220;
	protected int cmbosdstrwidth = 220;
	protected int pincount;
	/**
	 * Full-row note labels under the two cutoff checks. initializeUI creates no binding for them,
	 * so they keep the message text the constructor gives them.
	 */
	protected Label lblintp;
	protected Label lblelc;

	/**
	 * Builds the whole widget tree before any option is known. Combos get one fixed item or none,
	 * and duty texts start at "100". The options are attached later in initializeUI, so this
	 * constructor must not read any option field.
	 */
	public PWMModeComposite(Composite parent, int style) {
		super(parent, style);
		// The GC is created on the parent, so textExtent measures with the parent's font. Each
		// measured message width plus 20 px of padding becomes a widthHint. Example: a string
		// measuring 180 px gives firstColWidth = 200.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(PWMMessages.firstColWidthStr).x +20;
		secondColWidth = gc.textExtent(PWMMessages.secondColWidthStr).x +  20;
		thirdColWidth = gc.textExtent(PWMMessages.thirdColWidthStr).x + 20;
		// Derived rather than measured: with secondColWidth = 130 this gives 132. It is used for
		// all twelve initial-level and output-level labels in the output group.
		Intialoutputwidt = (secondColWidth+2);
		cmbColWidth = gc.textExtent(PWMMessages.cmbColWidthStr).x + 20;
		intpheightHint = gc.textExtent(PWMMessages.intpheight).x+20;
		// The count and delay-combo widths get 10 px of padding instead of 20. A 90 px countStr
		// gives countWidth = 100.
		countWidth= gc.textExtent(PWMMessages.countStr).x+10;
		cmbosdstrwidth=gc.textExtent(PWMMessages.cmbosdstr).x+10;
		// The GC holds a native graphics resource and must be released. No measuring happens after
		// this point.
		gc.dispose();

		// A single column, so each group fills a full-width row and the groups stack top to bottom
		// in the order they are created below.
		GridLayout gridLayout = new GridLayout(1, false);
		this.setLayout(gridLayout);

		// count Setting
		grpcountSetting = new Group(this, SWT.NONE);
		grpcountSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpcountSetting.setText(PWMMessages.textgrpPres);
		// Three columns. The first row is label, combo and actual-value label. The second row is
		// label and combo, then an empty Label that pads it to three cells.
		GridLayout gl_grpcountSetting = new GridLayout(3, false);
		grpcountSetting.setLayout(gl_grpcountSetting);
		lblClockSource = new Label(grpcountSetting, SWT.NONE);
		GridData gdlblClockSource=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClockSource.widthHint = firstColWidth;
		lblClockSource.setLayoutData(gdlblClockSource);
		lblClockSource.setText("Clock source");
		cmbClockSource = new Combo(grpcountSetting, SWT.READ_ONLY);
		GridData gd_cmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbClockSource.widthHint = cmbColWidth;
		cmbClockSource.setLayoutData(gd_cmbClockSource);
		// A single fixed item, selected so the read-only combo shows text before any option is
		// attached.
		cmbClockSource.setItems(new String[] {"CK00"});
		cmbClockSource.select(0);
				lblClockSourceactualValue = new Label(grpcountSetting, SWT.NONE);
		// FILL with horizontal grab, so this label absorbs spare width in the group. The 15 px
		// indent separates it from the combo.
		GridData gd_lblClockSourceactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblClockSourceactualValue.horizontalIndent = 15;
		gd_lblClockSourceactualValue.widthHint = thirdColWidth;
		lblClockSourceactualValue.setLayoutData(gd_lblClockSourceactualValue);
		lblClockSourceactualValue.setText(PWMMessages.textlblClkActual);
		// The colour comes from SWTResourceManager's shared cache, so no widget here disposes it.
		// Every actual-value and note label in this form uses the same colour.
		lblClockSourceactualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lbleceselect = new Label(grpcountSetting, SWT.NONE);
		GridData gd_lbleceselect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    gd_lbleceselect.widthHint = firstColWidth;
		lbleceselect.setLayoutData(gd_lbleceselect);
		lbleceselect.setText(PWMMessages.TRDPWMModeComposite_lblCkClockSource_text);
		cmbeceselect = new Combo(grpcountSetting, SWT.READ_ONLY);
		GridData gd_cmbeceselect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    gd_cmbeceselect.widthHint = cmbColWidth;
		cmbeceselect.setLayoutData(gd_cmbeceselect);
		cmbeceselect.setItems(new String[] {"fCLK"});
		cmbeceselect.select(0);
		new Label(grpcountSetting, SWT.NONE);

		// master count
		grpcoutersetting = new Group(this, SWT.NONE);
		grpcoutersetting.setText(PWMMessages.textgrpMasterSelect);
		// Two columns holding one label/combo row for the count unit.
		GridLayout gl_grpcoutersetting = new GridLayout(2, false);
		grpcoutersetting.setLayout(gl_grpcoutersetting);
		grpcoutersetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		lblcountero = new Label(grpcoutersetting, SWT.NONE);
		GridData gd_lblcountero=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblcountero.widthHint=firstColWidth;
		lblcountero.setLayoutData(gd_lblcountero);
		lblcountero.setText(PWMMessages.TRDPWMModeComposite_lblcv_text);
		cmbcountero = new Combo(grpcoutersetting, SWT.READ_ONLY);
		// Three unit choices. select(0) below makes "ms" the initial text.
		cmbcountero.setItems(new String[] {"ms","us","ns"});
		GridData gd_cmbcountero = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbcountero.widthHint = cmbColWidth;
		cmbcountero.setLayoutData(gd_cmbcountero);
		cmbcountero.select(0);

		grpRegsetting = new Group(this, SWT.NONE);
		// Two columns and four label/combo rows: c0, d0, c1, d1. A GridLayout column is as wide as
		// its widest cell, so the widthHints on the c rows also size the d rows, which set none.
		grpRegsetting.setLayout(new GridLayout(2, false));
		grpRegsetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpRegsetting.setText(PWMMessages.TRDPWMModeComposite_grpRe_text);
		lblTrdgrc0 = new Label(grpRegsetting, SWT.NONE);
		GridData gd_lblTrdgrc0=new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc0.widthHint=firstColWidth;
		lblTrdgrc0.setLayoutData(gd_lblTrdgrc0);
		lblTrdgrc0.setText(PWMMessages.TRDPWMModeComposite_lblTrdgrc_text);
		cmbTrdgrc0 = new Combo(grpRegsetting, SWT.READ_ONLY);
		GridData gd_cmbTrdgrc0=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdgrc0.widthHint=cmbColWidth;
		cmbTrdgrc0.setLayoutData(gd_cmbTrdgrc0);
		lblTrdgrd0 = new Label(grpRegsetting, SWT.NONE);
		lblTrdgrd0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTrdgrd0.setText(PWMMessages.TRDPWMModeComposite_lblTrdgrc_1_text);
		cmbTrdgrd0 = new Combo(grpRegsetting, SWT.READ_ONLY);
		cmbTrdgrd0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTrdgrc1 = new Label(grpRegsetting, SWT.NONE);
		GridData gd_lblTrdgrc1=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc1.widthHint=firstColWidth;
		lblTrdgrc1.setLayoutData(gd_lblTrdgrc1);
		lblTrdgrc1.setText(PWMMessages.TRDPWMModeComposite_lblTrdgrc_2_text);
		cmbTrdgrc1 = new Combo(grpRegsetting, SWT.READ_ONLY);
		GridData gd_cmbTrdgrc1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdgrc1.widthHint = cmbColWidth;
		cmbTrdgrc1.setLayoutData(gd_cmbTrdgrc1);
		lblTrdgrd1 = new Label(grpRegsetting, SWT.NONE);
		lblTrdgrd1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTrdgrd1.setText(PWMMessages.TRDPWMModeComposite_lblTrdgrc_3_text);
		cmbTrdgrd1 = new Combo(grpRegsetting, SWT.READ_ONLY);
		cmbTrdgrd1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		grpPwmOutputSetting = new Group(this, SWT.NONE);
		// Seven columns. The period row fills them as label (span 2) + text + unit combo +
		// actual-value label (span 3) = 7. Each output row is seven single cells, so every row
		// starts at column 1.
		grpPwmOutputSetting.setLayout(new GridLayout(7, false));
		grpPwmOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPwmOutputSetting.setText(PWMMessages.TRDPWMModeComposite_grpPwmOutputSetting_text);
		lblperiod = new Label(grpPwmOutputSetting, SWT.NONE);
		// Right-aligned across the first two columns, which line up with the check box and duty
		// label of the rows below.
		GridData gd_lblperiod=new GridData(SWT.RIGHT, SWT.CENTER, false, false, 2, 1);
		gd_lblperiod.widthHint=firstColWidth;
		lblperiod.setLayoutData(gd_lblperiod);
		lblperiod.setText(PWMMessages.TRDPWMModeComposite_lblClockSource_1_text);
		textperiod = new Text(grpPwmOutputSetting, SWT.BORDER);
		textperiod.setText(PWMMessages.TRDPWMModeComposite_text_text);
		GridData gd_textperiod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// 18 px wider than the combo column, so the text roughly matches a combo's width including
		// its button.
		gd_textperiod.widthHint = cmbColWidth + 18;
		textperiod.setLayoutData(gd_textperiod);
		cmbperiod = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbperiod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbperiod.horizontalIndent=25;
		gd_cmbperiod.widthHint=countWidth;
		cmbperiod.setLayoutData(gd_cmbperiod);
		lblperiodactualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		// Spans the last three columns to bring the period row to seven cells.
		GridData gd_lblperiodactualValue=new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gd_lblperiodactualValue.horizontalIndent=25;
		lblperiodactualValue.setLayoutData(gd_lblperiodactualValue);
		lblperiodactualValue.setText(PWMMessages.textlblActualvalue);
		lblperiodactualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// Row for output b0. The check box has no layout data, so it takes one default cell in
		// column 1.
		chkTrdgrb0 = new Button(grpPwmOutputSetting, SWT.CHECK);
		chkTrdgrb0.setText(PWMMessages.TRDPWMModeComposite_btnTrdgrb_text);
		lblTrdgrb0Duty = new Label(grpPwmOutputSetting, SWT.NONE);
		lblTrdgrb0Duty.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblTrdgrb0Duty.setText(PWMMessages.TRDPWMModeComposite_lblDuty_text);
		textTrdgrb0 = new Text(grpPwmOutputSetting, SWT.BORDER);
		// Initial duty text. Every duty text in this group starts at "100".
		textTrdgrb0.setText("100");
		textTrdgrb0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTrdgrb0com = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrb0com=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrb0com.horizontalIndent=25;
		lblTrdgrb0com.setLayoutData(gd_lblTrdgrb0com);
		lblTrdgrb0com.setText(PWMMessages.TRDPWMModeComposite_label_text);
		lblTrdgrb0actualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		// firstColWidth is reused as this label's width, and the 25 px indent matches the unit
		// label before it.
		GridData gd_lblTrdgrb0actualValue=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrb0actualValue.widthHint=firstColWidth;
		gd_lblTrdgrb0actualValue.horizontalIndent=25;
		lblTrdgrb0actualValue.setLayoutData(gd_lblTrdgrb0actualValue);
		lblTrdgrb0actualValue.setText(PWMMessages.textlblActualvalueslave);
		lblTrdgrb0actualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblTrdgrb0odt = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrb0odt=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrb0odt.widthHint=thirdColWidth;
		lblTrdgrb0odt.setLayoutData(gd_lblTrdgrb0odt);
		lblTrdgrb0odt.setText(PWMMessages.TRDPWMModeComposite_lblOutputDelayTime_text);
		// Width is the measured cmbosdstr message plus 10 px, shared by all six delay combos.
		cmbTrdgrb0odt = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTrdgrb0odt=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdgrb0odt.widthHint=cmbosdstrwidth;
		cmbTrdgrb0odt.setLayoutData(gd_cmbTrdgrb0odt);
		// Rows c0, d0, b1, c1 and d1 repeat the b0pattern. Adding or removing one widget in a row
		// shifts every later widget by one cell, so all seven must change together.
		chkTrdgrc0 = new Button(grpPwmOutputSetting, SWT.CHECK);
		chkTrdgrc0.setText(PWMMessages.TRDPWMModeComposite_btnTrdgrb_1_text);
		lblTrdgrc0Duty = new Label(grpPwmOutputSetting, SWT.NONE);
		lblTrdgrc0Duty.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblTrdgrc0Duty.setText(PWMMessages.TRDPWMModeComposite_lblDuty_text);
		textTrdgrc0 = new Text(grpPwmOutputSetting, SWT.BORDER);
		textTrdgrc0.setText("100");
		textTrdgrc0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTrdgrc0com = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrc0com= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc0com.horizontalIndent=25;
		lblTrdgrc0com.setLayoutData(gd_lblTrdgrc0com);
		// Unit label text for the c0 row. b0 takes its unit text from a message constant instead.
		lblTrdgrc0com.setText("(%)");
		lblTrdgrc0actualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrc0actualValue=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc0actualValue.widthHint=firstColWidth;
		gd_lblTrdgrc0actualValue.horizontalIndent=25;
		lblTrdgrc0actualValue.setLayoutData(gd_lblTrdgrc0actualValue);
		lblTrdgrc0actualValue.setText(PWMMessages.textlblActualvalueslave);
		lblTrdgrc0actualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblTrdgrc0odt = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrc0odt=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc0odt.widthHint=thirdColWidth;
		lblTrdgrc0odt.setLayoutData(gd_lblTrdgrc0odt);
		lblTrdgrc0odt.setText("Output delay time");
		cmbTrdgrc0odt = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTrdgrc0odt=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdgrc0odt.widthHint=cmbosdstrwidth;
		cmbTrdgrc0odt.setLayoutData(gd_cmbTrdgrc0odt);
		chkTrdgrd0 = new Button(grpPwmOutputSetting, SWT.CHECK);
		chkTrdgrd0.setText(PWMMessages.TRDPWMModeComposite_btnTrdgrb_2_text);
		lblTrdgrd0Duty = new Label(grpPwmOutputSetting, SWT.NONE);
		lblTrdgrd0Duty.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblTrdgrd0Duty.setText(PWMMessages.TRDPWMModeComposite_lblDuty_text);
		textTrdgrd0 = new Text(grpPwmOutputSetting, SWT.BORDER);
		textTrdgrd0.setText("100");
		textTrdgrd0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTrdgrd0com = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrd0com = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrd0com.horizontalIndent=25;
		lblTrdgrd0com.setLayoutData(gd_lblTrdgrd0com);
		lblTrdgrd0com.setText("(%)");
		lblTrdgrd0actualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrd0actualValue=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrd0actualValue.widthHint=firstColWidth;
		gd_lblTrdgrd0actualValue.horizontalIndent=25;
		lblTrdgrd0actualValue.setLayoutData(gd_lblTrdgrd0actualValue);
		lblTrdgrd0actualValue.setText(PWMMessages.textlblActualvalueslave);
		lblTrdgrd0actualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblTrdgrd0odt = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrd0odt=new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrd0odt.widthHint=thirdColWidth;
		lblTrdgrd0odt.setLayoutData(gd_lblTrdgrd0odt);
		lblTrdgrd0odt.setText("Output delay time");
		cmbTrdgrd0odt = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTrdgrd0odt=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdgrd0odt.widthHint=cmbosdstrwidth;
		cmbTrdgrd0odt.setLayoutData(gd_cmbTrdgrd0odt);
		chkTrdgrb1 = new Button(grpPwmOutputSetting, SWT.CHECK);
		chkTrdgrb1.setText(PWMMessages.TRDPWMModeComposite_btnTrdgrb_3_text);
		lblTrdgrb1Duty = new Label(grpPwmOutputSetting, SWT.NONE);
		lblTrdgrb1Duty.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblTrdgrb1Duty.setText(PWMMessages.TRDPWMModeComposite_lblDuty_text);
		textTrdgrb1 = new Text(grpPwmOutputSetting, SWT.BORDER);
		textTrdgrb1.setText("100");
		textTrdgrb1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTrdgrb1com = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrb1com = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrb1com.horizontalIndent=25;
		lblTrdgrb1com.setLayoutData(gd_lblTrdgrb1com);
		lblTrdgrb1com.setText("(%)");
		lblTrdgrb1actualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrb1actualValue=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrb1actualValue.widthHint=firstColWidth;
		gd_lblTrdgrb1actualValue.horizontalIndent=25;
		lblTrdgrb1actualValue.setLayoutData(gd_lblTrdgrb1actualValue);
		lblTrdgrb1actualValue.setText(PWMMessages.textlblActualvalueslave);
		lblTrdgrb1actualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblTrdgrb1odt = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrb1odt=new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrb1odt.widthHint=thirdColWidth;
		lblTrdgrb1odt.setLayoutData(gd_lblTrdgrb1odt);
		lblTrdgrb1odt.setText("Output delay time");
		cmbTrdgrb1odt = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTrdgrb1odt=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdgrb1odt.widthHint=cmbosdstrwidth;
		cmbTrdgrb1odt.setLayoutData(gd_cmbTrdgrb1odt);
		chkTrdgrc1 = new Button(grpPwmOutputSetting, SWT.CHECK);
		chkTrdgrc1.setText(PWMMessages.TRDPWMModeComposite_btnTrdgrb_4_text);
		lblTrdgrc1Duty = new Label(grpPwmOutputSetting, SWT.NONE);
		lblTrdgrc1Duty.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblTrdgrc1Duty.setText(PWMMessages.TRDPWMModeComposite_lblDuty_text);
		textTrdgrc1 = new Text(grpPwmOutputSetting, SWT.BORDER);
		textTrdgrc1.setText("100");
		textTrdgrc1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTrdgrc1com = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrc1com= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc1com.horizontalIndent=25;
		lblTrdgrc1com.setLayoutData(gd_lblTrdgrc1com);
		lblTrdgrc1com.setText("(%)");
		lblTrdgrc1actualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrc1actualValue=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc1actualValue.widthHint=firstColWidth;
		gd_lblTrdgrc1actualValue.horizontalIndent=25;
		lblTrdgrc1actualValue.setLayoutData(gd_lblTrdgrc1actualValue);
		lblTrdgrc1actualValue.setText(PWMMessages.textlblActualvalueslave);
		lblTrdgrc1actualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblTrdgrc1odt = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrc1odt=new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc1odt.widthHint=thirdColWidth;
		lblTrdgrc1odt.setLayoutData(gd_lblTrdgrc1odt);		lblTrdgrc1odt.setText("Output delay time");
		cmbTrdgrc1odt = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTrdgrc1odt=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdgrc1odt.widthHint=cmbosdstrwidth;
		cmbTrdgrc1odt.setLayoutData(gd_cmbTrdgrc1odt);
		chkTrdgrd1 = new Button(grpPwmOutputSetting, SWT.CHECK);
		chkTrdgrd1.setText(PWMMessages.TRDPWMModeComposite_btnTrdgrb_5_text);
		lblTrdgrd1Duty = new Label(grpPwmOutputSetting, SWT.NONE);
		lblTrdgrd1Duty.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblTrdgrd1Duty.setText(PWMMessages.TRDPWMModeComposite_lblDuty_text);
		textTrdgrd1 = new Text(grpPwmOutputSetting, SWT.BORDER);
		textTrdgrd1.setText("100");
		textTrdgrd1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTrdgrd1com = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrd1com=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrd1com.horizontalIndent=25;
		lblTrdgrd1com.setLayoutData(gd_lblTrdgrd1com);
		lblTrdgrd1com.setText("(%)");
		lblTrdgrd1actualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrd1actualValue=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrd1actualValue.widthHint=firstColWidth;
		gd_lblTrdgrd1actualValue.horizontalIndent=25;
		lblTrdgrd1actualValue.setLayoutData(gd_lblTrdgrd1actualValue);
				lblTrdgrd1actualValue.setText(PWMMessages.textlblActualvalueslave);
		lblTrdgrd1actualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblTrdgrd1odt = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrd1odt=new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrd1odt.widthHint=thirdColWidth;
		lblTrdgrd1odt.setLayoutData(gd_lblTrdgrd1odt);
		lblTrdgrd1odt.setText("Output delay time");
		cmbTrdgrd1odt = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTrdgrd1odt=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdgrd1odt.widthHint=cmbosdstrwidth;
		cmbTrdgrd1odt.setLayoutData(gd_cmbTrdgrd1odt);

		grpOutputSetting = new Group(this, SWT.NONE);
		// Five columns for each pin row: pin label, initial label, initial combo, level label,
		// level combo. Pin labels after b0 set no layout data and take their width from the b0 pin
		// label in the same column.
		grpOutputSetting.setLayout(new GridLayout(5, false));
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOutputSetting.setText(PWMMessages.TRDPWMModeComposite_grpOutputSetting_text);
		lblTrdiob0Pin = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTrdiob0Pin=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdiob0Pin.widthHint=firstColWidth;
		lblTrdiob0Pin.setLayoutData(gd_lblTrdiob0Pin);
		lblTrdiob0Pin.setText(PWMMessages.TRDPWMModeComposite_lblTrdiobPin_text);
		lblIntialOutputb0 = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblIntialOutputb0=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputb0.widthHint=Intialoutputwidt;
		lblIntialOutputb0.setLayoutData(gd_lblIntialOutputb0);
		lblIntialOutputb0.setText(PWMMessages.TRDPWMModeComposite_lblIntialOutput_text);
		cmbiob0 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		// Every level combo in this group starts with the single item "Lowest" selected.
		cmbiob0.setItems(new String[] {"Lowest"});
		GridData gd_cmbiob0=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbiob0.widthHint=secondColWidth;
		cmbiob0.setLayoutData(gd_cmbiob0);
		cmbiob0.select(0);
		lblOutputLevelb0 = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblOutputLevelb0=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblOutputLevelb0.widthHint=Intialoutputwidt;
		lblOutputLevelb0.setLayoutData(gd_lblOutputLevelb0);
		lblOutputLevelb0.setText(PWMMessages.TRDPWMModeComposite_lblOutputLevel_text);
		cmbolb0 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		cmbolb0.setItems(new String[] {"Lowest"});
		GridData gd_cmbolb0=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbolb0.widthHint=secondColWidth;
		cmbolb0.setLayoutData(gd_cmbolb0);
		cmbolb0.select(0);
		// No layout data, so this pin label takes a default cell. Column 1's width still comes
		// from the b0 pin label's firstColWidth hint.
		lblTrdioc0Pin = new Label(grpOutputSetting, SWT.NONE);
		lblTrdioc0Pin.setText(PWMMessages.TRDPWMModeComposite_lblTrdiocPin_text);
		lblIntialOutputc0 = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblIntialOutputc0=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputc0.widthHint=Intialoutputwidt;
		lblIntialOutputc0.setLayoutData(gd_lblIntialOutputc0);
		lblIntialOutputc0.setText("Intial output");
		cmbioc0 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		cmbioc0.setItems(new String[] { "Lowest" });
		GridData gd_cmbioc0=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbioc0.widthHint=secondColWidth;
		cmbioc0.setLayoutData(gd_cmbioc0);
		cmbioc0.select(0);
		lblOutputLevelc0 = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblOutputLevelc0=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblOutputLevelc0.widthHint=Intialoutputwidt;
		lblOutputLevelc0.setLayoutData(gd_lblOutputLevelc0);
		lblOutputLevelc0.setText("Output level");
		cmbolc0 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		cmbolc0.setItems(new String[] { "Lowest" });
		GridData gd_cmbolc0=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbolc0.widthHint=secondColWidth;
		cmbolc0.setLayoutData(gd_cmbolc0);
		cmbolc0.select(0);
		// The c0 slow check takes column 1 and its note label spans the other four, making a full
		// five-cell row.
		btnTrdiocPinSlow = new Button(grpOutputSetting, SWT.CHECK);
		btnTrdiocPinSlow.setText(PWMMessages.PWMModeComposite_btnTrdiocPinSlow_text);
		lblTrdiocPinSlow = new Label(grpOutputSetting, SWT.NONE);
		lblTrdiocPinSlow.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblTrdiocPinSlow.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblTrdiocPinSlow.setText(PWMMessages.PWMModeComposite_lblc0_text);

		lblTrdiod0Pin = new Label(grpOutputSetting, SWT.NONE);
		lblTrdiod0Pin.setText(PWMMessages.TRDPWMModeComposite_lblTrdiodPin_text);
		lblIntialOutputd0 = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblIntialOutputd0=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputd0.widthHint=Intialoutputwidt;
		lblIntialOutputd0.setLayoutData(gd_lblIntialOutputd0);
		lblIntialOutputd0.setText("Intial output");
		cmbiod0 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		cmbiod0.setItems(new String[] { "Lowest" });
		GridData gd_cmbiod0=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbiod0.widthHint=secondColWidth;
		cmbiod0.setLayoutData(gd_cmbiod0);
		cmbiod0.select(0);
		lblOutputLeveld0 = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblOutputLeveld0=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblOutputLeveld0.widthHint=Intialoutputwidt;
		lblOutputLeveld0.setLayoutData(gd_lblOutputLeveld0);
		lblOutputLeveld0.setText("Output level");
		cmbold0 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		cmbold0.setItems(new String[] { "Lowest" });
		GridData gd_cmbold0=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbold0.widthHint=secondColWidth;
		cmbold0.setLayoutData(gd_cmbold0);
		cmbold0.select(0);
		btnTrdiod0PinSlow = new Button(grpOutputSetting, SWT.CHECK);
		// The d0 slow check spans all five columns alone. It has no companion label.
		btnTrdiod0PinSlow.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		btnTrdiod0PinSlow.setText(PWMMessages.PWMModeComposite_btnCheckButton_text);

		lblTrdiob1Pin = new Label(grpOutputSetting, SWT.NONE);
		lblTrdiob1Pin.setText(PWMMessages.TRDPWMModeComposite_lblTrdiobPin_1_text);
		lblIntialOutputb1 = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblIntialOutputb1=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputb1.widthHint=Intialoutputwidt;
		lblIntialOutputb1.setLayoutData(gd_lblIntialOutputb1);
		lblIntialOutputb1.setText("Intial output");
		cmbiob1 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		cmbiob1.setItems(new String[] { "Lowest" });
		GridData gd_cmbiob1=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbiob1.widthHint=secondColWidth;
				cmbiob1.setLayoutData(gd_cmbiob1);
		cmbiob1.select(0);
		lblOutputLevelb1 = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblOutputLevelb1=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblOutputLevelb1.widthHint=Intialoutputwidt;
		lblOutputLevelb1.setLayoutData(gd_lblOutputLevelb1);
		lblOutputLevelb1.setText("Output level");
		cmbolb1 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		cmbolb1.setItems(new String[] { "Lowest" });
		GridData gd_cmbolb1=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbolb1.widthHint=secondColWidth;
		cmbolb1.setLayoutData(gd_cmbolb1);
		cmbolb1.select(0);
		lblTrdioc1Pin = new Label(grpOutputSetting, SWT.NONE);
		lblTrdioc1Pin.setText(PWMMessages.TRDPWMModeComposite_lblTrdiocPin_1_text);
		lblIntialOutputc1 = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblIntialOutputc1=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputc1.widthHint=Intialoutputwidt;
		lblIntialOutputc1.setLayoutData(gd_lblIntialOutputc1);
		lblIntialOutputc1.setText("Intial output");
		cmbioc1 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		cmbioc1.setItems(new String[] { "Lowest" });
		GridData gd_cmbioc1=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbioc1.widthHint=secondColWidth;
		cmbioc1.setLayoutData(gd_cmbioc1);
		cmbioc1.select(0);
		lblOutputLevelc1 = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblOutputLevelc1=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblOutputLevelc1.widthHint=Intialoutputwidt;
		lblOutputLevelc1.setLayoutData(gd_lblOutputLevelc1);
				lblOutputLevelc1.setText("Output level");
		cmbolc1 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		cmbolc1.setItems(new String[] { "Lowest" });
		GridData gd_cmbolc1=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbolc1.widthHint=secondColWidth;
		cmbolc1.setLayoutData(gd_cmbolc1);
		cmbolc1.select(0);
		lblTrdiod1Pin = new Label(grpOutputSetting, SWT.NONE);
		lblTrdiod1Pin.setText(PWMMessages.TRDPWMModeComposite_lblTrdiodPin_1_text);
		lblIntialOutputd1 = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblIntialOutputd1=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputd1.widthHint=Intialoutputwidt;
		lblIntialOutputd1.setLayoutData(gd_lblIntialOutputd1);
		lblIntialOutputd1.setText("Intial output");
		cmbiod1 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		cmbiod1.setItems(new String[] { "Lowest" });
		GridData gd_cmbiod1=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbiod1.widthHint=secondColWidth;
		cmbiod1.setLayoutData(gd_cmbiod1);
		cmbiod1.select(0);
		lblOutputLeveld1 = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblOutputLeveld1=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblOutputLeveld1.widthHint=Intialoutputwidt;
		lblOutputLeveld1.setLayoutData(gd_lblOutputLeveld1);
		lblOutputLeveld1.setText("Output level");
		cmbold1 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		cmbold1.setItems(new String[] { "Lowest" });
		GridData gd_cmbold1=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbold1.widthHint=secondColWidth;
		cmbold1.setLayoutData(gd_cmbold1);
		cmbold1.select(0);
		// The d1 slow check plus a four-column note label, the same 1 + 4 pattern as the c0 row.
		btnTrdiod1PinSlow = new Button(grpOutputSetting, SWT.CHECK);
		btnTrdiod1PinSlow.setText(PWMMessages.PWMModeComposite_btnTrdiodPinSlow_text);
		lblTrdiod1PinSlow = new Label(grpOutputSetting, SWT.NONE);
		lblTrdiod1PinSlow.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblTrdiod1PinSlow.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblTrdiod1PinSlow.setText(PWMMessages.PWMModeComposite_lbld1_text);

		// Four columns. Each cutoff check spans two and its note label the other two, then a
		// full-width note label follows. Each pin row is a label plus a combo spanning three
		// columns.
		grpPulseoutput = new Group(this, SWT.SHADOW_ETCHED_IN);
		grpPulseoutput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpPulseoutput.setText(PWMMessages.TRDPWMModeComposite_grpP_text);
		grpPulseoutput.setLayout(new GridLayout(4, false));
		chkEFCintp = new Button(grpPulseoutput, SWT.CHECK);
		GridData gd_chkEFCintp=new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// intpheightHint is measured from a message string and used as a width. The same value
		// sizes the a0 and a1 interrupt checks.
		gd_chkEFCintp.widthHint=intpheightHint;
		chkEFCintp.setLayoutData(gd_chkEFCintp);
		chkEFCintp.setText(PWMMessages.TRDPWMModeComposite_btnEnableForcedCutoff_text);

		// Its visibility is handed in initializeUI to LabelVisibleBindingToItemSelection, with the
		// "enable" item of INTP0Cutoff.
		lblEFCintp = new Label(grpPulseoutput, SWT.NONE);
		lblEFCintp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblEFCintp.setText(PWMMessages.TRDPWMModeComposite_lblpleaseSetIntp_text);
		lblEFCintp.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		lblintp = new Label(grpPulseoutput, SWT.NONE);
		// Spans all four columns, so the ELC check below starts a new row.
		lblintp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		lblintp.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblintp.setText(PWMMessages.PWMModeComposite_lblNewLabel_text);

		// Same 2 + 2 + 4 layout as the INTP0 cutoff rows above. These widgets are bound only when
		// ELC0Cutoff exists.
		chkEFCelc = new Button(grpPulseoutput, SWT.CHECK);
		chkEFCelc.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkEFCelc.setText(PWMMessages.TRDPWMModeComposite_btnEnableForcedCutoff_1_text);
		lblEFCelc = new Label(grpPulseoutput, SWT.NONE);
		lblEFCelc.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblEFCelc.setText(PWMMessages.TRDPWMModeComposite_lblpleaseSetElc_text);
		lblEFCelc.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		lblelc = new Label(grpPulseoutput, SWT.NONE);
		lblelc.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblelc.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblelc.setText(PWMMessages.PWMModeComposite_lblNewLabel_1_text);

		lblTrdiob0Pino = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblTrdiob0Pino=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdiob0Pino.widthHint=firstColWidth;
		lblTrdiob0Pino.setLayoutData(gd_lblTrdiob0Pino);
		lblTrdiob0Pino.setText(PWMMessages.TRDPWMModeComposite_lblTrdiodPin_2_text);
		cmbTrdiob0Pino = new Combo(grpPulseoutput, SWT.READ_ONLY);
		cmbTrdiob0Pino.setItems(new String[] { "Lowest" });
		GridData gd_cmbTrdiob0Pino=new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		// A fixed 338 px rather than a measured width, used for all six cutoff combos across their
		// three spanned columns.
		gd_cmbTrdiob0Pino.widthHint=338;
		cmbTrdiob0Pino.setLayoutData(gd_cmbTrdiob0Pino);
		cmbTrdiob0Pino.select(0);
		lblTrdioc0Pino = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblTrdioc0Pino=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdioc0Pino.widthHint=firstColWidth;
		lblTrdioc0Pino.setLayoutData(gd_lblTrdioc0Pino);
		lblTrdioc0Pino.setText(PWMMessages.TRDPWMModeComposite_lblTrdiodPin_3_text);
		cmbTrdioc0Pino = new Combo(grpPulseoutput, SWT.READ_ONLY);
		cmbTrdioc0Pino.setItems(new String[] { "Lowest" });
		GridData gd_cmbTrdioc0Pino=new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_cmbTrdioc0Pino.widthHint=338;
		cmbTrdioc0Pino.setLayoutData(gd_cmbTrdioc0Pino);
		cmbTrdioc0Pino.select(0);
		lblTrdiod0Pino = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblTrdiod0Pino=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdiod0Pino.widthHint=firstColWidth;
		lblTrdiod0Pino.setLayoutData(gd_lblTrdiod0Pino);
		lblTrdiod0Pino.setText(PWMMessages.TRDPWMModeComposite_lblTrdiodPin_4_text);
		cmbTrdiod0Pino = new Combo(grpPulseoutput, SWT.READ_ONLY);
		cmbTrdiod0Pino.setItems(new String[] { "Lowest" });
		GridData gd_cmbTrdiod0Pino=new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_cmbTrdiod0Pino.widthHint=338;
		cmbTrdiod0Pino.setLayoutData(gd_cmbTrdiod0Pino);
		cmbTrdiod0Pino.select(0);
		lblTrdiob1Pino = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblTrdiob1Pino=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdiob1Pino.widthHint=firstColWidth;
		lblTrdiob1Pino.setLayoutData(gd_lblTrdiob1Pino);
		lblTrdiob1Pino.setText(PWMMessages.TRDPWMModeComposite_lblTrdiodPin_5_text);
		cmbTrdiob1Pino = new Combo(grpPulseoutput, SWT.READ_ONLY);
		cmbTrdiob1Pino.setItems(new String[] { "Lowest" });
		GridData gd_cmbTrdiob1Pino=new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_cmbTrdiob1Pino.widthHint=338;
		cmbTrdiob1Pino.setLayoutData(gd_cmbTrdiob1Pino);
		cmbTrdiob1Pino.select(0);
		lblTrdioc1Pino = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblTrdioc1Pino=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Width hint of 32 px here and on the d1 label. Column 1 is still as wide as its widest
		// label, which the b0 to b1 labels set to firstColWidth.
		gd_lblTrdioc1Pino.widthHint=32;
		lblTrdioc1Pino.setLayoutData(gd_lblTrdioc1Pino);
		lblTrdioc1Pino.setText(PWMMessages.TRDPWMModeComposite_lblTrdiodPin_6_text);
		cmbTrdioc1Pino = new Combo(grpPulseoutput, SWT.READ_ONLY);
		cmbTrdioc1Pino.setItems(new String[] { "Lowest" });
		GridData gd_cmbTrdioc1Pino=new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_cmbTrdioc1Pino.widthHint=338;
		cmbTrdioc1Pino.setLayoutData(gd_cmbTrdioc1Pino);
		cmbTrdioc1Pino.select(0);
		lblTrdiod1Pino = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblTrdiod1Pino=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdiod1Pino.widthHint=32;
		lblTrdiod1Pino.setLayoutData(gd_lblTrdiod1Pino);
		lblTrdiod1Pino.setText(PWMMessages.TRDPWMModeComposite_lblTrdiodPin_7_text);
		cmbTrdiod1Pino = new Combo(grpPulseoutput, SWT.READ_ONLY);
		cmbTrdiod1Pino.setItems(new String[] { "Lowest" });
		GridData gd_cmbTrdiod1Pino=new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_cmbTrdiod1Pino.widthHint=338;
		cmbTrdiod1Pino.setLayoutData(gd_cmbTrdiod1Pino);
		cmbTrdiod1Pino.select(0);

		// Interrupt Setting
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(PWMMessages.textgrpInterrupt);
		// Three columns. Suffix-0 checks span two and suffix-1 checks take the third, so each of
		// the first four rows pairs matching checks. The overflow checks take full rows, and each
		// priority row is a label plus a combo spanning two columns.
		grpInterruptSetting.setLayout(new GridLayout(3, false));
		chkinta0 = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_chkinta0=new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinta0.widthHint=intpheightHint;
		chkinta0.setLayoutData(gd_chkinta0);
		chkinta0.setText(PWMMessages.TRDPWMModeComposite_chkint_text);
		// a1 uses the measured intpheightHint, while b1, c1 and d1 below use a fixed 287 px.
		chkinta1 = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_chkinta1=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkinta1.widthHint=intpheightHint;

		chkinta1.setLayoutData(gd_chkinta1);
		chkinta1.setText(PWMMessages.TRDPWMModeComposite_btnEnableTrdgraCompare_text);
		chkintb0 = new Button(grpInterruptSetting, SWT.CHECK);
		chkintb0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkintb0.setText(PWMMessages.TRDPWMModeComposite_btnEnableTrdgrbCompare_text);
		chkintb1 = new Button(grpInterruptSetting, SWT.CHECK);

		GridData gd_chkintb1=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkintb1.widthHint=287;
		chkintb1.setLayoutData(gd_chkintb1);
		chkintb1.setText(PWMMessages.TRDPWMModeComposite_btnEnableTrdgrbCompare_1_text);
		chkintc0 = new Button(grpInterruptSetting, SWT.CHECK);
		chkintc0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkintc0.setText(PWMMessages.TRDPWMModeComposite_btnEnableTrdgrcCompare_text);
		chkintc1 = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_chkintc1=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkintc1.widthHint=287;
		chkintc1.setLayoutData(gd_chkintc1);
		chkintc1.setText(PWMMessages.TRDPWMModeComposite_btnEnableTrdgrcCompare_1_text);
		chkintd0 = new Button(grpInterruptSetting, SWT.CHECK);
		chkintd0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkintd0.setText(PWMMessages.TRDPWMModeComposite_btnEnableTrdgrdCompare_text);
		chkintd1 = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_chkintd1=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
		gd_chkintd1.widthHint=287;
		chkintd1.setLayoutData(gd_chkintd1);
		chkintd1.setText(PWMMessages.TRDPWMModeComposite_btnEnableTrdgrdCompare_1_text);
		chkTrd0Overflow = new Button(grpInterruptSetting,SWT.CHECK);
		// Spans all three columns, so the two overflow checks sit on separate rows.
		chkTrd0Overflow.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		chkTrd0Overflow.setText(PWMMessages.TRDPWMModeComposite_btnEnableTrdOverflow_text);
		chkTrd1Overflow = new Button(grpInterruptSetting, SWT.CHECK);
		chkTrd1Overflow.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		chkTrd1Overflow.setText(PWMMessages.TRDPWMModeComposite_btnEnableTrdOverflow_1_text);
		// Priority rows: a label in column 1 and a combo spanning columns 2 and 3, giving three
		// cells per row.
		lbltrd0priority = new Label(grpInterruptSetting, SWT.NONE);
		GridData  gd_lbltrd0priority= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbltrd0priority.widthHint=firstColWidth;
		lbltrd0priority.setLayoutData(gd_lbltrd0priority);
		lbltrd0priority.setText(PWMMessages.TRDPWMModeComposite_lblpriority_text);
		cmbtrd0priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbtrd0priority=new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cmbtrd0priority.widthHint=cmbColWidth;
		cmbtrd0priority.setLayoutData(gd_cmbtrd0priority);
		// Each priority combo starts with one fixed item selected.
		cmbtrd0priority.setItems(new String[] {"Level 3 (low)"});
		cmbtrd0priority.select(0);
		lbltrd1priority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gd_lbltrd1priority=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lbltrd1priority.widthHint=firstColWidth;
		lbltrd1priority.setLayoutData(gd_lbltrd1priority);
		lbltrd1priority.setText(PWMMessages.TRDPWMModeComposite_lblInttrdPriority_text);
		cmbtrd1priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbtrd1priority.setItems(new String[] {"Level 3 (low)"});
		GridData gd_cmbtrd1priority=new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cmbtrd1priority.widthHint=cmbColWidth;
		cmbtrd1priority.setLayoutData(gd_cmbtrd1priority);
		cmbtrd1priority.select(0);
	}

	/**
	 * Fills every option field from the option source obtained by adapting getAllocatable(). The
	 * adapter result is used without a null test, so it must be available. Must run before
	 * initializeUI, which dereferences these fields.
	 */
	protected void initializeOption() {
		IAllocatableOptionSource options = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		opClockSource = options.getOption("clockSource");
		opeceselect=  options.getOption("clockEdge");
		opcountero=  options.getOption("count0Operation");
		opinta0 =  options.getOption("interruptCompareA0");
		optrd0priority=  options.getOption("INTTRD0Priority");
		// opTrdgrb0 and opTrdgrc0 are looked up here and again further down. The later lookups
		// decide the final values: opTrdgrb0 uses TRDIOB0Output and opTrdgrc0 uses TRDIOC0Output.
		opTrdgrb0=  options.getOption("TRDIOB0Output");
		opTrdgrc0=  options.getOption("TRDIOB0Output");
		// The four register-select options. TRDGRC0Select and TRDGRC1Select also serve as the null
		// tests that gate the two binding blocks in initializeUI.
		opcmbTrdgrc0=  options.getOption("TRDGRC0Select");
		opcmbTrdgrd0=options.getOption("TRDGRD0Select");
		opcmbTrdgrc1=options.getOption("TRDGRC1Select");
		opcmbTrdgrd1=options.getOption("TRDGRD1Select");

		// The period value and its unit are separate options under different keys.
		IOptionperiod =  options.getOption("PWMperiod");
		opperiod=  options.getOption("PWMperiodUnit");
		// Duty options (…Duty) and delay options (…odt) for each output.
		IOptionTrdgrb0 =  options.getOption("TRDIOB0Duty");
		opTrdgrb0odt =  options.getOption("TRDIOB0odt");
		IOptionTrdgrc0 =  options.getOption("TRDIOC0Duty");
		opTrdgrc0odt=  options.getOption("TRDIOC0odt");
		opTrdgrb0 =  options.getOption("TRDIOB0Output");
		opTrdgrc0=  options.getOption("TRDIOC0Output");
		opTrdgrd0 =  options.getOption("TRDIOD0Output");
		opTrdgrb1=  options.getOption("TRDIOB1Output");
		opTrdgrc1=  options.getOption("TRDIOC1Output");
		opTrdgrd1=  options.getOption("TRDIOD1Output");
		IOptionTrdgrd0 =  options.getOption("TRDIOD0Duty");
		IOptionTrdgrb1=  options.getOption("TRDIOB1Duty");
		IOptionTrdgrc1=  options.getOption("TRDIOC1Duty");
		IOptionTrdgrd1=  options.getOption("TRDIOD1Duty");
		opTrdgrd0odt=  options.getOption("TRDIOD0odt");
		opTrdgrb1odt=  options.getOption("TRDIOB1odt");
		opTrdgrc1odt=  options.getOption("TRDIOC1odt");
		opTrdgrd1odt =  options.getOption("TRDIOD1odt");
		// Initial-level and active-level options for the six pins, bound to the output group's
		// combos.
		opiob0=  options.getOption("TRDIOB0InitialLevel");
		opolb0=  options.getOption("TRDIOB0ActiveLevel");
		opioc0=  options.getOption("TRDIOC0InitialLevel");
		opiod0=  options.getOption("TRDIOD0InitialLevel");
		opiob1=  options.getOption("TRDIOB1InitialLevel");
		opioc1=  options.getOption("TRDIOC1InitialLevel");
		opiod1=  options.getOption("TRDIOD1InitialLevel");
		opolc0=  options.getOption("TRDIOC0ActiveLevel");
		opold0=  options.getOption("TRDIOD0ActiveLevel");
		opolb1=  options.getOption("TRDIOB1ActiveLevel");
		opolc1=  options.getOption("TRDIOC1ActiveLevel");
		opold1=  options.getOption("TRDIOD1ActiveLevel");
		// Cutoff enables and per-pin cutoff options. initializeUI tests ELC0Cutoff for null but
		// uses INTP0Cutoff without a test.
		opEFCintp=  options.getOption("INTP0Cutoff");
		opEFCelc=  options.getOption("ELC0Cutoff");
		opTrdiob0Pino=  options.getOption("TRDIOB0Cutoff");
		opTrdioc0Pino =  options.getOption("TRDIOC0Cutoff");
		opTrdiod0Pino =  options.getOption("TRDIOD0Cutoff");
		opTrdiob1Pino=  options.getOption("TRDIOB1Cutoff");
		opTrdioc1Pino=  options.getOption("TRDIOC1Cutoff");
		opTrdiod1Pino=  options.getOption("TRDIOD1Cutoff");
		// Interrupt enables for each compare register and for overflow, then the second priority
		// option.
		opinta1 =  options.getOption("interruptCompareA1");
		opintb0=  options.getOption("interruptCompareB0");
		opintc0=  options.getOption("interruptCompareC0");
		opintd0 =  options.getOption("interruptCompareD0");
		opTrd0Overflow=  options.getOption("interruptOverflow0");
		opintb1=  options.getOption("interruptCompareB1");
		opintc1=  options.getOption("interruptCompareC1");
		opintd1 =  options.getOption("interruptCompareD1");
		opTrd1Overflow=  options.getOption("interruptOverflow1");
		optrd1priority=  options.getOption("INTTRD1Priority");
		// psm options behind the three slow check boxes.
		opTrdiod0PinSlow=options.getOption("TRDIOD0psm");
		opTrdiocPinSlow=options.getOption("TRDIOC0psm");
		opTrdiod1PinSlow=options.getOption("TRDIOD1psm");
	}

	/**
	 * Creates binding objects only and keeps no reference to them. It reads the widget fields set
	 * by the constructor and the option fields set by initializeOption, so both must have run.
	 */
	protected void initializeUI() {
		// Clock source, clock edge and count unit are bound without null tests, so these three
		// options must exist.
		new LabelBindingOption(lblClockSource, opClockSource);
		new ComboBindingOption(cmbClockSource, opClockSource);
		new LabelTextBindingToOptionActualValue(lblClockSourceactualValue, opClockSource);
		// The clock's actual-value label gets two bindings: its text from the option's actual
		// value, and the option's "input" item through this package's LabelVisibleBindingToItem.
		new LabelVisibleBindingToItem(lblClockSourceactualValue, opClockSource.getItem("input"));
		new LabelBindingOption(lbleceselect, opeceselect);
		new ComboBindingOption(cmbeceselect, opeceselect);

		// The count-unit label and combo share one option.
		new LabelBindingOption(lblcountero, opcountero);
		new ComboBindingOption(cmbcountero, opcountero);

        // register binding
        if (opcmbTrdgrc0 != null) {

			// Reached only when TRDGRC0Select was found. Every suffix-0 widget is bound in this
			// block. The other suffix-0 options here are dereferenced without their own tests, so
			// they must exist whenever that select option does.
			new LabelBindingOption(lblTrdgrc0, opcmbTrdgrc0);
			new ComboBindingOption(cmbTrdgrc0, opcmbTrdgrc0);
			new LabelBindingOption(lblTrdgrd0, opcmbTrdgrd0);
			new ComboBindingOption(cmbTrdgrd0, opcmbTrdgrd0);
			// Each output check box is tied to the "enable" item of its output option, not to the
			// option itself.
			new CheckButtonBindingItem(chkTrdgrb0, opTrdgrb0.getItem("enable"));
			new CheckButtonBindingItem(chkTrdgrc0, opTrdgrc0.getItem("enable"));
			new CheckButtonBindingItem(chkTrdgrd0, opTrdgrd0.getItem("enable"));
			// The duty item is cast to IDynamicItem for TextBindingItem, so an item of another
			// type fails here with ClassCastException. The item name repeats the option key, for
			// example option TRDIOB0Duty and item TRDIOB0Duty.
			new TextBindingItem(textTrdgrb0,(IDynamicItem) IOptionTrdgrb0.getItem("TRDIOB0Duty"));
			new TextBindingItem(textTrdgrc0, (IDynamicItem)IOptionTrdgrc0.getItem("TRDIOC0Duty"));
			new TextBindingItem(textTrdgrd0, (IDynamicItem)IOptionTrdgrd0.getItem("TRDIOD0Duty"));
			// Actual-value labels get the same duty item as the texts, read through
			// LabelTextBindingToItemActualValue.
			new LabelTextBindingToItemActualValue(lblTrdgrb0actualValue, IOptionTrdgrb0.getItem("TRDIOB0Duty"));
			new LabelBindingOption(lblTrdgrb0Duty, IOptionTrdgrb0);
			new LabelBindingOption(lblTrdgrc0Duty, IOptionTrdgrc0);
			new LabelBindingOption(lblTrdgrd0Duty, IOptionTrdgrd0);
			// Unit labels are passed to LabelEnableBindingToOptionEnable with their duty option,
			// so their enabled state follows that option.
			new LabelEnableBindingToOptionEnable(lblTrdgrb0com, IOptionTrdgrb0);
			new LabelEnableBindingToOptionEnable(lblTrdgrc0com, IOptionTrdgrc0);
			new LabelEnableBindingToOptionEnable(lblTrdgrd0com, IOptionTrdgrd0);
			new LabelTextBindingToItemActualValue(lblTrdgrc0actualValue, IOptionTrdgrc0.getItem("TRDIOC0Duty"));
			new LabelTextBindingToItemActualValue(lblTrdgrd0actualValue, IOptionTrdgrd0.getItem("TRDIOD0Duty"));
			new LabelBindingOption(lblTrdgrb0odt, opTrdgrb0odt);
			new ComboBindingOption(cmbTrdgrb0odt, opTrdgrb0odt);
			new LabelBindingOption(lblTrdgrc0odt, opTrdgrc0odt);
			new ComboBindingOption(cmbTrdgrc0odt, opTrdgrc0odt);
			new LabelBindingOption(lblTrdgrd0odt, opTrdgrd0odt);
			new ComboBindingOption(cmbTrdgrd0odt, opTrdgrd0odt);
			// Initial-level and active-level label/combo pairs for b0, c0 and d0.
			new LabelBindingOption(lblIntialOutputb0, opiob0);
			new ComboBindingOption(cmbiob0, opiob0);
			new LabelBindingOption(lblIntialOutputc0, opioc0);
			new ComboBindingOption(cmbioc0, opioc0);
			new LabelBindingOption(lblIntialOutputd0, opiod0);
			new ComboBindingOption(cmbiod0, opiod0);
			new LabelBindingOption(lblOutputLevelb0, opolb0);
			new ComboBindingOption(cmbolb0,opolb0);
			new LabelBindingOption(lblOutputLevelc0, opolc0);
			new ComboBindingOption(cmbolc0, opolc0);
			new LabelBindingOption(lblOutputLeveld0, opold0);
			new ComboBindingOption(cmbold0,opold0);
			// The two suffix-0 slow checks bind to the "enable" items of TRDIOC0psm and
			// TRDIOD0psm.
			new CheckButtonBindingItem(btnTrdiocPinSlow, opTrdiocPinSlow.getItem("enable"));
			new CheckButtonBindingItem(btnTrdiod0PinSlow, opTrdiod0PinSlow.getItem("enable"));
			// Cutoff pin rows for b0, c0 and d0.
			new LabelBindingOption(lblTrdiob0Pino, opTrdiob0Pino);
			new ComboBindingOption(cmbTrdiob0Pino, opTrdiob0Pino);
			new LabelBindingOption(lblTrdioc0Pino, opTrdioc0Pino);
			new ComboBindingOption(cmbTrdioc0Pino, opTrdioc0Pino);
			new LabelBindingOption(lblTrdiod0Pino, opTrdiod0Pino);
			new ComboBindingOption(cmbTrdiod0Pino, opTrdiod0Pino);
			// Suffix-0 interrupt checks and the overflow check, each through its "enable" item,
			// then the priority label and combo.
			new CheckButtonBindingItem(chkinta0, opinta0.getItem("enable"));
			new CheckButtonBindingItem(chkintb0, opintb0.getItem("enable"));
			new CheckButtonBindingItem(chkintc0, opintc0.getItem("enable"));
			new CheckButtonBindingItem(chkintd0, opintd0.getItem("enable"));
			new CheckButtonBindingItem(chkTrd0Overflow, opTrd0Overflow.getItem("enable"));
			new LabelBindingOption(lbltrd0priority, optrd0priority);
			new ComboBindingOption(cmbtrd0priority, optrd0priority);
			// Pin labels follow the enabled state of their active-level option, and the c0 slow
			// label follows its psm option.
			new LabelEnableBindingToOptionEnable(lblTrdiob0Pin,opolb0);
			new LabelEnableBindingToOptionEnable(lblTrdioc0Pin,opolc0);
			new LabelEnableBindingToOptionEnable(lblTrdiod0Pin,opold0);
			new LabelEnableBindingToOptionEnable(lblTrdiocPinSlow,opTrdiocPinSlow);
        }

		// Mirrors the suffix-0 block for suffix 1, gated on TRDGRC1Select. When that key is
		// absent, every suffix-1 widget keeps its constructor state, such as "Lowest" in the level
		// combos and "100" in the duty texts.
		if (opcmbTrdgrc1 != null) {
			new LabelBindingOption(lblTrdgrc1, opcmbTrdgrc1);
			new ComboBindingOption(cmbTrdgrc1, opcmbTrdgrc1);
			new LabelBindingOption(lblTrdgrd1, opcmbTrdgrd1);
			new ComboBindingOption(cmbTrdgrd1, opcmbTrdgrd1);
			new CheckButtonBindingItem(chkTrdgrb1, opTrdgrb1.getItem("enable"));
			new CheckButtonBindingItem(chkTrdgrc1, opTrdgrc1.getItem("enable"));
			new CheckButtonBindingItem(chkTrdgrd1, opTrdgrd1.getItem("enable"));
			// Same IDynamicItem cast and item-naming rule as the suffix-0 duty texts.
			new TextBindingItem(textTrdgrb1, (IDynamicItem) IOptionTrdgrb1.getItem("TRDIOB1Duty"));
			new TextBindingItem(textTrdgrc1, (IDynamicItem) IOptionTrdgrc1.getItem("TRDIOC1Duty"));
			new TextBindingItem(textTrdgrd1, (IDynamicItem) IOptionTrdgrd1.getItem("TRDIOD1Duty"));
			new LabelTextBindingToItemActualValue(lblTrdgrb1actualValue,IOptionTrdgrb1.getItem("TRDIOB1Duty"));
			new LabelBindingOption(lblTrdgrb1Duty, IOptionTrdgrb1);
			new LabelBindingOption(lblTrdgrc1Duty, IOptionTrdgrc1);
			new LabelBindingOption(lblTrdgrd1Duty, IOptionTrdgrd1);
			new LabelEnableBindingToOptionEnable(lblTrdgrb1com, IOptionTrdgrb1);
			new LabelEnableBindingToOptionEnable(lblTrdgrc1com, IOptionTrdgrc1);
			new LabelEnableBindingToOptionEnable(lblTrdgrd1com, IOptionTrdgrd1);
			new LabelTextBindingToItemActualValue(lblTrdgrc1actualValue, IOptionTrdgrc1.getItem("TRDIOC1Duty"));
			new LabelTextBindingToItemActualValue(lblTrdgrd1actualValue, IOptionTrdgrd1.getItem("TRDIOD1Duty"));
			new LabelBindingOption(lblTrdgrb1odt, opTrdgrb1odt);
			new ComboBindingOption(cmbTrdgrb1odt, opTrdgrb1odt);
			new LabelBindingOption(lblTrdgrc1odt, opTrdgrc1odt);
			new ComboBindingOption(cmbTrdgrc1odt, opTrdgrc1odt);
			new LabelBindingOption(lblTrdgrd1odt, opTrdgrd1odt);
			new ComboBindingOption(cmbTrdgrd1odt, opTrdgrd1odt);
			new LabelBindingOption(lblIntialOutputb1, opiob1);
			new ComboBindingOption(cmbiob1, opiob1);
			new LabelBindingOption(lblIntialOutputc1, opioc1);
			new ComboBindingOption(cmbioc1, opioc1);
			new LabelBindingOption(lblIntialOutputd1, opiod1);
			new ComboBindingOption(cmbiod1, opiod1);
			new LabelBindingOption(lblOutputLevelb1, opolb1);
			new ComboBindingOption(cmbolb1,opolb1);
			new LabelBindingOption(lblOutputLevelc1, opolc1);
			new ComboBindingOption(cmbolc1, opolc1);
			new LabelBindingOption(lblOutputLeveld1, opold1);
			new ComboBindingOption(cmbold1,opold1);
			// Suffix 1 has a slow check only for d1, bound to TRDIOD1psm.
			new CheckButtonBindingItem(btnTrdiod1PinSlow, opTrdiod1PinSlow.getItem("enable"));
			new LabelBindingOption(lblTrdiob1Pino, opTrdiob1Pino);
			new ComboBindingOption(cmbTrdiob1Pino, opTrdiob1Pino);
			new LabelBindingOption(lblTrdioc1Pino, opTrdioc1Pino);
			new ComboBindingOption(cmbTrdioc1Pino, opTrdioc1Pino);
			new LabelBindingOption(lblTrdiod1Pino, opTrdiod1Pino);
			new ComboBindingOption(cmbTrdiod1Pino, opTrdiod1Pino);
			// chkinta1 is bound only in this block, so without suffix-1 options it stays unbound,
			// even though it sits in the shared interrupt group.
			new CheckButtonBindingItem(chkinta1, opinta1.getItem("enable"));
			new CheckButtonBindingItem(chkintb1, opintb1.getItem("enable"));
			new CheckButtonBindingItem(chkintc1, opintc1.getItem("enable"));
			new CheckButtonBindingItem(chkintd1, opintd1.getItem("enable"));
			new CheckButtonBindingItem(chkTrd1Overflow, opTrd1Overflow.getItem("enable"));
			new LabelBindingOption(lbltrd1priority, optrd1priority);
			new ComboBindingOption(cmbtrd1priority, optrd1priority);
			// Same enabled-state rule as suffix 0: pin labels follow their active-level option and
			// the d1 slow label follows its psm option.
			new LabelEnableBindingToOptionEnable(lblTrdiob1Pin,opolb1);
			new LabelEnableBindingToOptionEnable(lblTrdioc1Pin,opolc1);
			new LabelEnableBindingToOptionEnable(lblTrdiod1Pin,opold1);
			new LabelEnableBindingToOptionEnable(lblTrdiod1PinSlow,opTrdiod1PinSlow);
		}
		// Period widgets are bound outside both gates, so PWMperiod and PWMperiodUnit are needed
		// in every configuration.
		new LabelBindingOption(lblperiod, IOptionperiod);
		// The item is cast to IDynamicItem, and its name equals the option key.
		new TextBindingItem(textperiod,(IDynamicItem) IOptionperiod.getItem("PWMperiod"));
		new ComboBindingOption(cmbperiod,opperiod);
		new LabelTextBindingToItemActualValue(lblperiodactualValue, IOptionperiod.getItem("PWMperiod"));

		// INTP0Cutoff is bound with no null test. Its "enable" item goes to both the check binding
		// and the note label's visibility binding.
		new CheckButtonBindingItem(chkEFCintp, opEFCintp.getItem("enable"));
		new LabelVisibleBindingToItemSelection(lblEFCintp, opEFCintp.getItem("enable"));

		// The ELC cutoff pair is bound only when ELC0Cutoff exists. Otherwise chkEFCelc and
		// lblEFCelc keep their constructor state.
		if (opEFCelc != null) {
			new CheckButtonBindingItem(chkEFCelc, opEFCelc.getItem("enable"));
			new LabelVisibleBindingToItemSelection(lblEFCelc, opEFCelc.getItem("enable"));
		}
	}

	/**
	 * Contains no code. The option fields are overwritten on the next initializeOption call, not
	 * cleared here.
	 */
	protected void deinitializeOption() {

	}

	/**
	 * Contains no code. initializeUI keeps no reference to the bindings it creates, so there is
	 * nothing for this method to act on.
	 */
	protected void deinitializeUI() {

	}

}
