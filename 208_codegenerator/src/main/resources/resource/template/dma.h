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
/* Hardware request of group g (0-3), DMA trigger factor n (0-7): DMAjRS_n request bits */
#define _DMAC_GROUP_REQUEST(g, n)            (_DMAC_HARDWARE_REQUEST | ((uint32_t)(g) << _DMAC_TRIGGER_GROUP_SHIFT) | (uint32_t)(n))
#define _DMAC_GRP0_REQUEST_trigger0          (_DMAC_GROUP_REQUEST(0U, 0U))
#define _DMAC_GRP0_REQUEST_trigger1          (_DMAC_GROUP_REQUEST(0U, 1U))
#define _DMAC_GRP0_REQUEST_trigger2          (_DMAC_GROUP_REQUEST(0U, 2U))
#define _DMAC_GRP0_REQUEST_trigger3          (_DMAC_GROUP_REQUEST(0U, 3U))
#define _DMAC_GRP0_REQUEST_trigger4          (_DMAC_GROUP_REQUEST(0U, 4U))
#define _DMAC_GRP0_REQUEST_trigger5          (_DMAC_GROUP_REQUEST(0U, 5U))
#define _DMAC_GRP0_REQUEST_trigger6          (_DMAC_GROUP_REQUEST(0U, 6U))
#define _DMAC_GRP0_REQUEST_trigger7          (_DMAC_GROUP_REQUEST(0U, 7U))
#define _DMAC_GRP1_REQUEST_trigger0          (_DMAC_GROUP_REQUEST(1U, 0U))
#define _DMAC_GRP1_REQUEST_trigger1          (_DMAC_GROUP_REQUEST(1U, 1U))
#define _DMAC_GRP1_REQUEST_trigger2          (_DMAC_GROUP_REQUEST(1U, 2U))
#define _DMAC_GRP1_REQUEST_trigger3          (_DMAC_GROUP_REQUEST(1U, 3U))
#define _DMAC_GRP1_REQUEST_trigger4          (_DMAC_GROUP_REQUEST(1U, 4U))
#define _DMAC_GRP1_REQUEST_trigger5          (_DMAC_GROUP_REQUEST(1U, 5U))
#define _DMAC_GRP1_REQUEST_trigger6          (_DMAC_GROUP_REQUEST(1U, 6U))
#define _DMAC_GRP1_REQUEST_trigger7          (_DMAC_GROUP_REQUEST(1U, 7U))
#define _DMAC_GRP2_REQUEST_trigger0          (_DMAC_GROUP_REQUEST(2U, 0U))
#define _DMAC_GRP2_REQUEST_trigger1          (_DMAC_GROUP_REQUEST(2U, 1U))
#define _DMAC_GRP2_REQUEST_trigger2          (_DMAC_GROUP_REQUEST(2U, 2U))
#define _DMAC_GRP2_REQUEST_trigger3          (_DMAC_GROUP_REQUEST(2U, 3U))
#define _DMAC_GRP2_REQUEST_trigger4          (_DMAC_GROUP_REQUEST(2U, 4U))
#define _DMAC_GRP2_REQUEST_trigger5          (_DMAC_GROUP_REQUEST(2U, 5U))
#define _DMAC_GRP2_REQUEST_trigger6          (_DMAC_GROUP_REQUEST(2U, 6U))
#define _DMAC_GRP2_REQUEST_trigger7          (_DMAC_GROUP_REQUEST(2U, 7U))
#define _DMAC_GRP3_REQUEST_trigger0          (_DMAC_GROUP_REQUEST(3U, 0U))
#define _DMAC_GRP3_REQUEST_trigger1          (_DMAC_GROUP_REQUEST(3U, 1U))
#define _DMAC_GRP3_REQUEST_trigger2          (_DMAC_GROUP_REQUEST(3U, 2U))
#define _DMAC_GRP3_REQUEST_trigger3          (_DMAC_GROUP_REQUEST(3U, 3U))
#define _DMAC_GRP3_REQUEST_trigger4          (_DMAC_GROUP_REQUEST(3U, 4U))
#define _DMAC_GRP3_REQUEST_trigger5          (_DMAC_GROUP_REQUEST(3U, 5U))
#define _DMAC_GRP3_REQUEST_trigger6          (_DMAC_GROUP_REQUEST(3U, 6U))
#define _DMAC_GRP3_REQUEST_trigger7          (_DMAC_GROUP_REQUEST(3U, 7U))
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
/* Redundant operation (DMAjRDNCR): channel m (0-7) paired with channel 15 - m */
#define _DMAC_REDUNDANT_CHANNEL_BIT(m)       (1UL << (m))
#define _DMAC_REDUNDANT_CHANNEL0_ENABLE      (_DMAC_REDUNDANT_CHANNEL_BIT(0U))
#define _DMAC_REDUNDANT_CHANNEL0_DISABLE     (0x00000000UL)
#define _DMAC_REDUNDANT_CHANNEL1_ENABLE      (_DMAC_REDUNDANT_CHANNEL_BIT(1U))
#define _DMAC_REDUNDANT_CHANNEL1_DISABLE     (0x00000000UL)
#define _DMAC_REDUNDANT_CHANNEL2_ENABLE      (_DMAC_REDUNDANT_CHANNEL_BIT(2U))
#define _DMAC_REDUNDANT_CHANNEL2_DISABLE     (0x00000000UL)
#define _DMAC_REDUNDANT_CHANNEL3_ENABLE      (_DMAC_REDUNDANT_CHANNEL_BIT(3U))
#define _DMAC_REDUNDANT_CHANNEL3_DISABLE     (0x00000000UL)
#define _DMAC_REDUNDANT_CHANNEL4_ENABLE      (_DMAC_REDUNDANT_CHANNEL_BIT(4U))
#define _DMAC_REDUNDANT_CHANNEL4_DISABLE     (0x00000000UL)
#define _DMAC_REDUNDANT_CHANNEL5_ENABLE      (_DMAC_REDUNDANT_CHANNEL_BIT(5U))
#define _DMAC_REDUNDANT_CHANNEL5_DISABLE     (0x00000000UL)
#define _DMAC_REDUNDANT_CHANNEL6_ENABLE      (_DMAC_REDUNDANT_CHANNEL_BIT(6U))
#define _DMAC_REDUNDANT_CHANNEL6_DISABLE     (0x00000000UL)
#define _DMAC_REDUNDANT_CHANNEL7_ENABLE      (_DMAC_REDUNDANT_CHANNEL_BIT(7U))
#define _DMAC_REDUNDANT_CHANNEL7_DISABLE     (0x00000000UL)
/* Unit priority control (DMAjPRICTL) */
#define _DMAC_PRIORITY_FIXED                 (0x00000000UL)
#define _DMAC_PRIORITY_ROUND_ROBIN           (0x00000001UL)
/* EIINT channel control (EICn) */
#define _DMAC_INT_MASK                       (0x0080U) /* EIMK */
#define _DMAC_INT_REQUEST                    (0x1000U) /* EIRF */

#endif
