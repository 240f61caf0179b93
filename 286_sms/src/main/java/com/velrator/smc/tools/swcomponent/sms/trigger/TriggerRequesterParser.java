/*
 * Turns the Requester child elements of an XML element into TriggerRequester objects. Each one
 * reads its trigger id, its include or exclude type and its enable condition from attributes. The
 * results are not yet bound to an element group source, so addTo and then attachTo still have to
 * be called on them.
 */
package com.velrator.smc.tools.swcomponent.sms.trigger;

import com.velrator.smc.tools.swcomponent.sms.condition.ConditionParser;
import com.velrator.smc.tools.swcomponent.sms.condition.IBaseCondition;
import com.velrator.smc.tools.swcomponent.sms.utility.XMLParser;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;

public class TriggerRequesterParser
{
    private static final String ELE_REQUESTER = "Requester";

    private static final String ATT_TRIGGER_ID = "triggerId";

    private static final String ATT_TYPE = "type";

    private static final String ATT_ENABLE = "enable";

    private TriggerRequesterParser()
    {
    }

    /**
     * Returns a new list, never null; children that parse to null are left out.
     */
    public static Collection<ITriggerRequester> parserTriggerRequesters(Element element)
    {
        Collection<ITriggerRequester> triggerRequesters = new LinkedList<ITriggerRequester>();

        // Only children with the Requester tag are collected here.
        Collection<Element> triggerElements = XMLParser.getSubElements(element, ELE_REQUESTER);

        for (Element triggerElement : triggerElements)
        {
            ITriggerRequester triggerRequester = parseTriggerRequester(triggerElement);
            if (triggerRequester != null)
            {
                triggerRequesters.add(triggerRequester);
            }
        }

        return triggerRequesters;
    }

    private static ITriggerRequester parseTriggerRequester(Element element)
    {
        // Checks the tag name again, so a caller that passes another element gets null rather than
        // a requester.
        if (element == null || !element.getNodeName().equals(ELE_REQUESTER))
            return null;

        TriggerRequester triggerRequester = new TriggerRequester();

        // A missing attribute is not rejected; the id is stored as read.
        triggerRequester.setTriggerId(element.getAttribute(ATT_TRIGGER_ID));

        // An unknown type name makes getType return null, and the requester is still created with
        // that null type.
        triggerRequester.setType(TriggerRequesterType.getType(element.getAttribute(ATT_TYPE)));

        triggerRequester.setCondition(parseCondition(element));

        return triggerRequester;
    }

    private static IBaseCondition parseCondition(Element element)
    {
        // The enable attribute holds the condition text; parsing it is left entirely to
        // ConditionParser.
        String parameters = element.getAttribute(ATT_ENABLE);

        return ConditionParser.parseCondition(parameters);
    }
}
