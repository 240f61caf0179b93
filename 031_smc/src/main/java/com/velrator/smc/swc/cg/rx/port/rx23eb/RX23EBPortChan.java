package com.velrator.smc.swc.cg.rx.port.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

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
public class RX23EBPortChan extends PortChan
{

    public RX23EBPortChan(List<PortPin> portnInfor, String pdrDefaultValue)
    {
        super(portnInfor, pdrDefaultValue);
    }

    @Override
    protected PortItem addNewPortItem()
    {
        return new RX23EBPortItem();
    }

    @Override
    protected void setPDRTag(AllocatableTagSource tagSource, String tagVal)
    {
        super.setPDRTag(tagSource, tagVal);

        // On 80 and 64 pin packages, channel C's PDR default uses the RX23EB condition, which
        // checks only optPin2. Unlike RX140, no PDRC_DYNDEFAULT tag is added, so the value set by
        // super is kept.
        if (("80".equals(pinpack) || "64".equals(pinpack)) && "C".equals(getChannel(ChannelLevel.Level1)))
        {
            TagBinding pdrtag = tagSource.getTag(pdrTgaId);
            pdrtag.setCondition(new RX23EBPdrDefaultTagCondition(pdrTgaId));
        }
    }
}
