/*
 * Collects the text of every path child of an element, in document order, after reading the
 * element's attributes through the inherited parseAttribute. Other child elements are passed by
 * tag name to the inherited parseFilter.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ObjectGenPath extends AbstractBaseNodeModel
{
    private Collection<String> path = new LinkedList<>();

    public ObjectGenPath(Element ogGenPath)
    {
        parseAttribute(ogGenPath);
        NodeList thisChildren = ogGenPath.getChildNodes();
        for (int i = 0; i < thisChildren.getLength(); i++)
        {
            Node thisChild = thisChildren.item(i);
            if (thisChild.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) thisChild;
                String thisChildName = el.getTagName();

                switch (thisChildName)
                {
                    case "path":
                    {
                        // Each path is kept as raw, untrimmed text, and duplicates are kept.
                        addPath(el.getTextContent());
                        break;
                    }
                    default:
                    {
                        parseFilter(thisChildName, el);
                    }
                    }
            }
        }
    }

    public Collection<String> getPaths()
    {
        // Returns the internal list itself rather than a copy.
        return path;
    }

    private void addPath(String file)
    {
        path.add(file);
    }

}
