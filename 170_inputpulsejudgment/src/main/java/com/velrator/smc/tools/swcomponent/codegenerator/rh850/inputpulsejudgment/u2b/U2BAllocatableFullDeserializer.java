/*
 * Passes the given allocatable to the inherited full deserializer and adds no state or overrides
 * of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

/**
 * <p>
 * U2BAllocatableFullDeserializer class.
 * </p>
 */
public class U2BAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

  /**
   * Constructor.
   *
   * @param allocatable a {@link com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable} object.
   */
  public U2BAllocatableFullDeserializer(Allocatable allocatable) {
    super(allocatable);
  }
}
