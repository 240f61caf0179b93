/*
 * Builds an SWT form page for secondary voltage-monitor settings. It has four groups of the same
 * shape, one per supply channel (VCC, E0VCC, AWOVDD, ISOVDD). Each holds a filter-enable check
 * box, an input-channel field, recovery and error counter fields and a coloured info label. A
 * final group holds an interrupt enable check box and a priority combo. The constructor only
 * builds and sizes widgets, using text extents from the current font; no option is touched yet.
 * Binding is a later two-step phase: initializeOption looks up IOption objects by fixed string
 * ids, then initializeUI attaches binding items to the widgets, sets each info label from its
 * check box and registers listeners that keep the label in step when the box is clicked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * No member is abstract, yet the class is declared abstract. Subclasses reach every widget through
 * protected fields and can override the protected build and bind methods, including the empty hook
 * that initializeUI calls last.
 */
public abstract class AbstractADCAVSEGComposite extends AbstractComposite
{
	
	/**
	 * Constant string for group label width.
	 */
	private static final String LBL_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	/**
	 * Constant string for group combo widths.
	 */
	private static final String CMB_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAA";
	/**
	 * Constant string for group text widths.
	 */
	private static final String TXT_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAA";
	/**
	 * Constant string for check button widths.
	 */
	private static final String BTN_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	/**
	 * Constant string for channel info label widths.
	 */
	private static final String LBL_INFO_WIDTH = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	/**
	 * Constant string for label horizontal indent width
	 */
	private static final String LBL_HORIZONTAL_INDEX_STR = "AA";
	
	/**
	 * Created in the constructor before any group is built, because every group builder passes its
	 * widgets to toolkit.adapt and would fail on a null toolkit.
	 */
	protected FormToolkit toolkit;
	/**
	 * Widget fields are protected so subclasses can read them. The four private group builders and
	 * initInterruptSettingGrpGUI assign them while the constructor runs. The bind methods and
	 * listeners use them afterwards.
	 */
	protected Group grpVccSetting;
	protected Button btnVccFilterEnable;
	protected Label lblVccChanInfo;
	protected Label lblVccRecCount;
	protected Label lblVccErrCount;
	protected Text txtVccRecCount;
	protected Text txtVCCErrCount;
	protected Group grpEvccSetting;
	protected Button btnEvccFilterEnable;
	protected Label lblEvccChanInfo;
	protected Label lblEvccRecCount;
	protected Label lblEvccErrCount;
	protected Text txtEvccRecCount;
	protected Text txtEvccErrCount;
	protected Group grpAwovddSetting;
	protected Button btnAWOVddFilterEnable;
	protected Label lblAwovddChanInfo;
	protected Label lblAwovddRecCount;
	protected Text txtAWOVddRecCount;
	protected Label lblAwovddErrCount;
	protected Text txtAWOVddErrCount;
	protected Group grpIsovddSetting;
	protected Button btnISOVddFilterEnable;
	protected Label lblIsovddChanInfo;
	protected Label lblIsovddRecCount;
	protected Text txtISOVddRecCount;
	protected Label lblIsovddErrCount;
	protected Text txtISOVddErrCount;
	protected Label lblVccInputChan;
	protected Text txtVccInputChan;
	protected Label lblE0VccInputChan;
	protected Text txtE0VccInputChan;
	protected Label lblAWOVddInputChan;
	protected Text txtAWOVddInputChan;
	protected Label lblISOVddInputChan;
	protected Text txtISOVddInputChan;
	protected Group grpInterruptSetting;
	protected Button btnMonitorErrIntEnable;
	protected Label lblMonitorErrIntPriority;
	protected Combo cmbMonitorErrIntPriority;
	
	/**
	 * Filled by initializeOption. Each may be null when the option source returns null for its id,
	 * and the bind methods then skip the matching widgets, leaving them unbound.
	 */
	private IOption optVccFilterEnable;
	private IOption optVccInputChannel;
	private IOption optVccRecCount;
	private IOption optVccErrCount;
	private IOption optEvccFilterEnable;
	private IOption optEvccInputChannel;
	private IOption optEvccRecCount;
	private IOption optEvccErrCount;
	private IOption optAWOVddFilterEnable;
	private IOption optAWOVddInputChannel;
	private IOption optAWOVddRecCount;
	private IOption optAWOVddErrCount;
	private IOption optISOVddFilterEnable;
	private IOption optISOVddInputChannel;
	private IOption optISOVddRecCount;
	private IOption optISOVddErrCount;
	private IOption optMonitorErrIntEnable;
	private IOption optMonitorErrIntPriority;
	
	/**
	 * This field store the auto calculated width of label widget.
	 */
	private int lblWidth = 250;
	/**
	 * This field store the auto calculated width of combo widget.
	 */
	private int cmbWidth = 178;
	/**
	 * This field store the auto calculated width of text widget.
	 */
	private int txtWidth = 195;
	/**
	 * This field store the auto calculated width of check button widget.
	 */
	private int btnWidth = 520;
	/**
	 * This field store the auto calculated width of channel info labels.
	 */
	private int lblInfoWidth = 300;
	/**
	 * This field store calculated label horizontal indent
	 */
	private int lblHorizontalIndent = 15;
	
