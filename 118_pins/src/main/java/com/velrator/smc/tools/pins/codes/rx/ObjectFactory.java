/*
 * Provides the factory methods JAXB uses to create the root MPC information object and its nested
 * Dependence and MPCItem objects while unmarshalling.
 */
package com.velrator.smc.tools.pins.codes.rx;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory
{
        public RXMpcInformation createPIORInformation()
        {
                return new RXMpcInformation();
        }

        public RXMpcInformation.Dependence createPIORInformationDependence() {
                return new RXMpcInformation.Dependence();
        }

        public RXMpcInformation.MPCItem createPIORInformationMPCItem() {
                return new RXMpcInformation.MPCItem();
        }
}
