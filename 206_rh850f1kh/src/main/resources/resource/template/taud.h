/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the timer array unit D (TAUD) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef TAUD_H
#define TAUD_H

/* TAUDn prescaler register (TAUDnTPS): one 4-bit PRS field per operation clock CK0-CK3 */
#define _TAUD_PRS_MASK                       (0x000FU)
/* TAUDn channel start (TAUDnTS) and stop (TAUDnTT) triggers: one bit per channel */
#define _TAUD_CHANNEL_BIT(m)                 ((uint16_t)(1U << (m)))
/* TAUDn channel mode register (TAUDnCMORm): CKS (bits 15-14), STS start trigger (bits 10-8), MD (bits 4-0) */
#define _TAUD_CKS_SHIFT                      (14U)
#define _TAUD_STS_SOFTWARE                   (0x0000U) /* STS: software trigger */
#define _TAUD_STS_VALID_EDGE                 (0x0100U) /* STS: valid edge of the TAUDnIm input */
#define _TAUD_MODE_ONE_COUNT                 (0x0008U) /* MD4-MD1: one-count mode */
#define _TAUD_STS_BOTH_EDGES                 (0x0200U) /* STS: start at one edge of TAUDnIm, capture at the other */
#define _TAUD_COS_SHIFT                      (6U)      /* COS overflow handling (bits 7-6) */
#define _TAUD_MODE_CAPTURE_ONE_COUNT         (0x000CU) /* MD4-MD1: capture and one-count mode */
#define _TAUD_MODE_COUNT_CAPTURE             (0x0016U) /* MD4-MD1: count capture mode */
#define _TAUD_CCS_INPUT_EDGE                 (0x1000U) /* CCS (bits 13-12): count clock is the valid edge of TAUDnIm */
#define _TAUD_MODE_INTERVAL                  (0x0000U) /* MD4-MD1: interval timer mode */
#define _TAUD_MODE_START_INT                 (0x0001U) /* MD0: INTTAUDnIm also at the count start */
#define _TAUD_MODE_CAPTURE                   (0x0004U) /* MD4-MD1: capture mode */
#define _TAUD_MODE_EVENT_COUNT               (0x0006U) /* MD4-MD1: event count mode */
/* TAUDn channel status register (TAUDnCSRm) and its clear register (TAUDnCSCm): overflow flag */
#define _TAUD_OVERFLOW_FLAG                  (0x01U)
/* TAUDn channel mode user register (TAUDnCMURm): TIS valid edge of the input */
#define _TAUD_TIS_MASK                       (0x03U)
/* EIINT channel control (EICn) */
#define _TAUD_INT_MASK                       (0x0080U) /* EIMK */
#define _TAUD_INT_REQUEST                    (0x1000U) /* EIRF */

#endif