	/**
	 * Widgets are stacked top to bottom in a one-column grid, in the order the builders are called
	 * here. Only layout happens in this constructor. Until initializeOption and then initializeUI
	 * run, the widgets show the hard-coded defaults set by the builders and are not tied to any
	 * option.
	 */
	public AbstractADCAVSEGComposite(Composite parent, int style) {
		super(parent, style);
		
        // Calculate widget widths from the current font
        GC gc = new GC(parent);
        // Measured widths replace the field defaults before any group builder runs, since every
        // builder reads them as width hints. As an example, in a font where the letter A is 7
        // pixels wide, the two-letter indent string gives lblHorizontalIndent a value of 14.
        // Widths therefore scale with the platform font instead of staying at fixed pixel counts.
        lblWidth = gc.textExtent(LBL_WIDTH_STR).x;
        cmbWidth = gc.textExtent(CMB_WIDTH_STR).x;
        txtWidth = gc.textExtent(TXT_WIDTH_STR).x;
        btnWidth = gc.textExtent(BTN_WIDTH_STR).x;
        lblInfoWidth = gc.textExtent(LBL_INFO_WIDTH).x;
        lblHorizontalIndent = gc.textExtent(LBL_HORIZONTAL_INDEX_STR).x;
        // The GC holds a native graphics resource, so it is disposed as soon as measuring ends. It
        // is not needed for any later layout work.
        gc.dispose();
        
        // Must exist before the builder calls below, which all adapt their widgets through it.
        toolkit = new FormToolkit(getDisplay());
        // Layout of ADCAVSEGComposite
        this.setLayout(new GridLayout(1, false));
		// Build order is also the on-screen order, and the interrupt group is built last so it
		// sits at the bottom.
		initVCCSettingGrpGUI(this, SWT.NONE);
        initEVCCSettingGUI(this, SWT.NONE);
        initAWOVDDSettingGUI(this, SWT.NONE);
        initISOVDDSettingGUI(this, SWT.NONE);
        initInterruptSettingGrpGUI(this, SWT.NONE);
	}

	/**
	 * Initialize VCC setting group
	 */
	private void initVCCSettingGrpGUI(Composite parent, int style) {		
		// Each channel group uses a three-column grid. The check box spans all three columns. The
		// input-channel row fills label, text and info label. Each counter row puts its text
		// across the last two columns, so every row uses exactly three cells.
		grpVccSetting = new Group(parent, style);
		grpVccSetting.setLayout(new GridLayout(3, false));
		// Fills and grabs horizontally but not vertically, so the group widens with the page while
		// keeping its natural height.
		GridData gdGrpVccSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpVccSetting.setLayoutData(gdGrpVccSetting);
		grpVccSetting.setText(MessagesIP2.grpVccSetting);
		toolkit.adapt(grpVccSetting);
        toolkit.paintBordersFor(grpVccSetting);
		
		// btnVCCFilterEnable
		btnVccFilterEnable = new Button(grpVccSetting, SWT.CHECK);
		// Spans the full row of three columns, and its width hint comes from BTN_WIDTH_STR, so the
		// check box text is not cut off.
		GridData gdBtnVccFilterEnable = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gdBtnVccFilterEnable.widthHint = btnWidth;
		btnVccFilterEnable.setLayoutData(gdBtnVccFilterEnable);
		toolkit.adapt(btnVccFilterEnable,  true, true);
		btnVccFilterEnable.setText("VCC filter enable");
		
        // Input channel
        // lblVccInputChan
        lblVccInputChan = new Label(grpVccSetting, SWT.NONE);
        // Every row label gets the same width hint from LBL_WIDTH_STR. That keeps the text fields
        // in one column within the group.
        GridData gdLblVccInputChan = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblVccInputChan.widthHint = lblWidth;
        lblVccInputChan.setLayoutData(gdLblVccInputChan);
        toolkit.adapt(lblVccInputChan, true, true);
        lblVccInputChan.setText("Input channel");       
		
        // txtVccInputChan
        txtVccInputChan = new Text(grpVccSetting, SWT.BORDER);
        // Placeholder text shown until initGrpVccSettingUI binds this field. If optVccInputChannel
        // is null it stays the visible value, and nothing links it to an option.
        txtVccInputChan.setText("0");
        GridData gdTxtVccInputChan = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdTxtVccInputChan.widthHint = txtWidth;
        txtVccInputChan.setLayoutData(gdTxtVccInputChan);
        toolkit.adapt(txtVccInputChan,  true, true);		
		
        // lblVccChanInfo
        lblVccChanInfo = new Label(grpVccSetting, SWT.NONE);
        // This is the only cell in its row that grabs extra horizontal space. The indent measured
        // from LBL_HORIZONTAL_INDEX_STR puts a gap between it and the input-channel text field.
        GridData gdLblVccChanInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdLblVccChanInfo.horizontalIndent = lblHorizontalIndent;
        gdLblVccChanInfo.widthHint = lblInfoWidth;
        lblVccChanInfo.setLayoutData(gdLblVccChanInfo);
		// Colour comes from SWTResourceManager by an SWT colour constant. All four channel info
		// labels use the same call, so changing one means changing the other three.
		lblVccChanInfo.setForeground(SWTResourceManager.getColor(36));
        // Starting text only. initLabelVMONChanInfo rewrites it during initializeUI and clears it
        // when the filter check box is unchecked. An SWT check box starts unchecked unless a
        // binding changes it.
        lblVccChanInfo.setText(MessagesIP2.bind(MessagesIP2.lblVMONChanInfo, "VMON_VCC"));
		
        // Recovery counter count value
        // lblVccRecCount
        lblVccRecCount = new Label(grpVccSetting, SWT.NONE);
        GridData gdLblVccRecCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblVccRecCount.widthHint = lblWidth;
        lblVccRecCount.setLayoutData(gdLblVccRecCount);
        toolkit.adapt(lblVccRecCount, true, true);
        lblVccRecCount.setText("Recovery counter count value");
		
        // txtVccRecCount
        txtVccRecCount = new Text(grpVccSetting, SWT.BORDER);
        txtVccRecCount.setText("1");
        // Spans two columns because this row has no info label. Without the span, the next row's
        // label would drop into the empty third cell and shift every later row.
        GridData gdTxtVccRecCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdTxtVccRecCount.widthHint = txtWidth;
        txtVccRecCount.setLayoutData(gdTxtVccRecCount);
        toolkit.adapt(txtVccRecCount,  true, true);
		
        // Error counter count value
        // lblVccErrCount
        lblVccErrCount = new Label(grpVccSetting, SWT.NONE);
        GridData gdLblVccErrCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblVccErrCount.widthHint = lblWidth;
        lblVccErrCount.setLayoutData(gdLblVccErrCount);
        toolkit.adapt(lblVccErrCount, true, true);
        lblVccErrCount.setText("Error counter count value");
		
        // txtVccErrCount
        txtVCCErrCount = new Text(grpVccSetting, SWT.BORDER);
        txtVCCErrCount.setText("1");
        // Same two-column span as the recovery counter text, for the same reason. Counter texts
        // also grab horizontal space, unlike the input-channel text.
        GridData gdTxtVccErrCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdTxtVccErrCount.widthHint = txtWidth;
        txtVCCErrCount.setLayoutData(gdTxtVccErrCount);
        toolkit.adapt(txtVCCErrCount,  true, true);
	}
	
