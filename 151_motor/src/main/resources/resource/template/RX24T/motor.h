/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"

/* Register values that the settings name (the hex prefix is the value) */
#define _00_MTR_MTU_PCLK_1                      (0x00U)
#define _01_MTR_MTU_PCLK_4                      (0x01U)
#define _02_MTR_MTU_PCLK_16                     (0x02U)
#define _03_MTR_MTU_PCLK_64                     (0x03U)
#define _04_MTR_MTU_PCLK_256                    (0x04U)
#define _05_MTR_MTU_PCLK_1024                   (0x05U)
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
/* Sensor settings: IRQ detection (IRQCRi) and digital filter clock (IRQFLTCn), MTU count clock (TCR2), clock edge,
   phase counting mode (TMDR1) and TGIB interrupt enable (TIER) */
#define _00_MTR_IRQ_EDGE_LOW_LEVEL              (0x00U)
#define _04_MTR_IRQ_EDGE_FALLING                (0x04U)
#define _08_MTR_IRQ_EDGE_RISING                 (0x08U)
#define _0C_MTR_IRQ_EDGE_BOTH                   (0x0CU)
#define _0000_MTR_IRQ_FILTER_PCLK               (0x0000U)
#define _0001_MTR_IRQ_FILTER_PCLK_8             (0x0001U)
#define _0002_MTR_IRQ_FILTER_PCLK_32            (0x0002U)
#define _0003_MTR_IRQ_FILTER_PCLK_64            (0x0003U)
#define _01_MTR_MTU_PCLK_2                      (0x01U)
#define _02_MTR_MTU_PCLK_8                      (0x02U)
#define _03_MTR_MTU_PCLK_32                     (0x03U)
#define _00_MTR_MTU_CKEG_RISE                   (0x00U)
#define _08_MTR_MTU_CKEG_FALL                   (0x08U)
#define _10_MTR_MTU_CKEG_BOTH                   (0x10U)
#define _04_MTR_MTU_COT1                        (0x04U)
#define _07_MTR_MTU_COT4                        (0x07U)
#define _00_MTR_MTU_TGIEB_DISABLE               (0x00U)
#define _02_MTR_MTU_TGIEB_ENABLE                (0x02U)

/* Count clock (TPSC), carrier half period (TCDR), dead time (TDDR), TGRA3 = TCDR + TDDR and the initial duty
   compare values, interrupt skipping and the A/D conversion request link, duty registers and A/D data registers */
