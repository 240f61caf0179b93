/*
 * Builds a control block from a "controlBlock" XML element: its id, its raw value text and the
 * "addition" children in document order. initialize turns the value into the integer cbValue and
 * then adds each addition's integer in turn. An unknown value is marked by Constants.NA_VAL, and
 * once cbValue holds it, it stays there. Heap calls initialize only after its properties have
 * their values, so addition conditions can use them.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.Constants;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.FreeRTOSObject;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ControlBlock
{
    private String                 id;

    private String                 value;

    private int                    cbValue;

    /**
     * Kept in document order; initialize applies them in that order.
     */
    private Collection<Addition>   additions;

    private ControlBlock()
    {
        additions = new LinkedList<Addition>();
    }

    static ControlBlock parseControlBlock(Element element)
    {
        if (!"controlBlock".equals(element.getTagName()))
            return null;

        ControlBlock controlBlock = new ControlBlock();

        // A missing attribute comes back from the DOM as an empty string, so neither parse in
        // initialize succeeds and cbValue stays NA_VAL.
        controlBlock.setId(element.getAttribute("id"));
        controlBlock.setValue(element.getAttribute("value"));

        NodeList children = element.getChildNodes();

        for (int i = 0; i < children.getLength(); ++i)
        {
            Node childNode = children.item(i);

            if (childNode.getNodeType() == Node.ELEMENT_NODE)
            {
                Element childElement = (Element) childNode;

                switch (childElement.getTagName())
                {
                case "addition":

                    controlBlock.addAddition(Addition.parseAddition(childElement));

                    break;

                default:
                    break;
                }
            }
        }

        return controlBlock;

    }

    /**
     * initialize the value of all objects if them exist in project child memory
     * 
     * @param heapNode
     */
    public void initialize(Heap heapNode)
    {
        // set default for cbValue
        setCbValue(Constants.NA_VAL);

        // Parsing any Integer value to int format such as value="0x30"
        try
        {
            // parseInt handles plain decimal text; decode is the fallback for prefixed forms, for
            // example "0x30" fails here and decodes to 48.
            setCbValue(Integer.parseInt(this.value));
        } catch (Exception e1)
        {
            try
            {
                setCbValue(Integer.decode(this.value));
            } catch (Exception e2)
            {
                FreeRTOSObject
                        .log("ControlBlock.java: Could not parse value to number");
            }
        }

        // An addition whose condition is not met does not set its integer, so it adds whatever it
        // held before, which is 0 on a newly parsed object.
        for (Addition addition : this.additions)
        {
            addition.initialize(heapNode);

            // Either side being NA_VAL makes the total unknown. For example, 48 plus an addition
            // of 16 gives 64, but 48 plus an NA_VAL addition gives NA_VAL.
            if (this.getCbValue() != Constants.NA_VAL
                    && addition.getAdditionalValueInteger() != Constants.NA_VAL)
            {
                this.setCbValue(this.getCbValue()
                        + addition.getAdditionalValueInteger());
            } else
            {
                this.setCbValue(Constants.NA_VAL);
            }
        }
    }

    /**
     * @return the id
     */
    public String getId()
    {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    private void setId(String id)
    {
        this.id = id;
    }

    /**
     * @return the value
     */
    public String getValue()
    {
        return value;
    }

    /**
     * @param value
     *            the value to set
     */
    private void setValue(String value)
    {
        this.value = value;
    }

    /**
     * @return the additions
     */
    public Collection<Addition> getAdditions()
    {
        return additions;
    }

    /**
     * @param addition
     *            the addition to add
     */
    private void addAddition(Addition addition)
    {
        this.additions.add(addition);
    }

    /**
     * @return the cbValue
     */
    public int getCbValue()
    {
        return cbValue;
    }

    /**
     * @param cbValue
     *            the cbValue to set
     */
    private void setCbValue(int cbValue)
    {
        this.cbValue = cbValue;
    }

}