	/**
	 * Initialize E0VCC setting group
	 */
	private void initEVCCSettingGUI(Composite parent, int style) {
		// grpEvccSetting
		grpEvccSetting = new Group(parent, style);
		// Same three-column layout as the VCC group. The four channel groups are separate grids,
		// so their columns line up only because they share the same width hints.
		grpEvccSetting.setLayout(new GridLayout(3, false));
		GridData gdGrpEvccSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpEvccSetting.setLayoutData(gdGrpEvccSetting);
		grpEvccSetting.setText(MessagesIP2.grpEvccSetting);
		toolkit.adapt(grpEvccSetting);
        toolkit.paintBordersFor(grpEvccSetting);
        
		// btnEvccFilterEnable
        btnEvccFilterEnable = new Button(grpEvccSetting, SWT.CHECK);
    	// Built the same way as the VCC check box: spanning three columns, grabbing space, with
    	// the button width hint.
    	GridData gdBtnEvccFilterEnable = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
    	gdBtnEvccFilterEnable.widthHint = btnWidth;
    	btnEvccFilterEnable.setLayoutData(gdBtnEvccFilterEnable);
    	toolkit.adapt(btnEvccFilterEnable,  true, true);
    	btnEvccFilterEnable.setText("EVCC filter enable");
        
        // Input channel
        // lblE0VccInputChan
        lblE0VccInputChan = new Label(grpEvccSetting, SWT.NONE);
        GridData gdLblE0VccInputChan = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblE0VccInputChan.widthHint = lblWidth;
        lblE0VccInputChan.setLayoutData(gdLblE0VccInputChan);
        toolkit.adapt(lblE0VccInputChan, true, true);
        lblE0VccInputChan.setText("Input channel");       
    	
        // txtE0VccInputChan
        txtE0VccInputChan = new Text(grpEvccSetting, SWT.BORDER);
        // Placeholder until initGrpEvccSettingUI binds this field to the E0VCC input-channel item.
        txtE0VccInputChan.setText("0");
        GridData gdTxtE0VccInputChan = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdTxtE0VccInputChan.widthHint = txtWidth;
        txtE0VccInputChan.setLayoutData(gdTxtE0VccInputChan);
        toolkit.adapt(txtE0VccInputChan,  true, true);		
    	
        // lblEvccChanInfo
        lblEvccChanInfo = new Label(grpEvccSetting, SWT.NONE);
        GridData gdLblEvccChanInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdLblEvccChanInfo.horizontalIndent = lblHorizontalIndent;
        gdLblEvccChanInfo.widthHint = lblInfoWidth;
        lblEvccChanInfo.setLayoutData(gdLblEvccChanInfo);
        lblEvccChanInfo.setForeground(SWTResourceManager.getColor(36));
        // The channel name used here must match the one given to this label's listener in
        // addListener and in initLabelVMONChanInfo. Otherwise the text would change after the
        // first click on the check box.
        lblEvccChanInfo.setText(MessagesIP2.bind(MessagesIP2.lblVMONChanInfo, "VMON_E0VCC"));
        
        // Recovery counter count value
        // lblEvccRecCount
        lblEvccRecCount = new Label(grpEvccSetting, SWT.NONE);
        GridData gdLblEvccRecCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblEvccRecCount.widthHint = lblWidth;
        lblEvccRecCount.setLayoutData(gdLblEvccRecCount);
        toolkit.adapt(lblEvccRecCount, true, true);
        lblEvccRecCount.setText("Recovery counter count value");
    	
        // txtEvccRecCount
        txtEvccRecCount = new Text(grpEvccSetting, SWT.BORDER);
        txtEvccRecCount.setText("1");
        // Spans two columns to fill the row, as in the VCC group.
        GridData gdTxtEvccRecCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdTxtEvccRecCount.widthHint = txtWidth;
        txtEvccRecCount.setLayoutData(gdTxtEvccRecCount);
        toolkit.adapt(txtEvccRecCount,  true, true);
    	
        // Error counter count value
        // lblEvccErrCount
        lblEvccErrCount = new Label(grpEvccSetting, SWT.NONE);
        GridData gdLblEvccErrCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblEvccErrCount.widthHint = lblWidth;
        lblEvccErrCount.setLayoutData(gdLblEvccErrCount);
        toolkit.adapt(lblEvccErrCount, true, true);
        lblEvccErrCount.setText("Error counter count value");
    	
        // txtEvccErrCount
        txtEvccErrCount = new Text(grpEvccSetting, SWT.BORDER);
        txtEvccErrCount.setText("1");
        GridData gdTxtEvccErrCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdTxtEvccErrCount.widthHint = txtWidth;
        txtEvccErrCount.setLayoutData(gdTxtEvccErrCount);
        toolkit.adapt(txtEvccErrCount,  true, true);
	}
	
