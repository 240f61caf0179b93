/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Stop the TBU channels of this configuration */
    GTM.TBU_CHEN = _${ConfigurationName}_CHANNELS_DISABLE;
<#if TBU_CH0_EN == "enable">
    GTM.TBU_CH0_CTRL = _${ConfigurationName}_CH0_CTRL;
    GTM.TBU_CH0_BASE = _${ConfigurationName}_CH0_BASE;
</#if>
<#if TBU_CH1_EN == "enable">
    GTM.TBU_CH1_CTRL = _${ConfigurationName}_CH1_CTRL;
    GTM.TBU_CH1_BASE = _${ConfigurationName}_CH1_BASE;
</#if>
<#if TBU_CH2_EN == "enable">
    GTM.TBU_CH2_CTRL = _${ConfigurationName}_CH2_CTRL;
    GTM.TBU_CH2_BASE = _${ConfigurationName}_CH2_BASE;
</#if>
<#if TBU_CH3_EN == "enable">
    GTM.TBU_CH3_CTRL = _${ConfigurationName}_CH3_CTRL;
    GTM.TBU_CH3_BASE = _${ConfigurationName}_CH3_BASE;
    GTM.TBU_CH3_BASE_MARK = _${ConfigurationName}_CH3_BASE_MARK;
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    GTM.TBU_CHEN = _${ConfigurationName}_CHANNELS_ENABLE;
}

void R_${ConfigurationName}_Stop(void)
{
    GTM.TBU_CHEN = _${ConfigurationName}_CHANNELS_DISABLE;
}
