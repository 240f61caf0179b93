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
    MTU.TSTR<#if n0 == "6" || n0 == "7">B<#else/>A</#if>.BIT.CST${n0} = 0U;
<#if MTU_TGIA>
    IEN(PERIA, INTA${TgiaVecNo}) = 0U;
</#if>
<#if MTU_TGIB>
    IEN(PERIA, INTA${TgibVecNo}) = 0U;
</#if>
<#if MTU_TGIC>
    IEN(PERIA, INTA${TgicVecNo}) = 0U;
</#if>
<#if MTU_TGID>
    IEN(PERIA, INTA${TgidVecNo}) = 0U;
</#if>
<#if MTU_TCIV>
    IEN(PERIA, INTA${TcivVecNo}) = 0U;
</#if>
<#if MTU_TGIE>
    IEN(PERIA, INTA${TgieVecNo}) = 0U;
</#if>
<#if MTU_TGIF>
    IEN(PERIA, INTA${TgifVecNo}) = 0U;
</#if>

    /* Interrupt A sources on their vectors (SLIAR) and priorities */
<#if MTU_TGIA>
    ICU.SLIAR${TgiaVecNo}.BYTE = 0x${TgiaSrcNo}U;
    IPR(PERIA, INTA${TgiaVecNo}) = ${PRIOA};
</#if>
<#if MTU_TGIB>
    ICU.SLIAR${TgibVecNo}.BYTE = 0x${TgibSrcNo}U;
    IPR(PERIA, INTA${TgibVecNo}) = ${PRIOB};
</#if>
<#if MTU_TGIC>
    ICU.SLIAR${TgicVecNo}.BYTE = 0x${TgicSrcNo}U;
    IPR(PERIA, INTA${TgicVecNo}) = ${PRIOC};
</#if>
<#if MTU_TGID>
    ICU.SLIAR${TgidVecNo}.BYTE = 0x${TgidSrcNo}U;
    IPR(PERIA, INTA${TgidVecNo}) = ${PRIOD};
</#if>
<#if MTU_TCIV>
    ICU.SLIAR${TcivVecNo}.BYTE = 0x${TcivSrcNo}U;
    IPR(PERIA, INTA${TcivVecNo}) = ${PRIOV};
</#if>
<#if MTU_TGIE>
    ICU.SLIAR${TgieVecNo}.BYTE = 0x${TgieSrcNo}U;
    IPR(PERIA, INTA${TgieVecNo}) = ${PRIOE};
</#if>
<#if MTU_TGIF>
    ICU.SLIAR${TgifVecNo}.BYTE = 0x${TgifSrcNo}U;
    IPR(PERIA, INTA${TgifVecNo}) = ${PRIOF};
</#if>

<#if MTU_SYNC>
    /* Synchronous operation */
    MTU.TSYR<#if n0 == "6" || n0 == "7">B<#else/>A</#if>.BIT.SYNC${n0} = 1U;

</#if>
<#if n0 == "6" || n0 == "7">
    /* Synchronous clearing at the MTU0-MTU2 compare match/input capture (TSYCR) */
    MTU${n0}.TSYCR.BYTE = 0x00U<#if MTU_CE0A> | ${MTU_CE0A}</#if><#if MTU_CE0B> | ${MTU_CE0B}</#if><#if MTU_CE0C> | ${MTU_CE0C}</#if><#if MTU_CE0D> | ${MTU_CE0D}</#if><#if MTU_CE1A> | ${MTU_CE1A}</#if><#if MTU_CE1B> | ${MTU_CE1B}</#if><#if MTU_CE2A> | ${MTU_CE2A}</#if><#if MTU_CE2B> | ${MTU_CE2B}</#if>;

</#if>
    /* Counter clear, clock edge and count clock (TCR, TCR2) */
    MTU${n0}.TCR.BYTE = ${MTU_CCLR}<#if MTU_CKEG> | ${MTU_CKEG}</#if><#if MTU_TPSC> | ${MTU_TPSC}</#if>;
<#if MTU_TPSC2>
    MTU${n0}.TCR2.BYTE = ${MTU_TPSC2};
<#else/>
    MTU${n0}.TCR2.BYTE = 0x00U;
</#if>
    /* Normal mode and buffer operation (TMDR1) */
    MTU${n0}.TMDR1.BYTE = _00_MTU_NORMAL<#if MTU_BFA> | ${MTU_BFA}</#if><#if MTU_BFB> | ${MTU_BFB}</#if><#if MTU_BFE> | ${MTU_BFE}</#if>;
    /* Input capture noise filters (NFCR) */
    MTU${n0}.NFCR.BYTE = ${MTU_NFCS}<#if MTU_NFAEN> | ${MTU_NFAEN}</#if><#if MTU_NFBEN> | ${MTU_NFBEN}</#if><#if MTU_NFCEN> | ${MTU_NFCEN}</#if><#if MTU_NFDEN> | ${MTU_NFDEN}</#if>;

    /* Pin functions (TIOR) */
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
    MTU${n0}.TGRE = _${ConfigurationName}_TGRE_VALUE;
