/*
 * Builds the detail panel for an ADC unit on top of AbstractADCComposite. It overrides three hooks
 * that look up a child allocatable by ID and, when the child has the expected type, create that
 * child's panel through its composite source. Each child panel is laid out to fill its grid cell
 * in both directions. After the inherited UI is built, the track-and-hold groups are disposed for
 * channel "2".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui.AbstractADCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.U2AADCJAVSEG;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.U2AADCJScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.U2AADCJVirtualChannel;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * U2AADCJ Composite will show the detail settings for the ADC.
 */
public class U2AADCJComposite extends AbstractADCComposite {

    /**
     * Constructor of U2AADCJComposite
     * 
     * @param parent
     * @param style
     */
    public U2AADCJComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        // The inherited UI has to exist first, because initTHPartUIByChannel disposes groups that
        // it creates.
        super.initializeUI();

    	// Dispose un-necessary UI elements by channel
        initTHPartUIByChannel();
    }


    /**
     * Function: initTHPartUIByChannel()
     * The function will check the channel
     *  and dispose the T&H settings for channel 2
     */
     private void initTHPartUIByChannel() {

     	Allocatable allocatable = getAllocatable();
     	//get channel of ADC
     	String adcCtrlChannel = allocatable.getChannel(ChannelLevel.Level0);
     	// Only channel "2" loses the two T&H groups; every other channel keeps them.
     	if(adcCtrlChannel.equals("2")) {
     		grpThSetting.dispose();
     		grpThGroupA.dispose();
     	}
     }


    @Override
    protected void addScanGrpUI(String scanGrpID, Composite parent, int style) {
        Allocatable allocatable = getAllocatable();

        // An ID with no matching child adds nothing, and neither does a child of another type.
        if (allocatable.containsChild(scanGrpID)){
            Allocatable child = allocatable.getChild(scanGrpID);
            // The type check makes sure only a scan-group allocatable is passed to
            // U2AADCJScanGroupSource.
            if (child instanceof U2AADCJScanGroup){
                Composite u2aScanGroup = 
                    new U2AADCJScanGroupSource(child).createComposite(parent, style);

                // FILL alignment with grab true on both axes lets the child panel take all the
                // space of its one-column, one-row cell.
                GridData gdU2aScanGroup = new GridData(GridData.FILL, 
                                                           GridData.FILL, 
                                                           true, 
                                                           true,
                                                           1, 
                                                           1);
                u2aScanGroup.setLayoutData(gdU2aScanGroup);
            }
        }

    }

    @Override
    protected void addVirChanUI(String virChanID, Composite parent, int style) {
        Allocatable allocatable = getAllocatable();

        if (allocatable.containsChild(virChanID)){
            Allocatable child = allocatable.getChild(virChanID);
            // Same pattern as addScanGrpUI, but it accepts only U2AADCJVirtualChannel children and
            // builds them through U2AADCJVirtualChannelSource.
            if (child instanceof U2AADCJVirtualChannel){
                Composite u2aVirtualChannel = 
                    new U2AADCJVirtualChannelSource(child).createComposite(parent, style);

                GridData gdU2aVirtualChannel = new GridData(GridData.FILL, 
                                                           GridData.FILL, 
                                                           true, 
                                                           true,
                                                           1, 
                                                           1);
                u2aVirtualChannel.setLayoutData(gdU2aVirtualChannel);
            }
        }

    }

    @Override
    protected void addAVSEGUI(String avsegID, Composite parent, int style) {
        Allocatable allocatable = getAllocatable();

        if (allocatable.containsChild(avsegID)){
            Allocatable child = allocatable.getChild(avsegID);
            // Same pattern again for AVSEG children, whose panels come from
            // U2AADCJAVSEGCompositeSource.
            if (child instanceof U2AADCJAVSEG){
                Composite u2aAvseg = 
                    new U2AADCJAVSEGCompositeSource(child).createComposite(parent, style);

                GridData gdU2aAvseg = new GridData(GridData.FILL, 
                                                           GridData.FILL, 
                                                           true, 
                                                           true,
                                                           1, 
                                                           1);
                u2aAvseg.setLayoutData(gdU2aAvseg);
            }
        }

    }

}
