/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    TKBCE${KB_CH} = 0U;
    TKBMK${KB_CH} = 1U;
    TKBIF${KB_CH} = 0U;
<#if KB_INT == "enable">
    TKBPR1${KB_CH} = (uint8_t)((TKB${KB_CH}_INTTKB${KB_CH}_PRIORITY >> 1) & 1U);
    TKBPR0${KB_CH} = (uint8_t)(TKB${KB_CH}_INTTKB${KB_CH}_PRIORITY & 1U);
</#if>
    TKBCTL${KB_CH}0 = _${ConfigurationName}_CTL0_VALUE;
    TKBIOC${KB_CH}0 = _${ConfigurationName}_IOC0_VALUE;
    TKBCR${KB_CH}0 = _${ConfigurationName}_CR0_VALUE;
    TKBCR${KB_CH}1 = _${ConfigurationName}_CR1_VALUE;
    TKBCR${KB_CH}2 = _${ConfigurationName}_CR2_VALUE;
    TKBCR${KB_CH}3 = _${ConfigurationName}_CR3_VALUE;
    TKBTGCR${KB_CH} = _${ConfigurationName}_TGCR_VALUE;
<#if KB_MFRUSE == "enable">
    TKBMFR${KB_CH} = _${ConfigurationName}_MFR_VALUE;
</#if>
<#if KB_SMOOTH0 == "enable">
    TKBSIR${KB_CH}0 = _${ConfigurationName}_SIR0_VALUE;
</#if>
<#if KB_SMOOTH1 == "enable">
    TKBSIR${KB_CH}1 = _${ConfigurationName}_SIR1_VALUE;
</#if>
    TKBIOC${KB_CH}1 = _${ConfigurationName}_IOC1_VALUE;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if KB_INT == "enable">
    TKBIF${KB_CH} = 0U;
    TKBMK${KB_CH} = 0U;
</#if>
    TKBCE${KB_CH} = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    TKBCE${KB_CH} = 0U;
    TKBMK${KB_CH} = 1U;
    TKBIF${KB_CH} = 0U;
}
