/*
 * Builds the configuration UI for DTC allocatables. addCompositeUI looks up an allocatable by ID
 * and acts only when its type is "DTC channel"; it then hands off to addDTCChannelUI. That method
 * creates the channel composite through a U2CDTCnCompositeSource only when the allocatable is a
 * U2CDTCn, and stretches the result to fill its grid cell. The install and uninstall overrides add
 * and remove the listener from getDTCChanChangeListener on the child list of this composite's own
 * allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.ui.AbstractDTCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c.U2CDTCn;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class U2CDTCComposite extends AbstractDTCComposite {

    /**
     * Constructor
     * 
     * @param parent
     * @param style
     */
    public U2CDTCComposite(Composite parent,
                           int style) {
        super(parent,
              style);
    }

    /**
     * Repeats the lookup by ID. It adds nothing when the ID is unknown or when the allocatable is
     * not a U2CDTCn, so no channel widget appears in those cases.
     */
    private void addDTCChannelUI(String dmacChannelID,
                                      Composite parent,
                                      int style) {

        // 0.0: Check the input params
        // sanity check.
        Allocatable allocatable = getAllocatableByID(dmacChannelID);

        if (allocatable == null) {
            return;
        }

        if (allocatable instanceof U2CDTCn) {
            // 2.2: Create composite based on DTC channel
            Composite f1kmDmacChannel = new U2CDTCnCompositeSource(allocatable).createComposite(parent,
                                                                                                style);
            // FILL in both directions with grab set to true, spanning 1 column and 1 row, makes
            // the channel composite expand to take all the space of its cell in the parent's grid.
            GridData gdF1kmDmacTrigger = new GridData(
                                                      GridData.FILL,
                                                      GridData.FILL,
                                                      true,
                                                      true,
                                                      1,
                                                      1);
            f1kmDmacChannel.setLayoutData(gdF1kmDmacTrigger);
        }

    }

    /**
     * Called with each allocatable ID. The type check is an exact, case-sensitive match on "DTC
     * channel", so any other type produces no UI.
     */
    @Override
    protected void addCompositeUI(
                                  String allocatableID,
                                  Composite parent,
                                  int style) {

        // Sanity Check
        Allocatable allocatable = getAllocatableByID(allocatableID);

        if (allocatable == null) {
            return;
        }

        if (allocatable.getType().equals("DTC channel")) {
            // Add DTC channel composite UI
            addDTCChannelUI(allocatableID,
                                 parent,
                                 style);
        }

    }

    /**
     * The listener goes on the child list of this composite's allocatable, so changes to its DTC
     * channels reach getDTCChanChangeListener.
     */
    @Override
    protected void installDTCChannelListener() {
        getAllocatable().addChildListener(getDTCChanChangeListener());
    }

    /**
     * Passes the listener from the same getter used when installing, so the removal matches what
     * install added.
     */
    @Override
    protected void uninstallDTCChannelListener() {
        getAllocatable().removeChildListener(getDTCChanChangeListener());
    }

}
