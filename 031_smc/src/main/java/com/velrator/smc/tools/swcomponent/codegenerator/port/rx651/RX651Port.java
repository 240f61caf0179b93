package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.GetdevicePORTinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.ui.RX651PortCompositeSource;

import java.util.ArrayList;
import java.util.Map;

/**
 * RX651 AbstractPort Class
 * <p>Provide all the functionality required for the Port of the MCU
 * <p>The ROM capacity selects the pin information file
 * 
 */
public class RX651Port extends AbstractPort {
    /** ROM capacity flag*/
    protected String romType;
    
    /**
     * Port constructor
     * <p>Definition of genmc folder under the folder name of the source code
     * <p>This address is used to get the template
     * 
     */
    public RX651Port() {
        // String.replace swaps every "RX" in the inherited path, not just the first one.
        this.templateFolder = this.templateFolder.replace("RX", "RX651");
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // Children are added only after the base initialization. When portinfor is still null at
        // that point, no children are added.
        super.initialize(parent, allocator);
        addPortChildren();
    }

    /**
     * The association screen
     * 
     * @return AbstractCompositeSource
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX651PortCompositeSource(this);
    }

    /**
     * Gets the PIN information of the device, and get the
     * PDR register initialization needs information
     * 
     */
    @Override
    protected void getPortInformation() {
        ISMCProject smcProject = this.getAllocator().getContext().getProject();
        IPlatform platform = this.getPlatform(smcProject);
        this.pinpack = platform.getProperty("PinCount");
        
        /*FlashSize=1MB or 2MB*/
        int romSize = platform.getRomSize();
        // A size of exactly 1024 selects the 1MB folder, and anything larger, such as 2048,
        // selects the 2MB folder.
        if (romSize > 1024) {
            romType = "2MB";
        } else {
            romType = "1MB";
        }        
        /*RX651 xml file path*/
        if (pinpack.equals("64")) {
            // For example, 64 pins with a 1MB device whose id ends in "BP" gives
            // "resource/PortInformation/RX651/1MB/PinInfo_RX651_TFBGA64pin.xml". A 100-pin device
            // gives ".../PinInfo_RX651_100pin.xml".
            this.pininforPath = "resource/PortInformation/RX651/" + romType + "/PinInfo_RX651_" + tfbga64product(platform.getId()) + this.pinpack + "pin.xml";
        } else {
            this.pininforPath = "resource/PortInformation/RX651/" + romType + "/PinInfo_RX651_" + this.pinpack + "pin.xml";
        }
        
        getport = new GetdevicePORTinformation(pininforPath);
        /* Gets device PIN information */
        portinfor = getport.getPortInfo();
        /* Gets the PDR registers initialization requires information */
        pdrdefaultValue = getport.getPDRDefaultValue();
    }
    
    /**
     * Determines whether the product is part of TFBGA
     * 
     * @param productName
     * @return String
     */
    private String tfbga64product(String productName) {
        // Only the id suffix "BP" selects the TFBGA file. Every other id, including other 64-pin
        // packages, gets "NoTFBGA".
        if (productName.endsWith("BP")) {
            return "TFBGA";
        } else {
            return "NoTFBGA";
        }
    }    

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1";
    }

    /**
     * Added Port item to PortChan. and PortnCheckbox
     * 
     */
    protected void addPortChildren() {
        if (portinfor != null) {
            for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet()) {            	
                // A port with no entry in pdrdefaultValue passes null here. The channel then adds
                // no PDR tag.
                RX651PortChan portn = new RX651PortChan(portinfor.get(port.getKey()), pdrdefaultValue.get(port.getKey()));                                
                // The key loses its first four characters, so "PORT0" gives channel "0". The
                // high-drive conditions rebuild "PORT0_Check" from this channel.
                portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
                portn.setPinpack(pinpack);
                addChild(portn);

                // Each channel gets a checkbox with the same Level1 channel, so each port ends up
                // with exactly one PORTn_Check sibling.
                RX651PortnCheckbox portncheck = new RX651PortnCheckbox();
                portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
                addChild(portncheck);
            }
        }
    }

    /**
     * This returns null until getPortInformation has run.
     */
    public String getRomeType() {
        return romType;
    }
}
