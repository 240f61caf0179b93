/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_dma.h"

/* Channel master (DMA${n0}CM_${n1}): SPID and UM */
<#if DMAC_UM == "user">
#define _${ConfigurationName}_CHANNEL_MASTER    (0x${masterSPIDValue}UL | _DMAC_MASTER_USER_MODE)
<#else/>
#define _${ConfigurationName}_CHANNEL_MASTER    (0x${masterSPIDValue}UL | _DMAC_MASTER_SUPERVISOR_MODE)
</#if>
/* Source and destination address (DMA${n0}SAR_${n1}, DMA${n0}DAR_${n1}), transfer size (DMA${n0}TSR_${n1}) */
#define _${ConfigurationName}_SOURCE_ADDRESS         (0x${sourceAddressValue}UL)
#define _${ConfigurationName}_DESTINATION_ADDRESS    (0x${destinationAddressValue}UL)
#define _${ConfigurationName}_TRANSFER_SIZE          (0x${transferSizeValue}UL)
/* Transfer mode (DMA${n0}TMR_${n1}) */
<#if DMAC_SLM == "enable">
#define _${ConfigurationName}_SLOW_SPEED    (_DMAC_SLOW_SPEED_MODE_ENABLE)
<#else/>
#define _${ConfigurationName}_SLOW_SPEED    (_DMAC_SLOW_SPEED_MODE_DISABLE)
</#if>
#define _${ConfigurationName}_TRANSFER_MODE    (_${ConfigurationName}_SLOW_SPEED | (${DMAC_PRI}UL << _DMAC_PRI_SHIFT) | (${DMAC_SM}UL << _DMAC_SM_SHIFT) | (${DMAC_DM}UL << _DMAC_DM_SHIFT) | (${DMAC_STS}UL << _DMAC_STS_SHIFT) | (${DMAC_DTS}UL << _DMAC_DTS_SHIFT))
/* Request source (DMA${n0}RS_${n1}): transfer count, limit, request */
<#if DMAC_TL == "enable">
#define _${ConfigurationName}_TRANSFER_LIMIT    (_DMAC_TRANSFER_LIMIT_ENABLE)
<#else/>
#define _${ConfigurationName}_TRANSFER_LIMIT    (_DMAC_TRANSFER_LIMIT_DISABLE)
</#if>
<#if DMAC_REQUEST == "hardware">
#define _${ConfigurationName}_REQUEST    (${DMAC_TRIGGER}${DMAC_TRIGGER_AIR})
<#else/>
#define _${ConfigurationName}_REQUEST    (_DMAC_SOFTWARE_REQUEST)
</#if>
#define _${ConfigurationName}_REQUEST_SOURCE    (0x${transferCountValue}UL | _${ConfigurationName}_TRANSFER_LIMIT | _${ConfigurationName}_REQUEST)
/* Buffer upper limit (DMA${n0}BUFCR_${n1}) */
#define _${ConfigurationName}_BUFFER_LIMIT    (0x${upperLimitBufferValue}UL)
/* Scatter/gather (DMA${n0}SGCR_${n1}, DMA${n0}SIAI_${n1}, DMA${n0}SOAI_${n1}, DMA${n0}GIAI_${n1}, DMA${n0}GOAI_${n1}) */
<#if DMAC_SG == "scatter">
#define _${ConfigurationName}_SCATTER_GATHER    (_DMAC_SCATTER_ENABLE | 0x${scatterInnerRepeatCountValue}UL)
#define _${ConfigurationName}_SCATTER_INNER_INCREMENT    (0x${innerScatterAddIncrementValue}UL)
#define _${ConfigurationName}_SCATTER_OUTER_INCREMENT    (0x${outerScatterAddIncrementValue}UL)
</#if>
<#if DMAC_SG == "gather">
#define _${ConfigurationName}_SCATTER_GATHER    (_DMAC_GATHER_ENABLE | 0x${gatherInnerRepeatCountValue}UL)
#define _${ConfigurationName}_GATHER_INNER_INCREMENT    (0x${innerGatherAddIncrementValue}UL)
#define _${ConfigurationName}_GATHER_OUTER_INCREMENT    (0x${outerGatherAddIncrementValue}UL)
</#if>
<#if DMAC_SG == "none">
#define _${ConfigurationName}_SCATTER_GATHER    (_DMAC_SCATTER_GATHER_DISABLE)
</#if>
/* Descriptor pointer (DMA${n0}DPPTR_${n1}) */
#define _${ConfigurationName}_DESCRIPTOR_POINTER    (0x${addressPointerValue}UL)
/* INTDMAC${n0}CH${n1}: EIINT channel ${DMAC_END_INT_NUM} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${DMAC_END_INT_NUM}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if DMAC_REQUEST == "software">
void R_${ConfigurationName}_Set_SoftwareTrigger(void);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);
<#if DMAC_TRANSFER_END_INT == "enable">
void r_${ConfigurationName}_interrupt(void);
<#else/>
<#if DMAC_STEP_END_INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>
</#if>

#endif
