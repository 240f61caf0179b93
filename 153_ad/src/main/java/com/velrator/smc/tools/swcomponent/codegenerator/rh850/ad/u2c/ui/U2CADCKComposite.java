package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.ui.AbstractADCCompositeIP5;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.U2CADCKAVSEG;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.U2CADCKDiagScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.U2CADCKSGVirtualChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.U2CADCKScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.U2CADCKVirtualChannel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * U2CADCKComposite
 */
public class U2CADCKComposite extends AbstractADCCompositeIP5 {

    /**
     * Initializes a new instance of the <code>U2CADCKComposite</code> class
     */
    public U2CADCKComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Description: add Scan Group to GUI
     */
    @Override
    protected void addScanGrpUI(String scanGrpID, Composite parent, int style) {
        // A composite is built only when a child with this id exists and has the U2C type.
        // Otherwise nothing is added and no error is raised.
        Allocatable allocatable = getAllocatable();
        // add Scan Group if allocatable has Scan Group child
        if (allocatable.containsChild(scanGrpID)) {
            Allocatable child = allocatable.getChild(scanGrpID);

            // A child of any other class is skipped without notice.
            if (child instanceof U2CADCKScanGroup) {
                // create and add ScanGroupComposite
                Composite u2cScanGroup = new U2CADCKScanGroupSource(child).createComposite(parent, style);
                // setting layout
                GridData gdu2cScanGroup = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
                // Fills and grabs space both ways in a single cell. The parent is expected to use
                // a GridLayout.
                u2cScanGroup.setLayoutData(gdu2cScanGroup);
            }
        }
    }

    /**
     * Description: add Virtual Channel to GUI
     * @param parent
     * @param style
     */
    @Override
    protected void addVirChanUI(String virChanID, Composite parent, int style) {

        Allocatable allocatable = getAllocatable();

        // add Virtual Channel if allocatable has Virtual Channel child
        if (allocatable.containsChild(virChanID)) {

            Allocatable child = allocatable.getChild(virChanID);

            // Only U2CADCKVirtualChannel children get a view.
            if (child instanceof U2CADCKVirtualChannel) {
                // create and add VirtualChannelComposite
                Composite u2cVirtualChannel = new U2CADCKVirtualChannelSource(child).createComposite(parent, style);
                // setting layout
                GridData gdu2cVirtualChannel = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
                u2cVirtualChannel.setLayoutData(gdu2cVirtualChannel);
            }
        }
    }

    /**
     * Description: add Single Group Virtual Channel to GUI
     * @param parent
     * @param style
     */
    @Override
    protected void addSGVirChanUI(String sGvirChanID, Composite parent, int style) {
        Allocatable allocatable = getAllocatable();

        // add SGVirChan if allocatable has SGVirChan child
        if (allocatable.containsChild(sGvirChanID)) {
            Allocatable child = allocatable.getChild(sGvirChanID);

            // Only U2CADCKSGVirtualChannel children get a view.
            if (child instanceof U2CADCKSGVirtualChannel) {
                // create and add Single Group Virtual Channel
                Composite u2cSGVirtualChannel = new U2CADCKSGVirtualChannelSource(child).createComposite(parent, style);
                // setting layout
                GridData gdu2cSGVirtualChannel = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
                u2cSGVirtualChannel.setLayoutData(gdu2cSGVirtualChannel);
            }
        }
    }

    /**
     * Description: add AVSEG to GUI
     * @param parent
     * @param style
     */
    @Override
    protected void addAVSEGUI(String avsegID, Composite parent, int style) {
        Allocatable allocatable = getAllocatable();

        // add AVSEG if allocatable has AVSEG child
        if (allocatable.containsChild(avsegID)) {
            Allocatable child = allocatable.getChild(avsegID);

            // Only U2CADCKAVSEG children get a view.
            if (child instanceof U2CADCKAVSEG) {
                // Create and add AVSEGComposite
                Composite u2cAvseg = new U2CADCKAVSEGCompositeSource(child).createComposite(parent, style);
                // setting layout
                GridData gdu2cAvseg = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
                u2cAvseg.setLayoutData(gdu2cAvseg);
            }
        }
    }

    /**
     * Description: add Diagnostic Scan Group to GUI
     * @param parent
     * @param style
     */
    @Override
    protected void addSGDiagUI(String diagID, Composite parent, int style) {
        Allocatable allocatable = getAllocatable();

        // add Diagnostic Scan Group if allocatable has Diagnostic Scan Group child
        if (allocatable.containsChild(diagID)) {
            Allocatable child = allocatable.getChild(diagID);

            // Only U2CADCKDiagScanGroup children get a view.
            if (child instanceof U2CADCKDiagScanGroup) {
                // Create and add DiagScanGroupComposite
                Composite u2cAvseg = new U2CADCKDiagScanGroupSource(child).createComposite(parent, style);
                // setting layout
                GridData gdu2cAvseg = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
                u2cAvseg.setLayoutData(gdu2cAvseg);
            }
        }
    }

    @Override
    protected void initializeUI() {
        // The superclass builds the whole UI first, threshold groups included, so they exist
        // before unit 2 disposes them.
        super.initializeUI();
        // when channel is ADCK2
        if (getAllocatable().getChannel(ChannelLevel.Level0).equals("2")) {
            // disable Threshold Group feature
            grpThSetting.dispose();
            // Unit 2 keeps no threshold group controls. All three widgets are disposed, so later
            // code must not touch them.
            grpThGroupA.dispose();
            grpThGroupB.dispose();
        }
    }
}
