/*
 * Builds the G23 CSI mode settings panel on top of AbstractCSIModeComposite by adding an input
 * group and an output group. initializeOption caches the relevant options, and initializeUI must
 * come after it because the binding helpers read those cached fields. initializeUI creates the
 * widgets, positions the groups relative to the base class's bitrate group, runs the base UI
 * setup, and then binds each row to its option. Rows or groups whose options are absent are
 * disposed instead of bound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23.G23CSIModeConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.ActualLabelEnableBindingToActiveItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.ui.AbstractCSIModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class G23CSIModeComposite extends AbstractCSIModeComposite {

	private Group grpOutputSetting;
	private Button btnSCKmnOutput;
	private Button btnSOmnOutput;
	private Group grpInputSetting;

	private Label lblSerialCLKInput;
	private Combo cmbSerialCLKInput;
	private Label lblSerialCLKInfor;

	private Label lblSerialDataInput;
	private Combo cmbSerialDataInput;
	private Label lblSerialDataInfor;

	/**
	 * Each cached option is null when the option source lacks that ID. In that case the matching
	 * widgets are disposed rather than bound.
	 */
	private IOption optSCKmnOutput;
	private IOption optSOmnOutput;
	private IOption optSCKmnInput;
	private IOption optSImnInput;
	/**
	 * TransClockMode is used only to enable the clock-input label, and it is dereferenced without
	 * a null check whenever SerialClockInput exists.
	 */
	private IOption optTransferClockMode;

	/**
	 * Create the composite.
	 *
	 * @param parent
	 * @param style
	 */
	public G23CSIModeComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optSCKmnOutput = optionSource
				.getOption(G23CSIModeConstants.OPT_SERIALCLOCKOUTPUT_ELCL);
		optSOmnOutput = optionSource
				.getOption(G23CSIModeConstants.OPT_SERIALDATAOUTPUT_ELCL);
		optSCKmnInput = optionSource
				.getOption(G23CSIModeConstants.OPT_SERIALCLOCKINPUT);
		optSImnInput = optionSource
				.getOption(G23CSIModeConstants.OPT_SERIALDATAINPUT);
		optTransferClockMode = optionSource
				.getOption("TransClockMode");
	}

	@Override
	protected void initializeUI() {

		// Input Setting

		grpInputSetting = new Group(this, SWT.NONE);
		grpInputSetting.setLayoutData(new GridData(GridData.FILL,
						GridData.FILL, true, false, 1, 1));
		grpInputSetting.setText(Messages.grpInputSetting);
		// Three columns per row: option name label, read-only combo, and actual-value info label.
		grpInputSetting.setLayout(new GridLayout(3, false));

		// serial clock input
		lblSerialCLKInput = new Label(grpInputSetting, SWT.NONE);
		GridData gdlblSerialCLKInput = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlblSerialCLKInput.widthHint = lblWidth;
		lblSerialCLKInput.setLayoutData(gdlblSerialCLKInput);
		cmbSerialCLKInput = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gdcmbSerialCLKInput = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdcmbSerialCLKInput.widthHint = cmbWidth;
		cmbSerialCLKInput.setLayoutData(gdcmbSerialCLKInput);
		lblSerialCLKInfor = new Label(grpInputSetting, SWT.NONE);
		GridData gdlblSerialCLKInfor = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 1, 1);
		// The indent separates the info label from the combo, and grabbing extra horizontal space
		// lets the label take any leftover width.
		gdlblSerialCLKInfor.horizontalIndent = 15;
		gdlblSerialCLKInfor.widthHint = lblWidth;
		lblSerialCLKInfor.setLayoutData(gdlblSerialCLKInfor);
		lblSerialCLKInfor.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		// The info label starts with placeholder text. initializeInputSetingUI attaches a
		// LabelTextBindingToOptionActualValue to this label when the clock input option exists.
		lblSerialCLKInfor.setText("xxx");

		// serial data input
		lblSerialDataInput = new Label(grpInputSetting, SWT.NONE);
		GridData gdlblSerialDataInput = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlblSerialDataInput.widthHint = lblWidth;
		lblSerialDataInput.setLayoutData(gdlblSerialDataInput);
		cmbSerialDataInput = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gdcmbSerialDataInput = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdcmbSerialDataInput.widthHint = cmbWidth;
		cmbSerialDataInput.setLayoutData(gdcmbSerialDataInput);
		lblSerialDataInfor = new Label(grpInputSetting, SWT.NONE);
		GridData gdlblSerialDataInfor = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 1, 1);
		gdlblSerialDataInfor.horizontalIndent = 15;
		gdlblSerialDataInfor.widthHint = lblWidth;
		lblSerialDataInfor.setLayoutData(gdlblSerialDataInfor);
		lblSerialDataInfor.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblSerialDataInfor.setText("xxx");
		// GridLayout arranges children in child order, so this reorder places the input group
		// directly after the base class's bitrate group.
		grpInputSetting.moveBelow(grpBitrateSetting);

		// Output Setting

		grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1));
		grpOutputSetting.setText(Messages.grpOutputSetting);
		grpOutputSetting.setLayout(new GridLayout(3, false));
		btnSCKmnOutput = new Button(grpOutputSetting, SWT.CHECK);
		GridData gdbtnSCKOutput = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 3, 1);
		btnSCKmnOutput.setLayoutData(gdbtnSCKOutput);
		btnSCKmnOutput
				.setText("The serial clock output is only to be used for input to the ELCL and not for the SCKmn pin");
		btnSOmnOutput = new Button(grpOutputSetting, SWT.CHECK);
		GridData gdbtnSOOutput = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 3, 1);
		btnSOmnOutput.setLayoutData(gdbtnSOOutput);
		btnSOmnOutput
				.setText("The serial data output is only to be used for input to the ELCL and not for the SOmn pin");
		// The output group is placed after the input group, so the final order is bitrate, input,
		// output.
		grpOutputSetting.moveBelow(grpInputSetting);
		
		// The base class UI setup runs after both groups exist, and the option bindings and
		// disposals below run after it.
		super.initializeUI();
		initializeInputSetingUI();
		initializeOutputSetingUI();
	}

	private void initializeInputSetingUI() {
		if(optSCKmnInput != null) {
			new LabelTextBindingToOptionName(lblSerialCLKInput,
					optSCKmnInput);
			new ComboBindingOption(cmbSerialCLKInput,
					optSCKmnInput);
			// The clock-input name label is enabled through a binding to the "external" item of
			// TransClockMode.
			new LabelEnableBindingToItemSelection(
					lblSerialCLKInput, optTransferClockMode.getItem(
							"external"));
			new LabelTextBindingToOptionActualValue(
					lblSerialCLKInfor, optSCKmnInput);
			// The info label's enable state is bound to the SCKPin item, and the data row below
			// binds to the SImn pin item in the same way.
			new ActualLabelEnableBindingToActiveItem(
					lblSerialCLKInfor, optSCKmnInput
							.getItem(G23CSIModeConstants.ITEM_SERIALCLOCKINPUT_SCKPIN));
		}
		
		if(optSImnInput != null) {
			new LabelTextBindingToOptionName(lblSerialDataInput,
					optSImnInput);
			new ComboBindingOption(cmbSerialDataInput,
					optSImnInput);
			new LabelTextBindingToOptionActualValue(
					lblSerialDataInfor, optSImnInput);
			new ActualLabelEnableBindingToActiveItem(
					lblSerialDataInfor, optSImnInput
							.getItem(G23CSIModeConstants.ITEM_SERIALDATAINPUT_SIPIN));
		}
		
		// The widgets are disposed only when neither input option exists. Disposing a Group also
		// disposes its children, so the calls that follow act on widgets the group already
		// disposed.
		if(optSCKmnInput == null && optSImnInput == null) {
			grpInputSetting.dispose();
			lblSerialCLKInput.dispose();
			cmbSerialCLKInput.dispose();
			lblSerialCLKInfor.dispose();
			lblSerialDataInput.dispose();
			cmbSerialDataInput.dispose();
			lblSerialDataInfor.dispose();
		}
	}

	/**
	 * Each check box is bound to the "Enable" item of its ELCL output option or disposed when that
	 * option is absent. The group is removed only when both are absent, so a single check box can
	 * remain.
	 */
	private void initializeOutputSetingUI() {
		if(optSCKmnOutput != null) {
			new CheckButtonBindingItem(btnSCKmnOutput,optSCKmnOutput.getItem("Enable"));
		} else {
			btnSCKmnOutput.dispose();
		}
		
		if(optSOmnOutput != null) {
			new CheckButtonBindingItem(btnSOmnOutput,optSOmnOutput.getItem("Enable"));
		} else {
			btnSOmnOutput.dispose();
		}
		
		if(optSCKmnOutput == null && optSOmnOutput == null) {
			grpOutputSetting.dispose();
		}
	}

}
