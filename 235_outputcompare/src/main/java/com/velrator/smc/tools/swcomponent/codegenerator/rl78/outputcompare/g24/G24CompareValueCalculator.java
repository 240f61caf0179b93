/*
 * Recalculates a compare-value text item whenever its inputs change, and decides whether the clock
 * feeding it is usable. registerCalculateTriggers stores the clock-source option, the two clock
 * sockets and the matching unit option in inherited fields, and registers each one as a trigger.
 * getEffective then reads those fields, so registration has to run before it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.AbstractCompareValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Socket value calculator<br/>
 * This class calculates value of TRDGRAValueText, TRDGRBValueText, TRDGRCValueText and TRDGRDValueText's dynamic text combo
 * 
 *
 */
public class G24CompareValueCalculator extends AbstractCompareValueCalculator {

    @Override
    protected void registerCalculateTriggers() {
        this.registerCalculateTrigger(this.getItem());
        // register calculate triggers
        IAllocatableOptionSource allocatableOptionSource = this.getItem().getOption().getPeers();
        this.operationClock = allocatableOptionSource.getOption(G24TRDConstants.OPT_CLOCKSOURCE);
        this.registerCalculateTrigger(this.operationClock);
        this.fTRD = allocatableOptionSource.getInputSocket(G24TRDConstants.FTRD);
        this.registerCalculateTrigger(this.fTRD);
        this.fCLKfTRD = allocatableOptionSource.getInputSocket(G24TRDConstants.STRING_FTRD);
        this.registerCalculateTrigger(this.fCLKfTRD);
        // The item id picks which unit option is watched; any id other than the A, B or C text
        // falls through to TRDGRDUnit.
        String dynamicitemID = this.getItem().getId();
        if (dynamicitemID.equals("TRDGRAValueText")) {
            this.comparelUnit = allocatableOptionSource.getOption("TRDGRAUnit");
        } else if (dynamicitemID.equals("TRDGRBValueText")) {
            this.comparelUnit = allocatableOptionSource.getOption("TRDGRBUnit");
        } else if (dynamicitemID.equals("TRDGRCValueText")) {
            this.comparelUnit = allocatableOptionSource.getOption("TRDGRCUnit");
        } else {
            this.comparelUnit = allocatableOptionSource.getOption("TRDGRDUnit");
        }
        this.registerCalculateTrigger(this.comparelUnit);

    }

    /**
     * constructor<br/>
     */
    public G24CompareValueCalculator() {
        // Upper limit for the calculated compare value, stored in the inherited regMax.
        this.regMax = 65535;
    }

    /**
     * @return effective if external clock input; if fTRD is selected, effective when fTRD has no issue;
     *         otherwise effective when fTRD has no issue and its source is fCLK<br/>
     */
    protected boolean getEffective() {
        // There are three cases, by selected clock item. External clock input is always effective,
        // and plain fTRD only needs the fTRD socket to have no issue. Any other item, such as
        // FTRD4, also needs the string socket to read "fCLK", so FTRD4 with an issue-free fTRD but
        // another source string gives false.
        if ("TRDCLKInput"
                .equals(this.operationClock.getSelection().getId())) {
            return true;
        } else if (G24TRDConstants.ITEM_FTRD.equals(this.operationClock.getSelection()
                .getId())) {
            if (null == this.checkIssue(this.fTRD)) {
                return true;
            } else {
                return false;
            }
        } else {
            if (null == this.checkIssue(this.fTRD)
                    && "fCLK".equals(this.fCLKfTRD.getValue())) {
                return true;
            } else {
                return false;
            }
        }
    }
}
