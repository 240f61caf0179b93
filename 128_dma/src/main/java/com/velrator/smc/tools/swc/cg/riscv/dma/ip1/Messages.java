/*
 * Exposes the DTC user-interface texts as static string fields filled from a message bundle.
 * Eclipse NLS matches each public static String field by name against a key in the bundle named by
 * BUNDLE_NAME. Renaming a field without renaming its key therefore leaves that field without its
 * text. SourceAddressCalculator reads DTCSourceAddress from here as the label for its range
 * issues.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  /**
   * Base name of the properties bundle; NLS resolves locale variants from it.
   */
  private static final String BUNDLE_NAME =
      "com.velrator.smc.tools.swc.cg.riscv.dma.ip1.messages"; //$NON-NLS-1$

  /**
   * Error and range texts, listed apart from the labels that follow.
   */
  public static String DTCBaseValueRange;
  public static String DTCErrNotIntStr;
  public static String DTCErrNotNumberStr;
  public static String DTCErrOutOfRange;

  public static String DTC16bits;
  public static String DTC32bits;
  public static String DTC8bits;
  public static String DTCActivationSource;
  public static String DTCActivationSourceSetting;
  public static String DTCAddressDecremented;
  public static String DTCAddressFixed;
  public static String DTCAddressIncremented;
  public static String DTCAreaSetting;
  public static String DTCBlockMode;
  public static String DTCBlockSize;
  public static String DTCBytes;
  public static String DTCChainTransfer;
  public static String DTCChainTransferSetting;
  public static String DTCContinuous;
  public static String DTCCount;
  public static String DTCDestinationAddress;
  public static String DTCInterruptCompleted;
  public static String DTCInterruptEachTime;
  public static String DTCDisableInterrupt;
  public static String DTCInterruptSetting;
  public static String DTCNormalMode;
  public static String DTCOnRange;
  public static String DTCRepeatMode;
  public static String DTCSourceAddress;
  public static String DTCTotalTransferSize;
  public static String DTCTransferAddressCountSetting;
  public static String DTCTransferDataSizeSetting;
  public static String DTCTransferDestination;
  public static String DTCTransferModeSetting;
  public static String DTCTransferSource;
  public static String DTCAddressMode;
  public static String DTCBaseSetting;
  public static String DTCTransferDataReadSkip;
  public static String DTCVectorBaseAddress;
  public static String DTCFullAddressMode;
  public static String DTCMultipleInputValueRange;
  public static String DTCMultipleInputAddressValueRange;
  
  public static String DTCWriteBackSetting;
  public static String DTCWriteBackEnable;
  public static String DTCWriteBackDisable;
  public static String DTCInterruptName;

  public static String DTClpActSource;
  public static String lblNote;

  static {
    // Runs once when the class loads, so the fields are filled before any code reads them.
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * Private constructor; the class is only a holder of static fields.
   */
  private Messages() {}
}
