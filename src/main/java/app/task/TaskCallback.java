package app.task;

/** Role of ServiceUtils as a task callback; nothing calls through it, so it declares no members. */
public interface TaskCallback {
}
