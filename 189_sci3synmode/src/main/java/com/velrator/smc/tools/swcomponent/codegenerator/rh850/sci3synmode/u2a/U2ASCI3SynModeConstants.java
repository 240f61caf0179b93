/*
 * Holds the string keys that U2ASCI3SynMode uses for its binding id, the RXD and TXD pin bindings,
 * the RXI, TXI, ERI and TEI interrupt bindings, and the mode, interrupt and interrupt-number tags
 * it switches and fills.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.u2a;

public class U2ASCI3SynModeConstants {
  
  public static final String BINDINGID           = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3.u2a.sci3synmode";
  
  public static final String RXDPIN              = "RXD";
  public static final String TXDPIN              = "TXD";
  
  public static final String TXIINTERRUPT        = "TXI";
  public static final String RXIINTERRUPT        = "RXI";
  public static final String ERIINTERRUPT        = "ERI";
  public static final String TEIINTERRUPT        = "TEI";
  
  public static final String RECV_MODE           = "Recv_Mode";
  public static final String TRANS_MODE          = "Trans_Mode";
  public static final String TXI_INT             = "TXI_INT";
  public static final String RXI_INT             = "RXI_INT";
  public static final String TEI_INT             = "TEI_INT";
  
  public static final String BRR_VALUE           = "Brr";
  public static final String MDDR_VALUE          = "Mddr";
  public static final String CKS_VALUE           = "Cks";
  
  /**
   * Names of the tags whose values caculateInterruptNum sets from the channel number.
   */
  public static final String ERI_NUM			 = "eriNum";
  public static final String RXI_NUM			 = "rxiNum";
  public static final String TXI_NUM			 = "txiNum";
  public static final String TEI_NUM			 = "teiNum";
  

  /**
   * Throws IllegalAccessError, so even a reflective call of this constructor yields no instance;
   * the class is used only through its static fields.
   */
  private U2ASCI3SynModeConstants() {
    // This utility class is not publicly instantiable
    throw new IllegalAccessError("Utility class");
  }

}
