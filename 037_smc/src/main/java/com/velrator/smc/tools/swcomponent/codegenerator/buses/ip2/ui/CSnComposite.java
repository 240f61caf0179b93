/*
 * Builds an SWT settings panel for one chip-select bus area and binds its widgets to named
 * configuration options. The constructor measures fixed column widths with a GC. It then stacks
 * two groups in a single column: an area group with combos for bus-level choices plus a coloured
 * pin hint, and a four-column bus-timing group with a header row and fourteen rows, each holding a
 * label, a cycle combo, a read-only period text and a unit label. Later, initializeUI fetches an
 * IAllocatableOptionSource from getAllocatable() and wires each combo, text and several labels to
 * an option by its string key. The bindings reference the widget fields, so the widgets must exist
 * before initializeUI runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * A composite whose widget fields are protected, so subclasses can add, re-lay-out or re-bind
 * individual controls.
 */
public class CSnComposite extends AbstractComposite
{
	protected Group grpArea;
	protected Label lblBusWidth;
	protected Label htkValidPin;
	protected Label lblEndian;
	protected Label lblInterface;
	protected Label lblWriteMode;
	protected Label lblPageRead;
	protected Label lblPageWrite;
	protected Label lblExtWait;
	protected Combo cmbBusWidth;
	protected Combo cmbEndian;
	protected Combo cmbInterface;
	protected Combo cmbWriteMode;
	protected Combo cmbPageRead;
	protected Combo cmbPageWrite;
	protected Combo cmbExtWait;

	protected Group grpBusTiming;
	protected Label lblReadRec;
	protected Label lblReadRecUnit;
	protected Label lblWriteRec;
	protected Label lblWriteRecUnit;
	protected Label lblPageRWait;
	protected Label lblPageRWaitUnit;
	protected Label lblPageWWait;
	protected Label lblPageWWaitUnit;
	protected Label lblNormalRWait;
	protected Label lblNormalRWaitUnit;
	protected Label lblNormalWWait;
	protected Label lblNormalWWaitUnit;
	protected Label lblReadCSExt;
	protected Label lblReadCSExtUnit;
	protected Label lblWriteCSExt;
	protected Label lblWriteCSExtUnit;
	protected Label lblWDOutExt;
	protected Label lblWDOutExtUnit;
	protected Label lblAdrWait;
	protected Label lblAdrWaitUnit;
	protected Label lblRDWait;
	protected Label lblRDWaitUnit;
	protected Label lblWRWait;
	protected Label lblWRWaitUnit;
	protected Label lblWDWait;
	protected Label lblWDWaitUnit;
	protected Label lblCSWait;
	protected Label lblCSWaitUnit;

	protected Combo cmbReadRec;
	protected Combo cmbWriteRec;
	protected Combo cmbPageRWait;
	protected Combo cmbPageWWait;
	protected Combo cmbNormalRWait;
	protected Combo cmbNormalWWait;
	protected Combo cmbReadCSExt;
	protected Combo cmbWriteCSExt;
	protected Combo cmbWDOutExt;
	protected Combo cmbAdrWait;
	protected Combo cmbRDWait;
	protected Combo cmbWRWait;
	protected Combo cmbWDWait;
	protected Combo cmbCSWait;

	protected Text txtReadRec;
	protected Text txtWriteRec;
	protected Text txtPageRWait;
	protected Text txtPageWWait;
	protected Text txtNormalRWait;
	protected Text txtNormalWWait;
	protected Text txtReadCSExt;
	protected Text txtWriteCSExt;
	protected Text txtWDOutExt;
	protected Text txtAdrWait;
	protected Text txtRDWait;
	protected Text txtWRWait;
	protected Text txtWDWait;
	protected Text txtCSWait;

	protected int csAlign;  // width of widget in line "area setting"
	/**
	 * Pixel width given to each area combo: the measured width of Messages.textCsLen plus
	 * txtIndent.
	 */
	protected int csLen;
	/**
	 * Width of the period column: the measured width of a sixteen-character sample number plus
	 * txtIndent. It is applied to the timing header labels, which sets the column width for every
	 * row beneath them.
	 */
	protected int txtLen;
	/**
	 * Used both as padding added to each measured width and as the horizontal indent of the period
	 * texts and their heading. That shared use keeps the heading and the text boxes left-aligned.
	 */
	protected int txtIndent = 20; // distance between cmb and text box
	