<#foreach var_child in getSubTag()>
<#if MTR_CNT_CLK>
#define _${ConfigurationName}_CNT_CLK                (${MTR_CNT_CLK})
</#if>
<#if MTR_TCDR_VALUE>
#define _${ConfigurationName}_TCDR_VALUE             (0x${MTR_TCDR_VALUE}U)
</#if>
<#if MTR_TDDR_VALUE>
#define _${ConfigurationName}_TDDR_VALUE             (0x${MTR_TDDR_VALUE}U)
</#if>
<#if MTR_TGRA3_VALUE>
#define _${ConfigurationName}_TGRA3_VALUE            (0x${MTR_TGRA3_VALUE}U)
</#if>
<#if MTR_TGRB3_VALUE>
#define _${ConfigurationName}_TGRB3_VALUE            (0x${MTR_TGRB3_VALUE}U)
</#if>
<#if MTR_TGRA4_VALUE>
#define _${ConfigurationName}_TGRA4_VALUE            (0x${MTR_TGRA4_VALUE}U)
</#if>
<#if MTR_TGRB4_VALUE>
#define _${ConfigurationName}_TGRB4_VALUE            (0x${MTR_TGRB4_VALUE}U)
</#if>
<#if IntSkipCountA36>
#define _${ConfigurationName}_SKIP_TGIA3             (${IntSkipCountA36})
</#if>
<#if IntSkipCountV47>
#define _${ConfigurationName}_SKIP_TCIV4             (${IntSkipCountV47})
</#if>
<#if IntSkipAdSynch>
#define _${ConfigurationName}_ADSYNCH                (${IntSkipAdSynch})
</#if>
<#if LevelTgiab36>
#define _${ConfigurationName}_TGIA3_PRIORITY         (${LevelTgiab36})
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
<#if tagDutyReg_U>
#define ${ConfigurationName}_DUTY_U                  (${tagDutyReg_U})
</#if>
<#if tagDutyReg_V>
#define ${ConfigurationName}_DUTY_V                  (${tagDutyReg_V})
</#if>
<#if tagDutyReg_W>
#define ${ConfigurationName}_DUTY_W                  (${tagDutyReg_W})
</#if>
<#if tagDutyReg_Ap>
#define ${ConfigurationName}_DUTY_AP                 (${tagDutyReg_Ap})
</#if>
<#if tagDutyReg_Bp>
#define ${ConfigurationName}_DUTY_BP                 (${tagDutyReg_Bp})
</#if>
<#if tagDutyReg_Am>
#define ${ConfigurationName}_DUTY_AM                 (${tagDutyReg_Am})
</#if>
<#if tagDutyReg_Bm>
#define ${ConfigurationName}_DUTY_BM                 (${tagDutyReg_Bm})
</#if>
<#if ADIN_IU>
#define ${ConfigurationName}_ADIN_IU                 (${ADIN_IU})
</#if>
<#if ADIN_IV>
#define ${ConfigurationName}_ADIN_IV                 (${ADIN_IV})
</#if>
<#if ADIN_IW>
#define ${ConfigurationName}_ADIN_IW                 (${ADIN_IW})
</#if>
<#if ADIN_VDC>
#define ${ConfigurationName}_ADIN_VDC                (${ADIN_VDC})
</#if>
<#if ADIN_VU>
#define ${ConfigurationName}_ADIN_VU                 (${ADIN_VU})
</#if>
<#if ADIN_VV>
#define ${ConfigurationName}_ADIN_VV                 (${ADIN_VV})
</#if>
<#if ADIN_VW>
#define ${ConfigurationName}_ADIN_VW                 (${ADIN_VW})
</#if>
<#if ADIN_IA>
#define ${ConfigurationName}_ADIN_IA                 (${ADIN_IA})
</#if>
<#if ADIN_IB>
#define ${ConfigurationName}_ADIN_IB                 (${ADIN_IB})
</#if>
<#if ADIN_VA>
#define ${ConfigurationName}_ADIN_VA                 (${ADIN_VA})
</#if>
<#if ADIN_VB>
#define ${ConfigurationName}_ADIN_VB                 (${ADIN_VB})
</#if>
<#if uSignalTag>
/* Hall sensor signal levels (port input data of the IRQ pins) */
#define ${ConfigurationName}_HALL_U                  (${uSignalTag})
#define ${ConfigurationName}_HALL_V                  (${vSignalTag})
#define ${ConfigurationName}_HALL_W                  (${wSignalTag})
</#if>
<#if EncoderEnableTag>
/* ${EncoderType} count clock of MTU${NormalModeTimerTag} in MHz */
#define ${ConfigurationName}_COUNT_FREQUENCY         (${clockValueTag})
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Create_UserInit(void);
void R_${ConfigurationName}_StartTimerCount(void);
void R_${ConfigurationName}_StopTimerCount(void);
void R_${ConfigurationName}_StartAD(void);
void R_${ConfigurationName}_StopAD(void);
void R_${ConfigurationName}_UpdDuty(uint16_t duty_u, uint16_t duty_v, uint16_t duty_w);
<#foreach var_child in getSubTag()>
<#if tagFuncNameCre>
void ${tagFuncNameCre}(void);
</#if>
<#if tagFuncNameAd>
void ${tagFuncNameAd}(void);
</#if>
</#foreach>
#endif
