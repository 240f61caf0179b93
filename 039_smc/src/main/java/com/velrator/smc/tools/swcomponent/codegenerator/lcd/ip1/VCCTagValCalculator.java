package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 *
 * @ClassName: VCCTagValCalculator
 * @Description: Tag value derived from the VCC voltage input.
 */
public class VCCTagValCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        String value = "0";
        IAllocatableOptionSource source = getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IInputSocket clock = source.getInputSocket(IP1Constants.INPUTSOCKETVCC);
        // First get VCC value
        String vcc = (String) clock.getValue();
        // tag.value="0" when VCC is above 3800, otherwise "1".
        int tmpVcc=Integer.parseInt(vcc);
        if (tmpVcc>3800) {
            value="0";
        }
        else
        {
            value="1";
        }

        return value;
    }

}