	/**
	 * Initialize AWOVDD setting group
	 */
	private void initAWOVDDSettingGUI(Composite parent, int style) {
       	// grpAwovddSetting
		grpAwovddSetting = new Group(parent, style);
		// Same layout as the other channel groups. Only the group title, check box text and
		// channel name in the info label differ.
		grpAwovddSetting.setLayout(new GridLayout(3, false));
		GridData gdGrpAwovddSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpAwovddSetting.setLayoutData(gdGrpAwovddSetting);
		grpAwovddSetting.setText(MessagesIP2.grpAwovddSetting);
		toolkit.adapt(grpAwovddSetting);
        toolkit.paintBordersFor(grpAwovddSetting);
		// btnAWOVddFilterEnable
		btnAWOVddFilterEnable = new Button(grpAwovddSetting, SWT.CHECK);
		GridData gdBtnAwovddFilterEnable = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gdBtnAwovddFilterEnable.widthHint = btnWidth;
		btnAWOVddFilterEnable.setLayoutData(gdBtnAwovddFilterEnable);
		toolkit.adapt(btnAWOVddFilterEnable,  true, true);
		btnAWOVddFilterEnable.setText("AWOVDD filter enable");

        // Input channel
        // lblAWOVddInputChan
        lblAWOVddInputChan = new Label(grpAwovddSetting, SWT.NONE);
        GridData gdLblAWOVddInputChan = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblAWOVddInputChan.widthHint = lblWidth;
        lblAWOVddInputChan.setLayoutData(gdLblAWOVddInputChan);
        toolkit.adapt(lblAWOVddInputChan, true, true);
        lblAWOVddInputChan.setText("Input channel");       
		
        // txtAWOVddInputChan
        txtAWOVddInputChan = new Text(grpAwovddSetting, SWT.BORDER);
        txtAWOVddInputChan.setText("0");
        GridData gdTxtAWOVddInputChan = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdTxtAWOVddInputChan.widthHint = txtWidth;
        txtAWOVddInputChan.setLayoutData(gdTxtAWOVddInputChan);
        toolkit.adapt(txtAWOVddInputChan,  true, true);		
		
        // lblAwovddChanInfo
        lblAwovddChanInfo = new Label(grpAwovddSetting, SWT.NONE);
        GridData gdLblAwovddChanInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdLblAwovddChanInfo.horizontalIndent = lblHorizontalIndent;
        gdLblAwovddChanInfo.widthHint = lblInfoWidth;
        lblAwovddChanInfo.setLayoutData(gdLblAwovddChanInfo);
		lblAwovddChanInfo.setForeground(SWTResourceManager.getColor(36));
        // Uses the VMON_AWOVDD channel name, the same one addListener passes to this label's
        // listener.
        lblAwovddChanInfo.setText(MessagesIP2.bind(MessagesIP2.lblVMONChanInfo, "VMON_AWOVDD"));
		
        // Recovery counter count value
        // lblAwovddRecCount
        lblAwovddRecCount = new Label(grpAwovddSetting, SWT.NONE);
        GridData gdLblAwovddRecCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblAwovddRecCount.widthHint = lblWidth;
        lblAwovddRecCount.setLayoutData(gdLblAwovddRecCount);
        toolkit.adapt(lblAwovddRecCount, true, true);
        lblAwovddRecCount.setText("Recovery counter count value");
		
        // txtAwovddRecCount
        txtAWOVddRecCount = new Text(grpAwovddSetting, SWT.BORDER);
        txtAWOVddRecCount.setText("1");
        // Spans two columns to fill the row, as in the other channel groups.
        GridData gdTxtAwovddRecCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdTxtAwovddRecCount.widthHint = txtWidth;
        txtAWOVddRecCount.setLayoutData(gdTxtAwovddRecCount);
        toolkit.adapt(txtAWOVddRecCount,  true, true);
		
        // Error counter count value
        // lblAwovddErrCount
        lblAwovddErrCount = new Label(grpAwovddSetting, SWT.NONE);
        GridData gdLblAwovddErrCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblAwovddErrCount.widthHint = lblWidth;
        lblAwovddErrCount.setLayoutData(gdLblAwovddErrCount);
        toolkit.adapt(lblAwovddErrCount, true, true);
        lblAwovddErrCount.setText("Error counter count value");
		
        // txtAwovddErrCount
        txtAWOVddErrCount = new Text(grpAwovddSetting, SWT.BORDER);
        txtAWOVddErrCount.setText("1");
        GridData gdTxtAwovddErrCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdTxtAwovddErrCount.widthHint = txtWidth;
        txtAWOVddErrCount.setLayoutData(gdTxtAwovddErrCount);
        toolkit.adapt(txtAWOVddErrCount,  true, true);
	}
	
