/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tbu.h"

<#if TBU_CH0_EN == "enable">
/* TBU channel 0: CMU_CLK${TBU_CH0_CLK}, time base value (TBU_CH0_BASE) */
#define _${ConfigurationName}_CH0_CTRL    (${}<#if TBU_CH0_RES == "upper">_TBU_CH0_LOW_RES_UPPER<#else/>_TBU_CH0_LOW_RES_LOWER</#if> | (${TBU_CH0_CLK}UL << _TBU_CH_CLK_SRC_SHIFT))
#define _${ConfigurationName}_CH0_BASE    (0x${TBU_CH0_BASE}UL)
</#if>
<#if TBU_CH1_EN == "enable">
/* TBU channel 1: CMU_CLK${TBU_CH1_CLK}, time base value (TBU_CH1_BASE) */
#define _${ConfigurationName}_CH1_CTRL    (${}<#if TBU_CH1_MODE == "fb">_TBU_CH_MODE_FORWARD_BACKWARD<#else/>_TBU_CH_MODE_FREE_RUNNING</#if> | (${TBU_CH1_CLK}UL << _TBU_CH_CLK_SRC_SHIFT))
#define _${ConfigurationName}_CH1_BASE    (0x${TBU_CH1_BASE}UL)
</#if>
<#if TBU_CH2_EN == "enable">
/* TBU channel 2: CMU_CLK${TBU_CH2_CLK}, time base value (TBU_CH2_BASE) */
#define _${ConfigurationName}_CH2_CTRL    (${}<#if TBU_CH2_MODE == "fb">_TBU_CH_MODE_FORWARD_BACKWARD<#else/>_TBU_CH_MODE_FREE_RUNNING</#if> | (${TBU_CH2_CLK}UL << _TBU_CH_CLK_SRC_SHIFT))
#define _${ConfigurationName}_CH2_BASE    (0x${TBU_CH2_BASE}UL)
</#if>
<#if TBU_CH3_EN == "enable">
/* TBU channel 3: modulo counter with TBU_CH1 or TBU_CH2, time base value (TBU_CH3_BASE) and mark value (TBU_CH3_BASE_MARK) */
#define _${ConfigurationName}_CH3_CTRL    (${}<#if TBU_CH3_SRC == "ch2">_TBU_CH3_USE_CH2<#else/>_TBU_CH3_USE_CH1</#if>)
#define _${ConfigurationName}_CH3_BASE    (0x${TBU_CH3_BASE}UL)
#define _${ConfigurationName}_CH3_BASE_MARK    (0x${TBU_CH3_BASE_MARK}UL)
</#if>
/* Channels started by R_${ConfigurationName}_Start (TBU_CHEN) */
#define _${ConfigurationName}_CHANNELS_ENABLE    (0x00000000UL<#if TBU_CH0_EN == "enable"> | _TBU_CH0_ENABLE</#if><#if TBU_CH1_EN == "enable"> | _TBU_CH1_ENABLE</#if><#if TBU_CH2_EN == "enable"> | _TBU_CH2_ENABLE</#if><#if TBU_CH3_EN == "enable"> | _TBU_CH3_ENABLE</#if>)
#define _${ConfigurationName}_CHANNELS_DISABLE    (0x00000000UL<#if TBU_CH0_EN == "enable"> | _TBU_CH0_DISABLE</#if><#if TBU_CH1_EN == "enable"> | _TBU_CH1_DISABLE</#if><#if TBU_CH2_EN == "enable"> | _TBU_CH2_DISABLE</#if><#if TBU_CH3_EN == "enable"> | _TBU_CH3_DISABLE</#if>)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
