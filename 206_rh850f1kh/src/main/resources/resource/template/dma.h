/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the DMA controller (PDMA) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DMA_H
#define DMA_H

/* Channel enable (DCENn) */
#define _DMAC_CHANNEL_DISABLE                 (0x00U)
#define _DMAC_CHANNEL_ENABLE                  (0x01U) /* DTE */
/* Software request (DCSTSn) */
#define _DMAC_SOFTWARE_REQUEST                (0x01U) /* SR */
/* Transfer control (DTCTn) */
#define _DMAC_DS_SHIFT                        (0U)  /* DS: data size 2^n bytes */
#define _DMAC_SACM_SHIFT                      (3U)  /* SACM: 0 increment, 1 decrement, 2 fixed */
#define _DMAC_DACM_SHIFT                      (5U)  /* DACM: 0 increment, 1 decrement, 2 fixed */
#define _DMAC_TRM_SHIFT                       (7U)  /* TRM: 0 single, 1 block 1, 2 block 2 */
#define _DMAC_RLD1M_SHIFT                     (9U)  /* RLD1M: reload function 1 */
#define _DMAC_RLD2M_SHIFT                     (11U) /* RLD2M: reload function 2 */
#define _DMAC_CHNE_SHIFT                      (13U) /* CHNE: 0 no chain, 1 at the last transfer, 2 always */
#define _DMAC_CHNSEL_SHIFT                    (15U) /* CHNSEL: channel to chain */
#define _DMAC_TRANSFER_COMPLETION_INT_ENABLE  (0x00040000UL) /* TCE */
#define _DMAC_CONTINUOUS_TRANSFER             (0x00080000UL) /* MLE */
#define _DMAC_STOP_ON_ERROR                   (0x00100000UL) /* ESE */
/* Trigger factor (DTFRn) */
#define _DMAC_TRIGGER_DISABLE                 (0x0000U)
#define _DMAC_TRIGGER_ENABLE                  (0x8000U) /* REQEN */
/* EIINT channel control (EICn) */
#define _DMAC_INT_MASK                        (0x0080U) /* EIMK */
#define _DMAC_INT_REQUEST                     (0x1000U) /* EIRF */

#endif