	/**
	 * Initialize ISOVDD setting group
	 */
	private void initISOVDDSettingGUI(Composite parent, int style) {
       	// grpIsovddSetting
		grpIsovddSetting = new Group(parent, style);
		// Last of the four channel groups, with the same three-column structure.
		grpIsovddSetting.setLayout(new GridLayout(3, false));
		GridData gdGrpIsovddSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpIsovddSetting.setLayoutData(gdGrpIsovddSetting);
		grpIsovddSetting.setText(MessagesIP2.grpIsovddSetting);
		toolkit.adapt(grpIsovddSetting);
        toolkit.paintBordersFor(grpIsovddSetting);
		
        // btnISOVddFilterEnable
		btnISOVddFilterEnable = new Button(grpIsovddSetting, SWT.CHECK);
		GridData gdBtnIsovddFilterEnable = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gdBtnIsovddFilterEnable.widthHint = btnWidth;
		btnISOVddFilterEnable.setLayoutData(gdBtnIsovddFilterEnable);
		toolkit.adapt(btnISOVddFilterEnable,  true, true);
		btnISOVddFilterEnable.setText("ISOVDD filter enable");
		
        // Input channel
        // lblISOVddInputChan
        lblISOVddInputChan = new Label(grpIsovddSetting, SWT.NONE);
        GridData gdLblISOVddInputChan = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblISOVddInputChan.widthHint = lblWidth;
        lblISOVddInputChan.setLayoutData(gdLblISOVddInputChan);
        toolkit.adapt(lblISOVddInputChan, true, true);
        lblISOVddInputChan.setText("Input channel");       
		
        // txtISOVddInputChan
        txtISOVddInputChan = new Text(grpIsovddSetting, SWT.BORDER);
        txtISOVddInputChan.setText("0");
        GridData gdTxtISOVddInputChan = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdTxtISOVddInputChan.widthHint = txtWidth;
        txtISOVddInputChan.setLayoutData(gdTxtISOVddInputChan);
        toolkit.adapt(txtISOVddInputChan,  true, true);		
		
        // lblIsovddChanInfo
        lblIsovddChanInfo = new Label(grpIsovddSetting, SWT.NONE);
        GridData gdLblIsovddChanInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdLblIsovddChanInfo.horizontalIndent = lblHorizontalIndent;
        gdLblIsovddChanInfo.widthHint = lblInfoWidth;
        lblIsovddChanInfo.setLayoutData(gdLblIsovddChanInfo);
		lblIsovddChanInfo.setForeground(SWTResourceManager.getColor(36));
        // Uses the VMON_ISOVDD channel name, the same one addListener passes to this label's
        // listener.
        lblIsovddChanInfo.setText(MessagesIP2.bind(MessagesIP2.lblVMONChanInfo, "VMON_ISOVDD"));
		
        // Recovery counter count value
        // lblIsovddRecCount
        lblIsovddRecCount = new Label(grpIsovddSetting, SWT.NONE);
        GridData gdLblIsovddRecCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblIsovddRecCount.widthHint = lblWidth;
        lblIsovddRecCount.setLayoutData(gdLblIsovddRecCount);
        toolkit.adapt(lblIsovddRecCount, true, true);
        lblIsovddRecCount.setText("Recovery counter count value");
		
        // txtIsovddRecCount
        txtISOVddRecCount = new Text(grpIsovddSetting, SWT.BORDER);
        txtISOVddRecCount.setText("1");
        GridData gdTxtIsovddRecCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdTxtIsovddRecCount.widthHint = txtWidth;
        txtISOVddRecCount.setLayoutData(gdTxtIsovddRecCount);
        toolkit.adapt(txtISOVddRecCount,  true, true);
		
        // Error counter count value
        // lblIsovddErrCount
        lblIsovddErrCount = new Label(grpIsovddSetting, SWT.NONE);
        GridData gdLblIsovddErrCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblIsovddErrCount.widthHint = lblWidth;
        lblIsovddErrCount.setLayoutData(gdLblIsovddErrCount);
        toolkit.adapt(lblIsovddErrCount, true, true);
        lblIsovddErrCount.setText("Error counter count value");
		
        // txtIsovddErrCount
        txtISOVddErrCount = new Text(grpIsovddSetting, SWT.BORDER);
        txtISOVddErrCount.setText("1");
        GridData gdTxtIsovddErrCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdTxtIsovddErrCount.widthHint = txtWidth;
        txtISOVddErrCount.setLayoutData(gdTxtIsovddErrCount);
        toolkit.adapt(txtISOVddErrCount,  true, true);
	}
	
