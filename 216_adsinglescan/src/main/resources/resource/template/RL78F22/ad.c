/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    ADCSR = 0x0000U;
    ADCKS = _${ConfigurationName}_ADCKS_VALUE;
    ADCER = _${ConfigurationName}_ADCER_VALUE;
    ADSSTR0 = _${ConfigurationName}_ADSSTR0_VALUE;
    ADSSTR1 = _${ConfigurationName}_ADSSTR1_VALUE;
    ADSSTR2 = _${ConfigurationName}_ADSSTR2_VALUE;
    ADSSTR3 = _${ConfigurationName}_ADSSTR3_VALUE;
    ADSSTR4 = _${ConfigurationName}_ADSSTR4_VALUE;
    ADSSTR5 = _${ConfigurationName}_ADSSTR5_VALUE;
    ADSSTR6 = _${ConfigurationName}_ADSSTR6_VALUE;
    ADSSTR7 = _${ConfigurationName}_ADSSTR7_VALUE;
    ADSSTRL = _${ConfigurationName}_ADSSTRL_VALUE;
    ADSHCR = _${ConfigurationName}_ADSHCR_VALUE;
    ADANSA0 = 0x0000U<#if AD_ANI0 == "1"> | 0x0001U</#if><#if AD_ANI1 == "1"> | 0x0002U</#if><#if AD_ANI2 == "1"> | 0x0004U</#if><#if AD_ANI3 == "1"> | 0x0008U</#if><#if AD_ANI4 == "1"> | 0x0010U</#if><#if AD_ANI5 == "1"> | 0x0020U</#if><#if AD_ANI6 == "1"> | 0x0040U</#if><#if AD_ANI7 == "1"> | 0x0080U</#if>;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if AD_INTERRUPT == "enable">
    ADMK = 0U;    /* enable INTAD */
</#if>
    ADCSR |= 0x8000U;    /* ADST: start conversion */
}

void R_${ConfigurationName}_Stop(void)
{
    ADCSR &= 0x7FFFU;    /* ADST: stop conversion */
    ADMK = 1U;    /* disable INTAD */
}

void R_${ConfigurationName}_Get_ValueResult(uint8_t channel, uint16_t * const buffer)
{
    *buffer = (&ADDR0)[channel];
}
