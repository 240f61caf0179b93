/*
 * Holds the binding id strings for the U2B TAUD function and its master and slave channels;
 * U2BTAUDTrianglePWMDT.getBindingId returns BINDINGTAUDID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b;

/**
 * 三角波PWM制御機能のコード生成に関する定数を記述したクラスである。
 *
 */
public class U2BTrianglePWMCDTonstants {

  public static final String BINDINGTAUDID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.u2b.taud";

  public static final String BINDINGTAUDMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.u2b.taudmaster";

  public static final String BINDINGTAUDSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.u2b.taudslave";

  /**
   * Throws on every invocation, reflective ones included, so no instance is created.
   */
  private U2BTrianglePWMCDTonstants() {
    throw new IllegalAccessError("Utility class");
  }
}
