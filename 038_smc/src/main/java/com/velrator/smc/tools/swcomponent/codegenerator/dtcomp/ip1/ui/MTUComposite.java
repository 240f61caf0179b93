/*
 * Builds an SWT settings panel with three counter-phase groups (U, V, W) plus noise filter clock,
 * interrupt and multi-interrupt groups, then binds each widget to an option taken from the
 * allocatable's option source. The constructor measures message texts to size the columns and
 * creates the groups top to bottom. initializeOption looks up every option by key, reads the
 * device pin count and swaps the clock edge combos for blank labels. initializeUI then attaches
 * binding objects that tie widgets to those options. Widgets come from the constructor and options
 * from initializeOption, so initializeUI depends on both having run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.ui;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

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
 * Overrides the four AbstractComposite hooks. The protected create, dispose and lookup methods let
 * a subclass change single groups or rows without rewriting the whole panel.
 */
public class MTUComposite extends AbstractComposite {

	/**
	 * Six trigger names that initializeUI passes, together with each phase's trigger option, to
	 * LabelVisibleBindingToOptions. All three phases share this one static array, so changing it
	 * changes all of them.
	 */
	protected static final String pulseItems[] =
	{
		"In0Trough",
		"In0Crest",
		"In0Both",
		"In1Trough",
		"In1Crest",
		"In1Both"
	};

	/**
	 * Set in initializeOption from getDevicePinCount, which reads the platform entry of the
	 * current project.
	 */
	protected int pinCount;
	
	/**
	 * Each text and width pair sizes one kind of cell. The numeric values here are defaults only:
	 * the constructor overwrites all four from the measured pixel width of each text before any
	 * create method reads them as width hints.
	 */
	protected String textCol1 = Messages.lblTgrFun;
	protected int lenCol1 = 200;
	protected String textCol2 = Messages.itemAlignCol2;
	protected int lenCol2 = 300;
	protected String textTxt = Messages.itemText;
	protected int lenTxt = 100;
	protected String textHtk = Messages.htkTgrFun;
	protected int lenHtk = 120;
	
	/** TMR Counter U Phase (U) settings */
	protected IOption optTmrCntU;
	/**
	 * Every option field stays null until initializeOption fills it by key. initializeUI
	 * dereferences most of them without a check.
	 */
	protected IOption optClrSrcU;
	protected IOption optCntClkU;
	protected IOption optClkEdgU;
	/**
	 * Unlike its neighbours, this holds the selected item of the PeriodU option, cast to
	 * IDynamicItem. The period text field and the actual-value hint both bind to it.
	 */
	protected IDynamicItem valPeriodU;
	protected IOption optUnitU;
	protected IOption optTgrU;
	protected IOption optNFPinU;
	
	/** TMR Counter V Phase (V) settings */
	protected IOption optTmrCntV;
	protected IOption optClrSrcV;
	protected IOption optCntClkV;
	protected IOption optClkEdgV;
	protected IDynamicItem valPeriodV;
	protected IOption optUnitV;
	protected IOption optTgrV;
	protected IOption optNFPinV;
	
	/** TMR Counter W Phase (W) settings */
	protected IOption optTmrCntW;
	protected IOption optClrSrcW;
	protected IOption optCntClkW;
	protected IOption optClkEdgW;
	protected IDynamicItem valPeriodW;
	protected IOption optUnitW;
	protected IOption optTgrW;
	protected IOption optNFPinW;
	
	/** TMR Noise Filter Setting (NF) settings */
	protected IOption optNFClk;
	
	/** TMR Interrupt settings */
	protected IOption optTgiU;
	protected IOption optTgiV;
	protected IOption optTgiW;
	protected IOption optPriU;
	protected IOption optPriV;
	protected IOption optPriW;
	
	/** TMR Multi-interrupt Setting */
	protected IOption optMultiIntTgiuEnable;
	protected IOption optMultiIntTgivEnable;
	protected IOption optMultiIntTgiwEnable;
	
	/** TMR Counter U Phase (U) components */
	protected Group grpCounterU;
	/**
	 * The trailing letters match the letter comments in createCounterU and initializeUI, pairing
	 * each widget with its binding. The V and W fields follow the same order.
	 */
	protected Button chkTmrCntU;				//0
	protected Label  lblClrSrcU;					//a
	protected Combo  cmbClrSrcU;				//b
	protected Label  lblCntClkU;					//c
	protected Combo  cmbCntClkU;				//d
	/**
	 * Created by createClkEdgU and disposed again by disposeClkEdge. After initializeOption this
	 * field holds a disposed widget, so always check isDisposed before use.
	 */
	protected Combo  cmbClkEdgU;				//e
	protected Label  lblPeriodU;					//f
	protected Text   txtPeriodU;				//g
	protected Combo  cmbUnitU;					//h
	/**
	 * Hint label whose text initializeUI binds to the period item's actual value; its enabled
	 * state follows the unit option.
	 */
	protected Label  htkActualU;
	protected Label  lblTgrU;						//i
	protected Combo  cmbTgrU;					//j
	/**
	 * Wrapping hint label that spans two grid rows beside the trigger combo and the noise filter
	 * pin checkbox.
	 */
	protected Label  htkTgrU;
	protected Button chkNFPinU;					//k
	
