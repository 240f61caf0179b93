/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "platform.h"

/* Operation mode (GTCR.MD) */
#define _00000000_GPTn_MODE_SAW_WAVE_PWM            (0x00000000UL)
#define _00010000_GPTn_MODE_SAW_WAVE_ONESHOT        (0x00010000UL)
#define _00040000_GPTn_MODE_TRIANGLE_WAVE_PWM_1     (0x00040000UL)
#define _00050000_GPTn_MODE_TRIANGLE_WAVE_PWM_2     (0x00050000UL)
#define _00060000_GPTn_MODE_TRIANGLE_WAVE_PWM_3     (0x00060000UL)

/* Count clock (GTCR.TPCS) */
#define _00000000_GPTn_CLOCK_PCLKA_1                (0x00000000UL)
#define _00800000_GPTn_CLOCK_PCLKA_2                (0x00800000UL)
#define _01000000_GPTn_CLOCK_PCLKA_4                (0x01000000UL)
#define _01800000_GPTn_CLOCK_PCLKA_8                (0x01800000UL)
#define _02000000_GPTn_CLOCK_PCLKA_16               (0x02000000UL)
#define _02800000_GPTn_CLOCK_PCLKA_32               (0x02800000UL)
#define _03000000_GPTn_CLOCK_PCLKA_64               (0x03000000UL)
#define _04000000_GPTn_CLOCK_PCLKA_256              (0x04000000UL)
#define _05000000_GPTn_CLOCK_PCLKA_1024             (0x05000000UL)

/* Interrupt priority levels (IPR) */
#define _00_GPT_PRIORITY_LEVEL0                     (0x00U)
#define _01_GPT_PRIORITY_LEVEL1                     (0x01U)
#define _02_GPT_PRIORITY_LEVEL2                     (0x02U)
#define _03_GPT_PRIORITY_LEVEL3                     (0x03U)
#define _04_GPT_PRIORITY_LEVEL4                     (0x04U)
#define _05_GPT_PRIORITY_LEVEL5                     (0x05U)
#define _06_GPT_PRIORITY_LEVEL6                     (0x06U)
#define _07_GPT_PRIORITY_LEVEL7                     (0x07U)
#define _08_GPT_PRIORITY_LEVEL8                     (0x08U)
#define _09_GPT_PRIORITY_LEVEL9                     (0x09U)
#define _0A_GPT_PRIORITY_LEVEL10                    (0x0AU)
#define _0B_GPT_PRIORITY_LEVEL11                    (0x0BU)
#define _0C_GPT_PRIORITY_LEVEL12                    (0x0CU)
#define _0D_GPT_PRIORITY_LEVEL13                    (0x0DU)
#define _0E_GPT_PRIORITY_LEVEL14                    (0x0EU)
#define _0F_GPT_PRIORITY_LEVEL15                    (0x0FU)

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
<#if GTDTCR_TDE>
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
