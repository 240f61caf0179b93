/*
 * Builds an SWT settings panel for one interrupt channel and ties its widgets to configuration
 * options. The constructor lays out every control in a five-column group and sizes the columns
 * from measured message text. initializeOption looks up the options by key. initializeUI reads
 * those fields, so initializeOption must run first; it binds each control to its option, or
 * disposes the control when a Kb option is missing. The binding objects are created and not kept
 * in any field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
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
import org.eclipse.wb.swt.SWTResourceManager;

public class INTPnComposite extends AbstractComposite  {

	protected Button btnIntpn;
	
	protected Label lblValidEdge;
	protected Combo cmbValidEdge;
	protected Label lblPriority;
	protected Combo cmbPriority;
	protected Group grpIntpnSetting;
	/**
	 * The three INTP options are used in initializeUI without null checks, so the option source
	 * must supply them.
	 */
	protected IOption optINTP;
	protected IOption optValidEdge;
	protected IOption optPriority;
    protected Button btnKbRestart;
    protected Button btnKbDigitalFilter;
    protected Button btnKbNoiseFilter;
    protected Label lblKbSampling;
    protected Combo cmbKbSampling;
    protected Label lblClockActValue;
    protected Label lblKbPolarity;
    protected Combo cmbKbPolarity;
    protected Label lblKbEdge;
    protected Combo cmbKbEdge;
    protected Label lblKbRoute;
    protected Combo cmbKbRoute;
	/**
	 * Any of these Kb options may come back null from the lookup; initializeUI then disposes the
	 * matching widgets instead of binding them.
	 */
	protected IOption optKbRestartEn;
	protected IOption optKbDigitalFilterEn;
	protected IOption optKbNoiseFilterEn;
	protected IOption optKbSampling;
	protected IOption optKbPolarity;
	protected IOption optKbEdge;
	protected IOption optKbRoute;
	
	/**
	 * These sample strings are only measured in the constructor to derive column width hints; they
	 * are not displayed through these constants.
	 */
	private static final String FIRST_COLUMN_WIDTH = Messages.chkINTPn;
	private static final String LBL_WIDTH1_STR = Messages.lblValidEdge;
	private static final String CMB_WIDTH1_STR = Messages.itemFalling;

	private static final String LBL_WIDTH2_STR = Messages.lblPriority;
	private static final String CMB_WIDTH2_STR = Messages.itemKbSampling;
	
	/**
	 * Fallback pixel widths; the constructor overwrites all five from measured text.
	 */
	private int btnWidth = 100;
	private int lblWidth1 = 100;
	private int cmbWidth1 = 100;

	private int lblWidth2 = 100;
	private int cmbWidth2 = 100;
	
	/***********************************************************************************************
	 * Constructors
	 **********************************************************************************************/
	public INTPnComposite(Composite parent, int style) {
		super(parent, style);
		
		// The GC measures text in the parent's font; it is disposed right after measuring because
		// a GC holds a native resource.
		GC gc = new GC(parent);
		// Each hint is text width plus fixed padding: the check button and cmbWidth2 get 70
		// pixels, the rest get 40. For example, a text 60 pixels wide gives btnWidth 130 but
		// lblWidth1 100.
		btnWidth = gc.textExtent(FIRST_COLUMN_WIDTH).x+70;
		
		lblWidth1 = gc.textExtent(LBL_WIDTH1_STR).x + 40;
		cmbWidth1 = gc.textExtent(CMB_WIDTH1_STR).x + 40;

		lblWidth2 = gc.textExtent(LBL_WIDTH2_STR).x + 40;
		cmbWidth2 = gc.textExtent(CMB_WIDTH2_STR).x + 70;
	

		gc.dispose();	
		
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		setLayout(gridLayout);
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		grpIntpnSetting = new Group(this, SWT.NONE);
		grpIntpnSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpIntpnSetting.setText(Messages.grpINTPSetting);
		// Five columns: the first row is check, label, combo, label, combo, and every later row
		// fills exactly five cells through its spans. Changing one span shifts all the controls
		// that follow.
		GridLayout glgrpIntpnSetting = new GridLayout(5, false);
		grpIntpnSetting.setLayout(glgrpIntpnSetting);
		
		btnIntpn = new Button(grpIntpnSetting, SWT.CHECK);
		GridData gdbtnIntpn = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnIntpn.widthHint = btnWidth;
	
		btnIntpn.setLayoutData(gdbtnIntpn);
		btnIntpn.setText("INTP#n");
	
		lblValidEdge = new Label(grpIntpnSetting, SWT.RIGHT);
		GridData gdlblValidEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblValidEdge.widthHint = lblWidth1;
		lblValidEdge.setLayoutData(gdlblValidEdge);
		lblValidEdge.setText("Valid edge");
	
		cmbValidEdge = new Combo(grpIntpnSetting, SWT.READ_ONLY);
		GridData gdcmbValidEdge = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gdcmbValidEdge.widthHint = cmbWidth1;
		cmbValidEdge.setLayoutData(gdcmbValidEdge);	
	
		lblPriority = new Label(grpIntpnSetting, SWT.RIGHT);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = lblWidth2;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");
	
		cmbPriority = new Combo(grpIntpnSetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1);
		gdcmbPriority.widthHint = cmbWidth1;

		cmbPriority.setLayoutData(gdcmbPriority);		

		btnKbRestart = new Button(grpIntpnSetting, SWT.CHECK);
		// Spanning all five columns puts each of these check buttons on a row of its own.
		GridData gdbtnKbRestart = new GridData(SWT.FILL, SWT.CENTER, false, false,5, 1);
		gdbtnKbRestart.widthHint = btnWidth;
		btnKbRestart.setLayoutData(gdbtnKbRestart);

		btnKbDigitalFilter = new Button(grpIntpnSetting, SWT.CHECK);
		GridData gdbtnKbDigitalFilter = new GridData(SWT.FILL, SWT.CENTER, false, false,5, 1);
		gdbtnKbDigitalFilter.widthHint = btnWidth;
		btnKbDigitalFilter.setLayoutData(gdbtnKbDigitalFilter);

		lblKbSampling = new Label(grpIntpnSetting, SWT.RIGHT);
		GridData gdlblKbSampling = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblKbSampling.setLayoutData(gdlblKbSampling);

		cmbKbSampling = new Combo(grpIntpnSetting, SWT.READ_ONLY);
		// Sampling row: label (1) + combo (3) + clock label (1) = 5 columns.
		GridData gdcmbKbSampling = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 3, 1);
		gdcmbKbSampling.widthHint = cmbWidth2;
		cmbKbSampling.setLayoutData(gdcmbKbSampling);

		lblClockActValue = new Label(grpIntpnSetting, SWT.NONE);
		GridData gdlblClockActValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClockActValue.widthHint = cmbWidth2;
		// Indents the clock label from the sampling combo; when a sampling option exists,
		// initializeUI replaces its text through LabelTextBindingToOptionSelection.
		gdlblClockActValue.horizontalIndent = 25;
		lblClockActValue.setLayoutData(gdlblClockActValue);
		lblClockActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblClockActValue.setText(Messages.lblClockActValue);
		btnKbNoiseFilter = new Button(grpIntpnSetting, SWT.CHECK);
		GridData gdbtnKbNoiseFilter = new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1);
		gdbtnKbNoiseFilter.widthHint = btnWidth;
		btnKbNoiseFilter.setLayoutData(gdbtnKbNoiseFilter);

		lblKbPolarity = new Label(grpIntpnSetting, SWT.LEFT);
		GridData gdlblKbPolarity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblKbPolarity.setLayoutData(gdlblKbPolarity);
		cmbKbPolarity = new Combo(grpIntpnSetting, SWT.READ_ONLY);

		// Label (1) + combo (4) makes each of the polarity, edge and route rows five columns wide.
		GridData gdcmbKbPolarity = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 4, 1);
		gdcmbKbPolarity.widthHint = cmbWidth2;
		cmbKbPolarity.setLayoutData(gdcmbKbPolarity);

		lblKbEdge = new Label(grpIntpnSetting, SWT.LEFT);
		GridData gdlblKbEdge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblKbEdge.setLayoutData(gdlblKbEdge);
		cmbKbEdge = new Combo(grpIntpnSetting, SWT.READ_ONLY);

		GridData gdcmbKbEdge = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 4, 1);
		gdcmbKbEdge.widthHint = cmbWidth2;
		cmbKbEdge.setLayoutData(gdcmbKbEdge);


		lblKbRoute = new Label(grpIntpnSetting, SWT.LEFT);
		GridData gdlblKbRoute = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblKbRoute.setLayoutData(gdlblKbRoute);
		cmbKbRoute = new Combo(grpIntpnSetting, SWT.READ_ONLY);

		GridData gdcmbKbRoute = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 4, 1);
		gdcmbKbRoute.widthHint = cmbWidth2;
		cmbKbRoute.setLayoutData(gdcmbKbRoute);

		

	}
	/**********************************************************************************************
	 * initializeOption()
	 *********************************************************************************************/
	protected void initializeOption() {
		// Every option is read through the allocatable's option-source adapter by a fixed key.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optINTP = options.getOption("enableINTP");
		optValidEdge = options.getOption("validedge");
		optPriority = options.getOption("intpPriority");

		optKbRestartEn = options.getOption("enableRestartKB3");
		optKbDigitalFilterEn = options.getOption("enableEliminateDigitalFilter");
		optKbNoiseFilterEn = options.getOption("enableNoiseFilter");
		optKbSampling = options.getOption("sampleSel");
		optKbPolarity = options.getOption("outPolarity");
		optKbEdge = options.getOption("edgeDetect");
		optKbRoute = options.getOption("routeSel");
		
	}
	
	 /**********************************************************************************************
	 * initializeUI()
	 *********************************************************************************************/
	protected void initializeUI() {
		// Replaces every "#n" in the group title with the level-1 channel string. For example,
		// channel "5" turns "INTP#n setting" into "INTP5 setting"; a title without "#n" stays
		// unchanged.
		String irqNo = getAllocatable().getChannel(ChannelLevel.Level1);
		grpIntpnSetting.setText(grpIntpnSetting.getText().replace("#n", irqNo));
		// The check button tracks only the option's "enable" item.
		new CheckButtonBindingItem(btnIntpn, optINTP.getItem("enable"));
		new LabelBindingOption(lblValidEdge, optValidEdge);
		new ComboBindingOption(cmbValidEdge, optValidEdge);
		new LabelBindingOption(lblPriority, optPriority);
		new ComboBindingOption(cmbPriority, optPriority);
		// Each Kb feature follows one rule: bind its widgets when the option exists, otherwise
		// dispose them. Disposed controls leave the parent, so the grid closes up the empty cells.
		if(optKbRestartEn!=null)
		{
			new CheckButtonBindingItem(btnKbRestart, optKbRestartEn.getItem("enable"));
		}
		else
		{
			btnKbRestart.dispose();
		}

		if(optKbDigitalFilterEn!=null)
		{
			new CheckButtonBindingItem(btnKbDigitalFilter, optKbDigitalFilterEn.getItem("enable"));
			// The clock label is shown when "enable" is chosen and hidden when "disable" is
			// selected, so it follows the digital filter check box.
			new LabelVisibleBindingToOption(lblClockActValue,optKbDigitalFilterEn.getItem("enable"));
			new LabelInvisibleBindingToItemSelection(lblClockActValue,optKbDigitalFilterEn.getItem("disable"));

		}
		else
		{
			btnKbDigitalFilter.dispose();
		}
		if(optKbSampling!=null)
		{
			new LabelBindingOption(lblKbSampling, optKbSampling);
			new ComboBindingOption(cmbKbSampling, optKbSampling);
			// Besides its visibility, the clock label's text follows the sampling selection and
			// its calculated input value.
			new LabelTextBindingToOptionSelection(lblClockActValue, optKbSampling);

		}
		else
		{
			lblKbSampling.dispose();
			cmbKbSampling.dispose();
			// Without a sampling option the clock label has no text source, so it is disposed
			// along with the sampling row, even if the digital-filter bindings above were made on
			// it.
			lblClockActValue.dispose();
		}
	
		if(optKbNoiseFilterEn!=null)
		{
			new CheckButtonBindingItem(btnKbNoiseFilter, optKbNoiseFilterEn.getItem("enable"));
		}
		else
		{
			btnKbNoiseFilter.dispose();
		}
		if(optKbPolarity!=null)
		{
			new LabelBindingOption(lblKbPolarity, optKbPolarity);
			new ComboBindingOption(cmbKbPolarity, optKbPolarity);
		}
		else
		{
			lblKbPolarity.dispose();
			cmbKbPolarity.dispose();
		}
		if(optKbEdge!=null)
		{
			new LabelBindingOption(lblKbEdge, optKbEdge);
			new ComboBindingOption(cmbKbEdge, optKbEdge);
		}
		else
		{
			lblKbEdge.dispose();
			cmbKbEdge.dispose();
		}
		if(optKbRoute!=null)
		{
			new LabelBindingOption(lblKbRoute, optKbRoute);
			new ComboBindingOption(cmbKbRoute, optKbRoute);
		}
		else
		{
			lblKbRoute.dispose();
			cmbKbRoute.dispose();
		}
	}
	
    protected void deinitializeOption() {    
    
    }
    
    protected void deinitializeUI() {      
    
    }	
}