	/**
	 * Initialize interrupt setting for voltage monitor error
	 */
	protected void initInterruptSettingGrpGUI(Composite parent, int style) {
       // grpInterruptSetting
		grpInterruptSetting = new Group(parent, style);
		// Two columns: the check box spans both, then the priority label and combo share one row.
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		GridData gdGrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpInterruptSetting.setLayoutData(gdGrpInterruptSetting);
		grpInterruptSetting.setText(MessagesIP2.grpInterruptSetting);
		toolkit.adapt(grpInterruptSetting);
        toolkit.paintBordersFor(grpInterruptSetting);
		
		// btnMonitorErrIntEnable
		btnMonitorErrIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
		// Pre-checked before any binding. This stays the displayed state when
		// optMonitorErrIntEnable is null and no binding is made.
		btnMonitorErrIntEnable.setSelection(true);
    	// Unlike the channel check boxes, it does not grab horizontal space. It spans the two
    	// columns of this group's grid.
    	GridData gdBtnMonitorErrIntEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    	gdBtnMonitorErrIntEnable.widthHint = btnWidth;
    	btnMonitorErrIntEnable.setLayoutData(gdBtnMonitorErrIntEnable);
    	toolkit.adapt(btnMonitorErrIntEnable,  true, true);
		btnMonitorErrIntEnable.setText("Secondary voltage monitor error interrupt enable(INTADCJ[#n]SEC)");
		
		// lblMonitorErrIntPriority
		lblMonitorErrIntPriority = new Label(grpInterruptSetting, SWT.NONE);
		// Right-aligned within its width hint, so the Priority text sits against the combo and not
		// at the group's left edge.
		GridData gdLblMonitorErrIntPriority = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblMonitorErrIntPriority.widthHint = lblWidth;
		lblMonitorErrIntPriority.setLayoutData(gdLblMonitorErrIntPriority);
		toolkit.adapt(lblMonitorErrIntPriority,  true, true);
		lblMonitorErrIntPriority.setText("Priority");
		
		// cmbMonitorErrIntPriority
		cmbMonitorErrIntPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbMonitorErrIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbMonitorErrIntPriority.widthHint = cmbWidth;
		cmbMonitorErrIntPriority.setLayoutData(gdCmbMonitorErrIntPriority);
		toolkit.adapt(cmbMonitorErrIntPriority);
		toolkit.paintBordersFor(cmbMonitorErrIntPriority);
	}
	/**
	 * Reads every option through the allocatable's IAllocatableOptionSource adapter. The bind
	 * methods only read the fields set here, so this must run before initializeUI; otherwise every
	 * field is still null and no widget gets bound. The adapter itself is dereferenced without a
	 * check, so it must be non-null.
	 */
	protected void initializeOption() {
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		
		// VCC Settings
		optVccFilterEnable = optionSource.getOption("enableVCCFilter");
		optVccInputChannel = optionSource.getOption("VCCInputChannel");
		optVccRecCount = optionSource.getOption("VCCRecoveryCounter");
		optVccErrCount = optionSource.getOption("VCCErrorCounter");
		
        // E0VCC Settings
		optEvccFilterEnable = optionSource.getOption("enableE0VCCFilter");
		optEvccInputChannel = optionSource.getOption("E0VCCInputChannel");
		optEvccRecCount = optionSource.getOption("E0VCCRecoveryCounter");
		optEvccErrCount = optionSource.getOption("E0VCCErrorCounter");

		// AWOVDD Settings
		optAWOVddFilterEnable = optionSource.getOption("enableAWOVDDFilter");
		optAWOVddInputChannel = optionSource.getOption("AWOVDDInputChannel");
		optAWOVddRecCount = optionSource.getOption("AWOVDDRecoveryCounter");
		optAWOVddErrCount = optionSource.getOption("AWOVDDErrorCounter");
		
        // ISOVDD Settings
		optISOVddFilterEnable = optionSource.getOption("enableISOVDDFilter");
		optISOVddInputChannel = optionSource.getOption("ISOVDDInputChannel");
		optISOVddRecCount = optionSource.getOption("ISOVDDRecoveryCounter");
		optISOVddErrCount = optionSource.getOption("ISOVDDErrorCounter");
		
		// Interrupt Setting
		optMonitorErrIntEnable = optionSource.getOption("monitorErrIntEnable");
		optMonitorErrIntPriority = optionSource.getOption("monitorErrIntPriority");
	}

	/**
	 * Order matters. Bindings come first, so initLabelVMONChanInfo reads the check boxes after the
	 * bindings exist. Listeners come next, then the subclass hook. Calling this twice would create
	 * a second set of bindings and add a second listener to each check box.
	 */
	protected void initializeUI() {
		initGrpVccSettingUI();
		initGrpEvccSettingUI();
		initGrpAWOVddSettingUI();
		initGrpISOVddSettingUI();
		initGrpInterruptSettingUI();
		// Init VMONChanInfo
		initLabelVMONChanInfo();
		//Add listener
		addListener();
		
		//#This function will be implemented by sub class.
		initGrpAwovddSettingUIUnused();
	}
	
	/**
	 * Hook for subclasses; does nothing here.
	 */
	protected void initGrpAwovddSettingUIUnused(){
	}
	
