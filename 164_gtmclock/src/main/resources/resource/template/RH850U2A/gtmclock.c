/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Stop all CMU clocks before they are set */
    GTM.CMU_CLK_EN = _GTM_CMU_DIS_ALL;
    GTM.CLS_CLK_CFG = _${ConfigurationName}_CLS_CLK_CFG;
    GTM.CMU_GCLK_NUM = _${ConfigurationName}_GCLK_NUM;
    GTM.CMU_GCLK_DEN = _${ConfigurationName}_GCLK_DEN;
<#if ECLK0_EN == "enable">
    GTM.CMU_ECLK_0_NUM = _${ConfigurationName}_ECLK0_NUM;
    GTM.CMU_ECLK_0_DEN = _${ConfigurationName}_ECLK0_DEN;
</#if>
<#if ECLK1_EN == "enable">
    GTM.CMU_ECLK_1_NUM = _${ConfigurationName}_ECLK1_NUM;
    GTM.CMU_ECLK_1_DEN = _${ConfigurationName}_ECLK1_DEN;
</#if>
<#if ECLK2_EN == "enable">
    GTM.CMU_ECLK_2_NUM = _${ConfigurationName}_ECLK2_NUM;
    GTM.CMU_ECLK_2_DEN = _${ConfigurationName}_ECLK2_DEN;
</#if>
<#if CLK0_EN == "enable">
    GTM.CMU_CLK_0_CTRL = _${ConfigurationName}_CLK0_CTRL;
</#if>
<#if CLK1_EN == "enable">
    GTM.CMU_CLK_1_CTRL = _${ConfigurationName}_CLK1_CTRL;
</#if>
<#if CLK2_EN == "enable">
    GTM.CMU_CLK_2_CTRL = _${ConfigurationName}_CLK2_CTRL;
</#if>
<#if CLK3_EN == "enable">
    GTM.CMU_CLK_3_CTRL = _${ConfigurationName}_CLK3_CTRL;
</#if>
<#if CLK4_EN == "enable">
    GTM.CMU_CLK_4_CTRL = _${ConfigurationName}_CLK4_CTRL;
</#if>
<#if CLK5_EN == "enable">
    GTM.CMU_CLK_5_CTRL = _${ConfigurationName}_CLK5_CTRL;
</#if>
<#if CLK6_EN == "enable">
    GTM.CMU_CLK_6_CTRL = _${ConfigurationName}_CLK6_CTRL;
</#if>
<#if CLK7_EN == "enable">
    GTM.CMU_CLK_7_CTRL = _${ConfigurationName}_CLK7_CTRL;
</#if>
    GTM.CMU_CLK_CTRL = _${ConfigurationName}_CLK8_SRC;
<#if FXCLK_EN == "enable">
    GTM.CMU_FXCLK_CTRL = _${ConfigurationName}_FXCLK_SEL;
