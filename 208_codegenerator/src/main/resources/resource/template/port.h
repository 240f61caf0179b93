/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the port (PORT) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef PORT_H
#define PORT_H

/* Port key code protection register (PKCPROT) */
#define _PORT_PKCPROT_ENABLE_WRITE           (0xA5A5A501UL)
#define _PORT_PKCPROT_DISABLE_WRITE          (0xA5A5A500UL)

/* Port write enable register (PWE): one bit a port group as the pin code counts them (P0 0, P2 2, P10-P14 3-7,
   P20-P22 9-11; not checked against the device manual) */
#define _PORT_PWEP00_WRITE_ENABLE         (0x00000001UL)
#define _PORT_PWEP00_WRITE_DISABLE        (0x00000000UL)
#define _PORT_PWEP02_WRITE_ENABLE         (0x00000004UL)
#define _PORT_PWEP02_WRITE_DISABLE        (0x00000000UL)
#define _PORT_PWEP10_WRITE_ENABLE         (0x00000008UL)
#define _PORT_PWEP10_WRITE_DISABLE        (0x00000000UL)
#define _PORT_PWEP11_WRITE_ENABLE         (0x00000010UL)
#define _PORT_PWEP11_WRITE_DISABLE        (0x00000000UL)
#define _PORT_PWEP12_WRITE_ENABLE         (0x00000020UL)
#define _PORT_PWEP12_WRITE_DISABLE        (0x00000000UL)
#define _PORT_PWEP13_WRITE_ENABLE         (0x00000040UL)
#define _PORT_PWEP13_WRITE_DISABLE        (0x00000000UL)
#define _PORT_PWEP14_WRITE_ENABLE         (0x00000080UL)
#define _PORT_PWEP14_WRITE_DISABLE        (0x00000000UL)
#define _PORT_PWEP20_WRITE_ENABLE         (0x00000200UL)
#define _PORT_PWEP20_WRITE_DISABLE        (0x00000000UL)
#define _PORT_PWEP21_WRITE_ENABLE         (0x00000400UL)
#define _PORT_PWEP21_WRITE_DISABLE        (0x00000000UL)
#define _PORT_PWEP22_WRITE_ENABLE         (0x00000800UL)
#define _PORT_PWEP22_WRITE_DISABLE        (0x00000000UL)

/* Bit n of a port register for pin n, one macro a setting (Pn, APn and JPn registers) */
#define _PORT_PMC_PORT_MODE(n)         ((uint16_t)(1U << (n)))   /* PMCn: port mode (cleared) */
#define _PORT_PM_INPUT(n)              ((uint16_t)(1U << (n)))   /* PMn: input mode */
#define _PORT_P_HIGH(n)                ((uint16_t)(1U << (n)))   /* Pn: output high */
#define _PORT_PIBC_ENABLE(n)           ((uint16_t)(1U << (n)))   /* PIBCn: input buffer on */
#define _PORT_PBDC_ENABLE(n)           ((uint16_t)(1U << (n)))   /* PBDCn: bidirectional mode */
#define _PORT_PINV_ENABLE(n)           ((uint16_t)(1U << (n)))   /* PINVn: output inverted */
#define _PORT_PU_ON(n)                 ((uint16_t)(1U << (n)))   /* PUn: pull-up on */
#define _PORT_PD_ON(n)                 ((uint16_t)(1U << (n)))   /* PDn: pull-down on */
#define _PORT_PIS_SHMT4(n)             ((uint16_t)(1U << (n)))   /* PISn: SHMT4 input buffer */
#define _PORT_PISA_TTL(n)              ((uint16_t)(1U << (n)))   /* PISAn: TTL input buffer */
#define _PORT_PODC_NCH(n)              ((uint32_t)(1U << (n)))   /* PODCn: N-ch open drain */
#define _PORT_PODCE_PCH(n)             ((uint32_t)(1U << (n)))   /* PODCEn: P-ch open drain */
#define _PORT_PDSC_ON(n)               ((uint32_t)(1U << (n)))   /* PDSCn: drive strength */
#define _PORT_PUCC_ON(n)               ((uint32_t)(1U << (n)))   /* PUCCn: drive strength */
#define _PORT_PSFC_ENABLE(n)           ((uint16_t)(1U << (n)))   /* PSFCn: safe state on */
#define _PORT_APM_INPUT(n)             ((uint16_t)(1U << (n)))   /* APMn: input mode */
#define _PORT_AP_HIGH(n)               ((uint16_t)(1U << (n)))   /* APn: output high */
#define _PORT_APIBC_ENABLE(n)          ((uint16_t)(1U << (n)))   /* APIBCn: input buffer on */
#define _PORT_APBDC_ENABLE(n)          ((uint16_t)(1U << (n)))   /* APBDCn: bidirectional mode */
#define _PORT_JPM_INPUT(n)             ((uint8_t)(1U << (n)))   /* JPMn: input mode */
#define _PORT_JP_HIGH(n)               ((uint8_t)(1U << (n)))   /* JPn: output high */
#define _PORT_JPIBC_ENABLE(n)          ((uint8_t)(1U << (n)))   /* JPIBCn: input buffer on */
#define _PORT_JPBDC_ENABLE(n)          ((uint8_t)(1U << (n)))   /* JPBDCn: bidirectional mode */
#define _PORT_JPMC_PORT_MODE(n)        ((uint8_t)(1U << (n)))   /* JPMCn: port mode (cleared) */
/* PSFTSn: safe state trigger 0-7 of pin n, four bits a pin (pins 0-7) */
#define _PORT_PSFTS_TRIGGER0(n)          ((uint32_t)(0UL << ((n) * 4U)))
#define _PORT_PSFTS_TRIGGER1(n)          ((uint32_t)(1UL << ((n) * 4U)))
#define _PORT_PSFTS_TRIGGER2(n)          ((uint32_t)(2UL << ((n) * 4U)))
#define _PORT_PSFTS_TRIGGER3(n)          ((uint32_t)(3UL << ((n) * 4U)))
#define _PORT_PSFTS_TRIGGER4(n)          ((uint32_t)(4UL << ((n) * 4U)))
#define _PORT_PSFTS_TRIGGER5(n)          ((uint32_t)(5UL << ((n) * 4U)))
#define _PORT_PSFTS_TRIGGER6(n)          ((uint32_t)(6UL << ((n) * 4U)))
#define _PORT_PSFTS_TRIGGER7(n)          ((uint32_t)(7UL << ((n) * 4U)))

#endif
