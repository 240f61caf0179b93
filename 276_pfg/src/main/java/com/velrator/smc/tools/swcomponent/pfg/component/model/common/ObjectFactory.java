package com.velrator.smc.tools.swcomponent.pfg.component.model.common;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in this package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Creates a new ObjectFactory.
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CommonData }.
     * 
     */
    public CommonData createCommonData() {
        // JAXB finds this factory through @XmlRegistry. Each method returns a new empty instance
        // whose fields stay null until set.
        return new CommonData();
    }

    /**
     * Create an instance of Common Item.
     */
    public CommonData.CommonItem createCommonDataItem() {
        // The nested CommonItem type gets its own factory method, so JAXB can build it for each
        // Item element.
        return new CommonData.CommonItem();
    }

}
