/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "platform.h"

/* Operation mode (GTUDC/GTCR.MD) */
#define _0000_GPTn_MODE_SAW_WAVE_PWM            (0x0000U)
#define _0001_GPTn_MODE_SAW_WAVE_ONESHOT        (0x0001U)
#define _0004_GPTn_MODE_TRIANGLE_WAVE_PWM_1     (0x0004U)
#define _0005_GPTn_MODE_TRIANGLE_WAVE_PWM_2     (0x0005U)
#define _0006_GPTn_MODE_TRIANGLE_WAVE_PWM_3     (0x0006U)

/* Count clock PCLKA/${COUNTER_DIVISION} */
#define _${ConfigurationName}_DIVISION          (${COUNTER_DIVISION}U)
/* Cycle (GTPR), counter initial value (GTCNT) and compare values */
#define _${ConfigurationName}_GTPR_VALUE        (0x${GTPR_VALUE}U)
#define _${ConfigurationName}_GTCNT_VALUE       (0x${GTCNT_VALUE}U)
#define _${ConfigurationName}_GTCCRA_VALUE      (0x${GTCCRA_VALUE}U)
#define _${ConfigurationName}_GTCCRB_VALUE      (0x${GTCCRB_VALUE}U)
<#if GTCCRC_VALUE>
#define _${ConfigurationName}_GTCCRC_VALUE      (0x${GTCCRC_VALUE}U)
#define _${ConfigurationName}_GTCCRD_VALUE      (0x${GTCCRD_VALUE}U)
#define _${ConfigurationName}_GTCCRE_VALUE      (0x${GTCCRE_VALUE}U)
#define _${ConfigurationName}_GTCCRF_VALUE      (0x${GTCCRF_VALUE}U)
</#if>
<#if GTDVU_VALUE>
#define _${ConfigurationName}_GTDVU_VALUE       (0x${GTDVU_VALUE}U)
#define _${ConfigurationName}_GTDVD_VALUE       (0x${GTDVD_VALUE}U)
</#if>
#define _${ConfigurationName}_GTADTRA_VALUE     (0x${GTADTRA_VALUE}U)
#define _${ConfigurationName}_GTADTRB_VALUE     (0x${GTADTRB_VALUE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
