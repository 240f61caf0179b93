/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : User definitions.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef _USER_DEF_H
#define _USER_DEF_H

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif
