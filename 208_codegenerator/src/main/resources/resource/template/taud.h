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
/* TAUDn channel mode register (TAUDnCMORm) */
#define _TAUD_STS_BOTH_EDGES                 (0x0200U) /* STS2-STS0 010: start and capture at the TTIN edges */
#define _TAUD_COS_OVERFLOW_INT               (0x0080U) /* COS1-COS0 10: INTTAUDnIm at counter overflow */
#define _TAUD_MODE_CAPTURE_ONE_COUNT         (0x000CU) /* MD4-MD1 0110: capture and one-count mode */
#define _TAUD_CKS_SHIFT                      (14U)     /* CKS1-CKS0: operation clock CK0-CK3 */
#define _TAUD_STS_VALID_EDGE                 (0x0100U) /* STS2-STS0 001: start at the valid edge of TAUDnIm */
#define _TAUD_MODE_ONE_COUNT                 (0x0008U) /* MD4-MD1 0100: one-count mode */
#define _TAUD_CCS_INPUT_EDGE                 (0x1000U) /* CCS1-CCS0 01: count clock is the valid edge of TAUDnIm */
#define _TAUD_STS_SOFTWARE                   (0x0000U) /* STS2-STS0 000: software trigger */
/* TAUDn channel mode user register (TAUDnCMURm): TIS valid edge of the input */
#define _TAUD_TIS_MASK                       (0x03U)
#define _TAUD_MODE_INTERVAL_TIMER            (0x0000U) /* MD4-MD1: interval timer mode */
#define _TAUD_START_INT_DISABLE              (0x0000U) /* MD0: no interrupt when counting starts */
#define _TAUD_START_INT_ENABLE               (0x0001U) /* MD0: interrupt when counting starts */
/* TAUDn channel start (TAUDnTS) and stop (TAUDnTT) triggers: one bit per channel */
#define _TAUD_CHANNEL_BIT(m)                 ((uint16_t)(1U << (m)))
/* EIINT channel control (EICn) */
#define _TAUD_INT_MASK                       (0x0080U) /* EIMK */
#define _TAUD_INT_REQUEST                    (0x1000U) /* EIRF */

#endif
