/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    uint32_t control;

<#foreach var_chan in getSubTag()>
<#if DMAC_CH_USE == "true">
    /* PDMA${DMAC_UNIT} channel ${DMAC_CH}: stop it and mask INTDMA${DMAC_INTDMA_NUM} */
    PDMA${DMAC_UNIT}.DCEN${DMAC_CH} = _DMAC_CHANNEL_DISABLE;
    INTC2.EIC${DMAC_INT_NUM}.UINT16 = (INTC2.EIC${DMAC_INT_NUM}.UINT16 | _DMAC_INT_MASK) & (uint16_t)~_DMAC_INT_REQUEST;
    PDMA${DMAC_UNIT}.DSA${DMAC_CH} = _${ConfigurationName}_CH${DMAC_CH}_SOURCE_ADDRESS;
    PDMA${DMAC_UNIT}.DDA${DMAC_CH} = _${ConfigurationName}_CH${DMAC_CH}_DESTINATION_ADDRESS;
    PDMA${DMAC_UNIT}.DTC${DMAC_CH} = _${ConfigurationName}_CH${DMAC_CH}_TRANSFER_COUNT;
    control = _${ConfigurationName}_CH${DMAC_CH}_TRANSFER_CONTROL;
<#if DMAC_CONTINUOUS == "enable">
    control |= _DMAC_CONTINUOUS_TRANSFER;
</#if>
<#if DMAC_CYCLES == "enable">
    control |= _DMAC_STOP_ON_ERROR;
</#if>
<#if DMAC_RELOAD1 == "enable">
    /* Reload function 1 (mode ${DMAC_RELOAD1_MODE}) */
    PDMA${DMAC_UNIT}.DRSA${DMAC_CH} = _${ConfigurationName}_CH${DMAC_CH}_RELOAD_SOURCE_ADDRESS;
    PDMA${DMAC_UNIT}.DRDA${DMAC_CH} = _${ConfigurationName}_CH${DMAC_CH}_RELOAD_DESTINATION_ADDRESS;
    PDMA${DMAC_UNIT}.DRTC${DMAC_CH} = _${ConfigurationName}_CH${DMAC_CH}_RELOAD_TRANSFER_COUNT;
    control |= (${DMAC_RELOAD1_MODE}UL << _DMAC_RLD1M_SHIFT);
</#if>
<#if DMAC_RELOAD2 == "enable">
    /* Reload function 2 (mode ${DMAC_RELOAD2_MODE}) */
    control |= (${DMAC_RELOAD2_MODE}UL << _DMAC_RLD2M_SHIFT);
</#if>
<#if DMAC_INT == "enable">
    control |= _DMAC_TRANSFER_COMPLETION_INT_ENABLE;
</#if>
    PDMA${DMAC_UNIT}.DTCT${DMAC_CH} = control;
    PDMA${DMAC_UNIT}.DTFR${DMAC_CH} = _${ConfigurationName}_CH${DMAC_CH}_TRIGGER_FACTOR;
</#if>
</#foreach>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#foreach var_chan in getSubTag()>
<#if DMAC_CH_USE == "true">
<#if DMAC_INT == "enable">
    INTC2.EIC${DMAC_INT_NUM}.UINT16 &= (uint16_t)~(_DMAC_INT_REQUEST | _DMAC_INT_MASK);
</#if>
    PDMA${DMAC_UNIT}.DCEN${DMAC_CH} = _DMAC_CHANNEL_ENABLE;
</#if>
</#foreach>
}

void R_${ConfigurationName}_Stop(void)
{
<#foreach var_chan in getSubTag()>
<#if DMAC_CH_USE == "true">
    PDMA${DMAC_UNIT}.DCEN${DMAC_CH} = _DMAC_CHANNEL_DISABLE;
    INTC2.EIC${DMAC_INT_NUM}.UINT16 = (INTC2.EIC${DMAC_INT_NUM}.UINT16 | _DMAC_INT_MASK) & (uint16_t)~_DMAC_INT_REQUEST;
</#if>
</#foreach>
}

void R_${ConfigurationName}_Set_SoftwareTrigger(void)
{
    /* The chain header channel ${DMAC_HEADER} takes the software request */
    PDMA${DMAC_UNIT}.DCSTS[(${n0}U * 8U) + ${DMAC_HEADER}U] = _DMAC_SOFTWARE_REQUEST;
}
