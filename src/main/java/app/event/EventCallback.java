package app.event;

/** Role of ServiceUtils as an event callback; nothing calls through it, so it declares no members. */
public interface EventCallback {
}
