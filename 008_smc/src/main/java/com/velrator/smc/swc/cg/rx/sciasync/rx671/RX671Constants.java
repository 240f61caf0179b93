/*
 * Defines the string IDs for options and their selectable items that the RX671 serial generator
 * and its bit-rate calculator look up, as a constants-only holder.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx671;

/**
 * RX671 Option/ItemID/TagID Consts
 */
public final class RX671Constants {
  public static final String OPT_TRANSINSTANT = "TransInstant";
  public static final String OPT_TRANSSIGNAL = "TransSignal";
  public static final String OPT_RECVSIGNAL = "RecvSignal";
  public static final String OPT_ADJUSTTRANS = "AdjustTrans";
  public static final String OPT_TRANSTIMING = "TransTiming";
  public static final String OPT_ADJUSTRECV = "AdjustRecv";
  public static final String OPT_RECVTIMING = "RecvTiming"; 
  public static final String ITM_NORMAL = "Normal";
  public static final String ITM_INVERTED = "Inverted";
  
  /**
   * Base-clock item IDs; the bit-rate calculator sets its divisor range from whichever one is
   * active.
   */
  public static final String ITM_6BASECLK = "6Cyl";
  public static final String ITM_8BASECLK = "8Cyl";
  public static final String ITM_16BASECLK = "16Cyl";
  
  /**
   * The private constructor stops the class from being instantiated, so it is used only through
   * its static fields.
   */
  private RX671Constants() {
  }
}
