/*
 * Replaces CSM5Composite's disconnect detection group with a three-column grid. The first row
 * holds the charge label, the charge combo and a hint label. The second row holds the period label
 * and a period combo that spans two columns, so both rows fill all three cells. initializeUI then
 * ties the hint to the charge option, except on channel "2", where the hint's text is cleared
 * instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5.ui.CSM5Composite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Variant of CSM5Composite that rebuilds the disconnect detection group so a hint label sits
 * beside the charge combo.
 */
public class RX66TCSMComposite extends CSM5Composite {

	protected Label lblDisconnectHint;

	public RX66TCSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createGrpDisconnectDetect() {
		grpDDSsetting = new Group(inadvancecomposite, SWT.NONE);
		grpDDSsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Three columns make room for the hint label beside the charge combo; the inherited group
		// does not have that third column.
		GridLayout glgrpDDSsettingg = new GridLayout(3, false);
		glgrpDDSsettingg.marginTop = 3;
		glgrpDDSsettingg.marginBottom = 3;
		glgrpDDSsettingg.horizontalSpacing = 20;
		grpDDSsetting.setLayout(glgrpDDSsettingg);
		grpDDSsetting.setText(Messages.DisconnectGroup);
		toolkit.adapt(grpDDSsetting);

		lblDDcharge = new Label(grpDDSsetting, SWT.NONE);
		GridData gdlblDDcharge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The width hint of the first column's top label also fixes where lblDDperiod ends, so the
		// two combos line up.
		gdlblDDcharge.widthHint = alignLengthIndex;
		lblDDcharge.setLayoutData(gdlblDDcharge);
		toolkit.adapt(lblDDcharge, true, true);
		lblDDcharge.setText(Messages.ChargeCombox);

		cmbDDcharge = new Combo(grpDDSsetting, SWT.READ_ONLY);
		GridData gdcmbDDcharge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDDcharge.widthHint = alignCombo;
		cmbDDcharge.setLayoutData(gdcmbDDcharge);
		toolkit.adapt(cmbDDcharge, true, true);

		// Third cell of the first row.
		lblDisconnectHint = new Label(grpDDSsetting, SWT.NONE);
		lblDisconnectHint.setText(Messages.hintDisCon);
		toolkit.adapt(lblDisconnectHint, true, true);
		lblDisconnectHint.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		lblDDperiod = new Label(grpDDSsetting, SWT.NONE);
		toolkit.adapt(lblDDperiod, true, true);
		lblDDperiod.setText(Messages.PeriodCombox);

		cmbDDperiod = new Combo(grpDDSsetting, SWT.READ_ONLY);
		// Spanning two columns fills the hint's column in the second row, so no empty cell pushes
		// later widgets out of place.
		GridData gdcmbDDperiod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbDDperiod.widthHint = alignCombo;
		cmbDDperiod.setLayoutData(gdcmbDDperiod);
		toolkit.adapt(cmbDDperiod, true, true);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		if (!"2".equals(channel)) {
			// These bindings need optcmbDDcharge, which super.initializeUI sets, so they must
			// follow that call. The hint hides while charge is "Unused" and is enabled only while
			// the charge option is.
			new LabelInvisibleBindingToItemSelection(lblDisconnectHint, optcmbDDcharge.getItem("Unused"));
			new LabelEnableBindingToOptionEnable(lblDisconnectHint, optcmbDDcharge);
		} else {
			lblDisconnectHint.setText("");
		}
	}

}
