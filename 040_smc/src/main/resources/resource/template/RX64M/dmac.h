/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_dmac.h"

<#if ActSourceInt>
/* Activation source: vector ${ActSourceInt}h (ICU.DMRSR${n0}) */
#define _${ActSourceInt}_DMAC${n0}_ACTIVATION_SOURCE    (0x${ActSourceInt}U)
</#if>
/* Source and destination address (DMSAR, DMDAR) */
#define _${SrcAddress}_DMAC${n0}_SRC_ADDR    (0x${SrcAddress}UL)
#define _${DesAddress}_DMAC${n0}_DST_ADDR    (0x${DesAddress}UL)
/* Transfer count (DMCRA) and repeat/block count (DMCRB) */
<#if DMTMD_MD == "_0000_DMAC_TRANS_MODE_NORMAL">
#define _${TransferCountValue}_DMAC${n0}_DMCRA_COUNT    (0x${TransferCountValue}UL)
<#else/>
#define _${BlockTransferCountValue}_DMAC${n0}_DMCRA_COUNT    (0x${BlockTransferCountValue}UL)
</#if>
#define _${BlockCountValue}_DMAC${n0}_DMCRB_COUNT    (0x${BlockCountValue}U)
<#if OffsetValue>
/* Address offset (DMOFR) */
#define _${OffsetValue}_DMAC${n0}_OFFSET_VALUE    (0x${OffsetValue}UL)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if TriggerSource == "_0000_DMAC_TRANS_REQ_SOURCE_SOFTWARE">
void R_${ConfigurationName}_Set_SoftwareTrigger(void);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif
