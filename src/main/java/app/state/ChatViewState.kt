package app.state

/** What the chat screen shows: the loading spinner, an error with retry, or the messages. */
sealed class ChatViewState {
    object Loading : ChatViewState()
    class Error(val error: Throwable) : ChatViewState()
    object Content : ChatViewState()
}
