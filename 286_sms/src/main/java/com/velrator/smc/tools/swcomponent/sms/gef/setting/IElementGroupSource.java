/*
 * Read-only contract for a source that gathers the configurable parts of one element: setting
 * groups and general options, input and output sockets, interrupt requests, trigger requesters,
 * message infos and tag calculators. Setting groups, options, sockets and interrupt requests are
 * fetched by string id, most with a boolean contains check beside the getter, and each kind can
 * also be read as a whole collection.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.interrupt.IInterruptRequest;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.sms.message.IMessageInfo;
import com.velrator.smc.tools.swcomponent.sms.tag.calculator.ITagCalculator;
import com.velrator.smc.tools.swcomponent.sms.trigger.ITriggerRequester;

import java.util.Collection;

public interface IElementGroupSource {

    String getDisplay();

    String getDescription();

    boolean contaionsSettingGrp(String id);

    boolean constainsGeneralOption(String id);

    ISettingGroup getSettingGrp(String id);

    IOption getOption(String id);

    Collection<ISettingGroup> getSettingGrps();

    Collection<IOption> getGeneralOptions();

    Collection<ITagCalculator> getTagCalculators();

    boolean containsInputSocket(String id);

    IInputSocket getInputSocket(String id);

    Collection<IInputSocket> getInputSockets();

    boolean contaionsOutputSocket(String id);

    IOutputSocket getOutputSocket(String id);

    Collection<IOutputSocket> getOutputSockets();

    boolean containsInterruptRequest(String interruptId);

    IInterruptRequest getIInterruptRequest(String interruptId);

    Collection<IInterruptRequest> getInterruptRequests();

    Collection<ITriggerRequester> getTriggerRequesters();
    
    Collection<IMessageInfo> getMessageInfos();
    
    /**
     * Gives access to the IBaseElement behind this source.
     */
    IBaseElement getElement();
}
