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
    /* Release the TPU from the module stop state */
    MSTP(TPU${n0}) = 0U;

    /* Stop the count of TPU${n0} and disable its interrupts */
    TPUA.TSTR.BIT.CST${n0} = 0U;
<#if TPU_TGIA>
    IEN(PERIB, INTB${TGIA_VECTNO}) = 0U;
</#if>
<#if TPU_TGIB>
    IEN(PERIB, INTB${TGIB_VECTNO}) = 0U;
</#if>
<#if TPU_TCIV>
    IEN(PERIB, INTB${TCIV_VECTNO}) = 0U;
</#if>
<#if TPU_TCIU>
    IEN(PERIB, INTB${TCIU_VECTNO}) = 0U;
</#if>

    /* Interrupt B sources on their vectors (SLIBR/SLIBXR) and priorities */
<#if TPU_TGIA>
    ICU.${TGIA_SLIBR}${TGIA_VECTNO}.BYTE = 0x${TGIA_SRCNO}U;
    IPR(PERIB, INTB${TGIA_VECTNO}) = _${ConfigurationName}_TGI${n0}A_PRIORITY;
</#if>
<#if TPU_TGIB>
    ICU.${TGIB_SLIBR}${TGIB_VECTNO}.BYTE = 0x${TGIB_SRCNO}U;
    IPR(PERIB, INTB${TGIB_VECTNO}) = _${ConfigurationName}_TGI${n0}B_PRIORITY;
</#if>
<#if TPU_TCIV>
    ICU.${TCIV_SLIBR}${TCIV_VECTNO}.BYTE = 0x${TCIV_SRCNO}U;
    IPR(PERIB, INTB${TCIV_VECTNO}) = _${ConfigurationName}_TCI${n0}V_PRIORITY;
</#if>
<#if TPU_TCIU>
    ICU.${TCIU_SLIBR}${TCIU_VECTNO}.BYTE = 0x${TCIU_SRCNO}U;
    IPR(PERIB, INTB${TCIU_VECTNO}) = _${ConfigurationName}_TCI${n0}U_PRIORITY;
</#if>

<#if TPU_SYNC>
    /* Synchronous operation */
    TPUA.TSYR.BIT.SYNC${n0} = ${TPU_SYNC};

</#if>
    /* Counter clear (TCR); the count clock is the phase difference of the external clock pins */
    TPU${n0}.TCR.BYTE = ${TPU_CCLR};
    /* Phase counting mode (TMDR) */
    TPU${n0}.TMDR.BYTE = ${TPU_MD};
    /* Noise filters of the input capture pins (NFCR) */
    TPU${n0}.NFCR.BYTE = 0x00U<#if TPU_NFCS> | ${TPU_NFCS}</#if><#if TPU_NFAEN> | ${TPU_NFAEN}</#if><#if TPU_NFBEN> | ${TPU_NFBEN}</#if>;
    /* Pin functions (TIOR) */
    TPU${n0}.TIOR.BYTE = ${TPU_IOA} | ${TPU_IOB};

    /* General registers */
    TPU${n0}.TGRA = _${ConfigurationName}_TGRA_VALUE;
    TPU${n0}.TGRB = _${ConfigurationName}_TGRB_VALUE;

    /* Interrupt requests and A/D conversion start request (TIER) */
    TPU${n0}.TIER.BYTE = 0x00U<#if TPU_TGIA> | ${TPU_TGIA}</#if><#if TPU_TGIB> | ${TPU_TGIB}</#if><#if TPU_TCIV> | ${TPU_TCIV}</#if><#if TPU_TCIU> | ${TPU_TCIU}</#if><#if TPU_TTGE> | ${TPU_TTGE}</#if>;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TPU_TGIA>
    IR(PERIB, INTB${TGIA_VECTNO}) = 0U;
    IEN(PERIB, INTB${TGIA_VECTNO}) = 1U;
</#if>
<#if TPU_TGIB>
    IR(PERIB, INTB${TGIB_VECTNO}) = 0U;
    IEN(PERIB, INTB${TGIB_VECTNO}) = 1U;
</#if>
<#if TPU_TCIV>
    IR(PERIB, INTB${TCIV_VECTNO}) = 0U;
    IEN(PERIB, INTB${TCIV_VECTNO}) = 1U;
</#if>
<#if TPU_TCIU>
    IR(PERIB, INTB${TCIU_VECTNO}) = 0U;
    IEN(PERIB, INTB${TCIU_VECTNO}) = 1U;
</#if>
    TPUA.TSTR.BIT.CST${n0} = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
<#if TPU_TGIA>
    IEN(PERIB, INTB${TGIA_VECTNO}) = 0U;
</#if>
<#if TPU_TGIB>
    IEN(PERIB, INTB${TGIB_VECTNO}) = 0U;
</#if>
<#if TPU_TCIV>
    IEN(PERIB, INTB${TCIV_VECTNO}) = 0U;
</#if>
<#if TPU_TCIU>
    IEN(PERIB, INTB${TCIU_VECTNO}) = 0U;
</#if>
    TPUA.TSTR.BIT.CST${n0} = 0U;
}
