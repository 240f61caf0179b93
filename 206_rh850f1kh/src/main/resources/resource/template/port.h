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

/* Protected write of a port register (PODCn, PDSCn): the command register PPCMDn takes 0xA5, then the value is
   written, its inverse, and the value again (not checked against the device manual) */
#define _PORT_PPCMD_KEY                (0xA5U)
#define _PORT_PROTECTED_WRITE(cmd, reg, value)  do { (cmd) = _PORT_PPCMD_KEY; (reg) = (value); \
                                                     (reg) = ~(value); (reg) = (value); } while (0)

/* Bit n of a port register for pin n, one macro a setting (Pn, APn and JPn registers) */
#define _PORT_PMC_PORT_MODE(n)         ((uint16_t)(1U << (n)))   /* PMCn: port mode (cleared) */
#define _PORT_PM_INPUT(n)              ((uint16_t)(1U << (n)))   /* PMn: input mode */
#define _PORT_P_HIGH(n)                ((uint16_t)(1U << (n)))   /* Pn: output high */
#define _PORT_PIBC_ENABLE(n)           ((uint16_t)(1U << (n)))   /* PIBCn: input buffer on */
#define _PORT_PBDC_ENABLE(n)           ((uint16_t)(1U << (n)))   /* PBDCn: bidirectional mode */
#define _PORT_PU_ON(n)                 ((uint16_t)(1U << (n)))   /* PUn: pull-up on */
#define _PORT_PD_ON(n)                 ((uint16_t)(1U << (n)))   /* PDn: pull-down on */
#define _PORT_PIS_SHMT4(n)             ((uint16_t)(1U << (n)))   /* PISn: SHMT4 input buffer */
#define _PORT_PISA_TTL(n)              ((uint16_t)(1U << (n)))   /* PISAn: TTL input buffer */
#define _PORT_PODC_NCH(n)              ((uint32_t)(1UL << (n)))  /* PODCn: N-ch open drain */
#define _PORT_PDSC_HIGH(n)             ((uint32_t)(1UL << (n)))  /* PDSCn: high drive strength */
#define _PORT_APM_INPUT(n)             ((uint16_t)(1U << (n)))   /* APMn: input mode */
#define _PORT_AP_HIGH(n)               ((uint16_t)(1U << (n)))   /* APn: output high */
#define _PORT_APIBC_ENABLE(n)          ((uint16_t)(1U << (n)))   /* APIBCn: input buffer on */
#define _PORT_APBDC_ENABLE(n)          ((uint16_t)(1U << (n)))   /* APBDCn: bidirectional mode */
#define _PORT_JPMC_PORT_MODE(n)        ((uint8_t)(1U << (n)))    /* JPMCn: port mode (cleared) */
#define _PORT_JPM_INPUT(n)             ((uint8_t)(1U << (n)))    /* JPMn: input mode */
#define _PORT_JP_HIGH(n)               ((uint8_t)(1U << (n)))    /* JPn: output high */
#define _PORT_JPIBC_ENABLE(n)          ((uint8_t)(1U << (n)))    /* JPIBCn: input buffer on */
#define _PORT_JPBDC_ENABLE(n)          ((uint8_t)(1U << (n)))    /* JPBDCn: bidirectional mode */
#define _PORT_JPU_ON(n)                ((uint8_t)(1U << (n)))    /* JPUn: pull-up on */
#define _PORT_JPD_ON(n)                ((uint8_t)(1U << (n)))    /* JPDn: pull-down on */
#define _PORT_JPODC_NCH(n)             ((uint32_t)(1UL << (n)))  /* JPODCn: N-ch open drain */

#endif
