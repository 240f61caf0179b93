/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the DMA controller (sDMAC) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DMA_H
#define DMA_H

/* Channel control (DMAjCHCR_n) */
#define _DMAC_CHANNEL_DISABLE                (0x00000000UL)
#define _DMAC_CHANNEL_ENABLE                 (0x00000001UL) /* DE: transfer enabled */
#define _DMAC_SOFTWARE_TRIGGER               (0x00000002UL) /* STG: software request */
#define _DMAC_TRANSFER_END_INT_ENABLE        (0x00000010UL) /* IE: transfer end interrupt */
#define _DMAC_STEP_END_INT_ENABLE            (0x00000020UL) /* IEE: transfer step end interrupt */
#define _DMAC_ADDRESS_ERROR_INT_ENABLE       (0x00000040UL) /* AEE: address error interrupt */
#define _DMAC_ADDRESS_ERROR_NOTIFY_ENABLE    (0x00000080UL) /* address error notification */
#define _DMAC_PRELOAD_ENABLE                 (0x00000100UL) /* PLE: pre-load */
#define _DMAC_PRELOAD_HARDWARE_TRIGGER       (0x00000200UL) /* first pre-load by the hardware request */
#define _DMAC_DRQ_INITIALIZE                 (0x00000400UL) /* DRQI: DRQ cleared at transfer start */
/* Channel master (DMAjCM_n): SPID in bits 12-8, UM */
#define _DMAC_MASTER_SUPERVISOR_MODE         (0x00000000UL)
#define _DMAC_MASTER_USER_MODE               (0x00000002UL)
/* Transfer mode (DMAjTMR_n) */
#define _DMAC_SLOW_SPEED_MODE_DISABLE        (0x00000000UL)
#define _DMAC_SLOW_SPEED_MODE_ENABLE         (0x00008000UL) /* SLM */
#define _DMAC_PRI_SHIFT                      (12U) /* PRI: channel priority */
#define _DMAC_SM_SHIFT                       (10U) /* SM: 0 increment, 1 decrement, 2 fixed */
#define _DMAC_DM_SHIFT                       (8U)  /* DM: 0 increment, 1 decrement, 2 fixed */
#define _DMAC_STS_SHIFT                      (4U)  /* STS: 2^n bytes */
#define _DMAC_DTS_SHIFT                      (0U)  /* DTS: 2^n bytes */
/* Request source (DMAjRS_n): transfer count in bits 31-16 */
#define _DMAC_TRANSFER_LIMIT_DISABLE         (0x00000000UL)
#define _DMAC_TRANSFER_LIMIT_ENABLE          (0x00001000UL) /* TL */
#define _DMAC_SOFTWARE_REQUEST               (0x00000000UL)
#define _DMAC_HARDWARE_REQUEST               (0x00000800UL) /* TRS */
#define _DMAC_TRIGGER_GROUP_SHIFT            (8U)
/* Scatter/gather (DMAjSGCR_n): inner repeat count in bits 15-0 */
#define _DMAC_SCATTER_GATHER_DISABLE         (0x00000000UL)
#define _DMAC_GATHER_ENABLE                  (0x00010000UL) /* GEN */
#define _DMAC_SCATTER_ENABLE                 (0x00020000UL) /* SEN */
#define _DMAC_ZERO_FILL_ENABLE               (0x00040000UL) /* ZF */
/* Descriptor control (DMAjDPCR_n): the registers a descriptor updates */
#define _DMAC_UPDATE_SAR                     (0x00000001UL)
#define _DMAC_UPDATE_DAR                     (0x00000002UL)
#define _DMAC_UPDATE_TSR                     (0x00000004UL)
#define _DMAC_UPDATE_TMR                     (0x00000008UL)
#define _DMAC_UPDATE_GIAI                    (0x00000010UL)
#define _DMAC_UPDATE_GOAI                    (0x00000020UL)
#define _DMAC_UPDATE_SIAI                    (0x00000040UL)
#define _DMAC_UPDATE_SOAI                    (0x00000080UL)
#define _DMAC_UPDATE_SGCR                    (0x00000100UL)
#define _DMAC_UPDATE_RS                      (0x00000200UL)
#define _DMAC_UPDATE_BUFCR                   (0x00000400UL)
#define _DMAC_DESCRIPTOR_CONTINUE            (0x00010000UL) /* CF: continue with the next descriptor */
#define _DMAC_DESCRIPTOR_FIRST_LOAD          (0x00020000UL) /* the first descriptor is loaded */
#define _DMAC_DESCRIPTOR_START               (0x00040000UL) /* transfer starts with the descriptor */
/* Unit priority control (DMAjPRICTL) */
#define _DMAC_PRIORITY_FIXED                 (0x00000000UL)
#define _DMAC_PRIORITY_ROUND_ROBIN           (0x00000001UL)
/* EIINT channel control (EICn) */
#define _DMAC_INT_MASK                       (0x0080U) /* EIMK */
#define _DMAC_INT_REQUEST                    (0x1000U) /* EIRF */

#endif
