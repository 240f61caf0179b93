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
    /* Release the MTU from the module stop state */
    MSTP(MTU) = 0U;

    /* Stop the count of MTU${n0} and disable its interrupts */
    MTU.TSTR.BIT.CST${n0} = 0U;
    IEN(MTU${n0}, TGIA${n0}) = 0U;
    IEN(MTU${n0}, TGIB${n0}) = 0U;
    IEN(MTU${n0}, TCIV${n0}) = 0U;
    IEN(MTU${n0}, TCIU${n0}) = 0U;

    /* Interrupt priorities */
    IPR(MTU${n0}, TGIA${n0}) = ${PRIOA};
    IPR(MTU${n0}, TCIV${n0}) = ${PRIOV};

<#if MTU_SYNC>
    /* Synchronous operation */
    MTU.TSYR.BIT.SYNC${n0} = ${MTU_SYNC};

</#if>
    /* Counter clear (TCR); the count clock is the phase difference of the external clock pins */
    MTU${n0}.TCR.BYTE = ${MTU_CCLR};
    /* Phase counting mode (TMDR) */
    MTU${n0}.TMDR.BYTE = ${MTU_MD};
    /* Input capture noise filters (NFCR) */
    MTU${n0}.NFCR.BYTE = 0x00U<#if MTU_NFCS> | ${MTU_NFCS}</#if><#if MTU_NFAEN> | ${MTU_NFAEN}</#if><#if MTU_NFBEN> | ${MTU_NFBEN}</#if>;
    /* Pin functions (TIOR) */
    MTU${n0}.TIOR.BYTE = ${MTU_IOA} | ${MTU_IOB};

    /* General registers */
    MTU${n0}.TGRA = _${ConfigurationName}_TGRA_VALUE;
    MTU${n0}.TGRB = _${ConfigurationName}_TGRB_VALUE;

    /* Interrupt requests and A/D conversion start request (TIER) */
    MTU${n0}.TIER.BYTE = 0x00U<#if MTU_TGIA> | ${MTU_TGIA}</#if><#if MTU_TGIB> | ${MTU_TGIB}</#if><#if MTU_TCIV> | ${MTU_TCIV}</#if><#if MTU_TCIU> | ${MTU_TCIU}</#if><#if MTU_TTGE> | ${MTU_TTGE}</#if>;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if MTU_TGIA>
    IR(MTU${n0}, TGIA${n0}) = 0U;
    IEN(MTU${n0}, TGIA${n0}) = 1U;
</#if>
<#if MTU_TGIB>
    IR(MTU${n0}, TGIB${n0}) = 0U;
    IEN(MTU${n0}, TGIB${n0}) = 1U;
</#if>
<#if MTU_TCIV>
    IR(MTU${n0}, TCIV${n0}) = 0U;
    IEN(MTU${n0}, TCIV${n0}) = 1U;
</#if>
<#if MTU_TCIU>
    IR(MTU${n0}, TCIU${n0}) = 0U;
    IEN(MTU${n0}, TCIU${n0}) = 1U;
</#if>
    MTU.TSTR.BIT.CST${n0} = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
<#if MTU_TGIA>
    IEN(MTU${n0}, TGIA${n0}) = 0U;
</#if>
<#if MTU_TGIB>
    IEN(MTU${n0}, TGIB${n0}) = 0U;
</#if>
<#if MTU_TCIV>
    IEN(MTU${n0}, TCIV${n0}) = 0U;
</#if>
<#if MTU_TCIU>
    IEN(MTU${n0}, TCIU${n0}) = 0U;
</#if>
    MTU.TSTR.BIT.CST${n0} = 0U;
}
