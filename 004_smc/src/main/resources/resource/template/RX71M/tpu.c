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

    /* Stop the count of TPU${n0} */
    TPUA.TSTR.BIT.CST${n0} = 0U;
<#if TPU_TGIA>
<#if TGIA_VECNO>

    /* TGI${n0}A (source 0x${TGIA_SRCNO}) on the software configurable interrupt B vector ${TGIA_VECNO} */
    IEN(PERIB, INTB${TGIA_VECNO}) = 0U;
    ICU.${TGIA_SLIBR}${TGIA_VECNO}.BYTE = 0x${TGIA_SRCNO}U;
    IPR(PERIB, INTB${TGIA_VECNO}) = ${PRIOA};
</#if>
</#if>
<#if TPU_TGIB>
<#if TGIB_VECNO>

    /* TGI${n0}B (source 0x${TGIB_SRCNO}) on the software configurable interrupt B vector ${TGIB_VECNO} */
    IEN(PERIB, INTB${TGIB_VECNO}) = 0U;
    ICU.${TGIB_SLIBR}${TGIB_VECNO}.BYTE = 0x${TGIB_SRCNO}U;
    IPR(PERIB, INTB${TGIB_VECNO}) = ${PRIOB};
</#if>
</#if>
<#if TPU_TGIC>
<#if TGIC_VECNO>

    /* TGI${n0}C (source 0x${TGIC_SRCNO}) on the software configurable interrupt B vector ${TGIC_VECNO} */
    IEN(PERIB, INTB${TGIC_VECNO}) = 0U;
    ICU.${TGIC_SLIBR}${TGIC_VECNO}.BYTE = 0x${TGIC_SRCNO}U;
    IPR(PERIB, INTB${TGIC_VECNO}) = ${PRIOC};
</#if>
</#if>
<#if TPU_TGID>
<#if TGID_VECNO>

    /* TGI${n0}D (source 0x${TGID_SRCNO}) on the software configurable interrupt B vector ${TGID_VECNO} */
    IEN(PERIB, INTB${TGID_VECNO}) = 0U;
    ICU.${TGID_SLIBR}${TGID_VECNO}.BYTE = 0x${TGID_SRCNO}U;
    IPR(PERIB, INTB${TGID_VECNO}) = ${PRIOD};
</#if>
</#if>
<#if TPU_TCIV>
<#if TCIV_VECNO>

    /* TCI${n0}V (source 0x${TCIV_SRCNO}) on the software configurable interrupt B vector ${TCIV_VECNO} */
    IEN(PERIB, INTB${TCIV_VECNO}) = 0U;
    ICU.${TCIV_SLIBR}${TCIV_VECNO}.BYTE = 0x${TCIV_SRCNO}U;
    IPR(PERIB, INTB${TCIV_VECNO}) = ${PRIOV};
</#if>
</#if>

<#if TPU_SYNC>
    /* Synchronous operation */
    TPUA.TSYR.BIT.SYNC${n0} = ${TPU_SYNC};

</#if>
    /* Counter clear, clock edge and count clock (TCR) */
    TPU${n0}.TCR.BYTE = ${TPU_CCLR}<#if TPU_CKEG> | ${TPU_CKEG}</#if><#if TPU_TPSC> | ${TPU_TPSC}</#if>;
    /* ${TPU_MODE_NAME} and buffer operation (TMDR) */
    TPU${n0}.TMDR.BYTE = ${TPU_MD}<#if TPU_BFA> | ${TPU_BFA}</#if><#if TPU_BFB> | ${TPU_BFB}</#if>;

    /* Output levels of the PWM pins (TIOR) */
<#if TPU_IOC>
    TPU${n0}.TIORH.BYTE = ${TPU_IOA}<#if TPU_IOB> | ${TPU_IOB}</#if>;
    TPU${n0}.TIORL.BYTE = ${TPU_IOC}<#if TPU_IOD> | ${TPU_IOD}</#if>;
<#else/>
    TPU${n0}.TIOR.BYTE = ${TPU_IOA}<#if TPU_IOB> | ${TPU_IOB}</#if>;
</#if>

    /* General registers: period and duty */
    TPU${n0}.TGRA = _${ConfigurationName}_TGRA_VALUE;
    TPU${n0}.TGRB = _${ConfigurationName}_TGRB_VALUE;
<#if TPU_TGRC_VALUE>
    TPU${n0}.TGRC = _${ConfigurationName}_TGRC_VALUE;
</#if>
<#if TPU_TGRD_VALUE>
    TPU${n0}.TGRD = _${ConfigurationName}_TGRD_VALUE;
</#if>

    /* Interrupt requests and A/D conversion start request (TIER) */
    TPU${n0}.TIER.BYTE = 0x00U<#if TPU_TGIA> | ${TPU_TGIA}</#if><#if TPU_TGIB> | ${TPU_TGIB}</#if><#if TPU_TGIC> | ${TPU_TGIC}</#if><#if TPU_TGID> | ${TPU_TGID}</#if><#if TPU_TCIV> | ${TPU_TCIV}</#if><#if TPU_TTGE> | ${TPU_TTGE}</#if>;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TPU_TGIA>
<#if TGIA_VECNO>
    IR(PERIB, INTB${TGIA_VECNO}) = 0U;
    IEN(PERIB, INTB${TGIA_VECNO}) = 1U;
</#if>
</#if>
<#if TPU_TGIB>
<#if TGIB_VECNO>
    IR(PERIB, INTB${TGIB_VECNO}) = 0U;
    IEN(PERIB, INTB${TGIB_VECNO}) = 1U;
</#if>
</#if>
<#if TPU_TGIC>
<#if TGIC_VECNO>
    IR(PERIB, INTB${TGIC_VECNO}) = 0U;
    IEN(PERIB, INTB${TGIC_VECNO}) = 1U;
</#if>
</#if>
<#if TPU_TGID>
<#if TGID_VECNO>
    IR(PERIB, INTB${TGID_VECNO}) = 0U;
    IEN(PERIB, INTB${TGID_VECNO}) = 1U;
</#if>
</#if>
<#if TPU_TCIV>
<#if TCIV_VECNO>
    IR(PERIB, INTB${TCIV_VECNO}) = 0U;
    IEN(PERIB, INTB${TCIV_VECNO}) = 1U;
</#if>
</#if>
    TPUA.TSTR.BIT.CST${n0} = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
<#if TPU_TGIA>
<#if TGIA_VECNO>
    IEN(PERIB, INTB${TGIA_VECNO}) = 0U;
</#if>
</#if>
<#if TPU_TGIB>
<#if TGIB_VECNO>
    IEN(PERIB, INTB${TGIB_VECNO}) = 0U;
</#if>
</#if>
<#if TPU_TGIC>
<#if TGIC_VECNO>
    IEN(PERIB, INTB${TGIC_VECNO}) = 0U;
</#if>
</#if>
<#if TPU_TGID>
<#if TGID_VECNO>
    IEN(PERIB, INTB${TGID_VECNO}) = 0U;
</#if>
</#if>
<#if TPU_TCIV>
<#if TCIV_VECNO>
    IEN(PERIB, INTB${TCIV_VECNO}) = 0U;
</#if>
</#if>
    TPUA.TSTR.BIT.CST${n0} = 0U;
}
