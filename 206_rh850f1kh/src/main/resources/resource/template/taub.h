/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the timer array unit B (TAUB) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef TAUB_H
#define TAUB_H

/* TAUBn prescaler register (TAUBnTPS): one 4-bit PRS field per operation clock CK0-CK3 */
#define _TAUB_PRS_MASK                       (0x000FU)
/* TAUBn channel start (TAUBnTS) and stop (TAUBnTT) triggers: one bit per channel */
#define _TAUB_CHANNEL_BIT(m)                 ((uint16_t)(1U << (m)))
/* TAUBn channel mode register (TAUBnCMORm): CKS (bits 15-14), STS start trigger (bits 10-8), MD (bits 4-0) */
#define _TAUB_CKS_SHIFT                      (14U)
#define _TAUB_STS_VALID_EDGE                 (0x0100U) /* STS: valid edge of the TAUBnIm input */
#define _TAUB_MODE_ONE_COUNT                 (0x0008U) /* MD4-MD1: one-count mode */
#define _TAUB_MODE_INTERVAL                  (0x0000U) /* MD4-MD1: interval timer mode */
#define _TAUB_MODE_CAPTURE                   (0x0004U) /* MD4-MD1: capture mode */
#define _TAUB_MODE_START_INT                 (0x0001U) /* MD0: INTTAUBnIm also at the count start */
#define _TAUB_STS_SOFTWARE                   (0x0000U) /* STS: software trigger */
#define _TAUB_COS_SHIFT                      (6U)      /* COS overflow handling (bits 7-6) */
/* TAUBn channel status register (TAUBnCSRm) and its clear register (TAUBnCSCm): overflow flag */
#define _TAUB_OVERFLOW_FLAG                  (0x01U)
#define _TAUB_CCS_INPUT_EDGE                 (0x1000U) /* CCS (bits 13-12): count clock is the valid edge of TAUBnIm */
#define _TAUB_MODE_EVENT_COUNT               (0x0006U) /* MD4-MD1: event count mode */
#define _TAUB_MODE_COUNT_CAPTURE             (0x0016U) /* MD4-MD1: count capture mode */
#define _TAUB_STS_BOTH_EDGES                 (0x0200U) /* STS: start at one edge of TAUBnIm, capture at the other */
#define _TAUB_MODE_CAPTURE_ONE_COUNT         (0x000CU) /* MD4-MD1: capture and one-count mode */
/* TAUBn channel mode user register (TAUBnCMURm): TIS valid edge of the input */
#define _TAUB_TIS_MASK                       (0x03U)
/* EIINT channel control (EICn) */
#define _TAUB_INT_MASK                       (0x0080U) /* EIMK */
#define _TAUB_INT_REQUEST                    (0x1000U) /* EIRF */

#endif
