/*
 * Settings panel for one INTP#n interrupt: a five-column group holding the enable check box and
 * the valid-edge and priority label/combo pairs, with a request-enable check box on the row below.
 * The constructor only measures and lays out the widgets. initializeOption fetches four options
 * from the allocatable, and initializeUI binds the widgets to them, so initializeOption must run
 * first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.IP2Constants;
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

public class INTPnComposite extends AbstractComposite {
	protected Button btnIntpn;
	protected Label lblValidEdge;
	protected Combo cmbValidEdge;
	protected Label lblPriority;
	protected Combo cmbPriority;
	protected Group grpIntpnSetting;
	protected Button btnRequestEn;
	
	protected IOption optINTP;
	protected IOption optValidEdge;
	protected IOption optPriority;
	protected IOption optRequestEn;
	
	/**
	 * These sample strings are measured to size the columns. The falling-edge item text sets the
	 * combo width, which both combos share.
	 */
	private static final String FIRST_COLUMN_WIDTH = Messages.chkINTPn;
	private static final String LBL_WIDTH1_STR = Messages.lblValidEdge;
	private static final String CMB_WIDTH1_STR = Messages.itemFalling;
	private static final String LBL_WIDTH2_STR = Messages.lblPriority;
	
	private int btnWidth = 100;
	private int lblWidth1 = 100;
	private int cmbWidth1 = 100;
	private int lblWidth2 = 100;
	
	public INTPnComposite (Composite parent, int style) {
		super (parent, style);
		
		// Calculate Width
		GC gc = new GC (parent);
		
		// Each width is the measured text width plus fixed padding of 70, 20, 40 or 20 pixels. For
		// example, a caption 50 pixels wide gives a 120-pixel check box column.
		btnWidth = gc.textExtent (FIRST_COLUMN_WIDTH).x + 70;
		lblWidth1 = gc.textExtent (LBL_WIDTH1_STR).x + 20;
		cmbWidth1 = gc.textExtent (CMB_WIDTH1_STR).x + 40;
		lblWidth2 = gc.textExtent (LBL_WIDTH2_STR).x + 20;
		
		// The GC holds a native graphics resource, so it is disposed as soon as measuring is done.
		gc.dispose();
		
		GridLayout gridLayout = new GridLayout (1, false);
		// Zero margins let this panel sit flush in its parent. It fills horizontally but does not
		// grab extra vertical space.
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		setLayout (gridLayout);
		setLayoutData (new GridData (SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		grpIntpnSetting = new Group (this, SWT.NONE);
		grpIntpnSetting.setLayoutData (new GridData (SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpIntpnSetting.setText (Messages.grpINTPSetting);
		
		GridLayout glgrpIntpnSetting = new GridLayout (5, false);
		grpIntpnSetting.setLayout (glgrpIntpnSetting);
		
		btnIntpn = new Button (grpIntpnSetting, SWT.CHECK);
		GridData gdbtnIntpn = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnIntpn.widthHint = btnWidth;
		btnIntpn.setLayoutData(gdbtnIntpn);
		btnIntpn.setText("INTP#n");
		
		lblValidEdge = new Label (grpIntpnSetting, SWT.RIGHT);
		GridData gdlblValidEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblValidEdge.widthHint = lblWidth1;
		lblValidEdge.setLayoutData(gdlblValidEdge);
		lblValidEdge.setText("Valid edge");
		
		cmbValidEdge = new Combo (grpIntpnSetting, SWT.READ_ONLY);
		GridData gdcmbValidEdge = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gdcmbValidEdge.widthHint = cmbWidth1;
		cmbValidEdge.setLayoutData(gdcmbValidEdge);
		
		lblPriority = new Label (grpIntpnSetting, SWT.RIGHT);
		GridData gdLblPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = lblWidth2;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");
		
		cmbPriority = new Combo (grpIntpnSetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gdcmbPriority.widthHint = cmbWidth1;
		cmbPriority.setLayoutData(gdcmbPriority);
		
		btnRequestEn = new Button (grpIntpnSetting, SWT.CHECK);
		// Spanning all five columns puts the request check box on its own second row.
		GridData gdbtnRequestEn = new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1);
		gdbtnRequestEn .widthHint = btnWidth;
		btnRequestEn.setLayoutData(gdbtnRequestEn);
		btnRequestEn.setText("Requests to the interrupt control circuit are enabled");
	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter (IAllocatableOptionSource.class);
		
		this.optINTP = options.getOption(IP2Constants.OPTION_ENABLE_INTP);
		this.optValidEdge= options.getOption (IP2Constants.OPTION_INTP_TYPE);
		// The first three options are used in initializeUI without checks, so they must exist.
		// enablerequest may be absent, and initializeUI handles that by testing for null.
		this.optPriority = options.getOption ("intpPriority");
		this.optRequestEn = options.getOption ("enablerequest");
	}
	
	@Override
	protected void initializeUI() {
		String irqNo = getAllocatable().getChannel(ChannelLevel.Level1);
		// Replaces every #n in the group caption with the level 1 channel, so a caption containing
		// INTP#n reads INTP3 for channel 3.
		grpIntpnSetting.setText(grpIntpnSetting.getText().replace("#n", irqNo));
		
		// The binding objects are not stored. The check box is tied to the enable item of the
		// enableINTP option.
		new CheckButtonBindingItem(btnIntpn, optINTP.getItem(IP2Constants.ITEM_ENABLE));
		new LabelBindingOption(lblValidEdge, optValidEdge);	
		new ComboBindingOption(cmbValidEdge, this.optValidEdge);
		
		new LabelBindingOption(lblPriority, optPriority);
		new ComboBindingOption (cmbPriority, this.optPriority);
		
		// Without an enablerequest option the check box is disposed, so no unbound control is
		// shown.
		if (optRequestEn != null) {
			new CheckButtonBindingItem(btnRequestEn, optRequestEn.getItem(IP2Constants.ITEM_ENABLE));
		} else {
			btnRequestEn.dispose();
		}
	}
	@Override
	protected void deinitializeUI() {
	}
	@Override
	protected void deinitializeOption() {
	}
}
