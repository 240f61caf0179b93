package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx64m;

/**
 * Constants values.
 */
public final class RX64MTPUConstants
{
  
  /** The id of the TPU binding */
  public static final String bindingId_TPU = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.tpu.rx64m";
  
  /** The id of the General Register A binding */
  public static final String tagTGRA = "tagTGRA";
  /** The id of the General Register B binding */
  public static final String tagTGRB = "tagTGRB";

  /** The id of the group No. of TGI*A interrupt binding */
  public static final String tagTGIA_GroupNo = "TGIA_GroupNo";
  /** The id of the group No. of TGI*B interrupt binding */
  public static final String tagTGIB_GroupNo = "TGIB_GroupNo";
  /** The id of the group No. of TCI*V interrupt binding */
  public static final String tagTCIV_GroupNo = "TCIV_GroupNo";
  /** The id of the group No. of TCI*U interrupt binding */
  public static final String tagTCIU_GroupNo = "TCIU_GroupNo";
  
  /** The id of the Vector No. of TGI*A interrupt binding */
  public static final String tagTGIA_VectNo = "TGIA_VectNo";
  /** The id of the Vector No. of TGI*B interrupt binding */
  public static final String tagTGIB_VectNo = "TGIB_VectNo";
  /** The id of the Vector No. of TCI*V interrupt binding */
  public static final String tagTCIV_VectNo = "TCIV_VectNo";
  /** The id of the Vector No. of TCI*U interrupt binding */
  public static final String tagTCIU_VectNo = "TCIU_VectNo";
    
  /** The id of the SLIBR/SLIBXR register of TGI*A interrupt binding */
  public static final String tagTGIA_SLIBR = "tagTGIA_SLIBR";
  /** The id of the SLIBR/SLIBXR register of TGI*B interrupt binding */
  public static final String tagTGIB_SLIBR = "tagTGIB_SLIBR";
  /** The id of the SLIBR/SLIBXR register of TCI*V interrupt binding */
  public static final String tagTCIV_SLIBR = "tagTCIV_SLIBR";
  /** The id of the SLIBR/SLIBXR register of TCI*U interrupt binding */
  public static final String tagTCIU_SLIBR = "tagTCIU_SLIBR";

  /** The id of the TGI*A interrupt binding */
  public static final String intTGIA = "TGIA";
  /** The id of the TGI*B interrupt binding */
  public static final String intTGIB = "TGIB";
  /** The id of the TCI*V interrupt binding */
  public static final String intTCIV = "TCIV";
  /** The id of the TCI*U interrupt binding */
  public static final String intTCIU = "TCIU";

  /** The id of the TCLK*A pin binding */
  public static final String tagPinTCLKA = "PinTCLKA";

  /** The id of the TCLK*B pin binding */
  public static final String tagPinTCLKB = "PinTCLKB";  

  /** The id of the TCLK*C pin binding */
  public static final String PIN_TCLKC = "PinTCLKC";
  /** The id of the TCLK*D pin binding */
  public static final String PIN_TCLKD = "PinTCLKD";
  
  /** The id of the Input Capture Input Mode(TGRA_0) Option */
  public static final String INPUTA_TGRA0 = "pinA_InputTGRA0";
  /** The id of the Input Capture Input Mode(TGRC_0) Option */
  public static final String INPUTB_TGRC0 = "pinB_InputTGRC0";
  /** The id of the TTGE(Disable) Option */
  public static final String TTGE_DIS = "Disable(TTGE)";
  /** The id of the TTGE(Enable) Option */
  public static final String TTGE_EN = "Enable(TTGE)";
}