</#if>
<#foreach var_ccm in getSubTag()>
<#if CCM_TIM_EN>

    /* CCM${n1}: clock sources of cluster ${n1} (CCM${n1}_CMU_CLK_CFG, CCM${n1}_CMU_FXCLK_CFG) and clock enables (CCM${n1}_CFG) */
    GTM.CCM${n1}_CMU_CLK_CFG = ${}<#if CCM_CLK0_SRC == "cmu">_GTM_CCM_CLK_SRC_CMU<#elseif CCM_CLK0_SRC == "clk8"/>_GTM_CCM_CLK_SRC_CLK8<#elseif CCM_CLK0_SRC == "tim"/>_GTM_CCM_CLK_SRC_TIM<#else/>_GTM_CCM_CLK_SRC_OFF</#if>
        | (${}<#if CCM_CLK1_SRC == "cmu">_GTM_CCM_CLK_SRC_CMU<#elseif CCM_CLK1_SRC == "clk8"/>_GTM_CCM_CLK_SRC_CLK8<#elseif CCM_CLK1_SRC == "tim"/>_GTM_CCM_CLK_SRC_TIM<#else/>_GTM_CCM_CLK_SRC_OFF</#if> << 2U)
        | (${}<#if CCM_CLK2_SRC == "cmu">_GTM_CCM_CLK_SRC_CMU<#elseif CCM_CLK2_SRC == "clk8"/>_GTM_CCM_CLK_SRC_CLK8<#elseif CCM_CLK2_SRC == "tim"/>_GTM_CCM_CLK_SRC_TIM<#else/>_GTM_CCM_CLK_SRC_OFF</#if> << 4U)
        | (${}<#if CCM_CLK3_SRC == "cmu">_GTM_CCM_CLK_SRC_CMU<#elseif CCM_CLK3_SRC == "clk8"/>_GTM_CCM_CLK_SRC_CLK8<#elseif CCM_CLK3_SRC == "tim"/>_GTM_CCM_CLK_SRC_TIM<#else/>_GTM_CCM_CLK_SRC_OFF</#if> << 6U)
        | (${}<#if CCM_CLK4_SRC == "cmu">_GTM_CCM_CLK_SRC_CMU<#elseif CCM_CLK4_SRC == "clk8"/>_GTM_CCM_CLK_SRC_CLK8<#elseif CCM_CLK4_SRC == "tim"/>_GTM_CCM_CLK_SRC_TIM<#else/>_GTM_CCM_CLK_SRC_OFF</#if> << 8U)
        | (${}<#if CCM_CLK5_SRC == "cmu">_GTM_CCM_CLK_SRC_CMU<#elseif CCM_CLK5_SRC == "clk8"/>_GTM_CCM_CLK_SRC_CLK8<#elseif CCM_CLK5_SRC == "tim"/>_GTM_CCM_CLK_SRC_TIM<#else/>_GTM_CCM_CLK_SRC_OFF</#if> << 10U)
        | (${}<#if CCM_CLK6_SRC == "cmu">_GTM_CCM_CLK_SRC_CMU<#elseif CCM_CLK6_SRC == "clk8"/>_GTM_CCM_CLK_SRC_CLK8<#elseif CCM_CLK6_SRC == "tim"/>_GTM_CCM_CLK_SRC_TIM<#else/>_GTM_CCM_CLK_SRC_OFF</#if> << 12U)
        | (${}<#if CCM_CLK7_SRC == "cmu">_GTM_CCM_CLK_SRC_CMU<#elseif CCM_CLK7_SRC == "clk8"/>_GTM_CCM_CLK_SRC_CLK8<#elseif CCM_CLK7_SRC == "tim"/>_GTM_CCM_CLK_SRC_TIM<#else/>_GTM_CCM_CLK_SRC_OFF</#if> << 14U);
    GTM.CCM${n1}_CMU_FXCLK_CFG = ${}<#if CCM_FXCLK0_SRC == "fxclk0">_GTM_CCM_FXCLK_SRC_FXCLK0<#elseif CCM_FXCLK0_SRC == "clk8"/>_GTM_CCM_FXCLK_SRC_CLK8<#else/>_GTM_CCM_FXCLK_SRC_OFF</#if>;
    GTM.CCM${n1}_CFG = 0x00000000UL<#if CCM_TIM_EN == "enable"> | _GTM_CCM_EN_TIM_CLK</#if><#if CCM_MCS_EN == "enable"> | _GTM_CCM_EN_MCS_CLK</#if><#if CCM_CMPMON_EN == "enable"> | _GTM_CCM_EN_CMP_MON_CLK</#if><#if CCM_ATOMDTM_EN == "enable"> | _GTM_CCM_EN_ATOM_DTM_CLK</#if>;
</#if>
</#foreach>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    GTM.CMU_CLK_EN = 0x00000000UL<#if CLK0_EN == "enable"> | _GTM_CMU_EN_CLK0</#if><#if CLK1_EN == "enable"> | _GTM_CMU_EN_CLK1</#if><#if CLK2_EN == "enable"> | _GTM_CMU_EN_CLK2</#if><#if CLK3_EN == "enable"> | _GTM_CMU_EN_CLK3</#if><#if CLK4_EN == "enable"> | _GTM_CMU_EN_CLK4</#if><#if CLK5_EN == "enable"> | _GTM_CMU_EN_CLK5</#if><#if CLK6_EN == "enable"> | _GTM_CMU_EN_CLK6</#if><#if CLK7_EN == "enable"> | _GTM_CMU_EN_CLK7</#if><#if ECLK0_EN == "enable"> | _GTM_CMU_EN_ECLK0</#if><#if ECLK1_EN == "enable"> | _GTM_CMU_EN_ECLK1</#if><#if ECLK2_EN == "enable"> | _GTM_CMU_EN_ECLK2</#if><#if FXCLK_EN == "enable"> | _GTM_CMU_EN_FXCLK</#if>;
}

void R_${ConfigurationName}_Stop(void)
{
    GTM.CMU_CLK_EN = _GTM_CMU_DIS_ALL;
}
