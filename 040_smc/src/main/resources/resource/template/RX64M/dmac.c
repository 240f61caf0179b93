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
    /* Release the DMAC from the module stop state and disable the transfer of channel ${n0} */
    MSTP(DMAC) = 0U;
    DMAC${n0}.DMCNT.BIT.DTE = 0U;
    IEN(DMAC, ${}<#if n0 == "4" || n0 == "5" || n0 == "6" || n0 == "7">DMAC74I<#else/>DMAC${n0}I</#if>) = 0U;

<#if ActSourceInt>
    /* Activation source: vector ${ActSourceInt}h */
    ICU.DMRSR${n0} = _${ActSourceInt}_DMAC${n0}_ACTIVATION_SOURCE;
</#if>
    /* Transfer mode: mode, repeat/block area, data size and request source (DMTMD) */
    DMAC${n0}.DMTMD.WORD = ${DMTMD_MD} | ${DMTMD_DTS} | ${DMTMD_SZ} | ${TriggerSource};

    /* Interrupts of channel ${n0} (DMINT) */
    DMAC${n0}.DMINT.BYTE = ${DTIE}<#if RPTIE> | ${RPTIE}</#if> | ${SARIE} | ${DARIE};

    /* Address modes and extended repeat areas (DMAMD) */
    DMAC${n0}.DMAMD.WORD = ${DMAMD_SM} | ${}<#if SrcRepeatArea>0x${SrcRepeatArea}U<#else/>0x0000U</#if> | ${DMAMD_DM} | ${}<#if DesRepeatArea>0x${DesRepeatArea}U<#else/>0x0000U</#if>;
<#if OffsetValue>
    DMAC${n0}.DMOFR = _${OffsetValue}_DMAC${n0}_OFFSET_VALUE;
</#if>
<#if DMCSL_DISEL>
    DMAC${n0}.DMCSL.BYTE = ${DMCSL_DISEL};
</#if>
<#if DMREQ_CLRS>
    DMAC${n0}.DMREQ.BYTE = ${DMREQ_CLRS};
</#if>

    /* Addresses and counts */
    DMAC${n0}.DMSAR = (void *)_${SrcAddress}_DMAC${n0}_SRC_ADDR;
    DMAC${n0}.DMDAR = (void *)_${DesAddress}_DMAC${n0}_DST_ADDR;
<#if DMTMD_MD == "_0000_DMAC_TRANS_MODE_NORMAL">
    DMAC${n0}.DMCRA = _${TransferCountValue}_DMAC${n0}_DMCRA_COUNT;
<#else/>
    DMAC${n0}.DMCRA = _${BlockTransferCountValue}_DMAC${n0}_DMCRA_COUNT;
    DMAC${n0}.DMCRB = _${BlockCountValue}_DMAC${n0}_DMCRB_COUNT;
</#if>
<#if DMAC_PRIORITY>

    /* Interrupt priority of ${}<#if n0 == "4" || n0 == "5" || n0 == "6" || n0 == "7">DMAC74I<#else/>DMAC${n0}I</#if> */
    IPR(DMAC, ${}<#if n0 == "4" || n0 == "5" || n0 == "6" || n0 == "7">DMAC74I<#else/>DMAC${n0}I</#if>) = ${DMAC_PRIORITY};
</#if>

    /* Start the DMAC module */
    DMAC.DMAST.BIT.DMST = 1U;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if DMAC_PRIORITY>
    IR(DMAC, ${}<#if n0 == "4" || n0 == "5" || n0 == "6" || n0 == "7">DMAC74I<#else/>DMAC${n0}I</#if>) = 0U;
    IEN(DMAC, ${}<#if n0 == "4" || n0 == "5" || n0 == "6" || n0 == "7">DMAC74I<#else/>DMAC${n0}I</#if>) = 1U;
</#if>
    DMAC${n0}.DMCNT.BIT.DTE = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    IEN(DMAC, ${}<#if n0 == "4" || n0 == "5" || n0 == "6" || n0 == "7">DMAC74I<#else/>DMAC${n0}I</#if>) = 0U;
    DMAC${n0}.DMCNT.BIT.DTE = 0U;
}
<#if TriggerSource == "_0000_DMAC_TRANS_REQ_SOURCE_SOFTWARE">

void R_${ConfigurationName}_Set_SoftwareTrigger(void)
{
    DMAC${n0}.DMREQ.BIT.SWREQ = 1U;
}
</#if>
