package com.velrator.smc.tools.swcomponent.elcl.component.data.beans.selregister;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.velrator.smc.tools.swcomponent.elcl.component.data.beans.selregister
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
   * com.velrator.smc.tools.swcomponent.elcl.component.data.beans.selregister
   * 
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link Relation }
   * 
   */
  public Relation createRelation() {
    // Returns a new Relation whose IndexRegister list is still null. The list is created on the
    // first call to getIndexRegister.
    return new Relation();
  }

  /**
   * Create an instance of {@link Relation.IndexRegister }
   * 
   */
  public Relation.IndexRegister createRelationIndexRegister() {
    // The new IndexRegister is attached to no Relation and has a null id until setId is called.
    return new Relation.IndexRegister();
  }

  /**
   * Create an instance of {@link Relation.IndexRegister.TargetRegister }
   * 
   */
  public Relation.IndexRegister.TargetRegister createRelationIndexRegisterTargetRegister() {
    // The new TargetRegister is attached to no IndexRegister, and both its id and value start as
    // null.
    return new Relation.IndexRegister.TargetRegister();
  }

}
