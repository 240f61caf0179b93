/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the A/D converter (ADCJ) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef AD_H
#define AD_H

/* A/D control registers (ADCJnADCR1, ADCR2) */
#define _ADCJ_SUSPEND_SYNCHRONOUS              (0x00U) /* SUSMTD: synchronous suspend */
#define _ADCJ_SUSPEND_ASYNCHRONOUS             (0x01U) /* SUSMTD: asynchronous suspend */
#define _ADCJ_FORMAT_INTEGER                   (0x00U) /* DFMT: 12-bit integer */
#define _ADCJ_FORMAT_FIXED_POINT               (0x10U) /* DFMT: fixed point */
/* Virtual channel register (ADCJnVCRj): physical channel in GCTRL, bits 7-0 */
#define _ADCJ_VCR_END_INTERRUPT_ENABLE         (0x00000100UL) /* ADIE */
/* Scan group control register (ADCJnSGCRx) */
#define _ADCJ_HARDWARE_TRIGGER_ENABLE          (0x01U) /* TRGMD */
#define _ADCJ_SCAN_END_INTERRUPT_ENABLE        (0x10U) /* ADIE */
#define _ADCJ_SCAN_MODE_MULTICYCLE             (0x00U) /* SCANMD */
#define _ADCJ_SCAN_MODE_CONTINUOUS             (0x20U) /* SCANMD */
/* Scan group start (ADCJnSGSTCRx) and stop (ADCJnSGSTPCRx) */
#define _ADCJ_START                            (0x01U)
#define _ADCJ_STOP                             (0x01U)
/* Data register (ADCJnDRj): the conversion result */
#define _ADCJ_DATA_MASK                        (0x0000FFFFUL)
/* Voltage monitor filters (ADCJ0VMONVDCR1) */
#define _ADCJ_VMON_VCC_FILTER_ENABLE           (0x01U)
#define _ADCJ_VMON_E0VCC_FILTER_ENABLE         (0x02U)
#define _ADCJ_VMON_AWOVDD_FILTER_ENABLE        (0x04U)
#define _ADCJ_VMON_ISOVDD_FILTER_ENABLE        (0x08U)
/* EIINT channel control (EICn) */
#define _ADCJ_INT_MASK                         (0x0080U) /* EIMK */
#define _ADCJ_INT_REQUEST                      (0x1000U) /* EIRF */

#endif
