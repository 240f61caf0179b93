/*
 * Builds the U2A variant of the MSPI slave settings page. It replaces the drive strength section
 * with a group holding a caution label, an MSPInSO label and a read-only combo. Once the
 * "MSPInSODriveStrength" option has been fetched, it binds both widgets to that option, or removes
 * the group when the option is absent. It also sets the RAM area offsets from the project's device
 * group, using the same end values as the U2A calculators.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a.ui;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.ui.MspiSlaveLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a.U2AMSPISlaveConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * The Composite for GUI.
 */
public class RH850U2AComposite extends MspiSlaveLayout {

    /** The Drive Strength Setting. */
    protected Group grpDriveStrengthSetting;
    
    /** The lbl DriveStrengthCaution. */
    protected Label lblDriveStrengthCaution;
    
    /** The lbl MSPInSODriveStrength. */
    protected Label lblMSPInSODriveStrength;
    
    /** The cmb MSPInSODriveStrength. */
    protected Combo cmbMSPInSODriveStrength;
    
    /** The opt MSPInSODrivesStrength. */
    protected IOption optMSPInSODriveStrength;
    
	/**
	 * The Constructor.
	 * 
	 * @param parent the parent
	 * @param style the style
	 */
    public RH850U2AComposite(final Composite parent, final int style) {
		super(parent, style);
	}
    
	/**
	 * Creates the drives strength setting GUI.
	 * 
	 * @param composite the composite of configuration
	 * @param style the style of configuration
	 */
    @Override
	protected void createDriveStrengthSettingGUI(final Composite composite, final int style) {
		// The widgets are kept in fields because initDriveStrengthSettingGUI later binds or
		// disposes them, so this method has to run before that one.
		grpDriveStrengthSetting = new Group(composite, style);
		grpDriveStrengthSetting
				.setLayoutData(new GridData(
						GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpDriveStrengthSetting
				.setText(Messages.MspiSlaveLayout_grpDriveStrengthSetting_text);
		// Two columns let the MSPInSO label sit beside its combo.
		grpDriveStrengthSetting.setLayout(new GridLayout(2, false));

		lblDriveStrengthCaution = new Label(grpDriveStrengthSetting, SWT.NONE);
		GridData gdlblDriveStrengthCaution = new GridData(
				SWT.LEFT, SWT.CENTER, true, false, 4, 1);
		// The caution text gets twice the first column width so it can stretch across the row.
		gdlblDriveStrengthCaution.widthHint = firstColWidth * 2;
		lblDriveStrengthCaution.setLayoutData(gdlblDriveStrengthCaution);
		lblDriveStrengthCaution.setForeground(lblDriveStrengthCaution.getDisplay().getSystemColor(36));
		// NLS.bind fills the message's placeholders with the drive strength value "1" and the list
		// of pins the caution applies to.
		lblDriveStrengthCaution
				.setText(NLS
						.bind(Messages.lblDriveStrengthCaution, "1", //$NON-NLS-1$
								"P2_0, P2_5, P22_0, P22_4")); //$NON-NLS-1$
		
		lblMSPInSODriveStrength = new Label(grpDriveStrengthSetting, SWT.NONE);
		GridData gdlblMSPInSODriveStrength = new GridData(
				SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblMSPInSODriveStrength.widthHint = firstColWidth;
		lblMSPInSODriveStrength.setLayoutData(gdlblMSPInSODriveStrength);
		lblMSPInSODriveStrength
				.setText("MSPInSO"); //$NON-NLS-1$

		// READ_ONLY means the user can only pick listed entries and cannot type a value.
		cmbMSPInSODriveStrength = new Combo(grpDriveStrengthSetting, SWT.READ_ONLY);
		GridData gdcmbMSPInSODriveStrength= new GridData(
				SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbMSPInSODriveStrength.widthHint = comboItemWidth;
		cmbMSPInSODriveStrength.setLayoutData(gdcmbMSPInSODriveStrength);
	}

	/**
     * Initialize option.
     * 
     */
    @Override
    protected void initializeOption() {
        // The parent's options are set up first, and then the drive strength option is looked up
        // by name from the same option source.
        super.initializeOption();
        
        IAllocatableOptionSource optionSource = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        optMSPInSODriveStrength = optionSource.getOption("MSPInSODriveStrength");//$NON-NLS-1$
    }

	/**
     * Inits the Drive Strength Setting GUI.
     */
	@Override
	protected void initDriveStrengthSettingGUI() {
		super.initDriveStrengthSettingGUI();
		
		// When the option is missing, disposing the group also disposes its label and combo
		// children, so no unbound drive strength controls are shown.
		if (null != optMSPInSODriveStrength) {
			new LabelBindingOption(lblMSPInSODriveStrength, optMSPInSODriveStrength);
			new ComboBindingOption(cmbMSPInSODriveStrength, optMSPInSODriveStrength);
		} else {
			grpDriveStrengthSetting.dispose();
		}
	}
	
    /**
     * Inits the RAM parameters.
     */
    @Override
    protected void initRAMAreaParameters() {
		// The end offset follows the same mapping as the U2A calculators: U2A6 ends at 0x11FF,
		// U2A8 and U2A16 at 0x107F, and any other group gets 0.
		RAMAddreOffsetInit = 0x1000;
		String grpInfo = PlatformUtility.getGroupId(getAllocatable()
				.getProject());
		switch (grpInfo) {
		case U2AMSPISlaveConstants.RH850U2A6:
		    RAMEndAddreOffset = 0x11FF;
		    break;
		case U2AMSPISlaveConstants.RH850U2A8:
		    RAMEndAddreOffset = 0x107F;
		    break;
		case U2AMSPISlaveConstants.RH850U2A16:
		    RAMEndAddreOffset = 0x107F;
		    break;
		default:
		    RAMEndAddreOffset = 0;
		}
	}

}
