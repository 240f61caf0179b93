package com.velrator.smc.swc.cg.rx.port.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.PortConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.Port2;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.Port2TagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.PortChan2;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.PortnCheckbox2;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Represents the Port component tree/node representing the entire component of
 * Port. Provides all configuration to the user through the UI and retains all
 * configuration settings to be provided to the code generator in the form of
 * tag bindings.
 */
public class RX26TPort extends Port2
{

    /**
     * Both tags are created in initializeTagSource with no value and an always-true condition.
     * updatePinTag sets or clears the value before code generation.
     */
    public static final String TAG_EMLE  = "GPSEMLE";

    public static final String TAG_FINED = "GPSMD";

    public RX26TPort()
    {
        this.templateFolder = this.templateFolder.replace("RX", "RX26T");
    }

    @Override
    protected PortChan2 addNewPortChan(String param)
    {
        return new RX26TPortChan(portinfor.get(param), pdrdefaultValue.get(param));
    }

    @Override
    protected PortnCheckbox2 addPortnCheckbox()
    {

        return new RX26TPortCheck();
    }

    @Override
    protected PortConfiguraitonTagCustomize getPortTagCustomize()
    {
        return new Port2TagCustomize(this);
    }

    protected void initializeTagSource(AllocatableTagSource tagsource)
    {
        TagBinding tag = Constants.createTag(TAG_EMLE, TAG_EMLE, null, new TrueCondition());
        tagsource.addBinding(tag);

        tag = Constants.createTag(TAG_FINED, TAG_FINED, null, new TrueCondition());
        tagsource.addBinding(tag);

    }

    @Override
    protected void initializeCode(AllocatableCodeSource code)
    {
        // Runs before the inherited initialisation so that step sees values taken from the current
        // pin allocation.
        updatePinTag("EMLE", TAG_EMLE, "_01_EMLE_PIN_UNUSE");
        updatePinTag("FINED", TAG_FINED, "_02_FINED_PIN_UNUSE");
        super.initializeCode(code);
    }

    /**
     * Sets the tag value when the pin exists on the device but is not
     * allocated, otherwise clears it.
     * 
     * @param tagId pin name
     * @param tagKey id of the tag to update
     * @param dealTag value used when the pin is unused
     */

    protected void updatePinTag(String tagId, String tagKey, String dealTag)
    {
        AllocatableTagSource tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
        TagBinding tag = tagSource.getTag(tagKey);
        // A pin counts as unused only when the device has the function and no pin is allocated to
        // it. A device without the function also gets the value cleared.
        boolean isUnuse = (Constants.getPinInfoEntry(getProject()).getFun(tagId) != null)
                          && (Constants.getAllocatedPinNum(tagId, getProject()) == null);
        if (!isUnuse)
        {
            dealTag = null;
        }
        // A null value here clears the tag, so the unused define is generated only for unused
        // pins.
        tag.setValue(dealTag);
    }
}
