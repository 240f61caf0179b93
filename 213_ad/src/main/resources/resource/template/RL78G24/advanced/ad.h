/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName} (A/D converter, advanced mode).
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_ad_common.h"

/* A/D converter mode register 0 (ADM0): conversion clock (FR), conversion time mode (LV1, LV0) */
#define _${ConfigurationName}_ADM0_VALUE         (${fclkDivider} | 0x${AD_LV}U)
/* A/D converter mode register 1 (ADM1): fCLK range (ADLSP) */
#define _${ConfigurationName}_ADM1_VALUE         (${ADM1_ADLSP})
/* A/D converter mode register 2 (ADM2): VREF(+), VREF(-), bound check (ADRCK), resolution (ADTYP) */
#define _${ConfigurationName}_ADM2_VALUE         (0x${AD_ADREFP}U | 0x${AD_ADREFM}U | 0x${AD_ADRCK}U | 0x${AD_ADTYP}U)
<#if ADSPMOD != "unvalue">
/* Sampling clock cycles of the high-speed inputs (ADSPMOD) */
#define _${ConfigurationName}_ADSPMOD_VALUE      (${ADSPMOD})
</#if>
/* Simultaneous sampling mode (sample and hold circuit) */
#define _${ConfigurationName}_SHMODE_VALUE       (0x${AD_SHMODE}U)
/* A/D conversion 0-3 (ADS0-ADS3): start trigger, analog input, priority */
<#if ADS0_Input != "NOTUSED">
#define _${ConfigurationName}_ADS0_TRIGGER       (${ADS0_TriggerSource})
#define _${ConfigurationName}_ADS0_INPUT         (${ADS0_Input})
#define _${ConfigurationName}_ADS0_PRIORITY      (${ADS0_Priority})
</#if>
<#if ADS1_Input != "NOTUSED">
#define _${ConfigurationName}_ADS1_TRIGGER       (${ADS1_TriggerSource})
#define _${ConfigurationName}_ADS1_INPUT         (${ADS1_Input})
#define _${ConfigurationName}_ADS1_PRIORITY      (${ADS1_Priority})
</#if>
<#if ADS2_Input != "NOTUSED">
#define _${ConfigurationName}_ADS2_TRIGGER       (${ADS2_TriggerSource})
#define _${ConfigurationName}_ADS2_INPUT         (${ADS2_Input})
#define _${ConfigurationName}_ADS2_PRIORITY      (${ADS2_Priority})
</#if>
<#if ADS3_Input != "NOTUSED">
#define _${ConfigurationName}_ADS3_TRIGGER       (${ADS3_TriggerSource})
#define _${ConfigurationName}_ADS3_INPUT         (${ADS3_Input})
#define _${ConfigurationName}_ADS3_PRIORITY      (${ADS3_Priority})
</#if>
/* Conversion result comparison upper limit (ADUL) and lower limit (ADLL) */
#define _${ConfigurationName}_UPPER_BOUND        (0x${AD_UPPER}U)
#define _${ConfigurationName}_LOWER_BOUND        (0x${AD_LOWER}U)
/* Waits in loop counts of 12 fCLK cycles: reference discharge (1 us), A/D voltage comparator stabilization (A: 5 us, B: 1 us + 2 conversion clocks) */
#define _${ConfigurationName}_WAIT_DISCHARGE     (${WAITTIME_DISCHARGE}U)
#define _${ConfigurationName}_WAIT_A             (${WAITTIME_A}U)
#define _${ConfigurationName}_WAIT_B             (${WAITTIME_B}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Set_OperationOn(void);
void R_${ConfigurationName}_Set_OperationOff(void);
void R_${ConfigurationName}_Get_Result(uint8_t channel, uint16_t * const buffer);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
