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
    MTU.TSTR<#if n0 == "6" || n0 == "7">B</#if>.BIT.CST${n0} = 0U;
    IEN(<#if "V" + TgiaVecNo != "V">PERIA, INTA${TgiaVecNo}<#else/>MTU${n0}, TGIA${n0}</#if>) = 0U;
    IEN(<#if "V" + TgibVecNo != "V">PERIA, INTA${TgibVecNo}<#else/>MTU${n0}, TGIB${n0}</#if>) = 0U;
<#if MTU_IOC>
    IEN(<#if "V" + TgicVecNo != "V">PERIA, INTA${TgicVecNo}<#else/>MTU${n0}, TGIC${n0}</#if>) = 0U;
    IEN(<#if "V" + TgidVecNo != "V">PERIA, INTA${TgidVecNo}<#else/>MTU${n0}, TGID${n0}</#if>) = 0U;
</#if>
    IEN(<#if "V" + TcivVecNo != "V">PERIA, INTA${TcivVecNo}<#else/>MTU${n0}, TCIV${n0}</#if>) = 0U;
<#if n0 == "0">
    IEN(<#if "V" + TgieVecNo != "V">PERIA, INTA${TgieVecNo}<#else/>MTU${n0}, TGIE${n0}</#if>) = 0U;
    IEN(<#if "V" + TgifVecNo != "V">PERIA, INTA${TgifVecNo}<#else/>MTU${n0}, TGIF${n0}</#if>) = 0U;
</#if>

    /* Interrupt priorities; a source on a software configurable interrupt A vector is first selected there (SLIAR) */
<#if MTU_TGIA>
<#if "V" + TgiaVecNo != "V">
    ICU.SLIAR${TgiaVecNo}.BYTE = 0x${TgiaSrcNo}U;
</#if>
    IPR(<#if "V" + TgiaVecNo != "V">PERIA, INTA${TgiaVecNo}<#else/>MTU${n0}, TGIA${n0}</#if>) = ${PRIOA};
</#if>
<#if MTU_TGIB>
<#if "V" + TgibVecNo != "V">
    ICU.SLIAR${TgibVecNo}.BYTE = 0x${TgibSrcNo}U;
</#if>
    IPR(<#if "V" + TgibVecNo != "V">PERIA, INTA${TgibVecNo}<#else/>MTU${n0}, TGIB${n0}</#if>) = ${PRIOB};
</#if>
<#if MTU_TGIC>
<#if "V" + TgicVecNo != "V">
    ICU.SLIAR${TgicVecNo}.BYTE = 0x${TgicSrcNo}U;
</#if>
    IPR(<#if "V" + TgicVecNo != "V">PERIA, INTA${TgicVecNo}<#else/>MTU${n0}, TGIC${n0}</#if>) = ${PRIOC};
</#if>
<#if MTU_TGID>
<#if "V" + TgidVecNo != "V">
    ICU.SLIAR${TgidVecNo}.BYTE = 0x${TgidSrcNo}U;
</#if>
    IPR(<#if "V" + TgidVecNo != "V">PERIA, INTA${TgidVecNo}<#else/>MTU${n0}, TGID${n0}</#if>) = ${PRIOD};
</#if>
<#if MTU_TCIV>
<#if "V" + TcivVecNo != "V">
    ICU.SLIAR${TcivVecNo}.BYTE = 0x${TcivSrcNo}U;
</#if>
    IPR(<#if "V" + TcivVecNo != "V">PERIA, INTA${TcivVecNo}<#else/>MTU${n0}, TCIV${n0}</#if>) = ${PRIOV};
</#if>
<#if MTU_TGIE>
<#if "V" + TgieVecNo != "V">
    ICU.SLIAR${TgieVecNo}.BYTE = 0x${TgieSrcNo}U;
</#if>
    IPR(<#if "V" + TgieVecNo != "V">PERIA, INTA${TgieVecNo}<#else/>MTU${n0}, TGIE${n0}</#if>) = ${PRIOE};
</#if>
<#if MTU_TGIF>
<#if "V" + TgifVecNo != "V">
    ICU.SLIAR${TgifVecNo}.BYTE = 0x${TgifSrcNo}U;
</#if>
    IPR(<#if "V" + TgifVecNo != "V">PERIA, INTA${TgifVecNo}<#else/>MTU${n0}, TGIF${n0}</#if>) = ${PRIOF};
</#if>

<#if MTU_SYNC>
    /* Synchronous operation */
    MTU.TSYR<#if n0 == "6" || n0 == "7">B</#if>.BIT.SYNC${n0} = 1U;

</#if>
<#if n0 == "6" || n0 == "7">
    /* Synchronous clearing at the MTU0-MTU2 compare match/input capture (TSYCR) */
    MTU${n0}.TSYCR.BYTE = 0x00U<#if MTU_CE0A> | ${MTU_CE0A}</#if><#if MTU_CE0B> | ${MTU_CE0B}</#if><#if MTU_CE0C> | ${MTU_CE0C}</#if><#if MTU_CE0D> | ${MTU_CE0D}</#if><#if MTU_CE1A> | ${MTU_CE1A}</#if><#if MTU_CE1B> | ${MTU_CE1B}</#if><#if MTU_CE2A> | ${MTU_CE2A}</#if><#if MTU_CE2B> | ${MTU_CE2B}</#if>;

</#if>
    /* Counter clear, clock edge and count clock (TCR) */
    MTU${n0}.TCR.BYTE = ${MTU_CCLR}<#if MTU_CKEG> | ${MTU_CKEG}</#if> | ${MTU_TPSC};
    /* Normal mode and buffer operation (TMDR) */
    MTU${n0}.TMDR.BYTE = _00_MTU_NORMAL<#if MTU_BFA> | ${MTU_BFA}</#if><#if MTU_BFB> | ${MTU_BFB}</#if><#if MTU_BFE> | ${MTU_BFE}</#if>;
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
<#if MTU_TGRE_VALUE>
    MTU${n0}.TGRE = _${ConfigurationName}_TGRE_VALUE;
</#if>
<#if MTU_TGRF_VALUE>
    MTU${n0}.TGRF = _${ConfigurationName}_TGRF_VALUE;
</#if>

    /* Interrupt requests and A/D conversion start request (TIER) */
    MTU${n0}.TIER.BYTE = 0x00U<#if MTU_TGIA> | ${MTU_TGIA}</#if><#if MTU_TGIB> | ${MTU_TGIB}</#if><#if MTU_TGIC> | ${MTU_TGIC}</#if><#if MTU_TGID> | ${MTU_TGID}</#if><#if MTU_TCIV> | ${MTU_TCIV}</#if><#if MTU_TTGE> | ${MTU_TTGE}</#if>;
<#if n0 == "0">
    MTU${n0}.TIER2.BYTE = 0x00U<#if MTU_TGIE> | ${MTU_TGIE}</#if><#if MTU_TGIF> | ${MTU_TGIF}</#if>;
</#if>
<#if MTU_TADCORA_VALUE>

    /* A/D conversion start request delaying (TADCR, TADCOR, TADCOBR) */
    MTU${n0}.TADCR.WORD = 0x0000U<#if MTU4_BF> | ${MTU4_BF}</#if><#if MTU4_UT4AE> | ${MTU4_UT4AE}</#if><#if MTU4_UT4BE> | ${MTU4_UT4BE}</#if>;
    MTU${n0}.TADCORA = _${ConfigurationName}_TADCORA_VALUE;
    MTU${n0}.TADCOBRA = _${ConfigurationName}_TADCOBRA_VALUE;
    MTU${n0}.TADCORB = _${ConfigurationName}_TADCORB_VALUE;
    MTU${n0}.TADCOBRB = _${ConfigurationName}_TADCOBRB_VALUE;
</#if>
<#if n0 == "3" || n0 == "4" || n0 == "6" || n0 == "7">
<#if TOER_OEnA || TOER_OEnB || TOER_OEnC || TOER_OEnD>

    /* Enable the output of the MTIOC${n0} pins (TOER for MTU3/MTU4, TOERB for MTU6/MTU7) */
    MTU.TOER<#if n0 == "6" || n0 == "7">B</#if>.BYTE |= 0xC0U<#if TOER_OEnA> | ${TOER_OEnA}</#if><#if TOER_OEnB> | ${TOER_OEnB}</#if><#if TOER_OEnC> | ${TOER_OEnC}</#if><#if TOER_OEnD> | ${TOER_OEnD}</#if>;
</#if>
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if MTU_TGIA>
    IR(<#if "V" + TgiaVecNo != "V">PERIA, INTA${TgiaVecNo}<#else/>MTU${n0}, TGIA${n0}</#if>) = 0U;
    IEN(<#if "V" + TgiaVecNo != "V">PERIA, INTA${TgiaVecNo}<#else/>MTU${n0}, TGIA${n0}</#if>) = 1U;
</#if>
<#if MTU_TGIB>
    IR(<#if "V" + TgibVecNo != "V">PERIA, INTA${TgibVecNo}<#else/>MTU${n0}, TGIB${n0}</#if>) = 0U;
    IEN(<#if "V" + TgibVecNo != "V">PERIA, INTA${TgibVecNo}<#else/>MTU${n0}, TGIB${n0}</#if>) = 1U;
</#if>
<#if MTU_TGIC>
    IR(<#if "V" + TgicVecNo != "V">PERIA, INTA${TgicVecNo}<#else/>MTU${n0}, TGIC${n0}</#if>) = 0U;
    IEN(<#if "V" + TgicVecNo != "V">PERIA, INTA${TgicVecNo}<#else/>MTU${n0}, TGIC${n0}</#if>) = 1U;
</#if>
<#if MTU_TGID>
    IR(<#if "V" + TgidVecNo != "V">PERIA, INTA${TgidVecNo}<#else/>MTU${n0}, TGID${n0}</#if>) = 0U;
    IEN(<#if "V" + TgidVecNo != "V">PERIA, INTA${TgidVecNo}<#else/>MTU${n0}, TGID${n0}</#if>) = 1U;
</#if>
<#if MTU_TCIV>
    IR(<#if "V" + TcivVecNo != "V">PERIA, INTA${TcivVecNo}<#else/>MTU${n0}, TCIV${n0}</#if>) = 0U;
    IEN(<#if "V" + TcivVecNo != "V">PERIA, INTA${TcivVecNo}<#else/>MTU${n0}, TCIV${n0}</#if>) = 1U;
</#if>
<#if MTU_TGIE>
    IR(<#if "V" + TgieVecNo != "V">PERIA, INTA${TgieVecNo}<#else/>MTU${n0}, TGIE${n0}</#if>) = 0U;
    IEN(<#if "V" + TgieVecNo != "V">PERIA, INTA${TgieVecNo}<#else/>MTU${n0}, TGIE${n0}</#if>) = 1U;
</#if>
<#if MTU_TGIF>
    IR(<#if "V" + TgifVecNo != "V">PERIA, INTA${TgifVecNo}<#else/>MTU${n0}, TGIF${n0}</#if>) = 0U;
    IEN(<#if "V" + TgifVecNo != "V">PERIA, INTA${TgifVecNo}<#else/>MTU${n0}, TGIF${n0}</#if>) = 1U;
</#if>
    MTU.TSTR<#if n0 == "6" || n0 == "7">B</#if>.BIT.CST${n0} = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
<#if MTU_TGIA>
    IEN(<#if "V" + TgiaVecNo != "V">PERIA, INTA${TgiaVecNo}<#else/>MTU${n0}, TGIA${n0}</#if>) = 0U;
</#if>
<#if MTU_TGIB>
    IEN(<#if "V" + TgibVecNo != "V">PERIA, INTA${TgibVecNo}<#else/>MTU${n0}, TGIB${n0}</#if>) = 0U;
</#if>
<#if MTU_TGIC>
    IEN(<#if "V" + TgicVecNo != "V">PERIA, INTA${TgicVecNo}<#else/>MTU${n0}, TGIC${n0}</#if>) = 0U;
</#if>
<#if MTU_TGID>
    IEN(<#if "V" + TgidVecNo != "V">PERIA, INTA${TgidVecNo}<#else/>MTU${n0}, TGID${n0}</#if>) = 0U;
</#if>
<#if MTU_TCIV>
    IEN(<#if "V" + TcivVecNo != "V">PERIA, INTA${TcivVecNo}<#else/>MTU${n0}, TCIV${n0}</#if>) = 0U;
</#if>
<#if MTU_TGIE>
    IEN(<#if "V" + TgieVecNo != "V">PERIA, INTA${TgieVecNo}<#else/>MTU${n0}, TGIE${n0}</#if>) = 0U;
</#if>
<#if MTU_TGIF>
    IEN(<#if "V" + TgifVecNo != "V">PERIA, INTA${TgifVecNo}<#else/>MTU${n0}, TGIF${n0}</#if>) = 0U;
</#if>
    MTU.TSTR<#if n0 == "6" || n0 == "7">B</#if>.BIT.CST${n0} = 0U;
}
