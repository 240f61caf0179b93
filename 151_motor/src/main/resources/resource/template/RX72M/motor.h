/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"

/* Count clock of the GPT channels (GTCR.TPCS, the hex prefix is the register value) */
#define _00000000_MTR_GPT_PCLK                  (0x00000000UL)
#define _00800000_MTR_GPT_PCLK_2                (0x00800000UL)
#define _01000000_MTR_GPT_PCLK_4                (0x01000000UL)
#define _01800000_MTR_GPT_PCLK_8                (0x01800000UL)
#define _02000000_MTR_GPT_PCLK_16               (0x02000000UL)
#define _02800000_MTR_GPT_PCLK_32               (0x02800000UL)
#define _03000000_MTR_GPT_PCLK_64               (0x03000000UL)
#define _03800000_MTR_GPT_PCLK_128              (0x03800000UL)
#define _04000000_MTR_GPT_PCLK_256              (0x04000000UL)
#define _04800000_MTR_GPT_PCLK_512              (0x04800000UL)
#define _05000000_MTR_GPT_PCLK_1024             (0x05000000UL)
/* Triangle-wave PWM mode 3 (GTCR.MD) */
#define _00060000_MTR_GPT_TRIANGLE_PWM3         (0x00060000UL)
/* Interrupt skipping (bit 3 enables the skipping, bits 2-0 the count) and A/D conversion request link */
#define _00_MTR_MTU_INT_SKIP_DISABLE            (0x00U)
#define _09_MTR_MTU_INT_SKIP_COUNT_1            (0x09U)
#define _0A_MTR_MTU_INT_SKIP_COUNT_2            (0x0AU)
#define _0B_MTR_MTU_INT_SKIP_COUNT_3            (0x0BU)
#define _0C_MTR_MTU_INT_SKIP_COUNT_4            (0x0CU)
#define _0D_MTR_MTU_INT_SKIP_COUNT_5            (0x0DU)
#define _0E_MTR_MTU_INT_SKIP_COUNT_6            (0x0EU)
#define _0F_MTR_MTU_INT_SKIP_COUNT_7            (0x0FU)
#define _0000_MTR_MTU_ADSYNCH_DISABLE           (0x0000U)
#define _0004_MTR_MTU_ADSYNCH_ITAVE_ENABLE      (0x0004U)
/* GTIOR.GTIOA/GTIOB: initial output (bit 4), toggled at the compare matches (bits 1-0) */
#define _03_MTR_GPT_OUTPUT_INIT_LOW             (0x03U)
#define _13_MTR_GPT_OUTPUT_INIT_HIGH            (0x13U)
#define _00_MTR_PRIORITY_LEVEL0                 (0x00U)
#define _01_MTR_PRIORITY_LEVEL1                 (0x01U)
#define _02_MTR_PRIORITY_LEVEL2                 (0x02U)
#define _03_MTR_PRIORITY_LEVEL3                 (0x03U)
#define _04_MTR_PRIORITY_LEVEL4                 (0x04U)
#define _05_MTR_PRIORITY_LEVEL5                 (0x05U)
#define _06_MTR_PRIORITY_LEVEL6                 (0x06U)
#define _07_MTR_PRIORITY_LEVEL7                 (0x07U)
#define _08_MTR_PRIORITY_LEVEL8                 (0x08U)
#define _09_MTR_PRIORITY_LEVEL9                 (0x09U)
#define _0A_MTR_PRIORITY_LEVEL10                (0x0AU)
#define _0B_MTR_PRIORITY_LEVEL11                (0x0BU)
#define _0C_MTR_PRIORITY_LEVEL12                (0x0CU)
#define _0D_MTR_PRIORITY_LEVEL13                (0x0DU)
#define _0E_MTR_PRIORITY_LEVEL14                (0x0EU)
#define _0F_MTR_PRIORITY_LEVEL15                (0x0FU)

/* Count clock, carrier half period (GTPR), dead time (GTDVU), initial compare values (GTCCRA) of the phases,
   interrupt skipping, crest interrupt priority, duty parameters and A/D inputs */
