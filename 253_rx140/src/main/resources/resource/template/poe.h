/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the port output enable (POE) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef POE_H
#define POE_H

/* Input level control/status register 1 (ICSR1): POE0# to POE3# input mode (POE0M to POE3M), OEI1 enable (PIE1) */
#define _0000_POE_POE0M_SEL_DEFAULT          (0x0000U)
#define _0001_POE_POE0M_SEL_8                (0x0001U)
#define _0002_POE_POE0M_SEL_16               (0x0002U)
#define _0003_POE_POE0M_SEL_128              (0x0003U)
#define _0000_POE_POE1M_SEL_DEFAULT          (0x0000U)
#define _0004_POE_POE1M_SEL_8                (0x0004U)
#define _0008_POE_POE1M_SEL_16               (0x0008U)
#define _000C_POE_POE1M_SEL_128              (0x000CU)
#define _0000_POE_POE2M_SEL_DEFAULT          (0x0000U)
#define _0010_POE_POE2M_SEL_8                (0x0010U)
#define _0020_POE_POE2M_SEL_16               (0x0020U)
#define _0030_POE_POE2M_SEL_128              (0x0030U)
#define _0000_POE_POE3M_SEL_DEFAULT          (0x0000U)
#define _0040_POE_POE3M_SEL_8                (0x0040U)
#define _0080_POE_POE3M_SEL_16               (0x0080U)
#define _00C0_POE_POE3M_SEL_128              (0x00C0U)
#define _0100_POE_PIE1_ENABLE                (0x0100U)
/* Output level control/status register 1 (OCSR1): OEI1 enable (OIE1), high impedance enable (OCE1) */
#define _0100_POE_OIE1_ENABLE                (0x0100U)
#define _0200_POE_OCE1_ENABLE                (0x0200U)
/* Input level control/status register 2 (ICSR2): POE8# input mode (POE8M), OEI2 enable (PIE2), high impedance enable (POE8E) */
#define _0000_POE_POE8M_SEL_DEFAULT          (0x0000U)
#define _0001_POE_POE8M_SEL_8                (0x0001U)
#define _0002_POE_POE8M_SEL_16               (0x0002U)
#define _0003_POE_POE8M_SEL_128              (0x0003U)
#define _0100_POE_PIE2_ENABLE                (0x0100U)
#define _0200_POE_POE8E_ENABLE               (0x0200U)
/* Input level control/status register 3 (ICSR3): high impedance on oscillation stop detection (OSTSTE) */
#define _0200_POE_OSTSTE_ENABLE              (0x0200U)
/* Software port output enable register (SPOER): MTU3/MTU4 (MTUCH34HIZ) and MTU0 (MTUCH0HIZ) pins high impedance */
#define _01_POE_MTUCH34HIZ_ON                (0x01U)
#define _04_POE_MTUCH0HIZ_ON                 (0x04U)
/* Port output enable control register 1 (POECR1): MTIOC0A to MTIOC0D high impedance enable */
#define _01_POE_MTU0AZE_ENABLE               (0x01U)
#define _02_POE_MTU0BZE_ENABLE               (0x02U)
#define _04_POE_MTU0CZE_ENABLE               (0x04U)
#define _08_POE_MTU0DZE_ENABLE               (0x08U)
/* Port output enable control register 2 (POECR2): MTIOC4B/D, MTIOC4A/C, MTIOC3B/D high impedance enable */
#define _01_POE_MTU4BDZE_ENABLE              (0x01U)
#define _02_POE_MTU4ACZE_ENABLE              (0x02U)
#define _04_POE_MTU3BDZE_ENABLE              (0x04U)

/* Interrupt priority level (IPR) of the OEI1 and OEI2 interrupts */
#define _POE_PRIORITY_Level0                 (0U)
#define _POE_PRIORITY_Level1                 (1U)
#define _POE_PRIORITY_Level2                 (2U)
#define _POE_PRIORITY_Level3                 (3U)
#define _POE_PRIORITY_Level4                 (4U)
#define _POE_PRIORITY_Level5                 (5U)
#define _POE_PRIORITY_Level6                 (6U)
#define _POE_PRIORITY_Level7                 (7U)
#define _POE_PRIORITY_Level8                 (8U)
#define _POE_PRIORITY_Level9                 (9U)
#define _POE_PRIORITY_Level10                (10U)
#define _POE_PRIORITY_Level11                (11U)
#define _POE_PRIORITY_Level12                (12U)
#define _POE_PRIORITY_Level13                (13U)
#define _POE_PRIORITY_Level14                (14U)
#define _POE_PRIORITY_Level15                (15U)

#endif
