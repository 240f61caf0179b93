/*
 * Builds an in-memory view of one configuration's interrupt settings from an XML element. The id
 * attribute becomes the configuration name, and each property child becomes a
 * FitInterruptPropertyData, kept in document order.
 */
package com.velrator.smc.tools.swcomponent.fit.interrupt;

import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FitConfigurationInterrupt {
    private String configurationName;
    private Collection<FitInterruptPropertyData> interruptPropertyList = new ArrayList<FitInterruptPropertyData>();

    public FitConfigurationInterrupt(Element element) {
        parseAttribute(element);

        NodeList children = element.getChildNodes();
        // Only direct children are read. Text, comment and other non-element nodes are skipped,
        // and tags other than property (compared ignoring case) are ignored.
        for (int i = 0; i < children.getLength(); i++) {
            Node childNode = children.item(i);
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                Element childElement = (Element) childNode;
                String name = childElement.getTagName();
                if ("property".equalsIgnoreCase(name)) { //$NON-NLS-1$
                    addProperty(new FitInterruptPropertyData(childElement));
                }
            }
        }
    }

    private void parseAttribute(Element element) {
        configurationName = element.getAttribute("id"); //$NON-NLS-1$
    }

    private void addProperty(FitInterruptPropertyData propertyData) {
        interruptPropertyList.add(propertyData);
    }

    /**
     * Returns the live list, so changes made by callers show up in later lookups.
     */
    public Collection<FitInterruptPropertyData> getFitInterruptPropertyData() {
        return interruptPropertyList;
    }

    /**
     * Matches the property id ignoring case. The first match wins, and null means no property has
     * that id.
     */
    public FitInterruptPropertyData getFitInterruptPropertyById(String propertyId) {
        for (FitInterruptPropertyData item : interruptPropertyList) {
            if (propertyId.equalsIgnoreCase(item.getPropertyId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Gathers each property whose dependent-property value contains the given id. The result is an
     * empty list, not null, when none matches.
     */
    public Collection<FitInterruptPropertyData> getFitInterruptPropertyByDependentPropertyId(String dependentPropertyId) {
        Collection<FitInterruptPropertyData> result = new ArrayList<FitInterruptPropertyData>();

        for (FitInterruptPropertyData item : interruptPropertyList) {
            if (item.getDependentProperty().contains(dependentPropertyId)) {
                result.add(item);
            }
        }
        return result;
    }

    public String getConfigurationName() {
        return configurationName;
    }
}
