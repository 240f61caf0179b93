/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    /* Cancel the AFE module stop state */
    MSTP(AFE) = 0U;

    /* Operating clock band of PCLKB */
    AFE.OPCR.BIT.PCLKB = ${AFE_CLK};

<#if VBIAS>

    /* Sensor bias voltage output pins */
    AFE.VBOCR.WORD = 0x0000U<#if VBIAS_AIN0> | ${VBIAS_AIN0}</#if><#if VBIAS_AIN1> | ${VBIAS_AIN1}</#if><#if VBIAS_AIN2> | ${VBIAS_AIN2}</#if><#if VBIAS_AIN3> | ${VBIAS_AIN3}</#if><#if VBIAS_AIN4> | ${VBIAS_AIN4}</#if><#if VBIAS_AIN5> | ${VBIAS_AIN5}</#if><#if VBIAS_AIN6> | ${VBIAS_AIN6}</#if><#if VBIAS_AIN7> | ${VBIAS_AIN7}</#if><#if VBIAS_AIN8> | ${VBIAS_AIN8}</#if><#if VBIAS_AIN9> | ${VBIAS_AIN9}</#if><#if VBIAS_AIN10> | ${VBIAS_AIN10}</#if><#if VBIAS_AIN11> | ${VBIAS_AIN11}</#if>;
<#else/>

    AFE.VBOCR.WORD = 0x0000U;
</#if>
<#if IEXC>

    /* Excitation current sources: mode, current, output pins */
    AFE.EXCICR.WORD = ${IEXC_MODE} | ${IEXC_CURRENT};
    AFE.EXCOCR.WORD = ${IEXC0SEL} | ${IEXC1SEL};
</#if>
<#if LVDET0 || LVDET1>

    /* Low-voltage detection levels */
    AFE.LVDCR.WORD = 0x0000U<#if LVDET0> | ${DET0LVL}</#if><#if LVDET1> | ${DET1LVL}</#if>;
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if VBIAS || IEXC>
    volatile uint32_t w_count;
</#if>
<#if VBIAS>
    /* Start the bias voltage output and wait ${VBIAS_WAIT_TIME} */
    AFE.VBCR.BIT.VBEN = 1U;
    for (w_count = 0U; w_count < _${VBIASEN_WAIT_COUNT}_AFE_VBIAS_WAIT_COUNT; w_count++)
    {
        nop();
    }
</#if>
<#if IEXC>

    /* Start the excitation current output and wait ${IEXC_WAIT_TIME} */
    AFE.EXCICR.BIT.IEXCEN = 1U;
    for (w_count = 0U; w_count < _${IEXCEN_WAIT_COUNT}_AFE_IEXC_WAIT_COUNT; w_count++)
    {
        nop();
    }
</#if>
<#if LVDET0>
    AFE.LVDCR.BIT.DET0EN = 1U;
</#if>
<#if LVDET1>
    AFE.LVDCR.BIT.DET1EN = 1U;
</#if>
<#if LSW>
    AFE.LSWCR.BIT.LSWEN = 1U;
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
<#if VBIAS>
    AFE.VBCR.BIT.VBEN = 0U;
</#if>
<#if IEXC>
    AFE.EXCICR.BIT.IEXCEN = 0U;
</#if>
<#if LVDET0>
    AFE.LVDCR.BIT.DET0EN = 0U;
</#if>
<#if LVDET1>
    AFE.LVDCR.BIT.DET1EN = 0U;
</#if>
<#if LSW>
    AFE.LSWCR.BIT.LSWEN = 0U;
</#if>
}
