/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    uint32_t update = 0UL;
    uint32_t control = 0UL;

    /* Stop DMAC${n0} channel ${n1} and mask INTDMAC${n0}CH${n1} */
    DMAC${n0}.CHCR_${n1} = _DMAC_CHANNEL_DISABLE;
    INTC2.EIC${DMAC_END_INT_NUM}.UINT16 = (INTC2.EIC${DMAC_END_INT_NUM}.UINT16 | _DMAC_INT_MASK) & (uint16_t)~_DMAC_INT_REQUEST;
    /* DMAC${n0} priority: mode and request priority count */
<#if DMAC_PRIORITY_MODE == "roundrobin">
    DMAC${n0}.PRICTL = _DMAC_PRIORITY_ROUND_ROBIN;
<#else/>
    DMAC${n0}.PRICTL = _DMAC_PRIORITY_FIXED;
</#if>
    DMAC${n0}.PRICNT = 0x${requestPriorityCountValueItem}UL;
<#if DMAC_REDUNDANT>
    /* Redundant operation of channel ${n1} with its partner channel (15 - ${n1}) */
    DMAC${n0}.RDNCR = (DMAC${n0}.RDNCR & ~_DMAC_REDUNDANT_CHANNEL_BIT(${n1})) | ${DMAC_REDUNDANT};
</#if>
    DMAC${n0}.CM_${n1} = _${ConfigurationName}_CHANNEL_MASTER;
    DMAC${n0}.SAR_${n1} = _${ConfigurationName}_SOURCE_ADDRESS;
    DMAC${n0}.DAR_${n1} = _${ConfigurationName}_DESTINATION_ADDRESS;
    DMAC${n0}.TSR_${n1} = _${ConfigurationName}_TRANSFER_SIZE;
    DMAC${n0}.TMR_${n1} = _${ConfigurationName}_TRANSFER_MODE;
    DMAC${n0}.RS_${n1} = _${ConfigurationName}_REQUEST_SOURCE;
    DMAC${n0}.BUFCR_${n1} = _${ConfigurationName}_BUFFER_LIMIT;
<#if DMAC_SG == "scatter">
    DMAC${n0}.SIAI_${n1} = _${ConfigurationName}_SCATTER_INNER_INCREMENT;
    DMAC${n0}.SOAI_${n1} = _${ConfigurationName}_SCATTER_OUTER_INCREMENT;
</#if>
<#if DMAC_SG == "gather">
    DMAC${n0}.GIAI_${n1} = _${ConfigurationName}_GATHER_INNER_INCREMENT;
    DMAC${n0}.GOAI_${n1} = _${ConfigurationName}_GATHER_OUTER_INCREMENT;
</#if>
<#if DMAC_ZERO_FILL == "enable">
    DMAC${n0}.SGCR_${n1} = _${ConfigurationName}_SCATTER_GATHER | _DMAC_ZERO_FILL_ENABLE;
<#else/>
    DMAC${n0}.SGCR_${n1} = _${ConfigurationName}_SCATTER_GATHER;
</#if>
<#if DMAC_DESCRIPTOR == "enable">
    /* Descriptor: the registers that a descriptor updates */
<#if DMAC_UPDATE_SAR == "enable">
    update |= _DMAC_UPDATE_SAR;
</#if>
<#if DMAC_UPDATE_DAR == "enable">
    update |= _DMAC_UPDATE_DAR;
</#if>
<#if DMAC_UPDATE_TSR == "enable">
    update |= _DMAC_UPDATE_TSR;
</#if>
<#if DMAC_UPDATE_TMR == "enable">
    update |= _DMAC_UPDATE_TMR;
</#if>
<#if DMAC_UPDATE_GIAI == "enable">
    update |= _DMAC_UPDATE_GIAI;
</#if>
<#if DMAC_UPDATE_GOAI == "enable">
    update |= _DMAC_UPDATE_GOAI;
