/*
 * Parses a memory requirement element into a ROM size, a RAM size, a pin count and a list of part
 * numbers. Each numeric field stays 0 when its child element is absent. Unrecognised child
 * elements are passed by tag name to the inherited parseFilter.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MemoryRequirement extends AbstractBaseNodeModel
{
    private int ramSize = 0;
    private int romSize = 0;
    private int pinCount = 0;
    private Collection<String> partNumbers = new ArrayList<>();

    public MemoryRequirement(Element reqNode)
    {
        NodeList thisChildren = reqNode.getChildNodes();
        for (int i = 0; i < thisChildren.getLength(); i++)
        {
            Node thisChild = thisChildren.item(i);
            if (thisChild.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) thisChild;
                String thisChildName = el.getTagName();
                // Reset for each child and used only as a temporary for the three numeric cases.
                int size = 0;
                switch (thisChildName)
                {
                    case "ROM":
                    {
                        // Integer.valueOf does not trim, so text such as " 512" or "512K" throws
                        // NumberFormatException out of this constructor. When the RTOS class
                        // builds this object, that exception reaches and is logged by the RTOS
                        // constructor's catch.
                        size = Integer.valueOf(el.getTextContent());
                        // A repeated ROM, RAM or pincount element overwrites the earlier value, so
                        // the last one in document order is kept.
                        setROMSize(size);
                        break;
                    }
                    case "RAM":
                    {
                        size = Integer.valueOf(el.getTextContent());
                        setRAMSize(size);
                        break;
                    }
                    case "pincount":
                    {
                        size = Integer.valueOf(el.getTextContent());
                        setPinCount(size);
                        break;
                    }
                    case "partnumber":
                    {
                        // Part numbers accumulate in document order, duplicates included.
                        addPartNumber(el.getTextContent());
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

    public int getROMSize()
    {
        return romSize;
    }

    private void setROMSize(int romSize)
    {
        this.romSize = romSize;
    }

    public int getRAMSize()
    {
        return ramSize;
    }

    private void setRAMSize(int ramSize)
    {
        this.ramSize = ramSize;
    }

    public int getPinCount()
    {
        return pinCount;
    }

    private void setPinCount(int pinCount)
    {
        this.pinCount = pinCount;
    }

    public Collection<String> getPartNumbers()
    {
        // Returns the internal list, so changes made by a caller are visible through this object.
        return partNumbers;
    }

    private void addPartNumber(String part)

    {
        partNumbers.add(part);
    }

}
