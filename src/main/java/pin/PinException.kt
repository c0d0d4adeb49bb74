package pin

/** A PIN that doesn't match the saved one, where the operation needs the current PIN. */
class PinException(message: String) : Exception(message)
