/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_ad.h"

/* A/D converter mode register 0: scan mode (ADMD) 0x${AD_ADMD}, conversion clock (FR) 0x${AD_FR},
   conversion time mode (LV) 0x${AD_LV}<#if AD_ADCE>, comparator operating (ADCE) 0x${AD_ADCE}</#if> */
#define _${ConfigurationName}_ADM0_VALUE    (0x${AD_ADMD}U | 0x${AD_FR}U | 0x${AD_LV}U<#if AD_ADCE> | 0x${AD_ADCE}U</#if>)
/* A/D converter mode register 1: trigger mode (ADTMD) 0x${AD_ADTMD}, one-shot (ADSCM) 0x${AD_ADSCM},
   hardware trigger source (ADTRS) 0x${AD_ADTRS} */
#define _${ConfigurationName}_ADM1_VALUE    (0x${AD_ADTMD}U | 0x${AD_ADSCM}U | 0x${AD_ADTRS}U)
/* A/D converter mode register 2: VREF(+) (ADREFP) 0x${AD_ADREFP}, VREF(-) (ADREFM) 0x${AD_ADREFM},
   bound check (ADRCK) 0x${AD_ADRCK}, resolution (ADTYP) 0x${AD_ADTYP} */
#define _${ConfigurationName}_ADM2_VALUE    (0x${AD_ADREFP}U | 0x${AD_ADREFM}U | 0x${AD_ADRCK}U | 0x${AD_ADTYP}U)
/* Analog input channel specification register */
#define _${ConfigurationName}_ADS_VALUE     (0x${AD_ADS}U)
/* Conversion result comparison upper and lower bound registers */
#define _${ConfigurationName}_ADUL_VALUE    (0x${AD_UPPER}U)
#define _${ConfigurationName}_ADLL_VALUE    (0x${AD_LOWER}U)
/* Wait counts, in loops of 3 ICLK cycles<#if AD_PCLKB_RANGE> (PCLKB ${AD_PCLKB_RANGE})</#if>, ${PIN_COUNT}-pin package */
#define _${ConfigurationName}_DISCHARGE_WAIT    (${WAITTIME_DISCHARGE}UL)
#define _${ConfigurationName}_REFERENCE_WAIT    (${WAITTIME_A}UL)
#define _${ConfigurationName}_STABLE_WAIT       (${WAITTIME_B}UL)
#define _${ConfigurationName}_ROTATION_WAIT     (${AD_WAITTIME}UL)
<#if AD_INTERRUPT>
/* Interrupt ADC_ENDI: vector ${AD_ENDI_VECT}, CLIC interrupt number ${AD_ENDI_VECT_19} */
#define _${ConfigurationName}_INTERRUPT_NUMBER    (${AD_ENDI_VECT_19}U)
#define _${ConfigurationName}_PRIORITY            (${AD_PRIORITY}U) /* 0x${AD_PRIORITY_Hex} */
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Set_OperationOn(void);
void R_${ConfigurationName}_Set_OperationOff(void);
void R_${ConfigurationName}_Get_Result(uint16_t * const buffer);
void R_${ConfigurationName}_Create_UserInit(void);
<#if AD_INTERRUPT>
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif
