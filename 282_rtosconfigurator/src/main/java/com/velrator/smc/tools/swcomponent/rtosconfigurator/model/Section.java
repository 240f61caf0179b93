/*
 * Reads a section element into a list of names and a single address. parseSection returns null for
 * any other tag. Name children accumulate in document order, while a repeated address child
 * overwrites the earlier one; address stays null if none appears. Other child tags are ignored.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Section
{
    private Collection<String> names = new LinkedList<>();
    private String address;

    static Section parseSection(Element sectionNode) {
        if(!"section".equals(sectionNode.getTagName()))
        {
            return null;
        }
        Section section = new Section();
        NodeList sectionChildren = sectionNode.getChildNodes();
        for (int i = 0; i < sectionChildren.getLength(); i++) {
            Node sectionChild = sectionChildren.item(i);
            if (sectionChild.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) sectionChild;
                String name = el.getTagName();
                switch (name) {
                case "name": {
                    section.addName(el.getTextContent());
                    break;
                }
                case "address": {
                    section.setAddress(el.getTextContent());
                    break;
                }
                }
            }
        }
        return section;
    }

    public Collection<String> getNames()
    {
        // Returns the live list, so names added later through addName are visible to earlier
        // callers.
        return names;
    }

    public void addName(String name)
    {
        this.names.add(name);
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }
}
