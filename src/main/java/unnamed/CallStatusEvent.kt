package unnamed

/** How a connected call ended, as its state or its controller reports it. */
class CallStatusEvent(val status: CallStatus)
