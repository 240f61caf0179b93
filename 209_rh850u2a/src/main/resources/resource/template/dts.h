/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the data transfer system (DTS) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DTS_H
#define DTS_H

/* Channel control (DTSCTL1_n) */
#define _DTS_CHANNEL_DISABLE            (0x00000000UL)
#define _DTS_CHANNEL_ENABLE             (0x00000001UL)
#define _DTS_SOFTWARE_TRIGGER           (0x00000002UL)
/* Transfer status clear (DTFSC_n) */
#define _DTS_STATUS_CLEAR               (0x0000FFFFUL)
/* Channel master (DTMP_n): CPU operation mode of the chain header and of the chained channels (SPID above bit 18) */
#define _DTS_MASTER_SUPERVISON_MODE     (0x00000000UL)
#define _DTS_MASTER_USER_MODE           (0x00000001UL)
#define _DTS_CHAIN_SUPERVISON_MODE      (0x00000000UL)
#define _DTS_CHAIN_USER_MODE            (0x00000002UL)
/* Transfer control (DTTCT_n); the next chain channel is set from bit 18 */
#define _DTS_SINGLE_TRANSFER            (0x00000000UL)
#define _DTS_BLOCK_TRANSFER1            (0x00000001UL)
#define _DTS_BLOCK_TRANSFER2            (0x00000002UL)
#define _DTS_DATA_SIZE_8BIT             (0x00000000UL)
#define _DTS_DATA_SIZE_16BIT            (0x00000004UL)
#define _DTS_DATA_SIZE_32BIT            (0x00000008UL)
#define _DTS_DATA_SIZE_64BIT            (0x0000000CUL)
#define _DTS_DATA_SIZE_128BIT           (0x00000010UL)
#define _DTS_SRC_INCREMENT              (0x00000000UL)
#define _DTS_SRC_DECREMENT              (0x00000020UL)
#define _DTS_SRC_FIXED                  (0x00000040UL)
#define _DTS_DST_INCREMENT              (0x00000000UL)
#define _DTS_DST_DECREMENT              (0x00000080UL)
#define _DTS_DST_FIXED                  (0x00000100UL)
#define _DTS_RELOAD1_DISABLE            (0x00000000UL)
#define _DTS_RELOAD1_SRC                (0x00000200UL)
#define _DTS_RELOAD1_DST                (0x00000400UL)
#define _DTS_RELOAD1_SRC_DST            (0x00000600UL)
#define _DTS_RELOAD2_DISABLE            (0x00000000UL)
#define _DTS_RELOAD2_SRC                (0x00000800UL)
#define _DTS_RELOAD2_DST                (0x00001000UL)
#define _DTS_RELOAD2_SRC_DST            (0x00001800UL)
#define _DTS_CHAIN_DISABLE              (0x00000000UL)
#define _DTS_CHAIN_AT_LAST_TRANSFER     (0x00002000UL)
#define _DTS_CHAIN_ALWAYS               (0x00004000UL)
#define _DTS_ABORT_DISABLE              (0x00000000UL)
#define _DTS_ABORT_ENABLE               (0x00008000UL)
#define _DTS_COMPLETE_INT_DISABLE       (0x00000000UL)
#define _DTS_COMPLETE_INT_ENABLE        (0x00010000UL)
#define _DTS_MATCH_INT_DISABLE          (0x00000000UL)
#define _DTS_MATCH_INT_ENABLE           (0x00020000UL)
/* Channel priority (DTSPRn): 2 bits for channel m (0-15) of the register */
#define _DTS_PRIORITY0(m)               (0x0UL << ((m) * 2U))
#define _DTS_PRIORITY1(m)               (0x1UL << ((m) * 2U))
#define _DTS_PRIORITY2(m)               (0x2UL << ((m) * 2U))
#define _DTS_PRIORITY3(m)               (0x3UL << ((m) * 2U))
#define _DTS_PRIORITY_CLEAR(m)          (~(0x3UL << ((m) * 2U)))
/* Transfer request group (DTRQGn): 4 bits for channel m (0-7) of the register */
#define _DTS_GROUP0(m)                  (0x0UL << ((m) * 4U))
#define _DTS_GROUP1(m)                  (0x1UL << ((m) * 4U))
#define _DTS_GROUP2(m)                  (0x2UL << ((m) * 4U))
#define _DTS_GROUP3(m)                  (0x3UL << ((m) * 4U))
#define _DTS_GROUP_CLEAR(m)             (~(0xFUL << ((m) * 4U)))

#endif
