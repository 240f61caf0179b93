/*
 * Builds replacement entries from XML: each Requester child of the given element becomes one
 * ReplacerItem with key, type and source copied from its attributes, leaving value and parent
 * unset.
 */
package com.velrator.smc.tools.swcomponent.sms.replacer;

import com.velrator.smc.tools.swcomponent.sms.utility.XMLParser;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;

public final class ReplacerParser {
    private ReplacerParser() {
    }

    private static final String ELE_REQUESTER = "Requester";

    private static final String ATT_KEY = "key";

    private static final String ATT_TYPE = "type";

    private static final String ATT_VALUE = "value";

    public static Collection<IReplacerItem> parseReplacerItems(Element element) {
        Collection<IReplacerItem> items = new LinkedList<IReplacerItem>();
        // REQUESTER
        Collection<Element> requesterElementList = XMLParser.getSubElements(element, ELE_REQUESTER);
        for (Element requesterElement : requesterElementList) {
            // The type attribute is matched against node names such as var or const; an unknown or
            // absent attribute matches none and leaves the type null.
            ReplacerItem item = new ReplacerItem();
            // KEY
            item.setKey(requesterElement.getAttribute(ATT_KEY));
            // TYPE
            item.setType(ReplacerItemType.getType(requesterElement.getAttribute(ATT_TYPE)));
            // SOURCE
            item.setSource(requesterElement.getAttribute(ATT_VALUE));

            items.add(item);
        }

        // Items keep the order getSubElements returned them in and are not yet attached to any
        // ReplacerSource.
        return items;
    }
}
