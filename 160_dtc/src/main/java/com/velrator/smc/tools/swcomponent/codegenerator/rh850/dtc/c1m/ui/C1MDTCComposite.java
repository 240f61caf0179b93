/*
 * Builds the SWT settings page for the C1M DTC unit as a whole and binds its controls to options.
 * Widths are measured from message text when the tab folder is built, and the colWidth and
 * composite set there are then used by the check and test groups and the transfer error group.
 * Option fields are read first by the InitOption methods and then bound to widgets by the matching
 * InitUi methods, so that order is required. Child allocatables of type "DTC channel" are drawn
 * through C1MDTCnCompositeSource, and a child listener is added and removed through the same
 * getter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m.C1MDTCn;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.ui.AbstractDTCComposite;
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
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * DTC global settings including: Common setting, DTS RAM check setting
 */
public class C1MDTCComposite extends AbstractDTCComposite {

	/**
	 * Groups for the DTSRAM check options and the ECC test options; both are children of composite
	 * and stack in its one-column grid.
	 */
	protected Group grpCheckFunctionSetting;
	protected Group grpTestFunctionSetting;

	/**
	 * Check boxes bound in createDtsramCheckInitUi to the "checked" item of the secdis, eccdis,
	 * dedei and sedei options.
	 */
	protected Button btnSecdisEnable;
	protected Button btnEccdisEnable;
	protected Button btnDedeiEnable;
	protected Button btnSedeiEnable;

	/**
	 * Test group controls: the ECC test mode check box, the datsel label and combo, and the twdat
	 * label and text field.
	 */
	protected Button btnEcctstEnable;
	protected Combo comDatsel;
	protected Label lblDatsel;
	protected Label lblTwdat;
	protected Text txtTwdat;

	/**
	 * Filled by createDtsramCheckInitOption from the option source; they are null until then, and
	 * the UI binding reads them.
	 */
	protected IOption optSecdisFunEnable;
	protected IOption optEccdisFunEnable;
	protected IOption optDedeiFunEnable;
	protected IOption optSedeiFunEnable;
	protected IOption optEcctstFunEnable;

	protected IOption optDatselFunSec;
	protected IOption optTwdat;

	//Transfer error interrupt
	private Button btnTransferErrorInterruptEnable;
	/**
	 * Option read from key transferErrorIntEnable whose "checked" item drives
	 * btnTransferErrorInterruptEnable.
	 */
	private IOption optTransErrorIntEnable;
	
	/**
	 * Constructor
	 * 
	 * @param parent - parent component
	 * @param style - style used to create composite
	 */
	public C1MDTCComposite(Composite parent, int style) {
		// createCheckFunGrp adds its groups to composite and sizes them with colWidth, both set in
		// createTabFolderDtc, so that method must have run by this point; SWT rejects a null
		// parent when a Group is created.
		super(parent, style);
		createCheckFunGrp(parent, style);
	}
	
	@Override
	protected void addCompositeUI(String allocatableID, Composite composite, int style) {
		// Only children of type "DTC channel" get UI; an unknown ID or any other type adds nothing
		// to composite.
		Allocatable childAllocatable = getAllocatableByID(allocatableID);
		if (childAllocatable == null) return;
        if (childAllocatable.getType().equals("DTC channel")) {
        	// Create component for DTC channel
        	//--- create channel UI
        	addDTCChannelUI(allocatableID, composite, style);
        }
	}
	
	private void addDTCChannelUI(String dmacChannelID, Composite composite, int style) {
		Allocatable f1kmAllocatable = getAllocatableByID(dmacChannelID);
		if (f1kmAllocatable == null) return;
		// The channel composite is built only for C1MDTCn instances, through its composite source,
		// and set to fill and grab space both ways inside the given composite.
		if (f1kmAllocatable instanceof C1MDTCn) {
			Composite f1kmDmacChannel = new C1MDTCnCompositeSource(f1kmAllocatable).createComposite(composite, style);
			GridData gdF1kmDmacTrigger = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
			f1kmDmacChannel.setLayoutData(gdF1kmDmacTrigger);
		}
	}
	
	@Override
	protected void installDTCChannelListener() {
		// This and uninstallDTCChannelListener both pass what getDTCChanChangeListener returns, so
		// removal undoes the add only when that getter yields the same listener object.
		getAllocatable().addChildListener(getDTCChanChangeListener());
	}
	
	@Override
	protected void uninstallDTCChannelListener() {
		getAllocatable().removeChildListener(getDTCChanChangeListener());
	}
	
