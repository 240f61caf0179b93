package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.FreeRTOSObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A kernel predefined value whose data expression and enable condition are evaluated against the
 * heap.
 */
public class KernelPreDefineObject
{
    private String id;

    private String display;

    private String type;

    private String data;

    private int iData;

    private String enableCondition;

    private boolean isEnable;

    private KernelPreDefineObject()
    {

    }

    /**
     * Returns null for any tag other than "kernelPredefineObject". Reads the id, display and type
     * attributes and the data and enableCondition children. Other children are ignored, and a
     * repeated one keeps the last text.
     */
    static KernelPreDefineObject parseDefine(Element element)
    {
        if (!"kernelPredefineObject".equals(element.getTagName()))
            return null;

        KernelPreDefineObject kernelPreDefine = new KernelPreDefineObject();

        kernelPreDefine.setId(element.getAttribute("id"));
        kernelPreDefine.setDisplay(element.getAttribute("display"));        
        kernelPreDefine.setType(element.getAttribute("type"));

        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); ++i)
        {
            Node childNode = children.item(i);
            if (childNode.getNodeType() == Node.ELEMENT_NODE)
            {
                Element childElement = (Element) childNode;

                switch (childElement.getTagName())
                {
                    case "data":
                        kernelPreDefine.setData(childElement.getTextContent());
                        break;
                    case "enableCondition":
                        kernelPreDefine.setEnableCondition(childElement.getTextContent());
                        break;
                }
            }
        }
        return kernelPreDefine;
    }

    /**
     * initialize the value of object
     */
    public void initialize(Heap heapNode)
    {
        ConditionEvaluator evaluator = ConditionEvaluator.getInstance();

        // Replace heap property to value that owned by this property
        // respectively
        String dataValue = evaluator.replaceXMLData(data, heapNode);
        
        // calculate the value of this property
        try
        {
            // Any exception is logged and iData keeps its previous value, 0 on first use. Other
            // objects reading this id through "${id}" then get that value.
            setIData(((Number) evaluator.evaluate(dataValue)).intValue());
        } catch (Exception e)
        {
            FreeRTOSObject
                    .log("KernelPreDefineObject.java: Could not parse additionValue to number");
        }             
        
        // Evaluated independently of iData. A missing enableCondition stays null, which
        // isSatisfied treats as enabled.
        String condition = evaluator.replaceXMLData(enableCondition, heapNode);
        
        // Any result other than Boolean true disables the object, including a rejected expression
        // or an unresolved "${id}".
        if (evaluator.isSatisfied(condition) == true)
        {
            setEnable(true);
        }
        else
        {
            setEnable(false);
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
     * @return the display
     */
    public String getDisplay()
    {
        return display;
    }

    /**
     * @param display
     *            the display to set
     */
    private void setDisplay(String display)
    {
        this.display = display;
    }   

    /**
     * @return the type
     */
    public String getType()
    {
        return type;
    }

    /**
     * @param type
     *            the type to set
     */
    private void setType(String type)
    {
        this.type = type;
    }

    /**
     * @return the data
     */
    public String getData()
    {
        return data;
    }

    /**
     * @param data
     *            the data to set
     */
    private void setData(String data)
    {
        this.data = data;
    }

    /**
     * @return the iData
     */
    public int getIData()
    {
        return iData;
    }

    /**
     * @param iData
     *            the iData to set
     */
    private void setIData(int iData)
    {
        this.iData = iData;
    }

    /**
     * @return the enableCondition
     */
    public String getEnableCondition()
    {
        return enableCondition;
    }

    /**
     * @param enableCondition
     *            the enableCondition to set
     */
    private void setEnableCondition(String enableCondition)
    {
        this.enableCondition = enableCondition;
    }

    /**
     * @return the enable
     */
    public boolean isEnable()
    {
        return isEnable;
    }

    /**
     * @param isEnable the enable to set
     */
    private void setEnable(boolean isEnable)
    {
        this.isEnable = isEnable;
    }
}
