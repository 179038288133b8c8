package com.intellij.ide.plugins.startup;

/**
 * A step handed to a licence check run: START begins a run, DONE marks it finished; a command made
 * with an action runs that action when executed.
 */
public final class Command {
    public static final Command START = new Command("start", null);
    public static final Command DONE = new Command("done", null);

    private final String name;
    private final Runnable action;

    public Command(String name, Runnable action) {
        this.name = name;
        this.action = action;
    }

    public void execute() {
        if (action != null) {
            action.run();
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
