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
    IEN(PERIB, INTB${TgiaVecNo}) = 0U;
</#if>
<#if TPU_TGIB>
    IEN(PERIB, INTB${TgibVecNo}) = 0U;
</#if>
<#if TPU_TGIC>
    IEN(PERIB, INTB${TgicVecNo}) = 0U;
</#if>
<#if TPU_TGID>
    IEN(PERIB, INTB${TgidVecNo}) = 0U;
</#if>
<#if TPU_TCIV>
    IEN(PERIB, INTB${TcivVecNo}) = 0U;
</#if>

    /* Interrupt B sources on their vectors (SLIBR/SLIBXR) and priorities */
<#if TPU_TGIA>
    ICU.${TgiaSLIBR}${TgiaVecNo}.BYTE = 0x${TgiaSrcNo}U;
    IPR(PERIB, INTB${TgiaVecNo}) = ${PRIOA};
</#if>
<#if TPU_TGIB>
    ICU.${TgibSLIBR}${TgibVecNo}.BYTE = 0x${TgibSrcNo}U;
    IPR(PERIB, INTB${TgibVecNo}) = ${PRIOB};
</#if>
<#if TPU_TGIC>
    ICU.${TgicSLIBR}${TgicVecNo}.BYTE = 0x${TgicSrcNo}U;
    IPR(PERIB, INTB${TgicVecNo}) = ${PRIOC};
</#if>
<#if TPU_TGID>
    ICU.${TgidSLIBR}${TgidVecNo}.BYTE = 0x${TgidSrcNo}U;
    IPR(PERIB, INTB${TgidVecNo}) = ${PRIOD};
</#if>
<#if TPU_TCIV>
    ICU.${TcivSLIBR}${TcivVecNo}.BYTE = 0x${TcivSrcNo}U;
    IPR(PERIB, INTB${TcivVecNo}) = ${PRIOV};
</#if>

<#if TPU_SYNC>
    /* Synchronous operation */
    TPUA.TSYR.BIT.SYNC${n0} = 1U;

</#if>
    /* Counter clear, clock edge and count clock (TCR) */
    TPU${n0}.TCR.BYTE = ${TPU_CCLR}<#if TPU_CKEG> | ${TPU_CKEG}</#if><#if TPU_TPSC> | ${TPU_TPSC}</#if>;
    /* Normal mode and buffer operation (TMDR) */
    TPU${n0}.TMDR.BYTE = _00_TPU_NORMAL<#if TPU_BFA> | ${TPU_BFA}</#if><#if TPU_BFB> | ${TPU_BFB}</#if>;
    /* Input capture noise filters (NFCR) */
    TPU${n0}.NFCR.BYTE = ${TPU_NFCS}<#if TPU_NFAEN> | ${TPU_NFAEN}</#if><#if TPU_NFBEN> | ${TPU_NFBEN}</#if><#if TPU_NFCEN> | ${TPU_NFCEN}</#if><#if TPU_NFDEN> | ${TPU_NFDEN}</#if>;

    /* Pin functions (TIOR) */
<#if TPU_IOC>
    TPU${n0}.TIORH.BYTE = ${TPU_IOA} | ${TPU_IOB};
    TPU${n0}.TIORL.BYTE = ${TPU_IOC}<#if TPU_IOD> | ${TPU_IOD}</#if>;
<#else/>
    TPU${n0}.TIOR.BYTE = ${TPU_IOA} | ${TPU_IOB};
</#if>

    /* General registers */
    TPU${n0}.TGRA = _${ConfigurationName}_TGRA_VALUE;
    TPU${n0}.TGRB = _${ConfigurationName}_TGRB_VALUE;
<#if TPU_IOC>
    TPU${n0}.TGRC = _${ConfigurationName}_TGRC_VALUE;
</#if>
<#if TPU_IOC>
    TPU${n0}.TGRD = _${ConfigurationName}_TGRD_VALUE;
</#if>

    /* Interrupt requests and A/D conversion start request (TIER) */
    TPU${n0}.TIER.BYTE = 0x00U<#if TPU_TGIA> | ${TPU_TGIA}</#if><#if TPU_TGIB> | ${TPU_TGIB}</#if><#if TPU_TGIC> | ${TPU_TGIC}</#if><#if TPU_TGID> | ${TPU_TGID}</#if><#if TPU_TCIV> | ${TPU_TCIV}</#if><#if TPU_TTGE> | ${TPU_TTGE}</#if>;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TPU_TGIA>
    IR(PERIB, INTB${TgiaVecNo}) = 0U;
    IEN(PERIB, INTB${TgiaVecNo}) = 1U;
</#if>
<#if TPU_TGIB>
    IR(PERIB, INTB${TgibVecNo}) = 0U;
    IEN(PERIB, INTB${TgibVecNo}) = 1U;
</#if>
<#if TPU_TGIC>
    IR(PERIB, INTB${TgicVecNo}) = 0U;
    IEN(PERIB, INTB${TgicVecNo}) = 1U;
</#if>
<#if TPU_TGID>
    IR(PERIB, INTB${TgidVecNo}) = 0U;
    IEN(PERIB, INTB${TgidVecNo}) = 1U;
</#if>
<#if TPU_TCIV>
    IR(PERIB, INTB${TcivVecNo}) = 0U;
    IEN(PERIB, INTB${TcivVecNo}) = 1U;
</#if>
    TPUA.TSTR.BIT.CST${n0} = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
<#if TPU_TGIA>
    IEN(PERIB, INTB${TgiaVecNo}) = 0U;
</#if>
<#if TPU_TGIB>
    IEN(PERIB, INTB${TgibVecNo}) = 0U;
</#if>
<#if TPU_TGIC>
    IEN(PERIB, INTB${TgicVecNo}) = 0U;
</#if>
<#if TPU_TGID>
    IEN(PERIB, INTB${TgidVecNo}) = 0U;
</#if>
<#if TPU_TCIV>
    IEN(PERIB, INTB${TcivVecNo}) = 0U;
</#if>
    TPUA.TSTR.BIT.CST${n0} = 0U;
}
