/*
 * Builds an SWT settings panel for a TRG PWM mode as six groups stacked in one column: clock
 * source, counter control, register function, PWM output, pulse output cutoff and interrupts. The
 * constructor creates every widget with placeholder items and default text, and sizes columns from
 * measured message text. initializeOption then looks up each IOption by string key from the
 * allocatable's IAllocatableOptionSource and stores it in a field. initializeUI reads those fields
 * to tie each widget to its option or item through binding objects, so it must run after
 * initializeOption or it dereferences null fields. The deinitialize methods do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2.LabelVisibleBindingToItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm.PWMMessages;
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

// TRGPWM 入点模式分组面板，对应TRG 入点的分组面板

public class TRGPWMComposite extends AbstractComposite {
	/**
	 * Widget fields are created in the constructor and handed to bindings in initializeUI;
	 * subclasses can reach them because they are protected.
	 */
	protected Group grpcountSetting;
	protected Group grpcoutersetting;
	protected Label lbleceselect;
	protected Combo cmbClockSource;
	protected Label lblClockSource;
	protected Combo cmbeceselect;
	protected Label lblClockSourceactualValue;
	protected Label lblCounterOper;
	protected Combo cmbCounterOper;
	protected Label lblcounterc;
	protected Combo cmbcounterc;
	protected Group grpInterruptSetting;
	protected Button chkinta;
	protected Label lbltrgpriority;
	protected Combo cmbtrgpriority;
	protected Group grpRegsetting;
	protected Label lblTrdgrc0;
	protected Label lblTrdgrd0;
	protected Combo cmbTrdgrc0;
	protected Combo cmbTrdgrd0;
	protected Group grpPwmOutputSetting;
	protected Label lblperiod;
	protected Text textperiod;
	protected Combo cmbperiod;
	protected Label lblperiodactualValue;
	protected Label lblTrgDuty;
	protected Text textTrgDuty;
	protected Label lblTrdgrb0com;
	protected Label lbldutyac;
	protected Label lblTrdgrb0odt;
	protected Combo cmbTrdgrb0odt;
	protected Group grpPulseoutput;
	protected Button chkEFCintp;
	protected Label lblEFCintp;
	protected Label lbltrgioaPino;
	protected Combo cmbtrgioaPino;
	protected Button chkintb;
	protected Button chkTrgOverflow;

	/**
	 * Option fields are filled by key in initializeOption; initializeUI only reads the ones
	 * assigned there, and the others stay null in the code shown.
	 */
	protected IOption opClockSource;
	protected IOption opeceselect;
	protected IOption opcountero;
	protected IOption opbcs;
	protected IOption opinta0;
	protected IOption optrd0priority;
	protected IOption opcmbTrdgrc0;
	protected IOption opcmbTrdgrd0;
	protected IOption opcmbTrdgrc1;
	protected IOption opcmbTrdgrd1;
	protected IOption optextduty;
	protected IOption opperiod;
	protected IOption opTrdgrb0;
	protected IOption optTRGGRCFunc;
	protected IOption opTrdgrb0odt;
	protected IOption opTrdgrc0;
	protected IOption optTRGGRDFunc;
	protected IOption opTrdgrc0odt;
	protected IOption opTrdgrd0;
	protected IOption opTrdgrb1;
	protected IOption opTrdgrc1;	
	protected IOption opTrdgrd1;
	protected IOption opinta;
	protected IOption optrgioaPino;
	protected IOption opintb;
	protected IOption optrgpriority;
	protected IOption opTrdgrd0odt;
	protected IOption opTrdgrb1odt;
	protected IOption opTrdgrc1odt;
	protected IOption opTrdgrd1odt;
	protected IOption opiob0;
	protected IOption opolb0;
	protected IOption opioc0;
	protected IOption opiod0;
	protected IOption opiob1;
	protected IOption opioc1;
	protected IOption opiod1;
	protected IOption opolc0;
	protected IOption opold0;
	protected IOption opolb1;
	protected IOption opolc1;
	protected IOption opold1;
	protected IOption opEFCintp;
	protected IOption opEFCelc;
	protected IOption opTrdiob0Pino;
	protected IOption opTrdioc0Pino;
	protected IOption opTrdiod0Pino;
	protected IOption opTrdiob1Pino;
	protected IOption opduty;
	protected IOption optCounterClear;
	protected IOption opinta1;
	protected IOption opintb0;
	protected IOption opintc0;
	protected IOption opintd0;
	protected IOption opTrd0Overflow;
	protected IOption opintb1;
	protected IOption opintc1;
	protected IOption opintd1;
	protected IOption opTrgOverflow;
	protected IOption optrd1priority;
	protected IOption optextperiod;
	protected IOption opTrdiocPinSlow;
	protected IOption opTrdiod1PinSlow;

	/**
	 * Defaults of 300 pixels; the constructor replaces firstColWidth with a measured text width,
	 * while secondColWidth and thirdColWidth keep 300.
	 */
	protected int firstColWidth = 300;
	protected int secondColWidth = 300;
	protected int thirdColWidth = 300;
	/**
	 * The constructor resets this to secondColWidth + 2, which is 302 with the default value.
	 */
	protected int Intialoutputwidt = 170;

	/**
	 * The constructor replaces cmbColWidth, countWidth and intpheightHint with measured text
	 * widths plus padding; cmbosdstrwidth keeps 220.
	 */
	protected int cmbColWidth = 250;
	protected int countWidth = 250;
	protected int intpheightHint = 220;
	protected int cmbosdstrwidth = 220;
	protected int pincount;

	/**
	 * Create the composite.
	 */
	public TRGPWMComposite(Composite parent, int style) {
		super(parent, style);
		// The GC measures message strings in the parent's font so widths fit the text; it holds a
		// native resource, which is why it is disposed right after the measurements.
		GC gc = new GC(parent);
		// Every first-column label uses this width as its hint, and most combos and text fields
		// use it directly or minus 100. Example: if the title measures 280 pixels, combos get 180
		// and the counter combos get 560.
		this.firstColWidth = gc.textExtent(PWMMessages.PWMModeComposite_grpP_text).x ;//grpPulseoutput 的text 长度
		this.Intialoutputwidt = secondColWidth+2;
		// The 20 pixels of padding keep the measured string from touching the widget edge;
		// cmbColWidth is not read again in this class.
		this.cmbColWidth=gc.textExtent(PWMMessages.cmbColWidthStr).x+20;
		// intpheightHint is later the width hint of the INTP0 cutoff check box and the TRGGRA
		// interrupt check box, so both share one width.
		this.intpheightHint =gc.textExtent(PWMMessages.intpheight).x+20;
		// countWidth sizes the period-unit combo, with 10 pixels of padding.
		this.countWidth = gc.textExtent(PWMMessages.countStr).x + 10;
		gc.dispose();
		// With a one-column grid each group fills a full row, and groups appear top to bottom in
		// creation order, so the interrupt group, created last, sits at the bottom.
		GridLayout gridLayout = new GridLayout(1, false);
		this.setLayout(gridLayout);
		
		
		
		//时钟源设置面板
		this.grpcountSetting = new Group(this, SWT.NONE);
		this.grpcountSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		this.grpcountSetting.setText(PWMMessages.ClockSourceSetting);
		
		// Three columns give each row a label, a combo and an actual-value label; the edge-select
		// row has no third widget, so a blank label fills that cell.
		GridLayout gl_grpcountSetting = new GridLayout(3, false);
		this.grpcountSetting.setLayout(gl_grpcountSetting);
		

		this.lblClockSource = new Label(this.grpcountSetting, SWT.NONE);
		GridData gdlblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClockSource.widthHint = firstColWidth;
		this.lblClockSource.setLayoutData(gdlblClockSource);
		this.lblClockSource.setText("Clock source");
																	
		this.cmbClockSource = new Combo(this.grpcountSetting, SWT.READ_ONLY);
		// The GridData with a width hint, assigned a few lines down, replaces this one, so that is
		// the layout data the combo keeps.
		this.cmbClockSource.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		GridData gd_cmbClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbClockSource.widthHint = this.firstColWidth-100;
		this.cmbClockSource.setLayoutData(gd_cmbClockSource);
		// The single item and the selection are what the combo shows before initializeUI binds it
		// to opClockSource.
		this.cmbClockSource.setItems(new String[] { "CK00" });
		this.cmbClockSource.select(0);
	
		this.lblClockSourceactualValue = new Label(this.grpcountSetting, SWT.NONE);
		GridData gd_lblClockSourceactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// The 15-pixel indent separates the actual-value text from the combo; the link foreground
		// color marks it as a derived value, not an input.
		gd_lblClockSourceactualValue.horizontalIndent = 15;
		gd_lblClockSourceactualValue.widthHint = this.thirdColWidth;
		this.lblClockSourceactualValue.setLayoutData(gd_lblClockSourceactualValue);
		this.lblClockSourceactualValue.setText(PWMMessages.textlblClkActual);
		this.lblClockSourceactualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		this.lbleceselect = new Label(this.grpcountSetting, SWT.NONE);
		GridData gd_lbleceselect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbleceselect.widthHint = firstColWidth;
		this.lbleceselect.setLayoutData(gd_lbleceselect);
		this.lbleceselect.setText("External clock edge select");

		this.cmbeceselect = new Combo(this.grpcountSetting, SWT.READ_ONLY);
		this.cmbeceselect.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		GridData gd_cmbeceselect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbeceselect.widthHint = this.firstColWidth-100;
		this.cmbeceselect.setLayoutData(gd_cmbeceselect);
		this.cmbeceselect.setItems(new String[] { "fCLK"});
		this.cmbeceselect.select(0);
		
		//空白占位符
		new Label(this.grpcountSetting, SWT.NONE);
		
		//计数控制设置面板
		this.grpcoutersetting = new Group(this, SWT.NONE);
		this.grpcoutersetting.setText(PWMMessages.TRGCounterSetting);
		
		// Two columns: an option-name label and a wide combo for each of the counter operation and
		// counter clear rows.
		GridLayout gl_grpcoutersetting = new GridLayout(2, false);
		this.grpcoutersetting.setLayout(gl_grpcoutersetting);
		this.grpcoutersetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		this.lblCounterOper = new Label(this.grpcoutersetting, SWT.NONE);
		GridData gd_lblCounterOper = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblCounterOper.widthHint = firstColWidth;
		this.lblCounterOper.setLayoutData(gd_lblCounterOper);
		this.lblCounterOper.setText("Counter operation");
		
		this.cmbCounterOper = new Combo(this.grpcoutersetting, SWT.READ_ONLY);

		this.cmbCounterOper.setItems(new String[] { "Counter continues at TRGGRA/TRGGRB compare match","Counter stops at TRGGRA/TRGGRB compare match" });
		GridData gd_cmbCounterOper = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Twice the first column width, because the item texts are long sentences; with
		// firstColWidth 280 the hint is 560.
		gd_cmbCounterOper.widthHint =2*firstColWidth ;
		this.cmbCounterOper.setLayoutData(gd_cmbCounterOper);
		this.cmbCounterOper.select(0);
			
		this.lblcounterc = new Label(this.grpcoutersetting, SWT.NONE);
		GridData gd_lblcounterc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblcounterc.widthHint = firstColWidth;
		this.lblcounterc.setLayoutData(gd_lblcounterc);
		this.lblcounterc.setText("Counter clear");

		this.cmbcounterc = new Combo(this.grpcoutersetting, SWT.READ_ONLY);
		this.cmbcounterc.setItems(new String[] {"Clear by TRGGRA compare match", "Clear by TRGGRB compare match" });
		GridData gd_cmbcounterc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbcounterc.widthHint =2*firstColWidth ;
		this.cmbcounterc.setLayoutData(gd_cmbcounterc);
		this.cmbcounterc.select(0);

		//寄存器功能设置面板
		this.grpRegsetting = new Group(this, SWT.NONE);
		// Two columns pair each register label with its function combo; TRGGRC can act as a buffer
		// of TRGGRA and TRGGRD as a buffer of TRGGRB.
		this.grpRegsetting.setLayout(new GridLayout(2, false));
		this.grpRegsetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		this.grpRegsetting.setText(PWMMessages.RegisterFunctionSetting);
				
		this.lblTrdgrc0 = new Label(this.grpRegsetting, SWT.NONE);
		// Right alignment within the fixed-width cell puts the register name next to its combo.
		GridData gd_lblTrdgrc0 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc0.widthHint = firstColWidth;
		lblTrdgrc0.setLayoutData(gd_lblTrdgrc0);
		lblTrdgrc0.setText("TRGGRC");

		this.cmbTrdgrc0 = new Combo(this.grpRegsetting, SWT.READ_ONLY);
		this.cmbTrdgrc0.setItems(new String[] { "General register", "Buffer register of TRGGRA"});
		GridData gd_cmbTrdgrc0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdgrc0.widthHint = this.firstColWidth;
		this.cmbTrdgrc0.setLayoutData(gd_cmbTrdgrc0);

		this.cmbTrdgrc0.select(0);

	
		
		this.lblTrdgrd0 = new Label(this.grpRegsetting, SWT.NONE);
		// No width hint is given; GridLayout makes a column as wide as its widest cell, so the
		// TRGGRC label's hint also sets this label's column.
		lblTrdgrd0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTrdgrd0.setText("TRGGRD");

		this.cmbTrdgrd0 = new Combo(this.grpRegsetting, SWT.READ_ONLY);
		this.cmbTrdgrd0.setItems(new String[] { "General register", "Buffer register of TRGGRB"});
		cmbTrdgrd0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		this.cmbTrdgrd0.select(0);
		
		this.grpPwmOutputSetting = new Group(this, SWT.NONE);
		// Seven columns, filled row by row: period label (2) + text (1) + unit combo (1) + actual
		// value (3); duty label (2) + text (1) + percent sign (1) + actual value (1) + two blanks;
		// note label (3) + four blanks. Each row sums to 7, so no widget wraps.
		this.grpPwmOutputSetting.setLayout(new GridLayout(7, false));
		this.grpPwmOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		this.grpPwmOutputSetting.setText(PWMMessages.PWMModeComposite_grpPwmOutputSetting_text);
		
		
		this.lblperiod = new Label(this.grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblperiod = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 2,1);
		gd_lblperiod.widthHint = firstColWidth;
		lblperiod.setLayoutData(gd_lblperiod);
		lblperiod.setText("Cycle value");

		this.textperiod = new Text(this.grpPwmOutputSetting, SWT.BORDER);
		// "100" and the "50" duty text below are only initial contents; TextBindingItem ties both
		// fields to dynamic items in initializeUI.
		textperiod.setText("100");
		GridData gd_textperiod = new GridData(SWT.FILL, SWT.CENTER, false,false, 1, 1);
		gd_textperiod.widthHint = this.firstColWidth-100;
		this.textperiod.setLayoutData(gd_textperiod);
			
		// The unit combo gets no items here; its width comes from countWidth measured in the
		// constructor.
		this.cmbperiod = new Combo(this.grpPwmOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbperiod = new GridData(SWT.FILL, SWT.CENTER, false,false, 1, 1);
		gd_cmbperiod.horizontalIndent = 25;
		gd_cmbperiod.widthHint = this.countWidth;
		cmbperiod.setLayoutData(gd_cmbperiod);
		
				
		this.lblperiodactualValue = new Label(this.grpPwmOutputSetting, SWT.NONE);

		// Spanning three columns lets the period's actual value take the rest of the row after the
		// unit combo.
		GridData gd_lblperiodactualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gd_lblperiodactualValue.horizontalIndent = 25;
		lblperiodactualValue.setLayoutData(gd_lblperiodactualValue);
		lblperiodactualValue.setText(PWMMessages.textlblActualvalue);
		lblperiodactualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
						
		
		
		this.lblTrgDuty = new Label(this.grpPwmOutputSetting, SWT.NONE);
		lblTrgDuty.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		lblTrgDuty.setText("Duty value");

		
		this.textTrgDuty = new Text(this.grpPwmOutputSetting, SWT.BORDER);
		this.textTrgDuty.setText("50");
		textTrgDuty.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		this.lblTrdgrb0com = new Label(this.grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrb0com = new GridData(SWT.LEFT, SWT.CENTER, false,false, 1, 1);
		gd_lblTrdgrb0com.horizontalIndent=25;
		lblTrdgrb0com.setLayoutData(gd_lblTrdgrb0com);
		// The "(%)" label sits where the period row has its unit combo, marking the duty value as
		// a percentage.
		lblTrdgrb0com.setText("(%)");
		
		
		this.lbldutyac = new Label(this.grpPwmOutputSetting, SWT.NONE);
		GridData gd_lbldutyac = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lbldutyac.widthHint=firstColWidth;
		gd_lbldutyac.horizontalIndent = 25;
		this.lbldutyac.setLayoutData(gd_lbldutyac);
		lbldutyac.setText(PWMMessages.textlblActualvalue);
		lbldutyac.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		//占位
		new Label(this.grpPwmOutputSetting, SWT.NONE);
		new Label(this.grpPwmOutputSetting, SWT.NONE);
		
		
		this.lblTrdgrb0odt = new Label(this.grpPwmOutputSetting, SWT.NONE);
		// This three-column note label has its text bound to the counter clear option in
		// initializeUI.
		GridData gd_lblTrdgrb0odt = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gd_lblTrdgrb0odt.widthHint = this.thirdColWidth;
		lblTrdgrb0odt.setLayoutData(gd_lblTrdgrb0odt);
		lblTrdgrb0odt.setText(PWMMessages.lbltext1);
		lblTrdgrb0odt.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	
		//占位
		new Label(this.grpPwmOutputSetting, SWT.NONE);
		new Label(this.grpPwmOutputSetting, SWT.NONE);
		new Label(this.grpPwmOutputSetting, SWT.NONE);
		new Label(this.grpPwmOutputSetting, SWT.NONE);
		
		
		this.grpPulseoutput = new Group(this, SWT.SHADOW_IN);
		this.grpPulseoutput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		this.grpPulseoutput.setText(PWMMessages.PWMModeComposite_grpP_text);
		
		
		// Four columns: the cutoff check box (2) and its hint label (2), then the TRGIOA label (1)
		// and its combo (3).
		this.grpPulseoutput.setLayout(new GridLayout(4, false));
		
		
		this.chkEFCintp = new Button(this.grpPulseoutput, SWT.CHECK);
		GridData gd_chkEFCintp = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_chkEFCintp.widthHint = this.intpheightHint;
		this.chkEFCintp.setLayoutData(gd_chkEFCintp);
		this.chkEFCintp.setText("Enable forced cutoff by INTP0 low-level input");
		this.lblEFCintp = new Label(this.grpPulseoutput, SWT.NONE);
		this.lblEFCintp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// initializeUI shows or hides this hint according to the INTP0 cutoff enable item, so it
		// only matters while forced cutoff is on.
		this.lblEFCintp.setText("(Please set INTP0)");
		this.lblEFCintp.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		this.lbltrgioaPino = new Label(this.grpPulseoutput, SWT.NONE);
		GridData gd_lbltrgioaPino = new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gd_lbltrgioaPino.widthHint=this.firstColWidth;
		this.lbltrgioaPino.setLayoutData(gd_lbltrgioaPino);
		this.lbltrgioaPino.setText("TRGIOA pin output");
		
		this.cmbtrgioaPino = new Combo(this.grpPulseoutput, SWT.READ_ONLY);
		this.cmbtrgioaPino.setItems(new String[] { "Forced cutoff disabled", "Hi-Z output" });
		GridData gd_cmbtrgioaPino = new GridData(SWT.FILL, SWT.CENTER, false,false, 3, 1);
		gd_cmbtrgioaPino.widthHint=this.firstColWidth;
		cmbtrgioaPino.setLayoutData(gd_cmbtrgioaPino);
		cmbtrgioaPino.select(0);
	   
				
		this.grpInterruptSetting = new Group(this, SWT.NONE);
		this.grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		this.grpInterruptSetting.setText(PWMMessages.textgrpInterrupt);

		// Three columns: each compare-match check box spans two cells with a blank third, the
		// overflow check box spans all three, and the priority row is a label plus a two-cell
		// combo.
		this.grpInterruptSetting.setLayout(new GridLayout(3, false));
				
			
		this.chkinta = new Button(this.grpInterruptSetting, SWT.CHECK);
		GridData gd_chkinta = new GridData(SWT.LEFT, SWT.CENTER, false,false, 2, 1);
		gd_chkinta.widthHint = this.intpheightHint;
		this.chkinta.setLayoutData(gd_chkinta);
		this.chkinta.setText("Enable TRGGRA compare match interrupt");
		//占位
		new Label(this.grpInterruptSetting, SWT.NONE);
		
		this.chkintb = new Button(this.grpInterruptSetting, SWT.CHECK);
		chkintb.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2,	1));
		this.chkintb.setText("Enable TRGGRB compare match interrupt");
		//占位
		new Label(this.grpInterruptSetting, SWT.NONE);

		
		this.chkTrgOverflow = new Button(this.grpInterruptSetting, SWT.CHECK);
		this.chkTrgOverflow.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		this.chkTrgOverflow.setText("Enable TRG overflow interrupt");
		
		this.lbltrgpriority = new Label(this.grpInterruptSetting, SWT.NONE);
		GridData gd_lbltrgpriority = new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gd_lbltrgpriority.widthHint = firstColWidth;
		this.lbltrgpriority.setLayoutData(gd_lbltrgpriority);
		this.lbltrgpriority.setText("INTTRG priority");
		
		this.cmbtrgpriority = new Combo(this.grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbtrgpriority = new GridData(SWT.FILL, SWT.CENTER, false,false, 2, 1);
		gd_cmbtrgpriority.widthHint = this.firstColWidth;
		this.cmbtrgpriority.setLayoutData(gd_cmbtrgpriority);
		// The one priority level is a placeholder until the combo is bound to optrgpriority.
		this.cmbtrgpriority.setItems(new String[] {"Level 3 (low)"});
		this.cmbtrgpriority.select(0);
	}

	/**
	 * Retrieve the option for use.
	 */
	protected void initializeOption() 
	{
		// The option source comes from the allocatable through its adapter, and each getOption key
		// must match the option names as written, including case, as in "CounterClear" beside
		// camel-case keys. initializeUI reads every field assigned here.
		IAllocatableOptionSource options = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//时钟源设置面板
		this.opClockSource = options.getOption("clockSource");
		this.opeceselect = options.getOption("clockEdge");
		//计数控制设置面板
		this.opcountero = options.getOption("count0Operation");
		this.optCounterClear=options.getOption("CounterClear");
		//寄存器功能设置面板
		this.optTRGGRCFunc = options.getOption("TRDGRCFunction");
		this.optTRGGRDFunc = options.getOption("TRDGRDFunction");
		//中断设置面板
		this.optrgpriority=options.getOption("INTTRGPriority");
		//PWM输出设置面板
		this.optextperiod=options.getOption("PWMperiod");
		this.opperiod=options.getOption("PWMperiodUnit");
		this.opduty=options.getOption("dutyvalue");
	
		//脉冲输出设置面板
		this.opEFCintp = options.getOption("INTP0Cutoff");
		// The interrupt options looked up next share one shape: each has an "enable" item that
		// initializeUI ties to a check box.
		this.optrgioaPino = options.getOption("TRGIOAoutput");
		this.opinta=options.getOption("interruptCompareA");
		this.opintb=options.getOption("interruptCompareB");
		this.opTrgOverflow=options.getOption("interruptOverflow");

	}

	/**
	 * Add Listener for the UI, add binding between UI and options.
	 */
	protected void initializeUI() {
		//时钟源设置面板
		new LabelBindingOption(this.lblClockSource, this.opClockSource);
		// Binding objects are built and not kept; each is given the widget and the option or item
		// it must keep in step.
		new ComboBindingOption(this.cmbClockSource, this.opClockSource);
		new LabelTextBindingToOptionActualValue(this.lblClockSourceactualValue,this.opClockSource);
		// Two visibility bindings on one label, for items "TRGCLKAinput" and "TRGCLKBinput"; if
		// either getItem lookup returns null, the binding receives null.
		new LabelVisibleBindingToItem(this.lblClockSourceactualValue,this.opClockSource.getItem("TRGCLKAinput"));
		new LabelVisibleBindingToItem(this.lblClockSourceactualValue,this.opClockSource.getItem("TRGCLKBinput"));

		new LabelBindingOption(this.lbleceselect, this.opeceselect);
		new ComboBindingOption(this.cmbeceselect, this.opeceselect);


		//计数控制设置面板
		new LabelTextBindingToOptionName(this.lblCounterOper, this.opcountero);
		// Each combo is bound to the same option whose name drives the label beside it, so label
		// text and choices come from one option.
		new ComboBindingOption(this.cmbCounterOper, this.opcountero);
		new LabelTextBindingToOptionName(this.lblcounterc, this.optCounterClear);
		new ComboBindingOption(this.cmbcounterc, this.optCounterClear);

		//寄存器功能设置面板
		new LabelTextBindingToOptionName(this.lblTrdgrc0, this.optTRGGRCFunc);
		// The TRGGRC and TRGGRD combos are bound to the function options looked up with the
		// "TRDGR" keys.
		new ComboBindingOption(this.cmbTrdgrc0, this.optTRGGRCFunc);
		new LabelTextBindingToOptionName(this.lblTrdgrd0, this.optTRGGRDFunc);
		new ComboBindingOption(this.cmbTrdgrd0, this.optTRGGRDFunc);

		
		//开启PWM输出面板
		new LabelBindingOption(this.lblperiod, this.optextperiod);
		// The cast requires the "PWMperiod" item to implement IDynamicItem; otherwise a
		// ClassCastException stops initializeUI at this line and later bindings are not made.
		new TextBindingItem(this.textperiod, (IDynamicItem) this.optextperiod.getItem("PWMperiod"));
		new ComboBindingOption(this.cmbperiod, this.opperiod);
		// The actual-value label reads the same item as the period text, so it reflects the value
		// typed there.
		new LabelTextBindingToItemActualValue(this.lblperiodactualValue, this.optextperiod.getItem("PWMperiod"));
		
		new LabelTextBindingToOptionName(this.lblTrgDuty, this.opduty);
		// Same IDynamicItem requirement as the period text, for the "dutyvalue" item of the duty
		// option.
		new TextBindingItem(this.textTrgDuty, (IDynamicItem) this.opduty.getItem("dutyvalue"));
		new LabelTextBindingToItemActualValue(this.lbldutyac, this.opduty.getItem("dutyvalue"));
		
		//脉冲输出设置面板
		new CheckButtonBindingItem(this.chkEFCintp, this.opEFCintp.getItem("enable"));
		// The note label in the PWM group takes its text from the counter clear option's
		// selection, not from a register option.
		new LabelTextBindingToOptionSelect(this.lblTrdgrb0odt, this.optCounterClear);
		// The INTP0 hint label is visible only while the cutoff "enable" item is selected.
		new LabelVisibleBindingToItemSelection(this.lblEFCintp, this.opEFCintp.getItem("enable"));
		new LabelBindingOption(this.lbltrgioaPino, this.optrgioaPino);
		new ComboBindingOption(this.cmbtrgioaPino, this.optrgioaPino);
		
		// The three interrupt check boxes each follow the "enable" item of their option: TRGGRA
		// compare, TRGGRB compare and overflow.
		new CheckButtonBindingItem(this.chkinta, this.opinta.getItem("enable"));
		new CheckButtonBindingItem(this.chkintb, this.opintb.getItem("enable"));
		new CheckButtonBindingItem(this.chkTrgOverflow, this.opTrgOverflow.getItem("enable"));
		
		//中断设置面板
		new LabelBindingOption(this.lbltrgpriority, this.optrgpriority);
		// The priority combo is the last binding; its label takes its text from the same option.
		new ComboBindingOption(this.cmbtrgpriority, this.optrgpriority);

	}

	/**
	 * Nothing is released here; the option fields keep their references after this call.
	 */
	protected void deinitializeOption() {
	}

	/**
	 * Nothing is undone here, since initializeUI keeps no reference to the bindings it creates.
	 */
	protected void deinitializeUI() {
	}

		
}