</#if>
<#if n0 == "0">
    MTU${n0}.TGRF = _${ConfigurationName}_TGRF_VALUE;
</#if>

    /* Interrupt requests and A/D conversion start request (TIER) */
    MTU${n0}.TIER.BYTE = 0x00U<#if MTU_TGIA> | ${MTU_TGIA}</#if><#if MTU_TGIB> | ${MTU_TGIB}</#if><#if MTU_TGIC> | ${MTU_TGIC}</#if><#if MTU_TGID> | ${MTU_TGID}</#if><#if MTU_TCIV> | ${MTU_TCIV}</#if><#if MTU_TTGE> | ${MTU_TTGE}</#if>;
<#if n0 == "0">
    MTU${n0}.TIER2.BYTE = 0x00U<#if MTU_TGIE> | ${MTU_TGIE}</#if><#if MTU_TGIF> | ${MTU_TGIF}</#if>;
</#if>
<#if n0 == "4" || n0 == "7">

    /* A/D conversion start request delaying (TADCR, TADCOR, TADCOBR) */
    MTU${n0}.TADCR.WORD = 0x0000U<#if MTU4_BF> | ${MTU4_BF}</#if><#if MTU4_UT4AE> | ${MTU4_UT4AE}</#if><#if MTU4_UT4BE> | ${MTU4_UT4BE}</#if>;
    MTU${n0}.TADCORA = _${ConfigurationName}_TADCORA_VALUE;
    MTU${n0}.TADCOBRA = _${ConfigurationName}_TADCOBRA_VALUE;
    MTU${n0}.TADCORB = _${ConfigurationName}_TADCORB_VALUE;
    MTU${n0}.TADCOBRB = _${ConfigurationName}_TADCOBRB_VALUE;
</#if>
<#if n0 == "3" || n0 == "4" || n0 == "6" || n0 == "7">
<#if TOER_OEnA || TOER_OEnB || TOER_OEnC || TOER_OEnD>

    /* Enable the output of the MTIOC${n0} pins (TOERA for MTU3/MTU4, TOERB for MTU6/MTU7) */
    MTU.TOER<#if n0 == "6" || n0 == "7">B<#else/>A</#if>.BYTE |= 0xC0U<#if TOER_OEnA> | ${TOER_OEnA}</#if><#if TOER_OEnB> | ${TOER_OEnB}</#if><#if TOER_OEnC> | ${TOER_OEnC}</#if><#if TOER_OEnD> | ${TOER_OEnD}</#if>;
</#if>
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if MTU_TGIA>
    IR(PERIA, INTA${TgiaVecNo}) = 0U;
    IEN(PERIA, INTA${TgiaVecNo}) = 1U;
</#if>
<#if MTU_TGIB>
    IR(PERIA, INTA${TgibVecNo}) = 0U;
    IEN(PERIA, INTA${TgibVecNo}) = 1U;
</#if>
<#if MTU_TGIC>
    IR(PERIA, INTA${TgicVecNo}) = 0U;
    IEN(PERIA, INTA${TgicVecNo}) = 1U;
</#if>
<#if MTU_TGID>
    IR(PERIA, INTA${TgidVecNo}) = 0U;
    IEN(PERIA, INTA${TgidVecNo}) = 1U;
</#if>
<#if MTU_TCIV>
    IR(PERIA, INTA${TcivVecNo}) = 0U;
    IEN(PERIA, INTA${TcivVecNo}) = 1U;
</#if>
<#if MTU_TGIE>
    IR(PERIA, INTA${TgieVecNo}) = 0U;
    IEN(PERIA, INTA${TgieVecNo}) = 1U;
</#if>
<#if MTU_TGIF>
    IR(PERIA, INTA${TgifVecNo}) = 0U;
    IEN(PERIA, INTA${TgifVecNo}) = 1U;
</#if>
    MTU.TSTR<#if n0 == "6" || n0 == "7">B<#else/>A</#if>.BIT.CST${n0} = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
<#if MTU_TGIA>
    IEN(PERIA, INTA${TgiaVecNo}) = 0U;
</#if>
<#if MTU_TGIB>
    IEN(PERIA, INTA${TgibVecNo}) = 0U;
</#if>
<#if MTU_TGIC>
    IEN(PERIA, INTA${TgicVecNo}) = 0U;
</#if>
<#if MTU_TGID>
    IEN(PERIA, INTA${TgidVecNo}) = 0U;
</#if>
<#if MTU_TCIV>
    IEN(PERIA, INTA${TcivVecNo}) = 0U;
</#if>
<#if MTU_TGIE>
    IEN(PERIA, INTA${TgieVecNo}) = 0U;
</#if>
<#if MTU_TGIF>
    IEN(PERIA, INTA${TgifVecNo}) = 0U;
</#if>
    MTU.TSTR<#if n0 == "6" || n0 == "7">B<#else/>A</#if>.BIT.CST${n0} = 0U;
}
