package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.FreeRTOSObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An optional increment to a control block value, applied only when its condition holds once heap
 * ids are substituted into it.
 */
public class Addition
{

    private String condition;

    private String additionalValue;

    private int additionalValueInteger;

    private Addition()
    {

    }

    /**
     * Returns null for any element not tagged "addition". Unknown child tags are ignored, and a
     * repeated child tag keeps the last text.
     */
    static Addition parseAddition(Element element)
    {
        if (!"addition".equals(element.getTagName()))
            return null;

        Addition addtion = new Addition();
        NodeList children = element.getChildNodes();

        for (int i = 0; i < children.getLength(); ++i)
        {
            Node childNode = children.item(i);
            if (childNode.getNodeType() == Node.ELEMENT_NODE)
            {
                Element childElement = (Element) childNode;

                switch (childElement.getTagName())
                {
                    case "condition":
                        addtion.setCondition(childElement.getTextContent());
                        break;
                    case "additionalValue":
                        addtion.setAdditionalValue(childElement.getTextContent());
                        break;
                }
            }
        }

        return addtion;

    }

    /**
     * initialize the value of object
     * 
     * @param heapNode
     */
    public void initialize(Heap heapNode)
    {
        ConditionEvaluator evaluator = ConditionEvaluator.getInstance();

        // Replace heap property to value that owned by this property
        // respectively
        String expression = evaluator.replaceXMLData(condition, heapNode);

        // A missing condition child leaves condition null, which counts as satisfied, so the
        // addition is always evaluated.
        if (evaluator.isSatisfied(expression) == true)
        {
            // replace property to value that owned by that property
            // respectively in the formular
            String value = evaluator.replaceXMLData(additionalValue, heapNode);

            // calculate the value of this property
            try
            {
                // Any exception is logged and additionalValueInteger keeps its earlier value, 0 on
                // first use, which ControlBlock still adds to its total.
                setAdditionalValueInteger(((Number) evaluator.evaluate(value)).intValue());
            } catch (Exception e)
            {
                FreeRTOSObject
                        .log("Addition.java: Could not parse additionValue to number");
            }
        }
    }

    /**
     * @return the condition
     */
    public String getCondition()
    {
        return condition;
    }

    /**
     * @param condition
     *            the condition to set
     */
    private void setCondition(String condition)
    {
        this.condition = condition;
    }

    /**
     * @return the additionalValue
     */
    public String getAdditionalValue()
    {
        return additionalValue;
    }

    /**
     * @param action
     *            the additionalValue to set
     */
    private void setAdditionalValue(String action)
    {
        this.additionalValue = action;
    }

    /**
     * @return the additionalValueInteger
     */
    public int getAdditionalValueInteger()
    {
        return additionalValueInteger;
    }

    /**
     * @param additionalValueInteger
     *            the additionalValueInteger to set
     */
    private void setAdditionalValueInteger(int additionalValueInteger)
    {
        this.additionalValueInteger = additionalValueInteger;
    }

}
