/*
 * Holds the binding identifiers for the SAP5 ELC and its link children; the private constructor
 * throws, so the class is never instantiated.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.sap5;

/**
 * <p>
 * Description: Assign some static constants definition <br>
 */
public final class SAP5Constants {
  public static final String ELSELR_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.elc.sap5.interrupt"; 
  public static final String BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.elc.sap5"; 
  
  private SAP5Constants() {
    throw new IllegalAccessError("Constants class can't be instantiated.");
  }
}
