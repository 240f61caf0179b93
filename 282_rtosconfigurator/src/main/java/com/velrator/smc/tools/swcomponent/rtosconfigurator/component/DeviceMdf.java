/*
 * Builds a device model from a DOM element. The element's attributes go to the inherited
 * parseAttribute, and each child element either sets the path, adds to one of the lists, or is
 * passed to the inherited parseFilter. The getters return the live lists, so changes callers make
 * reach this object.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.component;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AbstractBaseNodeModel;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class represents a device mdf.
 */
public class DeviceMdf extends AbstractBaseNodeModel
{
    /**
     * The lists keep document order and allow duplicates; each matching child tag adds one entry.
     */
    private Collection<String> toolchains = new LinkedList<String>();
    private Collection<String> series     = new LinkedList<String>();
    private Collection<String> groups     = new LinkedList<String>();
    private Collection<String> families   = new LinkedList<String>();
    /**
     * Only one path is kept, so when several path children appear the last one wins.
     */
    private String             path;

    @Override
    public Collection<String> getToolchains()
    {
        return toolchains;
    }

    @Override
    public void addToolchains(String toolchains)
    {
        this.toolchains.add(toolchains);
    }

    @Override
    public Collection<String> getSeries()
    {
        return series;
    }

    @Override
    public void addSeries(String series)
    {
        this.series.add(series);
    }

    @Override
    public Collection<String> getGroups()
    {
        return groups;
    }

    public void addGroups(String groups)
    {
        this.groups.add(groups);
    }

    public Collection<String> getFamilies()
    {
        return families;
    }

    public void addFamilies(String families)
    {
        this.families.add(families);
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public DeviceMdf(Element element)
    {
        parseAttribute(element);

        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node childNode = children.item(i);
            // Text, comment and other non-element children are skipped, so whitespace between tags
            // is ignored.
            if (childNode.getNodeType() != Node.ELEMENT_NODE)
            {
                continue;
            }

            Element childElement = (Element) childNode;
            String name = childElement.getTagName();

            // Known tags are consumed here; any other tag is handed to the filter parser
            switch (name)
            {
            case "path":
                this.setPath(childElement.getTextContent());
                // continue moves the loop to the next child and skips parseFilter, while the break
                // in the default case leaves only the switch, so unknown tags reach parseFilter.
                continue;

            case "series":
                this.addSeries(childElement.getTextContent());
                continue;

            case "families":
                this.addFamilies(childElement.getTextContent());
                continue;

            case "group":
                this.addGroups(childElement.getTextContent());
                continue;

            case "toolchain":
                this.addToolchains(childElement.getTextContent());
                continue;

            default:
                break;
            }

            parseFilter(name, childElement);
        }
    }
}
