/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the timer array unit J (TAUJ) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef TAUJ_H
#define TAUJ_H

/* TAUJn prescaler register (TAUJnTPS): one 4-bit PRS field per operation clock CK0-CK3 */
#define _TAUJ_PRS_MASK                       (0x000FU)
/* TAUJn channel start (TAUJnTS) and stop (TAUJnTT) triggers: one bit per channel */
#define _TAUJ_CHANNEL_BIT(m)                 ((uint8_t)(1U << (m)))
/* TAUJn channel mode register (TAUJnCMORm): CKS (bits 15-14), STS start trigger (bits 10-8), MD (bits 4-0) */
#define _TAUJ_CKS_SHIFT                      (14U)
#define _TAUJ_STS_SOFTWARE                   (0x0000U) /* STS: software trigger */
#define _TAUJ_MODE_COUNT_CAPTURE             (0x0016U) /* MD4-MD1: count capture mode */
#define _TAUJ_STS_BOTH_EDGES                 (0x0200U) /* STS: start at one edge of TAUJnIm, capture at the other */
#define _TAUJ_COS_SHIFT                      (6U)      /* COS overflow handling (bits 7-6) */
#define _TAUJ_MODE_CAPTURE_ONE_COUNT         (0x000CU) /* MD4-MD1: capture and one-count mode */
#define _TAUJ_MODE_INTERVAL                  (0x0000U) /* MD4-MD1: interval timer mode */
#define _TAUJ_MODE_START_INT                 (0x0001U) /* MD0: INTTAUJnIm also at the count start */
#define _TAUJ_STS_VALID_EDGE                 (0x0100U) /* STS: valid edge of the TAUJnIm input */
#define _TAUJ_MODE_CAPTURE                   (0x0004U) /* MD4-MD1: capture mode */
/* TAUJn channel status register (TAUJnCSRm) and its clear register (TAUJnCSCm): overflow flag */
#define _TAUJ_OVERFLOW_FLAG                  (0x01U)
/* TAUJn channel mode user register (TAUJnCMURm): TIS valid edge of the input */
#define _TAUJ_TIS_MASK                       (0x03U)
/* EIINT channel control (EICn) */
#define _TAUJ_INT_MASK                       (0x0080U) /* EIMK */
#define _TAUJ_INT_REQUEST                    (0x1000U) /* EIRF */

#endif