	/** TMR Counter V Phase (V) components */
	protected Group grpCounterV;
	protected Button chkTmrCntV;
	protected Label  lblClrSrcV;
	protected Combo  cmbClrSrcV;
	protected Label  lblCntClkV;
	protected Combo  cmbCntClkV;
	protected Combo  cmbClkEdgV;
	protected Label  lblPeriodV;
	protected Text   txtPeriodV;
	protected Combo  cmbUnitV;
	protected Label  htkActualV;
	protected Label  lblTgrV;
	protected Combo  cmbTgrV;
	protected Label  htkTgrV;
	protected Button chkNFPinV;
	
	/** TMR Counter W Phase (W) components */
	protected Group grpCounterW;
	protected Button chkTmrCntW;
	protected Label  lblClrSrcW;
	protected Combo  cmbClrSrcW;
	protected Label  lblCntClkW;
	protected Combo  cmbCntClkW;
	protected Combo  cmbClkEdgW;
	protected Label  lblPeriodW;
	protected Text   txtPeriodW;
	protected Combo  cmbUnitW;
	protected Label  htkActualW;
	protected Label  lblTgrW;
	protected Combo  cmbTgrW;
	protected Label  htkTgrW;
	protected Button chkNFPinW;
	
	/** TMR Noise Filter Setting (NF) components */
	protected Group grpNFClk;
	protected Label lblNFClk;
	protected Combo	cmbNFClk;
	
	/** TMR Interrupt components */
	protected Group grpInt;
	protected Button chkTgiU;
	protected Button chkTgiV;
	protected Button chkTgiW;
	protected Label lblPriU;
	protected Label lblPriV;
	protected Label lblPriW;
	protected Combo	cmbPriU;
	protected Combo	cmbPriV;
	protected Combo	cmbPriW;
	
	/** TMR Multi-interrupt components */
	protected Group grpMultiInt;
	protected Button chkMultiIntTgiu;
	protected Button chkMultiIntTgiv;
	protected Button chkMultiIntTgiw;
	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public MTUComposite( Composite parent, int style ) {
		
		// The superclass constructor must run first; every widget below uses this composite or one
		// of its groups as parent.
		super( parent, style );
		
		
		// Calculate layout spacing  
		GC gc = new GC( parent );
		// Each width is the pixel width of its text in the parent's font, plus padding where
		// added. For a text measuring 180 px: lenCol1 = 200, lenCol2 = 190, lenTxt = 180 and
		// lenHtk = 90.
		lenCol1 = gc.textExtent( textCol1 ).x + 20;
		lenCol2 = gc.textExtent( textCol2 ).x + 10;
		lenTxt  = gc.textExtent( textTxt  ).x ;
		lenHtk  = gc.textExtent( textHtk  ).x / 2;
		// The GC holds a native graphics resource, so it is released as soon as measuring ends.
		// The widths must be set before the create calls below, which read them as hints.
		gc.dispose();
		
		// A single column stacks the groups vertically in creation order: U, V, W, noise filter,
		// interrupt, multi-interrupt.
		setLayout(new GridLayout(1, false));
		
		createCounterU();
		createCounterV();
		createCounterW();
		
				// The noise filter group is built inline with two columns. Its label gets the same
				// lenCol1 hint as the clear source labels in the counter groups, so the two label
				// columns line up when the counter labels fit within that width.
				grpNFClk = new Group( this, SWT.NONE );
				GridLayout glgrpNFClk = new GridLayout(2, false);
				glgrpNFClk.verticalSpacing = 7;
				glgrpNFClk.horizontalSpacing = 20;
				glgrpNFClk.marginTop = 5;
				glgrpNFClk.marginBottom = 5;
				grpNFClk.setLayout(glgrpNFClk);
				grpNFClk.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				grpNFClk.setText( Messages.grpNFClk );
				
				lblNFClk = new Label(grpNFClk, SWT.NONE);
				lblNFClk.setText( "Noise filter clock selection" );
				GridData gdLblNFClk = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdLblNFClk.widthHint = lenCol1;
				lblNFClk.setLayoutData(gdLblNFClk);

				cmbNFClk = new Combo( grpNFClk, SWT.READ_ONLY );
				GridData gdCmbNFClk = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gdCmbNFClk.widthHint = lenCol2;
				cmbNFClk.setLayoutData(gdCmbNFClk);

		// These groups must be created after the noise filter group to keep their place at the
		// bottom of the stack.
		createIntSet();
		createMultiIntSettingGrp();
	}

