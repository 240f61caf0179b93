package com.velrator.smc.swc.cg.rx.port.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.port.PdrDefaultTagCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.List;
import java.util.Locale;

/**
 * Represents a node on the Port component tree representing the
 * configuraitons for a given port channel. Provides mechanisms to record
 * configuration settings, store data, manage user interface elements and a
 * method to retrieve the SFR tag binding array of the configuration, which will
 * be used by the code generator to modify the registries based on user
 * choices.
 * 
 */
public class RX140PortChan extends PortChan
{

    public RX140PortChan(List<PortPin> portnInfor, String pdrDefaultValue)
    {
        super(portnInfor, pdrDefaultValue);
    }

    @Override
    protected PortItem addNewPortItem()
    {
        return new RX140PortItem();
    }

    @Override
    protected void setPDRTag(AllocatableTagSource tagSource, String tagVal)
    {
        super.setPDRTag(tagSource, tagVal);

        // Every package except 32-pin gives channel C a conditional PDR default and an extra
        // PDRC_DYNDEFAULT binding that starts at "00". updatePDRDefault later overwrites both
        // values.
        if (!"32".equals(pinpack) && "C".equals(getChannel(ChannelLevel.Level1)))
        {
            TagBinding pdrtag = tagSource.getTag(pdrTgaId);
            pdrtag.setCondition(new PdrDefaultTagCondition(pdrTgaId));

            TagBinding pdrDynTag = new TagBinding();
            pdrDynTag.setId("PDRC_DYNDEFAULT");
            pdrDynTag.setKey("PDRC_DYNDEFAULT");
            pdrDynTag.setValue("00");
            pdrDynTag.setCondition(new PdrDefaultTagCondition("PDRC_DYNDEFAULT"));

            tagSource.addBinding(pdrDynTag);
        }
    }

    /**
     * Recomputes PORTC's dynamic default from its use value. It returns early when setPDRTag did
     * not add PDRC_DYNDEFAULT, for example on 32-pin packages.
     */
    protected void updatePDRDefault()
    {
        AllocatableTagSource tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
        TagBinding dynTag = tagSource.getTag("PDRC_DYNDEFAULT");

        if (dynTag == null)
        {
            return;
        }

        int unuse = 0;

        if ("64".equals(pinpack) || "80".equals(pinpack))
        {
            // 64 and 80 pin packages count two bits against 3. For example, a use value of 1 gives
            // 2, which is formatted as "02".
            unuse = 3 - Constants.getPCnUseValue(this, 2);
        }

        if ("48".equals(pinpack))
        {
            // 48 pin packages count four bits against 15. Any other package keeps 0, which gives
            // "00".
            unuse = 15 - Constants.getPCnUseValue(this, 4);
        }

        String strUnuse = String.format(Locale.ENGLISH, "%02X", unuse);
        dynTag.setValue(strUnuse);

        TagBinding pdrTag = tagSource.getTag(pdrTgaId);
        // The PDR tag follows the dynamic value, for example "_02_PDRC_DEFAULT".
        pdrTag.setValue("_" + strUnuse + "_PDRC_DEFAULT");

    }
}
