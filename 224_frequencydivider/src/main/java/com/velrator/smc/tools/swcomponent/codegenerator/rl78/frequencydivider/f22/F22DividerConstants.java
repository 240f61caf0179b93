/*
 * Holds the pin binding id for F22 TAU channels; the constructor throws, so instances cannot be
 * created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f22;

public class F22DividerConstants {

  public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f22.tau";

  private F22DividerConstants() {
    throw new java.lang.IllegalAccessError("Utility class");
  }
}