<#foreach var_child in getSubTag()>
<#if MTR_CNT_CLK>
#define _${ConfigurationName}_CNT_CLK                (${MTR_CNT_CLK})
</#if>
<#if MTR_CLK_DIV>
#define _${ConfigurationName}_CLK_DIV                (0x${MTR_CLK_DIV}UL)
</#if>
<#if MTR_GTPR_VALUE>
#define _${ConfigurationName}_GTPR_VALUE             (0x${MTR_GTPR_VALUE}UL)
</#if>
<#if MTR_GTDVU_VALUE>
#define _${ConfigurationName}_GTDVU_VALUE            (0x${MTR_GTDVU_VALUE}UL)
</#if>
<#if MTR_GTCCRA0_VALUE>
#define _${ConfigurationName}_GTCCRA0_VALUE          (0x${MTR_GTCCRA0_VALUE}UL)
</#if>
<#if MTR_GTCCRA1_VALUE>
#define _${ConfigurationName}_GTCCRA1_VALUE          (0x${MTR_GTCCRA1_VALUE}UL)
</#if>
<#if MTR_GTCCRA2_VALUE>
#define _${ConfigurationName}_GTCCRA2_VALUE          (0x${MTR_GTCCRA2_VALUE}UL)
</#if>
<#if MTR_CNT_CLK>
/* Initial compare value of each phase output: U/Ap first, V/Bp second, W/Am and Bm third */
#define _${ConfigurationName}_CCR_Up                 (_${ConfigurationName}_GTCCRA0_VALUE)
#define _${ConfigurationName}_CCR_Vp                 (_${ConfigurationName}_GTCCRA1_VALUE)
#define _${ConfigurationName}_CCR_Wp                 (_${ConfigurationName}_GTCCRA2_VALUE)
#define _${ConfigurationName}_CCR_Aph                (_${ConfigurationName}_GTCCRA0_VALUE)
#define _${ConfigurationName}_CCR_Bph                (_${ConfigurationName}_GTCCRA1_VALUE)
#define _${ConfigurationName}_CCR_Amh                (_${ConfigurationName}_GTCCRA2_VALUE)
#define _${ConfigurationName}_CCR_Bmh                (_${ConfigurationName}_GTCCRA2_VALUE)
</#if>
<#if IntSkipCountA36>
#define _${ConfigurationName}_SKIP_GTCIV             (${IntSkipCountA36})
</#if>
<#if IntSkipCountV47>
#define _${ConfigurationName}_SKIP_AD                (${IntSkipCountV47})
</#if>
<#if IntSkipAdSynch>
#define _${ConfigurationName}_ADSYNCH                (${IntSkipAdSynch})
</#if>
<#if LevelTgiab36>
#define _${ConfigurationName}_GTCIV_PRIORITY         (${LevelTgiab36})
</#if>
<#if MOTOR_TYPE_BLDC>
#define _${ConfigurationName}_MOTOR_TYPE_BLDC        (1)
</#if>
<#if MOTOR_TYPE_STMFAST>
#define _${ConfigurationName}_MOTOR_TYPE_STMFAST     (1)
</#if>
<#if MOTOR_TYPE_STMSLOW>
#define _${ConfigurationName}_MOTOR_TYPE_STMSLOW     (1)
</#if>
<#if ADIN_IU>
#define ${ConfigurationName}_ADIN_IU                  (${ADIN_IU})
</#if>
<#if ADIN_IV>
#define ${ConfigurationName}_ADIN_IV                  (${ADIN_IV})
</#if>
<#if ADIN_IW>
#define ${ConfigurationName}_ADIN_IW                  (${ADIN_IW})
</#if>
<#if ADIN_IA>
#define ${ConfigurationName}_ADIN_IA                  (${ADIN_IA})
</#if>
<#if ADIN_IB>
#define ${ConfigurationName}_ADIN_IB                  (${ADIN_IB})
</#if>
<#if ADIN_VDC>
#define ${ConfigurationName}_ADIN_VDC                 (${ADIN_VDC})
</#if>
<#if ADIN_VU>
#define ${ConfigurationName}_ADIN_VU                  (${ADIN_VU})
</#if>
<#if ADIN_VV>
#define ${ConfigurationName}_ADIN_VV                  (${ADIN_VV})
</#if>
<#if ADIN_VW>
#define ${ConfigurationName}_ADIN_VW                  (${ADIN_VW})
</#if>
<#if ADIN_VA>
#define ${ConfigurationName}_ADIN_VA                  (${ADIN_VA})
</#if>
<#if ADIN_VB>
#define ${ConfigurationName}_ADIN_VB                  (${ADIN_VB})
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Create_UserInit(void);
void R_${ConfigurationName}_StartTimerCount(void);
void R_${ConfigurationName}_StopTimerCount(void);
void R_${ConfigurationName}_StartAD(void);
void R_${ConfigurationName}_StopAD(void);
<#foreach var_child in getSubTag()>
<#if tagDutyReg_U>
void R_${ConfigurationName}_UpdDuty(uint32_t duty_Up, uint32_t duty_Vp, uint32_t duty_Wp);
</#if>
<#if tagDutyReg_Ap>
void R_${ConfigurationName}_UpdDuty(uint32_t duty_Aph, uint32_t duty_Bph<#if tagDutyReg_Am>, uint32_t duty_Amh, uint32_t duty_Bmh</#if>);
</#if>
<#if tagFuncNameCre>
void ${tagFuncNameCre}(void);
</#if>
<#if tagFuncNameAd>
void ${tagFuncNameAd}(void);
</#if>
</#foreach>
#endif
