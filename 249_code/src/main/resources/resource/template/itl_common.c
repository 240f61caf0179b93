/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the ITL peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_itl_common.h"
#include "r_cg_userdefine.h"
<#foreach var_header in getSubTag()>
<#if Type == "Module_Header_File">
<#foreach var_file in getSubTag()>
<#if Type == "ITL_Header_File">
#include "${Header_File}"
</#if>
</#foreach>
</#if>
</#foreach>

${}<#usercode "global"/>

void R_ITL_Create(void)
{
    /* supply the clock to the 32-bit interval timer before its channels are created */
    TML32EN = 1U;
    ITLCTL0 = 0x00U;
    ITLMKF0 = 0xFFU;
    ITLS0 = 0x00U;
}

/* INTITL: shared by the ITL channels; each flag calls the callback of the configuration that uses the channel */
void r_itl_interrupt(void)
{
<#foreach var_shared in getSubTag()>
<#if Type == "ITL_INTITL">
<#foreach var_int in getSubTag()>
<#if Type == "INTITL">
<#if CallbackFunINTITL_Chan0>
    if (0U != (ITLS0 & _01_ITL_CHANNEL0_COUNT_MATCH_DETECTE))
    {
        ITLS0 &= (uint8_t)~_01_ITL_CHANNEL0_COUNT_MATCH_DETECTE;
        ${CallbackFunINTITL_Chan0};
    }
</#if>
<#if CallbackFunINTITL_Chan1>
    if (0U != (ITLS0 & _02_ITL_CHANNEL1_COUNT_MATCH_DETECTE))
    {
        ITLS0 &= (uint8_t)~_02_ITL_CHANNEL1_COUNT_MATCH_DETECTE;
        ${CallbackFunINTITL_Chan1};
    }
</#if>
<#if CallbackFunINTITL_Chan2>
    if (0U != (ITLS0 & _04_ITL_CHANNEL2_COUNT_MATCH_DETECTE))
    {
        ITLS0 &= (uint8_t)~_04_ITL_CHANNEL2_COUNT_MATCH_DETECTE;
        ${CallbackFunINTITL_Chan2};
    }
</#if>
<#if CallbackFunINTITL_Chan3>
    if (0U != (ITLS0 & _08_ITL_CHANNEL3_COUNT_MATCH_DETECTE))
    {
        ITLS0 &= (uint8_t)~_08_ITL_CHANNEL3_COUNT_MATCH_DETECTE;
        ${CallbackFunINTITL_Chan3};
    }
</#if>
<#if CallbackFunINTITL_ChanC>
    if (0U != (ITLS0 & _10_ITL_CAPTURE_COMPLETE_DETECTE))
    {
        ITLS0 &= (uint8_t)~_10_ITL_CAPTURE_COMPLETE_DETECTE;
        ${CallbackFunINTITL_ChanC};
    }
</#if>
</#if>
</#foreach>
</#if>
</#foreach>
}