	/**
	 * Bind VCC setting group to its options
	 */
	protected void initGrpVccSettingUI() {
		// Each option is bound only when it was found. An unbound widget keeps the value the
		// constructor gave it, and the user can still edit it.
		if(null != optVccFilterEnable) {
			// The check box is bound to the option's item with id checked, not to the option
			// itself. The text fields below follow the same pattern with their own item ids.
			new CheckButtonBindingItem(btnVccFilterEnable, optVccFilterEnable.getItem("checked"));
        }	    
		
		if (null != optVccInputChannel) {
            new LabelBindingOption(lblVccInputChan, optVccInputChannel);
            // The cast requires the named item to be an IDynamicItem. Any other item type throws
            // ClassCastException here, while a null item passes the cast unchanged.
            new TextBindingItem(txtVccInputChan, (IDynamicItem)optVccInputChannel.getItem("VCCInputChannelValue"));
        }
		
        // Recovery counter count value
		if(null != optVccRecCount) {
            // Label and text are bound to the same option, so this row follows that one option
            // only.
            new LabelBindingOption(lblVccRecCount, optVccRecCount);
            new TextBindingItem(txtVccRecCount, (IDynamicItem)optVccRecCount.getItem("VCCRecoveryCounterValue"));
        }
        // Error counter count value
		if(null != optVccErrCount) {
            new LabelBindingOption(lblVccErrCount, optVccErrCount);
            new TextBindingItem(txtVCCErrCount, (IDynamicItem)optVccErrCount.getItem("VCCErrorCounterValue"));
        }
	}
	/**
	 * Bind E0VCC setting group to its options
	 */
	protected void initGrpEvccSettingUI() {
		// EVCC_Filter_Enable
		if (null != optEvccFilterEnable) {
            // Same guard-then-bind pattern as the VCC group, using the E0VCC options.
            new CheckButtonBindingItem(btnEvccFilterEnable, optEvccFilterEnable.getItem("checked"));
		}
        
        // Input channel
		if (null != optEvccInputChannel) {
	        new LabelBindingOption(lblE0VccInputChan, optEvccInputChannel);
	        // Item ids are the option id plus Value. For example, option E0VCCInputChannel gives
	        // item E0VCCInputChannelValue, and E0VCCErrorCounter gives E0VCCErrorCounterValue.
	        new TextBindingItem(txtE0VccInputChan, (IDynamicItem)optEvccInputChannel.getItem("E0VCCInputChannelValue"));
        }
		
        // Recovery counter count value
		if(null != optEvccRecCount) {
            new LabelBindingOption(lblEvccRecCount, optEvccRecCount);
            new TextBindingItem(txtEvccRecCount, (IDynamicItem)optEvccRecCount.getItem("E0VCCRecoveryCounterValue"));
        }
        // Error counter count value
		if(null != optEvccErrCount) {
            new LabelBindingOption(lblEvccErrCount, optEvccErrCount);
            new TextBindingItem(txtEvccErrCount, (IDynamicItem)optEvccErrCount.getItem("E0VCCErrorCounterValue"));
        }
	}
	/**
	 * Bind AWOVDD setting group to its options
	 */
	protected void initGrpAWOVddSettingUI() {
		// AWOVDD_Filter_Enable
		if(null != optAWOVddFilterEnable) {
            // Binds the AWOVDD check box whose selection decides, via its listener, whether
            // lblAwovddChanInfo shows text.
            new CheckButtonBindingItem(btnAWOVddFilterEnable, optAWOVddFilterEnable.getItem("checked"));
		}
		
        // Input channel
		if(null != optAWOVddInputChannel) {
            new LabelBindingOption(lblAWOVddInputChan, optAWOVddInputChannel);
            new TextBindingItem(txtAWOVddInputChan, (IDynamicItem)optAWOVddInputChannel.getItem("AWOVDDInputChannelValue"));
        }
		
		// Recovery counter count value
		if(null != optAWOVddRecCount) {
            // The label bound here is lblAwovddRecCount, while the text field uses the differently
            // cased txtAWOVddRecCount. Both belong to the recovery counter row.
            new LabelBindingOption(lblAwovddRecCount, optAWOVddRecCount);
            new TextBindingItem(txtAWOVddRecCount, (IDynamicItem)optAWOVddRecCount.getItem("AWOVDDRecoveryCounterValue"));
        }
        // Error counter count value
		if(null != optAWOVddErrCount) {
            new LabelBindingOption(lblAwovddErrCount, optAWOVddErrCount);
            new TextBindingItem(txtAWOVddErrCount, (IDynamicItem)optAWOVddErrCount.getItem("AWOVDDErrorCounterValue"));
        }
	}
	/**
	 * Bind ISOVDD setting group to its options
	 */
	protected void initGrpISOVddSettingUI() {
		// ISOVDD_Filter_Enable
		if(null != optISOVddFilterEnable) {
            // Binds the ISOVDD check box. The same checked item id is used for all four channels.
            new CheckButtonBindingItem(btnISOVddFilterEnable, optISOVddFilterEnable.getItem("checked"));
		}
        
        // Input channel
		if(null != optISOVddInputChannel) {
            new LabelBindingOption(lblISOVddInputChan, optISOVddInputChannel);
            new TextBindingItem(txtISOVddInputChan, (IDynamicItem)optISOVddInputChannel.getItem("ISOVDDInputChannelValue"));
        }
		
        // Recovery counter count value
		if(null != optISOVddRecCount) {
            new LabelBindingOption(lblIsovddRecCount, optISOVddRecCount);
            // Item id ISOVDDRecoveryCounterValue follows the option id plus Value pattern used by
            // every channel.
            new TextBindingItem(txtISOVddRecCount, (IDynamicItem)optISOVddRecCount.getItem("ISOVDDRecoveryCounterValue"));
        }
        // Error counter count value
		if(null != optISOVddErrCount) {
            new LabelBindingOption(lblIsovddErrCount, optISOVddErrCount);
            new TextBindingItem(txtISOVddErrCount, (IDynamicItem)optISOVddErrCount.getItem("ISOVDDErrorCounterValue"));
        }
	}
	
