/*
 * Adapts the inherited KB3 trigger settings composite to one timer unit. initializeUI reads the
 * allocatable's level-0 channel as the unit number and disposes the trigger buttons and info
 * labels that do not apply to that unit. It then replaces the "[#n0]" placeholder in six label and
 * group texts with that number before running the superclass initialization. The unitNo field is
 * state shared with the three private helpers, so it must be assigned before they run. Each helper
 * tests a different unit value, so at most one disposes widgets, and units other than "0", "1" or
 * "2" keep every widget.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.timerskb3bytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.ui.TimersKB3ByTriggerComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class G24TimersKB3ByTriggerComposite extends TimersKB3ByTriggerComposite {

    /**
     * G24TimersKB3ByTriggerComposite
     * 
     * @param parent
     * @param style
     */
    public G24TimersKB3ByTriggerComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Starts as "", which matches none of the helpers' unit checks, so they dispose nothing until
     * initializeUI assigns the real unit.
     */
    String unitNo = "";

    protected void initializeUI() {
        // The unit is read through the option source's allocatable at level 0, the same level the
        // tag value calculators use.
        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        unitNo = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
        // Pruning happens before the text substitution and before super.initializeUI, so the
        // superclass initialization runs with the inapplicable widgets already disposed.
        setTKBOForcedOutputStopForKB0();
        setTKBOForcedOutputStopForKB1();
        setTKBOForcedOutputStopForKB2();

        // String.replace substitutes every occurrence. For example, with unitNo "1", "TKBO[#n0]0"
        // becomes "TKBO10"; texts without the placeholder stay unchanged.
        lblDutyTKBOn0.setText(lblDutyTKBOn0.getText().replace("[#n0]", unitNo));
        lblDutyTKBOn1.setText(lblDutyTKBOn1.getText().replace("[#n0]", unitNo));
        lblOutputSmoothMessage.setText(lblOutputSmoothMessage.getText().replace("[#n0]", unitNo));
        grpMaximunFrequencySetting.setText(grpMaximunFrequencySetting.getText().replace("[#n0]", unitNo));
        grpTKBOn0ForcedOutputStopSetting.setText(grpTKBOn0ForcedOutputStopSetting.getText().replace("[#n0]", unitNo));
        grpTKBOn1ForcedOutputStopSetting.setText(grpTKBOn1ForcedOutputStopSetting.getText().replace("[#n0]", unitNo));

        // The superclass runs last, after this class has disposed widgets and rewritten texts.
        super.initializeUI();
    }

    /**
     * Set TKBO ForcedOutputStop for KB0 in GUI.
     */
    private void setTKBOForcedOutputStopForKB0() {
        // Unit "0" removes the INTP20 and Comparator3 trigger controls: a button plus info label
        // for function 1 and 2 on both outputs n0 and n1, 16 widgets in all.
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
     * Set TKBO ForcedOutputStop for KB1 in GUI.
     */
    private void setTKBOForcedOutputStopForKB1() {
        // Unit "1" removes the INTP21 and Comparator0 trigger controls, covering both functions
        // and both outputs, again 16 widgets.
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
     * Set TKBO ForcedOutputStop for KB2 in GUI.
     */
    private void setTKBOForcedOutputStopForKB2() {
        // Unit "2" removes the INTP21 and Comparator1 trigger controls. INTP21 is also removed for
        // unit "1", so only the comparator differs between those two units.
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
