package com.velrator.smc.rx.clocks.utils;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry that creates the bound types. The factory names follow the XML root name
 * PIORInformation, not the Java class name.
 */
@XmlRegistry
public class ObjectFactory {

  public ObjectFactory() {
  }

  /**
   * Create a new RXMpcInformation instance.
   *
   * @return a {@link com.velrator.smc.rx.clocks.utils.RXMpcInformation} instance
   */
  public RXMpcInformation createPIORInformation() {
    return new RXMpcInformation();
  }

  /**
   * Create a new MPCItem instance of PIORInformation
   *
   * @return a {@link com.velrator.smc.rx.clocks.utils.RXMpcInformation.MPCItem} instance
   */
  public RXMpcInformation.MPCItem createPIORInformationMPCItem() {
    return new RXMpcInformation.MPCItem();
  }

  /**
   * Create a new Dependence instance of PIORInformation
   *
   * @return a {@link com.velrator.smc.rx.clocks.utils.RXMpcInformation.Dependence} instance
   */
  public RXMpcInformation.Dependence createPIORInformationDependence() {
    return new RXMpcInformation.Dependence();
  }

}