	/**
	 * Builds a three-column grid with one row per phase: interrupt checkbox, priority label,
	 * priority combo.
	 */
	protected void createIntSet() {
		grpInt = new Group( this, SWT.NONE );
		GridLayout glgrpInt = new GridLayout(3, false);
		glgrpInt.verticalSpacing = 7;
		glgrpInt.horizontalSpacing = 20;
		glgrpInt.marginTop = 5;
		glgrpInt.marginBottom = 5;
		grpInt.setLayout(glgrpInt);
		grpInt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInt.setText( Messages.grpInt );
		
				chkTgiU = new Button(grpInt, SWT.CHECK);
				chkTgiU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				// replaceAll takes a regex, but "X" has no special meaning in one, so every X in
				// the message becomes the phase letter, as replace would do.
				chkTgiU.setText(Messages.chkInt.replaceAll("X", "U"));

				lblPriU = new Label(grpInt, SWT.NONE);
				lblPriU.setText(Messages.lblPri);
				
				cmbPriU = new Combo( grpInt, SWT.READ_ONLY );
				cmbPriU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				 
				chkTgiV = new Button(grpInt, SWT.CHECK);
				chkTgiV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				chkTgiV.setText(Messages.chkInt.replaceAll("X", "V"));
				
				lblPriV = new Label(grpInt, SWT.NONE);
				lblPriV.setText(Messages.lblPri);
				
				cmbPriV = new Combo( grpInt, SWT.READ_ONLY );
				cmbPriV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				
				chkTgiW = new Button(grpInt, SWT.CHECK);
				chkTgiW.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				chkTgiW.setText(Messages.chkInt.replaceAll("X", "W"));
				
				lblPriW = new Label(grpInt, SWT.NONE);
				lblPriW.setText(Messages.lblPri);
				
				cmbPriW = new Combo( grpInt, SWT.READ_ONLY );
				// computeSize(-1, -1) uses SWT.DEFAULT for both axes, so this is the preferred
				// width of the W checkbox plus its label.
				int lenlbl = chkTgiW.computeSize(-1, -1).x + lblPriW.computeSize(-1, -1).x ;
				GridData gdCmbPriW = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				// All three priority combos share the third column and fill it, so this hint on
				// the W combo widens the column for U and V too. Example: lenCol1 200, lenCol2 300
				// and lenlbl 150 give a hint of 330.
				gdCmbPriW.widthHint = lenCol1 + lenCol2 - lenlbl - 20;
				cmbPriW.setLayoutData(gdCmbPriW);
	}
	
