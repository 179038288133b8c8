package com.S.v.S.v.survey;

import java.util.List;

/** Takes a fixed copy of the controller's current list for a view model. */
final class StepLoader {
    private StepLoader() {
    }

    static <T> List<T> load(List<T> items) {
        return List.copyOf(items);
    }
}
