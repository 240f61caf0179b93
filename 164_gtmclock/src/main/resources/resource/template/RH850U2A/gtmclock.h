/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_gtm_clock.h"

/* Cluster clock dividers (GTM_CLS_CLK_CFG): CLS0 ${CLS0_DIV}, CLS1 ${CLS1_DIV}, CLS2 ${CLS2_DIV}, CLS3 ${CLS3_DIV} (0: disabled) */
#define _${ConfigurationName}_CLS_CLK_CFG    ((${CLS0_DIV}UL << _GTM_CLS0_CLK_DIV_SHIFT) | (${CLS1_DIV}UL << _GTM_CLS1_CLK_DIV_SHIFT) | (${CLS2_DIV}UL << _GTM_CLS2_CLK_DIV_SHIFT) | (${CLS3_DIV}UL << _GTM_CLS3_CLK_DIV_SHIFT))
/* Global clock: CLS0_CLK * CMU_GCLK_DEN / CMU_GCLK_NUM */
#define _${ConfigurationName}_GCLK_NUM    (0x${GCLK_NUM}UL)
#define _${ConfigurationName}_GCLK_DEN    (0x${GCLK_DEN}UL)
<#if ECLK0_EN == "enable">
/* External clock 0: CMU_GCLK * CMU_ECLK_0_DEN / CMU_ECLK_0_NUM */
#define _${ConfigurationName}_ECLK0_NUM    (0x${ECLK0_NUM}UL)
#define _${ConfigurationName}_ECLK0_DEN    (0x${ECLK0_DEN}UL)
</#if>
<#if ECLK1_EN == "enable">
/* External clock 1: CMU_GCLK * CMU_ECLK_1_DEN / CMU_ECLK_1_NUM */
#define _${ConfigurationName}_ECLK1_NUM    (0x${ECLK1_NUM}UL)
#define _${ConfigurationName}_ECLK1_DEN    (0x${ECLK1_DEN}UL)
</#if>
<#if ECLK2_EN == "enable">
/* External clock 2: CMU_GCLK * CMU_ECLK_2_DEN / CMU_ECLK_2_NUM */
#define _${ConfigurationName}_ECLK2_NUM    (0x${ECLK2_NUM}UL)
#define _${ConfigurationName}_ECLK2_DEN    (0x${ECLK2_DEN}UL)
</#if>
<#if CLK0_EN == "enable">
/* CMU_CLK0 = source / (CLK_CNT + 1) (CMU_CLK_0_CTRL) */
#define _${ConfigurationName}_CLK0_CTRL    (0x${CLK0_CNT}UL | ${}<#if CLK0_SRC == "eclk1">_GTM_CMU_CLK_SEL_ECLK1<#else/>_GTM_CMU_CLK_SEL_GCLK</#if>)
</#if>
<#if CLK1_EN == "enable">
/* CMU_CLK1 = source / (CLK_CNT + 1) (CMU_CLK_1_CTRL) */
#define _${ConfigurationName}_CLK1_CTRL    (0x${CLK1_CNT}UL | ${}<#if CLK1_SRC == "eclk1">_GTM_CMU_CLK_SEL_ECLK1<#else/>_GTM_CMU_CLK_SEL_GCLK</#if>)
</#if>
<#if CLK2_EN == "enable">
/* CMU_CLK2 = source / (CLK_CNT + 1) (CMU_CLK_2_CTRL) */
#define _${ConfigurationName}_CLK2_CTRL    (0x${CLK2_CNT}UL | ${}<#if CLK2_SRC == "eclk1">_GTM_CMU_CLK_SEL_ECLK1<#else/>_GTM_CMU_CLK_SEL_GCLK</#if>)
</#if>
<#if CLK3_EN == "enable">
/* CMU_CLK3 = source / (CLK_CNT + 1) (CMU_CLK_3_CTRL) */
#define _${ConfigurationName}_CLK3_CTRL    (0x${CLK3_CNT}UL | ${}<#if CLK3_SRC == "eclk1">_GTM_CMU_CLK_SEL_ECLK1<#else/>_GTM_CMU_CLK_SEL_GCLK</#if>)
</#if>
<#if CLK4_EN == "enable">
/* CMU_CLK4 = source / (CLK_CNT + 1) (CMU_CLK_4_CTRL) */
#define _${ConfigurationName}_CLK4_CTRL    (0x${CLK4_CNT}UL | ${}<#if CLK4_SRC == "eclk1">_GTM_CMU_CLK_SEL_ECLK1<#else/>_GTM_CMU_CLK_SEL_GCLK</#if>)
</#if>
<#if CLK5_EN == "enable">
/* CMU_CLK5 = source / (CLK_CNT + 1) (CMU_CLK_5_CTRL) */
#define _${ConfigurationName}_CLK5_CTRL    (0x${CLK5_CNT}UL | ${}<#if CLK5_SRC == "eclk1">_GTM_CMU_CLK_SEL_ECLK1<#else/>_GTM_CMU_CLK_SEL_GCLK</#if>)
</#if>
<#if CLK6_EN == "enable">
/* CMU_CLK6 = source / (CLK_CNT + 1) (CMU_CLK_6_CTRL) */
#define _${ConfigurationName}_CLK6_CTRL    (0x${CLK6_CNT}UL | ${}<#if CLK6_SRC == "eclk1">_GTM_CMU_CLK_SEL_ECLK1<#else/>_GTM_CMU_CLK_SEL_GCLK</#if> | ${}<#if CLK6_SEL == "ccm0clk7">_GTM_CMU_CLK6_SEL_CCM0_CLK7<#else/>_GTM_CMU_CLK6_SEL_CLK6</#if>)
</#if>
<#if CLK7_EN == "enable">
/* CMU_CLK7 = source / (CLK_CNT + 1) (CMU_CLK_7_CTRL) */
#define _${ConfigurationName}_CLK7_CTRL    (0x${CLK7_CNT}UL | ${}<#if CLK7_SRC == "eclk1">_GTM_CMU_CLK_SEL_ECLK1<#else/>_GTM_CMU_CLK_SEL_GCLK</#if>)
</#if>
/* CLK8 source (CMU_CLK_CTRL) */
#define _${ConfigurationName}_CLK8_SRC    (<#if CLK8_SRC == "eclk0">_GTM_CCM_CLK8_SRC_ECLK0<#else/>_GTM_CCM_CLK8_SRC_CLS0</#if>)
<#if FXCLK_EN == "enable">
/* Fixed clocks CMU_FXCLK0-4: source / 1, 16, 256, 4096, 65536 (CMU_FXCLK_CTRL FXCLK_SEL, 0: CMU_GCLK, n + 1: CMU_CLKn) */
#define _${ConfigurationName}_FXCLK_SEL    (${FXCLK_SEL}UL)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
