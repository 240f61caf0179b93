package com.velrator.smc.swc.cg.rx.port.rx26t;

import com.velrator.smc.swc.cg.rx.port.rx26t.ui.RX26TPortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.PortChan2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.List;

/**
 * Represents a node on the Port component tree representing the
 * configuraitons for a given port channel. Provides mechanisms to record
 * configuration settings, store data, manage user interface elements and a
 * method to retrieve the SFR tag binding array of the configuration, which will
 * be used by the code generator to modify the registries based on user
 * choices.
 * 
 */
public class RX26TPortChan extends PortChan2
{
    // constructor

    public RX26TPortChan(List<PortPin> portnInfor, String pdrDefaultValue)
    {
        super(portnInfor, pdrDefaultValue);
    }

    @Override
    protected PortItem addNewPortItem()
    {
        return new RX26TPortItem();
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX26TPortChanCompositeSource(this);
    }

    @Override
    protected void setHighdriveAllcontrol()
    {
        // The option is always enabled and its item is renamed to large current. Masking then
        // depends on the channel's pins.
        Option optHDrv = options.getAnyOption("HighdriveSelectAll");
        optHDrv.setEnabled(true);
        
        //It's set always applicable
        optHDrv.getAnyItem("HighdriveHispeedAll").setEnabled(true);
        optHDrv.getAnyItem("HighdriveHispeedAll").setName(Messages.Port_LargeCurrent);
        //If any pin doesn't support high drive, the whole option is grayed out.
        for(PortPin pin:portninfor){
            if("false".equalsIgnoreCase(pin.getHighDrive())){
                optHDrv.setMasked(true);
                return;
            }
        }
        //If any pin supports type3, the large current item is grayed out.
        for(PortPin pin:portninfor){
            if("type3".equalsIgnoreCase(pin.getHighDrivetype())){
                optHDrv.getAnyItem("HighdriveHispeedAll").setMasked(true);
                return;
            }
        }
    }

}
