package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.triggersource;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface in this package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can
 * consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods
 * for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for this package.
     * 
     */
    public ObjectFactory() {
        super();
    }

    /**
     * Create an instance of {@link DTCTriggerSource }
     * 
     * @return {@link DTCTriggerSource}
     */
    public DTCTriggerSource createDTCTriggerSource() {
        // No Dependence child is attached; callers set one themselves.
        return new DTCTriggerSource();
    }

    /**
     * Create an instance of {@link DTCTriggerSource.Dependence }
     * 
     * @return {@link DTCTriggerSource.Dependence}
     */
    public DTCTriggerSource.Dependence createDependence() {
        return new DTCTriggerSource.Dependence();
    }

    /**
     * Create an instance of {@link DTCTriggerSource.TriggerSource }
     * 
     * @return {@link DTCTriggerSource.TriggerSource}
     */
    public DTCTriggerSource.TriggerSource createTriggerSource() {
        return new DTCTriggerSource.TriggerSource();
    }

}
