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
<#if MTU_TGIA>
    IEN(PERIA, INTA${TGIA_VECTNO}) = 0U;
</#if>
<#if MTU_TGIB>
    IEN(PERIA, INTA${TGIB_VECTNO}) = 0U;
</#if>
<#if MTU_TCIV>
    IEN(PERIA, INTA${TCIV_VECTNO}) = 0U;
</#if>
<#if MTU_TCIU>
    IEN(PERIA, INTA${TCIU_VECTNO}) = 0U;
</#if>

    /* Interrupt A sources on their vectors (SLIAR) and priorities */
<#if MTU_TGIA>
    ICU.SLIAR${TGIA_VECTNO}.BYTE = 0x${TGIA_SRCNO}U;
    IPR(PERIA, INTA${TGIA_VECTNO}) = _${ConfigurationName}_TGIA${n0}_PRIORITY;
</#if>
<#if MTU_TGIB>
    ICU.SLIAR${TGIB_VECTNO}.BYTE = 0x${TGIB_SRCNO}U;
    IPR(PERIA, INTA${TGIB_VECTNO}) = _${ConfigurationName}_TGIB${n0}_PRIORITY;
</#if>
<#if MTU_TCIV>
    ICU.SLIAR${TCIV_VECTNO}.BYTE = 0x${TCIV_SRCNO}U;
    IPR(PERIA, INTA${TCIV_VECTNO}) = _${ConfigurationName}_TCIV${n0}_PRIORITY;
</#if>
<#if MTU_TCIU>
    ICU.SLIAR${TCIU_VECTNO}.BYTE = 0x${TCIU_SRCNO}U;
    IPR(PERIA, INTA${TCIU_VECTNO}) = _${ConfigurationName}_TCIU${n0}_PRIORITY;
</#if>

<#if MTU_SYNC>
    /* Synchronous operation */
    MTU.TSYR.BIT.SYNC${n0} = ${MTU_SYNC};

</#if>
    /* Counter clear (TCR); the count clock is the phase difference of the external clock pins */
    MTU${n0}.TCR.BYTE = ${MTU_CCLR};
    /* Phase counting mode (TMDR) */
    MTU${n0}.TMDR.BYTE = ${MTU_MD};
    /* Noise filters of the input capture and external clock pins (NFCR) */
    MTU${n0}.NFCR.BYTE = 0x00U<#if MTU_NFAEN_EXT> | ${MTU_NFAEN_EXT}</#if><#if MTU_NFBEN_EXT> | ${MTU_NFBEN_EXT}</#if><#if MTU_NFCS> | ${MTU_NFCS}</#if><#if MTU_NFAEN> | ${MTU_NFAEN}</#if><#if MTU_NFBEN> | ${MTU_NFBEN}</#if>;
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
    IR(PERIA, INTA${TGIA_VECTNO}) = 0U;
    IEN(PERIA, INTA${TGIA_VECTNO}) = 1U;
</#if>
<#if MTU_TGIB>
    IR(PERIA, INTA${TGIB_VECTNO}) = 0U;
    IEN(PERIA, INTA${TGIB_VECTNO}) = 1U;
</#if>
<#if MTU_TCIV>
    IR(PERIA, INTA${TCIV_VECTNO}) = 0U;
    IEN(PERIA, INTA${TCIV_VECTNO}) = 1U;
</#if>
<#if MTU_TCIU>
    IR(PERIA, INTA${TCIU_VECTNO}) = 0U;
    IEN(PERIA, INTA${TCIU_VECTNO}) = 1U;
</#if>
    MTU.TSTR.BIT.CST${n0} = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
<#if MTU_TGIA>
    IEN(PERIA, INTA${TGIA_VECTNO}) = 0U;
</#if>
<#if MTU_TGIB>
    IEN(PERIA, INTA${TGIB_VECTNO}) = 0U;
</#if>
<#if MTU_TCIV>
    IEN(PERIA, INTA${TCIV_VECTNO}) = 0U;
</#if>
<#if MTU_TCIU>
    IEN(PERIA, INTA${TCIU_VECTNO}) = 0U;
</#if>
    MTU.TSTR.BIT.CST${n0} = 0U;
}