	public CSnComposite(Composite parent, int style)
	{
		super(parent, style);

		// One column, so grpArea and grpBusTiming are stacked vertically in creation order.
		setLayout(new GridLayout(1, false));
		// Fills the parent's width but keeps its natural height. This takes effect only when the
		// parent arranges its children with a GridLayout.
		setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));

		// calc fixed width
		GC gc = new GC(parent);
		// Example: if Messages.textCsAlign measures 120 px, csAlign is 120 + 20 = 140, and that
		// becomes the label column width of the area group.
		csAlign = gc.textExtent(Messages.textCsAlign).x + txtIndent;
		csLen = gc.textExtent(Messages.textCsLen).x + txtIndent;
		txtLen = gc.textExtent("123456789.123456").x + txtIndent;
		// A GC holds a native graphics resource, so it is released as soon as the three
		// measurements are taken.
		gc.dispose();

		/*
		 *  grpArea
		 *  ============================================================================
		 */
		grpArea = new Group(this, SWT.NONE);
		// Unlike grpBusTiming, this group grabs extra horizontal space and stretches across the
		// panel.
		grpArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpArea.setText(Messages.BUSES_AREASETTING);
		
		// Three columns: label, combo and a third cell. Only the first row puts a widget (the pin
		// hint) in the third cell; every later row spans its combo over columns 2 and 3 instead.
		GridLayout glgrpArea = new GridLayout(3, false);
		glgrpArea.verticalSpacing = 7;
		glgrpArea.marginTop = 5;
		glgrpArea.marginBottom = 5;
		glgrpArea.horizontalSpacing = 20;
		grpArea.setLayout(glgrpArea);
		
		// line1 "Bus Width" cmbBusWidth

		lblBusWidth = new Label(grpArea, SWT.NONE);
		GridData gdlblBusWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// GridLayout makes a column as wide as its widest cell, so this hint fixes the width of
		// the whole label column. Later area labels get no layout data and still line up with it.
		gdlblBusWidth.widthHint = csAlign;
		lblBusWidth.setLayoutData(gdlblBusWidth);
		lblBusWidth.setText(Messages.BUSES_BUSWIDTH);

		cmbBusWidth = new Combo(grpArea, SWT.READ_ONLY);
		GridData gdcmbBusWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Every area combo gets the same csLen width, so the combos form an even column no matter
		// how long their entries are.
		gdcmbBusWidth.widthHint = csLen;
		cmbBusWidth.setLayoutData(gdcmbBusWidth);
		
		// htkValidPin("Valid External Bus Pin ...)
		htkValidPin = new Label(grpArea, SWT.NONE);
		// Initial hint text, built by concatenating a localised fragment into a fixed pin list.
		// The same label is handed to LabelValidPinBinding in initializeUI.
		htkValidPin.setText("(D0~D31, WR#, BC0#, " + Messages.strobeNotUse + " BC1#, BC2#, BC3#)");
		/* Compute the width based on the text */
		GridData gdHtkValidPin = 
				new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// The hint is sized to its initial text, measured now, while it also grabs the remaining
		// horizontal space of the row.
		gdHtkValidPin.widthHint = htkValidPin.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		htkValidPin.setLayoutData(gdHtkValidPin);
		// Coloured with the platform link colour; SWTResourceManager supplies the Color from its
		// shared cache.
		htkValidPin.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		// line2 "Endian" cmbEndian
		lblEndian = new Label(grpArea, SWT.NONE);
		// Do NOT set LayoutData for Endian (give width)
		lblEndian.setText(Messages.BUSES_ENDIAN);

		cmbEndian = new Combo(grpArea, SWT.READ_ONLY);
		// Spanning two columns fills the rest of the row. Without the span, the next label would
		// land in column 3 and every following row would shift one cell. The same applies to each
		// later area combo.
		GridData gdCmbEndian = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdCmbEndian.widthHint = csLen;
		cmbEndian.setLayoutData(gdCmbEndian);
		
		// line3 "Interface" cmbInterface
		lblInterface = new Label(grpArea, SWT.NONE);
		lblInterface.setText(Messages.BUSES_INTERFACE);

		cmbInterface = new Combo(grpArea, SWT.READ_ONLY);
		GridData gdCmbInterface = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdCmbInterface.widthHint = csLen;
		cmbInterface.setLayoutData(gdCmbInterface);

		// line4 "Write Access" cmbWriteMode
		lblWriteMode = new Label(grpArea, SWT.NONE);

		lblWriteMode.setText(Messages.BUSES_WRITEACCESSMODE);

		cmbWriteMode = new Combo(grpArea, SWT.READ_ONLY);
		GridData gdCmbWriteMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdCmbWriteMode.widthHint = csLen;
		cmbWriteMode.setLayoutData(gdCmbWriteMode);
		
		// line5 "Page Read Access" cmbPageRead
		lblPageRead = new Label(grpArea, SWT.NONE);
		lblPageRead.setText(Messages.BUSES_PAGEREADACCESS);

		cmbPageRead = new Combo(grpArea, SWT.READ_ONLY);
		GridData gdCmbPageRead = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdCmbPageRead.widthHint = csLen;
		cmbPageRead.setLayoutData(gdCmbPageRead);
		
		// line6 "Page Write Access" cmbPageWrite
		lblPageWrite = new Label(grpArea, SWT.NONE);
		
		lblPageWrite.setText(Messages.BUSES_PAGEWRITEACCESS);

		cmbPageWrite = new Combo(grpArea, SWT.READ_ONLY);
		GridData gdCmbPageWrite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdCmbPageWrite.widthHint = csLen;
		cmbPageWrite.setLayoutData(gdCmbPageWrite);

		// line7 "External Wait" cmbExtWait
		lblExtWait = new Label(grpArea, SWT.NONE);
		
		lblExtWait.setText(Messages.BUSES_EXTERNALWAIT);

		cmbExtWait = new Combo(grpArea, SWT.READ_ONLY);
		GridData gdCmbExtWait = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdCmbExtWait.widthHint = csLen;
		cmbExtWait.setLayoutData(gdCmbExtWait);

		/*
		 *  grpBusTiming
		 *  ============================================================================
		 */
		grpBusTiming = new Group(this, SWT.NONE);
		// Does not grab excess width, so this group stays as wide as its four columns need.
		grpBusTiming.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpBusTiming.setText(Messages.BUSES_BUSTIMINGSETTING);
		// Four columns per row, in this order: caption, cycle combo, period text, unit. Every row
		// added to this group must create exactly four cells, or the later rows misalign.
		GridLayout glgrpBusTiming = new GridLayout(4, false);
		glgrpBusTiming.verticalSpacing = 7;
		glgrpBusTiming.marginTop = 5;
		glgrpBusTiming.marginBottom = 5;
		// Tighter spacing than the area group's 20 px, which keeps the caption, combo, text and
		// unit closer together.
		glgrpBusTiming.horizontalSpacing = 10;
		grpBusTiming.setLayout(glgrpBusTiming);

		// line header (num-of-cycles, period(ns))
		new Label(grpBusTiming, SWT.NONE); // dummy Label
		
		Label lblCycNum = new Label(grpBusTiming, SWT.NONE);
		GridData gdLblCycNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Sets the combo column width, because the combos below use FILL and stretch to this
		// width.
		gdLblCycNum.widthHint = txtLen; // fixed length
		lblCycNum.setLayoutData(gdLblCycNum);
		lblCycNum.setText(Messages.BUSES_NUMOFCYCLES);
		
		Label lblPeriod = new Label(grpBusTiming, SWT.NONE);
		GridData gdLblPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Indented by the same txtIndent as each period text, so the heading starts exactly above
		// the text boxes.
		gdLblPeriod.horizontalIndent = txtIndent;
		// Sets the period column width that every period text stretches to fill.
		gdLblPeriod.widthHint = txtLen; // fixed length
		lblPeriod.setLayoutData(gdLblPeriod);
		lblPeriod.setText(Messages.BUSES_PERIOD);
		
		// Fills the unit column of the header, so the first timing row starts in column 1.
		new Label(grpBusTiming, SWT.NONE); // dummy Label
		
		// Because this runs inside the constructor, an override in a subclass executes before that
		// subclass's own field initializers have run.
		addBusTimingControls();
	}
	
	/**
	 * Appends fourteen rows of exactly four cells each to grpBusTiming, after the header row. Grid
	 * placement depends only on creation order, so reordering these statements moves widgets
	 * between columns and rows.
	 */
	protected void addBusTimingControls()
	{
		// line1 Read Recovery Cycle
		lblReadRec = new Label(grpBusTiming, SWT.NONE);
		GridData gdlblReadRec = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// This first caption is fixed 10 px wider than the area label column. Because column width
		// is the widest cell, it sets the width of every caption below, none of which has layout
		// data of its own.
		gdlblReadRec.widthHint = csAlign + 10;  // fixed length
		lblReadRec.setLayoutData(gdlblReadRec);
		lblReadRec.setText(Messages.BUSES_READRECOVERYCYCLE);

		cmbReadRec = new Combo(grpBusTiming, SWT.READ_ONLY);
		// FILL stretches the combo to the txtLen width set by the header label above it.
		cmbReadRec.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	
		// Read-only, so the user never edits it directly; in initializeUI it is filled by
		// TextTextBindingToOptionActualValue for the same option as the combo.
		txtReadRec = new Text(grpBusTiming, SWT.BORDER | SWT.READ_ONLY);
		// Fills its cell both ways, and the txtIndent indent matches the period heading. Each
		// later row repeats this layout data.
		GridData gdTxtReadRec = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtReadRec.horizontalIndent = txtIndent;
		txtReadRec.setLayoutData(gdTxtReadRec);

		lblReadRecUnit = new Label(grpBusTiming, SWT.NONE);
		// The unit text completes the fourth cell. Without it, the next row's caption would fall
		// into the unit column.
		lblReadRecUnit.setText(Messages.BUSES_NS);

		// line2 Write Recovery Cycle
		lblWriteRec = new Label(grpBusTiming, SWT.NONE);
		
		// Like the captions in rows 3 to 14, this one has no layout data and relies on the
		// widthHint set on the first caption.
		lblWriteRec.setText(Messages.lblWriteRec);

		cmbWriteRec = new Combo(grpBusTiming, SWT.READ_ONLY);
		cmbWriteRec.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txtWriteRec = new Text(grpBusTiming, SWT.BORDER | SWT.READ_ONLY);
		GridData gdTxtWriteRec = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtWriteRec.horizontalIndent = txtIndent;
		txtWriteRec.setLayoutData(gdTxtWriteRec);

		lblWriteRecUnit = new Label(grpBusTiming, SWT.NONE);
		lblWriteRecUnit.setText(Messages.BUSES_NS);
		
		// line3 Page Read Cycle Wait
		lblPageRWait = new Label(grpBusTiming, SWT.NONE);

		lblPageRWait.setText(Messages.BUSES_PAGEREADCYCLEWAIT);

		cmbPageRWait = new Combo(grpBusTiming, SWT.READ_ONLY);
		cmbPageRWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txtPageRWait = new Text(grpBusTiming, SWT.BORDER | SWT.READ_ONLY);
		GridData gdTxtPageRWait = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtPageRWait.horizontalIndent = txtIndent;
		txtPageRWait.setLayoutData(gdTxtPageRWait);

		lblPageRWaitUnit = new Label(grpBusTiming, SWT.NONE);
		lblPageRWaitUnit.setText(Messages.BUSES_NS);

		// line4 Page Write Cycle Wait
		lblPageWWait = new Label(grpBusTiming, SWT.NONE);

		lblPageWWait.setText(Messages.BUSES_PAGEWRITECYCLEWAIT);

		cmbPageWWait = new Combo(grpBusTiming, SWT.READ_ONLY);
		cmbPageWWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txtPageWWait = new Text(grpBusTiming, SWT.BORDER | SWT.READ_ONLY);
		GridData gdTxtPageWWait = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtPageWWait.horizontalIndent = txtIndent;
		txtPageWWait.setLayoutData(gdTxtPageWWait);

		lblPageWWaitUnit = new Label(grpBusTiming, SWT.NONE);
		lblPageWWaitUnit.setText(Messages.BUSES_NS);

		// line5 Normal Read Cycle Wait
		lblNormalRWait = new Label(grpBusTiming, SWT.NONE);
	
		lblNormalRWait.setText(Messages.BUSES_NORMALREADCYCLEWAIT);

		cmbNormalRWait = new Combo(grpBusTiming, SWT.READ_ONLY);
		cmbNormalRWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txtNormalRWait = new Text(grpBusTiming, SWT.BORDER | SWT.READ_ONLY);
		GridData gdTxtNormalRWait = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtNormalRWait.horizontalIndent = txtIndent;
		txtNormalRWait.setLayoutData(gdTxtNormalRWait);

		lblNormalRWaitUnit = new Label(grpBusTiming, SWT.NONE);
		lblNormalRWaitUnit.setText(Messages.BUSES_NS);

		// line6 Normal Write Cycle Wait
		lblNormalWWait = new Label(grpBusTiming, SWT.NONE);

		lblNormalWWait.setText(Messages.BUSES_NORMALWRITECYCLEWAIT);

		cmbNormalWWait = new Combo(grpBusTiming, SWT.READ_ONLY);
		cmbNormalWWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txtNormalWWait = new Text(grpBusTiming, SWT.BORDER | SWT.READ_ONLY);
		GridData gdTxtNormalWWait = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtNormalWWait.horizontalIndent = txtIndent;
		txtNormalWWait.setLayoutData(gdTxtNormalWWait);

		lblNormalWWaitUnit = new Label(grpBusTiming, SWT.NONE);
		lblNormalWWaitUnit.setText(Messages.BUSES_NS);
		
		// line7 Read Access CS Extension
		lblReadCSExt = new Label(grpBusTiming, SWT.NONE);
	
		lblReadCSExt.setText(Messages.BUSES_READACCESSCS);

		cmbReadCSExt = new Combo(grpBusTiming, SWT.READ_ONLY);
		cmbReadCSExt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txtReadCSExt = new Text(grpBusTiming, SWT.BORDER | SWT.READ_ONLY);
		GridData gdTxtReadCSExt = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtReadCSExt.horizontalIndent = txtIndent;
		txtReadCSExt.setLayoutData(gdTxtReadCSExt);

		lblReadCSExtUnit = new Label(grpBusTiming, SWT.NONE);
		lblReadCSExtUnit.setText(Messages.BUSES_NS);
		
		// line8 Write Access CS Extension
		lblWriteCSExt = new Label(grpBusTiming, SWT.NONE);

		lblWriteCSExt.setText(Messages.BUSES_WRITEACCESSCS);

		cmbWriteCSExt = new Combo(grpBusTiming, SWT.READ_ONLY);
		cmbWriteCSExt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txtWriteCSExt = new Text(grpBusTiming, SWT.BORDER | SWT.READ_ONLY);
		GridData gdTxtWriteCSExt = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtWriteCSExt.horizontalIndent = txtIndent;
		txtWriteCSExt.setLayoutData(gdTxtWriteCSExt);

		lblWriteCSExtUnit = new Label(grpBusTiming, SWT.NONE);
		lblWriteCSExtUnit.setText(Messages.BUSES_NS);

		// line9 Write Data Output Extension
		lblWDOutExt = new Label(grpBusTiming, SWT.NONE);
		
		lblWDOutExt.setText(Messages.BUSES_WRATEDATAOUTPUT);

		cmbWDOutExt = new Combo(grpBusTiming, SWT.READ_ONLY);
		cmbWDOutExt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txtWDOutExt = new Text(grpBusTiming, SWT.BORDER | SWT.READ_ONLY);
		GridData gdTxtWDOutExt = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtWDOutExt.horizontalIndent = txtIndent;
		txtWDOutExt.setLayoutData(gdTxtWDOutExt);

		lblWDOutExtUnit = new Label(grpBusTiming, SWT.NONE);
		lblWDOutExtUnit.setText(Messages.BUSES_NS);

		// line10 Address Cycle Wait
		lblAdrWait = new Label(grpBusTiming, SWT.NONE);
		
		lblAdrWait.setText(Messages.BUSES_ADDRESSCYCLEWAIT);

		cmbAdrWait = new Combo(grpBusTiming, SWT.READ_ONLY);
		cmbAdrWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	
		txtAdrWait = new Text(grpBusTiming, SWT.BORDER | SWT.READ_ONLY);
		GridData gdTxtAdrWait = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtAdrWait.horizontalIndent = txtIndent;
		txtAdrWait.setLayoutData(gdTxtAdrWait);

		lblAdrWaitUnit = new Label(grpBusTiming, SWT.NONE);
		lblAdrWaitUnit.setText(Messages.BUSES_NS);
		
		// line11 RD# Assert Wait
		lblRDWait = new Label(grpBusTiming, SWT.NONE);
	
		lblRDWait.setText(Messages.BUSES_RDASSETWATI);

		cmbRDWait = new Combo(grpBusTiming, SWT.READ_ONLY);
		cmbRDWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txtRDWait = new Text(grpBusTiming, SWT.BORDER | SWT.READ_ONLY);
		GridData gdTxtRDWait = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtRDWait.horizontalIndent = txtIndent;
		txtRDWait.setLayoutData(gdTxtRDWait);

		lblRDWaitUnit = new Label(grpBusTiming, SWT.NONE);
		lblRDWaitUnit.setText(Messages.BUSES_NS);
		
		// line12 WR# Assert Wait
		lblWRWait = new Label(grpBusTiming, SWT.NONE);

		lblWRWait.setText(Messages.BUSES_WRASSETWAIT);

		cmbWRWait = new Combo(grpBusTiming, SWT.READ_ONLY);
		cmbWRWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txtWRWait = new Text(grpBusTiming, SWT.BORDER | SWT.READ_ONLY);
		GridData gdTxtWRWait = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtWRWait.horizontalIndent = txtIndent;
		txtWRWait.setLayoutData(gdTxtWRWait);

		lblWRWaitUnit = new Label(grpBusTiming, SWT.NONE);
		lblWRWaitUnit.setText(Messages.BUSES_NS);

		// line13 Write Data Output Wait
		lblWDWait = new Label(grpBusTiming, SWT.NONE);
	
		lblWDWait.setText(Messages.BUSES_WRITEDATAOUTPUTWAIT);

		cmbWDWait = new Combo(grpBusTiming, SWT.READ_ONLY);
		cmbWDWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	
		txtWDWait = new Text(grpBusTiming, SWT.BORDER | SWT.READ_ONLY);
		GridData gdTxtWDWait = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtWDWait.horizontalIndent = txtIndent;
		txtWDWait.setLayoutData(gdTxtWDWait);

		lblWDWaitUnit = new Label(grpBusTiming, SWT.NONE);
		lblWDWaitUnit.setText(Messages.BUSES_NS);

		// line14 CS# Assert Wait
		lblCSWait = new Label(grpBusTiming, SWT.NONE);

		lblCSWait.setText(Messages.BUSES_CSASSERTWAIT);

		cmbCSWait = new Combo(grpBusTiming, SWT.READ_ONLY);
		cmbCSWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txtCSWait = new Text(grpBusTiming, SWT.BORDER | SWT.READ_ONLY);
		GridData gdTxtCSWait = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtCSWait.horizontalIndent = txtIndent;
		txtCSWait.setLayoutData(gdTxtCSWait);
		
		lblCSWaitUnit = new Label(grpBusTiming, SWT.NONE);
		// Last cell of the fourteenth row; the group ends here with a full row, so no trailing
		// cell is left open.
		lblCSWaitUnit.setText(Messages.BUSES_NS);
		
	}
	
	/**
	 * Performs no work; option lookup and binding happen in initializeUI.
	 */
	protected void initializeOption()
	{
	}
	
	/**
	 * Performs no work; nothing set up in initializeOption needs releasing.
	 */
	protected void deinitializeOption()
	{
	}

	/**
	 * Connects widgets created by the constructor to options looked up by string key, so it relies
	 * on every widget field already being set. The keys are matched literally and must be kept
	 * exactly as spelled here, including odd ones such as WriteRecoveyCycle and RdAssetWait.
	 */
	protected void initializeUI() 
	{
		// Every binding below draws its option from this single adapter, which is taken from the
		// object returned by getAllocatable().
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		// Unlike the other bindings, this one receives the whole option source rather than a
		// single option.
		new LabelValidPinBinding(this.htkValidPin, options);
				
		// The seven area combos are each bound to one option. This block binds no labels, so the
		// captions for bus width, endian, interface, write mode and external wait are not tied to
		// any option's enabled state.
		new ComboBindingOption(this.cmbBusWidth, options.getOption("BusWidth"));
		new ComboBindingOption(this.cmbEndian, options.getOption("Endian"));
        new ComboBindingOption(this.cmbInterface, options.getOption("Interface"));
        new ComboBindingOption(this.cmbWriteMode, options.getOption("WriteAccessMode"));
		new ComboBindingOption(this.cmbPageRead, options.getOption("PageReadAccess"));
		new ComboBindingOption(this.cmbPageWrite, options.getOption("PageWriteAccess"));
		new ComboBindingOption(this.cmbExtWait, options.getOption("ExternalWait"));
 
		// Only the page read and page write captions of the area group follow their option's
		// enabled state.
		new LabelEnableBindingToOptionEnable(this.lblPageRead, options.getOption("PageReadAccess"));
		new LabelEnableBindingToOptionEnable(this.lblPageWrite, options.getOption("PageWriteAccess"));  
		// Each timing option is bound twice: the combo shows and changes the selected cycle count,
		// and the read-only text beside it shows the same option's actual value.
		new ComboBindingOption(this.cmbReadRec, options.getOption("ReadRecoveryCycle"));
		new TextTextBindingToOptionActualValue(this.txtReadRec, options.getOption("ReadRecoveryCycle"));
		new ComboBindingOption(this.cmbWriteRec, options.getOption("WriteRecoveyCycle"));
		new TextTextBindingToOptionActualValue(this.txtWriteRec, options.getOption("WriteRecoveyCycle"));
		new ComboBindingOption(this.cmbPageRWait, options.getOption("PageReadCycle"));
		new TextTextBindingToOptionActualValue(this.txtPageRWait, options.getOption("PageReadCycle"));
		new ComboBindingOption(this.cmbPageWWait, options.getOption("PageWriteCycle"));
		new TextTextBindingToOptionActualValue(this.txtPageWWait, options.getOption("PageWriteCycle"));
		new ComboBindingOption(this.cmbNormalRWait, options.getOption("NormalReadCycle"));
		new TextTextBindingToOptionActualValue(this.txtNormalRWait, options.getOption("NormalReadCycle"));
		new ComboBindingOption(this.cmbNormalWWait, options.getOption("NormalWriteCycle"));
		new TextTextBindingToOptionActualValue(this.txtNormalWWait, options.getOption("NormalWriteCycle"));
		new ComboBindingOption(this.cmbReadCSExt, options.getOption("ReadaccessCsExtension"));
		new TextTextBindingToOptionActualValue(this.txtReadCSExt, options.getOption("ReadaccessCsExtension"));
		new ComboBindingOption(this.cmbWriteCSExt, options.getOption("WriteaccessCsExtension"));
		new TextTextBindingToOptionActualValue(this.txtWriteCSExt, options.getOption("WriteaccessCsExtension"));
		new ComboBindingOption(this.cmbWDOutExt, options.getOption("WriteDataOutputExtension"));
		new TextTextBindingToOptionActualValue(this.txtWDOutExt, options.getOption("WriteDataOutputExtension"));
		new ComboBindingOption(this.cmbAdrWait, options.getOption("AddressCycleWait"));
		new TextTextBindingToOptionActualValue(this.txtAdrWait, options.getOption("AddressCycleWait"));
		new ComboBindingOption(this.cmbRDWait, options.getOption("RdAssetWait"));
		new TextTextBindingToOptionActualValue(this.txtRDWait, options.getOption("RdAssetWait"));
		new ComboBindingOption(this.cmbWRWait, options.getOption("WrAssetWait"));
		new TextTextBindingToOptionActualValue(this.txtWRWait, options.getOption("WrAssetWait"));
		new ComboBindingOption(this.cmbWDWait, options.getOption("WriteDataOutput"));
		new TextTextBindingToOptionActualValue(this.txtWDWait, options.getOption("WriteDataOutput"));
		// The fourteenth pair, bound to the CsAssetWait option, completes the set of timing rows.
		new ComboBindingOption(this.cmbCSWait, options.getOption("CsAssetWait"));
		new TextTextBindingToOptionActualValue(this.txtCSWait, options.getOption("CsAssetWait"));
		
		// Only three timing rows, page read, page write and address wait, have both caption and
		// unit label bound to their option's enabled state. The other eleven rows' labels are not
		// bound to any option.
		new LabelEnableBindingToOptionEnable(this.lblPageRWait, options.getOption("PageReadCycle"));
		new LabelEnableBindingToOptionEnable(this.lblPageRWaitUnit, options.getOption("PageReadCycle"));
		new LabelEnableBindingToOptionEnable(this.lblPageWWait, options.getOption("PageWriteCycle"));
        new LabelEnableBindingToOptionEnable(this.lblPageWWaitUnit, options.getOption("PageWriteCycle"));
		new LabelEnableBindingToOptionEnable(this.lblAdrWait, options.getOption("AddressCycleWait"));
        new LabelEnableBindingToOptionEnable(this.lblAdrWaitUnit, options.getOption("AddressCycleWait"));

}

	/**
	 * Performs no work; no binding created in initializeUI is released here.
	 */
	protected void deinitializeUI() 
	{
	}
}
