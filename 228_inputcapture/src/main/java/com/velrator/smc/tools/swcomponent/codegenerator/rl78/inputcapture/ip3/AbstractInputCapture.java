/*
 * Base for input-capture allocatables whose editor composite is an InputCaptureCompositeSource
 * bound to this object, and which supplies the IP3 setting ID and the G24 TRX binding ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip3.ui.InputCaptureCompositeSource;

public abstract class AbstractInputCapture extends EditorGeneratedAllcatable {
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new InputCaptureCompositeSource(this);
    }

    /**
     * Both IDs come from IP3Constants, so subclasses that do not override these getters share
     * them.
     */
    protected String getSettingId() {
        return IP3Constants.IP3SETID;
    }

    protected String getBindingId() {
        return IP3Constants.IP3BINDID_G24TRX;
    }
}
