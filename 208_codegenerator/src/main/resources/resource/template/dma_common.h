/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common part of the DMA controller (sDMAC) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DMA_COMMON_H
#define DMA_COMMON_H

#include "r_cg_dma.h"

/* Request priority count of each DMAC unit in use (DMAjPRICNT) */
<#foreach var_count in getSubTag()>
<#if Type == "PriorityCount">
<#if PriorityCount0>
#define _DMAC0_REQUEST_PRIORITY_COUNT    (0x${PriorityCount0}UL)
</#if>
<#if PriorityCount1>
#define _DMAC1_REQUEST_PRIORITY_COUNT    (0x${PriorityCount1}UL)
</#if>
</#if>
</#foreach>

#endif
