/*
 * Builds the settings panel for one timer RD unit on top of the shared output compare panel,
 * binding its labels, combos and check buttons to the unit's options. initializeUI runs the base
 * setup first, then reads the device pin count and the unit number and substitutes the unit number
 * for #n in group and label texts. initClockSourceSettingUI and initOutputSettingUI look options
 * up by id. Where an optional option is absent, its widgets are disposed instead of bound. On a
 * 20-pin device, unit 0 hides the GRC/GRA labels and narrows the GRB initial-output row.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.OutputCompareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.ui.OutCompComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class G24TRDOutCompComposite extends OutCompComposite {

	/**
	 * Unit number from the allocator's level-0 channel, set in initializeUI.
	 */
	protected String unitNo;
	/**
	 * Device pin count read from the project in initializeUI.
	 */
	protected int  pinCount;
	
	public G24TRDOutCompComposite(Composite parent, int style) {
		// The given style is not passed on; the superclass always receives style 0.
		super(parent, 0);
	}

	@Override
	protected void initializeUI() {
		// The base setup runs first so that the groups and labels used below exist before their
		// texts are set.
		super.initializeUI();
		// Get pin count
		ISMCProject smcProject= getAllocatable().getAllocator().getContext().getProject();
		pinCount = OutputCompareUtility.getPinCounts(smcProject);		
		// Get unit number
		unitNo = getAllocatable().getAllocator().getChannelLevel0();
		// Set GUI text
		grpTRDCounterSetting.setText(Messages.TRDCounterSetting.replace("#n", unitNo));
		lblGRDDifferentGRB.setText(Messages.lblGRDDifferentGRB.replace("#n", unitNo));
		lblGRBOutputByGRD.setText(Messages.lblGRBOutputByGRD.replace("#n", unitNo));
		
		// Depending on pin count
		if (20 == pinCount && unitNo.equals("0")) {
			lblGRCDifferentGRA.setVisible(false);
			lblGRAOutputByGRC.setVisible(false);
			adjustTRDIOBWidth();
		} else {
			lblGRCDifferentGRA.setText(Messages.lblGRCDifferentGRA.replace("#n", unitNo));
			lblGRAOutputByGRC.setText(Messages.lblGRAOutputByGRC.replace("#n", unitNo));
		}
	}
	
	/**
	 * Gives the GRB initial-output label the first-column width and its combo a width 15 below the
	 * standard text box width, each spanning one grid column.
	 */
	protected void adjustTRDIOBWidth() {
		GridData gdlblTRDGRBInit = new GridData (SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRDGRBInit.widthHint = firstColWidth;
		lblTRDGRBInit.setLayoutData(gdlblTRDGRBInit);
		
		GridData gdcmbTRDGRBInit = new GridData (SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRDGRBInit.widthHint = textboxWidth - 15;
		cmbTRDGRBInit.setLayoutData(gdcmbTRDGRBInit);
	}
		
	@Override
	protected void initClockSourceSettingUI() {
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);		
		// Clock Source
		IOption optClockSource = optionSource.getOption("ClockSource");
		// Clock Frequency
		lblClockFrequency.setText(Messages.ClockFrequency_TRDClock);
		// Without a ClockSource option, the clock widgets stay unbound but keep the frequency text
		// set above.
		if (optClockSource != null) {
			new LabelTextBindingToOptionName(lblClockSource, optClockSource);
			new ComboBindingOption(cmbClockSource, optClockSource);
			new LabelTextBindingToOptionActualValue(lblClockFrequency, optClockSource);
			// The frequency label shows the clock source's actual value, and its visibility is
			// bound to selection of the TRDCLKInput item.
			new LabelInvisibleBindingToItemSelection(lblClockFrequency, optClockSource.getItem("TRDCLKInput"));
		}
		
		// Edge select
		IOption optEdgeSelect = optionSource.getOption("ExternalClockEdge");
		if (optEdgeSelect != null) {
			new LabelTextBindingToOptionName(lblEdgeSelect, optEdgeSelect);
			new ComboBindingOption(cmbEdgeSelect, optEdgeSelect);
			new LabelEnableBindingToOptionEnable(lblEdgeSelect, optEdgeSelect);
		}else{
			// Devices without an ExternalClockEdge option lose the edge-select widgets entirely.
			lblEdgeSelect.dispose();
			cmbEdgeSelect.dispose();			
		}
	}
	
	@Override
	protected void initOutputSettingUI() {
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// GRA output setting
		IOption optTRDGRAPin = optionSource.getOption("TRDIOAPin");
		// The pin A output option is optional. The B, C and D pin options below are used without a
		// null check, so the option source must define them.
		if (optTRDGRAPin != null) {
			new CheckButtonBindingItem(btnTRDGRAPin, optTRDGRAPin.getItem("enable"));
		} else {
			btnTRDGRAPin.dispose();
		}

		new CheckButtonBindingItem(btnTRDGRBPin, optionSource.getOption("TRDIOBPin").getItem("enable"));
		new CheckButtonBindingItem(btnTRDGRCPin, optionSource.getOption("TRDIOCPin").getItem("enable"));
		new CheckButtonBindingItem(btnTRDGRDPin, optionSource.getOption("TRDIODPin").getItem("enable"));

		// Only the A initial-output option is checked for null below. The B, C and D options are
		// bound directly.
		IOption optTRDGRAInit = optionSource.getOption("TRDIOAInitialOutput");
		IOption optTRDGRBInit = optionSource.getOption("TRDIOBInitialOutput");
		IOption optTRDGRCInit = optionSource.getOption("TRDIOCInitialOutput");
		IOption optTRDGRDInit = optionSource.getOption("TRDIODInitialOutput");

		// Initial value
		if (optTRDGRAInit != null) {
			new LabelTextBindingToOptionName(lblTRDGRAInit, optTRDGRAInit);
			new LabelEnableBindingToOptionEnable(lblTRDGRAInit, optTRDGRAInit);
			new ComboBindingOption(cmbTRDGRAInit, optTRDGRAInit);
		}else {
			lblTRDGRAInit.dispose();
			cmbTRDGRAInit.dispose();
		}
		new LabelTextBindingToOptionName(lblTRDGRBInit, optTRDGRBInit);
		new LabelTextBindingToOptionName(lblTRDGRCInit, optTRDGRCInit);
		new LabelTextBindingToOptionName(lblTRDGRDInit, optTRDGRDInit);

		new LabelEnableBindingToOptionEnable(lblTRDGRBInit, optTRDGRBInit);
		new LabelEnableBindingToOptionEnable(lblTRDGRCInit, optTRDGRCInit);
		new LabelEnableBindingToOptionEnable(lblTRDGRDInit, optTRDGRDInit);

		new ComboBindingOption(cmbTRDGRBInit, optTRDGRBInit);
		new ComboBindingOption(cmbTRDGRCInit, optTRDGRCInit);
		new ComboBindingOption(cmbTRDGRDInit, optTRDGRDInit);

		IOption optTRDGRAMatch = optionSource.getOption("TRDIOACompareMatch");
		IOption optTRDGRBMatch = optionSource.getOption("TRDIOBCompareMatch");
		IOption optTRDGRCMatch = optionSource.getOption("TRDIOCCompareMatch");
		IOption optTRDGRDMatch = optionSource.getOption("TRDIODCompareMatch");

		// Compare match
		if (optTRDGRAMatch != null) {
			new LabelTextBindingToOptionName(lblTRDGRAMatch, optTRDGRAMatch);
			new LabelEnableBindingToOptionEnable(lblTRDGRAMatch, optTRDGRAMatch);
			new ComboBindingOption(cmbTRDGRAMatch, optTRDGRAMatch);
		} else {
			lblTRDGRAMatch.dispose();
			cmbTRDGRAMatch.dispose();
		}

		new LabelTextBindingToOptionName(lblTRDGRBMatch, optTRDGRBMatch);
		new LabelTextBindingToOptionName(lblTRDGRCMatch, optTRDGRCMatch);
		new LabelTextBindingToOptionName(lblTRDGRDMatch, optTRDGRDMatch);

		new LabelEnableBindingToOptionEnable(lblTRDGRBMatch, optTRDGRBMatch);
		new LabelEnableBindingToOptionEnable(lblTRDGRCMatch, optTRDGRCMatch);
		new LabelEnableBindingToOptionEnable(lblTRDGRDMatch, optTRDGRDMatch);

		new ComboBindingOption(cmbTRDGRBMatch, optTRDGRBMatch);
		new ComboBindingOption(cmbTRDGRCMatch, optTRDGRCMatch);
		new ComboBindingOption(cmbTRDGRDMatch, optTRDGRDMatch);

		// TRDGRCFunction and TRDGRDFunction must exist. Each output-by label's visibility follows
		// the named item's selection, and its enable state follows the C or D compare-match
		// option.
		new LabelVisibleBindingToItemSelection(lblGRAOutputByGRC,
				optionSource.getOption("TRDGRCFunction").getItem("TRDIOAOutput"));
		new LabelVisibleBindingToItemSelection(lblGRBOutputByGRD,
				optionSource.getOption("TRDGRDFunction").getItem("TRDIOBOutput"));
		
		new LabelEnableBindingToOptionEnable(lblGRAOutputByGRC,optTRDGRCMatch);
		new LabelEnableBindingToOptionEnable(lblGRBOutputByGRD,optTRDGRDMatch);
		// Slew setting
		IOption optTRDGRCSlow = optionSource.getOption("TRDIOCSlow");
		IOption optTRDGRDSlow = optionSource.getOption("TRDIODSlow");

		// Each slew option is optional. When present, the checkbox binds to its enable item and
		// the label follows the option's enable state; otherwise both widgets are disposed.
		if (optTRDGRCSlow != null) {
			new CheckButtonBindingItem(btnTRDGRCSlow, optTRDGRCSlow.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblTRDGRCSlow, optTRDGRCSlow);
		} else {  
			btnTRDGRCSlow.dispose();
			lblTRDGRCSlow.dispose();
		}

		if (optTRDGRDSlow != null) {
			new CheckButtonBindingItem(btnTRDGRDSlow, optTRDGRDSlow.getItem("enable"));

			new LabelEnableBindingToOptionEnable(lblTRDGRDSlow, optTRDGRDSlow);
		} else {
			btnTRDGRDSlow.dispose();
			lblTRDGRDSlow.dispose();
		}
	}
}
