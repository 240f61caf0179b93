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

    /* Stop the count of MTU${n0} */
    MTU.TSTR<#if n0 == "6" || n0 == "7">B</#if>.BIT.CST${n0} = 0U;
<#if MTU_TGIA>
<#if TGIA_VECNO>

    /* TGIA${n0} on the software configurable interrupt A vector ${TGIA_VECNO} */
    IEN(PERIA, INTA${TGIA_VECNO}) = 0U;
    ICU.SLIAR${TGIA_VECNO}.BYTE = 0x${TGIA_SRCNO}U;
    IPR(PERIA, INTA${TGIA_VECNO}) = ${PRIOA};
</#if>
</#if>
<#if MTU_TGIB>
<#if TGIB_VECNO>

    /* TGIB${n0} on the software configurable interrupt A vector ${TGIB_VECNO} */
    IEN(PERIA, INTA${TGIB_VECNO}) = 0U;
    ICU.SLIAR${TGIB_VECNO}.BYTE = 0x${TGIB_SRCNO}U;
    IPR(PERIA, INTA${TGIB_VECNO}) = ${PRIOB};
</#if>
</#if>
<#if MTU_TGIC>
<#if TGIC_VECNO>

    /* TGIC${n0} on the software configurable interrupt A vector ${TGIC_VECNO} */
    IEN(PERIA, INTA${TGIC_VECNO}) = 0U;
    ICU.SLIAR${TGIC_VECNO}.BYTE = 0x${TGIC_SRCNO}U;
    IPR(PERIA, INTA${TGIC_VECNO}) = ${PRIOC};
</#if>
</#if>
<#if MTU_TGID>
<#if TGID_VECNO>

    /* TGID${n0} on the software configurable interrupt A vector ${TGID_VECNO} */
    IEN(PERIA, INTA${TGID_VECNO}) = 0U;
    ICU.SLIAR${TGID_VECNO}.BYTE = 0x${TGID_SRCNO}U;
    IPR(PERIA, INTA${TGID_VECNO}) = ${PRIOD};
</#if>
</#if>
<#if MTU_TCIV>
<#if TCIV_VECNO>

    /* TCIV${n0} on the software configurable interrupt A vector ${TCIV_VECNO} */
    IEN(PERIA, INTA${TCIV_VECNO}) = 0U;
    ICU.SLIAR${TCIV_VECNO}.BYTE = 0x${TCIV_SRCNO}U;
    IPR(PERIA, INTA${TCIV_VECNO}) = ${PRIOV};
</#if>
</#if>
<#if MTU_TGIE>
<#if TGIE_VECNO>

    /* TGIE${n0} on the software configurable interrupt A vector ${TGIE_VECNO} */
    IEN(PERIA, INTA${TGIE_VECNO}) = 0U;
    ICU.SLIAR${TGIE_VECNO}.BYTE = 0x${TGIE_SRCNO}U;
    IPR(PERIA, INTA${TGIE_VECNO}) = ${PRIOE};
</#if>
</#if>
<#if MTU_TGIF>
<#if TGIF_VECNO>

    /* TGIF${n0} on the software configurable interrupt A vector ${TGIF_VECNO} */
    IEN(PERIA, INTA${TGIF_VECNO}) = 0U;
    ICU.SLIAR${TGIF_VECNO}.BYTE = 0x${TGIF_SRCNO}U;
    IPR(PERIA, INTA${TGIF_VECNO}) = ${PRIOF};
</#if>
</#if>

<#if MTU_SYNC>
    /* Synchronous operation */
    MTU.TSYR<#if n0 == "6" || n0 == "7">B</#if>.BIT.SYNC${n0} = ${MTU_SYNC};

</#if>
    /* Counter clear, clock edge and count clock (TCR) */
    MTU${n0}.TCR.BYTE = ${MTU_CCLR}<#if MTU_CKEG> | ${MTU_CKEG}</#if><#if MTU_TPSC> | ${MTU_TPSC}</#if>;
<#if MTU_TPSC2>
    MTU${n0}.TCR2.BYTE = ${MTU_TPSC2};
</#if>
    /* ${MTU_MODE_NAME} and buffer operation (TMDR) */
    MTU${n0}.TMDR1.BYTE = ${MTU_MD}<#if MTU_BFA> | ${MTU_BFA}</#if><#if MTU_BFB> | ${MTU_BFB}</#if><#if MTU_BFE> | ${MTU_BFE}</#if>;
<#if MTU_TTSA || MTU_TTSB || MTU_TTSE>
    /* Buffer transfer at counter clear (TBTM) */
    MTU${n0}.TBTM.BYTE = 0x00U<#if MTU_TTSA> | ${MTU_TTSA}</#if><#if MTU_TTSB> | ${MTU_TTSB}</#if><#if MTU_TTSE> | ${MTU_TTSE}</#if>;
</#if>

    /* Output levels of the PWM pins (TIOR) */
<#if MTU_IOC>
    MTU${n0}.TIORH.BYTE = ${MTU_IOA} | ${MTU_IOB};
    MTU${n0}.TIORL.BYTE = ${MTU_IOC}<#if MTU_IOD> | ${MTU_IOD}</#if>;
<#else/>
    MTU${n0}.TIOR.BYTE = ${MTU_IOA} | ${MTU_IOB};
</#if>

    /* General registers */
    MTU${n0}.TGRA = _${ConfigurationName}_TGRA_VALUE;
    MTU${n0}.TGRB = _${ConfigurationName}_TGRB_VALUE;
<#if MTU_TGRC_VALUE>
    MTU${n0}.TGRC = _${ConfigurationName}_TGRC_VALUE;
</#if>
<#if MTU_TGRD_VALUE>
    MTU${n0}.TGRD = _${ConfigurationName}_TGRD_VALUE;
