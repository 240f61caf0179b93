/***********************************************************************************************************************
* Copyright (C) 2023 Acme Devices Ltd.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_smc_interrupt.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : Interrupt priority levels (0 is the highest, 15 the lowest).
* Creation Date    : 
***********************************************************************************************************************/

#ifndef SMC_INTERRUPT_H
#define SMC_INTERRUPT_H
#define ICU_IRQ0_PRIORITY          (15U) /* 0x0F */
#define TAU0_ENDI0_PRIORITY        (3U) /* 0xCF */
#define SAU0_ENDI0_PRIORITY        (3U) /* 0xCF */
#define TML32_OUTI_PRIORITY        (15U) /* 0x0F */
#define KEY_INTKR_PRIORITY         (5U) /* 0xAF */
#define ICU_IRQ1_PRIORITY          (15U) /* 0x0F */
#define TAU0_ENDI1_PRIORITY        (3U) /* 0xCF */
#define SAU0_ENDI1_PRIORITY        (15U) /* 0x0F */
#define SAU0_SREI1_PRIORITY        (15U) /* 0x0F */
#define ADC_ENDI_PRIORITY          (3U) /* 0xCF */
#define DTC_COMPLETE_PRIORITY      (3U) /* 0xCF */
#define ICU_IRQ2_PRIORITY          (15U) /* 0x0F */
#define TAU0_ENDI2_PRIORITY        (15U) /* 0x0F */
#define SAU0_ENDI2_PRIORITY        (15U) /* 0x0F */
#define UARTA0_TXI_PRIORITY        (15U) /* 0x0F */
#define LVD_LVD1_PRIORITY          (3U) /* 0xCF */
#define ELC_SWEVT0_PRIORITY        (2U) /* 0xDF */
#define ICU_IRQ3_PRIORITY          (3U) /* 0xCF */
#define TAU0_ENDI3_PRIORITY        (3U) /* 0xCF */
#define SAU0_ENDI3_PRIORITY        (15U) /* 0x0F */
#define SAU0_SREI3_PRIORITY        (15U) /* 0x0F */
#define UARTA0_RXI_PRIORITY        (15U) /* 0x0F */
#define LVD_LVD2_PRIORITY          (15U) /* 0x0F */
#define ICU_IRQ4_PRIORITY          (15U) /* 0x0F */
#define TAU0_ENDI4_PRIORITY        (15U) /* 0x0F */
#define SAU1_ENDI0_PRIORITY        (15U) /* 0x0F */
#define UARTA0_ERI_PRIORITY        (15U) /* 0x0F */
#define IICA0_ENDI_PRIORITY        (5U) /* 0xAF */
#define ELC_SWEVT1_PRIORITY        (15U) /* 0x0F */
#define ICU_IRQ5_PRIORITY          (15U) /* 0x0F */
#define TAU0_ENDI5_PRIORITY        (15U) /* 0x0F */
#define SAU1_ENDI1_PRIORITY        (15U) /* 0x0F */
#define SAU1_SREI1_PRIORITY        (15U) /* 0x0F */
#define RTC_ALM_PDR_PRIORITY       (15U) /* 0x0F */
#define ICU_IRQ6_PRIORITY          (15U) /* 0x0F */
#define TAU0_ENDI6_PRIORITY        (15U) /* 0x0F */
#define TAU0_MODE8_ENDI1_PRIORITY  (15U) /* 0x0F */
#define COMP_DET0_PRIORITY         (5U) /* 0xAF */
#define WDT_NMIUNDF_PRIORITY       (3U) /* 0xCF */
#define ICU_IRQ7_PRIORITY          (15U) /* 0x0F */
#define TAU0_ENDI7_PRIORITY        (15U) /* 0x0F */
#define TAU0_MODE8_ENDI3_PRIORITY  (15U) /* 0x0F */
#define REMC_OUTI_PRIORITY         (15U) /* 0x0F */
#define IWDT_NMIUNDF_PRIORITY      (15U) /* 0x0F */

#endif /* SMC_INTERRUPT_H */