	@Override
	protected void createTabFolderDtc() {
		GC gc = new GC(getParent());
		// All widths come from the pixel size of message text in the current font. If optionName38
		// measures 200 px, colWidth is 300 and col1Width 240; with staticItemName218 at 100 and
		// optionName8 at 60, col2Width is 120 and col3Width 70, so tabWidth = 240 + 3*120 + 2*70 +
		// 50 = 790.
		colWidth = (int) (gc.textExtent(Messages.optionName38).x * 1.5);
		int col1Width = gc.textExtent(Messages.optionName38).x + 40;
		int col2Width = gc.textExtent(Messages.staticItemName218).x + 20;
		int col3Width = gc.textExtent(Messages.optionName8).x + 10;

		int tabWidth = col1Width + col2Width * 3 + col3Width * 2 + 50;
		int tabHeigh = gc.textExtent(Messages.staticItemName38).y * 48;
		// The GC holds a native graphics context, so it is released once measuring is done and
		// before any widget is made.
		gc.dispose();
		tabFolderDtc = new TabFolder(this, SWT.NONE);
		GridData gd_tabFolderDtc = new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1);
		gd_tabFolderDtc.heightHint = tabHeigh;
		gd_tabFolderDtc.widthHint = tabWidth;
		tabFolderDtc.setLayoutData(gd_tabFolderDtc);

		TabItem tbtmCommonInterrupt = new TabItem(tabFolderDtc, SWT.NONE);
		tbtmCommonInterrupt.setText(Messages.dtcCommonSetting);