</#if>
<#if n0 == "0">
<#if MTU_TGRE_VALUE>
    MTU${n0}.TGRE = _${ConfigurationName}_TGRE_VALUE;
</#if>
</#if>
<#if n0 == "0">
<#if MTU_TGRF_VALUE>
    MTU${n0}.TGRF = _${ConfigurationName}_TGRF_VALUE;
</#if>
</#if>

    /* Interrupt requests and A/D conversion start request (TIER) */
    MTU${n0}.TIER.BYTE = 0x00U<#if MTU_TGIA> | ${MTU_TGIA}</#if><#if MTU_TGIB> | ${MTU_TGIB}</#if><#if MTU_TGIC> | ${MTU_TGIC}</#if><#if MTU_TGID> | ${MTU_TGID}</#if><#if MTU_TCIV> | ${MTU_TCIV}</#if><#if MTU_TTGE> | ${MTU_TTGE}</#if>;
<#if n0 == "0">
    MTU${n0}.TIER2.BYTE = 0x00U<#if MTU_TGIE> | ${MTU_TGIE}</#if><#if MTU_TGIF> | ${MTU_TGIF}</#if>;
</#if>
<#if n0 == "4" || n0 == "7">
<#if MTU_TADCORA_VALUE>

    /* A/D conversion start request delaying (TADCR, TADCOR, TADCOBR) */
    MTU${n0}.TADCR.WORD = 0x0000U<#if MTU4_BF> | ${MTU4_BF}</#if><#if MTU4_UT4AE> | ${MTU4_UT4AE}</#if><#if MTU4_UT4BE> | ${MTU4_UT4BE}</#if>;
    MTU${n0}.TADCORA = _${ConfigurationName}_TADCORA_VALUE;
    MTU${n0}.TADCOBRA = _${ConfigurationName}_TADCOBRA_VALUE;
    MTU${n0}.TADCORB = _${ConfigurationName}_TADCORB_VALUE;
    MTU${n0}.TADCOBRB = _${ConfigurationName}_TADCOBRB_VALUE;
</#if>
</#if>
<#if n0 == "3" || n0 == "4" || n0 == "6" || n0 == "7">
<#if TOER_OEnA || TOER_OEnC>

    /* Enable the output of the MTIOC${n0} pins (TOER for MTU3/MTU4, TOERB for MTU6/MTU7) */
    MTU.TOER<#if n0 == "6" || n0 == "7">B</#if>.BYTE |= 0xC0U<#if TOER_OEnA> | ${TOER_OEnA}</#if><#if TOER_OEnC> | ${TOER_OEnC}</#if>;
</#if>
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if MTU_TGIA>
<#if TGIA_VECNO>
    IR(PERIA, INTA${TGIA_VECNO}) = 0U;
    IEN(PERIA, INTA${TGIA_VECNO}) = 1U;
</#if>
</#if>
<#if MTU_TGIB>
<#if TGIB_VECNO>
    IR(PERIA, INTA${TGIB_VECNO}) = 0U;
    IEN(PERIA, INTA${TGIB_VECNO}) = 1U;
</#if>
</#if>
<#if MTU_TGIC>
<#if TGIC_VECNO>
    IR(PERIA, INTA${TGIC_VECNO}) = 0U;
    IEN(PERIA, INTA${TGIC_VECNO}) = 1U;
</#if>
</#if>
<#if MTU_TGID>
<#if TGID_VECNO>
    IR(PERIA, INTA${TGID_VECNO}) = 0U;
    IEN(PERIA, INTA${TGID_VECNO}) = 1U;
</#if>
</#if>
<#if MTU_TCIV>
<#if TCIV_VECNO>
    IR(PERIA, INTA${TCIV_VECNO}) = 0U;
    IEN(PERIA, INTA${TCIV_VECNO}) = 1U;
</#if>
</#if>
<#if MTU_TGIE>
<#if TGIE_VECNO>
    IR(PERIA, INTA${TGIE_VECNO}) = 0U;
    IEN(PERIA, INTA${TGIE_VECNO}) = 1U;
</#if>
</#if>
<#if MTU_TGIF>
<#if TGIF_VECNO>
    IR(PERIA, INTA${TGIF_VECNO}) = 0U;
    IEN(PERIA, INTA${TGIF_VECNO}) = 1U;
</#if>
</#if>
    MTU.TSTR<#if n0 == "6" || n0 == "7">B</#if>.BIT.CST${n0} = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
<#if MTU_TGIA>
<#if TGIA_VECNO>
    IEN(PERIA, INTA${TGIA_VECNO}) = 0U;
</#if>
</#if>
<#if MTU_TGIB>
<#if TGIB_VECNO>
    IEN(PERIA, INTA${TGIB_VECNO}) = 0U;
</#if>
</#if>
<#if MTU_TGIC>
<#if TGIC_VECNO>
    IEN(PERIA, INTA${TGIC_VECNO}) = 0U;
</#if>
</#if>
<#if MTU_TGID>
<#if TGID_VECNO>
    IEN(PERIA, INTA${TGID_VECNO}) = 0U;
</#if>
</#if>
<#if MTU_TCIV>
<#if TCIV_VECNO>
    IEN(PERIA, INTA${TCIV_VECNO}) = 0U;
</#if>
</#if>
<#if MTU_TGIE>
<#if TGIE_VECNO>
    IEN(PERIA, INTA${TGIE_VECNO}) = 0U;
</#if>
</#if>
<#if MTU_TGIF>
<#if TGIF_VECNO>
    IEN(PERIA, INTA${TGIF_VECNO}) = 0U;
</#if>
</#if>
    MTU.TSTR<#if n0 == "6" || n0 == "7">B</#if>.BIT.CST${n0} = 0U;
}
