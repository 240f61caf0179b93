package com.velrator.smc.tools.swcomponent.elcl.component.data.beans.registers;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.velrator.smc.tools.swcomponent.elcl.component.data.beans.registers
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * Create a new ObjectFactory that can be used to create new instances of
   * schema derived classes for package:
   * com.velrator.smc.tools.swcomponent.elcl.component.data.beans.registers
   * 
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link Registers }
   * 
   */
  public Registers createRegisters() {
    // JAXB finds this class through @XmlRegistry. Each call returns a new, empty Registers that
    // nothing else holds.
    return new Registers();
  }

  /**
   * Create an instance of {@link Registers.Register }
   * 
   */
  public Registers.Register createRegistersRegister() {
    // The Register built here belongs to no Registers yet. The caller must add it to the list it
    // belongs in.
    return new Registers.Register();
  }

}
