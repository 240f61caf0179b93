package com.velrator.smc.tools.pins.model.info;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB factory class
 * 
 */
@XmlRegistry
public class ObjectFactory
{

    /** create use jaxb */
    public ObjectFactory()
    {
        // createResource builds its JAXB context from this package, and JAXB uses these create
        // methods to get empty instances, nested types included.
        super();
    }

    /**
     * @return a new instance of ResourceInfo
     */
    public ResourceInfo createResourceInfo()
    {
        return new ResourceInfo();
    }

    /**
     * @return a new instance of Peripheral
     */
    public ResourceInfo.Peripheral createResourceInfoPeripheral()
    {
        return new ResourceInfo.Peripheral();
    }

    /**
     * @return a new instance of Channel
     */
    public ResourceInfo.Peripheral.Channel createResourceInfoPeripheralChannel()
    {
        return new ResourceInfo.Peripheral.Channel();
    }

    /**
     * @return a new instance of Function
     */
    public ResourceInfo.Peripheral.Function createResourceInfoPeripheralFunction()
    {
        return new ResourceInfo.Peripheral.Function();
    }

    /**
     * @return a new instance of Channel.Function
     */
    public ResourceInfo.Peripheral.Channel.Function createResourceInfoPeripheralChannelFunction()
    {
        return new ResourceInfo.Peripheral.Channel.Function();
    }

    /**
     * @return a new instance of CategoryInfo
     */
    public PeriphCategoryInfo createPeriphCategoryInfo()
    {
        return new PeriphCategoryInfo();
    }

    /**
     * @return a new instance of Category
     */
    public PeriphCategoryInfo.Category createPeriphCategoryInfoCategory()
    {
        return new PeriphCategoryInfo.Category();
    }

    /**
     * @return a new instance of Peripheral
     */
    public PeriphCategoryInfo.Category.Peripheral createPeriphCategoryInfoCategoryPeripheral()
    {
        return new PeriphCategoryInfo.Category.Peripheral();
    }

}
