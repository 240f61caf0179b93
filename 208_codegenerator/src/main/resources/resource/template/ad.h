/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the A/D converter (ADCK) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef AD_H
#define AD_H

/* A/D control registers (ADCKnADCR1, ADCR2) */
#define _ADCK_SUSPEND_SYNCHRONOUS              (0x00U) /* SUSMTD: synchronous suspend */
#define _ADCK_SUSPEND_ASYNCHRONOUS             (0x01U) /* SUSMTD: asynchronous suspend */
#define _ADCK_FORMAT_INTEGER                   (0x00U) /* DFMT: 12-bit integer */
#define _ADCK_FORMAT_SIGNED_INTEGER            (0x10U) /* DFMT: 12-bit signed integer */
#define _ADCK_FORMAT_FIXED_POINT               (0x20U) /* DFMT: fixed point */
#define _ADCK_ACCUMULATION_UPDATE              (0x80U) /* accumulation data/counter real time update */
/* Virtual channel register (ADCKnVCRj): physical channel in GCTRL, bits 7-0; DFE/GTM or ASF tag in bits 19-16 */
#define _ADCK_VCR_END_INTERRUPT_ENABLE         (0x00000100UL) /* ADIE */
/* Scan group control register (ADCKnSGCRx) and SG-Diag control register (ADCKnSGDIAGCR) */
#define _ADCK_HARDWARE_TRIGGER_ENABLE          (0x01U) /* TRGMD */
#define _ADCK_SCAN_END_INTERRUPT_ENABLE        (0x10U) /* ADIE */
#define _ADCK_SCAN_MODE_MULTICYCLE             (0x00U) /* SCANMD */
#define _ADCK_SCAN_MODE_CONTINUOUS             (0x20U) /* SCANMD */
#define _ADCK_SGDIAG_SUBTRACTION               (0x40U) /* SG-Diag result subtraction */
/* SG-Diag virtual channel registers (ADCKnSGDIAGVCRj): conversion type */
#define _ADCK_SGDIAG_pinLevel                  (0x00000000UL) /* pin level self-diagnosis */
#define _ADCK_SGDIAG_adCore                    (0x00000001UL) /* A/D core self-diagnosis */
#define _ADCK_SGDIAG_addition                  (0x00000002UL) /* addition mode conversion */
/* Accumulation channel control (ASF ACCCRm) */
#define _ADCK_ACCUMULATION_ENABLE              (0x01U)
#define _ADCK_ACCUMULATION_INTERRUPT_ENABLE    (0x02U)
/* Scan group start (ADCKnSGSTCRx) and stop (ADCKnSGSTPCRx) */
#define _ADCK_START                            (0x01U)
#define _ADCK_STOP                             (0x01U)
/* Data register (ADCKnDRj): the conversion result */
#define _ADCK_DATA_MASK                        (0x0000FFFFUL)
/* Voltage monitor filters (ADCK0VMONVDCR1) */
#define _ADCK_VMON_VCC_FILTER_ENABLE           (0x01U)
#define _ADCK_VMON_E0VCC_FILTER_ENABLE         (0x02U)
#define _ADCK_VMON_AWOVDD_FILTER_ENABLE        (0x04U)
#define _ADCK_VMON_ISOVDD_FILTER_ENABLE        (0x08U)

#endif
