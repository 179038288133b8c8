package com.app.task;

/** Progress of a login task as shown to the user: running, done or failed. */
public final class TaskStatus {
    public enum Kind { RUNNING, DONE, FAILED }

    private final Kind kind;

    private TaskStatus(Kind kind) {
        this.kind = kind;
    }

    public static TaskStatus running() {
        return new TaskStatus(Kind.RUNNING);
    }

    public static TaskStatus done() {
        return new TaskStatus(Kind.DONE);
    }

    public static TaskStatus failed() {
        return new TaskStatus(Kind.FAILED);
    }

    public Kind getKind() {
        return kind;
    }
}
