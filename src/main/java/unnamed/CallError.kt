package unnamed

/** The call could not be looked up or set up. */
class CallError(val status: CallStatus)
