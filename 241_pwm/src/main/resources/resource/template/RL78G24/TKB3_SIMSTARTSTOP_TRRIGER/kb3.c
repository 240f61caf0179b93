/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
<#foreach var_ch in getSubTag()>
<#if KB_CR0>
    /* TKB${KB_CH} */
    TKBCE${KB_CH} = 0U;
    TKBMK${KB_CH} = 1U;
    TKBIF${KB_CH} = 0U;
<#if KB_INT == "enable">
    TKBPR1${KB_CH} = (uint8_t)((TKB${KB_CH}_INTTKB${KB_CH}_PRIORITY >> 1) & 1U);
    TKBPR0${KB_CH} = (uint8_t)(TKB${KB_CH}_INTTKB${KB_CH}_PRIORITY & 1U);
</#if>
    TKBCTL${KB_CH}0 = _${ConfigurationName}_KB${KB_CH}_CTL0_VALUE;
    TKBCTL${KB_CH}1 = _${ConfigurationName}_CTL1_VALUE;
    TKBIOC${KB_CH}0 = _${ConfigurationName}_KB${KB_CH}_IOC0_VALUE;
    TKBCR${KB_CH}0 = _${ConfigurationName}_KB${KB_CH}_CR0_VALUE;
    TKBCR${KB_CH}1 = _${ConfigurationName}_KB${KB_CH}_CR1_VALUE;
    TKBCR${KB_CH}2 = _${ConfigurationName}_KB${KB_CH}_CR2_VALUE;
    TKBCR${KB_CH}3 = _${ConfigurationName}_KB${KB_CH}_CR3_VALUE;
    TKBTGCR${KB_CH} = _${ConfigurationName}_KB${KB_CH}_TGCR_VALUE;
<#if KB_MFRUSE == "enable">
    TKBMFR${KB_CH} = _${ConfigurationName}_KB${KB_CH}_MFR_VALUE;
</#if>
<#if KB_SMOOTH0 == "enable">
    TKBSIR${KB_CH}0 = _${ConfigurationName}_KB${KB_CH}_SIR0_VALUE;
</#if>
<#if KB_SMOOTH1 == "enable">
    TKBSIR${KB_CH}1 = _${ConfigurationName}_KB${KB_CH}_SIR1_VALUE;
</#if>
    TKBIOC${KB_CH}1 = _${ConfigurationName}_KB${KB_CH}_IOC1_VALUE;
</#if>
</#foreach>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#foreach var_ch in getSubTag()>
<#if KB_CR0>
<#if KB_INT == "enable">
    TKBIF${KB_CH} = 0U;
    TKBMK${KB_CH} = 0U;
</#if>
</#if>
</#foreach>
    /* starting TKB0 starts the other units together with it */
    TKBCE0 = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    /* stopping TKB0 stops the other units together with it */
    TKBCE0 = 0U;
<#foreach var_ch in getSubTag()>
<#if KB_CR0>
    TKBMK${KB_CH} = 1U;
    TKBIF${KB_CH} = 0U;
</#if>
</#foreach>
}
