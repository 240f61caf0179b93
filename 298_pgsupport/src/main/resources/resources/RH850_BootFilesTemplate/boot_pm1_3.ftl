; boot.asm, created ${date}
; reset entries of PE1 to PE3: PE1 starts the C start-up, the others wait
    .section "RESET", text
    .align 512
_RESET_PE1:
    jr32 __cstart_pe1
    .align 512
_RESET_PE2:
    jr32 __wait_pe2
    .align 512
_RESET_PE3:
    jr32 __wait_pe3
    .section ".text", text
__wait_pe2:
    snooze
    br __wait_pe2
__wait_pe3:
    snooze
    br __wait_pe3
