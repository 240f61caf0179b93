package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.ui.RTCCompositeSource;

public abstract class AbstractRTC extends EditorGeneratedAllcatable {

    @Override
    protected AbstractCompositeSource initializeComposite() {

        // Base panel source; S1S4RTCCompositeSource extends this class to swap the composite.
        return new RTCCompositeSource(this);
    }

    protected String getSettingId() {
        // Same literal as IP1Constants.IP1RTC; the two must stay equal.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1";
    }

    protected String parseChannel(String text) {
        // String.replace swaps every literal (non-regex) occurrence of the Level0 marker for this
        // allocatable's Level0 channel; a null text (a tag computed by its calculator) stays null.
        return text == null ? null : text.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }
}
