/*
 * Models an option read from an option element: its clear attribute, a single option id and tool
 * id, and an ordered list of values. The constructor reads attributes through the inherited
 * parseAttribute, then the clear attribute, then walks the direct element children. Unknown tags
 * are passed to the inherited parseFilter. All string fields start as empty strings, so the
 * getters return "" rather than null when the XML omits them.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Option extends AbstractBaseNodeModel
{
    private String clear = "";
    private String optionId = "";
    private String toolId = "";
    private Collection<String> values = new LinkedList<>();

    public Option(Element optionNode)
    {
        parseAttribute(optionNode);
        // A missing clear attribute yields an empty string from getAttribute, so clear is not null
        // after construction.
        setClear(optionNode.getAttribute("clear"));
        NodeList thisChildren = optionNode.getChildNodes();
        for (int i = 0; i < thisChildren.getLength(); i++)
        {
            Node thisChild = thisChildren.item(i);
            if (thisChild.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) thisChild;
                String thisChildName = el.getTagName();

                switch (thisChildName)
                {
                    case "value":
                    {
                        addValue(el.getTextContent());
                        break;
                    }
                    case "optionid":
                    {
                        // If optionid or toolid appears more than once, the last occurrence
                        // overwrites the earlier ones. Values, by contrast, accumulate.
                        setOptionId(el.getTextContent());
                        break;
                    }
                    case "toolid":
                    {
                        setToolId(el.getTextContent());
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

    private void setClear(String clear)
    {
        this.clear = clear;
    }

    public String getClear()
    {
        return clear;
    }

    private void setOptionId(String optionId)
    {
        this.optionId = optionId;
    }

    public String getOptionId()
    {
        return optionId;
    }

    private void setToolId(String toolId)
    {
        this.toolId = toolId;
    }

    public String getToolId()
    {
        return toolId;
    }

    private void addValue(String value)
    {
        values.add(value);
    }

    public Collection<String> getValues()
    {
        // Returns the live list in document order; for example, value children "a" then "b" give
        // [a, b].
        return values;
    }

}