		// composite is the single tab's page; its one-column grid stacks every group added to it
		// later, each on its own row.
		composite = new Composite(tabFolderDtc, SWT.NONE);
		tbtmCommonInterrupt.setControl(composite);
		composite.setLayout(new GridLayout(1, false));
	}

	private void createCheckFunGrp(Composite parent, int style) {
		grpCheckFunctionSetting = new Group(composite, SWT.NONE);
		// Two columns: the full-row check boxes span both, while the 1-bit and 2-bit notification
		// boxes share one row.
		grpCheckFunctionSetting.setLayout(new GridLayout(2, false));
		grpCheckFunctionSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));
		grpCheckFunctionSetting.setText(Messages.dtcncheckFuncSetting);

		// This spans both columns, so each check box using it takes a full row. Each button gets
		// its own GridData with the same settings.
		GridData gdbtn = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		btnEccdisEnable = new Button(grpCheckFunctionSetting, SWT.CHECK);
		btnEccdisEnable.setLayoutData(gdbtn);
		btnEccdisEnable.setText("Enable DTSRAM ECC error detection and correction");

		btnSecdisEnable = new Button(grpCheckFunctionSetting, SWT.CHECK);
		btnSecdisEnable.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		btnSecdisEnable.setText("Enable DTSRAM SEC error correction");

		GridData gdbtnDei = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		btnSedeiEnable = new Button(grpCheckFunctionSetting, SWT.CHECK);
		btnSedeiEnable.setLayoutData(gdbtnDei);
		// This is set after setLayoutData but still applies, because the button holds this same
		// object. The 1-bit and 2-bit buttons sit side by side, each colWidth wide.
		gdbtnDei.widthHint = colWidth;
		btnSedeiEnable.setText("Enable DTSRAM 1-bit error notification");

		btnDedeiEnable = new Button(grpCheckFunctionSetting, SWT.CHECK);
		GridData gdbtnDedei = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gdbtnDedei.widthHint = colWidth;
		btnDedeiEnable.setLayoutData(gdbtnDedei);
		btnDedeiEnable.setText("Enable DTSRAM 2-bit error notification");

		grpTestFunctionSetting = new Group(composite, SWT.NONE);
		grpTestFunctionSetting.setLayout(new GridLayout(2, false));
		grpTestFunctionSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));
		grpTestFunctionSetting.setText(Messages.dtcntestFuncSetting);

		// ECC test mode takes a full row; the datsel and twdat label and field pairs each fill one
		// row below it.
		btnEcctstEnable = new Button(grpTestFunctionSetting, SWT.CHECK);
		btnEcctstEnable.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		btnEcctstEnable.setText("Enable DTSRAM ECC test mode");

		lblDatsel = new Label(grpTestFunctionSetting, SWT.NONE);
		GridData gdlblDatsel = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdlblDatsel.widthHint = colWidth;
		lblDatsel.setLayoutData(gdlblDatsel);
		lblDatsel.setText("ECC test data selection");

		comDatsel = new Combo(grpTestFunctionSetting, SWT.READ_ONLY);
		GridData gdCmbDatsel = new GridData(SWT.LEFT, SWT.CENTER, false, true,
				1, 1);
		// The combo is 1.5 times colWidth, for example 450 px when colWidth is 300.
		gdCmbDatsel.widthHint = (int) (colWidth * 1.5);
		comDatsel.setLayoutData(gdCmbDatsel);

		lblTwdat = new Label(grpTestFunctionSetting, SWT.NONE);
		GridData gdlblTwdat = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdlblTwdat.widthHint = colWidth;
		lblTwdat.setLayoutData(gdlblTwdat);
		lblTwdat.setText("ECC test write data");

		txtTwdat = new Text(grpTestFunctionSetting, SWT.BORDER);
		GridData gdtxtTwdat = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		// For colWidth 300 the text field is 300/2 + 62 = 212 px wide; integer division drops any
		// half pixel.
		gdtxtTwdat.widthHint = colWidth / 2 + 62;
		txtTwdat.setLayoutData(gdtxtTwdat);
	}

	@Override
	protected void createTransferErrorGroup() {
		Group grpDtsTransferError = new Group(composite, SWT.NONE);
		grpDtsTransferError.setLayoutData(new GridData(SWT.FILL,
					SWT.CENTER, true, false, 1, 1));
			grpDtsTransferError.setText(Messages.dtcErrorIntSetting); 
			// These bounds hold only until the grid layout of composite runs, which sets the
			// group's size and position itself.
			grpDtsTransferError.setBounds(0, 0, 603, 55);  
			grpDtsTransferError.setLayout(new GridLayout(2, false));
			
			btnTransferErrorInterruptEnable = new Button(grpDtsTransferError, SWT.CHECK); 
			btnTransferErrorInterruptEnable.setSelection(true);
			// The check box spans both columns, so the label and the priority combo sit together
			// on the next row.
			btnTransferErrorInterruptEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));  
			btnTransferErrorInterruptEnable.setText("Transfer error interrupt enable");

			lblTransferErrorInt = new Label(grpDtsTransferError, SWT.NONE);
			GridData gdlblTransferErrorInt = new GridData(SWT.FILL, SWT.CENTER,
					false, false, 1, 1);
			gdlblTransferErrorInt.widthHint = colWidth;
			lblTransferErrorInt.setLayoutData(gdlblTransferErrorInt);
			lblTransferErrorInt.setText("Transfer error interrupt");
					
			cmbTransferErrorIntPriority = new Combo(grpDtsTransferError, SWT.READ_ONLY);
			GridData gd_cmbTransferErrorIntPriority = new GridData(SWT.FILL, SWT.CENTER,
					false, false, 1, 1);
			// The priority combo is colWidth/2 + 42 wide, for example 192 px when colWidth is 300.
			gd_cmbTransferErrorIntPriority.widthHint = colWidth / 2 + 42;
			cmbTransferErrorIntPriority.setLayoutData(gd_cmbTransferErrorIntPriority);
	}
	
	@Override
	protected void createDtsramCheckInitUi() {
		// Needs createDtsramCheckInitOption to have filled the option fields first; a null option
		// here throws NullPointerException on getItem.
		new CheckButtonBindingItem(btnSecdisEnable, optSecdisFunEnable.getItem("checked"));
		new CheckButtonBindingItem(btnEccdisEnable, optEccdisFunEnable.getItem("checked"));
		new CheckButtonBindingItem(btnDedeiEnable, optDedeiFunEnable.getItem("checked"));
		new CheckButtonBindingItem(btnSedeiEnable, optSedeiFunEnable.getItem("checked"));
		new CheckButtonBindingItem(btnEcctstEnable, optEcctstFunEnable.getItem("checked"));
		// The datsel option drives both its label and the combo; twdat drives its label and,
		// through its twdatTxt item, the text field, and that item must be an IDynamicItem or the
		// cast fails.
		new LabelBindingOption(lblDatsel, optDatselFunSec);
		new ComboBindingOption(comDatsel, optDatselFunSec);
		new LabelBindingOption(lblTwdat, optTwdat);
		new TextBindingItem(txtTwdat, (IDynamicItem) optTwdat.getItem("twdatTxt"));
	}

	@Override
	protected void createDtsramCheckInitOption(IAllocatableOptionSource optionSource) {
		// Each field takes the option stored under this key, and createDtsramCheckInitUi binds
		// only these fields.
		optSecdisFunEnable = optionSource.getOption("secdis");
		optEccdisFunEnable = optionSource.getOption("eccdis");
		optDedeiFunEnable = optionSource.getOption("dedei");
		optSedeiFunEnable = optionSource.getOption("sedei");
		optEcctstFunEnable = optionSource.getOption("ecctst");

		optDatselFunSec = optionSource.getOption("datsel");
		optTwdat = optionSource.getOption("twdat");
	}
	
	@Override
	protected void createTransferErrorInitUi(){
		// Reads optTransErrorIntEnable and the inherited optTranErrorInt, so
		// createTransferErrorInitOption must run first; the priority option feeds both the label
		// text and the combo.
		new CheckButtonBindingItem(btnTransferErrorInterruptEnable,optTransErrorIntEnable.getItem("checked"));
		new LabelBindingOption(lblTransferErrorInt, optTranErrorInt);
		new ComboBindingOption(cmbTransferErrorIntPriority, optTranErrorInt);
	}
	
	@Override
	protected void createTransferErrorInitOption(IAllocatableOptionSource optionSource){
		// The priority option goes into the inherited optTranErrorInt field, which the label and
		// combo bindings read.
		optTransErrorIntEnable = optionSource.getOption("transferErrorIntEnable");
		optTranErrorInt = optionSource.getOption("errorIntPriority");	
	}
	
	
}
