/*
 * SWT panel for one external interrupt channel: a five-column group with an enable check box, a
 * labelled detection-type combo and a labelled priority combo. The constructor builds the widgets
 * with widths measured from the parent's font. initializeOption fetches the three INTP options,
 * and initializeUI titles the group with the allocatable's level-2 channel and binds each widget
 * to its option. initializeUI uses the option fields without null checks, so initializeOption must
 * run first and must find all three options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.IP2Constants;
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

public class INTPComposite extends AbstractComposite {

	protected IOption optINTP;

	protected IOption optINTPType;

	protected IOption optPriority;

	protected Button btnIntpn;

	protected Label lblDetectType;

	protected Combo comboDetectType;

	protected Label lblPriority;

	protected Combo comboPriority;

	protected Group grpIntpnSetting;

	/**
	 * These defaults are replaced in the constructor by the measured widths of the sample strings
	 * below.
	 */
	private int btnWidth = 74;
	private int lblWidth1 = 100;
	private int cmbWidth1 = 120;
	private int lblWidth2 = 54;
	private int cmbWidth2 = 90;

	/**
	 * The width samples are measured with the parent's font, so the columns follow the font in use
	 * rather than fixed pixel counts.
	 */
	private static final String BTN_WIDTH_STR = "AAAAAAAAAA";
	private static final String LBL_WIDTH1_STR = "AAAAAAAAAAAAA";
	private static final String CMB_WIDTH1_STR = "AAAAAAAAAAAAAAA";
	private static final String LBL_WIDTH2_STR = "AAAAAAA";
	private static final String CMB_WIDTH2_STR = "AAAAAAAAAAAA";

	public INTPComposite(Composite parent, int style) {
		super(parent, style);

		// Get font width.
		GC gc = new GC(parent);
		btnWidth = gc.textExtent(BTN_WIDTH_STR).x;
		lblWidth1 = gc.textExtent(LBL_WIDTH1_STR).x;
		cmbWidth1 = gc.textExtent(CMB_WIDTH1_STR).x;
		lblWidth2 = gc.textExtent(LBL_WIDTH2_STR).x;
		cmbWidth2 = gc.textExtent(CMB_WIDTH2_STR).x;
		gc.dispose();

		// Sets GridData on itself, which assumes the parent lays out with a GridLayout, as the tab
		// composites in AbstractICUComposite do.
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		setLayout(new GridLayout(1, false));
		grpIntpnSetting = new Group(this, SWT.NONE);
		grpIntpnSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// This first title is the raw message template; initializeUI replaces it with the channel
		// filled in.
		grpIntpnSetting.setText(MessagesIP2UI.grpIRQSetting);
		GridLayout glGrpIntpnSetting = new GridLayout(5, false);
		grpIntpnSetting.setLayout(glGrpIntpnSetting);
		btnIntpn = new Button(grpIntpnSetting, SWT.CHECK);
		GridData gdBtnIntpn = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdBtnIntpn.widthHint = btnWidth;
		btnIntpn.setLayoutData(gdBtnIntpn);
		btnIntpn.setText("INTP#n");
		lblDetectType = new Label(grpIntpnSetting, SWT.RIGHT);
		GridData gdLblDetectType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblDetectType.widthHint = lblWidth1;
		lblDetectType.setLayoutData(gdLblDetectType);
		lblDetectType.setText("Detection type");
		comboDetectType = new Combo(grpIntpnSetting, SWT.READ_ONLY);
		// Both combos are bottom-aligned in their cells while the labels and check box are
		// centered.
		GridData gdComboDetectType = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gdComboDetectType.widthHint = cmbWidth1;
		comboDetectType.setLayoutData(gdComboDetectType);
		lblPriority = new Label(grpIntpnSetting, SWT.RIGHT);
		GridData gdLblPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = lblWidth2;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");
		comboPriority = new Combo(grpIntpnSetting, SWT.READ_ONLY);
		GridData gdComboPriority = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gdComboPriority.widthHint = cmbWidth2;
		comboPriority.setLayoutData(gdComboPriority);
	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optINTP = options.getOption(IP2Constants.OPTION_ENABLE_INTP);
		optINTPType = options.getOption(IP2Constants.OPTION_INTP_DETECTION_TYPE);
		optPriority = options.getOption(IP2Constants.OPTION_INTP_PRIORITY);
	}

	@Override
	protected void initializeUI() {
		// The channel string from ChannelLevel.Level2 is put into the first placeholder of the
		// grpIRQSetting template through NLS.bind.
		String irqChan = getAllocatable().getChannel(ChannelLevel.Level2);
		grpIntpnSetting.setText(MessagesIP2UI.bind(MessagesIP2UI.grpIRQSetting, irqChan));
		// optINTP must not be null here, because its enable item is fetched directly.
		new CheckButtonBindingItem(btnIntpn, optINTP.getItem(IP2Constants.ITEM_ENABLE));
		new LabelBindingOption(lblDetectType, optINTPType);
		new ComboBindingOption(comboDetectType, optINTPType);
		new LabelBindingOption(lblPriority, optPriority);
		new ComboBindingOption(comboPriority, optPriority);
	}

	@Override
	protected void deinitializeOption() {
		// Do nothing.
	}

	/**
	 * No listeners are registered by this panel, so there is nothing to remove.
	 */
	@Override
	protected void deinitializeUI() {
		// Do nothing.
	}
}
