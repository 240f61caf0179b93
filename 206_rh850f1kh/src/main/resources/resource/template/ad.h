/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the A/D converter (ADCA) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef AD_H
#define AD_H

/* A/D control register (ADCAnADCR) */
#define _ADCA_SUSPEND_SYNCHRONOUS              (0x00000000UL) /* SUSMTD: synchronous suspend */
#define _ADCA_SUSPEND_ASYNCHRONOUS             (0x00000002UL) /* SUSMTD: asynchronous suspend */
#define _ADCA_RESOLUTION_12BIT                 (0x00000000UL) /* CTYP: 12-bit mode */
#define _ADCA_RESOLUTION_10BIT                 (0x00000010UL) /* CTYP: 10-bit mode */
#define _ADCA_ALIGN_RIGHT                      (0x00000000UL) /* CRAC: right aligned */
#define _ADCA_ALIGN_LEFT                       (0x00000020UL) /* CRAC: left aligned */
#define _ADCA_READ_CLEAR_ENABLE                (0x00000080UL) /* DRCLR: clear the data register when it is read */
/* Sampling control register (ADCAnSMPCR) */
#define _ADCA_SAMPLING_18_CYCLES               (0x00000012UL)
#define _ADCA_SAMPLING_24_CYCLES               (0x00000018UL)
/* Safety control register (ADCAnSFTCR) */
#define _ADCA_PARITY_ERROR_INT_ENABLE          (0x00000001UL) /* PEIE */
#define _ADCA_OVERWRITE_ERROR_INT_ENABLE       (0x00000004UL) /* OWEIE */
#define _ADCA_LIMIT_ERROR_INT_ENABLE           (0x00000008UL) /* ULEIE */
/* T&H control (ADCAnTHACR, ADCAnTHBCR: one bit per T&H circuit; ADCAnTHSMPSTCR) */
#define _ADCA_TH_CHANNEL(k)                    ((uint32_t)(1UL << (k)))
#define _ADCA_TH_SAMPLING_START                (0x00000001UL)
/* Virtual channel register (ADCAnVCRj): physical channel in GCTRL, bits 5-0 */
#define _ADCA_VCR_END_INTERRUPT_ENABLE         (0x00000080UL) /* ADIE */
#define _ADCA_VCR_PULLDOWN_ENABLE              (0x00000040UL) /* on-chip pull-down */
#define _ADCA_VCR_LIMIT_TABLE(k)               ((uint32_t)((uint32_t)(k) << 8U)) /* ULS: limit table k - 1 */
#define _ADCA_VCR_MPX_ENABLE                   (0x00008000UL) /* MPXE; MPXV in bits 14-12 */
#define _ADCA_VCR_SELF_DIAGNOSIS               (0x00000100UL) /* self-diagnosis conversion (virtual channels 33-35) */
/* Scan group control register (ADCAnSGCRx) */
#define _ADCA_HARDWARE_TRIGGER_ENABLE          (0x00000001UL) /* TRGMD */
#define _ADCA_SCAN_END_INTERRUPT_ENABLE        (0x00000010UL) /* ADIE */
#define _ADCA_SCAN_MODE_MULTICYCLE             (0x00000000UL) /* SCANMD */
#define _ADCA_SCAN_MODE_CONTINUOUS             (0x00000020UL) /* SCANMD */
/* Scan group trigger select (ADCAnSGTSELx): one bit per trigger input signal */
#define _ADCA_TRIGGER_SELECT(k)                ((uint32_t)(1UL << (k)))
/* Scan group start (ADCAnSGSTCRx) and stop (ADCAnSGSTPCRx) */
#define _ADCA_START                            (0x00000001UL)
#define _ADCA_STOP                             (0x00000001UL)
/* Data register (ADCAnDRj): the conversion result */
#define _ADCA_DATA_MASK                        (0x0000FFFFUL)
/* EIINT channel control (EICn) */
#define _ADCA_INT_MASK                         (0x0080U) /* EIMK */
#define _ADCA_INT_REQUEST                      (0x1000U) /* EIRF */

#endif
