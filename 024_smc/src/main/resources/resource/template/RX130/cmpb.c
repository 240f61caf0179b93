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
    /* Cancel the comparator B module stop state */
    MSTP(CMPB) = 0U;

    /* Stop comparator B${n0} and disable its interrupt */
    CMPB.CPBCNT1.BIT.CPB${n0}INI = 0U;
    IEN(CMPB, CMPB${n0}) = 0U;

    /* Speed, mode and reference voltage */
    CMPB.CPBCNT1.BIT.CPBSPDMD = ${Speed};
    CMPB.CPBCNT1.BIT.CPB${n0}WCM = ${Mode};
    CMPB.CPBREF.BIT.CPB${n0}VRF = ${RefVoltage};

    /* Digital filter */
<#if FilterClock>
    CMPB.CPBF.BIT.CPB${n0}F = ${FilterClock};
    CMPB.CPBF.BIT.CPB${n0}FEN = 1U;
<#else/>
    CMPB.CPBF.BIT.CPB${n0}FEN = 0U;
</#if>

    /* Comparison result output (CMPOB${n0}) */
<#if Output>
    CMPB.CPBOCR.BIT.CPB${n0}OP = ${Polarity};
    CMPB.CPBOCR.BIT.CPB${n0}OE = 1U;
<#else/>
    CMPB.CPBOCR.BIT.CPB${n0}OE = 0U;
</#if>
<#if CMPBInt>

    /* Interrupt on the detected edge and its priority */
    CMPB.CPBINT.BYTE = (CMPB.CPBINT.BYTE & ${}<#if n0 == "0">0xF0U<#else/>0x0FU</#if>) | ${CMPBInt} | ${EdgeSelect};
    IPR(CMPB, CMPB${n0}) = ${Priority};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    volatile uint32_t w_count;

    /* Start comparator B${n0} and wait for it to stabilize */
    CMPB.CPBCNT1.BIT.CPB${n0}INI = 1U;
    for (w_count = 0U; w_count < _${WaitTime}_CMPB${n0}_WAIT_TIME; w_count++)
    {
        nop();
    }
<#if CMPBInt>

    IR(CMPB, CMPB${n0}) = 0U;
    IEN(CMPB, CMPB${n0}) = 1U;
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
<#if CMPBInt>
    IEN(CMPB, CMPB${n0}) = 0U;
</#if>
    /* Stop comparator B${n0} */
    CMPB.CPBCNT1.BIT.CPB${n0}INI = 0U;
}