	/**
	 * Create the multi interrupt settings group for MTU
	 */
	protected void createMultiIntSettingGrp() {
		// One column of three checkboxes. They get no text here; initializeMultiIntUI binds each
		// one to its option's Check item when that option exists.
		grpMultiInt = new Group( this, SWT.NONE );
		GridLayout glgrpInt = new GridLayout( 1, false );
		glgrpInt.verticalSpacing = 10;
		glgrpInt.marginTop = 5;
		glgrpInt.marginBottom = 5;
		grpMultiInt.setLayout(glgrpInt);
		grpMultiInt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpMultiInt.setText( Messages.grpMultiInt );
				
				chkMultiIntTgiu = new Button( grpMultiInt, SWT.CHECK );
				chkMultiIntTgiv = new Button( grpMultiInt, SWT.CHECK );
				chkMultiIntTgiw = new Button( grpMultiInt, SWT.CHECK );
	}
	
	
	/**
	 * Fills a five-column grid, row by row: (1) enable checkbox across 5; (2) clear source label,
	 * combo across 3, filler; (3) count clock label, combo, edge combo across 2, filler; (4)
	 * period label, text, unit combo, actual-value hint across 2; (5) trigger label, combo across
	 * 3, hint spanning rows 5 and 6; (6) noise filter pin checkbox across 4. Every row must add up
	 * to five cells, or later widgets shift into the wrong columns.
	 */
	protected void createCounterU() {

		// Substituted for the X placeholder in each message template below.
		String phase = "U";
		
		/** TMR Counter U Phase (U) components */
		grpCounterU = new Group(this, SWT.NONE);
		GridLayout glgrpCounterU = new GridLayout(5, false);
		glgrpCounterU.verticalSpacing = 7;
		glgrpCounterU.horizontalSpacing = 20;
		glgrpCounterU.marginTop = 5;
		glgrpCounterU.marginBottom = 5;
		grpCounterU.setLayout(glgrpCounterU);
		grpCounterU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpCounterU.setText( Messages.grpCounter.replace("X", phase) );
		
				//0
				chkTmrCntU = new Button(grpCounterU, SWT.CHECK);
				chkTmrCntU.setText( Messages.TmrCntX.replaceAll("X", phase) );
				chkTmrCntU.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));

				//a 
				lblClrSrcU = new Label(grpCounterU, SWT.NONE);
				GridData gdLblClrSrcU = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdLblClrSrcU.widthHint = lenCol1;
				lblClrSrcU.setLayoutData( gdLblClrSrcU );
				lblClrSrcU.setText( Messages.lblClrSrc.replace("X", phase ) );
				
				//b
				cmbClrSrcU = new Combo( grpCounterU, SWT.READ_ONLY );
				// Spans three columns; the empty label after it fills the fifth cell, completing
				// row 2.
				cmbClrSrcU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
				
				new Label( grpCounterU, SWT.NONE );

				//c
				lblCntClkU = new Label(grpCounterU, SWT.NONE);
				lblCntClkU.setText( Messages.lblCntClk.replace("X", phase) );
				
				//d
				cmbCntClkU = new Combo( grpCounterU, SWT.READ_ONLY );
				cmbCntClkU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

				//e
				createClkEdgU();
				
				//f
				lblPeriodU = new Label(grpCounterU, SWT.NONE);
				lblPeriodU.setText( Messages.lblPeriod.replace("X", phase) );
				
				//g
				txtPeriodU = new Text( grpCounterU, SWT.BORDER );
				txtPeriodU.setText("100");
				GridData gdTxtPeriodU = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
				gdTxtPeriodU.widthHint = lenTxt;
				txtPeriodU.setLayoutData( gdTxtPeriodU );
				
				//h
				cmbUnitU = new Combo( grpCounterU, SWT.READ_ONLY );
				
				htkActualU = new Label(grpCounterU, SWT.NONE);
				htkActualU.setText( Messages.htkActual );
				// Spans two columns, completing row 4 after the period label, text field and unit
				// combo.
				htkActualU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
				htkActualU.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
				
				//i
				lblTgrU = new Label(grpCounterU, SWT.NONE);
				lblTgrU.setText( Messages.lblTgrFun.replaceAll("X", phase) );
				
				//j
				cmbTgrU = new Combo( grpCounterU, SWT.READ_ONLY );
				// The three-column span plus the hint label in column five completes row 5.
				GridData gdCmbTgrU = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
				gdCmbTgrU.widthHint = lenCol2;
				cmbTgrU.setLayoutData( gdCmbTgrU );
				
				htkTgrU = new Label(grpCounterU, SWT.WRAP);
				htkTgrU.setText( Messages.htkTgrFun );
				// The two-row vertical span keeps column five of the next row occupied, so
				// chkNFPinU spans only four columns.
				GridData gdHtkTgrU = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 2);
				gdHtkTgrU.verticalIndent = 4;
				// The hint wraps within half the measured width of its own text, so it needs at
				// least two lines; the two-row span leaves room for them.
				gdHtkTgrU.widthHint = lenHtk;
				htkTgrU.setLayoutData( gdHtkTgrU );
				
				htkTgrU.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
				
				//k
				chkNFPinU = new Button( grpCounterU, SWT.CHECK );
				chkNFPinU.setText(Messages.chkPinNF.replaceAll("X", phase));
				chkNFPinU.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
	}
	

	/**
	 * Mirrors createCounterU cell for cell with phase V. A layout change in one phase needs the
	 * same change in the others, so that disposeClkEdge and the grid rows still line up.
	 */
	protected void createCounterV() {

		String phase = "V";

		/** TMR Counter V Phase (V) components */
		grpCounterV = new Group(this, SWT.NONE);
		GridLayout glgrpCounterV = new GridLayout(5, false);
		glgrpCounterV.verticalSpacing = 7;
		glgrpCounterV.horizontalSpacing = 20;
		glgrpCounterV.marginTop = 5;
		glgrpCounterV.marginBottom = 5;
		grpCounterV.setLayout(glgrpCounterV);
		grpCounterV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpCounterV.setText( Messages.grpCounter.replace("X", phase) );
		

				chkTmrCntV = new Button(grpCounterV, SWT.CHECK);
				chkTmrCntV.setText( Messages.TmrCntX.replaceAll("X", phase) );
				chkTmrCntV.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
			
				lblClrSrcV = new Label(grpCounterV, SWT.NONE);
				GridData gdLblClrSrcV = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdLblClrSrcV.widthHint = lenCol1;
				lblClrSrcV.setLayoutData( gdLblClrSrcV );
				lblClrSrcV.setText( Messages.lblClrSrc.replace("X", phase ) );
				
				cmbClrSrcV = new Combo( grpCounterV, SWT.READ_ONLY );
				cmbClrSrcV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
				
				new Label( grpCounterV, SWT.NONE );

				lblCntClkV = new Label(grpCounterV, SWT.NONE);
				lblCntClkV.setText( Messages.lblCntClk.replace("X", phase) );
				
				cmbCntClkV = new Combo( grpCounterV, SWT.READ_ONLY );
				cmbCntClkV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

				createClkEdgV();
				
				lblPeriodV = new Label(grpCounterV, SWT.NONE);
				lblPeriodV.setText( Messages.lblPeriod.replace("X", phase) );
				
				txtPeriodV = new Text( grpCounterV, SWT.BORDER );
				txtPeriodV.setText("100");
				GridData gdTxtPeriodV = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
				gdTxtPeriodV.widthHint = lenTxt;
				txtPeriodV.setLayoutData( gdTxtPeriodV );
				
				cmbUnitV = new Combo( grpCounterV, SWT.READ_ONLY );
				
				htkActualV = new Label(grpCounterV, SWT.NONE);
				htkActualV.setText( Messages.htkActual);
				htkActualV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
				htkActualV.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
				
				lblTgrV = new Label(grpCounterV, SWT.NONE);
				lblTgrV.setText( Messages.lblTgrFun.replaceAll("X", phase) );
				
				cmbTgrV = new Combo( grpCounterV, SWT.READ_ONLY );
				GridData gdCmbTgrV = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
				gdCmbTgrV.widthHint = lenCol2;
				cmbTgrV.setLayoutData( gdCmbTgrV );
				
				htkTgrV = new Label(grpCounterV, SWT.WRAP);
				htkTgrV.setText( Messages.htkTgrFun );
				GridData gdHtkTgrV = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 2);
				gdHtkTgrV.verticalIndent = 4;
				gdHtkTgrV.widthHint = lenHtk;
				htkTgrV.setLayoutData( gdHtkTgrV );
				
				htkTgrV.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
				
				chkNFPinV = new Button( grpCounterV, SWT.CHECK );
				chkNFPinV.setText(Messages.chkPinNF.replaceAll("X", phase));
				chkNFPinV.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
	}

	/**
	 * Mirrors createCounterU cell for cell with phase W.
	 */
	protected void createCounterW() {

		String phase = "W";
		
		/** TMR Counter W Phase (W) components */
		grpCounterW = new Group(this, SWT.NONE);
		GridLayout glgrpCounterW = new GridLayout(5, false);
		glgrpCounterW.verticalSpacing = 7;
		glgrpCounterW.horizontalSpacing = 20;
		glgrpCounterW.marginTop = 5;
		glgrpCounterW.marginBottom = 5;
		grpCounterW.setLayout(glgrpCounterW);
		grpCounterW.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpCounterW.setText( Messages.grpCounter.replace("X", phase) );
		
		
				chkTmrCntW = new Button(grpCounterW, SWT.CHECK);
				chkTmrCntW.setText( Messages.TmrCntX.replaceAll("X", phase) );
				chkTmrCntW.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
				
				lblClrSrcW = new Label(grpCounterW, SWT.NONE);
				GridData gdLblClrSrcW = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdLblClrSrcW.widthHint = lenCol1;
				lblClrSrcW.setLayoutData( gdLblClrSrcW );
				lblClrSrcW.setText( Messages.lblClrSrc.replace("X", phase ) );
				
				cmbClrSrcW = new Combo( grpCounterW, SWT.READ_ONLY );
				cmbClrSrcW.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
				
				new Label( grpCounterW, SWT.NONE );

				lblCntClkW = new Label(grpCounterW, SWT.NONE);
				lblCntClkW.setText( Messages.lblCntClk.replace("X", phase) );
				
				cmbCntClkW = new Combo( grpCounterW, SWT.READ_ONLY );
				cmbCntClkW.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

				createClkEdgW();
				
				lblPeriodW = new Label(grpCounterW, SWT.NONE);
				lblPeriodW.setText( Messages.lblPeriod.replace("X", phase) );
				
				txtPeriodW = new Text( grpCounterW, SWT.BORDER );
				txtPeriodW.setText("100");
				GridData gdTxtPeriodW = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
				gdTxtPeriodW.widthHint = lenTxt;
				txtPeriodW.setLayoutData( gdTxtPeriodW );
				
				cmbUnitW = new Combo( grpCounterW, SWT.READ_ONLY );
				
				htkActualW = new Label(grpCounterW, SWT.NONE);
				htkActualW.setText( Messages.htkActual );
				htkActualW.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
				htkActualW.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
				
				lblTgrW = new Label(grpCounterW, SWT.NONE);
				lblTgrW.setText( Messages.lblTgrFun.replaceAll("X", phase) );
				
				cmbTgrW = new Combo( grpCounterW, SWT.READ_ONLY );
				GridData gdCmbTgrW = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
				gdCmbTgrW.widthHint = lenCol2;
				cmbTgrW.setLayoutData( gdCmbTgrW );
				
				htkTgrW = new Label(grpCounterW, SWT.WRAP);
				htkTgrW.setText( Messages.htkTgrFun );
				GridData gdHtkTgrW = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 2);
				gdHtkTgrW.verticalIndent = 4;
				gdHtkTgrW.widthHint = lenHtk;
				htkTgrW.setLayoutData( gdHtkTgrW );
				htkTgrW.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
				
				chkNFPinW = new Button( grpCounterW, SWT.CHECK );
				chkNFPinW.setText(Messages.chkPinNF.replaceAll("X", phase));
				chkNFPinW.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

	}
	
	/**
	 * Puts a two-cell edge combo and a filler label after the count clock combo, completing row 3.
	 * disposeClkEdge later removes the combo but keeps this filler.
	 */
	protected void createClkEdgU() {
		cmbClkEdgU = new Combo( grpCounterU, SWT.READ_ONLY );
		cmbClkEdgU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		new Label( grpCounterU, SWT.NONE );
	}
	
	protected void createClkEdgV() {
		cmbClkEdgV = new Combo( grpCounterV, SWT.READ_ONLY );
		cmbClkEdgV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		new Label( grpCounterV, SWT.NONE );

	}
	protected void createClkEdgW() {
		cmbClkEdgW = new Combo( grpCounterW, SWT.READ_ONLY );
		cmbClkEdgW.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		new Label( grpCounterW, SWT.NONE );
	}
	
	@Override
	protected void initializeOption() {
		
		IAllocatableOptionSource options;
		// The adapter result is used without a null check, so the allocatable must
		// provide an option source.
		options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// getDevicePinCount dereferences the allocator, context, service entry and platform
		// without checks, so any of them being null throws here.
		pinCount = getDevicePinCount();
		
		// If getOption returns null for a key that initializeUI uses unchecked (all except the
		// NFPin and multi-interrupt options), initializeUI throws NullPointerException.
		optTmrCntU  = options.getOption("TmrCntU");
		optClrSrcU  = options.getOption("ClrSrcU");
		optCntClkU  = options.getOption("CntClkU");
		optClkEdgU  = options.getOption("ClkEdgU");
		// Fails here with NullPointerException if the PeriodU option is absent, or with
		// ClassCastException if its selection is not an IDynamicItem. The same holds for PeriodV
		// and PeriodW.
		valPeriodU  = (IDynamicItem)options.getOption("PeriodU").getSelection();
		optUnitU    = options.getOption("UnitU");
		optTgrU     = options.getOption("TgrU");
		optNFPinU   = options.getOption("NFPinU");
		
		optTmrCntV  = options.getOption("TmrCntV");
		optClrSrcV  = options.getOption("ClrSrcV");
		optCntClkV  = options.getOption("CntClkV");
		optClkEdgV  = options.getOption("ClkEdgV");
		valPeriodV  = (IDynamicItem)options.getOption("PeriodV").getSelection();
		optUnitV    = options.getOption("UnitV");
		optTgrV     = options.getOption("TgrV");
		optNFPinV   = options.getOption("NFPinV");
		
		optTmrCntW  = options.getOption("TmrCntW");
		optClrSrcW  = options.getOption("ClrSrcW");
		optCntClkW  = options.getOption("CntClkW");
		optClkEdgW  = options.getOption("ClkEdgW");
		valPeriodW  = (IDynamicItem)options.getOption("PeriodW").getSelection();
		optUnitW    = options.getOption("UnitW");
		optTgrW     = options.getOption("TgrW");
		optNFPinW   = options.getOption("NFPinW");
		
		optNFClk    = options.getOption("NFClk");
		
		optTgiU     = options.getOption("TgiU");
		optTgiV     = options.getOption("TgiV");
		optTgiW     = options.getOption("TgiW");
		
		optPriU     = options.getOption("PriU");
		optPriV     = options.getOption("PriV");
		optPriW     = options.getOption("PriW");
		
		//get the multi-interrupt setting options for mtu
		getMultiIntOptions( options );
		
		// Runs after the constructor has built the edge combos. If initializeUI runs afterwards,
		// its isDisposed checks skip the edge bindings.
		disposeClkEdge();
	}
	
	/**
	 * Overridable lookup. Fields for keys that getOption does not resolve stay null, and
	 * initializeMultiIntUI checks for that.
	 */
	protected void getMultiIntOptions( IAllocatableOptionSource options ) {
		optMultiIntTgiuEnable 	= options.getOption("MultiIntTgiuEnable");
		optMultiIntTgivEnable		= options.getOption("MultiIntTgivEnable");
		optMultiIntTgiwEnable		= options.getOption("MultiIntTgiwEnable");
	}
	
	/**
	 * Replace the clock edge combos with placeholder labels
	 */
	protected void disposeClkEdge() {
		// Disposing the combo frees its two grid cells in row 3 of each counter group. Without a
		// replacement, every later cell would shift left by two columns.
		cmbClkEdgU.dispose();
		// The new label is appended as the last child. GridLayout lays out children in list order,
		// so moveBelow places it right after the count clock combo, into the freed cells. Row 3
		// becomes: label, combo, blank (2), filler.
		Label lblU = new Label( grpCounterU, SWT.NONE );
		lblU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		lblU.moveBelow(cmbCntClkU);
		
		// Same replacement for the V group, anchored after its count clock combo.
		cmbClkEdgV.dispose();
		Label lblV =new Label( grpCounterV, SWT.NONE );
		lblV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		lblV.moveBelow(cmbCntClkV);
		
		// Same replacement for the W group.
		cmbClkEdgW.dispose();
		Label lblW = new Label( grpCounterW, SWT.NONE );
		lblW.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		lblW.moveBelow(cmbCntClkW);
	}

	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Creates binding objects that tie widgets to options or items; none is kept in a field. The
	 * U, V and W sections run the same sequence, keyed by the letters noted on the widget fields.
	 */
	@Override
	protected void initializeUI() {
		//0
		IItem itmEnbTmrCntU = optTmrCntU.getItem("Enable");
		// This one Enable item drives the checkbox and also the enabled state of the clear source,
		// count clock and trigger labels bound below.
		new CheckButtonBindingItem(chkTmrCntU, itmEnbTmrCntU);
		
		//a
		new LabelEnableBindingToItemSelection(lblClrSrcU, itmEnbTmrCntU);

		//c
		new LabelEnableBindingToItemSelection(lblCntClkU, itmEnbTmrCntU);
		//i
		new LabelEnableBindingToItemSelection(lblTgrU, itmEnbTmrCntU);
		
		//b
		new ComboBindingOption(cmbClrSrcU, optClrSrcU);
		
		//d
		new ComboBindingOption(cmbCntClkU, optCntClkU);
		
		//e
		if( cmbClkEdgU.isDisposed() == false )
		{
			// Reached only when disposeClkEdge has not disposed the combo, for example when a
			// subclass overrides it.
			new ComboBindingOption(cmbClkEdgU, optClkEdgU);
		}
	
		//f g
		new TextBindingItem(txtPeriodU, valPeriodU);
		// The period label, hint and text field take their enabled state from the unit option, not
		// from the period item. The hint's text, set in the last binding here, follows the period
		// item's actual value.
		new LabelEnableBindingToOptionEnable(lblPeriodU, optUnitU);
		new LabelEnableBindingToOptionEnable(htkActualU, optUnitU);
		new TextEnableBindingToOptionEnable(txtPeriodU, optUnitU);
		new LabelTextBindingToItemActualValue(htkActualU, valPeriodU);
		
		//h
		new ComboBindingOption(cmbUnitU, optUnitU);
	
		//j
		new ComboBindingOption(cmbTgrU, optTgrU);
	
		//k
		if( optNFPinU != null )
		{
			// When the option source has no NFPinU option, this checkbox stays unbound.
			IItem itmEnbNFPinU = optNFPinU.getItem("Enable");
			new CheckButtonBindingItem(chkNFPinU, itmEnbNFPinU);
		}
		
		// The hint receives the clear source option with the single name TGRU, and the trigger
		// option with the pulse item names. V and W repeat this with TGRV and TGRW.
		new LabelVisibleBindingToOptions(htkTgrU, optClrSrcU, new String[]{"TGRU"}, optTgrU, pulseItems);
		
		//0 : V
		IItem itmEnbTmrCntV = optTmrCntV.getItem("Enable");
		new CheckButtonBindingItem(chkTmrCntV, itmEnbTmrCntV);
				
		new LabelEnableBindingToItemSelection(lblClrSrcV, itmEnbTmrCntV);

		new LabelEnableBindingToItemSelection(lblCntClkV, itmEnbTmrCntV);

		new LabelEnableBindingToItemSelection(lblTgrV, itmEnbTmrCntV);
		
		new ComboBindingOption(cmbClrSrcV, optClrSrcV);
		
		new ComboBindingOption(cmbCntClkV, optCntClkV);
		
		if( cmbClkEdgV.isDisposed() == false )
		{
			new ComboBindingOption(cmbClkEdgV, optClkEdgV);
		}
		
		new TextBindingItem(txtPeriodV, valPeriodV);
		new LabelEnableBindingToOptionEnable(lblPeriodV, optUnitV);
		new LabelEnableBindingToOptionEnable(htkActualV, optUnitV);
		new TextEnableBindingToOptionEnable(txtPeriodV, optUnitV);
		new LabelTextBindingToItemActualValue(htkActualV, valPeriodV);
		
		new ComboBindingOption(cmbUnitV, optUnitV);
		
		new ComboBindingOption(cmbTgrV, optTgrV);
		
		if( optNFPinV != null )
		{
			IItem itmEnbNFPinV = optNFPinV.getItem("Enable");
			new CheckButtonBindingItem(chkNFPinV, itmEnbNFPinV);
		}
		
		new LabelVisibleBindingToOptions(htkTgrV, optClrSrcV, new String[]{"TGRV"}, optTgrV, pulseItems);

		//0 : W
		IItem itmEnbTmrCntW = optTmrCntW.getItem("Enable");
		new CheckButtonBindingItem(chkTmrCntW, itmEnbTmrCntW);
		
		new LabelEnableBindingToItemSelection(lblClrSrcW, itmEnbTmrCntW);
		
		new LabelEnableBindingToItemSelection(lblCntClkW, itmEnbTmrCntW);

		new LabelEnableBindingToItemSelection(lblTgrW, itmEnbTmrCntW);
		
		new ComboBindingOption(cmbClrSrcW, optClrSrcW);
		
		new ComboBindingOption(cmbCntClkW, optCntClkW);
		
		if( cmbClkEdgW.isDisposed() == false )
		{
			new ComboBindingOption(cmbClkEdgW, optClkEdgW);
		}
		
		new TextBindingItem(txtPeriodW, valPeriodW);
		new LabelEnableBindingToOptionEnable(lblPeriodW, optUnitW);
		new LabelEnableBindingToOptionEnable(htkActualW, optUnitW);
		new TextEnableBindingToOptionEnable(txtPeriodW, optUnitW);
		new LabelTextBindingToItemActualValue(htkActualW, valPeriodW);

		new ComboBindingOption(cmbUnitW, optUnitW);
		
		new ComboBindingOption(cmbTgrW, optTgrW);
		
		if( optNFPinW != null )
		{
			IItem itmEnbNFPinW = optNFPinW.getItem("Enable");
			new CheckButtonBindingItem(chkNFPinW, itmEnbNFPinW);
		}
		
		new LabelVisibleBindingToOptions(htkTgrW, optClrSrcW, new String[]{"TGRW"}, optTgrW, pulseItems);
		
		// The combo selection, the label text and the label's enabled state all follow the one
		// noise filter clock option.
		new ComboBindingOption(cmbNFClk, optNFClk);
		new LabelTextBindingToOptionName(lblNFClk, optNFClk);
		new LabelEnableBindingToOptionEnable(lblNFClk, optNFClk);
		
		// getItem is called directly, so all three interrupt options must be present.
		new CheckButtonBindingItem(chkTgiU, optTgiU.getItem("Enable"));
		new CheckButtonBindingItem(chkTgiV, optTgiV.getItem("Enable"));
		new CheckButtonBindingItem(chkTgiW, optTgiW.getItem("Enable"));
		
		new ComboBindingOption(cmbPriU, optPriU);
		new LabelEnableBindingToOptionEnable(lblPriU, optPriU);
		
		// createIntSet always sets cmbPriV in this class. The check lets an overriding
		// createIntSet leave it null and skip the binding; cmbPriU has no such check.
		if( cmbPriV != null )
		{
			new ComboBindingOption(cmbPriV, optPriV);
			new LabelEnableBindingToOptionEnable(lblPriV, optPriV);
		}
			
		if( cmbPriW != null )
		{
			new ComboBindingOption(cmbPriW, optPriW);
			new LabelEnableBindingToOptionEnable(lblPriW, optPriW);
		}
		
		//bind interrupt checkbox for multi-interrupt combos
		initializeMultiIntUI();
		
		// Reapplies the link colour already set in the create methods, as the last step after all
		// bindings exist.
		htkActualU.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		htkActualV.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		htkActualW.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}
	
	/**
	 * Multi-interrupt setting ui initialization
	 */
	protected void initializeMultiIntUI() {
		//for the interrupt multi-interrupt settings binding
		if( optMultiIntTgiuEnable != null ) {
			// Binds to the option's Check item, where the interrupt checkboxes above use Enable.
			new CheckButtonBindingItem( chkMultiIntTgiu, optMultiIntTgiuEnable.getItem("Check") );
		}
		if( optMultiIntTgivEnable != null ) { 
			new CheckButtonBindingItem( chkMultiIntTgiv, optMultiIntTgivEnable.getItem("Check") );
		}
		if( optMultiIntTgiwEnable != null ) {
			new CheckButtonBindingItem( chkMultiIntTgiw, optMultiIntTgiwEnable.getItem("Check") );
		}
	}

	@Override
	protected void deinitializeUI() {
	}
	
	protected int getDevicePinCount() {
		// Each link in this chain is dereferenced without a null check.
		ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService;
		getPlatforService =
			new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {
				@Override
				protected IPlatformServiceEntry operation(IPlatformService service) {
					// The anonymous reader captures smcProject, which is never reassigned and so
					// counts as effectively final.
					return service.getServiceEntry(smcProject);
				}
		};
		
		// The returned entry is used directly on the next line; a null entry there throws
		// NullPointerException.
		IPlatformServiceEntry entry = getPlatforService.run();
		
		return entry.getPlatform().getPinCount();
	}
}
