/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_dma.h"

/* PDMA${DMAC_UNIT} DMAC${n0}: the chain starts at channel ${DMAC_HEADER} */
<#foreach var_chan in getSubTag()>
<#if DMAC_CH_USE == "true">
/* Channel ${DMAC_CH} (INTDMA${DMAC_INTDMA_NUM}, EIINT channel ${DMAC_INT_NUM}) */
#define _${ConfigurationName}_CH${DMAC_CH}_SOURCE_ADDRESS         (0x${sourceAddressTxt}UL)
#define _${ConfigurationName}_CH${DMAC_CH}_DESTINATION_ADDRESS    (0x${destinationAddressTxt}UL)
#define _${ConfigurationName}_CH${DMAC_CH}_TRANSFER_COUNT         (0x${addressReloadCountTxt}UL | 0x${transferCountTxt}UL)
#define _${ConfigurationName}_CH${DMAC_CH}_RELOAD_SOURCE_ADDRESS         (0x${reloadSourceAddressTxt}UL)
#define _${ConfigurationName}_CH${DMAC_CH}_RELOAD_DESTINATION_ADDRESS    (0x${reloadDestinationAddressTxt}UL)
#define _${ConfigurationName}_CH${DMAC_CH}_RELOAD_TRANSFER_COUNT         (0x${reloadAddressReloadCountTxt}UL | 0x${reloadTransferCountTxt}UL)
#define _${ConfigurationName}_CH${DMAC_CH}_TRANSFER_CONTROL       ((${DMAC_DS}UL << _DMAC_DS_SHIFT) | (${DMAC_SM}UL << _DMAC_SACM_SHIFT) | (${DMAC_DM}UL << _DMAC_DACM_SHIFT) | (${DMAC_TM}UL << _DMAC_TRM_SHIFT) | (${DMAC_CHAIN}UL << _DMAC_CHNE_SHIFT) | (${DMAC_NEXT_CH}UL << _DMAC_CHNSEL_SHIFT))
<#if DMAC_TRIGGER_SOFTWARE == "true">
#define _${ConfigurationName}_CH${DMAC_CH}_TRIGGER_FACTOR         (_DMAC_TRIGGER_DISABLE)
<#else/>
#define _${ConfigurationName}_CH${DMAC_CH}_TRIGGER_FACTOR         (_DMAC_TRIGGER_ENABLE | ${DMAC_TRIGGER_FACTOR}U)
</#if>
#define _${ConfigurationName}_CH${DMAC_CH}_INTERRUPT_CHANNEL      (${DMAC_INT_NUM}U)
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Set_SoftwareTrigger(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#foreach var_chan in getSubTag()>
<#if DMAC_INT == "enable">
void r_${ConfigurationName}_ch${n2}_interrupt(void);
</#if>
</#foreach>

#endif
