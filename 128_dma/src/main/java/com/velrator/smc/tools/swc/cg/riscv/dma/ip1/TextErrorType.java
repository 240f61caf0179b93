/*
 * Outcome of checking a text entry: none, out of range, or not an integer.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

public enum TextErrorType {
  NOERROR, NOTINRANGE, NOTINT;
}
