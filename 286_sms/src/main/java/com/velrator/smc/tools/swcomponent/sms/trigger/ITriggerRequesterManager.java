/*
 * Tracks the trigger requesters of diagram elements. It answers whether a trigger id meets all
 * active requests and builds a text that explains the unmet ones. Listeners are told whenever the
 * tracked requests may have changed.
 */
package com.velrator.smc.tools.swcomponent.sms.trigger;

import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;

public interface ITriggerRequesterManager
{
    /**
     * Swaps the requesters of oldElement for those of newElement; either argument may be null.
     */
    public void updateTriggerRequester(IElementConnectable oldElement, IElementConnectable newElement);

    public boolean getSelectedTriggerValid(String triggerId);

    public String getRequestInfoMessage(IOption option);

    public void addRequestTriggersChangedListener(IRequestTriggersChangedListener listener);

    public void removeRequestTriggersChangedListener(IRequestTriggersChangedListener listener);

    public Diagram getDiagram();
}
