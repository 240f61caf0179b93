package com.velrator.smc.tools.swcomponent.sms.interrupt;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ConditionParser;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ICondition;
import com.velrator.smc.tools.swcomponent.sms.utility.XMLParser;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;

/**
 * This class is to parse one interrupt request element.
 * Notice: this class just handle the interrupt elements which belong to one peripheral function.
 *  
 *
 */
public final class InterruptRequestParser {

    /** {{{ constants  */
    /**
     * node name of the interrupt elements.
     */
    private final static String ELE_INTERRUPT = "Interrupt";

    /**
     * the id attribute of interrupt element.
     */
    private final static String ATT_FUNCTION_ID = "functionId";

    /**
     * the enabled attribute of interrupt element.
     */
    private final static String ATT_ENABLE = "enable";

    /** constructor */
    private InterruptRequestParser() {
    }

    /**
     * Returns null for a null element. Otherwise returns a list, possibly empty, of requests built
     * from the sub-elements named "Interrupt", in the order returned.
     */
    public static Collection<IInterruptRequest> parseInterruptRequests(Element element) {

        if (element == null) {
            return null;
        }

        Collection<IInterruptRequest> interruptRequests = new LinkedList<IInterruptRequest>();

        Collection<Element> subElements = XMLParser.getSubElements(element, ELE_INTERRUPT);

        for (Element subElement : subElements) {
            IInterruptRequest interruptRequest = InterruptRequestParser.parseInterruptRequest(subElement);

            if (interruptRequest != null) {
                interruptRequests.add(interruptRequest);
            }
        }

        return interruptRequests;

    }

    /**
     * Returns null unless the element is named "Interrupt". DOM getAttribute returns an empty
     * string for an absent attribute, so the function id set here is never null.
     */
    public static IInterruptRequest parseInterruptRequest(Element element) {

        IInterruptRequest result = null;

        if ((element != null) && element.getNodeName().equals(ELE_INTERRUPT)) {

            // No element is set here. getId stays null until addTo supplies one.
            InterruptRequest interruptRequest = new InterruptRequest();

            String id = element.getAttribute(ATT_FUNCTION_ID);

            interruptRequest.setFunctionId(id);

            ICondition condition = parseCondition(element);

            interruptRequest.setCondition(condition);

            result = interruptRequest;
        }

        return result;
    }

    // {{{
    /**
     * this method is to parse the enabled attribute.
     *
     * @param element
     * @return
     */
    private static ICondition parseCondition(Element element) {

        // An absent enable attribute reaches the condition parser as an empty string.
        String parameters = element.getAttribute(ATT_ENABLE);

        return ConditionParser.parseCondition(parameters);
    }
    // }}}

}
