package com.velrator.smc.tools.swcomponent.elcl.component.data.beans.sourceevent;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.velrator.smc.tools.swcomponent.elcl.component.data.beans.sourceevent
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
   * com.velrator.smc.tools.swcomponent.elcl.component.data.beans.sourceevent
   * 
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link EventSource }
   * 
   */
  public EventSource createEventSource() {
    // Returns a new EventSource whose sourceItem list stays null until getSourceItem is first
    // called.
    return new EventSource();
  }

  /**
   * Create an instance of {@link EventSource.SourceItem }
   * 
   */
  public EventSource.SourceItem createEventSourceSourceItem() {
    // The new SourceItem has every attribute null, including the ones the schema marks as
    // required.
    return new EventSource.SourceItem();
  }

}