</#if>
<#if DMAC_UPDATE_SIAI == "enable">
    update |= _DMAC_UPDATE_SIAI;
</#if>
<#if DMAC_UPDATE_SOAI == "enable">
    update |= _DMAC_UPDATE_SOAI;
</#if>
<#if DMAC_UPDATE_SGCR == "enable">
    update |= _DMAC_UPDATE_SGCR;
</#if>
<#if DMAC_UPDATE_RS == "enable">
    update |= _DMAC_UPDATE_RS;
</#if>
<#if DMAC_UPDATE_BUFCR == "enable">
    update |= _DMAC_UPDATE_BUFCR;
</#if>
<#if DMAC_DESCRIPTOR_CONTINUE == "enable">
    update |= _DMAC_DESCRIPTOR_CONTINUE;
</#if>
<#if DMAC_DESCRIPTOR_FIRST == "enable">
    update |= _DMAC_DESCRIPTOR_FIRST_LOAD;
</#if>
<#if DMAC_START == "descriptor">
    update |= _DMAC_DESCRIPTOR_START;
</#if>
    DMAC${n0}.DPPTR_${n1} = _${ConfigurationName}_DESCRIPTOR_POINTER;
</#if>
    DMAC${n0}.DPCR_${n1} = update;
<#if DMAC_PRELOAD == "enable">
<#if DMAC_PRELOAD_TRIGGER == "hardware">
    control |= _DMAC_PRELOAD_ENABLE | _DMAC_PRELOAD_HARDWARE_TRIGGER;
<#else/>
    control |= _DMAC_PRELOAD_ENABLE;
</#if>
</#if>
<#if DMAC_DRQ_INIT == "enable">
    control |= _DMAC_DRQ_INITIALIZE;
</#if>
<#if DMAC_ADDRESS_ERROR_NOTIFY == "enable">
    control |= _DMAC_ADDRESS_ERROR_NOTIFY_ENABLE;
</#if>
<#if DMAC_ADDRESS_ERROR_INT == "enable">
    control |= _DMAC_ADDRESS_ERROR_INT_ENABLE;
</#if>
<#if DMAC_STEP_END_INT == "enable">
    control |= _DMAC_STEP_END_INT_ENABLE;
</#if>
<#if DMAC_TRANSFER_END_INT == "enable">
    control |= _DMAC_TRANSFER_END_INT_ENABLE;
</#if>
    DMAC${n0}.CHCR_${n1} = control;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if DMAC_TRANSFER_END_INT == "enable">
    /* Clear and unmask INTDMAC${n0}CH${n1} */
    INTC2.EIC${DMAC_END_INT_NUM}.UINT16 &= (uint16_t)~(_DMAC_INT_REQUEST | _DMAC_INT_MASK);
<#else/>
<#if DMAC_STEP_END_INT == "enable">
    /* Clear and unmask INTDMAC${n0}CH${n1} */
    INTC2.EIC${DMAC_END_INT_NUM}.UINT16 &= (uint16_t)~(_DMAC_INT_REQUEST | _DMAC_INT_MASK);
</#if>
</#if>
    DMAC${n0}.CHCR_${n1} |= _DMAC_CHANNEL_ENABLE;
}

void R_${ConfigurationName}_Stop(void)
{
    DMAC${n0}.CHCR_${n1} &= ~_DMAC_CHANNEL_ENABLE;
    INTC2.EIC${DMAC_END_INT_NUM}.UINT16 = (INTC2.EIC${DMAC_END_INT_NUM}.UINT16 | _DMAC_INT_MASK) & (uint16_t)~_DMAC_INT_REQUEST;
}
<#if DMAC_REQUEST == "software">

void R_${ConfigurationName}_Set_SoftwareTrigger(void)
{
    DMAC${n0}.CHCR_${n1} |= _DMAC_SOFTWARE_TRIGGER;
}
</#if>
