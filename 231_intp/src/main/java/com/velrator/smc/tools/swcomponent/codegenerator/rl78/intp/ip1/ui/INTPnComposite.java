/*
 * Settings panel for one INTP channel, made of a titled group that holds on one row an enable
 * checkbox, a detection type label and combo, and a priority label and combo. The constructor
 * measures and lays out the widgets, initializeOption looks up the three options by key, and
 * initializeUI binds the widgets to those options. initializeUI dereferences the options, so
 * initializeOption has to run before it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.IP1Constants;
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

/**
 * The Class INTPnComposite
 */
public class INTPnComposite extends AbstractComposite {
	/**
	 * Stays null until initializeOption fills it from the allocatable's option source.
	 */
	private IOption optINTP;
	private IOption optINTPType;
	private IOption optPriority;

	protected Button btnIntpn;

	protected Label lblDetectType;
	protected Combo comboDetectType;

	protected Label lblPriority;
	protected Combo comboPriority;

	protected Group grpIntpnSetting;

	/** The width of INTP#n checkbox */
	private int btnWidth = 74;
	/** The width of INTP Detection type label */
	private int lblWidth1 = 100;
	/** The width of INTP Detection type combo */
	private int cmbWidth1 = 120;
	/** The width of Priority label */
	private int lblWidth2 = 54;
	/** The width of Priority combo */
	private int cmbWidth2 = 90;

	/**
	 * Sample texts measured in the parent's font to size the widgets, and the trailing spaces
	 * widen the result.
	 */
	private static final String BTN_WIDTH_STR = "INTPnn   ";
	private static final String LBL_WIDTH1_STR = "Valid edge   ";
	private static final String CMB_WIDTH1_STR = "Falling edge    ";
	private static final String LBL_WIDTH2_STR = " Priority  ";
	private static final String CMB_WIDTH2_STR = "LevelLevelLevelLevel";

	public INTPnComposite(Composite parent, int style) {

		super(parent, style);

		// The GC measures with the parent's font, so the widths follow the font in use, and
		// because it holds a system resource it is disposed right after measuring.
		GC gcFont = new GC(parent); // font of parent
		// Each hint is the sample's pixel width plus 20, so a sample measuring 60 px gives 80, and
		// these values replace the defaults set on the fields.
		btnWidth = gcFont.textExtent(BTN_WIDTH_STR).x + 20;
		lblWidth1 = gcFont.textExtent(LBL_WIDTH1_STR).x + 20;
		cmbWidth1 = gcFont.textExtent(CMB_WIDTH1_STR).x + 20;
		lblWidth2 = gcFont.textExtent(LBL_WIDTH2_STR).x + 20;
		cmbWidth2 = gcFont.textExtent(CMB_WIDTH2_STR).x + 20;
		gcFont.dispose();

		GridLayout gridLayout = new GridLayout(1, false);
		// Zero margins keep the group flush with this panel's edges.
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		this.setLayout(gridLayout);
		// Takes spare horizontal space only, and the GridData expects the parent to use a
		// GridLayout.
		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		// INTP#n setting group
		grpIntpnSetting = new Group(this, SWT.NONE);
		grpIntpnSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpIntpnSetting.setText(Messages.grpINTPSetting);

		// Five columns for the five controls added below, which places all of them on one row.
		GridLayout glgrpIntpnSetting = new GridLayout(5, false);
		grpIntpnSetting.setLayout(glgrpIntpnSetting);

		// checkbox
		btnIntpn = new Button(grpIntpnSetting, SWT.CHECK);
		GridData gdbtnIntpn = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdbtnIntpn.widthHint = btnWidth;
		btnIntpn.setLayoutData(gdbtnIntpn);
		btnIntpn.setText("INTP#n");
		// Detect type
		lblDetectType = new Label(grpIntpnSetting, SWT.RIGHT);
		GridData gdlblDetectType = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gdlblDetectType.widthHint = lblWidth1;
		lblDetectType.setLayoutData(gdlblDetectType);
		lblDetectType.setText("Detection type");

		// Read-only, so only the listed entries can be chosen.
		comboDetectType = new Combo(grpIntpnSetting, SWT.READ_ONLY);
		GridData gdcomboDetectType = new GridData(SWT.FILL, SWT.BOTTOM,
				false, false, 1, 1);
		// The combo has no items yet, so this measured hint rather than its content sets its
		// width.
		gdcomboDetectType.widthHint = cmbWidth1;
		comboDetectType.setLayoutData(gdcomboDetectType);

		// Priority
		lblPriority = new Label(grpIntpnSetting, SWT.RIGHT);
		GridData gdLblPriority = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdLblPriority.widthHint = lblWidth2;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");

		comboPriority = new Combo(grpIntpnSetting, SWT.READ_ONLY);
		GridData gdcomboPriority = new GridData(SWT.FILL, SWT.BOTTOM,
				false, false, 1, 1);
		gdcomboPriority.widthHint = cmbWidth2;
		comboPriority.setLayoutData(gdcomboPriority);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeOption
	 * ()
	 */
	@Override
	protected void deinitializeOption() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeUI
	 * ()
	 */
	@Override
	protected void deinitializeUI() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeOption
	 * ()
	 */
	@Override
	protected void initializeOption() {
		// The option source comes from the allocatable's adapter, and a null adapter would throw
		// here.
		IAllocatableOptionSource allocatableOptionSource = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The keys come from IP1Constants, and the "validedge" option backs the detection type
		// controls.
		optINTP = allocatableOptionSource
				.getOption(IP1Constants.OPTIONENABLEINTP);
		optINTPType = allocatableOptionSource
				.getOption(IP1Constants.OPTIONINTPTYPE);
		optPriority = allocatableOptionSource
				.getOption(IP1Constants.OPTIONPRIORITY);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeUI()
	 */
	@Override
	protected void initializeUI() {
		// ========================= Group Setting Binding
		// =========================
		new CheckButtonBindingItem(btnIntpn, optINTP
				.getItem(IP1Constants.ITEMENABLE));
		// The checkbox above is tied only to the "enable" item of its option. The detection type
		// option feeds both its label and its combo, and the priority option does the same below.
		new LabelBindingOption(lblDetectType, optINTPType);
		new ComboBindingOption(comboDetectType, optINTPType);
		new LabelBindingOption(lblPriority, optPriority);
		new ComboBindingOption(comboPriority, optPriority);
	}

}
