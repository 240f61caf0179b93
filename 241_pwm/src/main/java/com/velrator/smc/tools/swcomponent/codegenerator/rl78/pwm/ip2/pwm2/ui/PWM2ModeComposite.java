/*
 * Builds an SWT settings page for the PWM2 timer mode and ties each widget to a named
 * configuration option. The constructor measures message strings to size the columns. It then
 * stacks eight groups in a one-column grid, each group with its own column count and filler labels
 * that complete its rows. initializeOption fetches IOption objects by string key from the
 * allocatable's IAllocatableOptionSource adapter and stores them in private fields. initializeUI
 * builds binding objects from those fields, so it must run after initializeOption or it
 * dereferences null fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2.LabelVisibleBindingToItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2.LabelVisibleBindingToTwoItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2.PWM2Messages;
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

public class PWM2ModeComposite extends AbstractComposite
{
	/**
	 * Widgets created by the constructor. initializeUI later binds every label, combo, text and
	 * check button held here, while the groups serve only as containers.
	 */
	protected Group grpcountSetting;
	protected Group grpcoutersetting;
	protected Label lbleceselect;
	protected Combo cmbClockSource;
	protected Label lblClockSource;
	protected Combo cmbeceselect;
	protected Label lblClockSourceactualValue;
	protected Label lblcountero;
	protected Combo cmbcountero;
	protected Group grpInterruptSetting;
	protected Button chkinta;
	protected Label lbltrgpriority;
	protected Combo cmbtrgpriority;
	protected Group grpPwmOutputSetting;
	protected Label lblperiod;
	protected Text textperiod;
	protected Combo cmbperiod;
	protected Label lblperiodactualValue;
	protected Label lbltrgioa;
	protected Text texttrgioa;
	protected Label lbltrgioaactualValue;
	protected Label lblwaittime;
	protected Text textwaittime;
	protected Label lblwaittimeactualValue;
	protected Group grpPulseoutput;
	protected Button chkEFCintp;
	protected Label lblEFCintp;
	protected Label lbltrgioaPino;
	protected Combo cmbtrgioaPino;
	protected Button chkintb;
	protected Button chkintc;
	protected Button chkTrgOverflow;
	protected Group grptrgies;
	protected Combo cmbtrgioa;
	protected Combo cmbwaittime;
	protected Label lblTRGies;
	protected Combo cmbtrgies;
	protected Group grpOutputSetting;
	protected Label lbliol;
	protected Combo cmbiol;
	protected Label lblCountingSelect;
	protected Combo cmbcs;
	protected Group grpdffs;
	protected Label lbldffcsactualValue;
	protected Button chkdfe;
	protected Label lbldffcs;
	protected Combo cmbdffcs;

	/**
	 * Options resolved by key in initializeOption and null before that. One option can drive
	 * several widgets: opClockSource feeds a name label, a combo and an actual-value label, and
	 * two of its items also control the visibility of the digital filter frequency label.
	 */
	private IOption opClockSource;
	private IOption opeceselect;
	private IOption opcountero;
	private IOption opinta;
	private IOption optrgpriority;
	private IOption optextperiod;
	private IOption opperiod;
	private IOption optexttrgioa;
	private IOption optextwaittime;
	private IOption opEFCintp;
	private IOption optrgioaPino;
	private IOption opintb;
	private IOption opintc;
	private IOption opTrgOverflow;
	private IOption optrgioa;
	private IOption opwaittime;
	private IOption optrgies;
	private IOption opiol;
	private IOption opbcs;
	private IOption opdfe;
	private IOption opdffcs;

	/**
	 * Default pixel sizes. The constructor replaces firstColWidth, cmbColWidth, cmbcsColWidth,
	 * intpheightHint and countWidth with measured values before any widget reads them.
	 */
	protected int firstColWidth = 300;
	protected int Intialoutputwidt = 170;
	protected int cmbColWidth = 250;
	protected int cmbcsColWidth = 250;
	protected int countWidth = 250;
	protected int intpheightHint = 220;
	protected int pincount;


	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public PWM2ModeComposite(Composite parent, int style)
	{
		super(parent, style);
		// A GC on the parent measures text in the parent's font, so column widths follow the
		// strings that will actually be drawn.
		GC gc = new GC(parent);

		// Each hint is a sample string's pixel width plus 20 pixels of padding; a string 180
		// pixels wide gives a hint of 200.
		firstColWidth = gc.textExtent(
				PWM2Messages.firstColWidthStr).x + 20;

		cmbColWidth = gc.textExtent(
				PWM2Messages.cmbColWidthStr).x + 20;

		cmbcsColWidth = gc.textExtent(
				PWM2Messages.cmbcsColWidth).x + 20;

		// This measured width serves below as the width hint of the INTP0 cutoff and TRGGRA
		// compare match check buttons.
		intpheightHint = gc.textExtent(
				PWM2Messages.intpheight).x + 20;

		// countWidth gets only 10 pixels of padding and sizes the PWM period unit combo.
		countWidth = gc.textExtent(
				PWM2Messages.countStr).x + 10;
		// The GC holds a native graphics resource, so it is released once measuring ends and
		// before any widget is built.
		gc.dispose();
		// One column, so each group below takes a full-width row in creation order.
		GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);

		grpcountSetting = new Group(this, SWT.NONE);
		grpcountSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpcountSetting.setText(PWM2Messages.textgrpPres);
		GridLayout gl_grpcountSetting = new GridLayout(3, false);
		// Three cells per row: name label, combo, actual-value label.
		grpcountSetting.setLayout(gl_grpcountSetting);

		lblClockSource = new Label(grpcountSetting, SWT.NONE);
		GridData gdlblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClockSource.widthHint = firstColWidth;
		lblClockSource.setLayoutData(gdlblClockSource);
		lblClockSource.setText(PWM2Messages.PWMModeComposite_lblClockSource_text);

		cmbClockSource = new Combo(grpcountSetting, SWT.READ_ONLY);
		GridData gd_cmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbClockSource.widthHint = cmbColWidth;
		cmbClockSource.setLayoutData(gd_cmbClockSource);
		// A single item is set and selected so the read-only combo is not blank before
		// initializeUI attaches its binding.
		cmbClockSource.setItems(new String[]
				{"CK00"});
		cmbClockSource.select(0);

		// The third cell takes the spare horizontal space and sits 15 pixels in from the combo.
		lblClockSourceactualValue = new Label(grpcountSetting, SWT.NONE);
		GridData gd_lblClockSourceactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblClockSourceactualValue.horizontalIndent = 15;
		lblClockSourceactualValue.setLayoutData(gd_lblClockSourceactualValue);
		lblClockSourceactualValue.setText(PWM2Messages.textlblClkActual);
		lblClockSourceactualValue.setForeground(SWTResourceManager.getColor(36));

		lbleceselect = new Label(grpcountSetting, SWT.NONE);
		GridData gd_lbleceselect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbleceselect.widthHint = firstColWidth;
		lbleceselect.setLayoutData(gd_lbleceselect);
		lbleceselect.setText("External clock edge select");

		cmbeceselect = new Combo(grpcountSetting, SWT.READ_ONLY);
		GridData gd_cmbeceselect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbeceselect.widthHint = cmbColWidth;
		cmbeceselect.setLayoutData(gd_cmbeceselect);
		cmbeceselect.setItems(new String[]
				{"fCLK"});
		cmbeceselect.select(0);
		// Empty filler completes the three-cell row, because this row has no actual-value label.
		new Label(grpcountSetting, SWT.NONE);

		grpcoutersetting = new Group(this, SWT.NONE);
		grpcoutersetting.setText(PWM2Messages.textgrpMasterSelect);
		// Two cells per row: label and combo.
		GridLayout gl_grpcoutersetting = new GridLayout(2, false);
		grpcoutersetting.setLayout(gl_grpcoutersetting);
		grpcoutersetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		// No layout data, so this label is sized by its text. The column still widens to
		// firstColWidth because the Counter operation label below requests that hint, and a
		// GridLayout column takes its widest cell.
		lblCountingSelect = new Label(grpcoutersetting, SWT.NONE);
		lblCountingSelect.setText("Counting select");

		// Sized by cmbcsColWidth, which is measured from its own message string rather than the
		// shared combo width.
		cmbcs = new Combo(grpcoutersetting, SWT.READ_ONLY);
		GridData gd_cmbcs = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbcs.widthHint = cmbcsColWidth;
		cmbcs.setLayoutData(gd_cmbcs);

		lblcountero = new Label(grpcoutersetting, SWT.NONE);
		GridData gd_lblcountero = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblcountero.widthHint = firstColWidth;
		lblcountero.setLayoutData(gd_lblcountero);
		lblcountero.setText("Counter operation");

		cmbcountero = new Combo(grpcoutersetting, SWT.READ_ONLY);
		cmbcountero.setItems(new String[]{"ms", "us", "ns"});
		GridData gd_cmbcountero = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbcountero.widthHint = cmbColWidth;
		cmbcountero.setLayoutData(gd_cmbcountero);
		cmbcountero.select(0);

		grptrgies = new Group(this, SWT.NONE);
		grptrgies.setLayout(new GridLayout(2, false));
		grptrgies.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grptrgies.setText(PWM2Messages.PWMModeComposite_group_text);

		lblTRGies = new Label(grptrgies, SWT.NONE);
		// SWT.TRAIL pushes the text to the trailing edge of its firstColWidth cell, unlike the
		// LEFT-aligned labels of the first two groups.
		GridData gd_lblTRGies = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_lblTRGies.widthHint = firstColWidth;
		lblTRGies.setLayoutData(gd_lblTRGies);
		lblTRGies.setText("TRGTRG input edge select");

		cmbtrgies = new Combo(grptrgies, SWT.READ_ONLY);
		GridData gd_cmbtrgies = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbtrgies.widthHint = cmbColWidth;
		cmbtrgies.setLayoutData(gd_cmbtrgies);

		grpdffs = new Group(this, SWT.NONE);
		// Three columns. The first row holds the filter enable check button plus two empty
		// fillers; the second holds the clock label, combo and actual-value label.
		grpdffs.setLayout(new GridLayout(3, false));
		grpdffs.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpdffs.setText(PWM2Messages.PWM2ModeComposite_group_text);

		chkdfe = new Button(grpdffs, SWT.CHECK);
		chkdfe.setText("TRGTRG digital filter enabled");
		new Label(grpdffs, SWT.NONE);
		new Label(grpdffs, SWT.NONE);

		lbldffcs = new Label(grpdffs, SWT.NONE);
		GridData gd_lbldffcs = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lbldffcs.widthHint = firstColWidth;
		lbldffcs.setLayoutData(gd_lbldffcs);
		lbldffcs.setText("Digital filter function clock select");

		cmbdffcs = new Combo(grpdffs, SWT.READ_ONLY);
		GridData gd_cmbdffcs = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbdffcs.widthHint = cmbColWidth;
		cmbdffcs.setLayoutData(gd_cmbdffcs);

		lbldffcsactualValue = new Label(grpdffs, SWT.NONE);
		lbldffcsactualValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Initial text only; initializeUI binds this label's text to the actual value of the
		// TRGdffcs option.
		lbldffcsactualValue.setText("(Clock frequency: xxx kHz)");
		lbldffcsactualValue.setForeground(SWTResourceManager.getColor(36));
		grpPwmOutputSetting = new Group(this, SWT.NONE);
		// Four cells per row: name label, value text, unit combo and actual-value label. There are
		// three rows: period, wait time and active level width.
		grpPwmOutputSetting.setLayout(new GridLayout(4, false));
		grpPwmOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPwmOutputSetting.setText(PWM2Messages.PWMModeComposite_grpPwmOutputSetting_text);

		lblperiod = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblperiod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblperiod.widthHint = firstColWidth;
		lblperiod.setLayoutData(gd_lblperiod);
		lblperiod.setText("PWM period");

		textperiod = new Text(grpPwmOutputSetting, SWT.BORDER);
		textperiod.setText("100");
		GridData gd_textperiod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// 18 pixels wider than the combos. Because a column is as wide as its widest cell, this
		// also widens the wait-time and active-width text fields, which fill their cells.
		gd_textperiod.widthHint = cmbColWidth + 18;

		textperiod.setLayoutData(gd_textperiod);

		cmbperiod = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbperiod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The 25-pixel indent separates each unit combo from its text field, and later rows repeat
		// it so the combos line up.
		gd_cmbperiod.horizontalIndent = 25;
		gd_cmbperiod.widthHint = countWidth;
		cmbperiod.setLayoutData(gd_cmbperiod);

		lblperiodactualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblperiodactualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblperiodactualValue.horizontalIndent = 25;
		lblperiodactualValue.setLayoutData(gd_lblperiodactualValue);
		lblperiodactualValue.setText(PWM2Messages.textlblActualvalue);
		lblperiodactualValue.setForeground(SWTResourceManager.getColor(36));

		// No layout data is needed, because lblperiod's widthHint already fixes the width of this
		// column.
		lblwaittime = new Label(grpPwmOutputSetting, SWT.NONE);
		lblwaittime.setText("Wait time of TRGIOA output");

		textwaittime = new Text(grpPwmOutputSetting, SWT.BORDER);
		textwaittime.setText("100");
		textwaittime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		cmbwaittime = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbwaittime = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbwaittime.horizontalIndent = 25;
		cmbwaittime.setLayoutData(gd_cmbwaittime);

		lblwaittimeactualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblwaittimeactualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The fourth column takes the largest of the actual-value labels' widths, here
		// firstColWidth plus the 25-pixel indent.
		gd_lblwaittimeactualValue.widthHint = firstColWidth;
		gd_lblwaittimeactualValue.horizontalIndent = 25;
		lblwaittimeactualValue.setLayoutData(gd_lblwaittimeactualValue);
		lblwaittimeactualValue.setText(PWM2Messages.textlblActualvalue1);
		lblwaittimeactualValue.setForeground(SWTResourceManager.getColor(36));

		lbltrgioa = new Label(grpPwmOutputSetting, SWT.NONE);
		lbltrgioa.setText("Active level width of TRGIOA output");

		texttrgioa = new Text(grpPwmOutputSetting, SWT.BORDER);
		texttrgioa.setText("100");
		texttrgioa.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		cmbtrgioa = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbtrgioa = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbtrgioa.horizontalIndent = 25;
		cmbtrgioa.setLayoutData(gd_cmbtrgioa);

		lbltrgioaactualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lbltrgioaactualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lbltrgioaactualValue.widthHint = firstColWidth;
		gd_lbltrgioaactualValue.horizontalIndent = 25;
		lbltrgioaactualValue.setLayoutData(gd_lbltrgioaactualValue);
		lbltrgioaactualValue.setText(PWM2Messages.textlblActualvalue2);
		lbltrgioaactualValue.setForeground(SWTResourceManager.getColor(36));
		grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setLayout(new GridLayout(2, false));
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOutputSetting.setText(PWM2Messages.PWMModeComposite_grpOutputSetting_1_text);

		lbliol = new Label(grpOutputSetting, SWT.NONE);
		// Trailing alignment, as on the edge select label, so the label text ends right against
		// the combo.
		GridData gd_lbliol = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_lbliol.widthHint = firstColWidth;
		lbliol.setLayoutData(gd_lbliol);
		lbliol.setText("Intial output level");

		cmbiol = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbiol = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbiol.widthHint = cmbColWidth;
		cmbiol.setLayoutData(gd_cmbiol);

		grpPulseoutput = new Group(this, SWT.SHADOW_IN);
		grpPulseoutput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpPulseoutput.setText(PWM2Messages.PWMModeComposite_grpP_text);
		// Four columns: the check button and its note each span two, then the pin label takes one
		// cell and its combo the remaining three.
		grpPulseoutput.setLayout(new GridLayout(4, false));

		chkEFCintp = new Button(grpPulseoutput, SWT.CHECK);
		GridData gd_chkEFCintp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// Width comes from intpheightHint, measured from its own message string in the
		// constructor.
		gd_chkEFCintp.widthHint = intpheightHint;
		chkEFCintp.setLayoutData(gd_chkEFCintp);
		chkEFCintp.setText("Enable forced cutoff by INTP0 low-level input");

		// Note spanning the last two cells; initializeUI shows it only while the INTP0 cutoff
		// enable item is selected.
		lblEFCintp = new Label(grpPulseoutput, SWT.NONE);
		lblEFCintp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblEFCintp.setText(PWM2Messages.PWMModeComposite_lblpleaseSetIntp_text);
		lblEFCintp.setForeground(SWTResourceManager.getColor(36));

		lbltrgioaPino = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lbltrgioaPino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lbltrgioaPino.widthHint = firstColWidth;
		lbltrgioaPino.setLayoutData(gd_lbltrgioaPino);
		lbltrgioaPino.setText("TRGIOA pin output");

		cmbtrgioaPino = new Combo(grpPulseoutput, SWT.READ_ONLY);
		cmbtrgioaPino.setItems(new String[]{"Lowest"});

		// Spanning three cells gives the row four in total, matching the group's column count.
		GridData gd_cmbtrgioaPino = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_cmbtrgioaPino.widthHint = cmbColWidth;
		cmbtrgioaPino.setLayoutData(gd_cmbtrgioaPino);
		cmbtrgioaPino.select(0);

		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(PWM2Messages.textgrpInterrupt);
		// Three columns: each compare match check button spans two cells, and an empty filler
		// label closes its row.
		grpInterruptSetting.setLayout(new GridLayout(3, false));

		chkinta = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_chkinta = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinta.widthHint = intpheightHint;
		chkinta.setLayoutData(gd_chkinta);
		chkinta.setText("Enable TRGGRA compare match interrupt");
		new Label(grpInterruptSetting, SWT.NONE);

		chkintb = new Button(grpInterruptSetting, SWT.CHECK);
		chkintb.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkintb.setText("Enable TRGGRB compare match interrupt");
		new Label(grpInterruptSetting, SWT.NONE);

		chkintc = new Button(grpInterruptSetting, SWT.CHECK);
		chkintc.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkintc.setText("Enable TRGGRC compare match interrupt");
		new Label(grpInterruptSetting, SWT.NONE);

		// Spans all three columns, so no filler follows it.
		chkTrgOverflow = new Button(grpInterruptSetting, SWT.CHECK);
		chkTrgOverflow.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		chkTrgOverflow.setText("Enable TRG overflow interrupt");

		lbltrgpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gd_lbltrgpriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbltrgpriority.widthHint = firstColWidth;
		lbltrgpriority.setLayoutData(gd_lbltrgpriority);
		lbltrgpriority.setText("INTTRG priority");
		cmbtrgpriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		// The combo spans two columns, so label plus combo fill the three-column row.
		GridData gd_cmbtrgpriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cmbtrgpriority.widthHint = cmbColWidth;
		cmbtrgpriority.setLayoutData(gd_cmbtrgpriority);
		cmbtrgpriority.setItems(new String[]{"Level 3 (low)"});
		cmbtrgpriority.select(0);

	}

	/**
	 * Resolves each option field from the allocatable by key. It must run before initializeUI,
	 * whose bindings dereference these fields and call getItem on them.
	 */
	protected void initializeOption()
	{
		// The adapter result is used without a null check. The allocatable must supply an
		// IAllocatableOptionSource.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The key, not the field name, decides which setting a widget edits: opcountero reads
		// CounterClear, opbcs reads count0Operation and opeceselect reads clockEdge.
		opClockSource = options.getOption("clockSource");
		opeceselect = options.getOption("clockEdge");
		opcountero = options.getOption("CounterClear");
		optrgpriority = options.getOption("INTTRGPriority");
		optextperiod = options.getOption("PWMperiod");
		opperiod = options.getOption("PWMperiodUnit");
		optexttrgioa = options.getOption("ActiveTRGIOA");
		optextwaittime = options.getOption("Waittime");
		opEFCintp = options.getOption("INTP0Cutoff");
		optrgioaPino = options.getOption("TRGIOAoutput");
		opinta = options.getOption("interruptCompareA");
		opintb = options.getOption("interruptCompareB");
		opintc = options.getOption("interruptCompareC");
		opTrgOverflow = options.getOption("interruptOverflow");
		optrgioa = options.getOption("ActiveTRGIOAunit");
		opwaittime = options.getOption("Waittimeunit");
		optrgies = options.getOption("TRGTRGinputedge");
		opiol = options.getOption("Intialoutputlevel");
		opbcs = options.getOption("count0Operation");
		opdfe = options.getOption("TRGdffe");
		opdffcs = options.getOption("TRGdffcs");
	}

	/**
	 * Creates one binding object per widget and option pairing. No reference to the binding
	 * objects is kept, so nothing here is left for deinitializeUI to release.
	 */
	protected void initializeUI()
	{
		// The usual pattern per setting is a LabelBindingOption on the name label, a
		// ComboBindingOption on the combo and, for derived values, a label bound to the option's
		// or an item's actual value.
		new LabelBindingOption(lblClockSource,opClockSource);
		new ComboBindingOption(cmbClockSource,opClockSource);
		new LabelTextBindingToOptionActualValue(lblClockSourceactualValue,opClockSource);
		// Two visibility bindings are attached to the same label, one for the TRGCLKAinput item
		// and one for TRGCLKBinput, both taken from opClockSource.
		new LabelVisibleBindingToItem(lblClockSourceactualValue,opClockSource.getItem("TRGCLKAinput"));
		new LabelVisibleBindingToItem(lblClockSourceactualValue,opClockSource.getItem("TRGCLKBinput"));
		new LabelBindingOption(lbleceselect,opeceselect);
		new ComboBindingOption(cmbeceselect,opeceselect);
		new LabelBindingOption(lblCountingSelect,opbcs);
		new ComboBindingOption(cmbcs,opbcs);
		new LabelBindingOption(lblcountero,opcountero);
		new ComboBindingOption(cmbcountero,opcountero);
		new LabelBindingOption(lblTRGies,optrgies);
		new ComboBindingOption(cmbtrgies,optrgies);
		new LabelBindingOption(lbliol,opiol);
		new ComboBindingOption(cmbiol,opiol);
		// Check buttons bind to the option's enable item rather than to the option itself.
		new CheckButtonBindingItem(chkdfe,opdfe.getItem("enable"));
		new LabelBindingOption(lbldffcs,opdffcs);
		new ComboBindingOption(cmbdffcs,opdffcs);
		new LabelTextBindingToOptionActualValue(lbldffcsactualValue,opdffcs);
		// Each binding pairs a clock source item with the TRGCS item of opdffcs, once for
		// TRGCLKAinput and once for TRGCLKBinput, so the frequency label's visibility depends on
		// settings from two options.
		new LabelVisibleBindingToTwoItem(lbldffcsactualValue,opClockSource.getItem("TRGCLKAinput"),opdffcs.getItem("TRGCS"));
		new LabelVisibleBindingToTwoItem(lbldffcsactualValue,opClockSource.getItem("TRGCLKBinput"),opdffcs.getItem("TRGCS"));
		new LabelBindingOption(lblperiod,optextperiod);
		// The cast requires the PWMperiod item to be an IDynamicItem, or a ClassCastException is
		// thrown here. The same holds for the Waittime and ActiveTRGIOA items below.
		new TextBindingItem(textperiod,(IDynamicItem)optextperiod.getItem("PWMperiod"));
		// Value and unit are separate options: the text edits the PWMperiod item while this combo
		// edits the PWMperiodUnit option.
		new ComboBindingOption(cmbperiod,opperiod);
		// Shows the actual value of the PWMperiod item itself, not of the unit option.
		new LabelTextBindingToItemActualValue(lblperiodactualValue,optextperiod.getItem("PWMperiod"));
		new LabelBindingOption(lblwaittime,optextwaittime);
		new TextBindingItem(textwaittime,(IDynamicItem)optextwaittime.getItem("Waittime"));
		// The unit combo edits the Waittimeunit option, separate from the Waittime item behind the
		// text field.
		new ComboBindingOption(cmbwaittime, opwaittime);
		new LabelTextBindingToItemActualValue(lblwaittimeactualValue,optextwaittime.getItem("Waittime"));
		new LabelBindingOption(lbltrgioa,optexttrgioa);
		new TextBindingItem(texttrgioa,(IDynamicItem)optexttrgioa.getItem("ActiveTRGIOA"));
		// The unit combo edits the ActiveTRGIOAunit option, separate from the ActiveTRGIOA item
		// behind the text field.
		new ComboBindingOption(cmbtrgioa,optrgioa);
		new LabelTextBindingToItemActualValue(lbltrgioaactualValue,optexttrgioa.getItem("ActiveTRGIOA"));
		new CheckButtonBindingItem(chkEFCintp,opEFCintp.getItem("enable"));
		new LabelVisibleBindingToItemSelection(lblEFCintp, opEFCintp.getItem("enable"));
		new LabelBindingOption(lbltrgioaPino,optrgioaPino);
		new ComboBindingOption(cmbtrgioaPino,optrgioaPino);
		// Each of the four interrupt check buttons edits the enable item of its own option.
		new CheckButtonBindingItem(chkinta,opinta.getItem("enable"));
		new CheckButtonBindingItem(chkintb,opintb.getItem("enable"));
		new CheckButtonBindingItem(chkintc,opintc.getItem("enable"));
		new CheckButtonBindingItem(chkTrgOverflow,opTrgOverflow.getItem("enable"));
		new LabelBindingOption(lbltrgpriority,optrgpriority);
		new ComboBindingOption(cmbtrgpriority,optrgpriority);
	}
	/**
	 * Both deinitialize hooks are empty: the option fields are not cleared, and the binding
	 * objects were never stored.
	 */
	@Override
	protected void deinitializeOption() {
	}
	@Override
	protected void deinitializeUI() {
	}

}
