package app.ui.keyboard

/** The keys of the PIN keypad; a digit key's buttonValue is its digit, exit and delete have -1. */
enum class PinKeyboardButton(val buttonValue: Int) {
    BUTTON_0(0), BUTTON_1(1), BUTTON_2(2), BUTTON_3(3), BUTTON_4(4),
    BUTTON_5(5), BUTTON_6(6), BUTTON_7(7), BUTTON_8(8), BUTTON_9(9),
    BUTTON_EXIT(-1), BUTTON_DELETE(-1)
}
