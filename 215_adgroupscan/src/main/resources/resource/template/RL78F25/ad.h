/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"

/* A/D conversion clock: fCLK divided by the selected ratio (ADCKS) */
#define _${ConfigurationName}_ADCKS_VALUE        (0x${AD_CKS}U)
/* Data register format (ADRFMT) */
#define _${ConfigurationName}_ADCER_VALUE        (0x${AD_ADRFMT}U)
/* Sampling state counts of ANI0 - ANI7 and of ANI16 - ANI30 (ADSSTRn) */
#define _${ConfigurationName}_ADSSTR0_VALUE      (0x${AD_SST_ANI0}U)
#define _${ConfigurationName}_ADSSTR1_VALUE      (0x${AD_SST_ANI1}U)
#define _${ConfigurationName}_ADSSTR2_VALUE      (0x${AD_SST_ANI2}U)
#define _${ConfigurationName}_ADSSTR3_VALUE      (0x${AD_SST_ANI3}U)
#define _${ConfigurationName}_ADSSTR4_VALUE      (0x${AD_SST_ANI4}U)
#define _${ConfigurationName}_ADSSTR5_VALUE      (0x${AD_SST_ANI5}U)
#define _${ConfigurationName}_ADSSTR6_VALUE      (0x${AD_SST_ANI6}U)
#define _${ConfigurationName}_ADSSTR7_VALUE      (0x${AD_SST_ANI7}U)
#define _${ConfigurationName}_ADSSTRL_VALUE      (0x${AD_SST_ANI16TO30}U)
/* Sampling state count of the sample-and-hold circuit (ADSHCR) */
#define _${ConfigurationName}_ADSHCR_VALUE       (0x${AD_SHST}U)
/* Package: ${AD_PIN_COUNT} pins */
#define _${ConfigurationName}_PIN_COUNT          (${AD_PIN_COUNT}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_ValueResult(uint8_t channel, uint16_t * const buffer);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
