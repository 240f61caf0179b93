/*
 * Adapts the inherited trigger function page to one TKB unit, picking the unit number from the
 * allocatable's level-0 channel. initializeUI first disposes the trigger widgets that do not apply
 * to that unit. It then puts the unit number into the "[#n0]" placeholder of several captions, and
 * only after that hands over to the parent's own setup. At most one of the three dispose helpers
 * acts, because each one checks for a different unit number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.ui.FunctionComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class G24FunctionComposite extends FunctionComposite {

	/**
	 * Starts as an empty string, so the helpers' equals checks cannot fail on null if they run
	 * before initializeUI has set the value.
	 */
	String unitNo = "";

	public G24FunctionComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Must be set before the three helper calls below, because each helper decides what to
		// dispose by comparing this value.
		unitNo = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);

		// For a given unit only one of these calls does any work; for a value other than "0", "1"
		// or "2" none of them does, and every trigger widget is kept.
		setTKBOForcedOutputStopForKB0();
		setTKBOForcedOutputStopForKB1();
		setTKBOForcedOutputStopForKB2();

		// Replaces every "[#n0]" in the caption with the unit number, so for unit "1" each "[#n0]"
		// becomes "1".
		lblDutyTKBOn0.setText(lblDutyTKBOn0.getText().replace("[#n0]", unitNo));
		lblDutyTKBOn1.setText(lblDutyTKBOn1.getText().replace("[#n0]", unitNo));
		lblOutputSmoothMessage.setText(lblOutputSmoothMessage.getText().replace(
				"[#n0]", unitNo));
		grpMaximunFrequencySetting.setText(grpMaximunFrequencySetting.getText()
				.replace("[#n0]", unitNo));
		grpTKBOn0ForcedOutputStopSetting
				.setText(grpTKBOn0ForcedOutputStopSetting.getText().replace(
						"[#n0]", unitNo));
		grpTKBOn1ForcedOutputStopSetting
				.setText(grpTKBOn1ForcedOutputStopSetting.getText().replace(
						"[#n0]", unitNo));

		// Runs only after the disposals and caption edits, so the inherited setup starts from the
		// reduced, renamed widget set.
		super.initializeUI();
	}

	/**
	 * For unit "0", disposes the INTP20 and Comparator 3 buttons and their info labels for both
	 * functions and both outputs, 16 widgets in all. This matches the options G24TKBStandaloneCr
	 * masks for that unit.
	 */
	private void setTKBOForcedOutputStopForKB0() {
		if (unitNo.equals("0")) {
			btnFun1TKBOn0TriggerINTP20.dispose();
			lblFun1TKBOn0TriggerINTP20Info.dispose();
			btnFun1TKBOn0TriggerComparator3.dispose();
			lblFun1TKBOn0TriggerComparator3Info.dispose();

			btnFun2TKBOn0TriggerINTP20.dispose();
			lblFun2TKBOn0TriggerINTP20Info.dispose();
			btnFun2TKBOn0TriggerComparator3.dispose();
			lblFun2TKBOn0TriggerComparator3Info.dispose();

			btnFun1TKBOn1TriggerINTP20.dispose();
			lblFun1TKBOn1TriggerINTP20Info.dispose();
			btnFun1TKBOn1TriggerComparator3.dispose();
			lblFun1TKBOn1TriggerComparator3Info.dispose();

			btnFun2TKBOn1TriggerINTP20.dispose();
			lblFun2TKBOn1TriggerINTP20Info.dispose();
			btnFun2TKBOn1TriggerComparator3.dispose();
			lblFun2TKBOn1TriggerComparator3Info.dispose();
		}
	}

	/**
	 * For unit "1", disposes the INTP21 and Comparator 0 widgets for both functions and both
	 * outputs.
	 */
	private void setTKBOForcedOutputStopForKB1() {
		if (unitNo.equals("1")) {
			btnFun1TKBOn0TriggerINTP21.dispose();
			lblFun1TKBOn0TriggerINTP21Info.dispose();
			btnFun1TKBOn0TriggerComparator0.dispose();
			lblFun1TKBOn0TriggerComparator0Info.dispose();

			btnFun2TKBOn0TriggerINTP21.dispose();
			lblFun2TKBOn0TriggerINTP21Info.dispose();
			btnFun2TKBOn0TriggerComparator0.dispose();
			lblFun2TKBOn0TriggerComparator0Info.dispose();

			btnFun1TKBOn1TriggerINTP21.dispose();
			lblFun1TKBOn1TriggerINTP21Info.dispose();
			btnFun1TKBOn1TriggerComparator0.dispose();
			lblFun1TKBOn1TriggerComparator0Info.dispose();

			btnFun2TKBOn1TriggerINTP21.dispose();
			lblFun2TKBOn1TriggerINTP21Info.dispose();
			btnFun2TKBOn1TriggerComparator0.dispose();
			lblFun2TKBOn1TriggerComparator0Info.dispose();
		}

	}

	/**
	 * For unit "2", disposes the same INTP21 widgets as unit "1", but Comparator 1 replaces
	 * Comparator 0.
	 */
	private void setTKBOForcedOutputStopForKB2() {
		if (unitNo.equals("2")) {
			btnFun1TKBOn0TriggerINTP21.dispose();
			lblFun1TKBOn0TriggerINTP21Info.dispose();
			btnFun1TKBOn0TriggerComparator1.dispose();
			lblFun1TKBOn0TriggerComparator1Info.dispose();

			btnFun2TKBOn0TriggerINTP21.dispose();
			lblFun2TKBOn0TriggerINTP21Info.dispose();
			btnFun2TKBOn0TriggerComparator1.dispose();
			lblFun2TKBOn0TriggerComparator1Info.dispose();

			btnFun1TKBOn1TriggerINTP21.dispose();
			lblFun1TKBOn1TriggerINTP21Info.dispose();
			btnFun1TKBOn1TriggerComparator1.dispose();
			lblFun1TKBOn1TriggerComparator1Info.dispose();

			btnFun2TKBOn1TriggerINTP21.dispose();
			lblFun2TKBOn1TriggerINTP21Info.dispose();
			btnFun2TKBOn1TriggerComparator1.dispose();
			lblFun2TKBOn1TriggerComparator1Info.dispose();
		}

	}

}
