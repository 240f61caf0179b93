package com.velrator.smc.swc.cg.rx.sciasync.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t.RX66TBitrateValueCalculator;

/**
 * RX671 bit rate
 */
public class RX671BitrateValueCalculator extends RX66TBitrateValueCalculator {

  /**
   * The divisor limits and ABCS/ABCSE are set before calling super, so the parent range update
   * sees this base clock's values. If no item is active, the fields keep their previous values.
   */
  @Override
  protected void updateBitrateRange()
  {  
    if (optBaseClk.isActive(RX671Constants.ITM_6BASECLK)) {
      maxDivisor        = 6.0;
      minDivisor_noMDDR = 98304.0;
      minDivisor_MDDR   = 196608.0;
      
      // 6-cycle base: ABCSE=1 makes the scale 64/(16/3) = 12 whatever BGDM is. With CKS=0 and
      // BRR=0 the divisor is 12*0.5*1 = 6, which is maxDivisor.
      regABCS  = 0;                    // ABCS = 0 or 1   
      regABCSE = 1;                    // ABCSE = 0 or 1

    } else if (optBaseClk.isActive(RX671Constants.ITM_8BASECLK)) {
      maxDivisor        = 8.0;
      // 32 * 2^(2*3-1) * 256 = 262144, the divisor at CKS=3 and BRR=255. The MDDR value doubles it
      // (256/128).
      minDivisor_noMDDR = 262144.0;
      minDivisor_MDDR   = 524288.0;
      regABCS  = 1;                    // ABCS = 0 or 1   
      regABCSE = 0;                    // ABCSE = 0 or 1
    } else if (optBaseClk.isActive(RX671Constants.ITM_16BASECLK)) {
      maxDivisor        = 16.0;
      minDivisor_noMDDR = 524288.0;
      minDivisor_MDDR   = 1048576.0;
      regABCS  = 0;                    // ABCS = 0 or 1   
      regABCSE = 0;                    // ABCSE = 0 or 1
    }
    super.updateBitrateRange();
  } 

  /**
   * Calculate bit rate with no modulation
   * @param input
   * @param minVariant
   * @param brr
   * @param cks
   * @return
   */
  @Override
  protected double calculateBitrateNormal(double input, double minVariant, int brr, int cks)
  {    
    // exp is -1 for CKS=0, so 2^exp is 0.5. With ABCS=0 and BGDM=1 the divisor is 32*0.5*(BRR+1).
    double subVariant = minVariant;
    int exp = 2*cks - 1;    
    double bitrate;
    double scale;
    
    // With ABCSE=1 both passes give the same rate. The strict '<' then keeps BGDM=0.
    for (int bgdm=0; bgdm<=1; bgdm++) {   // check BGDM = 0/1
      // compute bit rate
      scale = 64.0 / (regABCSE * 16/3.0 + Math.pow(2, bgdm + regABCS) * (1 - regABCSE));      
      double deno = scale * Math.pow(2, exp) * (brr + 1);
      bitrate = pclk / deno;
      // compute the distance
      double variant = Math.abs(bitrate-input);
      
      // Registers change only when this candidate beats the best distance passed in. Otherwise
      // minVariant is returned unchanged.
      if (variant < subVariant) {
        subVariant = variant;
        regBRR = brr;
        regCKS = cks;
        regBGDM = bgdm;
      }
    }      
    
    return subVariant;
  }

  /**
   * Calculate bit rate with modulation
   * @param input
   * @param minVariant
   * @param mddr
   * @param brr
   * @param cks
   * @return
   */
  @Override
  protected double calculateBitrateModulate(double input, double minVariant, int mddr, int brr, int cks)
  {    
    double subVariant = minVariant;
    int exp = 2*cks - 1;
    double bitrate;
    double scale;
    
    for (int bgdm=0; bgdm<=1; bgdm++) {   // check BGDM = 0/1
      // compute bit rate
      scale = 64.0 / (regABCSE * 16/3.0 + Math.pow(2, bgdm + regABCS) * (1 - regABCSE));            
      // 256/MDDR stretches the divisor. For example, MDDR=128 doubles it.
      double deno = scale * Math.pow(2, exp) * (brr + 1) * (256.0 / mddr);
      bitrate     = pclk / deno;
      // compute the distance
      double variant = Math.abs(bitrate-input);
      
      if (variant < subVariant) {
        subVariant = variant;
        regBRR     = brr;
        regCKS     = cks;
        regMDDR    = mddr; 
        regBGDM    = bgdm;
      }
    }      
    
    return subVariant;
  }

}