	/**
	 * Bind interrupt setting group to its options
	 */
	protected void initGrpInterruptSettingUI() {
		// btnMonitorErrIntEnable
		if(null != optMonitorErrIntEnable) {
			// Works on the check box that initInterruptSettingGrpGUI pre-checked. When the option
			// is null, that checked default remains.
			new CheckButtonBindingItem(btnMonitorErrIntEnable, optMonitorErrIntEnable.getItem("checked"));
		}

		// cmbMonitorErrIntPriority
		if (null != optMonitorErrIntPriority) {
            // The same option backs both the label and the combo. The check box above instead uses
            // an item of its option.
            new LabelBindingOption(lblMonitorErrIntPriority, optMonitorErrIntPriority);
            new ComboBindingOption(cmbMonitorErrIntPriority, optMonitorErrIntPriority);
        }
	}
	/**
	 * Update VMON channel information
	 */
	protected void initLabelVMONChanInfo(){
		// Init vcc Label
	    lblVccChanInfo.setText(btnVccFilterEnable.getSelection() ? MessagesIP2.bind(MessagesIP2.lblVMONChanInfo, "VMON_VCC") : "");
	    // Init evcc Label
	    lblEvccChanInfo.setText(btnEvccFilterEnable.getSelection() ? MessagesIP2.bind(MessagesIP2.lblVMONChanInfo, "VMON_E0VCC") : "");
	    // Init awovdd Label
	    lblAwovddChanInfo.setText(btnAWOVddFilterEnable.getSelection() ? MessagesIP2.bind(MessagesIP2.lblVMONChanInfo, "VMON_AWOVDD") : "");
	    // Init isovdd Label
	    lblIsovddChanInfo.setText(btnISOVddFilterEnable.getSelection() ? MessagesIP2.bind(MessagesIP2.lblVMONChanInfo, "VMON_ISOVDD") : "");
	}
	/**
	 * Add listener
	 */
	protected void addListener(){
		// Add listener for Vcc
		btnVccFilterEnable.addSelectionListener(new FilterEnableSelectionListener(btnVccFilterEnable, lblVccChanInfo, "VMON_VCC"));
		
		// Add listener for Evcc
		btnEvccFilterEnable.addSelectionListener(new FilterEnableSelectionListener(btnEvccFilterEnable, lblEvccChanInfo, "VMON_E0VCC"));
		
		// Add listener for AWOVDD
		btnAWOVddFilterEnable.addSelectionListener(new FilterEnableSelectionListener(btnAWOVddFilterEnable, lblAwovddChanInfo, "VMON_AWOVDD"));
		
		// Add listener for ISOVDD
		btnISOVddFilterEnable.addSelectionListener(new FilterEnableSelectionListener(btnISOVddFilterEnable, lblIsovddChanInfo, "VMON_ISOVDD"));
	}
	/**
	 * Nothing to release. The bindings and listeners made in initializeUI are not kept in fields,
	 * and the option fields are left as set.
	 */
	protected void deinitializeOption() {
	}

	/**
	 * Empty. The widgets and the listeners attached to them belong to this composite and go away
	 * with it through SWT's normal disposal of child widgets.
	 */
	protected void deinitializeUI() {
	}
	
	/*
     *  Private class for change VMON channel info of label
     *  
     * */
    private class FilterEnableSelectionListener extends SelectionAdapter
	{
		/**
		 * Each listener is tied to one check box, one info label and one channel name, all
		 * supplied by addListener.
		 */
		private Button btnFilterEnable;
		private Label lblVmonChanInfo;
		private String vmonChannel;
		
		/**
		 * Stores the three values unchanged. A null button or label would only fail later, inside
		 * widgetSelected.
		 */
		public FilterEnableSelectionListener(Button btnFilterEnable, Label lblVmonChanInfo, String vmonChannel)
		{
			this.btnFilterEnable = btnFilterEnable;
			this.lblVmonChanInfo = lblVmonChanInfo;
			this.vmonChannel = vmonChannel;
		}
		
		/**
		 * Reads the check box state, not the event, so after a click the label always matches the
		 * box. Checked gives the lblVMONChanInfo message bound with vmonChannel; unchecked gives
		 * an empty label. SWT sends selection events only for user actions, not for setSelection,
		 * so programmatic changes do not refresh the label. initLabelVMONChanInfo sets the
		 * starting text instead.
		 */
		public void widgetSelected(SelectionEvent e)
		{
			// SelectionAdapter's own widgetSelected does nothing, so this call does not affect the
			// label text.
			super.widgetSelected(e);
			if(btnFilterEnable.getSelection())
			{
				// Builds the message for this listener's channel, for example VMON_VCC for the VCC
				// check box.
				lblVmonChanInfo.setText(MessagesIP2.bind(MessagesIP2.lblVMONChanInfo, vmonChannel));
			}else
			{			
				// An empty string clears the label. Its layout width stays fixed by the width
				// hint, so the row does not reflow.
				lblVmonChanInfo.setText("");
			}
		 }
	}
}
