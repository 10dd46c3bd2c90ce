package unnamed

/** Base of the presenters that follow their screen's start and stop. */
abstract class BasePresenter {
    open fun onStart() = Unit

    open fun onStop() = Unit
}
